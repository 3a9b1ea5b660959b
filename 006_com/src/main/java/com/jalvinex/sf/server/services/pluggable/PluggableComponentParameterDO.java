/*
 * Holds the stored settings of one parameter of a pluggable component: its key, texts, default
 * value, display and value types, length limit, editability, parameter type, selectable option
 * values and owning plug id. Plain getters and setters keep the state. A private compare helper
 * per field, each built on DOUtil.compare, is shared by equals and auditableChanges, so both judge
 * a field changed the same way. auditableChanges extends the superclass list with one AuditChange
 * per differing audited field, and clone, toString and key are built from the same fields.
 */
package com.jalvinex.sf.server.services.pluggable;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.server.services.auditing.AuditChange;
import com.jalvinex.sf.server.services.auditing.AuditingPropertyType;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.services.core.EntityDO;
import com.jalvinex.sf.server.types.ObjectKey;
import com.jalvinex.sf.server.types.ObjectType;
import com.jalvinex.sf.server.types.PluggableComponentParameterKey;
import com.jalvinex.sf.server.types.PluggableComponentParameterType;
import com.jalvinex.sf.server.types.SfKey;

import java.io.Serializable;
import java.util.Collection;

/**
 * Business object for a pluggable component parameter.
 * 
 */
public class PluggableComponentParameterDO extends EntityDO implements Cloneable, Serializable {
    /**
     * Overrides EntityDO clone()
     * 
     * @return clone.
     */
    public Object clone() throws CloneNotSupportedException {
       // Copies each field through its setter after the superclass clone. The copy is shallow: the
       // key object and the options array are the same references as in this object. Because
       // options are read through getOptions, a null options array here becomes a new empty array
       // on the clone.
       PluggableComponentParameterDO cloneObj = (PluggableComponentParameterDO) super.clone();
        ObjectKey id = this.getId();
        cloneObj.setId(id);

        String title = this.getTitle();
        cloneObj.setTitle(title);

        String name = this.getName();
        cloneObj.setName(name);

        String description = this.getDescription();
        cloneObj.setDescription(description);

        String defaultValue = this.getDefaultValue();
        cloneObj.setDefaultValue(defaultValue);

        String displayType = this.getDisplayType();
        cloneObj.setDisplayType(displayType);

        String valueType = this.getValueType();
        cloneObj.setValueType(valueType);

        int maxLength = this.getMaxLength();
        cloneObj.setMaxLength(maxLength);

        boolean editable = this.getEditable();
        cloneObj.setEditable(editable);

        String paramType = this.getParamType();
        cloneObj.setParamType(paramType);

        PluggableComponentParameterValueDO[] options = this.getOptions();
        cloneObj.setOptions(options);

        String plugId =  this.getPlugId();
        cloneObj.setPlugId(plugId);

        return cloneObj;
    }

    /**
     * Entity key; key() reads its GUID, so it must be set before key() is called.
     */
    private ObjectKey id;

    private String title;

    private String name;

    private String description;

    private String defaultValue;

    private String displayType;

    private String valueType;

    /**
     * Stays 0 until set; auditing records it as decimal text.
     */
    private int maxLength;

    /**
     * False until set.
     */
    private boolean editable;

    private String paramType;

    /**
     * May stay null; getOptions then returns an empty array instead, so callers of the getter
     * never see null.
     */
    private PluggableComponentParameterValueDO[] options;

    private String plugId;

    /**
     * Returns the id of the contained entity.
     */
    public ObjectKey getId() {
        return this.id;
    }

    /**
     * Sets the id of the contained entity.
     */
    public void setId(ObjectKey id) {
        // Replacing the id also changes what key() returns and what compareId sees in equals and
        // auditing.
        this.id = id;
    }

    private boolean compareId(PluggableComponentParameterDO otherDO) {
        // Each compare helper returns true when DOUtil.compare reports the two values as matching.
        // Both equals and auditableChanges rely on these helpers, so changing one changes both.
        return DOUtil.compare(getId(), otherDO.getId());
    }

    /**
     * Returns the title of the contained entity.
     */
    public String getTitle() {
        return this.title;
    }

