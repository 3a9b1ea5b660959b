/*
 * Holds one project record (path, title, description, status, flags, home page, parent key,
 * hierarchy path and access level) on top of ObjectDO's state. It also turns the differences
 * between two instances into audit entries. equals and auditableChanges use the same private
 * compare helpers, all built on DOUtil.compare, so a field counts as different in the same way for
 * both. auditableChanges takes the collection the superclass returns and adds one AuditChange for
 * each differing audited field. The old value comes from this object and the new value from the
 * argument. getType always reports the project type, and setType rejects any other type.
 */
package com.jalvinex.sf.server.services.core;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.customization.IProjectData;
import com.jalvinex.sf.server.services.auditing.AuditChange;
import com.jalvinex.sf.server.services.auditing.AuditingPropertyType;
import com.jalvinex.sf.server.types.ObjectType;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.ProjectType;
import com.jalvinex.sf.server.types.SfKey;

import java.io.Serializable;
import java.util.Collection;

/**
 * Data object for the "project table".
 */
public class ProjectDO extends ObjectDO implements IProjectData, Cloneable, Serializable {

    private ProjectPath path;

    private String title;

    private String description;

    private String status;

    /**
     * This is a primitive, so it defaults to false and cannot be null, and in audit entries it
     * appears as the text true or false.
     */
    private boolean locked;

    private String homePage;

    /**
     * Null means no parent is set; auditableChanges then records null instead of a guid for that
     * side.
     */
    private ProjectKey parentProjectId;

    private String hierarchyPath;

    private boolean preserveHtmlHead;

    /**
     * This is a primitive int that defaults to 0, and it is audited as its decimal text.
     */
    private int accessLevel;

    /** {@inheritDoc} */
    public Object clone() throws CloneNotSupportedException {
        // After the superclass copy, each field is set again from this object's getters. The
        // setters only assign, so the copy shares the same path, key and String objects with the
        // original.
        ProjectDO cloneObj = (ProjectDO)super.clone();

        cloneObj.setPath(getPath());
        cloneObj.setTitle(getTitle());
        cloneObj.setDescription(getDescription());
        cloneObj.setStatus(getStatus());
        cloneObj.setLocked(getLocked());
        cloneObj.setHomePage(getHomePage());
        cloneObj.setParentProjectId(getParentProjectId());
        cloneObj.setHierarchyPath(getHierarchyPath());
        cloneObj.setPreserveHtmlHead(getPreserveHtmlHead());
        cloneObj.setAccessLevel(getAccessLevel());
        return cloneObj;
    }

    public ProjectPath getPath() {
        return this.path;
    }

    public void setPath(ProjectPath path) {
        this.path = path;
    }

