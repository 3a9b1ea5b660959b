/*
 * Mutable bean for one transition of a status field; every setter stores its argument as given,
 * and the three arrays are kept by reference, so a caller that changes an array after setting or
 * getting it changes this object too.
 */
package com.galroto.ctf.dataobject.field;

import java.io.Serializable;

/**
 * One workflow transition between two values of a status field. Roles pair a role id (name) with
 * its title (value); required and hidden fields are field ids.
 */
public class TransitionData implements Serializable {

    private static final long serialVersionUID = 1L;

    private String fromValue;
    private String toValueName;
    /**
     * Integer rather than int, so null means no display order was set; unboxing that null to int
     * throws NullPointerException.
     */
    private Integer displayOrder;
    private NamedValue[] roles;
    /**
     * Can be null or empty; nothing here checks that the ids exist or are unique.
     */
    private String[] requiredFields;
    private String[] hiddenFields;

    public String getFromValue() {
        return fromValue;
    }

    public void setFromValue(String fromValue) {
        this.fromValue = fromValue;
    }

    public String getToValueName() {
        return toValueName;
    }

    public void setToValueName(String toValueName) {
        this.toValueName = toValueName;
    }

    public Integer getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(Integer displayOrder) {
        this.displayOrder = displayOrder;
    }

    public NamedValue[] getRoles() {
        return roles;
    }

    public void setRoles(NamedValue[] roles) {
        this.roles = roles;
    }

    public String[] getRequiredFields() {
        return requiredFields;
    }

    public void setRequiredFields(String[] requiredFields) {
        this.requiredFields = requiredFields;
    }

    public String[] getHiddenFields() {
        return hiddenFields;
    }

    public void setHiddenFields(String[] hiddenFields) {
        this.hiddenFields = hiddenFields;
    }
}
