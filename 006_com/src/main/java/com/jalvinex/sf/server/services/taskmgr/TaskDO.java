/*
 * Holds one task's scheduling and reporting fields on top of the common item data from ItemDO, and
 * gives them value semantics. Date fields are copied on both get and set, so no caller shares a
 * Date instance with the stored state. equals checks the inherited state and then each field
 * through a private compare helper built on DOUtil.compare. auditableChanges reuses the same
 * helpers to turn differing fields into AuditChange entries appended to the superclass's list. The
 * object type is fixed to the task type: setType only checks it, and key builds a TaskKey from the
 * inherited id's GUID.
 */
package com.jalvinex.sf.server.services.taskmgr;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.server.services.auditing.AuditChange;
import com.jalvinex.sf.server.services.auditing.AuditingPropertyType;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.services.core.EntityDO;
import com.jalvinex.sf.server.services.core.ItemDO;
import com.jalvinex.sf.server.types.ObjectType;
import com.jalvinex.sf.server.types.SfTypeHelper;
import com.jalvinex.sf.server.types.TaskKey;
import com.jalvinex.sf.server.types.TaskType;

import java.io.Serializable;
import java.util.Collection;
import java.util.Date;

public class TaskDO
    extends ItemDO
    implements Cloneable, Serializable
{

    /**
     * String fields start as null, int fields as 0 and includeWeekends as false until set. No
     * setter checks ranges, so negative hours or priorities are stored as given.
     */
    private String description;
    private int estimatedHours;
    /**
     * Like startDate and endDate, this date is kept as a private copy that only the accessors
     * below read or replace.
     */
    private Date estimationStart;
    private Date startDate;
    private Date endDate;
    private int priority;
    private String status;
    private String accomplishments;
    private String planned;
    private String issues;
    private int requiredHours;
    private String assignedTo;
    private boolean includeWeekends;

    /**
     * Starts from super.clone() for the inherited state, then copies each field through its
     * setter. The getter-setter round trip gives the clone its own Date instances, so changing a
     * date on the clone leaves the original unchanged. A field added to this class must also be
     * copied here, or the clone depends on super.clone() alone for it.
     */
    public Object clone()
        throws CloneNotSupportedException
    {
        TaskDO cloneObj = (TaskDO)super.clone();

        cloneObj.setDescription(getDescription());
        cloneObj.setEstimatedHours(getEstimatedHours());
        cloneObj.setEstimationStart(getEstimationStart());
        cloneObj.setStartDate(getStartDate());
        cloneObj.setEndDate(getEndDate());
        cloneObj.setPriority(getPriority());
        cloneObj.setStatus(getStatus());
        cloneObj.setAccomplishments(getAccomplishments());
        cloneObj.setPlanned(getPlanned());
        cloneObj.setIssues(getIssues());
        cloneObj.setRequiredHours(getRequiredHours());
        cloneObj.setAssignedTo(getAssignedTo());
        cloneObj.setIncludeWeekends(getIncludeWeekends());

        return cloneObj;
    }

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    /**
     * These private comparators feed both equals and auditableChanges, so they decide what counts
     * as a change for auditing as well as for equality.
     */
    private boolean compareDescription(TaskDO otherDO)
    {
        return DOUtil.compare(getDescription(), otherDO.getDescription());
    }

    public int getEstimatedHours()
    {
        return estimatedHours;
    }

    public void setEstimatedHours(int estimatedHours)
    {
        this.estimatedHours = estimatedHours;
    }

    private boolean compareEstimatedHours(TaskDO otherDO)
    {
        return DOUtil.compare(getEstimatedHours(), otherDO.getEstimatedHours());
    }

    /**
     * Returns a fresh copy, so a caller calling setTime on the result leaves the stored value
     * unchanged; null stays null.
     */
    public Date getEstimationStart()
    {
        if (estimationStart == null) {
            return null;
        }
        return (Date)estimationStart.clone();
    }

    /**
     * Takes the argument's millisecond value into a new Date, so later changes to the caller's
     * Date don't reach this object.
     */
    public void setEstimationStart(Date estimationStart)
    {
        if (estimationStart == null) {
            this.estimationStart = null;
        } else {
            this.estimationStart = new Date(estimationStart.getTime());
        }
    }

    /**
     * Compares the copies returned by the getters, so the stored dates themselves are never passed
     * to DOUtil.
     */
    private boolean compareEstimationStart(TaskDO otherDO)
    {
        return DOUtil.compare(getEstimationStart(), otherDO.getEstimationStart());
    }

    public Date getStartDate()
    {
        if (startDate == null) {
            return null;
        }
        return (Date)startDate.clone();
    }

    public void setStartDate(Date startDate)
    {
        if (startDate == null) {
            this.startDate = null;
        } else {
            this.startDate = new Date(startDate.getTime());
        }
    }

    private boolean compareStartDate(TaskDO otherDO)
    {
        return DOUtil.compare(getStartDate(), otherDO.getStartDate());
    }

    public Date getEndDate()
    {
        if (endDate == null) {
            return null;
        }
        return (Date)endDate.clone();
    }

    public void setEndDate(Date endDate)
    {
        if (endDate == null) {
            this.endDate = null;
        } else {
            this.endDate = new Date(endDate.getTime());
        }
    }

    private boolean compareEndDate(TaskDO otherDO)
    {
        return DOUtil.compare(getEndDate(), otherDO.getEndDate());
    }

    public int getPriority()
    {
        return priority;
    }

    public void setPriority(int priority)
    {
        this.priority = priority;
    }

    private boolean comparePriority(TaskDO otherDO)
    {
        return DOUtil.compare(getPriority(), otherDO.getPriority());
    }

    public String getStatus()
    {
        return status;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    private boolean compareStatus(TaskDO otherDO)
    {
        return DOUtil.compare(getStatus(), otherDO.getStatus());
    }

    public String getAccomplishments()
    {
        return accomplishments;
    }

    public void setAccomplishments(String accomplishments)
    {
        this.accomplishments = accomplishments;
    }

    private boolean compareAccomplishments(TaskDO otherDO)
    {
        return DOUtil.compare(getAccomplishments(), otherDO.getAccomplishments());
    }

    public String getPlanned()
    {
        return planned;
    }

    public void setPlanned(String planned)
    {
        this.planned = planned;
    }

    private boolean comparePlanned(TaskDO otherDO)
    {
        return DOUtil.compare(getPlanned(), otherDO.getPlanned());
    }

    public String getIssues()
    {
        return issues;
    }

    public void setIssues(String issues)
    {
        this.issues = issues;
    }

    private boolean compareIssues(TaskDO otherDO)
    {
        return DOUtil.compare(getIssues(), otherDO.getIssues());
    }

    public int getRequiredHours()
    {
        return requiredHours;
    }

    public void setRequiredHours(int requiredHours)
    {
        this.requiredHours = requiredHours;
    }

    private boolean compareRequiredHours(TaskDO otherDO)
    {
        return DOUtil.compare(getRequiredHours(), otherDO.getRequiredHours());
    }

    public String getAssignedTo()
    {
        return assignedTo;
    }

    public void setAssignedTo(String assignedTo)
    {
        this.assignedTo = assignedTo;
    }

    private boolean compareAssignedTo(TaskDO otherDO)
    {
        return DOUtil.compare(getAssignedTo(), otherDO.getAssignedTo());
    }

    public boolean getIncludeWeekends()
    {
        return includeWeekends;
    }

    public void setIncludeWeekends(boolean includeWeekends)
    {
        this.includeWeekends = includeWeekends;
    }

    private boolean compareIncludeWeekends(TaskDO otherDO)
    {
        return DOUtil.compare(getIncludeWeekends(), otherDO.getIncludeWeekends());
    }

    /**
     * Requires the exact same runtime class, so a subclass instance never equals a plain TaskDO
     * even when every field matches. This keeps the relation symmetric.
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

        final TaskDO otherDO = (TaskDO)object;

        // The chain short-circuits: the inherited comparison runs first, and the first differing
        // field stops the rest. A new field has to be added here and in auditableChanges.
        if (super.equals(otherDO) &&
            compareDescription(otherDO) && 
            compareEstimatedHours(otherDO) && 
            compareEstimationStart(otherDO) && 
            compareStartDate(otherDO) && 
            compareEndDate(otherDO) && 
            comparePriority(otherDO) && 
            compareStatus(otherDO) && 
            compareAccomplishments(otherDO) && 
            comparePlanned(otherDO) && 
            compareIssues(otherDO) && 
            compareRequiredHours(otherDO) && 
            compareAssignedTo(otherDO) && 
            compareIncludeWeekends(otherDO)
            )
        {
            return true;
        }
        return false;
    }

    /**
     * Uses only the inherited hash, and none of the fields declared here feed it. Any two objects
     * that are equal here have also passed super.equals, so this stays consistent as long as
     * ItemDO's hashCode agrees with its equals.
     */
    public int hashCode()
    {
        return super.hashCode();
    }

    /**
     * Reads the fields directly rather than through the getters, so dates appear in Date.toString
     * form and unset values as "null". The inherited part comes last inside the brackets.
     */
    public String toString()
    {
        StringBuffer buffer = new StringBuffer("[TaskDO ");

        buffer.append("description = " + description + ", ");
        buffer.append("estimatedHours = " + estimatedHours + ", ");
        buffer.append("estimationStart = " + estimationStart + ", ");
        buffer.append("startDate = " + startDate + ", ");
        buffer.append("endDate = " + endDate + ", ");
        buffer.append("priority = " + priority + ", ");
        buffer.append("status = " + status + ", ");
        buffer.append("accomplishments = " + accomplishments + ", ");
        buffer.append("planned = " + planned + ", ");
        buffer.append("issues = " + issues + ", ");
        buffer.append("requiredHours = " + requiredHours + ", ");
        buffer.append("assignedTo = " + assignedTo + ", ");
        buffer.append("includeWeekends = " + includeWeekends + ", ");
        buffer.append(super.toString() + "]");

        return buffer.toString();
    }

    /**
     * The argument must be a TaskDO, or the cast throws ClassCastException. The receiver supplies
     * the old values and the argument the new ones. Entries are appended, in field order, after
     * whatever super.auditableChanges already put in the collection. Example: priority 2 here and
     * 5 on the argument adds AuditChange("priority", INTEGER, "2", "5").
     */
    public Collection auditableChanges(EntityDO object)
    {
        TaskDO otherDO = (TaskDO) object;
        Collection changes = super.auditableChanges(otherDO);

        if (!compareDescription(otherDO))
        {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            {
                propertyType = AuditingPropertyType.STRING;
                oldValue = getDescription();
                newValue = otherDO.getDescription();
            }
            if (!changeAdded) changes.add(new AuditChange("description", propertyType, oldValue, newValue));
        }
        if (!compareEstimatedHours(otherDO))
        {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            {
                // Integer fields are recorded as decimal text.
                propertyType = AuditingPropertyType.INTEGER;
                oldValue = Integer.toString(getEstimatedHours());
                newValue = Integer.toString(otherDO.getEstimatedHours());
            }
            if (!changeAdded) changes.add(new AuditChange("estimatedHours", propertyType, oldValue, newValue));
        }
        if (!compareStartDate(otherDO))
        {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            {
                // Dates go through SfTypeHelper with the "Date" type name, so old and new values
                // are written in the same format.
                propertyType = AuditingPropertyType.DATE;
                oldValue = SfTypeHelper.convertToString("Date", getStartDate());
                newValue = SfTypeHelper.convertToString("Date", otherDO.getStartDate());
            }
            if (!changeAdded) changes.add(new AuditChange("startDate", propertyType, oldValue, newValue));
        }
        if (!compareEndDate(otherDO))
        {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            {
                propertyType = AuditingPropertyType.DATE;
                oldValue = SfTypeHelper.convertToString("Date", getEndDate());
                newValue = SfTypeHelper.convertToString("Date", otherDO.getEndDate());
            }
            if (!changeAdded) changes.add(new AuditChange("endDate", propertyType, oldValue, newValue));
        }
        if (!comparePriority(otherDO))
        {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            {
                propertyType = AuditingPropertyType.INTEGER;
                oldValue = Integer.toString(getPriority());
                newValue = Integer.toString(otherDO.getPriority());
            }
            if (!changeAdded) changes.add(new AuditChange("priority", propertyType, oldValue, newValue));
        }
        if (!compareStatus(otherDO))
        {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            {
                propertyType = AuditingPropertyType.STRING;
                oldValue = getStatus();
                newValue = otherDO.getStatus();
            }
            if (!changeAdded) changes.add(new AuditChange("status", propertyType, oldValue, newValue));
        }
        if (!compareAccomplishments(otherDO))
        {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            {
                propertyType = AuditingPropertyType.STRING;
                oldValue = getAccomplishments();
                newValue = otherDO.getAccomplishments();
            }
            if (!changeAdded) changes.add(new AuditChange("accomplishments", propertyType, oldValue, newValue));
        }
        if (!comparePlanned(otherDO))
        {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            {
                propertyType = AuditingPropertyType.STRING;
                oldValue = getPlanned();
                newValue = otherDO.getPlanned();
            }
            if (!changeAdded) changes.add(new AuditChange("planned", propertyType, oldValue, newValue));
        }
        if (!compareIssues(otherDO))
        {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            {
                propertyType = AuditingPropertyType.STRING;
                oldValue = getIssues();
                newValue = otherDO.getIssues();
            }
            if (!changeAdded) changes.add(new AuditChange("issues", propertyType, oldValue, newValue));
        }
        if (!compareRequiredHours(otherDO))
        {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            {
                propertyType = AuditingPropertyType.INTEGER;
                oldValue = Integer.toString(getRequiredHours());
                newValue = Integer.toString(otherDO.getRequiredHours());
            }
            if (!changeAdded) changes.add(new AuditChange("requiredHours", propertyType, oldValue, newValue));
        }
        if (!compareAssignedTo(otherDO))
        {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            {
                // assignedTo is recorded with type USERNAME and converted using that type's name,
                // instead of being stored as the raw string like the other text fields.
                propertyType = AuditingPropertyType.USERNAME;
                oldValue = SfTypeHelper.convertToString(propertyType.toString(), getAssignedTo());
                newValue = SfTypeHelper.convertToString(propertyType.toString(), otherDO.getAssignedTo());
            }
            if (!changeAdded) changes.add(new AuditChange("assignedTo", propertyType, oldValue, newValue));
        }
        if (!compareIncludeWeekends(otherDO))
        {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            {
                // Booleans become "true" or "false"; turning weekends on records old "false" and
                // new "true".
                propertyType = AuditingPropertyType.BOOLEAN;
                oldValue = Boolean.toString(getIncludeWeekends());
                newValue = Boolean.toString(otherDO.getIncludeWeekends());
            }
            if (!changeAdded) changes.add(new AuditChange("includeWeekends", propertyType, oldValue, newValue));
        }
        return changes;

    }

    /**
     * Always reports the task type, whatever was passed to setType.
     */
    public ObjectType getType()
    {
        return TaskType.getType();
    }

    /**
     * A task's type can't be changed: this call stores nothing and only checks that the given type
     * string matches the task type's. A mismatch throws SfSystemException, and a null argument
     * throws NullPointerException.
     */
    public void setType(ObjectType objectType)
    {
        if (!objectType.getTypeString().equals(TaskType.getType().getTypeString())) throw new SfSystemException();
    }

    /**
     * Builds a new TaskKey from the inherited id's GUID on every call, so each call returns a
     * fresh key object.
     */
    public TaskKey key()
    {
        return new TaskKey(getId().getGuid());
    }

}
