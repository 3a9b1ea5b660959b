/*
 * Carries one document in SOAP listings as a flat bean. It holds identifiers, the location as
 * project and folder ids, path strings and titles, creation and last-change audit data,
 * current-version data, file details and the lock holder. It has no parent type, unlike
 * DocumentSoapDO. Axis bean serializers read and write it through its getter and setter pairs, so
 * the property names come from the accessor names exactly as written; renaming an accessor changes
 * the wire name.
 */
package com.galroto.ce.soap60.webservices.docman;

import com.galroto.ce.soap60.types.SfQName;

import java.util.Date;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * SOAP form of Document row.
 */
public class DocumentSoapRow {
    /**
     * Identifiers are held as plain strings on the SOAP side rather than as server key types.
     */
    private String mId;
    private String mVersionId;
    /**
     * A primitive, so it reads 0 when unset; mCurrentVersion below is a separate number, and
     * nothing here links the two.
     */
    private int mVersionNumber;
    /**
     * The project and the folder each appear as an id, a path string and a title. These are
     * independent fields, and nothing here keeps them consistent.
     */
    private String mProjectId;
    private String mProjectPathString;
    private String mProjectTitle;
    private String mFolderId;
    private String mFolderPathString;
    private String mFolderTitle;
    private String mTitle;
    private String mDescription;
    /**
     * Creation and last-change audit data; only the last modifier also has a full-name field
     * beside the username.
     */
    private String mCreatedBy;
    /**
     * Dates are held and returned by reference with no copy, so changing a returned Date changes
     * the row.
     */
    private Date mDateCreated;
    private String mLastModifiedBy;
    private String mLastModifiedByFullName;
    private Date mDateLastModified;
    private int mCurrentVersion;
    /**
     * Version audit data mirrors the last-change fields: a date, a creator name and a separate
     * full-name field.
     */
    private Date mDateVersionCreated;
    private String mVersionCreatedBy;
    private String mVersionCreatedByFullname;
    /**
     * Kept as a plain string; no set of allowed values is enforced here.
     */
    private String mVersionStatus;
    private String mVersionComment;
    private String mMimeType;
    private String mFileName;
    /**
     * A long, so sizes past the int range fit. It reads 0 when unset, which cannot be told apart
     * from an empty file.
     */
    private long mFileSize;
    private String mFileUrl;
    /**
     * Unset object fields such as this one stay null, while the primitive fields default to 0.
     */
    private String mLockedBy;

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getVersionId() {
        return mVersionId;
    }

    public void setVersionId(String versionId) {
        mVersionId = versionId;
    }

    public int getVersionNumber() {
        return mVersionNumber;
    }

    public void setVersionNumber(int versionNumber) {
        mVersionNumber = versionNumber;
    }

    public String getProjectId() {
        return mProjectId;
    }

    public void setProjectId(String projectId) {
        mProjectId = projectId;
    }

    public String getProjectPathString() {
        return mProjectPathString;
    }

    public void setProjectPathString(String projectPathString) {
        mProjectPathString = projectPathString;
    }

    public String getProjectTitle() {
        return mProjectTitle;
    }

    public void setProjectTitle(String projectTitle) {
        mProjectTitle = projectTitle;
    }

    public String getFolderId() {
        return mFolderId;
    }

    public void setFolderId(String folderId) {
        mFolderId = folderId;
    }

    public String getFolderPathString() {
        return mFolderPathString;
    }

    public void setFolderPathString(String folderPathString) {
        mFolderPathString = folderPathString;
    }

    public String getFolderTitle() {
        return mFolderTitle;
    }

    public void setFolderTitle(String folderTitle) {
        mFolderTitle = folderTitle;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public String getCreatedBy() {
        return mCreatedBy;
    }

    public void setCreatedBy(String createdBy) {
        mCreatedBy = createdBy;
    }

    public Date getDateCreated() {
        return mDateCreated;
    }

    public void setDateCreated(Date dateCreated) {
        mDateCreated = dateCreated;
    }

    public String getLastModifiedBy() {
        return mLastModifiedBy;
    }

    public void setLastModifiedBy(String lastModifiedBy) {
        mLastModifiedBy = lastModifiedBy;
    }

    public String getLastModifiedByFullName() {
        return mLastModifiedByFullName;
    }

    public void setLastModifiedByFullName(String lastModifiedByFullName) {
        mLastModifiedByFullName = lastModifiedByFullName;
    }

    public Date getDateLastModified() {
        return mDateLastModified;
    }

    public void setDateLastModified(Date dateLastModified) {
        mDateLastModified = dateLastModified;
    }

    public int getCurrentVersion() {
        return mCurrentVersion;
    }

    public void setCurrentVersion(int currentVersion) {
        mCurrentVersion = currentVersion;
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

    public String getVersionCreatedByFullname() {
        return mVersionCreatedByFullname;
    }

    public void setVersionCreatedByFullname(String versionCreatedByFullname) {
        mVersionCreatedByFullname = versionCreatedByFullname;
    }

    public String getVersionStatus() {
        return mVersionStatus;
    }

    public void setVersionStatus(String versionStatus) {
        mVersionStatus = versionStatus;
    }

    public String getVersionComment() {
        return mVersionComment;
    }

    public void setVersionComment(String versionComment) {
        mVersionComment = versionComment;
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

    public String getLockedBy() {
        return mLockedBy;
    }

    public void setLockedBy(String lockedBy) {
        mLockedBy = lockedBy;
    }

    /**
     * Registers this type and the types it holds with the given call.
     *
     * @param call the Call to register to
     */
    public static void registerTypeMappings(Call call) {
        // Only this class is registered; there is no parent bean type to chain to, unlike
        // DocumentSoapDO.
        Class myClass = DocumentSoapRow.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
    }
}
