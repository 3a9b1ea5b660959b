/*
 * Holds one named string value linked to a parameter key, with its own value key as id, and
 * extends ItemDO with field-by-field equality, cloning, a text dump and audit diffs. Both equals
 * and auditableChanges first call the ItemDO version, then check id, paramId, name and value in
 * that order. Each check goes through a private compare helper, and every helper calls
 * DOUtil.compare. The object type is fixed: getType returns the parameter-value type, and setType
 * only checks a given type against it.
 */
package com.jalvinex.sf.server.services.pluggable;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.server.services.auditing.AuditChange;
import com.jalvinex.sf.server.services.auditing.AuditingPropertyType;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.services.core.EntityDO;
import com.jalvinex.sf.server.services.core.ItemDO;
import com.jalvinex.sf.server.types.ObjectType;
import com.jalvinex.sf.server.types.PluggableComponentParameterKey;
import com.jalvinex.sf.server.types.PluggableComponentParameterValueKey;
import com.jalvinex.sf.server.types.PluggableComponentParameterValueType;
import com.jalvinex.sf.server.types.SfKey;

import java.io.Serializable;
import java.util.Collection;

public class PluggableComponentParameterValueDO extends ItemDO implements Cloneable, Serializable {
    private PluggableComponentParameterValueKey id;
    private PluggableComponentParameterKey paramId;
    private String name;
    private String value;

    public PluggableComponentParameterValueDO() {
    }

    /**
     * super.clone() builds the copy, and the four setters then assign the same references again.
     * The keys and strings are therefore shared between the original and the clone, not
     * duplicated.
     */
    public Object clone() throws CloneNotSupportedException {
        PluggableComponentParameterValueDO cloneObj = (PluggableComponentParameterValueDO) super.clone();
        cloneObj.setId(getId());
        cloneObj.setParamId(getParamId());
        cloneObj.setName(getName());
        cloneObj.setValue(getValue());
        return cloneObj;
    }

    public PluggableComponentParameterValueKey getId() {
        return id;
    }

    public void setId(PluggableComponentParameterValueKey id) {
        this.id = id;
    }

    /**
     * Test equality of member: id
     */
    private boolean compareId(PluggableComponentParameterValueDO otherDO) {
        return DOUtil.compare(getId(), otherDO.getId());
    }
    public PluggableComponentParameterKey getParamId() {
        return paramId;
    }

    public void setParamId(PluggableComponentParameterKey paramId) {
        this.paramId = paramId;
    }

    /**
     * Test equality of member: paramId
     */
    private boolean compareParamId(PluggableComponentParameterValueDO otherDO) {
        return DOUtil.compare(getParamId(), otherDO.getParamId());
    }
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Test equality of member: name
     */
    private boolean compareName(PluggableComponentParameterValueDO otherDO) {
        return DOUtil.compare(getName(), otherDO.getName());
    }
    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Test equality of member: value
     */
    private boolean compareValue(PluggableComponentParameterValueDO otherDO) {
        return DOUtil.compare(getValue(), otherDO.getValue());
    }

    /**
     * Simple equality: compare all members if all neccessary conditions are met (same class & ...).
     */
    public boolean equals(Object object) {
        if(object == null)
            return false;
        // The exact class must match, so an instance of a subclass is never equal to an instance
        // of this class, even with identical fields.
        if(getClass() != object.getClass()){
            return false;
        }
        PluggableComponentParameterValueDO otherDO = (PluggableComponentParameterValueDO) object;

        // The superclass check runs first, so a difference in ItemDO state short-circuits before
        // any field of this class is compared.
        if(!super.equals(otherDO))
            return false;
        if (!compareId(otherDO))
            return false;
        if (!compareParamId(otherDO))
            return false;
        if (!compareName(otherDO))
            return false;
        if (!compareValue(otherDO))
            return false;

        return true;
    }

    /**
     * Returns the hash code for this DO.
     * @see java.lang.Object#hashCode()
     */
    public int hashCode() {
        // The hash uses only superclass state, so changing id, paramId, name or value leaves the
        // hash code unchanged.
        return super.hashCode();
    }

