/*
 * Holds the values of one attachment record and supports copying, equality and audit diffing over
 * them. Each field has a private compare helper that pairs this object's getter with the other
 * object's getter and defers to DOUtil.compare. equals chains all of these helpers after the
 * superclass check. auditableChanges reuses the same helpers to decide which fields differ,
 * appending one AuditChange per differing field to the collection the superclass returns. The
 * creation date is copied on every set and get, so no caller ever holds the Date instance stored
 * inside the object.
 */
package com.jalvinex.sf.server.services.attachment;

import com.jalvinex.sf.server.services.auditing.AuditChange;
import com.jalvinex.sf.server.services.auditing.AuditingPropertyType;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.services.core.EntityDO;
import com.jalvinex.sf.server.types.AttachmentKey;
import com.jalvinex.sf.server.types.GuidKey;
import com.jalvinex.sf.server.types.ObjectKey;
import com.jalvinex.sf.server.types.SfTypeHelper;
import com.jalvinex.sf.server.types.StoredFileKey;

import java.io.Serializable;
import java.util.Collection;
import java.util.Date;

/**
 * AttachmentDO corresponds closely to a row in the attachment table,
 * with the exception that column names are in camel case.
 */
@SuppressWarnings("serial")
public class AttachmentDO extends EntityDO implements Cloneable, Serializable {

    private AttachmentKey id;

    private ObjectKey objectId;

    private StoredFileKey storedFileId;

    private GuidKey rawFileId;

    private String fileName;

    private String mimeType;

    private long fileSize;

    private String createdBy;

    private Date dateCreated;

    private boolean deleted;

    /**
     * Starts from super.clone and then reassigns every field through its setter. Key and String
     * references are assigned directly, so the clone shares them with the original.
     */
    public Object clone() throws CloneNotSupportedException {
        AttachmentDO cloneObj = (AttachmentDO)super.clone();
        cloneObj.setId(getId());
        cloneObj.setObjectId(getObjectId());
        cloneObj.setStoredFileId(getStoredFileId());
        cloneObj.setRawFileId(getRawFileId());
        cloneObj.setFileName(getFileName());
        cloneObj.setMimeType(getMimeType());
        cloneObj.setFileSize(getFileSize());
        cloneObj.setCreatedBy(getCreatedBy());
        // Going through setDateCreated gives the clone its own Date. With super.clone alone, both
        // objects would point at the same mutable instance.
        cloneObj.setDateCreated(getDateCreated());
        cloneObj.setDeleted(getDeleted());
        return cloneObj;
    }

    public AttachmentKey getId() {
        return id;
    }

    public void setId(AttachmentKey id) {
        this.id = id;
    }

    /**
     * The compare helpers are used by both equals and auditableChanges, so changing one changes
     * both what counts as equal and what gets audited.
     */
    private boolean compareId(AttachmentDO otherDO) {
        return DOUtil.compare(getId(), otherDO.getId());
    }

    public ObjectKey getObjectId() {
        return objectId;
    }

    public void setObjectId(ObjectKey objectId) {
        this.objectId = objectId;
    }

    private boolean compareObjectId(AttachmentDO otherDO) {
        return DOUtil.compare(getObjectId(), otherDO.getObjectId());
    }

    public StoredFileKey getStoredFileId() {
        return storedFileId;
    }

    public void setStoredFileId(StoredFileKey storedFileId) {
        this.storedFileId = storedFileId;
    }

    private boolean compareStoredFileId(AttachmentDO otherDO) {
        return DOUtil.compare(getStoredFileId(), otherDO.getStoredFileId());
    }

    public GuidKey getRawFileId() {
        return rawFileId;
    }

    public void setRawFileId(GuidKey rawFileId) {
        this.rawFileId = rawFileId;
    }

