/*
 * Holds one linked application's stored settings on top of the common item data in ItemDO: URL,
 * type string, icon file key, display order, single-sign-on and visibility flags, and a tooltype
 * string. Equality and audit diffs share the same seven private compare helpers, which run after
 * the superclass's own check. A new field therefore needs a getter, setter, compare helper and
 * entries in clone, equals, toString and auditableChanges to be treated the same way as the
 * others. The object type is fixed to LinkedApplicationType, and key() derives a
 * LinkedApplicationKey from the item's id guid.
 */
package com.jalvinex.sf.server.services.linkedapplication;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.server.services.auditing.AuditChange;
import com.jalvinex.sf.server.services.auditing.AuditingPropertyType;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.services.core.EntityDO;
import com.jalvinex.sf.server.services.core.ItemDO;
import com.jalvinex.sf.server.types.LinkedApplicationKey;
import com.jalvinex.sf.server.types.LinkedApplicationType;
import com.jalvinex.sf.server.types.ObjectType;
import com.jalvinex.sf.server.types.SfKey;
import com.jalvinex.sf.server.types.StoredFileKey;

import java.io.Serializable;
import java.util.Collection;

/**
 * Holds linked application data.
 */
public class LinkedApplicationDO extends ItemDO implements Cloneable, Serializable {

    /**
     * Field values are not validated; the setters store whatever they are given, including null
     * for the reference fields.
     */
    private String applicationUrl;
    private String applicationType;
    private StoredFileKey iconKey;
    private int displayOrder;
    private boolean singleSignonEnabled;
    private boolean visible;
    private String tooltype;

    /**
     * Make a shallow copy of this DO.
     *
     * @return a shallow copy.
     * @throws CloneNotSupportedException
     */
    public Object clone() throws CloneNotSupportedException {
        // The clone's fields are then set through the setters from this object's values, so the
        // String and StoredFileKey references are shared rather than copied; only the primitive
        // fields are independent.
        LinkedApplicationDO cloneObj = (LinkedApplicationDO)super.clone();
        cloneObj.setApplicationUrl(getApplicationUrl());
        cloneObj.setApplicationType(getApplicationType());
        cloneObj.setIconKey(getIconKey());
        cloneObj.setDisplayOrder(getDisplayOrder());
        cloneObj.setSingleSignonEnabled(getSingleSignonEnabled());
        cloneObj.setVisible(getVisible());
        cloneObj.setTooltype(getTooltype());
        return cloneObj;
    }

    public String getApplicationUrl() {
        return applicationUrl;
    }

    public void setApplicationUrl(String applicationUrl) {
        this.applicationUrl = applicationUrl;
    }

    private boolean compareApplicationUrl(LinkedApplicationDO otherDO) {
        // Each compare helper passes both values to DOUtil.compare; a true result counts as a
        // match in equals and suppresses the audit entry in auditableChanges.
        return DOUtil.compare(getApplicationUrl(), otherDO.getApplicationUrl());
    }    public String getApplicationType() {
        return applicationType;
    }

    public void setApplicationType(String applicationType) {
        this.applicationType = applicationType;
    }

    private boolean compareApplicationType(LinkedApplicationDO otherDO) {
        return DOUtil.compare(getApplicationType(), otherDO.getApplicationType());
    }    public StoredFileKey getIconKey() {
        return iconKey;
    }

    public void setIconKey(StoredFileKey iconKey) {
        this.iconKey = iconKey;
    }

    private boolean compareIconKey(LinkedApplicationDO otherDO) {
        // Icon keys are compared as StoredFileKey objects here, while the audit entry records only
        // their guids.
        return DOUtil.compare(getIconKey(), otherDO.getIconKey());
    }    public int getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    private boolean compareDisplayOrder(LinkedApplicationDO otherDO) {
        return DOUtil.compare(getDisplayOrder(), otherDO.getDisplayOrder());
    }    public boolean getSingleSignonEnabled() {
        return singleSignonEnabled;
    }

    public void setSingleSignonEnabled(boolean singleSignonEnabled) {
        this.singleSignonEnabled = singleSignonEnabled;
    }

    private boolean compareSingleSignonEnabled(LinkedApplicationDO otherDO) {
        return DOUtil.compare(getSingleSignonEnabled(), otherDO.getSingleSignonEnabled());
    }    public boolean getVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    private boolean compareVisible(LinkedApplicationDO otherDO) {
        return DOUtil.compare(getVisible(), otherDO.getVisible());
    }    public String getTooltype() {
        return tooltype;
    }

    public void setTooltype(String tooltype) {
        this.tooltype = tooltype;
    }

    private boolean compareTooltype(LinkedApplicationDO otherDO) {
        return DOUtil.compare(getTooltype(), otherDO.getTooltype());
    }

    /**
     * Compare this object with another for equality.
     *
     * @param object the object to be compared to.
     *
     * @return true if the objects are equivalent.
     */
    public boolean equals(Object object) {
        // A null argument is simply unequal, not an error.
        if (object == null) {
            return false;
        }
        // An exact class match is required, so an instance of a subclass never equals a plain
        // LinkedApplicationDO, even with identical fields.
        if (this.getClass() != object.getClass()) {
            return false;
        }
        LinkedApplicationDO otherDO = (LinkedApplicationDO)object;
        // Inherited item state is compared first; the field checks below run only when it matches,
        // and the first mismatch ends the method.
        if (!super.equals(otherDO)) { return false; }
        if (!compareApplicationUrl(otherDO)) { return false; }
        if (!compareApplicationType(otherDO)) { return false; }
        if (!compareIconKey(otherDO)) { return false; }
        if (!compareDisplayOrder(otherDO)) { return false; }
        if (!compareSingleSignonEnabled(otherDO)) { return false; }
        if (!compareVisible(otherDO)) { return false; }
        if (!compareTooltype(otherDO)) { return false; }

        return true;
    }