    /**
     * Sets the title of the contained entity.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    private boolean compareTitle(PluggableComponentParameterDO otherDO) {
        return DOUtil.compare(getTitle(), otherDO.getTitle());
    }

    /**
     * Returns the name of the contained entity.
     */
    public String getName() {
        return this.name;
    }

    /**
     * Sets the name of the contained entity.
     */
    public void setName(String name) {
        this.name = name;
    }

    private boolean compareName(PluggableComponentParameterDO otherDO) {
        return DOUtil.compare(getName(), otherDO.getName());
    }

    /**
     * Returns the description of the contained entity.
     */
    public String getDescription() {
        return this.description;
    }

    /**
     * Sets the description of the contained entity.
     */
    public void setDescription(String description) {
        this.description = description;
    }

    private boolean compareDescription(PluggableComponentParameterDO otherDO) {
        return DOUtil.compare(getDescription(), otherDO.getDescription());
    }

    /**
     * Returns the default value of the contained entity.
     */
    public String getDefaultValue() {
        return this.defaultValue;
    }

    /**
     * Sets the default value of the contained entity.
     */
    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    private boolean compareDefaultValue(PluggableComponentParameterDO otherDO) {
        return DOUtil.compare(getDefaultValue(), otherDO.getDefaultValue());
    }

    /**
     * Returns the display type of the contained entity.
     */
    public String getDisplayType() {
        return this.displayType;
    }

    /**
     * Sets the display type of the contained entity.
     */
    public void setDisplayType(String displayType) {
        this.displayType = displayType;
    }

    private boolean compareDisplayType(PluggableComponentParameterDO otherDO) {
        return DOUtil.compare(getDisplayType(), otherDO.getDisplayType());
    }

    /**
     * Returns the value type of the contained entity.
     */
    public String getValueType() {
        return this.valueType;
    }

    /**
     * Sets the value type of the contained entity.
     */
    public void setValueType(String valueType) {
        this.valueType = valueType;
    }

    private boolean compareValueType(PluggableComponentParameterDO otherDO) {
        return DOUtil.compare(getValueType(), otherDO.getValueType());
    }

    /**
     * Returns the max length of the contained entity.
     */
    public int getMaxLength() {
        return this.maxLength;
    }

    /**
     * Sets the max length of the contained entity.
     */
    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    private boolean compareMaxLength(PluggableComponentParameterDO otherDO) {
        return DOUtil.compare(getMaxLength(), otherDO.getMaxLength());
    }

    /**
     * Returns the editable of the contained entity.
     */
    public boolean getEditable() {
        return this.editable;
    }

    /**
     * Sets the editable of the contained entity.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    private boolean compareEditable(PluggableComponentParameterDO otherDO) {
        return DOUtil.compare(getEditable(), otherDO.getEditable());
    }

    /**
     * Returns the param type of the contained entity.
     */
    public String getParamType() {
        return this.paramType;
    }

    /**
     * Sets the param type of the contained entity.
     */
    public void setParamType(String paramType) {
        this.paramType = paramType;
    }

    private boolean compareParamType(PluggableComponentParameterDO otherDO) {
        return DOUtil.compare(getParamType(), otherDO.getParamType());
    }

    /**
     * Returns the options of the contained entity.
     */
    public PluggableComponentParameterValueDO[] getOptions() {
        // Returns a new zero-length array when nothing is set, so each such call yields a fresh
        // object. Once set, the stored array itself is returned, and changes made to it reach this
        // object.
        if (options == null) {
            return new PluggableComponentParameterValueDO[0];
        } else
            return this.options;
    }

    /**
     * Sets the options of the contained entity.
     */
    public void setOptions(PluggableComponentParameterValueDO[] options) {
        // Stores the given array itself, so later changes the caller makes to it show through
        // getOptions, equals and toString.
        this.options = options;
    }

    private boolean compareOptions(PluggableComponentParameterDO otherDO) {
        // Both sides are read through getOptions, so a null array is compared as an empty one.
        return DOUtil.compare(getOptions(), otherDO.getOptions());
    }

    /**
     * Returns the plugId of the contained entity.
     */
    public String getPlugId() {
        return this.plugId;
    }

