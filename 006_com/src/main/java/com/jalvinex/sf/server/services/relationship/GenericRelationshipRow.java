/*
 * Holds the fourteen values of one relationship row and serves them either by named getter or by
 * numeric column id. The ids match GenericRelationshipListAlias and the addRow switch of
 * GenericRelationshipList. Rows are filled through the setters, as addRow does, and compared by
 * equals through one private helper per field. Only the two Date fields keep private copies; every
 * other value is stored as given.
 */
package com.jalvinex.sf.server.services.relationship;

import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.types.ObjectKey;

import java.io.Serializable;
import java.util.Date;

/**
 * A single row of a GenericRelationshipList.
 *
 */
public class GenericRelationshipRow extends CustomDataRow implements Cloneable, Serializable {
    /**
     * id, originId and targetId are stored as passed in, not copied, unlike the dates.
     */
    private ObjectKey id;
    private ObjectKey originId;
    /**
     * Primitive, so an unset version reads as 0 rather than null, and getColumnDataById always
     * returns an Integer for it.
     */
    private int originVersion;
    private ObjectKey targetId;
    private int targetVersion;
    private String forwardDescription;
    private String backDescription;
    private String originTitle;
    private String targetTitle;
    private String createdBy;
    private String creatorFullName;
    private Date dateCreated;
    private Date dateLastModified;
    private String targetTypeId;

    /**
     * Returns a copy of this object.
     */
    public Object clone() throws CloneNotSupportedException {
        // Delegates wholly to the superclass clone; no field of this class is copied here.
        return super.clone();
    }

    public ObjectKey getId() {
        return this.id;
    }

    public void setId(ObjectKey id) {
        this.id = id;
    }

    private boolean compareId(GenericRelationshipRow otherDO) {
        // Each compare helper reads both values through the getters and leaves equality, null
        // handling included, to DOUtil.compare. equals is their only caller.
        return DOUtil.compare(this.getId(), otherDO.getId());
    }

    public ObjectKey getOriginId() {
        return this.originId;
    }

    public void setOriginId(ObjectKey originId) {
        this.originId = originId;
    }

    private boolean compareOriginId(GenericRelationshipRow otherDO) {
        return DOUtil.compare(this.getOriginId(),
                otherDO.getOriginId());
    }

    public int getOriginVersion() {
        return this.originVersion;
    }

    public void setOriginVersion(int originVersion) {
        this.originVersion = originVersion;
    }

    private boolean compareOriginVersion(GenericRelationshipRow otherDO) {
        // The int versions go through DOUtil.compare like the object fields; two rows whose
        // versions were never set both compare as 0.
        return DOUtil.compare(this.getOriginVersion(),
                otherDO.getOriginVersion());
    }

    public ObjectKey getTargetId() {
        return this.targetId;
    }

    public void setTargetId(ObjectKey targetId) {
        this.targetId = targetId;
    }

    private boolean compareTargetId(GenericRelationshipRow otherDO) {
        return DOUtil.compare(this.getTargetId(),
                otherDO.getTargetId());
    }

    public int getTargetVersion() {
        return this.targetVersion;
    }

    public void setTargetVersion(int targetVersion) {
        this.targetVersion = targetVersion;
    }

    private boolean compareTargetVersion(GenericRelationshipRow otherDO) {
        return DOUtil.compare(this.getTargetVersion(),
                otherDO.getTargetVersion());
    }

    public String getForwardDescription() {
        return this.forwardDescription;
    }

    public void setForwardDescription(String forwardDescription) {
        this.forwardDescription = forwardDescription;
    }

    private boolean compareForwardDescription(GenericRelationshipRow otherDO) {
        return DOUtil.compare(this.getForwardDescription(),
                otherDO.getForwardDescription());
    }

    public String getBackDescription() {
        return this.backDescription;
    }

    public void setBackDescription(String backDescription) {
        this.backDescription = backDescription;
    }

    private boolean compareBackDescription(GenericRelationshipRow otherDO) {
        return DOUtil.compare(this.getBackDescription(),
                otherDO.getBackDescription());
    }

    public String getOriginTitle() {
        return this.originTitle;
    }

    public void setOriginTitle(String originTitle) {
        this.originTitle = originTitle;
    }

    private boolean compareOriginTitle(GenericRelationshipRow otherDO) {
        return DOUtil.compare(this.getOriginTitle(),
                otherDO.getOriginTitle());
    }

    public String getTargetTitle() {
        return this.targetTitle;
    }

    public void setTargetTitle(String targetTitle) {
        this.targetTitle = targetTitle;
    }

    private boolean compareTargetTitle(GenericRelationshipRow otherDO) {
        return DOUtil.compare(this.getTargetTitle(),
                otherDO.getTargetTitle());
    }

