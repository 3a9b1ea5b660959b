/*
 * A row of version information holding an object key, a folder flag, a version number and a last
 * modified date. Each column is readable by its integer id for list access. The date is copied on
 * the way in and on the way out, so no caller shares the stored Date object. Equality checks the
 * superclass first and then each field through DOUtil.compare.
 */
package com.jalvinex.sf.server.services.core;

import java.io.Serializable;

public class VersionInformationRow extends CustomDataRow implements Cloneable, Serializable {

    private com.jalvinex.sf.server.types.ObjectKey id;
    private java.lang.Boolean isFolder;
    private int version;
    private java.util.Date lastModifiedDate;

    public VersionInformationRow() {
        super();
    }

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public com.jalvinex.sf.server.types.ObjectKey getId() {
        return id;
    }

    public void setId(com.jalvinex.sf.server.types.ObjectKey id) {
        this.id = id;
    }

    private boolean compareId(VersionInformationRow otherDO) {
        return DOUtil.compare(getId(), otherDO.getId());
    }

    public java.lang.Boolean getIsFolder() {
        return isFolder;
    }

    public void setIsFolder(java.lang.Boolean isFolder) {
        this.isFolder = isFolder;
    }

    private boolean compareIsFolder(VersionInformationRow otherDO) {
        return DOUtil.compare(getIsFolder(), otherDO.getIsFolder());
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    private boolean compareVersion(VersionInformationRow otherDO) {
        return DOUtil.compare(getVersion(), otherDO.getVersion());
    }

    /**
     * Returns a copy, so changing the returned Date leaves the row unchanged.
     */
    public java.util.Date getLastModifiedDate() {
        if (this.lastModifiedDate == null) {
            return null;
        } else {
            return (java.util.Date) this.lastModifiedDate.clone();
        }
    }

    /**
     * Stores a new Date with the same time rather than the caller's object. A later change to the
     * argument does not reach the row.
     */
    public void setLastModifiedDate(java.util.Date lastModifiedDate) {
        if (lastModifiedDate == null) {
            this.lastModifiedDate = null;
        } else {
            this.lastModifiedDate = new java.util.Date(lastModifiedDate.getTime());
        }
    }

    /**
     * Compares the copies returned by the getters, which carry the same times as the stored dates.
     */
    private boolean compareLastModifiedDate(VersionInformationRow otherDO) {
        return DOUtil.compare(getLastModifiedDate(), otherDO.getLastModifiedDate());
    }

    /**
     * The cases must match the ids in VersionInformationListAlias, which run from 0 to 3. The
     * version comes back boxed because the field is a primitive int.
     */
    public Object getColumnDataById(int columnId) {

        switch(columnId) {

            case 0: return getId();
            case 1: return getIsFolder();
            case 2: return new Integer(getVersion());
            case 3: return getLastModifiedDate();
            default:
                String msg = "columnId: " + columnId;
                throw new IllegalArgumentException(msg);
        }
    }

    /**
     * The exact class check means a subclass instance never equals a plain VersionInformationRow,
     * even with the same field values.
     */
    public boolean equals(Object object) {
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        VersionInformationRow otherDO = ( VersionInformationRow ) object;
        if (!super.equals(otherDO)) {
            return false;
        }
        if (!compareId(otherDO)) {
            return false;
        }
        if (!compareIsFolder(otherDO)) {
            return false;
        }
        if (!compareVersion(otherDO)) {
            return false;
        }
        if (!compareLastModifiedDate(otherDO)) {
            return false;
        }
        return true;
    }

    /**
     * Only the superclass hash is used, so rows that differ only in the four fields declared here
     * can share a hash code.
     */
    public int hashCode() {
        return super.hashCode();
    }

    /**
     * Reads the fields directly, so the date is printed without being copied.
     */
    public String toString() {
        return "[VersionInformationRow " + "id = " + this.id + ", " + "isFolder = " + this.isFolder + ", " + "version = " + this.version + ", " + "lastModifiedDate = " + this.lastModifiedDate + ", " + super.toString() + "]";
    }
}
