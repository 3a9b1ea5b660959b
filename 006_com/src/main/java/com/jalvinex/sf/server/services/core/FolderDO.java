/*
 * Data object for a folder, holding its project, parent folder, category path, title, description,
 * its own object type and the type of objects it contains. clone starts from the parent's clone
 * and then sets each field from this object's getters. equals compares inherited state plus path,
 * title, description, type and contained type through DOUtil.compare. auditableChanges reports
 * differences in parent folder, title and description as AuditChange entries appended to the
 * parent's list.
 */
package com.jalvinex.sf.server.services.core;

import com.jalvinex.sf.server.services.auditing.AuditChange;
import com.jalvinex.sf.server.services.auditing.AuditingPropertyType;
import com.jalvinex.sf.server.types.FolderKey;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.ObjectType;
import com.jalvinex.sf.server.types.ProjectKey;

import java.io.Serializable;
import java.util.Collection;

public class FolderDO extends ObjectDO implements Cloneable, Serializable {

    /**
     * The project this object belongs to.
     */
    private ProjectKey mProjectId;

    /**
     * The folder this object is contained in.
     */
    private FolderKey mParentFolderId;

    /**
     * The full category path leading to this category
     */
    private FolderPath mPath;

    /**
     * The title of this object.
     */
    private String mTitle;

    /**
     * The description of this object.
     */
    private String mDescription;

    /**
     * The ObjectType of the object.
     */
    private ObjectType mType;

    /**
     * The ObjectType of the objects contained in this folder.
     */
    private ObjectType mContainedType;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Starts from the parent's clone, then sets every field through its setter. The clone
        // holds the same key, path and type references, and those objects themselves are not
        // copied.
        FolderDO cloneObj = (FolderDO) super.clone();
        cloneObj.setParentFolderId(this.getParentFolderId());
        cloneObj.setContainedType(this.getContainedType());
        cloneObj.setDescription(this.getDescription());
        cloneObj.setPath(this.getPath());
        cloneObj.setProjectId(this.getProjectId());
        cloneObj.setTitle(this.getTitle());
        cloneObj.setType(this.getType());
        return cloneObj;
    }

    /**
     * Gets the project this object belongs to.
     * 
     */
    public ProjectKey getProjectId() {
        return mProjectId;
    }

    public void setProjectId(ProjectKey projectId) {
        this.mProjectId = projectId;
    }

    /**
     * Gets the folder this object is contained in.
     * 
     */
    public FolderKey getParentFolderId() {
        return mParentFolderId;
    }

    public void setParentFolderId(FolderKey parentFolderId) {
        this.mParentFolderId = parentFolderId;
    }

    /**
     * Gets the full category path of the category
     */
    public FolderPath getPath() {
        return mPath;
    }

    public void setPath(FolderPath path) {
        this.mPath = path;
    }

    private boolean comparePath(FolderDO otherDO) {
        // Used by equals; a path is compared as a whole value through DOUtil.compare.
        return DOUtil.compare(this.getPath(), otherDO.getPath());
    }

    /**
     * Gets the title of this object.
     * 
     */
    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    private boolean compareTitle(FolderDO otherDO) {
        // Shared by equals and auditableChanges, so both use the same rule for when a title
        // differs.
        return DOUtil.compare(this.getTitle(), otherDO.getTitle());
    }

    /**
     * Gets the description of this object.
     * 
     */
    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        this.mDescription = description;
    }

    private boolean compareDescription(FolderDO otherDO) {
        // Shared by equals and auditableChanges, in the same way as compareTitle.
        return DOUtil.compare(this.getDescription(), otherDO.getDescription());
    }

    /**
     * Gets the ObjectType of the object.
     * 
     */
    @Override
    public ObjectType getType() {
        // Returns the stored type, which is null until setType is called.
        return mType;
    }

    public void setType(ObjectType type) {
        this.mType = type;
    }

    private boolean compareType(FolderDO otherDO) {
        return DOUtil.compare(this.getType(), otherDO.getType());
    }

    /**
     * Gets the ObjectType of the objects contained in this folder.
     * 
     */
    public ObjectType getContainedType() {
        return mContainedType;
    }

    public void setContainedType(ObjectType containedType) {
        this.mContainedType = containedType;
    }

    private boolean compareContainedType(FolderDO otherDO) {
        return DOUtil.compare(this.getContainedType(), otherDO.getContainedType());
    }

    @Override
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }

        // Requires exactly the same runtime class, so a subclass instance never equals a FolderDO.
        if (this.getClass() != object.getClass()) {
            return false;
        }

        FolderDO otherDO = (FolderDO) object;

        // Inherited fields are checked first. Project id and parent folder id are not part of this
        // comparison.
        if (!super.equals(otherDO)) {
            return false;
        }
        if (!this.comparePath(otherDO)) {
            return false;
        }
        if (!this.compareTitle(otherDO)) {
            return false;
        }
        if (!this.compareDescription(otherDO)) {
            return false;
        }
        if (!this.compareType(otherDO)) {
            return false;
        }
        if (!this.compareContainedType(otherDO)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes only inherited state. Objects equal here have also passed the parent's equals, so
        // the parent's hash covers them.
        return super.hashCode();
    }

    @Override
    public String toString() {
        // Lists the same five fields that equals compares, followed by the parent's string.
        StringBuffer buffer = new StringBuffer("[FolderDO ");

        buffer.append("path = " + mPath + ", ");
        buffer.append("title = " + mTitle + ", ");
        buffer.append("description = " + mDescription + ", ");
        buffer.append("type = " + mType + ", ");
        buffer.append("containedType = " + mContainedType + ", ");
        buffer.append(super.toString() + "]");
        return buffer.toString();
    }

    @Override
    public Collection auditableChanges(EntityDO object) {
        // The argument is cast to FolderDO, so passing any other EntityDO type throws
        // ClassCastException.
        FolderDO otherDO = (FolderDO) object;
        // Starts from the parent's change list and appends to it, so inherited changes come first.
        Collection changes = super.auditableChanges(otherDO);

        // Uses the compare method inherited from the parent rather than DOUtil.compare, because
        // the parent folder id is not among the fields equals checks.
        if (!compare(this.getParentFolderId(), otherDO.getParentFolderId())) {
            // The property type is looked up by the parent key's object type name with "Key"
            // appended. The two parent folders' GUIDs are recorded, this object's before the
            // other's.
            String typeName = this.getParentFolderId().getObjectType().getObjectTypeName() + "Key";
            AuditingPropertyType propertyType = AuditingPropertyType.lookup(typeName);
            changes.add(new AuditChange("parentFolderId", propertyType, this.getParentFolderId().getGuid(), otherDO.getParentFolderId().getGuid()));
        }

        if (!this.compareTitle(otherDO)) {
            // Title and description use the same comparisons as equals and are recorded as string
            // properties.
            changes.add(new AuditChange("title", AuditingPropertyType.STRING, this.getTitle(), otherDO.getTitle()));
        }

        if (!this.compareDescription(otherDO)) {
            changes.add(new AuditChange("description", AuditingPropertyType.STRING, this.getDescription(), otherDO.getDescription()));
        }

        return changes;
    }
}
