/*
 * Holds an auto-assignment setting for persistence: the AutoAssignField the assignment keys on and
 * a NamedValues of assignments, on top of the inherited EntityDO state. The equals, toString and
 * clone methods each handle the EntityDO part through super and then the two fields.
 * auditableChanges treats this object as the old state and the argument as the new one. It appends
 * to the collection the superclass returns, expanding each differing field through that field's
 * own Auditable.getAuditingChanges so nested differences get dotted property names.
 */
package com.jalvinex.sf.server.services.tracker;

import com.jalvinex.sf.server.services.auditing.AuditChange;
import com.jalvinex.sf.server.services.auditing.Auditable;
import com.jalvinex.sf.server.services.auditing.AuditingPropertyType;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.services.core.EntityDO;
import com.jalvinex.sf.server.types.NamedValues;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;

/**
 * AutoAssignDO is the value object and data class used by the persistence layer
 * to set and get entity data.  All Data Objects should be serializable.
 */

public class AutoAssignDO
        extends EntityDO implements Cloneable, Serializable
{
    private AutoAssignField autoAssignField;

    private NamedValues assignments;

    public Object clone()
            throws CloneNotSupportedException
    {
        // The setters copy references, so the clone shares the same AutoAssignField and
        // NamedValues objects with the original.
        AutoAssignDO cloneObj = (AutoAssignDO) super.clone();

        cloneObj.setAutoAssignField(getAutoAssignField());
        cloneObj.setAssignments(getAssignments());
        return cloneObj;
    }

    public AutoAssignField getAutoAssignField()
    {
        return autoAssignField;
    }

    public void setAutoAssignField(AutoAssignField nAutoAssignField)
    {
        this.autoAssignField = nAutoAssignField;
    }

    private boolean compareAutoAssignField(AutoAssignDO otherDO)
    {
        return (DOUtil.compare(getAutoAssignField(), otherDO.getAutoAssignField()));
    }

    public NamedValues getAssignments()
    {
        return assignments;
    }

    public void setAssignments(NamedValues nAssignments)
    {
        this.assignments = nAssignments;
    }

    private boolean compareAssignments(AutoAssignDO otherDO)
    {
        return (DOUtil.compare(getAssignments(), otherDO.getAssignments()));
    }

    /**
     * The getClass comparison means an instance never equals a subclass instance, and the
     * inherited state is checked before either field.
     */
    public boolean equals(Object object)
    {
        if (object == null)
        {
            return false;
        }

        if (getClass() != object.getClass())
        {
            return false;
        }

        AutoAssignDO otherDO = (AutoAssignDO) object;

        if (!super.equals(otherDO))
        {
            return false;
        }

        if (!compareAutoAssignField(otherDO))
        {
            return false;
        }

        if (!compareAssignments(otherDO))
        {
            return false;
        }

        return true;
    }

    public int hashCode()
    {
        // Only the inherited state feeds the hash, so two objects that differ only in
        // autoAssignField or assignments share a hash while equals still tells them apart.
        return super.hashCode();
    }

    public String toString()
    {
        StringBuffer buffer = new StringBuffer("[AutoAssignDO ");

        buffer.append("autoAssignField = " + autoAssignField + ", ");

        buffer.append("assignments = " + assignments + ", ");

        buffer.append(super.toString() + "]");

        return buffer.toString();
    }


    /**
     * The argument must be an AutoAssignDO or the cast throws ClassCastException; field values of
     * this object are recorded as old, those of the argument as new.
     */
    public Collection auditableChanges(EntityDO object)
    {
        AutoAssignDO otherDO = (AutoAssignDO) object;

        Collection changes = super.auditableChanges(otherDO);

        if (!compareAutoAssignField(otherDO))
        {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            // special handling for Auditable fields

            Collection fieldChanges = null;
            Auditable thisField = getAutoAssignField();
            Auditable otherField = otherDO.getAutoAssignField();
            // A missing field on either side is replaced by a default AutoAssignField, whose code
            // '-' prints as null, so null against CATEGORY yields one change with old value null
            // and new value "Category".
            if (thisField == null)
            {
                thisField = new AutoAssignField();
            }
            if (otherField == null)
            {
                otherField = new AutoAssignField();
            }
            fieldChanges = thisField.getAuditingChanges(otherField);
            Iterator iter = fieldChanges.iterator();
            while (iter.hasNext())
            {
                AuditChange fieldChange = (AuditChange) iter.next();
                String propertyName = "autoAssignField";
                // AutoAssignField reports at most one change, so for this field the name stays
                // plain "autoAssignField"; the dotted suffix would apply only when more than one
                // change comes back.
                if (fieldChanges.size() > 1)
                {
                    propertyName += "." + fieldChange.getPropertyName();
                }
                changes.add(new AuditChange(propertyName, fieldChange.getPropertyType(), fieldChange.getOldValue(), fieldChange.getNewValue()));
            }
            changeAdded = true;

            if (!changeAdded)
            {
                changes.add(new AuditChange("autoAssignField", propertyType, oldValue, newValue));
            }
        }

        if (!compareAssignments(otherDO))
        {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            // special handling for Auditable fields

            Collection fieldChanges = null;
            Auditable thisField = getAssignments();
            Auditable otherField = otherDO.getAssignments();
            // Null assignments on either side are replaced by a new NamedValues before comparing,
            // so getAuditingChanges is never called on or with null.
            if (thisField == null)
            {
                thisField = new NamedValues();
            }
            if (otherField == null)
            {
                otherField = new NamedValues();
            }
            fieldChanges = thisField.getAuditingChanges(otherField);
            Iterator iter = fieldChanges.iterator();
            while (iter.hasNext())
            {
                AuditChange fieldChange = (AuditChange) iter.next();
                // Every nested change is prefixed here regardless of count, e.g. an entry reported
                // as x is recorded as "assignments.x".
                String propertyName = "assignments." + fieldChange.getPropertyName();
                changes.add(new AuditChange(propertyName, fieldChange.getPropertyType(), fieldChange.getOldValue(), fieldChange.getNewValue()));
            }
            changeAdded = true;

            if (!changeAdded)
            {
                changes.add(new AuditChange("assignments", propertyType, oldValue, newValue));
            }
        }

        return changes;
    }

}
