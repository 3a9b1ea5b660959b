package com.jalvinex.sf.server.services.core;

import com.jalvinex.sf.server.services.auditing.AuditChange;
import com.jalvinex.sf.server.services.auditing.AuditingPropertyType;
import com.jalvinex.sf.server.types.ProjectMembershipRequestKey;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.SfKey;

import java.io.Serializable;
import java.util.Collection;

/**
 * Persistent data object for ProjectMembershipRequest
 */
public class ProjectMembershipRequestDO extends EntityDO implements Cloneable, Serializable {

    /** Unique identifier for an instance of ProjectMembershipRequest */
    private ProjectMembershipRequestKey id;

    /** The Project for which membership is requested */
    private ProjectPath projectPath;

    /** The type of request made (invite, apply, etc...) */
    private String type;

    /** The status of the status (completed, cancelled etc..) */
    private String status;

    /** Comments provided by the requestor */
    private String requestComment;

    /** Comments provided by the request responder */
    private String responseComment;

    /** The user id of the creator of this request */
    private String createdBy;

    /**
     * Constructor for ProjectMembershipRequestDO
     */
    public ProjectMembershipRequestDO() {
        super();
    }

    /**
     * Create an exact copy of this object
     */
    public Object clone() throws CloneNotSupportedException {
        // The copy shares the key, path and string references with this object; the setters below
        // only reassign references, so no field value is duplicated.
        ProjectMembershipRequestDO cloneObj = (ProjectMembershipRequestDO) super.clone();
        cloneObj.setId(this.getId()); // UniqueIdentifier
        cloneObj.setProjectPath(this.getProjectPath());
        cloneObj.setType(this.getType());
        cloneObj.setStatus(this.getStatus());
        cloneObj.setRequestComment(this.getRequestComment());
        cloneObj.setResponseComment(this.getResponseComment());
        cloneObj.setCreatedBy(this.getCreatedBy());

        return cloneObj;
    }

    /**
     * Get the Unique identifier for an instance of ProjectMembershipRequest
     * 
     * @return Unique identifier for an instance of ProjectMembershipRequest
     */
    public ProjectMembershipRequestKey getId() {
        return this.id;
    }

    /**
     * Set the Unique identifier for an instance of ProjectMembershipRequest
     * 
     * @param newValue
     *            Unique identifier for an instance of ProjectMembershipRequest
     */
    public void setId(ProjectMembershipRequestKey newValue) {
        this.id = newValue;
    }

    /**
     * These compare helpers back both equals and auditableChanges, so changing how one field is
     * compared changes equality and auditing together.
     */
    private boolean compareId(ProjectMembershipRequestDO otherDO) {
        return DOUtil.compare(this.getId(), otherDO.getId());
    }

    /**
     * Get the The Project for which membership is requested
     * 
     * @return The Project for which membership is requested
     */
    public ProjectPath getProjectPath() {
        return this.projectPath;
    }

    /**
     * Set the The Project for which membership is requested
     * 
     * @param newValue
     *            The Project for which membership is requested
     */
    public void setProjectPath(ProjectPath newValue) {
        this.projectPath = newValue;
    }

    private boolean compareProjectPath(ProjectMembershipRequestDO otherDO) {
        return DOUtil.compare(this.getProjectPath(), otherDO.getProjectPath());
    }

    /**
     * Get the The type of request made (invite, apply, etc...)
     * 
     * @return The type of request made (invite, apply, etc...)
     */
    public String getType() {
        return this.type;
    }

    /**
     * Set the The type of request made (invite, apply, etc...)
     * 
     * @param newValue
     *            The type of request made (invite, apply, etc...)
     */
    public void setType(String newValue) {
        this.type = newValue;
    }

    private boolean compareType(ProjectMembershipRequestDO otherDO) {
        return DOUtil.compare(this.getType(), otherDO.getType());
    }

    /**
     * Get the The status of the status (completed, cancelled etc..)
     * 
     * @return The status of the status (completed, cancelled etc..)
     */
    public String getStatus() {
        return this.status;
    }

    /**
     * Set the The status of the status (completed, cancelled etc..)
     * 
     * @param newValue
     *            The status of the status (completed, cancelled etc..)
     */
    public void setStatus(String newValue) {
        this.status = newValue;
    }

    private boolean compareStatus(ProjectMembershipRequestDO otherDO) {
        return DOUtil.compare(this.getStatus(), otherDO.getStatus());
    }

    /**
     * Get the Comments provided by the requestor
     * 
     * @return Comments provided by the requestor
     */
    public String getRequestComment() {
        return this.requestComment;
    }

    /**
     * Set the Comments provided by the requestor
     * 
     * @param newValue
     *            Comments provided by the requestor
     */
    public void setRequestComment(String newValue) {
        this.requestComment = newValue;
    }

    private boolean compareRequestComment(ProjectMembershipRequestDO otherDO) {
        return DOUtil.compare(this.getRequestComment(), otherDO.getRequestComment());
    }

    /**
     * Get the Comments provided by the request responder
     * 
     * @return Comments provided by the request responder
     */
    public String getResponseComment() {
        return this.responseComment;
    }

    /**
     * Set the Comments provided by the request responder
     * 
     * @param newValue
     *            Comments provided by the request responder
     */
    public void setResponseComment(String newValue) {
        this.responseComment = newValue;
    }

