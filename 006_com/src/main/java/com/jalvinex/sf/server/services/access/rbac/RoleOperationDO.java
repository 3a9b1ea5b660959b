/*
 * Holds one operation granted to a role: a role key, an operation name and category, an object
 * type key, and a resource name and value pair, on top of the identity and state kept by ObjectDO.
 * Each field has a private compare helper built on DOUtil.compare, and both equals and
 * auditableChanges run through those helpers, so a new field needs its helper added to both. clone
 * copies the fields through the setters, and toString prints them before the superclass text. The
 * type methods pin the object to the role type.
 */
package com.jalvinex.sf.server.services.access.rbac;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.server.services.auditing.AuditChange;
import com.jalvinex.sf.server.services.auditing.AuditingPropertyType;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.services.core.EntityDO;
import com.jalvinex.sf.server.services.core.ObjectDO;
import com.jalvinex.sf.server.types.ObjectType;
import com.jalvinex.sf.server.types.ObjectTypeKey;
import com.jalvinex.sf.server.types.RoleKey;
import com.jalvinex.sf.server.types.RoleType;

import java.io.Serializable;
import java.util.Collection;

/**
 * Data object for an operation granted to a role.
 */
public class RoleOperationDO extends ObjectDO implements Cloneable, Serializable {
    /* Member variables for strongly typed fields */
    private RoleKey roleId;

    private String operationName;

    private String operationCategory;

    /**
     * Compared in equals but left out of auditableChanges, so a change to this field alone
     * produces no audit entry.
     */
    private ObjectTypeKey objectTypeId;

    private String resourceName;

    private String resourceValue;

    /**
     * Create a copy of this object
     *
     * @see java.lang.Object#clone()
     */
    public Object clone() throws CloneNotSupportedException {
        // The setter calls that follow assign this object's own references, so the clone shares
        // its RoleKey and ObjectTypeKey instances with the original; the strings are immutable, so
        // sharing them changes nothing.
        RoleOperationDO cloneObj = (RoleOperationDO) super.clone();
        cloneObj.setRoleId(getRoleId());
        cloneObj.setOperationName(getOperationName());
        cloneObj.setOperationCategory(getOperationCategory());
        cloneObj.setObjectTypeId(getObjectTypeId());
        cloneObj.setResourceName(getResourceName());
        cloneObj.setResourceValue(getResourceValue());
        return cloneObj;
    }

    // Accessor methods for strongly typed fields

    public RoleKey getRoleId() {
        return roleId;
    }

    public void setRoleId(RoleKey roleId) {
        this.roleId = roleId;
    }

    /**
     * Each field is compared through DOUtil.compare, and both equals and auditableChanges call
     * these helpers, so a field counts as unchanged in the same cases in both.
     */
    private boolean compareRoleId(RoleOperationDO otherDO) {
        return DOUtil.compare(getRoleId(), otherDO.getRoleId());
    }

    public String getOperationName() {
        return operationName;
    }

    public void setOperationName(String operationName) {
        this.operationName = operationName;
    }

    private boolean compareOperationName(RoleOperationDO otherDO) {
        return DOUtil.compare(getOperationName(), otherDO.getOperationName());
    }

    public String getOperationCategory() {
        return operationCategory;
    }

    public void setOperationCategory(String operationCategory) {
        this.operationCategory = operationCategory;
    }

    private boolean compareOperationCategory(RoleOperationDO otherDO) {
        return DOUtil.compare(getOperationCategory(), otherDO.getOperationCategory());
    }

    public ObjectTypeKey getObjectTypeId() {
        return objectTypeId;
    }

    public void setObjectTypeId(ObjectTypeKey objectTypeId) {
        this.objectTypeId = objectTypeId;
    }

    private boolean compareObjectTypeId(RoleOperationDO otherDO) {
        return DOUtil.compare(getObjectTypeId(), otherDO.getObjectTypeId());
    }

    public String getResourceName() {
        return resourceName;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    private boolean compareResourceName(RoleOperationDO otherDO) {
        return DOUtil.compare(getResourceName(), otherDO.getResourceName());
    }

    public String getResourceValue() {
        return resourceValue;
    }

    public void setResourceValue(String resourceValue) {
        this.resourceValue = resourceValue;
    }

    private boolean compareResourceValue(RoleOperationDO otherDO) {
        return DOUtil.compare(getResourceValue(), otherDO.getResourceValue());
    }

    /**
     * Compares two objects for equality.
     *
     * @see java.lang.Object#equals(Object)
     */
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        // This is an exact class match rather than instanceof, so a subclass instance never equals
        // a RoleOperationDO and the cast below cannot fail.
        if (getClass() != object.getClass()) {
            return false;
        } else {
            RoleOperationDO otherDO = (RoleOperationDO) object;
            // Inherited state must match first, then all six fields; the && chain stops at the
            // first mismatch.
            if (super.equals(otherDO) && compareRoleId(otherDO) && compareOperationName(otherDO) && compareOperationCategory(otherDO) 
				&& compareObjectTypeId(otherDO) && compareResourceName(otherDO) && compareResourceValue(otherDO)) {
				return true;
            }
        }
        return false;
    }

