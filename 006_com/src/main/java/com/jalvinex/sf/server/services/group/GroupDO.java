/*
 * Holds a group's full name and description on top of the identity and version state inherited
 * from ObjectDO, and supports copying, comparing and audit diffing of those two fields. clone,
 * equals and auditableChanges each run the inherited logic first and then handle fullName and
 * description through the private compare helpers, which use DOUtil.compare. The object type is
 * fixed to the group type: getType always reports it, and setType only accepts a matching value.
 * key() turns the inherited id's guid into a GroupKey.
 */
package com.jalvinex.sf.server.services.group;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.server.services.auditing.AuditChange;
import com.jalvinex.sf.server.services.auditing.AuditingPropertyType;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.services.core.EntityDO;
import com.jalvinex.sf.server.services.core.ObjectDO;
import com.jalvinex.sf.server.types.GroupKey;
import com.jalvinex.sf.server.types.GroupType;
import com.jalvinex.sf.server.types.ObjectType;

import java.io.Serializable;
import java.util.Collection;

/**
 * GroupDO is an object container for storing data used in SourceForge.
 */
public class GroupDO extends ObjectDO implements Cloneable, Serializable {

    private java.lang.String fullName;
    private java.lang.String description;

    /**
     * The two strings are copied onto the clone after super.clone(); since String is immutable,
     * sharing the references between original and clone is harmless.
     */
    public Object clone() throws CloneNotSupportedException {
        GroupDO cloneObj = (GroupDO) super.clone();
        cloneObj.setFullName(this.getFullName());
        cloneObj.setDescription(this.getDescription());
        return cloneObj;
    }

    /**
     * Getter for property fullName.
     *
     * @return Value of property fullName.
     */
    public java.lang.String getFullName() {
        return this.fullName;
    }

    /**
     * Setter for property fullName.
     *
     * @param fullName New value of property fullName.
     */
    public void setFullName(java.lang.String fullName) {
        this.fullName = fullName;
    }

    /**
     * Comparison is delegated to DOUtil.compare, so any null handling follows that helper; equals
     * and auditableChanges both use this and compareDescription.
     */
    private boolean compareFullName(GroupDO otherDO) {
        return (DOUtil.compare(this.getFullName(), otherDO.getFullName()));
    }

    /**
     * Getter for property description.
     *
     * @return Value of property description.
     */
    public java.lang.String getDescription() {
        return this.description;
    }

    /**
     * Setter for property description.
     *
     * @param description New value of property description.
     */
    public void setDescription(java.lang.String description) {
        this.description = description;
    }

    private boolean compareDescription(GroupDO otherDO) {
        return (DOUtil.compare(this.getDescription(), otherDO.getDescription()));
    }

    /**
     * The exact class check means a subclass instance never equals a plain GroupDO, even with
     * identical fields.
     */
    public boolean equals(Object object) {
        if (object == null)
            return false;

        if (this.getClass() != object.getClass())
            return false;

        GroupDO otherDO = (GroupDO) object;
        if (super.equals(otherDO) &&

        compareFullName(otherDO) && compareDescription(otherDO)) {
            return true;
        }
        return false;
    }

    /**
     * Only inherited state feeds the hash, so changing fullName or description leaves the hash
     * code unchanged.
     */
    public int hashCode() {
        return super.hashCode();
    }

    public String toString() {

        StringBuffer buffer = new StringBuffer("[GroupDO ");
        buffer.append("fullName = " + this.fullName + ", ");
        buffer.append("description = " + this.description + ", ");
        buffer.append(super.toString() + "]");
        return buffer.toString();
    }

    /**
     * The argument is cast to GroupDO, so passing any other EntityDO type throws
     * ClassCastException. Inherited changes come first, then fullName, then description, each
     * added only when its compare helper reports a difference. The old value comes from this
     * object and the new value from the argument; for example, "Dev" versus "Developers" yields a
     * STRING change on fullName from "Dev" to "Developers".
     */
    public Collection auditableChanges(EntityDO object) {

        GroupDO otherDO = (GroupDO) object;
        Collection changes = super.auditableChanges(otherDO);

        if (!compareFullName(otherDO)) {
            AuditingPropertyType propertyType = null;

            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            propertyType = AuditingPropertyType.STRING;
            oldValue = getFullName();
            newValue = otherDO.getFullName();

            if (!changeAdded) {
                changes.add(new AuditChange("fullName", propertyType, oldValue, newValue));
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
        return changes;
    }

    public ObjectType getType() {
        return GroupType.getType();
    }

    /**
     * The type cannot actually change: a value whose type string differs from the group type's is
     * rejected with SfSystemException, and a matching value is simply ignored.
     */
    public void setType(ObjectType objectType) {
        if (!objectType.getTypeString().equals(GroupType.getType().getTypeString())) {
            throw new SfSystemException();
        }
    }

    /**
     * Each call builds a new key from the inherited id's guid, so getId() must be non-null first.
     */
    public GroupKey key() {
        return new GroupKey(getId().getGuid());
    }

}
