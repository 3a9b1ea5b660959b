package com.jalvinex.sf.server.services.frs;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.server.services.auditing.AuditChange;
import com.jalvinex.sf.server.services.auditing.AuditingPropertyType;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.services.core.EntityDO;
import com.jalvinex.sf.server.services.core.ItemDO;
import com.jalvinex.sf.server.types.FrsFileKey;
import com.jalvinex.sf.server.types.FrsFileType;
import com.jalvinex.sf.server.types.GuidKey;
import com.jalvinex.sf.server.types.ObjectType;

import java.io.Serializable;
import java.util.Collection;

/**
 * Data object for a release file. The ItemDO state takes part in clone, equals, hashCode, toString
 * and auditing through the super calls.
 */
public class FrsFileDO extends ItemDO implements Cloneable, Serializable {

    /**
     * Creates a copy of the object and returns it.
     */
    public Object clone() throws CloneNotSupportedException {
        // Each field below is reassigned with the same reference, so the clone shares the GuidKey
        // content key with the original.
        FrsFileDO cloneObj = (FrsFileDO) super.clone();
        cloneObj.setDescription(getDescription());
        cloneObj.setMimeType(getMimeType());
        cloneObj.setFilename(getFilename());
        cloneObj.setSize(getSize());
        cloneObj.setContentKey(getContentKey());
        cloneObj.setStatus(getStatus());
        return cloneObj;
    }

    private String description;

    /**
     * Returns the description
     * 
     * @return the description
     */
    public String getDescription() {
        return description;
    }