    /**
     * Computes the hash code.
     *
     * @see java.lang.Object#hashCode()
     */
    public int hashCode() {
        // Only inherited state feeds the hash, and the six fields here take no part, so objects
        // that differ only in them share a hash.
        return super.hashCode();
    }

    /**
     * @see java.lang.Object#toString()
     */
    public String toString() {
        // Fields are joined by string concatenation, so a null field shows as null; the superclass
        // text closes the bracket.
        StringBuffer buffer = new StringBuffer("[RoleOperationDO ");
        buffer.append("roleId = " + roleId + ", ");
        buffer.append("operationName = " + operationName + ", ");
        buffer.append("operationCategory = " + operationCategory + ", ");
        buffer.append("objectTypeId = " + objectTypeId + ", ");
        buffer.append("resourceName = " + resourceName + ", ");
        buffer.append("resourceValue = " + resourceValue + ", ");
        buffer.append(super.toString() + "]");
        return buffer.toString();
    }

    /**
     * Collects the audited field changes between this object and the given one.
     */
    public Collection auditableChanges(EntityDO object) {
        // The argument must be a RoleOperationDO or this cast throws ClassCastException; this
        // object's values are recorded as old and the argument's as new.
        RoleOperationDO otherDO = (RoleOperationDO) object;
        // Changes found by the superclass come first, and each differing field below is appended
        // to that same collection, which is then returned.
        Collection changes = super.auditableChanges(otherDO);

        // comparing roleId
        if (!compareRoleId(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            RoleKey roleId = getRoleId();
            RoleKey otherRoleId = otherDO.getRoleId();
            // Keys are audited by their GUID string under the property type looked up as RoleKey,
            // and a null key on either side is recorded as a null value. For example, a role
            // moving from key A to key B yields an AuditChange for roleId with A's GUID as old and
            // B's GUID as new.
            propertyType = AuditingPropertyType.lookup("RoleKey");
            oldValue = (roleId == null) ? null : roleId.getGuid();
            newValue = (otherRoleId == null) ? null : otherRoleId.getGuid();

            if (!changeAdded) {
                changes.add(new AuditChange("roleId", propertyType, oldValue, newValue));
            }
        }

        // comparing operationName
        if (!compareOperationName(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            // Strings are recorded as they stand; for example, read against write gives an
            // AuditChange for operationName with type STRING, old value read and new value write.
            propertyType = AuditingPropertyType.STRING;
            oldValue = getOperationName();
            newValue = otherDO.getOperationName();

            if (!changeAdded) {
                changes.add(new AuditChange("operationName", propertyType, oldValue, newValue));
            }
        }

        // comparing operationCategory
        if (!compareOperationCategory(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            propertyType = AuditingPropertyType.STRING;
            oldValue = getOperationCategory();
            newValue = otherDO.getOperationCategory();

            if (!changeAdded) {
                changes.add(new AuditChange("operationCategory", propertyType, oldValue, newValue));
            }
        }

        // comparing objectTypeId
        // Excluded from auditing!

        // comparing resourceName
        if (!compareResourceName(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            propertyType = AuditingPropertyType.STRING;
            oldValue = getResourceName();
            newValue = otherDO.getResourceName();

            if (!changeAdded) {
                changes.add(new AuditChange("resourceName", propertyType, oldValue, newValue));
            }
        }

        // comparing resourceValue
        if (!compareResourceValue(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            propertyType = AuditingPropertyType.STRING;
            oldValue = getResourceValue();
            newValue = otherDO.getResourceValue();

            if (!changeAdded) {
                changes.add(new AuditChange("resourceValue", propertyType, oldValue, newValue));
            }
        }

        return changes;
    }

    /**
     * @see com.jalvinex.sf.server.services.core.ObjectDO#getType()
     */
    public ObjectType getType() {
        // Reports the role type whatever the field values are.
        return RoleType.getType();
    }

    /**
     * Only the role type is accepted; any other type is rejected.
     */
    public void setType(ObjectType objectType) {
        // Only validates, comparing types by their type strings: nothing is stored, a mismatch
        // throws SfSystemException, and a null objectType fails with NullPointerException before
        // the comparison.
        if (!objectType.getTypeString().equals(RoleType.getType().getTypeString())) {
            throw new SfSystemException();
        }
    }
    
    public RoleKey key() {
        // Builds a new RoleKey on each call from this object's own id GUID, not from the roleId
        // field.
        return new RoleKey(getId().getGuid());
    }

}
