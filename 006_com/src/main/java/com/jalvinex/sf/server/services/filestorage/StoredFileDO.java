package com.jalvinex.sf.server.services.filestorage;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.server.services.auditing.AuditChange;
import com.jalvinex.sf.server.services.auditing.AuditingPropertyType;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.services.core.EntityDO;
import com.jalvinex.sf.server.types.GuidKey;
import com.jalvinex.sf.server.types.ObjectType;
import com.jalvinex.sf.server.types.SfTypeHelper;
import com.jalvinex.sf.server.types.StoredFileKey;
import com.jalvinex.sf.server.types.StoredFileType;

import java.io.Serializable;
import java.util.Collection;

/**
 * Data object for one stored file. Equality covers this class's six fields plus whatever
 * EntityDO.equals checks, but the hash comes from EntityDO alone.
 */
public class StoredFileDO extends EntityDO implements Cloneable, Serializable {

    /**
     * Creates a copy of the object and returns it.
     */
    public Object clone() throws CloneNotSupportedException {
        // The setters below assign the same references that super.clone() returned. No
        // StoredFileKey or GuidKey object is copied here, so the clone shares them with the
        // original.
        StoredFileDO cloneObj = (StoredFileDO) super.clone();
        cloneObj.setId(getId());
        cloneObj.setRawFileId(getRawFileId());
        cloneObj.setFileName(getFileName());
        cloneObj.setMimeType(getMimeType());
        cloneObj.setFileSize(getFileSize());
        cloneObj.setDeleted(getDeleted());
        return cloneObj;
    }

    private StoredFileKey id;

    /**
     * Returns the id
     * 
     * @return the id
     */
    public StoredFileKey getId() {
        return id;
    }

    /**
     * Sets the id
     * 
     * @param id
     *            the id to be set.
     */
    public void setId(StoredFileKey id) {
        this.id = id;
    }

    /**
     * Check to see if id equals the id of the otherDO
     * 
     * @param otherDO
     *            the DO to compare with the id of
     * @return true, if otherDO's id is equal to this id
     */
    private boolean compareId(StoredFileDO otherDO) {
        // Every field comparison in this class goes through DOUtil.compare. Changing how it treats
        // nulls changes both equals and auditing.
        return DOUtil.compare(getId(), otherDO.getId());
    }

    private GuidKey rawFileId;

    /**
     * Returns the rawFileId
     * 
     * @return the rawFileId
     */
    public GuidKey getRawFileId() {
        return rawFileId;
    }

    /**
     * Sets the rawFileId
     * 
     * @param rawFileId
     *            the rawFileId to be set. May be <code>null</code>.
     */
    public void setRawFileId(GuidKey rawFileId) {
        this.rawFileId = rawFileId;
    }

    /**
     * Check to see if rawFileId equals the rawFileId of the otherDO
     * 
     * @param otherDO
     *            the DO to compare with the rawFileId of
     * @return true, if otherDO's rawFileId is equal to this rawFileId
     */
    private boolean compareRawFileId(StoredFileDO otherDO) {
        return DOUtil.compare(getRawFileId(), otherDO.getRawFileId());

    }

    private String fileName;

    /**
     * Returns the fileName
     * 
     * @return the fileName
     */
    public String getFileName() {
        return fileName;
    }

    /**
     * Sets the fileName
     * 
     * @param fileName
     *            the fileName to be set. May be <code>null</code>.
     */
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * Check to see if fileName equals the fileName of the otherDO
     * 
     * @param otherDO
     *            the DO to compare with the fileName of
     * @return true, if otherDO's fileName is equal to this fileName
     */
    private boolean compareFileName(StoredFileDO otherDO) {
        return DOUtil.compare(getFileName(), otherDO.getFileName());

    }

    private String mimeType;

    /**
     * Returns the mimeType
     * 
     * @return the mimeType
     */
    public String getMimeType() {
        return mimeType;
    }

