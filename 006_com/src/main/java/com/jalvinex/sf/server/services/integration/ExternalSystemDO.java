/*
 * Holds the editable state of an external system record: title, description, adapter name and
 * category, and two NamedValues sets, on top of the inherited ObjectDO state. Equality, cloning
 * and change auditing all work field by field, and comparison goes through private helpers that
 * call DOUtil.compare. auditableChanges treats this object as the old state and its argument as
 * the new one. For each differing string field it appends one string-typed AuditChange to the
 * superclass's list, and for each NamedValues field it appends the nested changes that set
 * reports. The object's type is fixed to ExternalSystemType, and its key is built from the
 * inherited id's GUID.
 */
package com.jalvinex.sf.server.services.integration;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.server.services.auditing.AuditChange;
import com.jalvinex.sf.server.services.auditing.Auditable;
import com.jalvinex.sf.server.services.auditing.AuditingPropertyType;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.services.core.EntityDO;
import com.jalvinex.sf.server.services.core.ObjectDO;
import com.jalvinex.sf.server.types.ExternalSystemKey;
import com.jalvinex.sf.server.types.ExternalSystemType;
import com.jalvinex.sf.server.types.NamedValues;
import com.jalvinex.sf.server.types.ObjectType;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;

/**
 * External System data-transfer object.
 */
public class ExternalSystemDO extends ObjectDO implements Cloneable, Serializable {

    //
    // Getter/Setter methods, one pair for each data-object field.
    //

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Each compare helper feeds both equals and auditableChanges; it reads both sides through the
     * getters and leaves null handling and value matching to DOUtil.compare.
     */
    private boolean compareTitle(ExternalSystemDO otherDO) {
        return DOUtil.compare(getTitle(), otherDO.getTitle());
    }

    private String description;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    private boolean compareDescription(ExternalSystemDO otherDO) {
        return DOUtil.compare(getDescription(), otherDO.getDescription());
    }

    private String adapterName;

    public String getAdapterName() {
        return adapterName;
    }

    public void setAdapterName(String adapterName) {
        this.adapterName = adapterName;
    }

    private boolean compareAdapterName(ExternalSystemDO otherDO) {
        return DOUtil.compare(getAdapterName(), otherDO.getAdapterName());
    }

    private String adapterCategory;

    public String getAdapterCategory() {
        return adapterCategory;
    }

    public void setAdapterCategory(String adapterCategory) {
        this.adapterCategory = adapterCategory;
    }

    private boolean compareAdapterCategory(ExternalSystemDO otherDO) {
        return DOUtil.compare(getAdapterCategory(), otherDO.getAdapterCategory());
    }

    /**
     * Unlike the four string fields, this NamedValues set is not carried by the list row or
     * selected by the base query, and its audit entries come from the set's own change report
     * rather than from one old/new pair.
     */
    private NamedValues adapterParams;

    public NamedValues getAdapterParams() {
        return adapterParams;
    }

    public void setAdapterParams(NamedValues adapterParams) {
        this.adapterParams = adapterParams;
    }

    private boolean compareAdapterParams(ExternalSystemDO otherDO) {
        return DOUtil.compare(getAdapterParams(), otherDO.getAdapterParams());
    }

    /**
     * A second NamedValues set, cloned, compared and audited exactly like adapterParams.
     */
    private NamedValues adapterParamTypes;

    public NamedValues getAdapterParamTypes() {
        return adapterParamTypes;
    }

    public void setAdapterParamTypes(NamedValues adapterParamTypes) {
        this.adapterParamTypes = adapterParamTypes;
    }

    private boolean compareAdapterParamTypes(ExternalSystemDO otherDO) {
        return DOUtil.compare(getAdapterParamTypes(), otherDO.getAdapterParamTypes());
    }

    //
    // Boilerplate methods.
    //

