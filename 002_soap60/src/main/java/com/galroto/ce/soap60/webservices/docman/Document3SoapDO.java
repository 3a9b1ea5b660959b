package com.galroto.ce.soap60.webservices.docman;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.types.SoapFieldValues;
import com.galroto.ce.soap60.webservices.cemain.ItemSoapDO;

import java.util.Date;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * SOAP form of Document3 data object.
 */
public class Document3SoapDO extends ItemSoapDO {
    private String mDescription;
    private int mDocumentVersion;
    private int mCurrentVersion;
    private int mLatestVersion;
    private String mVersionComment;
    private Date mDateVersionCreated;
    private String mVersionCreatedBy;
    private String mLocale;
    private String mMimeType;
    private String mFileName;
    private long mFileSize;
    private String mFileUrl;
    private String mStatus;
    private String mLockedBy;
    private boolean mDownloadRestricted;
    private boolean mAllowForceUnlock;
    private SoapFieldValues mFlexFields;

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public int getDocumentVersion() {
        return mDocumentVersion;
    }

    public void setDocumentVersion(int documentVersion) {
        mDocumentVersion = documentVersion;
    }

    public int getCurrentVersion() {
        return mCurrentVersion;
    }

    public void setCurrentVersion(int currentVersion) {
        mCurrentVersion = currentVersion;
    }

    public int getLatestVersion() {
        return mLatestVersion;
    }

    public void setLatestVersion(int latestVersion) {
        mLatestVersion = latestVersion;
    }

    public String getVersionComment() {
        return mVersionComment;
    }

    public void setVersionComment(String versionComment) {
        mVersionComment = versionComment;
    }

    public Date getDateVersionCreated() {
        return mDateVersionCreated;
    }

    public void setDateVersionCreated(Date dateVersionCreated) {
        mDateVersionCreated = dateVersionCreated;
    }

    public String getVersionCreatedBy() {
        return mVersionCreatedBy;
    }

    public void setVersionCreatedBy(String versionCreatedBy) {
        mVersionCreatedBy = versionCreatedBy;
    }

    public String getLocale() {
        return mLocale;
    }

    public void setLocale(String locale) {
        mLocale = locale;
    }

    public String getMimeType() {
        return mMimeType;
    }

    public void setMimeType(String mimeType) {
        mMimeType = mimeType;
    }

    public String getFileName() {
        return mFileName;
    }

    public void setFileName(String fileName) {
        mFileName = fileName;
    }

    public long getFileSize() {
        return mFileSize;
    }

    public void setFileSize(long fileSize) {
        mFileSize = fileSize;
    }

    public String getFileUrl() {
        return mFileUrl;
    }

    public void setFileUrl(String fileUrl) {
        mFileUrl = fileUrl;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    public String getLockedBy() {
        return mLockedBy;
    }

    public void setLockedBy(String lockedBy) {
        mLockedBy = lockedBy;
    }

    public boolean getDownloadRestricted() {
        return mDownloadRestricted;
    }

    public void setDownloadRestricted(boolean downloadRestricted) {
        mDownloadRestricted = downloadRestricted;
    }

    public boolean getAllowForceUnlock() {
        return mAllowForceUnlock;
    }

    public void setAllowForceUnlock(boolean allowForceUnlock) {
        mAllowForceUnlock = allowForceUnlock;
    }

    public SoapFieldValues getFlexFields() {
        return mFlexFields;
    }

    public void setFlexFields(SoapFieldValues flexFields) {
        mFlexFields = flexFields;
    }

    /**
     * Registers this type and the types it holds with the given call.
     *
     * @param call the Call to register to
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = Document3SoapDO.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
        SoapFieldValues.registerTypeMappings(call);
        ItemSoapDO.registerTypeMappings(call);
    }
}
