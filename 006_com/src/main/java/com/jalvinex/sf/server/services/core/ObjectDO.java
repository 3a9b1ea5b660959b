/*
 * Base data object holding the id, version and audit fields. Dates are copied on the way in and on
 * the way out, so a Date a caller passes or receives can't change the stored timestamp. clone
 * rebuilds each field through these accessors. checkVersionMismatch compares version numbers and
 * throws when they differ. equals covers each stored field, while hashCode uses only id and
 * version.
 */
package com.jalvinex.sf.server.services.core;

import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.jalvinex.sf.server.types.InvalidConversionException;
import com.jalvinex.sf.server.types.ObjectKey;
import com.jalvinex.sf.server.types.ObjectType;

import java.io.Serializable;
import java.util.Collection;
import java.util.Date;

/**
 * The base class for data objects with an id, a version and audit fields.
 */
public abstract class ObjectDO extends EntityDO implements Serializable, Cloneable {

    /**
     * ObjectType
     */
    public abstract ObjectType getType();

    /**
     * Version
     */
    private int mVersion;

    /**
     * Version
     */
    public int getVersion() {
        return mVersion;
    }

    /**
     * Version
     */
    public void setVersion(int version) {
        mVersion = version;
    }

    /**
     * ID
     */
    private ObjectKey mId;

    /**
     * ID
     */
    public ObjectKey getId() {
        return mId;
    }

    /**
     * ID
     */
    public void setId(ObjectKey id) {
        mId = id;
    }

    /**
     * createdBy
     */
    private String mCreatedBy;

    /**
     * createdBy
     */
    public String getCreatedBy() {
        return mCreatedBy;
    }

    /**
     * createdBy
     */
    public void setCreatedBy(String createdBy) {
        mCreatedBy = createdBy;
    }

    /**
     * lastModifiedBy
     */
    private String mLastModifiedBy;

    /**
     * lastModifiedBy
     */
    public String getLastModifiedBy() {
        return mLastModifiedBy;
    }

    /**
     * lastModifiedBy
     */
    public void setLastModifiedBy(String lastModifiedBy) {
        mLastModifiedBy = lastModifiedBy;
    }

    /**
     * createdDate
     */
    private Date mCreatedDate;

    /**
     * createdDate
     */
    public Date getCreatedDate() {
        // A fresh copy is returned on each call, so changing the result leaves this object's date
        // untouched. A null date comes back as null instead of being cloned.
        if (mCreatedDate == null) {
            return null;
        }
        return (Date) mCreatedDate.clone();
    }

    /**
     * createdDate
     */
    public void setCreatedDate(Date createdDate) {
        // The incoming Date is copied by its millisecond value, so later changes to the caller's
        // instance do not reach this object.
        if (createdDate == null) {
            mCreatedDate = createdDate;
        } else {
            mCreatedDate = new Date(createdDate.getTime());
        }
    }

    /**
     * lastModifiedDate
     */
    private Date mLastModifiedDate;

    /**
     * lastModifiedDate
     */
    public Date getLastModifiedDate() {
        // Same copy-on-read rule as getCreatedDate: callers get their own Date or null.
        if (mLastModifiedDate == null) {
            return null;
        }
        return (Date) mLastModifiedDate.clone();
    }

    /**
     * lastModifiedDate
     */
    public void setLastModifiedDate(Date lastModifiedDate) {
        // Same copy-on-write rule as setCreatedDate, with null stored as null.
        if (lastModifiedDate == null) {
            mLastModifiedDate = lastModifiedDate;
        } else {
            mLastModifiedDate = new Date(lastModifiedDate.getTime());
        }
    }

    /**
     * Flag indicating whether this entity is lightweight or not.
     */
    private boolean mLightWeight = false;

    /**
     * Flag indicating whether this entity is lightweight or not.
     */
    public boolean getLightWeight() {
        return mLightWeight;
    }

    /**
     * Flag indicating whether this entity is lightweight or not.
     */
    public void setLightWeight(boolean lightWeight) {
        mLightWeight = lightWeight;
    }


