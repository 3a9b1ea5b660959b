/*
 * Holds the planning-specific state of a folder on top of FolderDO: start and end dates, status,
 * status class, two capacities, release path and key, tracker unit key, burndown view mode and
 * planning folder type. Dates are copied on every get and set, so no caller shares the stored Date
 * instances. The equals method first checks FolderDO equality and then each field through a
 * private compare helper built on DOUtil.compare. The auditableChanges method reuses those same
 * helpers to decide which fields differ and adds one AuditChange per difference to the list
 * started by FolderDO. The getType and setType methods fix the object type to PlanningFolderType,
 * and key derives a PlanningFolderKey from the id's GUID.
 */
package com.jalvinex.sf.server.services.planning;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.util.EnumPlanningFolderType;
import com.jalvinex.sf.server.services.auditing.AuditChange;
import com.jalvinex.sf.server.services.auditing.AuditingPropertyType;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.services.core.FolderDO;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.ObjectType;
import com.jalvinex.sf.server.types.PlanningFolderKey;
import com.jalvinex.sf.server.types.PlanningFolderType;
import com.jalvinex.sf.server.types.ReleaseKey;
import com.jalvinex.sf.server.types.TrackerUnitKey;

import java.io.Serializable;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

/**
 * Cloneable and Serializable data object; the fields below have no initialisers, so references
 * start null and the two capacities start at 0.
 */
public class PlanningFolderDO extends FolderDO implements Cloneable, Serializable
{
    /**
     * Both dates pass through copying accessors, so these fields are never handed out or taken in
     * by reference.
     */
    private Date startDate;
    private Date endDate;

    private String status;

    private String statusClass;

    private int capacity;

    private int pointsCapacity;

    /**
     * Stored by reference: setReleasePath and getReleasePath pass the same FolderPath instance in
     * and out.
     */
    private FolderPath releasePath;

    private ReleaseKey releaseId;

    private TrackerUnitKey trackerUnitId;

    private String burndownViewMode;

    private EnumPlanningFolderType planningFolderType;

    /**
     * Re-applies every field through its setter after super.clone(), so the clone gets its own
     * Date copies through setStartDate and setEndDate. The strings, keys, path and enum still
     * point to the same instances as the original.
     */
    public Object clone() throws CloneNotSupportedException
    {

        PlanningFolderDO cloneObj = (PlanningFolderDO)super.clone();

        cloneObj.setStartDate(getStartDate());
        cloneObj.setEndDate(getEndDate());
        cloneObj.setStatus(getStatus());
        cloneObj.setStatusClass(getStatusClass());
        cloneObj.setCapacity(getCapacity());
        cloneObj.setPointsCapacity(getPointsCapacity());
        cloneObj.setReleasePath(getReleasePath());
        cloneObj.setReleaseId(getReleaseId());
        cloneObj.setTrackerUnitId(getTrackerUnitId());
        cloneObj.setBurndownViewMode(getBurndownViewMode());
        cloneObj.setPlanningFolderType(getPlanningFolderType());

        return cloneObj;
    }



    /**
     * Returns a clone, so changing the returned Date leaves this object unchanged; a null field
     * gives null.
     */
    public java.util.Date getStartDate()
    {
        if (startDate == null)
        {
            return null;
        } else
        {
            return (Date)startDate.clone();
        }
    }

    /**
     * Copies through getTime(), so later changes to the caller's Date do not reach this field;
     * null clears it.
     */
    public void setStartDate(java.util.Date startDate)
    {
        if (startDate == null)
        {
            this.startDate = null;
        } else
        {
            this.startDate = new Date(startDate.getTime());
        }

    }

    /**
     * Used by both equals and auditableChanges, so it defines when start dates count as changed;
     * both sides go through the copying getter.
     */
    private boolean compareStartDate(PlanningFolderDO otherDO)
    {
        return DOUtil.compare(getStartDate(), otherDO.getStartDate());
    }


    public java.util.Date getEndDate()
    {
        if (endDate == null)
        {
            return null;
        } else
        {
            return (Date)endDate.clone();
        }
    }

    public void setEndDate(java.util.Date endDate)
    {
        if (endDate == null)
        {
            this.endDate = null;
        } else
        {
            this.endDate = new Date(endDate.getTime());
        }

    }

    private boolean compareEndDate(PlanningFolderDO otherDO)
    {
        return DOUtil.compare(getEndDate(), otherDO.getEndDate());
    }

    public java.lang.String getStatus()
    {
        return status;
    }

    public void setStatus(java.lang.String status)
    {
        this.status = status;
    }

    private boolean compareStatus(PlanningFolderDO otherDO)
    {
        return DOUtil.compare(getStatus(), otherDO.getStatus());
    }


