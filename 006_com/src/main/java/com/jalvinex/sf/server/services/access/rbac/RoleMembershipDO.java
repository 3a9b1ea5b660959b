/*
 * Holds one role membership as three string fields, a role id, a username and a project id, on top
 * of the identity and audit behaviour inherited from ObjectDO. clone, equals and auditableChanges
 * each handle the same three fields after delegating to the base class, so a new field has to be
 * added to all three. The object reports the role type, refuses any other type in setType, and
 * builds its RoleKey from the guid of the inherited id.
 */
package com.jalvinex.sf.server.services.access.rbac;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.server.services.auditing.AuditChange;
import com.jalvinex.sf.server.services.auditing.AuditingPropertyType;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.services.core.EntityDO;
import com.jalvinex.sf.server.services.core.ObjectDO;
import com.jalvinex.sf.server.types.ObjectType;
import com.jalvinex.sf.server.types.RoleKey;
import com.jalvinex.sf.server.types.RoleType;

import java.io.Serializable;
import java.util.Collection;

public class RoleMembershipDO extends ObjectDO implements Cloneable, Serializable {

    private String roleId;
    private String username;
    private String projectId;


    /**
     * The three fields are set again from this object after super.clone, so the copy carries these
     * values whatever the base class copies.
     */
    public Object clone() throws CloneNotSupportedException {
        RoleMembershipDO cloneObj = (RoleMembershipDO)super.clone();
        
        cloneObj.setRoleId(getRoleId());
        cloneObj.setUsername(getUsername());
        cloneObj.setProjectId(getProjectId());
        
        return cloneObj;
    }



    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    /**
     * equals and auditableChanges both use these DOUtil.compare helpers, so they agree on which
     * fields count as different.
     */
    private boolean compareRoleId(RoleMembershipDO otherDO) {
        return DOUtil.compare(this.getRoleId(), otherDO.getRoleId());
    }



    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    private boolean compareUsername(RoleMembershipDO otherDO) {
        return DOUtil.compare(this.getUsername(), otherDO.getUsername());
    }



    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    private boolean compareProjectId(RoleMembershipDO otherDO) {
        return DOUtil.compare(this.getProjectId(), otherDO.getProjectId());
    }



    /**
     * Requires exactly the same class, not a subclass, then matching base state and matching
     * values for all three strings.
     */
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        
        if (this.getClass() != object.getClass()) {
            return false;
        }
        
        RoleMembershipDO otherDO = (RoleMembershipDO)object;
        
        if (super.equals(otherDO)
            && this.compareRoleId(otherDO)
            && this.compareUsername(otherDO)
            && this.compareProjectId(otherDO)) {
            return true;
        }

        return false;
    }

    /**
     * Hashes on the base state only. Objects that are equal here have also passed super.equals, so
     * their hashes match as long as the base class keeps its own equals and hashCode in agreement.
     */
    public int hashCode() {
        return super.hashCode();
    }

    public String toString() {
        StringBuffer buffer = new StringBuffer("[RoleMembershipDO ");
        
        buffer.append("roleId = " + roleId + ", ");
        buffer.append("username = " + username + ", ");
        buffer.append("projectId = " + projectId + ", ");
        buffer.append(super.toString() + "]");
        return buffer.toString();
    }

    /**
     * Casts without a check, so any other EntityDO subtype causes a ClassCastException. The base
     * class's changes come first, then one STRING entry for each differing field, in the order
     * roleId, username, projectId. This object's value is the old one and the argument's is the
     * new one; for example, roleId "r1" against "r2" adds ("roleId", STRING, "r1", "r2").
     */
    public Collection auditableChanges(EntityDO object) {
        RoleMembershipDO otherDO = (RoleMembershipDO)object;
        Collection changes = super.auditableChanges(otherDO);
        
        if (!this.compareRoleId(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            
            propertyType = AuditingPropertyType.STRING;
            oldValue = this.getRoleId();
            newValue = otherDO.getRoleId();
            if (!changeAdded) {
                changes.add(new AuditChange("roleId", propertyType, oldValue, newValue));
            }
        }
        
        if (!this.compareUsername(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            
            propertyType = AuditingPropertyType.STRING;
            oldValue = this.getUsername();
            newValue = otherDO.getUsername();
            if (!changeAdded) {
                changes.add(new AuditChange("username", propertyType, oldValue, newValue));
            }
        }
        
        if (!this.compareProjectId(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            
            propertyType = AuditingPropertyType.STRING;
            oldValue = this.getProjectId();
            newValue = otherDO.getProjectId();
            if (!changeAdded) {
                changes.add(new AuditChange("projectId", propertyType, oldValue, newValue));
            }
        }
        

        return changes;
    }

    /**
     * Reports the role type, and setType below accepts only a type with the same type string.
     */
    public ObjectType getType() {
        return RoleType.getType();
    }

    public void setType(ObjectType objectType) {
        // Compares type strings rather than instances. A matching type is accepted and nothing is
        // stored, since the class has no type field, while a null argument fails on getTypeString.
        if (!objectType.getTypeString().equals(RoleType.getType().getTypeString())) {
            throw new SfSystemException();
        }
    }

    public RoleKey key() {
        // Uses the guid of the inherited id as the role key, so getId() must already be set before
        // this is called.
        return new RoleKey(getId().getGuid());
    }

}
