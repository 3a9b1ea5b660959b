/*
 * A data row for one replica request, with one private field per column of the replica request
 * list. Each field has a getter, a setter and a private compare helper built on DOUtil.compare.
 * equals chains those helpers after the parent's check, getColumnDataById maps
 * ReplicaRequestListAlias ids to the getters, and toString prints every field. The creation date
 * is copied both on the way in and on the way out, so the row owns its Date.
 */
package com.jalvinex.sf.server.services.scm;

import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.types.RequestKey;

import java.io.Serializable;
import java.util.Date;

/**
 * A row for one request for an SCM replica.
 */
public class ReplicaRequestRow extends CustomDataRow implements Cloneable, Serializable {

    /**
     * Delegates to the parent's clone, and no field of this class gets its own copy here.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * The request key is part of equals, so rows with different keys are never equal.
     */
    private RequestKey id;

    public RequestKey getId() {
        return id;
    }

    public void setId(RequestKey id) {
        this.id = id;
    }

    private boolean compareId(ReplicaRequestRow otherDO) {
        // Every compare helper in this class has this shape: the two getters' values go to
        // DOUtil.compare, and the boolean result feeds equals.
        return DOUtil.compare(getId(), otherDO.getId());
    }

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private boolean compareName(ReplicaRequestRow otherDO) {
        return DOUtil.compare(getName(), otherDO.getName());
    }

    private String host;

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    private boolean compareHost(ReplicaRequestRow otherDO) {
        return DOUtil.compare(getHost(), otherDO.getHost());
    }

    private String description;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    private boolean compareDescription(ReplicaRequestRow otherDO) {
        return DOUtil.compare(getDescription(), otherDO.getDescription());
    }

    private String system;

    public String getSystem() {
        return system;
    }

    public void setSystem(String system) {
        this.system = system;
    }

    private boolean compareSystem(ReplicaRequestRow otherDO) {
        return DOUtil.compare(getSystem(), otherDO.getSystem());
    }

    private String systemTitle;

    public String getSystemTitle() {
        return systemTitle;
    }

    public void setSystemTitle(String systemTitle) {
        this.systemTitle = systemTitle;
    }

    private boolean compareSystemTitle(ReplicaRequestRow otherDO) {
        return DOUtil.compare(getSystemTitle(), otherDO.getSystemTitle());
    }

    private String comment;

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    private boolean compareComment(ReplicaRequestRow otherDO) {
        return DOUtil.compare(getComment(), otherDO.getComment());
    }

    private String createdByUsername;

    public String getCreatedByUsername() {
        return createdByUsername;
    }

    public void setCreatedByUsername(String createdByUsername) {
        this.createdByUsername = createdByUsername;
    }

    private boolean compareCreatedByUsername(ReplicaRequestRow otherDO) {
        return DOUtil.compare(getCreatedByUsername(), otherDO.getCreatedByUsername());
    }

    private String createdByFullName;

    public String getCreatedByFullName() {
        return createdByFullName;
    }

    public void setCreatedByFullName(String createdByFullName) {
        this.createdByFullName = createdByFullName;
    }

    private boolean compareCreatedByFullName(ReplicaRequestRow otherDO) {
        return DOUtil.compare(getCreatedByFullName(), otherDO.getCreatedByFullName());
    }

    private Date createdDate;

    public Date getCreatedDate() {
        // deep copy required
        return createdDate == null ? null : (Date) createdDate.clone();
    }

    public void setCreatedDate(Date createdDate) {
        // The setter copies too, so later changes to the caller's Date do not reach the row.
        // Calling setTime on a date after passing it in leaves createdDate unchanged.
        this.createdDate = createdDate == null ? null : new Date(createdDate.getTime());
    }

    private boolean compareCreatedDate(ReplicaRequestRow otherDO) {
        // Compares two fresh copies, so the check cannot change either row's date.
        return DOUtil.compare(getCreatedDate(), otherDO.getCreatedDate());
    }

    public Object getColumnDataById(int columnId) {
        // Each alias id maps to exactly one getter. The date column returns a copy, the same as
        // getCreatedDate.
        switch (columnId) {
            case ReplicaRequestListAlias.i_ID:
                return getId();
            case ReplicaRequestListAlias.i_NAME:
                return getName();
            case ReplicaRequestListAlias.i_HOST:
                return getHost();
            case ReplicaRequestListAlias.i_DESCRIPTION:
                return getDescription();
            case ReplicaRequestListAlias.i_SYSTEM:
                return getSystem();
            case ReplicaRequestListAlias.i_SYSTEM_TITLE:
                return getSystemTitle();
            case ReplicaRequestListAlias.i_COMMENT:
                return getComment();
            case ReplicaRequestListAlias.i_CREATED_BY_USERNAME:
                return getCreatedByUsername();
            case ReplicaRequestListAlias.i_CREATED_BY_FULL_NAME:
                return getCreatedByFullName();
            case ReplicaRequestListAlias.i_CREATED_DATE:
                return getCreatedDate();
            default:
                // An id outside these cases is rejected, not passed to a parent lookup. The
                // exception text shows the id after "columnId: ".
                throw new IllegalArgumentException("columnId: " + columnId);
        }
    }

    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        // The classes must match exactly, so a subclass row is never equal to a ReplicaRequestRow,
        // even when every field matches.
        if (this.getClass() != object.getClass()) {
            return false;
        }
        ReplicaRequestRow otherDO = (ReplicaRequestRow) object;
        // Parent state is checked first, and && stops at the first mismatch. Each later comparison
        // runs only while all earlier ones agree.
        return super.equals(otherDO)
                && compareId(otherDO)
                && compareName(otherDO)
                && compareHost(otherDO)
                && compareDescription(otherDO)
                && compareSystem(otherDO)
                && compareSystemTitle(otherDO)
                && compareComment(otherDO)
                && compareCreatedByUsername(otherDO)
                && compareCreatedByFullName(otherDO)
                && compareCreatedDate(otherDO);
    }

    public int hashCode() {
        // The hash comes from the parent alone. Equal rows have equal parent state and so hash
        // alike, while rows that differ only in these fields collide.
        return super.hashCode();
    }

    public String toString() {
        // Reads the createdDate field directly, not through the copying getter, since printing
        // leaves it unchanged.
        return "[ReplicaRequestRow "
                + "id = " + id + ", "
                + "name = " + name + ", "
                + "host = " + host + ", "
                + "description = " + description + ", "
                + "system = " + system + ", "
                + "systemTitle = " + systemTitle + ", "
                + "comment = " + comment + ", "
                + "createdByUsername = " + createdByUsername + ", "
                + "createdByFullName = " + createdByFullName + ", "
                + "createdDate = " + createdDate + ", "
                + super.toString() + "]";
    }
}