    public java.lang.String getStatusClass()
    {
        return statusClass;
    }


    public void setStatusClass(java.lang.String statusClass)
    {
        this.statusClass = statusClass;
    }

    private boolean compareStatusClass(PlanningFolderDO otherDO)
    {
        return DOUtil.compare(getStatusClass(), otherDO.getStatusClass());
    }


    public int getCapacity()
    {
        return capacity;
    }

    public void setCapacity(int capacity)
    {
        this.capacity = capacity;
    }

    /**
     * The ints are boxed before DOUtil.compare, so 5 and 5 compare equal by value.
     */
    private boolean compareCapacity(PlanningFolderDO otherDO)
    {
        return DOUtil.compare(getCapacity(), otherDO.getCapacity());
    }

    public int getPointsCapacity()
    {
        return pointsCapacity;
    }

    public void setPointsCapacity(int pointsCapacity)
    {
        this.pointsCapacity = pointsCapacity;
    }

    private boolean comparePointsCapacity(PlanningFolderDO otherDO)
    {
        return DOUtil.compare(getPointsCapacity(), otherDO.getPointsCapacity());
    }


    public FolderPath getReleasePath()
    {
        return releasePath;
    }

    public void setReleasePath(FolderPath releasePath)
    {
        this.releasePath = releasePath;
    }

    private boolean compareReleasePath(PlanningFolderDO otherDO)
    {
        return DOUtil.compare(getReleasePath(), otherDO.getReleasePath());
    }

    public ReleaseKey getReleaseId()
    {
        return releaseId;
    }

    public void setReleaseId(ReleaseKey releaseId)
    {
        this.releaseId = releaseId;
    }

    private boolean compareReleaseId(PlanningFolderDO otherDO)
    {
        return DOUtil.compare(getReleaseId(), otherDO.getReleaseId());
    }

    public TrackerUnitKey getTrackerUnitId()
    {
        return trackerUnitId;
    }

    public void setTrackerUnitId(TrackerUnitKey trackerUnitId)
    {
        this.trackerUnitId = trackerUnitId;
    }

    private boolean compareTrackerUnitId(PlanningFolderDO otherDO)
    {
        return DOUtil.compare(getTrackerUnitId(), otherDO.getTrackerUnitId());
    }

    public String getBurndownViewMode()
    {
        return burndownViewMode;
    }

    public void setBurndownViewMode(String burndownViewMode)
    {
        this.burndownViewMode = burndownViewMode;
    }

    private boolean compareBurndownViewMode(PlanningFolderDO otherDO)
    {
        return DOUtil.compare(getBurndownViewMode(), otherDO.getBurndownViewMode());
    }

    public EnumPlanningFolderType getPlanningFolderType()
    {
        return planningFolderType;
    }

    public void setPlanningFolderType(EnumPlanningFolderType planningFolderType)
    {
        this.planningFolderType = planningFolderType;
    }

    private boolean comparePlanningFolderType(PlanningFolderDO otherDO)
    {
        return DOUtil.compare(getPlanningFolderType(), otherDO.getPlanningFolderType());
    }

    /**
     * The getClass() check means a subclass instance never equals a plain PlanningFolderDO, even
     * with the same field values. The || chain stops at the first mismatch, and super.equals runs
     * first so FolderDO state is checked before any planning field.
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
        PlanningFolderDO otherDO = (PlanningFolderDO)object;

        if (!super.equals(otherDO) ||
            !compareStartDate(otherDO) ||
            !compareEndDate(otherDO) ||
            !compareStatus(otherDO) ||
            !compareStatusClass(otherDO) ||
            !compareCapacity(otherDO) ||
            !comparePointsCapacity(otherDO) ||
            !compareReleasePath(otherDO) ||
            !compareReleaseId(otherDO) ||
            !compareTrackerUnitId(otherDO) ||
            !compareBurndownViewMode(otherDO) ||
            !comparePlanningFolderType(otherDO))

        {
            return false;
        }

        return true;
    }

    /**
     * Uses only FolderDO's hash, which is consistent with equals because equal objects must also
     * pass super.equals. Objects that differ only in planning fields share a hash code.
     */
    public int hashCode()
    {
        return super.hashCode();
    }