    private boolean compareRawFileId(AttachmentDO otherDO) {
        return DOUtil.compare(getRawFileId(), otherDO.getRawFileId());
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    private boolean compareFileName(AttachmentDO otherDO) {
        return DOUtil.compare(getFileName(), otherDO.getFileName());
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    private boolean compareMimeType(AttachmentDO otherDO) {
        return DOUtil.compare(getMimeType(), otherDO.getMimeType());
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    private boolean compareFileSize(AttachmentDO otherDO) {
        return DOUtil.compare(getFileSize(), otherDO.getFileSize());
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    private boolean compareCreatedBy(AttachmentDO otherDO) {
        return DOUtil.compare(getCreatedBy(), otherDO.getCreatedBy());
    }

    /**
     * Returns a copy, so changing the returned Date leaves the stored value untouched; a null date
     * stays null.
     */
    public Date getDateCreated() {
        if (dateCreated == null) {
            return null;
        } else {
            return (Date)dateCreated.clone();
        }
    }

    /**
     * Stores a new Date built from the caller's millisecond value, so later changes to the
     * caller's Date do not reach this object; null clears the field.
     */
    public void setDateCreated(Date dateCreated) {
        if (dateCreated == null) {
            this.dateCreated = null;
        } else {
            this.dateCreated = new Date(dateCreated.getTime());
        }
    }

    private boolean compareDateCreated(AttachmentDO otherDO) {
        return DOUtil.compare(getDateCreated(), otherDO.getDateCreated());
    }

    public boolean getDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    private boolean compareDeleted(AttachmentDO otherDO) {
        return DOUtil.compare(getDeleted(), otherDO.getDeleted());
    }

    /**
     * Returns false for null and for any other runtime class, including subclasses, so a subclass
     * instance never equals an AttachmentDO. Otherwise super.equals and every field comparison
     * must hold, and the && chain stops at the first mismatch.
     */
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        if (this.getClass() != object.getClass()) {
            return false;
        }
        AttachmentDO otherDO = (AttachmentDO)object;
        if (super.equals(otherDO) 
            && this.compareId(otherDO) 
            && this.compareObjectId(otherDO) 
            && this.compareStoredFileId(otherDO) 
            && this.compareRawFileId(otherDO) 
            && this.compareFileName(otherDO) 
            && this.compareMimeType(otherDO) 
            && this.compareFileSize(otherDO) 
            && this.compareCreatedBy(otherDO) 
            && this.compareDateCreated(otherDO) 
            && this.compareDeleted(otherDO) 
            ) {
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Only the superclass hash is used, so the fields declared here never affect it. Objects that
     * pass equals also pass super.equals, so they hash alike if the superclass keeps its own
     * equals and hashCode consistent.
     */
    public int hashCode() {
        return super.hashCode();
    }

    /**
     * Reads the fields directly rather than through the getters, so dateCreated prints without
     * copying. The superclass text comes last, just before the closing bracket.
     */
    public String toString() {
        StringBuffer buffer = new StringBuffer("[AttachmentDO ");
        buffer.append("id = " + id + ", ");
        buffer.append("objectId = " + objectId + ", ");
        buffer.append("storedFileId = " + storedFileId + ", ");
        buffer.append("rawFileId = " + rawFileId + ", ");
        buffer.append("fileName = " + fileName + ", ");
        buffer.append("mimeType = " + mimeType + ", ");
        buffer.append("fileSize = " + fileSize + ", ");
        buffer.append("createdBy = " + createdBy + ", ");
        buffer.append("dateCreated = " + dateCreated + ", ");
        buffer.append("deleted = " + deleted + ", ");
        buffer.append(super.toString() + "]");
        return buffer.toString();
    }

    /**
     * Treats this object as holding the old values and the argument as holding the new ones. The
     * argument must be an AttachmentDO, or the cast throws ClassCastException. Changes are
     * appended in field order to the collection from super.auditableChanges, which is returned
     * after being extended.
     */
    public java.util.Collection auditableChanges(EntityDO object) {
        AttachmentDO otherDO = (AttachmentDO)object;
        Collection changes = super.auditableChanges(otherDO);
        AuditingPropertyType propertyType = null;
        String oldValue = null;
        String newValue = null;
        boolean changeAdded = false;
        // Each block resets its locals and sets changeAdded to false just before testing it, so
        // every differing field adds exactly one AuditChange.
        if (!compareId(otherDO)) {
            propertyType = null;
            oldValue = null;
            newValue = null;
            changeAdded = false;
            // Key-typed fields look up their property type by type name and pass that type's name
            // to SfTypeHelper to turn both values into strings. For example, a changed id yields
            // an AuditChange named "id" with the AttachmentKey property type.
            propertyType = AuditingPropertyType.lookup("AttachmentKey");
            oldValue = SfTypeHelper.convertToString(propertyType.toString(), getId());
            newValue = SfTypeHelper.convertToString(propertyType.toString(), otherDO.getId());
            if (!changeAdded) {
                changes.add(new AuditChange("id", 
                    propertyType, oldValue, newValue));
            }
        }
        if (!compareObjectId(otherDO)) {
            propertyType = null;
            oldValue = null;
            newValue = null;
            changeAdded = false;
            propertyType = AuditingPropertyType.lookup("ObjectKey");
            oldValue = SfTypeHelper.convertToString(propertyType.toString(), getObjectId());
            newValue = SfTypeHelper.convertToString(propertyType.toString(), otherDO.getObjectId());
            if (!changeAdded) {
                changes.add(new AuditChange("objectId", 
                    propertyType, oldValue, newValue));
            }
        }
        if (!compareStoredFileId(otherDO)) {
            propertyType = null;
            oldValue = null;
            newValue = null;
            changeAdded = false;
            propertyType = AuditingPropertyType.lookup("StoredFileKey");
            oldValue = SfTypeHelper.convertToString(propertyType.toString(), getStoredFileId());
            newValue = SfTypeHelper.convertToString(propertyType.toString(), otherDO.getStoredFileId());
            if (!changeAdded) {
                changes.add(new AuditChange("storedFileId", 
                    propertyType, oldValue, newValue));
            }
        }
        if (!compareRawFileId(otherDO)) {
            propertyType = null;
            oldValue = null;
            newValue = null;
            changeAdded = false;
            propertyType = AuditingPropertyType.lookup("GuidKey");
            oldValue = SfTypeHelper.convertToString(propertyType.toString(), getRawFileId());
            newValue = SfTypeHelper.convertToString(propertyType.toString(), otherDO.getRawFileId());
            if (!changeAdded) {
                changes.add(new AuditChange("rawFileId", 
                    propertyType, oldValue, newValue));
            }
        }
        if (!compareFileName(otherDO)) {
            propertyType = null;
            oldValue = null;
            newValue = null;
            changeAdded = false;
            // String fields are recorded as they are, with the STRING type and no conversion, so a
            // null file name is stored as a null old or new value.
            propertyType = AuditingPropertyType.STRING;
            oldValue = getFileName();
            newValue = otherDO.getFileName();
            if (!changeAdded) {
                changes.add(new AuditChange("fileName", 
                    propertyType, oldValue, newValue));
            }
        }
        if (!compareMimeType(otherDO)) {
            propertyType = null;
            oldValue = null;
            newValue = null;
            changeAdded = false;
            propertyType = AuditingPropertyType.STRING;
            oldValue = getMimeType();
            newValue = otherDO.getMimeType();
            if (!changeAdded) {
                changes.add(new AuditChange("mimeType", 
                    propertyType, oldValue, newValue));
            }
        }
        if (!compareFileSize(otherDO)) {
            propertyType = null;
            oldValue = null;
            newValue = null;
            changeAdded = false;
            // For example, a size change from 1024 to 2048 records old value "1024" and new value
            // "2048" with the LONG type.
            propertyType = AuditingPropertyType.LONG;
            oldValue = Long.toString(getFileSize());
            newValue = Long.toString(otherDO.getFileSize());
            if (!changeAdded) {
                changes.add(new AuditChange("fileSize", 
                    propertyType, oldValue, newValue));
            }
        }
        if (!compareCreatedBy(otherDO)) {
            propertyType = null;
            oldValue = null;
            newValue = null;
            changeAdded = false;
            propertyType = AuditingPropertyType.STRING;
            oldValue = getCreatedBy();
            newValue = otherDO.getCreatedBy();
            if (!changeAdded) {
                changes.add(new AuditChange("createdBy", 
                    propertyType, oldValue, newValue));
            }
        }
        if (!compareDateCreated(otherDO)) {
            propertyType = null;
            oldValue = null;
            newValue = null;
            changeAdded = false;
            // Dates are turned into strings through SfTypeHelper under the "Date" type name,
            // working on the copies the getters return.
            propertyType = AuditingPropertyType.DATE;
            oldValue = SfTypeHelper.convertToString("Date", getDateCreated());
            newValue = SfTypeHelper.convertToString("Date", otherDO.getDateCreated());
            if (!changeAdded) {
                changes.add(new AuditChange("dateCreated", 
                    propertyType, oldValue, newValue));
            }
        }
        if (!compareDeleted(otherDO)) {
            propertyType = null;
            oldValue = null;
            newValue = null;
            changeAdded = false;
            // For example, marking a record deleted records old value "false" and new value "true"
            // with the BOOLEAN type.
            propertyType = AuditingPropertyType.BOOLEAN;
            oldValue = Boolean.toString(getDeleted());
            newValue = Boolean.toString(otherDO.getDeleted());
            if (!changeAdded) {
                changes.add(new AuditChange("deleted", 
                    propertyType, oldValue, newValue));
            }
        }
        return changes;
    }

}
