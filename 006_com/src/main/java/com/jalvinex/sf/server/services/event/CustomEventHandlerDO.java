/*
 * Holds one custom event handler's editable state (name, customization name, description, enabled
 * flag and priority) on top of the identity and common data kept by ObjectDO. Each field has a
 * private compare helper built on DOUtil.compare. equals chains these helpers after super.equals,
 * and auditableChanges reuses them to turn each differing field into an AuditChange. getType
 * always returns CustomEventHandlerType's type and setType only checks against it, while key()
 * wraps the inherited id's guid in a CustomEventHandlerKey.
 */
package com.jalvinex.sf.server.services.event;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.server.services.auditing.AuditChange;
import com.jalvinex.sf.server.services.auditing.AuditingPropertyType;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.services.core.EntityDO;
import com.jalvinex.sf.server.services.core.ObjectDO;
import com.jalvinex.sf.server.types.CustomEventHandlerKey;
import com.jalvinex.sf.server.types.CustomEventHandlerType;
import com.jalvinex.sf.server.types.ObjectType;

import java.io.Serializable;
import java.util.Collection;

public class CustomEventHandlerDO extends ObjectDO implements Cloneable, Serializable {
    private java.lang.String name;
    private java.lang.String customizationName;
    private java.lang.String description;
    private boolean enabled;
    private int priority;

    /**
     * Copies the five handler fields onto the object returned by super.clone through the setters.
     * The strings are immutable, so sharing their references between original and clone does no
     * harm. Any field added to this class must also be copied here.
     */
    public Object clone() throws CloneNotSupportedException {
        CustomEventHandlerDO cloneObj = (CustomEventHandlerDO) super.clone();
        cloneObj.setName(getName());
        cloneObj.setCustomizationName(getCustomizationName());
        cloneObj.setDescription(getDescription());
        cloneObj.setEnabled(getEnabled());
        cloneObj.setPriority(getPriority());
        return cloneObj;
    }

    public java.lang.String getName() {
        return name;
    }

    public void setName(java.lang.String name) {
        this.name = name;
    }

    /**
     * Each compare helper feeds both equals and auditableChanges, so changing how one field is
     * compared changes equality and auditing together.
     */
    private boolean compareName(CustomEventHandlerDO otherDO) {
        return DOUtil.compare(getName(), otherDO.getName());
    }

    public java.lang.String getCustomizationName() {
        return customizationName;
    }

    public void setCustomizationName(java.lang.String customizationName) {
        this.customizationName = customizationName;
    }

    private boolean compareCustomizationName(CustomEventHandlerDO otherDO) {
        return DOUtil.compare(getCustomizationName(), otherDO.getCustomizationName());
    }

    public java.lang.String getDescription() {
        return description;
    }

    public void setDescription(java.lang.String description) {
        this.description = description;
    }