    /**
     * Sets the mimeType
     * 
     * @param mimeType
     *            the mimeType to be set. May be <code>null</code>.
     */
    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    /**
     * Check to see if mimeType equals the mimeType of the otherDO
     * 
     * @param otherDO
     *            the DO to compare with the mimeType of
     * @return true, if otherDO's mimeType is equal to this mimeType
     */
    private boolean compareMimeType(StoredFileDO otherDO) {
        return DOUtil.compare(getMimeType(), otherDO.getMimeType());

    }

    private long fileSize;

    /**
     * Returns the fileSize
     * 
     * @return the fileSize
     */
    public long getFileSize() {
        return fileSize;
    }

    /**
     * Sets the fileSize
     * 
     * @param fileSize
     *            the fileSize to be set.
     */
    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    /**
     * Check to see if fileSize equals the fileSize of the otherDO
     * 
     * @param otherDO
     *            the DO to compare with the fileSize of
     * @return true, if otherDO's fileSize is equal to this fileSize
     */
    private boolean compareFileSize(StoredFileDO otherDO) {
        return DOUtil.compare(getFileSize(), otherDO.getFileSize());

    }

    private boolean deleted;

    /**
     * Returns the deleted
     * 
     * @return the deleted
     */
    public boolean getDeleted() {
        return deleted;
    }

    /**
     * Sets the deleted
     * 
     * @param deleted
     *            the deleted to be set.
     */
    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    /**
     * Check to see if deleted equals the deleted of the otherDO
     * 
     * @param otherDO
     *            the DO to compare with the deleted of
     * @return true, if otherDO's deleted is equal to this deleted
     */
    private boolean compareDeleted(StoredFileDO otherDO) {
        return DOUtil.compare(getDeleted(), otherDO.getDeleted());

    }

    /**
     * Indicates whether some other object is "equal to" this one.
     */
    public boolean equals(Object object) {
        // A null argument is never equal, and it is rejected before the class check dereferences
        // it.
        if (object == null) {
            return false;
        }
        // Only the exact class matches. A subclass instance is never equal to a plain
        // StoredFileDO, which keeps equals symmetric.
        if (getClass() != object.getClass()) {
            return false;
        }

        StoredFileDO otherDO = (StoredFileDO) object;
        // super.equals runs first and the checks short-circuit. A single differing field,
        // including deleted, makes the objects unequal.
        if (super.equals(otherDO) && compareId(otherDO) && compareRawFileId(otherDO) && compareFileName(otherDO)
                && compareMimeType(otherDO) && compareFileSize(otherDO) && compareDeleted(otherDO)) {

            return true;
        } else {
            return false;

        }
    }

    /**
     * Returns a hash code for this object.
     * 
     * @return a hash code value for this object.
     */
    public int hashCode() {
        // This is consistent with equals only because equals always requires super.equals. If that
        // call is dropped from equals, equal objects could get different hashes.
        return super.hashCode();
    }

    /**
     * Returns a string representation of the object.
     * 
     * @return a string representation of the object.
     */
    @Override
    public String toString() {
        // Null fields print as "null". The EntityDO part is appended last, inside the closing
        // bracket.
        StringBuffer buffer = new StringBuffer("[StoredFileDO ");
        buffer.append("id = " + id + ", ");
        buffer.append("rawFileId = " + rawFileId + ", ");
        buffer.append("fileName = " + fileName + ", ");
        buffer.append("mimeType = " + mimeType + ", ");
        buffer.append("fileSize = " + fileSize + ", ");
        buffer.append("deleted = " + deleted + ", ");
        buffer.append(super.toString() + "]");

        return buffer.toString();
    }