    private boolean comparePath(ProjectDO otherDO) {
        return DOUtil.compare(getPath(), otherDO.getPath());
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private boolean compareTitle(ProjectDO otherDO) {
        return DOUtil.compare(getTitle(), otherDO.getTitle());
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    private boolean compareDescription(ProjectDO otherDO) {
        return DOUtil.compare(getDescription(), otherDO.getDescription());
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    private boolean compareStatus(ProjectDO otherDO) {
        return DOUtil.compare(getStatus(), otherDO.getStatus());
    }

    public boolean getLocked() {
        return this.locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    private boolean compareLocked(ProjectDO otherDO) {
        return DOUtil.compare(getLocked(), otherDO.getLocked());
    }

    public String getHomePage() {
        return this.homePage;
    }

    public void setHomePage(String homePage) {
        this.homePage = homePage;
    }

    private boolean compareHomePage(ProjectDO otherDO) {
        return DOUtil.compare(getHomePage(), otherDO.getHomePage());
    }

    public ProjectKey getParentProjectId() {
        return this.parentProjectId;
    }

    public void setParentProjectId(ProjectKey parentProjectId) {
        this.parentProjectId = parentProjectId;
    }

    private boolean compareParentProjectId(ProjectDO otherDO) {
        return DOUtil.compare(getParentProjectId(), otherDO.getParentProjectId());
    }

    public String getHierarchyPath() {
        return this.hierarchyPath;
    }

    public void setHierarchyPath(String hierarchyPath) {
        this.hierarchyPath = hierarchyPath;
    }

    private boolean compareHierarchyPath(ProjectDO otherDO) {
        return DOUtil.compare(getHierarchyPath(), otherDO.getHierarchyPath());
    }

    public boolean getPreserveHtmlHead() {
        return this.preserveHtmlHead;
    }

    public void setPreserveHtmlHead(boolean preserveHtmlHead) {
        this.preserveHtmlHead = preserveHtmlHead;
    }

    private boolean comparePreserveHtmlHead(ProjectDO otherDO) {
        return DOUtil.compare(getPreserveHtmlHead(), otherDO.getPreserveHtmlHead());
    }

    public int getAccessLevel() {
        return this.accessLevel;
    }

    public void setAccessLevel(int accessLevel) {
        this.accessLevel = accessLevel;
    }

    private boolean compareAccessLevel(ProjectDO otherDO) {
        return DOUtil.compare(getAccessLevel(), otherDO.getAccessLevel());
    }

    /** {@inheritDoc} */
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        // An exact class match is required, so a subclass instance with equal values is not equal
        // to a ProjectDO.
        if (getClass() != object.getClass()) {
            return false;
        }
        ProjectDO otherDO = (ProjectDO)object;
        // The inherited state is compared first, and && stops at the first mismatch, so the later
        // field helpers are skipped once one field differs.
        if (super.equals(otherDO) && comparePath(otherDO) && compareTitle(otherDO) && compareDescription(otherDO) && compareStatus(otherDO) && compareLocked(otherDO) && compareHomePage(otherDO) && compareParentProjectId(otherDO) && compareHierarchyPath(otherDO) && comparePreserveHtmlHead(otherDO) && compareAccessLevel(otherDO)) {
            return true;
        }
        return false;
    }

    /** {@inheritDoc} */
    public int hashCode() {
        // Only the superclass hash is used, so none of the project fields here affect it.
        return super.hashCode();
    }

    /** {@inheritDoc} */
    public String toString() {
        StringBuffer buffer = new StringBuffer();

        buffer.append("[ProjectDO ");
        buffer.append("path = " + path + ", ");
        buffer.append("title = " + title + ", ");
        buffer.append("description = " + description + ", ");
        buffer.append("status = " + status + ", ");
        buffer.append("locked = " + locked + ", ");
        buffer.append("homePage = " + homePage + ", ");
        buffer.append("parentProjectId = " + parentProjectId + ", ");
        buffer.append("hierarchyPath = " + hierarchyPath + ", ");
        buffer.append("preserveHtmlHead = " + preserveHtmlHead + ", ");
        buffer.append("accessLevel = " + accessLevel + ", ");
        buffer.append(super.toString() + "]");

        return buffer.toString();
    }

    /** {@inheritDoc} */
    public Collection auditableChanges(EntityDO object) {

        // The argument is cast without a check, so an EntityDO that is not a ProjectDO raises
        // ClassCastException here.
        ProjectDO otherDO = (ProjectDO)object;

        // Entries added below go into the collection returned by the superclass, and that same
        // collection is returned.
        Collection changes = super.auditableChanges(otherDO);

        // Fields are checked in a fixed order, and path is not among them, so a change of path
        // alone adds no entry here even though equals would report a difference.
        if (!compareTitle(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            // String fields are logged as they are, so clearing a title gives an entry whose old
            // value is the previous text and whose new value is null.
            propertyType = AuditingPropertyType.STRING;
            oldValue = getTitle();
            newValue = otherDO.getTitle();
            if (!changeAdded) {
                changes.add(new AuditChange("title", propertyType, oldValue, newValue));
            }
        }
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
        if (!compareLocked(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            propertyType = AuditingPropertyType.BOOLEAN;
            // Booleans are logged as text, so going from unlocked to locked gives old "false" and
            // new "true".
            oldValue = Boolean.toString(getLocked());
            newValue = Boolean.toString(otherDO.getLocked());
            if (!changeAdded) {
                changes.add(new AuditChange("locked", propertyType, oldValue, newValue));
            }
        }
        if (!compareHomePage(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            propertyType = AuditingPropertyType.STRING;
            oldValue = getHomePage();
            newValue = otherDO.getHomePage();
            if (!changeAdded) {
                changes.add(new AuditChange("homePage", propertyType, oldValue, newValue));
            }
        }
        if (!compareParentProjectId(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            ProjectKey parentProjectId = getParentProjectId();
            ProjectKey parentProjectId1 = otherDO.getParentProjectId();
            // The key property type is looked up by name rather than taken from a constant.
            propertyType = AuditingPropertyType.lookup("ProjectKey");
            // Each side is reduced to its guid string, and a missing parent stays null, so adding
            // a first parent logs old null and the new guid.
            oldValue = parentProjectId == null ? null : ((SfKey) parentProjectId).getGuid();
            newValue = parentProjectId1 == null ? null : ((SfKey) parentProjectId1).getGuid();
            if (!changeAdded) {
                changes.add(new AuditChange("parentProjectId", propertyType, oldValue, newValue));
            }
        }
        if (!compareHierarchyPath(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            propertyType = AuditingPropertyType.STRING;
            oldValue = getHierarchyPath();
            newValue = otherDO.getHierarchyPath();
            if (!changeAdded) {
                changes.add(new AuditChange("hierarchyPath", propertyType, oldValue, newValue));
            }
        }
        if (!comparePreserveHtmlHead(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            propertyType = AuditingPropertyType.BOOLEAN;
            oldValue = Boolean.toString(getPreserveHtmlHead());
            newValue = Boolean.toString(otherDO.getPreserveHtmlHead());
            if (!changeAdded) {
                changes.add(new AuditChange("preserveHtmlHead", propertyType, oldValue, newValue));
            }
        }
        if (!compareAccessLevel(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            propertyType = AuditingPropertyType.INTEGER;
            // Logged as decimal text, so a change from access level 1 to 3 gives old "1" and new
            // "3".
            oldValue = Integer.toString(getAccessLevel());
            newValue = Integer.toString(otherDO.getAccessLevel());
            if (!changeAdded) {
                changes.add(new AuditChange("accessLevel", propertyType, oldValue, newValue));
            }
        }
        return changes;
    }

    /** {@inheritDoc} */
    public ObjectType getType() {
        return ProjectType.getType();
    }

    /**
     * Only the project type is accepted; any other type is rejected.
     */
    public void setType(ObjectType objectType) {
        // Compares by type string, so a matching type leaves the object unchanged and any other
        // type throws SfSystemException. A null objectType fails with NullPointerException before
        // the comparison.
        if (!objectType.getTypeString().equals(ProjectType.getType().getTypeString())) {
            throw new SfSystemException();
        }
    }

    public ProjectKey key() {
        // Wraps the guid of the inherited id in a new ProjectKey on each call, so repeated calls
        // return separate key objects built from the same guid.
        return new ProjectKey(this.getId().getGuid());
    }
}
