/*
 * Holds the state of one tracker artifact on top of ItemDO: text fields, integer effort and point
 * counts, two boolean flags, a close date, an assignee, release links and a map of flex fields.
 * Nearly every field has a getter, a setter and a private compare helper that calls
 * DOUtil.compare. equals chains those helpers after super.equals. auditableChanges uses the same
 * helpers to turn each differing field into an AuditChange, with this object's values as old and
 * the argument's values as new. Only the close date is copied on the way in and out; every other
 * reference field is shared with callers.
 */
package com.jalvinex.sf.server.services.tracker;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.server.services.auditing.AuditChange;
import com.jalvinex.sf.server.services.auditing.Auditable;
import com.jalvinex.sf.server.services.auditing.AuditingPropertyType;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.services.core.EntityDO;
import com.jalvinex.sf.server.services.core.ItemDO;
import com.jalvinex.sf.server.types.ArtifactKey;
import com.jalvinex.sf.server.types.ArtifactType;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.ObjectType;
import com.jalvinex.sf.server.types.ReleaseKey;
import com.jalvinex.sf.server.types.SfTypeHelper;
import com.jalvinex.sf.server.types.ValueMap;

import java.io.Serializable;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

/**
 * Cloneable is implemented so that super.clone() in clone can copy the object.
 */
public class ArtifactDO extends ItemDO implements Cloneable, Serializable
{
    private String description;
    private String category;
    private String group;
    private String status;
    private String statusClass;
    private String customer;
    private int priority;
    private int estimatedEffort;
    private int actualEffort;
    private int remainingEffort;
    private boolean autosumming;
    private int points;
    private boolean autoSummingPoints;
    /**
     * Holds a private Date instance that no caller can reach, because both the getter and the
     * setter copy it.
     */
    private Date closeDate;
    private String assignedTo;
    private FolderPath releasePath;
    private ReleaseKey releaseId;
    private FolderPath resolvedReleasePath;
    private ReleaseKey resolvedReleaseId;
    /**
     * The same ValueMap instance is shared with whoever set it or reads it, and with clones, so
     * changes made through one reference show in all of them.
     */
    private ValueMap flexFields;

    /**
     * Starts from super.clone() and then re-applies every field declared here through its setter.
     * Because of this, the clone gets its own copy of closeDate through setCloseDate. The
     * ReleaseKey, FolderPath and ValueMap references are still shared with the original, so
     * changing the contents of flexFields through one object shows in the other.
     */
    public Object clone() throws CloneNotSupportedException
    {
        ArtifactDO cloneObj = (ArtifactDO) super.clone();
        cloneObj.setDescription(getDescription());
        cloneObj.setCategory(getCategory());
        cloneObj.setGroup(getGroup());
        cloneObj.setStatus(getStatus());
        cloneObj.setStatusClass(getStatusClass());
        cloneObj.setCustomer(getCustomer());
        cloneObj.setPriority(getPriority());
        cloneObj.setEstimatedEffort(getEstimatedEffort());
        cloneObj.setActualEffort(getActualEffort());
        cloneObj.setRemainingEffort(getRemainingEffort());
        cloneObj.setAutosumming(getAutosumming());
        cloneObj.setPoints(getPoints());
        cloneObj.setAutoSummingPoints(getAutoSummingPoints());
        cloneObj.setCloseDate(getCloseDate());
        cloneObj.setAssignedTo(getAssignedTo());
        cloneObj.setReleasePath(getReleasePath());
        cloneObj.setReleaseId(getReleaseId());
        cloneObj.setResolvedReleasePath(getResolvedReleasePath());
        cloneObj.setResolvedReleaseId(getResolvedReleaseId());
        cloneObj.setFlexFields(getFlexFields());
        return cloneObj;
    }