    /**
     * Returns a string representation of this DO.
     * @see java.lang.Object#toString()
     */
    public String toString() {
        StringBuffer buffer = new StringBuffer("[PluggableComponentParameterValueDO ");
        buffer.append("id = " + this.id +", ");
        buffer.append("paramId = " + this.paramId +", ");
        buffer.append("name = " + this.name +", ");
        buffer.append("value = " + this.value +", ");
        // The superclass text is appended last, inside the closing bracket, after the four fields
        // of this class.
        buffer.append(super.toString()+"]");
        return buffer.toString();
    }

    /**
     * Return a collection of AuditChanges objects that represents the changes that would occur if this object
     * changed to the input object
     * @param object
     * @return collection of AuditChange objects
     */
    public Collection auditableChanges(EntityDO object) {
        // The cast throws ClassCastException if the argument is any other EntityDO type, so
        // callers must pass the same kind of object.
        PluggableComponentParameterValueDO otherDO = (PluggableComponentParameterValueDO) object;
        // The changes from ItemDO come first, and entries for this class's fields are appended to
        // the same collection in the order id, paramId, name, value.
        Collection changes = super.auditableChanges(otherDO);

        if (!compareId(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            PluggableComponentParameterValueKey id = getId();
            PluggableComponentParameterValueKey otherId = otherDO.getId();

            propertyType = AuditingPropertyType.lookup("PluggableComponentParameterValueKey");
            // Keys are recorded by their guid, and a missing key becomes a null old or new value.
            // A non-null key that is not an SfKey would make this cast throw ClassCastException.
            oldValue = id == null ? null : ((SfKey) id).getGuid();
            newValue = otherId == null ? null : ((SfKey) otherId).getGuid();


            if (!changeAdded) {
                changes.add(new AuditChange("id", propertyType, oldValue, newValue));
            }
        }
        if (!compareParamId(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            PluggableComponentParameterKey paramId = getParamId();
            PluggableComponentParameterKey otherParamId = otherDO.getParamId();

            // The property type is looked up by key-type name, the same way as for id; only the
            // field label "paramId" differs.
            propertyType = AuditingPropertyType.lookup("PluggableComponentParameterKey");
            oldValue = paramId == null ? null : ((SfKey) paramId).getGuid();
            newValue = otherParamId == null ? null : ((SfKey) otherParamId).getGuid();


            if (!changeAdded) {
                changes.add(new AuditChange("paramId", propertyType, oldValue, newValue));
            }
        }
        if (!compareName(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            // String fields are recorded as they are. For example, a name changing from "a" to "b"
            // yields AuditChange("name", STRING, "a", "b").
            propertyType = AuditingPropertyType.STRING;
            oldValue = getName();
            newValue = otherDO.getName();


            if (!changeAdded) {
                changes.add(new AuditChange("name", propertyType, oldValue, newValue));
            }
        }
        if (!compareValue(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            propertyType = AuditingPropertyType.STRING;
            oldValue = getValue();
            newValue = otherDO.getValue();


            if (!changeAdded) {
                changes.add(new AuditChange("value", propertyType, oldValue, newValue));
            }
        }
        // If no field differs, only the superclass changes are returned.
        return changes;
    }

    /**
     * Get the type of the object.  The type used to create object must match its initial type.
     * @return type
     */
    public ObjectType getType() {
        // The type does not depend on instance state; every instance reports the same
        // parameter-value type.
        return PluggableComponentParameterValueType.getType();
    }
    /**
     * Sets the type of the object.  The type used to create objectkey must match its initial object type.  If type differs from
     * current type, will throw a runtime exception.
     * @param objectType
     */
    public void setType(ObjectType objectType) {
        // Only the type strings are compared. A matching type is accepted but not stored, and a
        // null argument throws NullPointerException here.
        if (!objectType.getTypeString().equals(PluggableComponentParameterValueType.getType().getTypeString())) {
            throw new SfSystemException();
        }
    }
    public PluggableComponentParameterValueKey key() {
        // Builds a fresh key from the guid of id on each call, so id must be set first or
        // getId().getGuid() throws NullPointerException.
        return new PluggableComponentParameterValueKey(this.getId().getGuid());
    }
}
