/*
 * Represents one row of a handler list result: the key, the five handler fields and an optional
 * search score, all set by CustomEventHandlerList.addRow. getColumnDataById reads them back using
 * the same ids 0 to 6 as the alias class, so the two switches must stay in step. equals compares
 * every field, including id and search score, after the parent's check.
 */
package com.jalvinex.sf.server.services.event;

import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.types.CustomEventHandlerKey;

import java.io.Serializable;

public class CustomEventHandlerRow extends CustomDataRow implements Cloneable, Serializable {
    private CustomEventHandlerKey id;
    private java.lang.String name;
    private java.lang.String customizationName;
    private java.lang.String description;
    private boolean enabled;
    private int priority;
    /**
     * Null unless column 6 was supplied to addRow. The DO has no matching field.
     */
    private java.lang.Float searchScore;

    /**
     * Copies nothing explicitly, so the clone's field values depend entirely on the parent's
     * clone.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public CustomEventHandlerKey getId() {
        return id;
    }

    public void setId(CustomEventHandlerKey id) {
        this.id = id;
    }

    private boolean compareId(CustomEventHandlerRow otherDO) {
        return DOUtil.compare(getId(), otherDO.getId());
    }

    public java.lang.String getName() {
        return name;
    }

    public void setName(java.lang.String name) {
        this.name = name;
    }

    private boolean compareName(CustomEventHandlerRow otherDO) {
        return DOUtil.compare(getName(), otherDO.getName());
    }

    public java.lang.String getCustomizationName() {
        return customizationName;
    }

    public void setCustomizationName(java.lang.String customizationName) {
        this.customizationName = customizationName;
    }

    private boolean compareCustomizationName(CustomEventHandlerRow otherDO) {
        return DOUtil.compare(getCustomizationName(), otherDO.getCustomizationName());
    }

    public java.lang.String getDescription() {
        return description;
    }

    public void setDescription(java.lang.String description) {
        this.description = description;
    }

    private boolean compareDescription(CustomEventHandlerRow otherDO) {
        return DOUtil.compare(getDescription(), otherDO.getDescription());
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    private boolean compareEnabled(CustomEventHandlerRow otherDO) {
        return DOUtil.compare(getEnabled(), otherDO.getEnabled());
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    private boolean comparePriority(CustomEventHandlerRow otherDO) {
        return DOUtil.compare(getPriority(), otherDO.getPriority());
    }

    public java.lang.Float getSearchScore() {
        return searchScore;
    }

    public void setSearchScore(java.lang.Float searchScore) {
        this.searchScore = searchScore;
    }

    private boolean compareSearchScore(CustomEventHandlerRow otherDO) {
        return DOUtil.compare(getSearchScore(), otherDO.getSearchScore());
    }

    /**
     * Returns values boxed as objects: enabled is autoboxed to a Boolean and priority is wrapped
     * in a new Integer, so column 5 for priority 3 yields Integer 3. Ids outside 0 to 6 throw
     * IllegalArgumentException, unlike addRow, which ignores them.
     */
    public Object getColumnDataById(int columnId) {
        switch (columnId) {
        case 0:
             return getId();
        case 1:
             return getName();
        case 2:
             return getCustomizationName();
        case 3:
             return getDescription();
        case 4:
             return getEnabled();
        case 5:
             return new java.lang.Integer(getPriority());
        case 6:
             return getSearchScore();
        default:
        String msg = "columnId: " + columnId;
        throw new IllegalArgumentException(msg);
        }
    }

    /**
     * Because id and searchScore take part, two rows with identical handler fields but different
     * scores are unequal. Null or a different runtime class is never equal.
     */
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        if (getClass() != object.getClass()) {
            return false;
        }
        CustomEventHandlerRow otherDO = (CustomEventHandlerRow) object;
        if (super.equals(otherDO) &&
            compareId(otherDO) &&
            compareName(otherDO) &&
            compareCustomizationName(otherDO) &&
            compareDescription(otherDO) &&
            compareEnabled(otherDO) &&
            comparePriority(otherDO) &&
            compareSearchScore(otherDO)) {
            return true;
        }
        return false;
    }

    /**
     * Uses only the parent's hash. Equal rows pass super.equals, so their hashes agree when the
     * parent's own pair is consistent.
     */
    public int hashCode() {
        return super.hashCode();
    }

    /**
     * Lists every field, printing null for an unset key, string or score, followed by the parent's
     * text.
     */
    public String toString() {
        return "[CustomEventHandlerRow id = " + this.id + ", " +
            "name = " + this.name + ", " +
            "customizationName = " + this.customizationName + ", " +
            "description = " + this.description + ", " +
            "enabled = " + this.enabled + ", " +
            "priority = " + this.priority + ", " +
            "searchScore = " + this.searchScore + ", " +
            super.toString() + "]";
    }
}