    /**
     * Sets the description
     * 
     * @param description
     *            the description to be set. May be <code>null</code>.
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Check to see if description equals the description of the otherDO
     * 
     * @param otherDO
     *            the DO to compare with the description of
     * @return true, if otherDO's description is equal to this description
     */
    private boolean compareDescription(FrsFileDO otherDO) {
        return DOUtil.compare(getDescription(), otherDO.getDescription());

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
    private boolean compareMimeType(FrsFileDO otherDO) {
        return DOUtil.compare(getMimeType(), otherDO.getMimeType());

    }

    private String filename;

    /**
     * Returns the filename
     * 
     * @return the filename
     */
    public String getFilename() {
        return filename;
    }

    /**
     * Sets the filename
     * 
     * @param filename
     *            the filename to be set. May be <code>null</code>.
     */
    public void setFilename(String filename) {
        this.filename = filename;
    }

    /**
     * Check to see if filename equals the filename of the otherDO
     * 
     * @param otherDO
     *            the DO to compare with the filename of
     * @return true, if otherDO's filename is equal to this filename
     */
    private boolean compareFilename(FrsFileDO otherDO) {
        return DOUtil.compare(getFilename(), otherDO.getFilename());

    }

    private long size;

    /**
     * Returns the size
     * 
     * @return the size
     */
    public long getSize() {
        return size;
    }

    /**
     * Sets the size
     * 
     * @param size
     *            the size to be set.
     */
    public void setSize(long size) {
        this.size = size;
    }

    /**
     * Check to see if size equals the size of the otherDO
     * 
     * @param otherDO
     *            the DO to compare with the size of
     * @return true, if otherDO's size is equal to this size
     */
    private boolean compareSize(FrsFileDO otherDO) {
        return DOUtil.compare(getSize(), otherDO.getSize());

    }

    private GuidKey contentKey;

    /**
     * Returns the contentKey
     * 
     * @return the contentKey
     */
    public GuidKey getContentKey() {
        return contentKey;
    }

    /**
     * Sets the contentKey
     * 
     * @param contentKey
     *            the contentKey to be set. May be <code>null</code>.
     */
    public void setContentKey(GuidKey contentKey) {
        this.contentKey = contentKey;
    }

    /**
     * Check to see if contentKey equals the contentKey of the otherDO
     * 
     * @param otherDO
     *            the DO to compare with the contentKey of
     * @return true, if otherDO's contentKey is equal to this contentKey
     */
    private boolean compareContentKey(FrsFileDO otherDO) {
        return DOUtil.compare(getContentKey(), otherDO.getContentKey());

    }

    private String status;

    /**
     * Returns the status
     * 
     * @return the status
     */
    public String getStatus() {
        return status;
    }

    /**
     * Sets the status
     * 
     * @param status
     *            the status to be set. May be <code>null</code>.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Check to see if status equals the status of the otherDO
     * 
     * @param otherDO
     *            the DO to compare with the status of
     * @return true, if otherDO's status is equal to this status
     */
    private boolean compareStatus(FrsFileDO otherDO) {
        return DOUtil.compare(getStatus(), otherDO.getStatus());

    }

    private int downloaded;

    /**
     * Returns how many times the file was downloaded
     */
    public int getDownloaded() {
        return downloaded;
    }

    public void setDownloaded(int downloaded) {
        this.downloaded = downloaded;
    }

    /**
     * Indicates whether some other object is "equal to" this one.
     */
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        // Only the exact class matches, so a subclass instance never equals a FrsFileDO.
        if (getClass() != object.getClass()) {
            return false;
        }

        FrsFileDO otherDO = (FrsFileDO) object;
        // Equality includes filename and contentKey, even though auditableChanges records neither
        // of them.
        if (super.equals(otherDO) && compareDescription(otherDO) && compareMimeType(otherDO) && compareFilename(otherDO)
                && compareSize(otherDO) && compareContentKey(otherDO) && compareStatus(otherDO)) {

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
        // The hash depends only on ItemDO state. This stays valid because equals always requires
        // super.equals.
        return super.hashCode();
    }

    /**
     * Returns a string representation of the object.
     * 
     * @return a string representation of the object.
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer("[FrsFileDO ");
        buffer.append("description = " + description + ", ");
        buffer.append("mimeType = " + mimeType + ", ");
        buffer.append("filename = " + filename + ", ");
        buffer.append("size = " + size + ", ");
        buffer.append("contentKey = " + contentKey + ", ");
        buffer.append("status = " + status + ", ");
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
        // The argument must be a FrsFileDO, otherwise ClassCastException is thrown. This object is
        // the old side and otherDO the new side.
        FrsFileDO otherDO = (FrsFileDO) object;
        // ItemDO's changes come first. Description, mimeType, size and status are appended to the
        // same collection in that order.
        Collection changes = super.auditableChanges(otherDO);
        // Only these four fields produce AuditChange entries here. A change to filename or
        // contentKey alone leaves this method's additions empty.
        if (!compareDescription(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            propertyType = AuditingPropertyType.STRING;
            oldValue = getDescription();
            newValue = otherDO.getDescription();

            if (!changeAdded) {
                changes.add(new AuditChange("description", propertyType, oldValue, newValue));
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
        if (!compareSize(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            propertyType = AuditingPropertyType.LONG;
            // Sizes are recorded as decimal text. For example, 5000 becoming 0 records "5000" and
            // "0".
            oldValue = Long.toString(getSize());
            newValue = Long.toString(otherDO.getSize());

            if (!changeAdded) {
                changes.add(new AuditChange("size", propertyType, oldValue, newValue));
            }
        }
        if (!compareStatus(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            propertyType = AuditingPropertyType.STRING;
            oldValue = getStatus();
            newValue = otherDO.getStatus();

            if (!changeAdded) {
                changes.add(new AuditChange("status", propertyType, oldValue, newValue));
            }
        }
        return changes;

    }

    /**
     * Gets the type for scope frsFiles.
     * 
     * @return The type for scope frsFiles.
     */
    public ObjectType getType() {
        return FrsFileType.getType();
    }

    /**
     * Set the type using an ObjectType instance.
     * 
     * @param objectType
     *            The ObjectType instance to define the type.
     */
    public void setType(ObjectType objectType) {
        // This only validates the type and stores nothing. A mismatch throws SfSystemException,
        // and a null objectType throws NullPointerException.
        if (!objectType.getTypeString().equals(FrsFileType.getType().getTypeString())) {
            throw new SfSystemException();
        }
    }

    /**
     * Builds a primary key object from this datatype.
     * 
     * @return FrsFileKey - The unique key object representing this datatype.
     */
    public FrsFileKey key() {
        // This requires getId() to be non-null. A fresh FrsFileKey is built from its guid on every
        // call.
        return new FrsFileKey(getId().getGuid());
    }
}