    /**
     * Reads the raw fields, so dates print through Date.toString and a null field prints as
     * "null". The FolderDO text comes last, inside the closing bracket. For a new object this
     * gives "[PlanningFolderDO startDate = null, ..., capacity = 0, ..." followed by the super
     * text and "]".
     */
    public String toString()
    {
        StringBuffer buffer = new StringBuffer();
        buffer.append("[PlanningFolderDO ");
        buffer.append("startDate = " + startDate + ", ");
        buffer.append("endDate = " + endDate + ", ");
        buffer.append("status = " + status + ", ");
        buffer.append("statusClass = " + statusClass + ", ");
        buffer.append("capacity = " + capacity + ", ");
        buffer.append("pointsCapacity = " + pointsCapacity + ", ");
        buffer.append("releasePath = " + releasePath + ", ");
        buffer.append("releaseId = " + releaseId + ", ");
        buffer.append("trackerUnitId = " + trackerUnitId + ", ");
        buffer.append("burndownViewMode = " + burndownViewMode + ", ");
        buffer.append("planningFolderType = " + planningFolderType + ", ");
        buffer.append(super.toString() + "]");
        return buffer.toString();
    }

    /**
     * Treats this object as the old state and the argument as the new one: each oldValue comes
     * from this and each newValue from otherDO. Any argument that is not a PlanningFolderDO throws
     * ClassCastException at the cast. Only startDate, endDate, status, capacity, pointsCapacity,
     * releaseId, trackerUnitId, burndownViewMode and planningFolderType are audited. The
     * statusClass and releasePath fields count in equals but add no entry here.
     */
    public Collection auditableChanges(com.jalvinex.sf.server.services.core.EntityDO object)
    {
        PlanningFolderDO otherDO = (PlanningFolderDO)object;
        Collection changes = super.auditableChanges(otherDO);
        {
            // Dates are recorded as text produced by SfTypeHelper with the "Date" type name, and
            // the property type is DATE.
            if (!compareStartDate(otherDO))
            {
                AuditingPropertyType propertyType = null;
                String oldValue = null;
                String newValue = null;
                boolean changeAdded = false;

                propertyType = AuditingPropertyType.DATE;
                oldValue = com.jalvinex.sf.server.types.SfTypeHelper.convertToString("Date", getStartDate());
                newValue = com.jalvinex.sf.server.types.SfTypeHelper.convertToString("Date", otherDO.getStartDate());

                // The changeAdded flag is still false here, so a differing start date always adds
                // exactly one entry.
                if (!changeAdded)
                {
                    changes.add(new AuditChange("startDate", propertyType, oldValue, newValue));
                }
            }
        }
        {
            if (!compareEndDate(otherDO))
            {
                AuditingPropertyType propertyType = null;
                String oldValue = null;
                String newValue = null;
                boolean changeAdded = false;

                propertyType = AuditingPropertyType.DATE;
                oldValue = com.jalvinex.sf.server.types.SfTypeHelper.convertToString("Date", getEndDate());
                newValue = com.jalvinex.sf.server.types.SfTypeHelper.convertToString("Date", otherDO.getEndDate());

                if (!changeAdded)
                {
                    changes.add(new AuditChange("endDate", propertyType, oldValue, newValue));
                }
            }
        }
        {
            if (!compareStatus(otherDO))
            {
                AuditingPropertyType propertyType = null;
                String oldValue = null;
                String newValue = null;
                boolean changeAdded = false;

                propertyType = AuditingPropertyType.STRING;
                oldValue = getStatus();
                newValue = otherDO.getStatus();

                if (!changeAdded)
                {
                    changes.add(new AuditChange("status", propertyType, oldValue, newValue));
                }
            }
        }
        {
            // Capacities are logged as decimal strings: going from 10 to 20 adds
            // AuditChange("capacity", INTEGER, "10", "20").
            if (!compareCapacity(otherDO))
            {
                AuditingPropertyType propertyType = null;
                String oldValue = null;
                String newValue = null;
                boolean changeAdded = false;

                propertyType = AuditingPropertyType.INTEGER;
                oldValue = Integer.toString(getCapacity());
                newValue = Integer.toString(otherDO.getCapacity());

                if (!changeAdded)
                {
                    changes.add(new AuditChange("capacity", propertyType, oldValue, newValue));
                }
            }
        }
        {
            if (!comparePointsCapacity(otherDO))
            {
                AuditingPropertyType propertyType = null;
                String oldValue = null;
                String newValue = null;
                boolean changeAdded = false;

                propertyType = AuditingPropertyType.INTEGER;
                oldValue = Integer.toString(getPointsCapacity());
                newValue = Integer.toString(otherDO.getPointsCapacity());

                if (!changeAdded)
                {
                    changes.add(new AuditChange("pointsCapacity", propertyType, oldValue, newValue));
                }
            }
        }
        {
            // Keys are audited by GUID alone, and a null key stays a null value. The property type
            // is found by the name "ReleaseKey" rather than a constant.
            if (!compareReleaseId(otherDO))
            {
                AuditingPropertyType propertyType = null;
                String oldValue = null;
                String newValue = null;
                boolean changeAdded = false;
                ReleaseKey releaseId = getReleaseId();
                ReleaseKey releaseId1 = otherDO.getReleaseId();

                propertyType = AuditingPropertyType.lookup("ReleaseKey");
                oldValue = releaseId == null ? null : releaseId.getGuid();
                newValue = releaseId1 == null ? null : releaseId1.getGuid();

                if (!changeAdded)
                {
                    changes.add(new AuditChange("releaseId", propertyType, oldValue, newValue));
                }
            }
        }
        {
            // Same GUID pattern as releaseId, with the property type looked up by the name
            // "TrackerUnitKey".
            if (!compareTrackerUnitId(otherDO))
            {
                AuditingPropertyType propertyType = null;
                String oldValue = null;
                String newValue = null;
                boolean changeAdded = false;
                TrackerUnitKey trackerUnitId = getTrackerUnitId();
                TrackerUnitKey trackerUnitId1 = otherDO.getTrackerUnitId();

                propertyType = AuditingPropertyType.lookup("TrackerUnitKey");
                oldValue = trackerUnitId == null ? null : trackerUnitId.getGuid();
                newValue = trackerUnitId1 == null ? null : trackerUnitId1.getGuid();

                if (!changeAdded)
                {
                    changes.add(new AuditChange("trackerUnitId", propertyType, oldValue, newValue));
                }
            }
        }
        {
            if (!compareBurndownViewMode(otherDO))
            {
                AuditingPropertyType propertyType = null;
                String oldValue = null;
                String newValue = null;
                boolean changeAdded = false;

                propertyType = AuditingPropertyType.STRING;
                oldValue = getBurndownViewMode();
                newValue = otherDO.getBurndownViewMode();

                if (!changeAdded)
                {
                    changes.add(new AuditChange("burndownViewMode", propertyType, oldValue, newValue));
                }
            }
        }
        {
            // The enum does its own diff: both sides are cast to Auditable, which requires
            // EnumPlanningFolderType to implement it. Each change it returns is copied into this
            // list.
            if (!comparePlanningFolderType(otherDO))
            {
                AuditingPropertyType propertyType = null;
                String oldValue = null;
                String newValue = null;
                boolean changeAdded = false;
                // Get changes from the enum class
                Collection fieldChanges = null;

                com.jalvinex.sf.server.services.auditing.Auditable thisField = (com.jalvinex.sf.server.services.auditing.Auditable)getPlanningFolderType();
                com.jalvinex.sf.server.services.auditing.Auditable otherField = (com.jalvinex.sf.server.services.auditing.Auditable)otherDO.getPlanningFolderType();

                // A missing type on either side is replaced with a fresh EnumPlanningFolderType.
                // This lets getAuditingChanges run when the type is set or cleared, instead of
                // hitting a null receiver or argument.
                if (thisField == null)
                {
                    thisField = new EnumPlanningFolderType();
                }
                if (otherField == null)
                {
                    otherField = new EnumPlanningFolderType();
                }

                fieldChanges = thisField.getAuditingChanges(otherField);

                for (Iterator iter = fieldChanges.iterator(); iter.hasNext();)
                {
                    AuditChange fieldChange = (AuditChange)iter.next();

                    String propertyName = "planningFolderType";

                    // A single sub-change is recorded under the plain name "planningFolderType".
                    // With two or more, each gets a suffix, so sub-changes named x and y become
                    // "planningFolderType.x" and "planningFolderType.y".
                    if (fieldChanges.size() > 1)
                    {
                        propertyName = propertyName + "." + fieldChange.getPropertyName();
                    }
                    changes.add(new AuditChange(propertyName, fieldChange.getPropertyType(), fieldChange.getOldValue(), fieldChange.getNewValue()));
                }
                // Set to true right after the loop, so the generic entry below never runs for this
                // field. If the enum reports no changes, nothing is recorded even though the
                // compare found a difference.
                changeAdded = true;

                if (!changeAdded)
                {
                    changes.add(new AuditChange("planningFolderType", propertyType, oldValue, newValue));
                }
            }
        }

        return changes;
    }

    public ObjectType getType()
    {
        return PlanningFolderType.getType();
    }

    /**
     * Only an ObjectType with the same type string as PlanningFolderType is accepted; any other
     * throws SfSystemException. A null argument throws NullPointerException on getTypeString().
     */
    public void setType(ObjectType objectType)
    {
        if (objectType.getTypeString().equals(PlanningFolderType.getType().getTypeString()))
        {
            // Do nothing because PlanningFolderType is the only type allowed for this object.
        }
        else
        {
            throw new SfSystemException();
        }
    }

    /**
     * Builds a new key from the id's GUID on each call, so getId() must be non-null.
     */
    public PlanningFolderKey key()
    {
        return new PlanningFolderKey(getId().getGuid());
    }

}