    private boolean compareResponseComment(ProjectMembershipRequestDO otherDO) {
        return DOUtil.compare(this.getResponseComment(), otherDO.getResponseComment());
    }

    /**
     * Get the The user id of the creator of this request
     * 
     * @return The user id of the creator of this request
     */
    public String getCreatedBy() {
        return this.createdBy;
    }

    /**
     * Set the The user id of the creator of this request
     * 
     * @param newValue
     *            The user id of the creator of this request
     */
    public void setCreatedBy(String newValue) {
        this.createdBy = newValue;
    }

    private boolean compareCreatedBy(ProjectMembershipRequestDO otherDO) {
        return DOUtil.compare(this.getCreatedBy(), otherDO.getCreatedBy());
    }

    /**
     * Check if two objects are equal
     * 
     * @param object
     *            the object to compare
     * @return true if the objects are equal, false if they're not
     */
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        // An exact class match is required, so an instance of a subclass is never equal to this
        // class even when every field matches, and equality stays symmetric.
        if (getClass() != object.getClass()) {
            return false;
        }
        final ProjectMembershipRequestDO otherDO = (ProjectMembershipRequestDO) object;
        // The superclass state must match first, then all seven fields here, including
        // projectPath. Evaluation stops at the first mismatch.
        if (super.equals(otherDO) && this.compareId(otherDO) && this.compareProjectPath(otherDO) && this.compareType(otherDO) && this.compareStatus(otherDO) && this.compareRequestComment(otherDO) && this.compareResponseComment(otherDO) && this.compareCreatedBy(otherDO)) {
            return true;
        }
        return false;
    }

    /**
     * Returns a hash code for this object
     */
    public int hashCode() {
        // Only the superclass hash is used, and no field of this class affects it. Equal objects
        // still get equal hashes, because equals requires super.equals to hold as well.
        return super.hashCode();
    }

    /**
     * Return the string representation of this object
     * 
     * @return the string representation of this object
     */
    public String toString() {
        // Both comment fields are printed in full, and a null field prints as "null".
        StringBuffer buffer = new StringBuffer("[ProjectMembershipRequestDO ");
        buffer.append("id = " + this.id + ", ");
        buffer.append("projectPath = " + this.projectPath + ", ");
        buffer.append("type = " + this.type + ", ");
        buffer.append("status = " + this.status + ", ");
        buffer.append("requestComment = " + this.requestComment + ", ");
        buffer.append("responseComment = " + this.responseComment + ", ");
        buffer.append("createdBy = " + this.createdBy + ", ");
        buffer.append(super.toString() + "]");
        return buffer.toString();
    }

    /**
     * This object is treated as the old state and the argument as the new state. The argument must
     * be a ProjectMembershipRequestDO or the cast throws; a null argument fails on the first field
     * comparison. Only differing fields produce an entry, and projectPath never produces one here,
     * even though equals compares it.
     */
    public Collection auditableChanges(final EntityDO object) {
        final ProjectMembershipRequestDO otherDO = (ProjectMembershipRequestDO) object;
        // Entries from the superclass come first, followed by this class's entries in field order:
        // id, type, status, requestComment, responseComment, createdBy.
        Collection changes = super.auditableChanges(otherDO);
        if (!this.compareId(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            ProjectMembershipRequestKey id = this.getId();
            ProjectMembershipRequestKey id1 = otherDO.getId();
            // The key is audited under the type found by name, and its value is recorded as its
            // GUID string. A null key on either side is recorded as null.
            propertyType = AuditingPropertyType.lookup("ProjectMembershipRequestKey");
            oldValue = id == null ? null : ((SfKey) id).getGuid();
            newValue = id1 == null ? null : ((SfKey) id1).getGuid();

            if (!changeAdded) {
                changes.add(new AuditChange("id", propertyType, oldValue, newValue));
            }
        }
        if (!this.compareType(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            // String fields are recorded as their raw values, with null kept as null.
            propertyType = AuditingPropertyType.STRING;
            oldValue = this.getType();
            newValue = otherDO.getType();

            if (!changeAdded) {
                changes.add(new AuditChange("type", propertyType, oldValue, newValue));
            }
        }
        if (!this.compareStatus(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            propertyType = AuditingPropertyType.STRING;
            oldValue = this.getStatus();
            newValue = otherDO.getStatus();

            if (!changeAdded) {
                changes.add(new AuditChange("status", propertyType, oldValue, newValue));
            }
        }
        if (!this.compareRequestComment(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            propertyType = AuditingPropertyType.STRING;
            oldValue = this.getRequestComment();
            newValue = otherDO.getRequestComment();

            if (!changeAdded) {
                changes.add(new AuditChange("requestComment", propertyType, oldValue, newValue));
            }
        }
        if (!this.compareResponseComment(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            propertyType = AuditingPropertyType.STRING;
            oldValue = this.getResponseComment();
            newValue = otherDO.getResponseComment();

            if (!changeAdded) {
                changes.add(new AuditChange("responseComment", propertyType, oldValue, newValue));
            }
        }
        if (!this.compareCreatedBy(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            propertyType = AuditingPropertyType.STRING;
            oldValue = this.getCreatedBy();
            newValue = otherDO.getCreatedBy();

            if (!changeAdded) {
                changes.add(new AuditChange("createdBy", propertyType, oldValue, newValue));
            }
        }
        return changes;
    }
}