    public String getDescription()
    {
        return this.description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    /**
     * Each compare helper returns true when the field is the same on both objects. equals uses
     * these helpers, and so does auditableChanges, so a field produces an audit entry exactly when
     * the matching helper reports a difference.
     */
    private boolean compareDescription(ArtifactDO otherDO)
    {
        return DOUtil.compare(getDescription(), otherDO.getDescription());
    }

    public String getCategory()
    {
        return this.category;
    }

    public void setCategory(String category)
    {
        this.category = category;
    }

    private boolean compareCategory(ArtifactDO otherDO)
    {
        return DOUtil.compare(getCategory(), otherDO.getCategory());
    }

    public String getGroup()
    {
        return this.group;
    }

    public void setGroup(String group)
    {
        this.group = group;
    }

    private boolean compareGroup(ArtifactDO otherDO)
    {
        return DOUtil.compare(getGroup(), otherDO.getGroup());
    }

    public String getStatus()
    {
        return this.status;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    private boolean compareStatus(ArtifactDO otherDO)
    {
        return DOUtil.compare(getStatus(), otherDO.getStatus());
    }

    public String getStatusClass()
    {
        return this.statusClass;
    }

    public void setStatusClass(String statusClass)
    {
        this.statusClass = statusClass;
    }

    private boolean compareStatusClass(ArtifactDO otherDO)
    {
        return DOUtil.compare(getStatusClass(), otherDO.getStatusClass());
    }

    public String getCustomer()
    {
        return this.customer;
    }

    public void setCustomer(String customer)
    {
        this.customer = customer;
    }

    private boolean compareCustomer(ArtifactDO otherDO)
    {
        return DOUtil.compare(getCustomer(), otherDO.getCustomer());
    }

    public int getPriority()
    {
        return this.priority;
    }

    public void setPriority(int priority)
    {
        this.priority = priority;
    }

    private boolean comparePriority(ArtifactDO otherDO)
    {
        return DOUtil.compare(getPriority(), otherDO.getPriority());
    }

    public int getEstimatedEffort()
    {
        return this.estimatedEffort;
    }

    public void setEstimatedEffort(int estimatedEffort)
    {
        this.estimatedEffort = estimatedEffort;
    }

    private boolean compareEstimatedEffort(ArtifactDO otherDO)
    {
        return DOUtil.compare(getEstimatedEffort(), otherDO.getEstimatedEffort());
    }

    public int getActualEffort()
    {
        return this.actualEffort;
    }

    public void setActualEffort(int actualEffort)
    {
        this.actualEffort = actualEffort;
    }

    private boolean compareActualEffort(ArtifactDO otherDO)
    {
        return DOUtil.compare(getActualEffort(), otherDO.getActualEffort());
    }

    public int getRemainingEffort()
    {
        return this.remainingEffort;
    }

    public void setRemainingEffort(int remainingEffort)
    {
        this.remainingEffort = remainingEffort;
    }

    private boolean compareRemainingEffort(ArtifactDO otherDO)
    {
        return DOUtil.compare(getRemainingEffort(), otherDO.getRemainingEffort());
    }

    public boolean getAutosumming()
    {
        return this.autosumming;
    }

    public void setAutosumming(boolean autosumming)
    {
        this.autosumming = autosumming;
    }

    private boolean compareAutosumming(ArtifactDO otherDO)
    {
        return DOUtil.compare(getAutosumming(), otherDO.getAutosumming());
    }

    public int getPoints()
    {
        return this.points;
    }

    public void setPoints(int points)
    {
        this.points = points;
    }

    private boolean comparePoints(ArtifactDO otherDO)
    {
        return DOUtil.compare(getPoints(), otherDO.getPoints());
    }

    public boolean getAutoSummingPoints()
    {
        return this.autoSummingPoints;
    }

    public void setAutoSummingPoints(boolean autoSummingPoints)
    {
        this.autoSummingPoints = autoSummingPoints;
    }

    private boolean compareAutoSummingPoints(ArtifactDO otherDO)
    {
        return DOUtil.compare(getAutoSummingPoints(), otherDO.getAutoSummingPoints());
    }

    /**
     * Returns a new Date on each call, so callers can't change the stored instant. Returns null
     * when no close date is set.
     */
    public Date getCloseDate()
    {
        if (closeDate == null)
        {
            return null;
        }
        return (Date) closeDate.clone();
    }

    /**
     * Stores a copy built from getTime() rather than the caller's object, so later changes to the
     * argument don't reach this record. Passing null clears the date.
     */
    public void setCloseDate(Date closeDate)
    {
        if (closeDate == null)
        {
            this.closeDate = null;
        }
        else
        {
            this.closeDate = new Date(closeDate.getTime());
        }
    }

    /**
     * Both sides go through getCloseDate, so DOUtil.compare gets fresh copies rather than the
     * stored instances.
     */
    private boolean compareCloseDate(ArtifactDO otherDO)
    {
        return DOUtil.compare(getCloseDate(), otherDO.getCloseDate());
    }

    public String getAssignedTo()
    {
        return this.assignedTo;
    }

    public void setAssignedTo(String assignedTo)
    {
        this.assignedTo = assignedTo;
    }

    private boolean compareAssignedTo(ArtifactDO otherDO)
    {
        return DOUtil.compare(getAssignedTo(), otherDO.getAssignedTo());
    }

    public FolderPath getReleasePath()
    {
        return this.releasePath;
    }

    public void setReleasePath(FolderPath releasePath)
    {
        this.releasePath = releasePath;
    }

    private boolean compareReleasePath(ArtifactDO otherDO)
    {
        return DOUtil.compare(getReleasePath(), otherDO.getReleasePath());
    }

    public ReleaseKey getReleaseId()
    {
        return this.releaseId;
    }

    public void setReleaseId(ReleaseKey releaseId)
    {
        this.releaseId = releaseId;
    }

    private boolean compareReleaseId(ArtifactDO otherDO)
    {
        return DOUtil.compare(getReleaseId(), otherDO.getReleaseId());
    }

    public FolderPath getResolvedReleasePath()
    {
        return this.resolvedReleasePath;
    }

    public void setResolvedReleasePath(FolderPath resolvedReleasePath)
    {
        this.resolvedReleasePath = resolvedReleasePath;
    }

    private boolean compareResolvedReleasePath(ArtifactDO otherDO)
    {
        return DOUtil.compare(getResolvedReleasePath(), otherDO.getResolvedReleasePath());
    }

    public ReleaseKey getResolvedReleaseId()
    {
        return this.resolvedReleaseId;
    }

    public void setResolvedReleaseId(ReleaseKey resolvedReleaseId)
    {
        this.resolvedReleaseId = resolvedReleaseId;
    }

    private boolean compareResolvedReleaseId(ArtifactDO otherDO)
    {
        return DOUtil.compare(getResolvedReleaseId(), otherDO.getResolvedReleaseId());
    }

    /**
     * Returns the stored map itself, not a copy, so callers can change its contents in place.
     */
    public ValueMap getFlexFields()
    {
        return this.flexFields;
    }

    public void setFlexFields(ValueMap flexFields)
    {
        this.flexFields = flexFields;
    }

    private boolean compareFlexFields(ArtifactDO otherDO)
    {
        return DOUtil.compare(getFlexFields(), otherDO.getFlexFields());
    }

    /*
     * @see java.lang.Object#equals(java.lang.Object)
     */
    public boolean equals(Object object)
    {
        // A null argument is never equal.
        if (object == null) return false;
        // Requires the exact same runtime class, so an ArtifactDO and an instance of a subclass
        // are never equal, in either direction.
        if (this.getClass() != object.getClass()) return false;
        ArtifactDO otherDO = (ArtifactDO) object;
        // super.equals is checked first and && stops at the first mismatch. statusClass,
        // releasePath and resolvedReleasePath take part here even though auditableChanges records
        // no entry for them.
        if (super.equals(otherDO) && compareDescription(otherDO) && compareCategory(otherDO) && compareGroup(otherDO) && compareStatus(otherDO) && compareStatusClass(otherDO)
                && compareCustomer(otherDO) && comparePriority(otherDO) && compareEstimatedEffort(otherDO) && compareActualEffort(otherDO) && compareRemainingEffort(otherDO)
                && compareAutosumming(otherDO) && comparePoints(otherDO) && compareAutoSummingPoints(otherDO) && compareCloseDate(otherDO) && compareAssignedTo(otherDO)
                && compareReleasePath(otherDO) && compareReleaseId(otherDO) && compareResolvedReleasePath(otherDO) && compareResolvedReleaseId(otherDO) && compareFlexFields(otherDO))
        {
            return true;
        }
        return false;
    }

    /*
     * @see java.lang.Object#hashCode()
     */
    public int hashCode()
    {
        // None of the fields declared here feed the hash; the value comes only from the
        // superclass.
        return super.hashCode();
    }

    /*
     * @see java.lang.Object#toString()
     */
    public String toString()
    {
        // Prints the fields directly, with no getters, so closeDate is shown through Date.toString
        // and null fields print as "null". The superclass string comes last, just before the
        // closing bracket.
        StringBuffer buffer = new StringBuffer("[ArtifactDO ");
        buffer.append("description = " + description + ", ");
        buffer.append("category = " + category + ", ");
        buffer.append("group = " + group + ", ");
        buffer.append("status = " + status + ", ");
        buffer.append("statusClass = " + statusClass + ", ");
        buffer.append("customer = " + customer + ", ");
        buffer.append("priority = " + priority + ", ");
        buffer.append("estimatedEffort = " + estimatedEffort + ", ");
        buffer.append("actualEffort = " + actualEffort + ", ");
        buffer.append("remainingEffort = " + remainingEffort + ", ");
        buffer.append("autosumming = " + autosumming + ", ");
        buffer.append("points = " + points + ", ");
        buffer.append("autoSummingPoints = " + autoSummingPoints + ", ");
        buffer.append("closeDate = " + closeDate + ", ");
        buffer.append("assignedTo = " + assignedTo + ", ");
        buffer.append("releasePath = " + releasePath + ", ");
        buffer.append("releaseId = " + releaseId + ", ");
        buffer.append("resolvedReleasePath = " + resolvedReleasePath + ", ");
        buffer.append("resolvedReleaseId = " + resolvedReleaseId + ", ");
        buffer.append("flexFields = " + flexFields + ", ");
        buffer.append(super.toString() + "]");
        return buffer.toString();
    }

    /*
     * @see com.jalvinex.sf.server.services.core.EntityDO#auditableChanges(com.jalvinex.sf.server.services.core.EntityDO)
     */
    public Collection auditableChanges(EntityDO object)
    {
        // The cast throws ClassCastException if the argument isn't an ArtifactDO. This object
        // supplies the old values and the argument supplies the new ones, so call it on the
        // earlier state and pass the later one.
        ArtifactDO otherDO = (ArtifactDO) object;
        boolean changeAdded = false;
        // New entries are added to the collection the superclass returns, so the result holds the
        // inherited changes first and then those for this class, in the order the blocks below
        // check them.
        Collection changes = super.auditableChanges(otherDO);
        if (!compareDescription(otherDO))
        {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            // Each block resets changeAdded to false, so its add runs whenever the field differs.
            // Only the flex-field block sets it to true.
            changeAdded = false;
            propertyType = AuditingPropertyType.STRING;
            oldValue = getDescription();
            newValue = otherDO.getDescription();
            if (!changeAdded)
            {
                changes.add(new AuditChange("description", propertyType, oldValue, newValue));
            }
        }
        // String fields are recorded with their raw values. For example, category "Bug" changing
        // to null gives AuditChange("category", STRING, "Bug", null).
        if (!compareCategory(otherDO))
        {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            changeAdded = false;
            propertyType = AuditingPropertyType.STRING;
            oldValue = getCategory();
            newValue = otherDO.getCategory();
            if (!changeAdded)
            {
                changes.add(new AuditChange("category", propertyType, oldValue, newValue));
            }
        }
        if (!compareGroup(otherDO))
        {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            changeAdded = false;
            propertyType = AuditingPropertyType.STRING;
            oldValue = getGroup();
            newValue = otherDO.getGroup();
            if (!changeAdded)
            {
                changes.add(new AuditChange("group", propertyType, oldValue, newValue));
            }
        }
        if (!compareStatus(otherDO))
        {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            changeAdded = false;
            propertyType = AuditingPropertyType.STRING;
            oldValue = getStatus();
            newValue = otherDO.getStatus();
            if (!changeAdded)
            {
                changes.add(new AuditChange("status", propertyType, oldValue, newValue));
            }
        }
        // No block covers statusClass, so a change of status class alone adds no entry even though
        // it makes equals return false.
        if (!compareCustomer(otherDO))
        {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            changeAdded = false;
            propertyType = AuditingPropertyType.STRING;
            oldValue = getCustomer();
            newValue = otherDO.getCustomer();
            if (!changeAdded)
            {
                changes.add(new AuditChange("customer", propertyType, oldValue, newValue));
            }
        }
        // Integer fields are stored as decimal strings. For example, priority 2 on this object and
        // 3 on the argument gives AuditChange("priority", INTEGER, "2", "3").
        if (!comparePriority(otherDO))
        {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            changeAdded = false;
            propertyType = AuditingPropertyType.INTEGER;
            oldValue = Integer.toString(getPriority());
            newValue = Integer.toString(otherDO.getPriority());
            if (!changeAdded)
            {
                changes.add(new AuditChange("priority", propertyType, oldValue, newValue));
            }
        }
        if (!compareEstimatedEffort(otherDO))
        {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            changeAdded = false;
            propertyType = AuditingPropertyType.INTEGER;
            oldValue = Integer.toString(getEstimatedEffort());
            newValue = Integer.toString(otherDO.getEstimatedEffort());
            if (!changeAdded)
            {
                changes.add(new AuditChange("estimatedEffort", propertyType, oldValue, newValue));
            }
        }
        if (!compareActualEffort(otherDO))
        {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            changeAdded = false;
            propertyType = AuditingPropertyType.INTEGER;
            oldValue = Integer.toString(getActualEffort());
            newValue = Integer.toString(otherDO.getActualEffort());
            if (!changeAdded)
            {
                changes.add(new AuditChange("actualEffort", propertyType, oldValue, newValue));
            }
        }
        if (!compareRemainingEffort(otherDO))
        {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            changeAdded = false;
            propertyType = AuditingPropertyType.INTEGER;
            oldValue = Integer.toString(getRemainingEffort());
            newValue = Integer.toString(otherDO.getRemainingEffort());
            if (!changeAdded)
            {
                changes.add(new AuditChange("remainingEffort", propertyType, oldValue, newValue));
            }
        }
        // Boolean flags are stored as "true" or "false" through Boolean.toString. For example,
        // autosumming going from true to false gives oldValue "true" and newValue "false".
        if (!compareAutosumming(otherDO))
        {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            changeAdded = false;
            propertyType = AuditingPropertyType.BOOLEAN;
            oldValue = Boolean.toString(getAutosumming());
            newValue = Boolean.toString(otherDO.getAutosumming());
            if (!changeAdded)
            {
                changes.add(new AuditChange("autosumming", propertyType, oldValue, newValue));
            }
        }
        if (!comparePoints(otherDO))
        {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            changeAdded = false;
            propertyType = AuditingPropertyType.INTEGER;
            oldValue = Integer.toString(getPoints());
            newValue = Integer.toString(otherDO.getPoints());
            if (!changeAdded)
            {
                changes.add(new AuditChange("points", propertyType, oldValue, newValue));
            }
        }
        if (!compareAutoSummingPoints(otherDO))
        {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            changeAdded = false;
            propertyType = AuditingPropertyType.BOOLEAN;
            oldValue = Boolean.toString(getAutoSummingPoints());
            newValue = Boolean.toString(otherDO.getAutoSummingPoints());
            if (!changeAdded)
            {
                changes.add(new AuditChange("autoSummingPoints", propertyType, oldValue, newValue));
            }
        }
        // The dates are turned into strings by SfTypeHelper.convertToString under the type name
        // "Date", and the entry is tagged DATE.
        if (!compareCloseDate(otherDO))
        {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            changeAdded = false;
            propertyType = AuditingPropertyType.DATE;
            oldValue = SfTypeHelper.convertToString("Date", getCloseDate());
            newValue = SfTypeHelper.convertToString("Date", otherDO.getCloseDate());
            if (!changeAdded)
            {
                changes.add(new AuditChange("closeDate", propertyType, oldValue, newValue));
            }
        }
        if (!compareAssignedTo(otherDO))
        {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            changeAdded = false;
            propertyType = AuditingPropertyType.USERNAME;
            // The USERNAME property type's own toString() is used as the type name for conversion,
            // so the assignee text is formatted the same way the audit type is labelled.
            oldValue = SfTypeHelper.convertToString(propertyType.toString(), getAssignedTo());
            newValue = SfTypeHelper.convertToString(propertyType.toString(), otherDO.getAssignedTo());
            if (!changeAdded)
            {
                changes.add(new AuditChange("assignedTo", propertyType, oldValue, newValue));
            }
        }
        // Only the release key is audited; releasePath has no block, so a path change alone
        // records nothing. The property type is looked up by the name "ReleaseKey", and each side
        // is recorded as its GUID, or null when the key is unset.
        if (!compareReleaseId(otherDO))
        {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            changeAdded = false;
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
        // Same scheme as releaseId: the GUIDs of the resolved release keys, null for an unset key.
        // resolvedReleasePath is not audited.
        if (!compareResolvedReleaseId(otherDO))
        {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            changeAdded = false;
            ReleaseKey resolvedReleaseId = getResolvedReleaseId();
            ReleaseKey resolvedReleaseId1 = otherDO.getResolvedReleaseId();
            propertyType = AuditingPropertyType.lookup("ReleaseKey");
            oldValue = resolvedReleaseId == null ? null : resolvedReleaseId.getGuid();
            newValue = resolvedReleaseId1 == null ? null : resolvedReleaseId1.getGuid();
            if (!changeAdded)
            {
                changes.add(new AuditChange("resolvedReleaseId", propertyType, oldValue, newValue));
            }
        }
        // Flex fields are split into one entry per changed field instead of a single "flexFields"
        // entry.
        if (!compareFlexFields(otherDO))
        {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            changeAdded = false;
            Collection fieldChanges = null;
            Auditable thisField = getFlexFields();
            Auditable otherField = otherDO.getFlexFields();
            // A missing map is replaced by an empty ValueMap so that getAuditingChanges always has
            // two maps to compare. A null map on one side is then compared as an empty one, and
            // the result comes from the entries of the other map.
            if (thisField == null)
            {
                thisField = new ValueMap();
            }
            if (otherField == null)
            {
                otherField = new ValueMap();
            }
            fieldChanges = thisField.getAuditingChanges(otherField);
            // Each field change is copied into a new AuditChange that keeps its property name,
            // type and values, and passes true in the constructor form that takes an extra boolean
            // argument.
            for (Iterator iter = fieldChanges.iterator(); iter.hasNext();)
            {
                AuditChange fieldChange = (AuditChange) iter.next();
                String propertyName = fieldChange.getPropertyName();
                changes.add(new AuditChange(propertyName, true, fieldChange.getPropertyType(), fieldChange.getOldValue(), fieldChange.getNewValue()));
            }
            // Setting changeAdded to true stops the generic add below, so a "flexFields" entry is
            // never added; the per-field entries above take its place.
            changeAdded = true;
            if (!changeAdded)
            {
                changes.add(new AuditChange("flexFields", propertyType, oldValue, newValue));
            }
        }
        return changes;
    }

    /*
     * @see com.jalvinex.sf.server.services.core.EntityDO#getType()
     */
    public ObjectType getType()
    {
        // Always returns the artifact type, whatever has been passed to setType.
        return ArtifactType.getType();
    }

    /*
     * @see com.jalvinex.sf.server.services.core.EntityDO#setType(com.jalvinex.sf.server.types.ObjectType)
     */
    public void setType(ObjectType objectType)
    {
        // Nothing is stored. The call only checks that the given type's string matches the
        // artifact type's string and throws SfSystemException when it doesn't. A null objectType
        // throws NullPointerException when getTypeString is called.
        if (!objectType.getTypeString().equals(ArtifactType.getType().getTypeString()))
        {
            throw new SfSystemException();
        }
    }

    public ArtifactKey key()
    {
        // Builds a new ArtifactKey on each call from the GUID of the inherited id, so the key
        // always follows the current id.
        return new ArtifactKey(getId().getGuid());
    }
}