    /**
     * Get the object's hashcode.
     *
     * @return The hashcode for the object.
     */
    public int hashCode() {
        // Only inherited state feeds the hash. Objects that are equal here have also passed
        // super.equals, so they share a hash as long as ItemDO keeps its hashCode consistent with
        // its equals.
        return super.hashCode();
    }

    /**
     * String representation of the object.
     *
     * @return The string representation of the object.
     */
    public String toString() {
        // Output looks like "[LinkedApplicationDO applicationUrl = x, applicationType = y, ...
        // tooltype = z, " followed by the superclass string and a closing bracket; null fields
        // print as null.
        StringBuffer buffer = new StringBuffer("[LinkedApplicationDO ");
        buffer.append("applicationUrl = " + this.applicationUrl + ", ");
        buffer.append("applicationType = " + this.applicationType + ", ");
        buffer.append("iconKey = " + this.iconKey + ", ");
        buffer.append("displayOrder = " + this.displayOrder + ", ");
        buffer.append("singleSignonEnabled = " + this.singleSignonEnabled + ", ");
        buffer.append("visible = " + this.visible + ", ");
        buffer.append("tooltype = " + this.tooltype + ", ");
        buffer.append(super.toString() + "]");
        return buffer.toString();
    }

    /**
     * Generate a collection of changes to each field contained in the current DO.
     *
     * @param object the object to compare against.
     * @return never returns null.
     */
    public Collection auditableChanges(EntityDO object) {
        // The argument must be a LinkedApplicationDO or the cast throws ClassCastException. This
        // object supplies the old values and the argument the new ones, so call it on the earlier
        // state and pass the later state as the argument.
        LinkedApplicationDO otherDO = (LinkedApplicationDO)object;
        // Starts from the inherited item changes and appends one AuditChange per differing field,
        // in field order; the change names match the column names in LinkedApplicationListAlias.
        Collection changes = super.auditableChanges(otherDO);
        if (!compareApplicationUrl(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            // Strings are recorded as they are, so a null old or new value stays null.
            propertyType = AuditingPropertyType.STRING;
            oldValue = getApplicationUrl();
            newValue = otherDO.getApplicationUrl();
            if (!changeAdded) {
                changes.add(new AuditChange("applicationUrl", propertyType, oldValue, newValue));
            }
        }
        if (!compareApplicationType(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            propertyType = AuditingPropertyType.STRING;
            oldValue = getApplicationType();
            newValue = otherDO.getApplicationType();
            if (!changeAdded) {
                changes.add(new AuditChange("applicationType", propertyType, oldValue, newValue));
            }
        }
        if (!compareIconKey(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            StoredFileKey iconKey = getIconKey();
            StoredFileKey iconKey1 = otherDO.getIconKey();
            // The icon's property type is looked up by name rather than taken from a constant.
            // Each key is recorded by its guid, with null standing for an absent icon.
            propertyType = AuditingPropertyType.lookup("StoredFileKey");
            oldValue = iconKey == null ? null : ((SfKey)iconKey).getGuid();
            newValue = iconKey1 == null ? null : ((SfKey)iconKey1).getGuid();
            if (!changeAdded) {
                changes.add(new AuditChange("iconKey", propertyType, oldValue, newValue));
            }
        }
        if (!compareDisplayOrder(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            propertyType = AuditingPropertyType.INTEGER;
            // Numbers become decimal strings: an order changing from 2 to 5 yields old value "2"
            // and new value "5".
            oldValue = Integer.toString(getDisplayOrder());
            newValue = Integer.toString(otherDO.getDisplayOrder());
            if (!changeAdded) {
                changes.add(new AuditChange("displayOrder", propertyType, oldValue, newValue));
            }
        }
        if (!compareSingleSignonEnabled(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            propertyType = AuditingPropertyType.BOOLEAN;
            // Flags are written as "true" or "false".
            oldValue = Boolean.toString(getSingleSignonEnabled());
            newValue = Boolean.toString(otherDO.getSingleSignonEnabled());
            if (!changeAdded) {
                changes.add(new AuditChange("singleSignonEnabled", propertyType, oldValue, newValue));
            }
        }
        if (!compareVisible(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            propertyType = AuditingPropertyType.BOOLEAN;
            oldValue = Boolean.toString(getVisible());
            newValue = Boolean.toString(otherDO.getVisible());
            if (!changeAdded) {
                changes.add(new AuditChange("visible", propertyType, oldValue, newValue));
            }
        }
        if (!compareTooltype(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            propertyType = AuditingPropertyType.STRING;
            oldValue = getTooltype();
            newValue = otherDO.getTooltype();
            if (!changeAdded) {
                changes.add(new AuditChange("tooltype", propertyType, oldValue, newValue));
            }
        }
        return changes;
    }

    /**
     * Return the object type for the DO.
     *
     * @return the object's type
     */
    public ObjectType getType() {
      return LinkedApplicationType.getType();
    }

    /**
     * @param objectType
     */
    public void setType(ObjectType objectType) {
        // Accepts only the linked-application type, compared by type string. Any other type throws
        // SfSystemException, a null argument throws NullPointerException, and nothing is stored
        // because getType is fixed.
        if (!objectType.getTypeString().equals(LinkedApplicationType.getType().getTypeString())) {
            throw new SfSystemException();
        }
    }

    /**
     * Return the key associated with the DO.
     *
     * @return the key for the DO.
     */
    public LinkedApplicationKey key() {
        // A new key object is built on each call from the guid of the inherited id.
        return new LinkedApplicationKey(getId().getGuid());
    }


}
