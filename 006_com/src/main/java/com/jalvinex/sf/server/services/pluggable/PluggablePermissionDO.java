/*
 * Holds one pluggable permission record as four string properties on top of the inherited ObjectDO
 * state, and supports copying, comparing and change auditing of it. Each property has a getter, a
 * setter and a private compare helper built on DOUtil.compare. equals and auditableChanges both go
 * through those helpers, and clone sets each property, so a property added later has to be wired
 * into all three. auditableChanges extends the superclass's change list with one STRING entry per
 * differing property. The type is fixed to the pluggable permission type, and key() wraps the GUID
 * of the inherited id.
 */
package com.jalvinex.sf.server.services.pluggable;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.server.services.auditing.AuditChange;
import com.jalvinex.sf.server.services.auditing.AuditingPropertyType;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.services.core.EntityDO;
import com.jalvinex.sf.server.services.core.ObjectDO;
import com.jalvinex.sf.server.types.ObjectType;
import com.jalvinex.sf.server.types.PluggablePermissionKey;
import com.jalvinex.sf.server.types.PluggablePermissionType;

import java.io.Serializable;
import java.util.Collection;

public class PluggablePermissionDO extends ObjectDO implements Cloneable, Serializable {

    private String plug_id;        // id of the plugin to be created.
    private String permission;     //Dap Permission which to mapped to.
    private String dapMappedTo;    // Dap orginization.
    private String isAdminTool;    // To check if its an Admin Tool.

    /** see Object.clone() */
    public Object clone() throws CloneNotSupportedException {
        // The four properties are set explicitly on the result of super.clone(), so the clone
        // carries this object's values whatever the superclass copies of its own state.
        PluggablePermissionDO clone = (PluggablePermissionDO)super.clone();
        clone.setPlug_id(getPlug_id());
        clone.setPermission(getPermission());
        clone.setDapMappedTo(getDapMappedTo());
        clone.setIsAdminTool(getIsAdminTool());
        return clone;
    }

    public String getPlug_id() {
        return plug_id;
    }

    public void setPlug_id(String aID) {
        plug_id = aID;
    }

    /**
     * Equality of each property, including how nulls are matched, is decided by DOUtil.compare;
     * equals and auditableChanges both rely on these helpers, so they always agree on what counts
     * as a change.
     */
    private boolean comparePlug_id(PluggablePermissionDO that) {
        return DOUtil.compare(this.getPlug_id(), that.getPlug_id());
    }

    public String getPermission() {
        return permission;
    }

    public void setPermission(String aName) {
        permission=aName;
    }

    private boolean comparePermission(PluggablePermissionDO that) {
        return DOUtil.compare(this.getPermission(), that.getPermission());
    }

    public String getDapMappedTo() {
        return dapMappedTo;
    }

    public void setDapMappedTo(String aUrl) {
        dapMappedTo=aUrl;
    }

    private boolean compareDapMappedTo(PluggablePermissionDO that) {
        return DOUtil.compare(this.getDapMappedTo(), that.getDapMappedTo());
    }

    public String getIsAdminTool() {
      return isAdminTool;
    }

    public void setIsAdminTool(String aIsAdminTool) {
        isAdminTool = aIsAdminTool;
    }

    private boolean compareIsAdminTool(PluggablePermissionDO that) {
        return DOUtil.compare(this.getIsAdminTool(), that.getIsAdminTool());
    }

    /** see Object.equals(Object) */
    public boolean equals(Object object) {
        if (object == null) return false;       // handle nulls
        // An exact class match is used rather than instanceof, so a subclass instance never equals
        // a PluggablePermissionDO even when every value matches.
        if (this.getClass() != object.getClass()) return false; // first make sure we're the same object type
        PluggablePermissionDO that = (PluggablePermissionDO)object;
        // super.equals runs first and && short-circuits, so the property comparisons run only once
        // the inherited state already matches.
        if (super.equals(that)                       // check all data fields for equality
            && comparePlug_id(that)
            && comparePermission(that)
            && compareDapMappedTo(that)
            && compareIsAdminTool(that)
            ) {
            return true;
        } else {
            return false;
        }
    }