    private boolean compareDescription(CustomEventHandlerDO otherDO) {
        return DOUtil.compare(getDescription(), otherDO.getDescription());
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    private boolean compareEnabled(CustomEventHandlerDO otherDO) {
        return DOUtil.compare(getEnabled(), otherDO.getEnabled());
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    private boolean comparePriority(CustomEventHandlerDO otherDO) {
        return DOUtil.compare(getPriority(), otherDO.getPriority());
    }

    /**
     * Returns false for null or for any object whose runtime class differs, so a subclass instance
     * never equals a CustomEventHandlerDO. Otherwise the parent's check and then the five handler
     * fields must all match; they are evaluated left to right and stop at the first mismatch.
     */
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        if (getClass() != object.getClass()) {
            return false;
        }
        CustomEventHandlerDO otherDO = (CustomEventHandlerDO) object;
        if (super.equals(otherDO) &&
            compareName(otherDO) &&
            compareCustomizationName(otherDO) &&
            compareDescription(otherDO) &&
            compareEnabled(otherDO) &&
            comparePriority(otherDO)) {
            return true;
        }
        return false;
    }

    /**
     * Delegates to the parent only. Because equals demands super.equals first, objects equal here
     * also satisfy the parent's equality, so their hashes agree as long as the parent's own pair
     * is consistent.
     */
    public int hashCode() {
        return super.hashCode();
    }

    /**
     * Produces text such as [CustomEventHandlerDO name = a, customizationName = null, description
     * = d, enabled = true, priority = 3, followed by the parent's text and a closing bracket. Null
     * fields print as null.
     */
    public String toString() {
        StringBuffer buffer = new StringBuffer("[CustomEventHandlerDO ");
        buffer.append("name = " + name + ", ");
        buffer.append("customizationName = " + customizationName + ", ");
        buffer.append("description = " + description + ", ");
        buffer.append("enabled = " + enabled + ", ");
        buffer.append("priority = " + priority + ", ");
        buffer.append(super.toString() + "]");
        return buffer.toString();
    }

    /**
     * Extends the parent's collection with one AuditChange per handler field that differs, in the
     * order name, customizationName, description, enabled, priority. This object supplies the old
     * value and the argument supplies the new one. The argument must be a CustomEventHandlerDO or
     * the cast throws ClassCastException. Example: priority 5 here and 10 in the argument adds
     * AuditChange("priority", INTEGER, "5", "10").
     */
    public Collection auditableChanges(EntityDO object)
    {
        CustomEventHandlerDO otherDO = (CustomEventHandlerDO) object;
        Collection changes = super.auditableChanges(otherDO);

        if (!compareName(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;

            boolean changeAdded = false;

            propertyType = AuditingPropertyType.STRING;
            oldValue = this.getName();
            newValue = otherDO.getName();

            if (!changeAdded) {
                changes.add(new AuditChange("name", propertyType, oldValue, newValue));
            }
        }

        if (!compareCustomizationName(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;

            boolean changeAdded = false;

            propertyType = AuditingPropertyType.STRING;
            oldValue = this.getCustomizationName();
            newValue = otherDO.getCustomizationName();

            if (!changeAdded) {
                changes.add(new AuditChange("customizationName", propertyType, oldValue, newValue));
            }
        }

        if (!compareDescription(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;

            boolean changeAdded = false;

            propertyType = AuditingPropertyType.STRING;
            oldValue = this.getDescription();
            newValue = otherDO.getDescription();

            if (!changeAdded) {
                changes.add(new AuditChange("description", propertyType, oldValue, newValue));
            }
        }

        if (!compareEnabled(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;

            boolean changeAdded = false;

            // Booleans are recorded as text, so enabled going from true to false is logged with
            // old value "true" and new value "false".
            propertyType = AuditingPropertyType.BOOLEAN;
            oldValue = Boolean.toString(this.getEnabled());
            newValue = Boolean.toString(otherDO.getEnabled());

            if (!changeAdded) {
                changes.add(new AuditChange("enabled", propertyType, oldValue, newValue));
            }
        }

        if (!comparePriority(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;

            boolean changeAdded = false;

            propertyType = AuditingPropertyType.INTEGER;
            oldValue = Integer.toString(this.getPriority());
            newValue = Integer.toString(otherDO.getPriority());

            if (!changeAdded) {
                changes.add(new AuditChange("priority", propertyType, oldValue, newValue));
            }
        }

        return changes;
    }


    public ObjectType getType() {
        return CustomEventHandlerType.getType();
    }

    /**
     * Stores nothing because the type is fixed. It only rejects an ObjectType whose type string
     * differs from CustomEventHandlerType's, by throwing SfSystemException. A null argument fails
     * with NullPointerException.
     */
    public void setType(ObjectType objectType) {
        if (!objectType.getTypeString().equals(CustomEventHandlerType.getType().getTypeString())) {
            throw new SfSystemException();
        }
    }

    /**
     * Builds a new key from the inherited id's guid on each call. If getId() returns null, this
     * throws NullPointerException.
     */
    public CustomEventHandlerKey key() {
        return new CustomEventHandlerKey(getId().getGuid());
    }
}