    public Object clone() throws CloneNotSupportedException {
        // super.clone() copies the inherited state first; the setters below then carry the six
        // fields of this class over to the copy.
        ExternalSystemDO cloneObj = (ExternalSystemDO)super.clone();

        // Set fields.
        cloneObj.setTitle(getTitle());
        cloneObj.setDescription(getDescription());
        cloneObj.setAdapterName(getAdapterName());
        cloneObj.setAdapterCategory(getAdapterCategory());
        // The getters return the stored references, so the clone and the original hold the same
        // two NamedValues instances rather than separate copies.
        cloneObj.setAdapterParams(getAdapterParams());
        cloneObj.setAdapterParamTypes(getAdapterParamTypes());

        return cloneObj;
    }

    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }

        // Requires the exact same class rather than instanceof, so a subclass instance never
        // equals an ExternalSystemDO and equality stays symmetric.
        if (this.getClass() != object.getClass()) {
            return false;
        }

        ExternalSystemDO otherDO = (ExternalSystemDO)object;

        boolean rtn = false;

        // The && chain stops at the first mismatch, starting with the inherited state, so later
        // field comparisons are skipped once any part differs.
        if (super.equals(otherDO) &&
            compareTitle(otherDO) &&
            compareDescription(otherDO) &&
            compareAdapterName(otherDO) &&
            compareAdapterCategory(otherDO) &&
            compareAdapterParams(otherDO) &&
            compareAdapterParamTypes(otherDO)) {
            rtn = true;
        }

        return rtn;
    }

    public int hashCode() {
        // Only inherited state feeds the hash, and objects equal here must also pass super.equals,
        // so they hash alike as long as the superclass keeps its own equals and hashCode
        // consistent; objects differing only in these six fields share a hash.
        return super.hashCode();
    }

    public String toString() {
        // Reads the fields directly rather than through the getters; a null field prints as the
        // text null, and the inherited description closes the bracket.
        StringBuffer buffer = new StringBuffer("[ExternalSystemDO ");

        buffer.append("title = " + this.title + ", ");
        buffer.append("description = " + this.description + ", ");
        buffer.append("adapterName = " + this.adapterName + ", ");
        buffer.append("adapterCategory = " + this.adapterCategory + ", ");
        buffer.append("adapterParams = " + this.adapterParams + ", ");
        buffer.append("adapterParamTypes = " + this.adapterParamTypes + ", ");
        buffer.append(super.toString() + "]");

        return buffer.toString();
    }

    public Collection auditableChanges(EntityDO object) {
        // The argument must be an ExternalSystemDO or this cast throws ClassCastException; this
        // object supplies each old value and the argument each new value.
        ExternalSystemDO otherDO = (ExternalSystemDO)object;
        // Changes found by the superclass come first; this method appends to that same collection
        // and returns it.
        Collection changes = super.auditableChanges(otherDO);

        // Title.
        if (!compareTitle(otherDO)) {
            // For each string field the loop runs exactly once: pass 0 loads the STRING type and
            // the two values, nothing sets changeAdded, and pass 1 breaks, so one change named
            // after the field is added whenever the values differ. Example: title Old here and New
            // in the argument yields AuditChange("title", STRING, "Old", "New").
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            // Check for high-priority special fields.
            for (int loop = 0; true; loop++) {
                if (loop == 0) {
                    propertyType = AuditingPropertyType.STRING;
                    oldValue = getTitle();
                    newValue = otherDO.getTitle();
                }
                else {
                    break;
                }

                if (changeAdded) {
                    break;
                }
            }

            if (!changeAdded) {
                changes.add(new AuditChange("title",
                                            propertyType,
                                            oldValue,
                                            newValue));
            }
        }

        // Description.
        if (!compareDescription(otherDO)) {
            // Same single-pass pattern as title, recorded under the name description.
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            // Check for high-priority special fields.
            for (int loop = 0; true; loop++) {
                if (loop == 0) {
                    propertyType = AuditingPropertyType.STRING;
                    oldValue = getDescription();
                    newValue = otherDO.getDescription();
                }
                else {
                    break;
                }

                if (changeAdded) {
                    break;
                }
            }

            if (!changeAdded) {
                changes.add(new AuditChange("description",
                                            propertyType,
                                            oldValue,
                                            newValue));
            }
        }

        // AdapterName.
        if (!compareAdapterName(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            // Check for high-priority special fields.
            for (int loop = 0; true; loop++) {
                if (loop == 0) {
                    propertyType = AuditingPropertyType.STRING;
                    oldValue = getAdapterName();
                    newValue = otherDO.getAdapterName();
                }
                else {
                    break;
                }

                if (changeAdded) {
                    break;
                }
            }

            if (!changeAdded) {
                changes.add(new AuditChange("adapterName",
                                            propertyType,
                                            oldValue,
                                            newValue));
            }
        }

        // AdapterCategory.
        if (!compareAdapterCategory(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            // Check for high-priority special fields.
            for (int loop = 0; true; loop++) {
                if (loop == 0) {
                    propertyType = AuditingPropertyType.STRING;
                    oldValue = getAdapterCategory();
                    newValue = otherDO.getAdapterCategory();
                }
                else {
                    break;
                }

                if (changeAdded) {
                    break;
                }
            }

            if (!changeAdded) {
                changes.add(new AuditChange("adapterCategory",
                                            propertyType,
                                            oldValue,
                                            newValue));
            }
        }

        // AdapterParams.
        if (!compareAdapterParams(otherDO)) {
            // For the NamedValues fields the loop body runs once: pass 0 collects the nested
            // changes, copies them into the result and sets changeAdded, which ends the loop.
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
                

            // Check for low-priority custom types.
            for (int loop = 0; !changeAdded; loop++) {
                Collection fieldChanges = null;
                Auditable thisField = null;
                Auditable otherField = null;

                if (loop == 0) {
                    thisField = getAdapterParams();
                    otherField = otherDO.getAdapterParams();
                    // A missing set on either side is replaced by an empty NamedValues, so
                    // getAuditingChanges always has two objects to compare and no null is
                    // dereferenced.
                    if (thisField == null) {
                        thisField = new NamedValues();
                    }
                    if (otherField == null) {
                        otherField = new NamedValues();
                    }
                    // The set itself decides what counts as a change and how each nested
                    // AuditChange is named and typed; only the name is rewritten below.
                    fieldChanges = thisField.getAuditingChanges(otherField);
                }
                else {
                    break;
                }

                Iterator iter = fieldChanges.iterator();
                while (iter.hasNext()) {
                    AuditChange fieldChange = (AuditChange)iter.next();
                    String propertyName = "adapterParams";

                    // The name is qualified only when the set reports more than one change. A
                    // single change is recorded as adapterParams, while two changes with property
                    // names a and b become adapterParams.a and adapterParams.b. The same entry can
                    // therefore be named differently depending on how many other entries changed.
                    if (fieldChanges.size() > 1) {
                        propertyName = propertyName + "." +
                                       fieldChange.getPropertyName();
                    }

                    changes.add(new AuditChange(propertyName,
                                                fieldChange.getPropertyType(),
                                                fieldChange.getOldValue(),
                                                fieldChange.getNewValue()));
                }

                // Marks the field as handled and ends the loop even when the set reported no
                // changes, in which case nothing is recorded for this field.
                changeAdded = true;
            }

            if (!changeAdded) {
                changes.add(new AuditChange("adapterParams",
                                            propertyType,
                                            oldValue,
                                            newValue));
            }
        }

        // AdapterParamTypes.
        if (!compareAdapterParamTypes(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
                

            // Check for low-priority custom types.
            for (int loop = 0; !changeAdded; loop++) {
                Collection fieldChanges = null;
                Auditable thisField = null;
                Auditable otherField = null;

                if (loop == 0) {
                    thisField = getAdapterParamTypes();
                    otherField = otherDO.getAdapterParamTypes();
                    if (thisField == null) {
                        thisField = new NamedValues();
                    }
                    if (otherField == null) {
                        otherField = new NamedValues();
                    }
                    // Same diff as adapterParams; names are prefixed with adapterParamTypes when
                    // more than one change comes back.
                    fieldChanges = thisField.getAuditingChanges(otherField);
                }
                else {
                    break;
                }

                Iterator iter = fieldChanges.iterator();
                while (iter.hasNext()) {
                    AuditChange fieldChange = (AuditChange)iter.next();
                    String propertyName = "adapterParamTypes";

                    if (fieldChanges.size() > 1) {
                        propertyName = propertyName + "." +
                                       fieldChange.getPropertyName();
                    }

                    changes.add(new AuditChange(propertyName,
                                                fieldChange.getPropertyType(),
                                                fieldChange.getOldValue(),
                                                fieldChange.getNewValue()));
                }

                changeAdded = true;
            }

            if (!changeAdded) {
                changes.add(new AuditChange("adapterParamTypes",
                                            propertyType,
                                            oldValue,
                                            newValue));
            }
        }

        return changes;
    }


    //
    // ObjectDO impl.
    //

    public ObjectType getType() {
        // Every instance reports ExternalSystemType, whatever value was passed to setType.
        return ExternalSystemType.getType();
    }

    public void setType(ObjectType objectType) {
        // Only a type whose type string matches ExternalSystemType is accepted, and a match stores
        // nothing. Any other type throws SfSystemException, and a null argument throws
        // NullPointerException.
        if (!objectType.getTypeString().equals(ExternalSystemType.getType().getTypeString())) {
            throw new SfSystemException();
        }
    }

    public ExternalSystemKey key() {
        // Builds a fresh key from the inherited id's GUID on each call, so an id must already be
        // set.
        return new ExternalSystemKey(getId().getGuid());
    }
}