    /** overrides Object.hashCode().*/
    public int hashCode() {
        // The hash comes only from the inherited state and leaves the four properties out. That
        // still agrees with equals, because two equal objects must also pass super.equals, as long
        // as the superclass keeps its own hashCode consistent with its equals.
        return super.hashCode();
    }

    /** Returns the String representation of this object for logging/troubleshooting purposes */
    public String toString() {
        // A null property is printed as the text null, and the superclass's own text is appended
        // last inside the brackets.
        StringBuffer buffer = new StringBuffer("[PluggablePermissionDO ");
        buffer.append("plug_id = " + plug_id + ", ");
        buffer.append("permission = " + permission + ", ");
        buffer.append("dapMappedTo = " + dapMappedTo + ", ");
        buffer.append("isAdminTool = " + isAdminTool + ", ");
        buffer.append(super.toString() + "]");
        return buffer.toString();
    }

    /** see EntityDO.auditableChanges(EntityDO) */
    public Collection auditableChanges(EntityDO object) {
        // The cast throws ClassCastException for any other entity type. The argument is treated as
        // the newer state: its values become newValue and this object's values become oldValue.
        PluggablePermissionDO that = (PluggablePermissionDO)object;
        // Changes for the inherited state come first, and the property changes are appended to
        // that same collection.
        Collection changes = super.auditableChanges(that);

        // Example: this has plug_id "a" and that has "b", so one AuditChange("plug_id", STRING,
        // "a", "b") is added; equal values add nothing for that property.
        if (!this.comparePlug_id(that)) {
           AuditingPropertyType propertyType = null;
           String oldValue = null;
           String newValue = null;
           boolean changeAdded = false;
           propertyType = AuditingPropertyType.STRING; 
           oldValue = this.getPlug_id();
           newValue = that.getPlug_id();
           // changeAdded is set to false just above and is not changed, so this add runs whenever
           // the two values differ; the three blocks below follow the same pattern.
           if (!changeAdded) {
              changes.add(new AuditChange("plug_id", propertyType, oldValue, newValue));
           }
        }
        if (!this.comparePermission(that)) {
           AuditingPropertyType propertyType = null;
           String oldValue = null;
           String newValue = null;
           boolean changeAdded = false;
           propertyType = AuditingPropertyType.STRING; 
           oldValue = this.getPermission();
           newValue = that.getPermission();

           if (!changeAdded) {
              changes.add(new AuditChange("permission", propertyType, oldValue, newValue));
           }
        }
        if (!this.compareDapMappedTo(that)) {
           AuditingPropertyType propertyType = null;
           String oldValue = null;
           String newValue = null;
           boolean changeAdded = false;
           propertyType = AuditingPropertyType.STRING; 
           oldValue = this.getDapMappedTo();
           newValue = that.getDapMappedTo();
           if (!changeAdded) {
              changes.add(new AuditChange("dapMappedTo", propertyType, oldValue, newValue));
           }
       }
        if (!this.compareIsAdminTool(that)) {
           AuditingPropertyType propertyType = null;
           String oldValue = null;
           String newValue = null;
           boolean changeAdded = false;
           propertyType = AuditingPropertyType.STRING; 
           oldValue = this.getIsAdminTool();
           newValue = that.getIsAdminTool();
           if (!changeAdded) {
              changes.add(new AuditChange("isAdminTool", propertyType, oldValue, newValue));
           }
       }

        return changes;
    }

    /** see EntityDO.getType() */
    public ObjectType getType() {
        return PluggablePermissionType.getType();
    }

    /**
     * Accepts only the pluggable permission type; any other type is rejected.
     */
    public void setType(ObjectType aType) {
        // Only the type strings are compared, so aType must not be null. A matching type is
        // accepted but not stored, since getType always returns the fixed pluggable permission
        // type.
        if (!aType.getTypeString().equals(PluggablePermissionType.getType().getTypeString())) {
            throw new SfSystemException();
        }
    }

    /**
     * @return The object key which can be used to uniquely identify and look up the object
     */
    public PluggablePermissionKey key() {
        // The key is built from the GUID of the inherited id, and getId() is not checked for null
        // here, so the id must be set before this is called.
        return new PluggablePermissionKey(getId().getGuid());
    }
}
