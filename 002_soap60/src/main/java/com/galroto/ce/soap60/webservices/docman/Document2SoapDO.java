package com.galroto.ce.soap60.webservices.docman;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.webservices.SoapSafeString;
import com.galroto.ce.soap60.webservices.cemain.ItemSoapDO;

import java.util.Date;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * <p/>
 * Object used for getting and setting document fields in soap.
 */

public class Document2SoapDO extends ItemSoapDO
{
    // Document status values
    /**
     * DOCUMENT STATE - draft.
     */
    public static final String DRAFT = "draft";
    /**
     * DOCUMENT STATE - final.
     */
    public static final String FINAL = "final";
    /**
     * DOCUMENT STATE - review.
     */
    public static final String REVIEW = "review";

    public static final String MIME_TYPE_EXTERNAL_URL = "EXTERNAL_URL";

    /**
     * Filter field name for the review status.
     */
    public static final String FILTER_REVIEW_STATUS = "status";
    /**
     * Filter field name for the review creator.
     */
    public static final String FILTER_REVIEW_CREATED_BY = "createdBy";

    /**
     * Always stored after passing through SoapSafeString.makeSafe, so the getter can return a
     * value different from what was set.
     */
    private String description;
    /**
     * The three version numbers are kept separately; no relation between them is enforced here,
     * and each is 0 until set.
     */
    private int documentVersion;
    /**
     * Like description, this is run through SoapSafeString.makeSafe on every set.
     */
    private String versionComment;
    private int currentVersion;
    private int latestVersion;
    /**
     * Kept as a private copy; both the getter and the setter copy the Date.
     */
    private Date dateVersionCreated;
    private String versionCreatedBy;
    /**
     * Locale is held as a String here; the marshaler converts it to and from java.util.Locale.
     */
    private String locale;
    private String mimeType;
    private String fileName;
    /**
     * A long, so sizes beyond the int range are kept.
     */
    private long fileSize;
    private String fileUrl;
    /**
     * Any string is accepted; it is not checked against DRAFT, FINAL or REVIEW.
     */
    private String status;
    private String lockedBy;
    /**
     * Both flags default to false. Their getters use the "get" prefix, which bean introspection
     * still accepts for boolean properties.
     */
    private boolean downloadRestricted;
    private boolean allowForceUnlock;

    /**
     * Default constructor.
     */
    public Document2SoapDO()
    {
        super();
    }

    /**
     * @return description
     */
    public String getDescription()
    {
        return description;
    }

    /**
     * @param description String to set as description.
     */
    public void setDescription(String description)
    {
        // Unlike most String setters in this class, this one stores the result of makeSafe rather
        // than the argument itself.
        this.description = SoapSafeString.makeSafe(description);
    }

    /**
     * @return documentVersion
     */
    public int getDocumentVersion()
    {
        return documentVersion;
    }

    /**
     * @param documentVersion int to set as documentVersion.
     */
    public void setDocumentVersion(int documentVersion)
    {
        this.documentVersion = documentVersion;
    }

    /**
     * @return versionComment
     */
    public String getVersionComment()
    {
        return versionComment;
    }

    /**
     * @param versionComment String to set as versionComment.
     */
    public void setVersionComment(String versionComment)
    {
        // Processed the same way as description.
        this.versionComment = SoapSafeString.makeSafe(versionComment);
    }

    /**
     * @return currentVersion
     */
    public int getCurrentVersion()
    {
        return currentVersion;
    }

    /**
     * @param currentVersion Integer to set as currentVersion.
     */
    public void setCurrentVersion(int currentVersion)
    {
        this.currentVersion = currentVersion;
    }

    /**
     * @return latestVersion
     */
    public int getLatestVersion()
    {
        return latestVersion;
    }

    /**
     * @param latestVersion Integer to set as latestVersion.
     */
    public void setLatestVersion(int latestVersion)
    {
        this.latestVersion = latestVersion;
    }