    /**
     * Sets the plugId of the contained entity.
     */
    public void setPlugId(String plugId) {
        this.plugId = plugId;
    }

    private boolean comparePlugId(PluggableComponentParameterDO otherDO) {
        return DOUtil.compare(getPlugId(), otherDO.getPlugId());
    }

    /**
     * @see java.lang.Object#equals(java.lang.Object)
     */
    public boolean equals(Object object) {

        // Null, or any other runtime class including a subclass, is unequal. After that the base
        // class must match, then each field in turn, stopping at the first difference.
        if (object == null)
            return false;
        if (this.getClass() != object.getClass())
            return false;
        // The class check above guarantees this cast succeeds.
        PluggableComponentParameterDO otherDO = (PluggableComponentParameterDO) object;

        // Compare base class.
        if (!super.equals(otherDO))
            return false;

        // Compare fields.
        if (compareId(otherDO) == false)
            return false;
        if (compareTitle(otherDO) == false)
            return false;
        if (compareName(otherDO) == false)
            return false;
        if (compareDescription(otherDO) == false)
            return false;
        if (compareDefaultValue(otherDO) == false)
            return false;
        if (compareDisplayType(otherDO) == false)
            return false;
        if (compareValueType(otherDO) == false)
            return false;
        if (compareMaxLength(otherDO) == false)
            return false;
        if (compareEditable(otherDO) == false)
            return false;
        if (compareParamType(otherDO) == false)
            return false;
        if (compareOptions(otherDO) == false)
            return false;
        if (comparePlugId(otherDO) == false)
            return false;

        return true;

    }

    /**
     * @see java.lang.Object#hashCode()
     */
    public int hashCode() {
        // Reads none of this class's own fields, so changing for example the title does not change
        // the value computed here directly.
        return super.hashCode();
    }

    /**
     * @see java.lang.Object#toString()
     */
    public String toString() {
        // Builds a bracketed listing of every field, followed by the superclass text.
        StringBuffer buffer = new StringBuffer("[PluggableComponentParameterDO ");

        buffer.append("id = " + id + ", ");
        buffer.append("title = " + title + ", ");
        buffer.append("name = " + name + ", ");
        buffer.append("description = " + description + ", ");
        buffer.append("defaultValue = " + defaultValue + ", ");
        buffer.append("displayType = " + displayType + ", ");
        buffer.append("valueType = " + valueType + ", ");
        buffer.append("maxLength = " + maxLength + ", ");
        buffer.append("editable = " + editable + ", ");
        buffer.append("paramType = " + paramType + ", ");
        // Options print between brackets. For two options a and b the text is "options = Array: [a
        // ,b] ], ", and for null or empty options it is "options = Array: [ ], ".
        buffer.append("options = Array: [");
        if (options != null) {
            for (int i = 0; i < options.length; i++) {
                buffer.append(options[i]);
                if (i != options.length - 1)
                    buffer.append(" ,");
                else
                    buffer.append("]");
            }
        }
        buffer.append(" ], ");
        buffer.append("plugId = " + plugId + ", ");

        // The superclass text goes last, inside the final closing bracket.
        buffer.append(super.toString() + "]");

        return buffer.toString();
    }

