/*
 * Pairs a repository role ID with an array of path-and-permission strings on top of the entity it
 * extends. The array getter never returns null, substituting an empty array, and both clone and
 * the compare helper go through that getter. equals checks the superclass and then both
 * attributes, while auditableChanges adds only a role ID change to the changes the superclass
 * collected.
 */
package com.jalvinex.sf.server.services.scm;

import com.jalvinex.sf.server.services.auditing.AuditChange;
import com.jalvinex.sf.server.services.auditing.AuditingPropertyType;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.services.core.EntityDO;

import java.io.Serializable;
import java.util.Collection;

public class RolePathListDO extends EntityDO implements Cloneable, Serializable {
    
    /**
     * Data object's attributes.
     */
    private String repoRoleId;
    private String[] repoPathAndPerm;
    
    //---------- Cloneable impl -----------------
    public Object clone() throws CloneNotSupportedException {
        RolePathListDO cloneObj = (RolePathListDO)super.clone();
        cloneObj.setRepoRoleId(getRepoRoleId());
        // Through the getter, a null array becomes a new empty array in the copy, while a non-null
        // array is shared by reference with the original because the setter stores what it is
        // given.
        cloneObj.setRepoPathAndPerm(getRepoPathAndPerm());
        return cloneObj;
    }
    
    //---------- Java Bean methods ---------
    public String getRepoRoleId() {
        return this.repoRoleId;
    }
    public void setRepoRoleId(String repoRoleId) {
        this.repoRoleId = repoRoleId;
    }
    private boolean compareRepoRoleId(RolePathListDO otherDO) {
        if (DOUtil.compare(getRepoRoleId(), otherDO.getRepoRoleId())) {
            return true;
        } else {
            return false;
        }
    }
    
    public String[] getRepoPathAndPerm() {
        // A fresh zero-length array replaces null on every call, so callers can loop without a
        // null check and compareRepoPathAndPerm sees an empty array for a null field.
        if (this.repoPathAndPerm == null) {
            return new String[0];
        } else {
            return repoPathAndPerm;
        }
    }
    public void setRepoPathAndPerm(String[] repoPathAndPerm) {
        this.repoPathAndPerm = repoPathAndPerm;
    }
    private boolean compareRepoPathAndPerm(RolePathListDO otherDO) {
        if (DOUtil.compare(getRepoPathAndPerm(), otherDO.getRepoPathAndPerm())) {
            return true;
        } else {
            return false;
        }
    }
    
    //---------- equals, hashCode, toString -----------------
    /** Compares each attribute for uniqueness */
    public boolean equals(Object object) {
        if (object == null) { return false; }
        if ( this.getClass() != object.getClass()) { return false; }
        RolePathListDO otherDO = (RolePathListDO)object;
        if ( super.equals(otherDO) &&
                compareRepoRoleId(otherDO) &&
                compareRepoPathAndPerm(otherDO)) {
            return true;
        } else {
            return false;
        }
    }
    
    /** Returns default hashCode */
    public int hashCode() {
        return super.hashCode();
    }
    
    public String toString() {
        StringBuffer buffer = new StringBuffer("[RolePathListDO ");
        buffer.append("repoRoleId = " + repoRoleId + ", ");
        buffer.append("repoPathAndPerm = Array: [");
        // Reads the field directly, so a null array prints like an empty one: "Array: [ ], ". For
        // {"a","b"} the loop writes "a ,b]" and the next line adds " ], ", giving "Array: [a ,b]
        // ], ".
        if (repoPathAndPerm != null) {
            for (int i = 0; i < repoPathAndPerm.length; i++) {
                buffer.append(repoPathAndPerm[i]);
                if (i != repoPathAndPerm.length -1) {
                    buffer.append(" ,");
                } else {
                    buffer.append("]");
                }
            }
        }
        buffer.append(" ], ");
        buffer.append(super.toString() + "]");
        return buffer.toString();
    }
    
    public Collection auditableChanges(EntityDO object) {
        RolePathListDO otherDO = (RolePathListDO)object;
        // The cast throws ClassCastException if object is some other EntityDO type. Superclass
        // changes are collected first and this method adds to that same collection.
        Collection changes = super.auditableChanges(otherDO);
        
        // Only the role ID is audited; a changed repoPathAndPerm adds no entry. The old value is
        // this object's and the new value is the argument's.
        if (!compareRepoRoleId(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            
            propertyType = AuditingPropertyType.STRING;
            oldValue = getRepoRoleId();
            newValue = otherDO.getRepoRoleId();
            if (changeAdded == false) { changes.add(new AuditChange("repoRoleId", propertyType, oldValue, newValue)); }
        }
        return changes;
    }
    
    
}