    public String getCreatedBy() {
        return this.createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    private boolean compareCreatedBy(GenericRelationshipRow otherDO) {
        return DOUtil.compare(this.getCreatedBy(),
                otherDO.getCreatedBy());
    }

    public String getCreatorFullName() {
        return this.creatorFullName;
    }

    public void setCreatorFullName(String creatorFullName) {
        this.creatorFullName = creatorFullName;
    }

    private boolean compareCreatorFullName(GenericRelationshipRow otherDO) {
        return DOUtil.compare(this.getCreatorFullName(),
                otherDO.getCreatorFullName());
    }

    public Date getDateCreated() {
        // Returns a fresh copy, or null when unset, so changing the returned Date never alters the
        // stored one.
        if (this.dateCreated == null) {
            return null;
        }
        return (Date) this.dateCreated.clone();
    }

    public void setDateCreated(Date dateCreated) {
        if (dateCreated == null) {
            this.dateCreated = null;
        } else {
            // Copies the millisecond value into a new Date, so later changes to the caller's Date
            // do not reach this row; null clears the field.
            this.dateCreated = new Date(dateCreated.getTime());
        }
    }

    private boolean compareDateCreated(GenericRelationshipRow otherDO) {
        // Compares the copies made by the getters, which hold the same time values as the stored
        // fields.
        return DOUtil.compare(this.getDateCreated(),
                otherDO.getDateCreated());
    }

    public Date getDateLastModified() {
        // Follows the same copy-out rule as getDateCreated.
        if (this.dateLastModified == null) {
            return null;
        }
        return (Date) this.dateLastModified.clone();
    }

    public void setDateLastModified(Date dateLastModified) {
        // Follows the same copy-in rule as setDateCreated; null clears the field.
        if (dateLastModified == null) {
            this.dateLastModified = null;
        } else {
            this.dateLastModified = new Date(dateLastModified.getTime());
        }
    }

    private boolean compareDateLastModified(GenericRelationshipRow otherDO) {
        return DOUtil.compare(this.getDateLastModified(),
                otherDO.getDateLastModified());
    }

    public String getTargetTypeId() {
        return this.targetTypeId;
    }

    public void setTargetTypeId(String targetTypeId) {
        this.targetTypeId = targetTypeId;
    }

    private boolean compareTargetTypeId(GenericRelationshipRow otherDO) {
        return DOUtil.compare(this.getTargetTypeId(),
                otherDO.getTargetTypeId());
    }

    /**
     * Returns an Object representing the data in the given column
     */
    public Object getColumnDataById(int columnId) {
        // Column 2 with a stored origin version of 3 returns Integer 3, and column 11 returns a
        // copy of the creation date. Any id outside 0 to 13 throws IllegalArgumentException,
        // whereas addRow silently skips such ids.
        switch (columnId) {
            case (0):
                return this.getId();
            case (1):
                return this.getOriginId();
            case (2):
                return new Integer(this.getOriginVersion());
            case (3):
                return this.getTargetId();
            case (4):
                return new Integer(this.getTargetVersion());
            case (5):
                return this.getForwardDescription();
            case (6):
                return this.getBackDescription();
            case (7):
                return this.getOriginTitle();
            case (8):
                return this.getTargetTitle();
            case (9):
                return this.getCreatedBy();
            case (10):
                return this.getCreatorFullName();
            case (11):
                return this.getDateCreated();
            case (12):
                return this.getDateLastModified();
            case (13):
                return this.getTargetTypeId();
            default:
                String msg = "columnId: " + columnId;
                throw new IllegalArgumentException(msg);
        }
    }

    public boolean equals(Object object) {
        // A null argument returns false before the class check would dereference it.
        if (object == null) {
            return false;
        }
        // Requires the exact same runtime class, so an instance of a subclass never equals a plain
        // row, even with identical fields.
        if (this.getClass() != object.getClass()) {
            return false;
        }
        GenericRelationshipRow otherDO = (GenericRelationshipRow) object;
        // The checks run left to right and stop at the first mismatch, with the superclass state
        // compared before any field of this class.
        if (super.equals(otherDO) &&
                compareId(otherDO) &&
                compareOriginId(otherDO) &&
                compareOriginVersion(otherDO) &&
                compareTargetId(otherDO) &&
                compareTargetVersion(otherDO) &&
                compareForwardDescription(otherDO) &&
                compareBackDescription(otherDO) &&
                compareOriginTitle(otherDO) &&
                compareTargetTitle(otherDO) &&
                compareCreatedBy(otherDO) &&
                compareCreatorFullName(otherDO) &&
                compareDateCreated(otherDO) &&
                compareDateLastModified(otherDO) &&
                compareTargetTypeId(otherDO)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return super.hashCode();
    }

    public String toString() {
        // Reads the fields directly rather than through the getters, so the dates print without
        // being copied; the superclass text comes last.
        return "[GenericRelationshipRow" + " " +
                "id = " + this.id + ", " +
                "originId = " + this.originId + ", " +
                "originVersion = " + this.originVersion + ", " +
                "targetId = " + this.targetId + ", " +
                "targetVersion = " + this.targetVersion + ", " +
                "forwardDescription = " + this.forwardDescription + ", " +
                "backDescription = " + this.backDescription + ", " +
                "originTitle = " + this.originTitle + ", " +
                "targetTitle = " + this.targetTitle + ", " +
                "createdBy = " + this.createdBy + ", " +
                "creatorFullName = " + this.creatorFullName + ", " +
                "dateCreated = " + this.dateCreated + ", " +
                "dateLastModified = " + this.dateLastModified + ", " +
                "targetTypeId = " + this.targetTypeId + ", " + super.toString() + "]";
    }

}