    /**
     * Calculates auditing for this property.
     * 
     * @param object
     *            The EntityDO to compare with.
     */
    public Collection auditableChanges(EntityDO object) {
        // Any other EntityDO subtype throws ClassCastException here. A null argument fails no
        // later than compareId, which dereferences otherDO.
        StoredFileDO otherDO = (StoredFileDO) object;
        // The parent's changes come first. This class then appends to that same collection, so it
        // must be modifiable. The order is id, rawFileId, fileName, mimeType, fileSize, deleted.
        Collection changes = super.auditableChanges(otherDO);
        // This object supplies the old value and otherDO supplies the new one. Swapping the
        // argument reverses every AuditChange.
        if (!compareId(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            // changeAdded is never set to true in this block, so a differing value always yields
            // exactly one AuditChange.
            boolean changeAdded = false;

            // Key values are turned into text by SfTypeHelper, using the name of the looked-up
            // property type. Plain strings are recorded as they are.
            propertyType = AuditingPropertyType.lookup("StoredFileKey");
            oldValue = SfTypeHelper.convertToString(propertyType.toString(), getId());
            newValue = SfTypeHelper.convertToString(propertyType.toString(), otherDO.getId());

            if (!changeAdded) {
                changes.add(new AuditChange("id", propertyType, oldValue, newValue));
            }
        }
        if (!compareRawFileId(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            propertyType = AuditingPropertyType.lookup("GuidKey");
            oldValue = SfTypeHelper.convertToString(propertyType.toString(), getRawFileId());
            newValue = SfTypeHelper.convertToString(propertyType.toString(), otherDO.getRawFileId());

            if (!changeAdded) {
                changes.add(new AuditChange("rawFileId", propertyType, oldValue, newValue));
            }
        }
        if (!compareFileName(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            propertyType = AuditingPropertyType.STRING;
            oldValue = getFileName();
            newValue = otherDO.getFileName();

            if (!changeAdded) {
                changes.add(new AuditChange("fileName", propertyType, oldValue, newValue));
            }
        }
        if (!compareMimeType(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            propertyType = AuditingPropertyType.STRING;
            oldValue = getMimeType();
            newValue = otherDO.getMimeType();

            if (!changeAdded) {
                changes.add(new AuditChange("mimeType", propertyType, oldValue, newValue));
            }
        }
        if (!compareFileSize(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            propertyType = AuditingPropertyType.LONG;
            // Primitive values are recorded as decimal text. For example, a size going from 1024
            // to 2048 records "1024" and "2048".
            oldValue = Long.toString(getFileSize());
            newValue = Long.toString(otherDO.getFileSize());

            if (!changeAdded) {
                changes.add(new AuditChange("fileSize", propertyType, oldValue, newValue));
            }
        }
        if (!compareDeleted(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            propertyType = AuditingPropertyType.BOOLEAN;
            // A deleted flag going from false to true is recorded as "false" and "true".
            oldValue = Boolean.toString(getDeleted());
            newValue = Boolean.toString(otherDO.getDeleted());

            if (!changeAdded) {
                changes.add(new AuditChange("deleted", propertyType, oldValue, newValue));
            }
        }
        return changes;

    }

    /**
     * Gets the type for scope storedFiles.
     * 
     * @return The type for scope storedFiles.
     */
    public ObjectType getType() {
        return StoredFileType.getType();
    }

    /**
     * Set the type using an ObjectType instance.
     * 
     * @param objectType
     *            The ObjectType instance to define the type.
     */
    public void setType(ObjectType objectType) {
        // Nothing is stored here. The call only checks that the type string matches
        // StoredFileType's and throws SfSystemException otherwise. A null objectType throws
        // NullPointerException.
        if (!objectType.getTypeString().equals(StoredFileType.getType().getTypeString())) {
            throw new SfSystemException();
        }
    }

    /**
     * Builds a primary key object from this datatype.
     * 
     * @return StoredFileKey - The unique key object representing this datatype.
     */
    public StoredFileKey key() {
        // A new key is built from the id's guid on each call. This requires id to be set,
        // otherwise it throws NullPointerException.
        return new StoredFileKey(getId().getGuid());
    }
}