    /**
     * Returns modified fields with their old and new values.
     * 
     * @param object
     *            business object
     * @return modified fields of this entity.
     */
    public Collection auditableChanges(EntityDO object) {
        // Casts the argument, so passing another EntityDO type throws ClassCastException. Values
        // read from this object are recorded as old and values from the argument as new, appended
        // to whatever the superclass already reported.
        PluggableComponentParameterDO otherDO = (PluggableComponentParameterDO) object;
        Collection changes = super.auditableChanges(otherDO);
        // Compare fields.
        if (compareId(otherDO) == false) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            // Add change.
            ObjectKey id = this.getId();
            ObjectKey otherId = otherDO.getId();
            // Keys are audited by GUID, read by casting to SfKey, under the property type looked
            // up as "ObjectKey"; a null key is recorded as null.
            propertyType = AuditingPropertyType.lookup("ObjectKey");
            oldValue = (id == null ? null : ((SfKey) id).getGuid());
            newValue = (otherId == null ? null : ((SfKey) otherId).getGuid());
            if (changeAdded == false) {
                changes.add(new AuditChange("id", propertyType, oldValue, newValue));
            }
        }
        if (compareTitle(otherDO) == false) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            // Add change.
            propertyType = AuditingPropertyType.STRING;
            oldValue = this.getTitle();
            newValue = otherDO.getTitle();
            if (changeAdded == false) {
                changes.add(new AuditChange("title", propertyType, oldValue, newValue));
            }
        }
        if (compareName(otherDO) == false) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            // Add change.
            propertyType = AuditingPropertyType.STRING;
            oldValue = this.getName();
            newValue = otherDO.getName();
            if (changeAdded == false) {
                changes.add(new AuditChange("name", propertyType, oldValue, newValue));
            }
        }
        if (compareDescription(otherDO) == false) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            // Add change.
            propertyType = AuditingPropertyType.STRING;
            oldValue = this.getDescription();
            newValue = otherDO.getDescription();
            if (changeAdded == false) {
                changes.add(new AuditChange("description", propertyType, oldValue, newValue));
            }
        }
        if (compareDefaultValue(otherDO) == false) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            // Add change.
            propertyType = AuditingPropertyType.STRING;
            oldValue = this.getDefaultValue();
            newValue = otherDO.getDefaultValue();
            if (changeAdded == false) {
                changes.add(new AuditChange("defaultValue", propertyType, oldValue, newValue));
            }
        }
        if (compareDisplayType(otherDO) == false) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            // Add change.
            propertyType = AuditingPropertyType.STRING;
            oldValue = this.getDisplayType();
            newValue = otherDO.getDisplayType();
            if (changeAdded == false) {
                changes.add(new AuditChange("displayType", propertyType, oldValue, newValue));
            }
        }
        if (compareValueType(otherDO) == false) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            // Add change.
            propertyType = AuditingPropertyType.STRING;
            oldValue = this.getValueType();
            newValue = otherDO.getValueType();
            if (changeAdded == false) {
                changes.add(new AuditChange("valueType", propertyType, oldValue, newValue));
            }
        }
        if (compareMaxLength(otherDO) == false) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            // Add change.
            propertyType = AuditingPropertyType.INTEGER;
            // Numbers become decimal text; a change from 10 to 20 is recorded as "10" and "20".
            oldValue = Integer.toString(this.getMaxLength());
            newValue = Integer.toString(otherDO.getMaxLength());
            if (changeAdded == false) {
                changes.add(new AuditChange("maxLength", propertyType, oldValue, newValue));
            }
        }
        if (compareEditable(otherDO) == false) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            // Add change.
            propertyType = AuditingPropertyType.BOOLEAN;
            // Booleans become "true" or "false".
            oldValue = Boolean.toString(this.getEditable());
            newValue = Boolean.toString(otherDO.getEditable());
            if (changeAdded == false) {
                changes.add(new AuditChange("editable", propertyType, oldValue, newValue));
            }
        }
        if (compareParamType(otherDO) == false) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            // Add change.
            propertyType = AuditingPropertyType.STRING;
            oldValue = this.getParamType();
            newValue = otherDO.getParamType();
            if (changeAdded == false) {
                changes.add(new AuditChange("paramType", propertyType, oldValue, newValue));
            }
        }
        // No entry is made for options or plugId, although equals compares both.
        return changes;
    }

    /**
     * Returns the type of this object.
     */
    public ObjectType getType() {
        // Fixed for this class; it does not depend on any field.
        return PluggableComponentParameterType.getType();
    }

    /**
     * Sets the type of this object.
     */
    public void setType(ObjectType objectType) {
        // Stores nothing; it only checks that the given type's string matches this class's type
        // and throws SfSystemException otherwise. A null argument fails with NullPointerException
        // on the getTypeString call.
        if (!objectType.getTypeString().equals(PluggableComponentParameterType.getType().getTypeString()))
            throw new SfSystemException();
    }

    /**
     * Retrieves the key for this Entity.
     */
    public PluggableComponentParameterKey key() {
        // Built fresh from the current id's GUID on each call; with no id set this throws
        // NullPointerException.
        return new PluggableComponentParameterKey(this.getId().getGuid());
    }
}