    /**
     * Used by equals, so the lightweight flag counts toward equality.
     */
    private boolean compareLightWeight(ObjectDO otherDO) {

        return DOUtil.compare(getLightWeight(), otherDO.getLightWeight());

    }

    /**
     * Clones this ObjectDO, copying all of its fields including
     * the lightweight flag.
     * All fields must be copied here.
     */
    public Object clone() throws CloneNotSupportedException {

        // Whatever super.clone() leaves in place, the setters below reassign each field. Both
        // dates pass through the copying getter and setter, so the clone gets Date instances of
        // its own. The ObjectKey id reference is shared, since getId and setId pass it through as
        // is.
        final ObjectDO cloneObj = (ObjectDO) super.clone();

        cloneObj.setCreatedBy(getCreatedBy());
        cloneObj.setCreatedDate(getCreatedDate());
        cloneObj.setId(getId());
        cloneObj.setLastModifiedBy(getLastModifiedBy());
        cloneObj.setLastModifiedDate(getLastModifiedDate());
        cloneObj.setVersion(getVersion());

        cloneObj.setLightWeight(getLightWeight());

        return cloneObj;
    }


    /**
     * Checks if the version of this object matches the version
     * of the object being given.
     *
     * @throws VersionMismatchException if the two versions differ
     */
    public void checkVersionMismatch(ObjectDO obj) throws VersionMismatchException {

        // obj must be non-null, and on a mismatch its id must be non-null too, because the
        // exception is built from obj.getId().getGuid(). Example: this object at version 3 and obj
        // at version 4 throws; equal versions return normally.
        final int thisVersion = mVersion;
        final int thatVersion = obj.getVersion();

        if (thisVersion != thatVersion) {
            throw new VersionMismatchException(obj.getId().getGuid());
        }
    }


    /**
     * Returns a collection of Auditable AuditItems that have changed
     * from this to copy.
     * @throws InvalidConversionException
     */
    @Override
    public Collection auditableChanges(EntityDO otherDO)
            throws InvalidConversionException {

        // Adds no audit items of its own; the superclass collection is returned as is.
        final Collection auditItems = super.auditableChanges(otherDO);

        return auditItems;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof, rather than an exact class check, lets objects of different subclasses
        // compare equal here when the common fields match.
        if (!(o instanceof ObjectDO)) {
            return false;
        }

        final ObjectDO objectDO = (ObjectDO) o;

        if (mVersion != objectDO.mVersion) {
            return false;
        }
        // Each reference field is compared null-safely: two nulls match, while one null against a
        // value does not.
        if (mCreatedBy != null ? !mCreatedBy.equals(objectDO.mCreatedBy) : objectDO.mCreatedBy != null) {
            return false;
        }
        if (mCreatedDate != null ? !mCreatedDate.equals(objectDO.mCreatedDate) : objectDO.mCreatedDate != null) {
            return false;
        }
        if (mId != null ? !mId.equals(objectDO.mId) : objectDO.mId != null) {
            return false;
        }
        if (mLastModifiedBy != null ? !mLastModifiedBy.equals(objectDO.mLastModifiedBy) : objectDO.mLastModifiedBy != null) {
            return false;
        }
        if (mLastModifiedDate != null ? !mLastModifiedDate.equals(objectDO.mLastModifiedDate) : objectDO.mLastModifiedDate != null) {
            return false;
        }

        if (!compareLightWeight(objectDO)) {
            return false;
        }

        return true;
    }

    public int hashCode() {
        int result;
        // Example: an id hashing to 5 with version 2 gives 29 * 5 + 2 = 147, and a null id gives
        // just the version. Objects that are equal share id and version, so their hashes agree.
        result = (mId != null ? mId.hashCode() : 0);
        result = 29 * result + mVersion;
        return result;
    }

     public String toString() {
        return "[ObjectDO " +
               "id = " + mId + ", " +
               "version = " + mVersion + ", " +
               "lastModifiedBy = " + mLastModifiedBy + ", " +
               "createdDate = " + mCreatedDate + ", " +
               "lastModifiedDate = " + mLastModifiedDate + "]";

    }

}