    /**
     * @return dateVersionCreated
     */
    public Date getDateVersionCreated()
    {
        // Null is kept as null, since calling clone on it would throw.
        if (dateVersionCreated == null)
        {
            // Hands out a copy, so a caller changing the returned Date cannot alter the stored
            // one.
            return null;
        }
        else
        {
            // Returned cloned object
            return (Date) dateVersionCreated.clone();
        }
    }

    /**
     * @param dateVersionCreated Date to set as dateVersionCreated.
     */
    public void setDateVersionCreated(Date dateVersionCreated)
    {
        // Null clears the field instead of being copied.
        if (dateVersionCreated == null)
        {
            // Stores a fresh Date from the argument's time, so later changes to the caller's Date
            // do not reach this object.
            this.dateVersionCreated = null;
        }
        else
        {
            // Set cloned object
            this.dateVersionCreated = new Date(dateVersionCreated.getTime());
        }
    }

    /**
     * @return versionCreatedBy
     */
    public String getVersionCreatedBy()
    {
        return versionCreatedBy;
    }

    /**
     * @param versionCreatedBy String to set as versionCreatedBy.
     */
    public void setVersionCreatedBy(String versionCreatedBy)
    {
        // Stored as given, without the makeSafe step used for description and versionComment.
        this.versionCreatedBy = versionCreatedBy;
    }


    /**
     * @return locale
     */
    public String getLocale()
    {
        return locale;
    }

    /**
     * @param locale String to set as locale.
     */
    public void setLocale(String locale)
    {
        this.locale = locale;
    }

    /**
     * @return mimeType
     */
    public String getMimeType()
    {
        return mimeType;
    }

    /**
     * @param mimeType String to set as mimeType.
     */
    public void setMimeType(String mimeType)
    {
        this.mimeType = mimeType;
    }

    /**
     * @return fileName
     */
    public String getFileName()
    {
        return fileName;
    }

    /**
     * @param fileName String to set as fileName.
     */
    public void setFileName(String fileName)
    {
        this.fileName = fileName;
    }

    /**
     * @return fileSize
     */
    public long getFileSize()
    {
        return fileSize;
    }

    /**
     * @param fileSize Integer to set as fileSize.
     */
    public void setFileSize(long fileSize)
    {
        this.fileSize = fileSize;
    }

    /**
     * @return fileUrl
     */
    public String getFileUrl()
    {
        return fileUrl;
    }

    /**
     * @param fileUrl String to set as fileUrl.
     */
    public void setFileUrl(String fileUrl)
    {
        this.fileUrl = fileUrl;
    }

    /**
     * @return status
     */
    public String getStatus() {

        return status;
    }

    /**
     * @param status String to set as status.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * @return lockedBy
     */
    public String getLockedBy() {

        return lockedBy;
    }

    /**
     * @param lockedBy String to set as lockedBy.
     */
    public void setLockedBy(String lockedBy) {
        this.lockedBy = lockedBy;
    }

    /**
     * @return downloadRestricted
     */
    public boolean getDownloadRestricted()
    {

        return downloadRestricted;
    }

    /**
     * @param downloadRestricted Boolean to set as downloadRestricted.
     */
    public void setDownloadRestricted(boolean downloadRestricted)
    {
        this.downloadRestricted = downloadRestricted;
    }

    /**
     * @return allowForceUnlock
     */
    public boolean getAllowForceUnlock()
    {

        return allowForceUnlock;
    }

    /**
     * @param allowForceUnlock Boolean to set as allowForceUnlock.
     */
    public void setAllowForceUnlock(boolean allowForceUnlock)
    {
        this.allowForceUnlock = allowForceUnlock;
    }

    /**
     * This is like a static method, that is called by the stubs to register
     * their types.
     *
     * @param call
     */
    public static void registerTypeMappings(Call call)
    {
        Class myClass = Document2SoapDO.class;
        QName qn = SfQName.getQName(myClass);
        // Registers bean serialization for this class under its own QName on the given call.
        call.registerTypeMapping(myClass, qn,
                                 new BeanSerializerFactory(myClass, qn),
                                 new BeanDeserializerFactory(myClass, qn));
        // The inherited item type is registered as well, so one call to this method covers the
        // whole type chain.
        ItemSoapDO.registerTypeMappings(call);
    }


}
