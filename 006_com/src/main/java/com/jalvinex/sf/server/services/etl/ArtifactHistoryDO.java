package com.jalvinex.sf.server.services.etl;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.server.services.auditing.AuditChange;
import com.jalvinex.sf.server.services.auditing.AuditingPropertyType;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.services.core.EntityDO;
import com.jalvinex.sf.server.services.core.ItemDO;
import com.jalvinex.sf.server.types.ArtifactHistoryKey;
import com.jalvinex.sf.server.types.ArtifactHistoryType;
import com.jalvinex.sf.server.types.ObjectKey;
import com.jalvinex.sf.server.types.ObjectType;
import com.jalvinex.sf.server.types.ReleaseKey;
import com.jalvinex.sf.server.types.SfKey;
import com.jalvinex.sf.server.types.SfTypeHelper;

import java.io.Serializable;
import java.util.Collection;
import java.util.Date;

/**
 * Audit and Track changes on ArtifactDOs
 */
public class ArtifactHistoryDO extends ItemDO implements Cloneable, Serializable {

    //////////////////////////////////// Fields ////////////////////////////////////

    // artifact fields
    private ObjectKey artifactId;
    private String description;
    private String categoryId;
    private String groupId;
    private String statusId;
    private String customerId;
    private String operation;
    private int priority;
    private int estimatedEffort;
    private int actualEffort;
    private int remainingEffort;
    private boolean autosumming;
    private int points;
    private boolean autoSummingPoints;
    private Date closeDate;
    private String assignedTo;
    private ReleaseKey releaseId;
    private ReleaseKey resolvedReleaseId;
    private String flexFields;

    //////////////////////////////////// Cloning ////////////////////////////////////

    /**
     * {@inheritDoc EntityDO#clone}
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        // super.clone() makes a shallow copy, so every field already holds the source's value. The
        // setters below then reassign the fields. The one with an effect is setCloseDate, which
        // gives the clone its own Date, so changing one object's close date never shows in the
        // other. Key and String fields stay shared references.
        ArtifactHistoryDO cloneObj = (ArtifactHistoryDO) super.clone();

        cloneObj.setArtifactId(getArtifactId());
        cloneObj.setDescription(getDescription());
        cloneObj.setCategoryId(getCategoryId());
        cloneObj.setGroupId(getGroupId());
        cloneObj.setStatusId(getStatusId());
        cloneObj.setCustomerId(getCustomerId());
        cloneObj.setOperation(getOperation());
        cloneObj.setPriority(getPriority());
        cloneObj.setEstimatedEffort(getEstimatedEffort());
        cloneObj.setActualEffort(getActualEffort());
        cloneObj.setRemainingEffort(getRemainingEffort());
        cloneObj.setAutosumming(getAutosumming());
        cloneObj.setPoints(getPoints());
        cloneObj.setAutoSummingPoints(getAutoSummingPoints());
        cloneObj.setCloseDate(getCloseDate());
        cloneObj.setAssignedTo(getAssignedTo());
        cloneObj.setReleaseId(getReleaseId());
        cloneObj.setResolvedReleaseId(getResolvedReleaseId());
        cloneObj.setFlexFields(getFlexFields());

        return cloneObj;
    }

    ////////////////////////////// Individual Fields //////////////////////////////

    public ObjectKey getArtifactId() {
        return artifactId;
    }

    public void setArtifactId(ObjectKey artifactId) {
        this.artifactId = artifactId;
    }

    /**
     * Determine whether this artifactId equals another.
     *
     * @param otherDO another instance
     * @return true if equal
     */
    private boolean compareArtifactId(ArtifactHistoryDO otherDO) {
        return DOUtil.compare(getArtifactId(), otherDO.getArtifactId());
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Determine whether this description equals another.
     *
     * @param otherDO another instance
     * @return true if equal
     */
    private boolean compareDescription(ArtifactHistoryDO otherDO) {
        return DOUtil.compare(getDescription(), otherDO.getDescription());
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Determine whether this categoryId equals another.
     *
     * @param otherDO another instance
     * @return true if equal
     */
    private boolean compareCategoryId(ArtifactHistoryDO otherDO) {
        return DOUtil.compare(getCategoryId(), otherDO.getCategoryId());
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    /**
     * Determine whether this groupId equals another.
     *
     * @param otherDO another instance
     * @return true if equal
     */
    private boolean compareGroupId(ArtifactHistoryDO otherDO) {
        return DOUtil.compare(getGroupId(), otherDO.getGroupId());
    }

    public String getStatusId() {
        return statusId;
    }

    public void setStatusId(String statusId) {
        this.statusId = statusId;
    }

    /**
     * Determine whether this statusId equals another.
     *
     * @param otherDO another instance
     * @return true if equal
     */
    private boolean compareStatusId(ArtifactHistoryDO otherDO) {
        return DOUtil.compare(getStatusId(), otherDO.getStatusId());
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    /**
     * Determine whether this customerId equals another.
     *
     * @param otherDO another instance
     * @return true if equal
     */
    private boolean compareCustomerId(ArtifactHistoryDO otherDO) {
        return DOUtil.compare(getCustomerId(), otherDO.getCustomerId());
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    /**
     * Determine whether this operation equals another.
     *
     * @param otherDO another instance
     * @return true if equal
     */
    private boolean compareOperation(ArtifactHistoryDO otherDO) {
        return DOUtil.compare(getOperation(), otherDO.getOperation());
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    /**
     * Determine whether this priority equals another.
     *
     * @param otherDO another instance
     * @return true if equal
     */
    private boolean comparePriority(ArtifactHistoryDO otherDO) {
        return DOUtil.compare(getPriority(), otherDO.getPriority());
    }

    public int getEstimatedEffort() {
        return estimatedEffort;
    }

    public void setEstimatedEffort(int estimatedEffort) {
        this.estimatedEffort = estimatedEffort;
    }

    /**
     * Determine whether this estimatedEffort equals another.
     *
     * @param otherDO another instance
     * @return true if equal
     */
    private boolean compareEstimatedEffort(ArtifactHistoryDO otherDO) {
        return DOUtil.compare(getEstimatedEffort(), otherDO.getEstimatedEffort());
    }

    public int getActualEffort() {
        return actualEffort;
    }

    public void setActualEffort(int actualEffort) {
        this.actualEffort = actualEffort;
    }

    /**
     * Determine whether this actualEffort equals another.
     *
     * @param otherDO another instance
     * @return true if equal
     */
    private boolean compareActualEffort(ArtifactHistoryDO otherDO) {
        return DOUtil.compare(getActualEffort(), otherDO.getActualEffort());
    }

    public int getRemainingEffort() {
        return remainingEffort;
    }

    public void setRemainingEffort(int remainingEffort) {
        this.remainingEffort = remainingEffort;
    }

    /**
     * Determine whether this remainingEffort equals another.
     *
     * @param otherDO another instance
     * @return true if equal
     */
    private boolean compareRemainingEffort(ArtifactHistoryDO otherDO) {
        return DOUtil.compare(getRemainingEffort(), otherDO.getRemainingEffort());
    }

    public boolean getAutosumming() {
        return autosumming;
    }

    public void setAutosumming(boolean autosumming) {
        this.autosumming = autosumming;
    }

    /**
     * Determine whether this autosumming equals another.
     *
     * @param otherDO another instance
     * @return true if equal
     */
    private boolean compareAutosumming(ArtifactHistoryDO otherDO) {
        return DOUtil.compare(getAutosumming(), otherDO.getAutosumming());
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    /**
     * Determine whether this points equals another.
     *
     * @param otherDO another instance
     * @return true if equal
     */
    private boolean comparePoints(ArtifactHistoryDO otherDO) {
        return DOUtil.compare(getPoints(), otherDO.getPoints());
    }

    public boolean getAutoSummingPoints() {
        return autoSummingPoints;
    }

    public void setAutoSummingPoints(boolean autoSummingPoints) {
        this.autoSummingPoints = autoSummingPoints;
    }

    /**
     * Determine whether this autoSummingPoints equals another.
     *
     * @param otherDO another instance
     * @return true if equal
     */
    private boolean compareAutoSummingPoints(ArtifactHistoryDO otherDO) {
        return DOUtil.compare(getAutoSummingPoints(), otherDO.getAutoSummingPoints());
    }

    public Date getCloseDate() {
        if (closeDate == null) {
            return null;
        }
        // Returns a copy so a caller that mutates the returned Date cannot change the stored close
        // date. A null close date stays null.
        return (Date) closeDate.clone();
    }

    public void setCloseDate(Date closeDate) {
        if (closeDate == null) {
            this.closeDate = null;
        } else {
            // Stores a copy of the caller's Date, so later changes to the argument do not leak
            // into this object. Only the millisecond value is kept.
            this.closeDate = new Date(closeDate.getTime());
        }
    }

    /**
     * Determine whether this closeDate equals another.
     *
     * @param otherDO another instance
     * @return true if equal
     */
    private boolean compareCloseDate(ArtifactHistoryDO otherDO) {
        // Both sides are fresh copies from getCloseDate, so the dates are compared by content,
        // never by identity.
        return DOUtil.compare(getCloseDate(), otherDO.getCloseDate());
    }

    public String getAssignedTo() {
        return assignedTo;
    }

    public void setAssignedTo(String assignedTo) {
        this.assignedTo = assignedTo;
    }

    /**
     * Determine whether this assignedTo equals another.
     *
     * @param otherDO another instance
     * @return true if equal
     */
    private boolean compareAssignedTo(ArtifactHistoryDO otherDO) {
        return DOUtil.compare(getAssignedTo(), otherDO.getAssignedTo());
    }

    public ReleaseKey getReleaseId() {
        return releaseId;
    }

    public void setReleaseId(ReleaseKey releaseId) {
        this.releaseId = releaseId;
    }

    /**
     * Determine whether this releaseId equals another.
     *
     * @param otherDO another instance
     * @return true if equal
     */
    private boolean compareReleaseId(ArtifactHistoryDO otherDO) {
        return DOUtil.compare(getReleaseId(), otherDO.getReleaseId());
    }

    public ReleaseKey getResolvedReleaseId() {
        return resolvedReleaseId;
    }

    public void setResolvedReleaseId(ReleaseKey resolvedReleaseId) {
        this.resolvedReleaseId = resolvedReleaseId;
    }

    /**
     * Determine whether this resolvedReleaseId equals another.
     *
     * @param otherDO another instance
     * @return true if equal
     */
    private boolean compareResolvedReleaseId(ArtifactHistoryDO otherDO) {
        return DOUtil.compare(getResolvedReleaseId(), otherDO.getResolvedReleaseId());
    }

    public String getFlexFields() {
        return flexFields;
    }

    public void setFlexFields(String flexFields) {
        this.flexFields = flexFields;
    }

    /**
     * Determine whether this flexFields equals another.
     *
     * @param otherDO another instance
     * @return true if equal
     */
    private boolean compareFlexFields(ArtifactHistoryDO otherDO) {
        return DOUtil.compare(getFlexFields(), otherDO.getFlexFields());
    }

    //////////////////////////// Equality & Cloning ////////////////////////////

    /**
     * Determine whether this persistent object equals another.
     *
     * @param object another instance
     * @return true if equal
     */
    @Override
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        // Requires the exact same runtime class, so an instance of a subclass is never equal to an
        // ArtifactHistoryDO. This keeps equals symmetric. The inherited state is checked first,
        // and the field checks stop at the first mismatch.
        if (getClass() != object.getClass()) {
            return false;
        }

        // now cast, since we know the class loaders are the same
        ArtifactHistoryDO otherDO = (ArtifactHistoryDO) object;

        // check for equals for each field
        if (super.equals(otherDO) && compareArtifactId(otherDO) && compareDescription(otherDO) && compareCategoryId(otherDO) && compareGroupId(otherDO) && compareStatusId(otherDO) && compareCustomerId(otherDO) && compareOperation(otherDO) && comparePriority(otherDO) && compareEstimatedEffort(otherDO) && compareActualEffort(otherDO) && compareRemainingEffort(otherDO) && compareAutosumming(otherDO) && comparePoints(otherDO) && compareAutoSummingPoints(otherDO) && compareCloseDate(otherDO) && compareAssignedTo(otherDO) && compareReleaseId(otherDO) && compareResolvedReleaseId(otherDO) && compareFlexFields(otherDO)) {
            // everything seems ok so we are equal
            return true;
        }

        // something is not compatible so we are not equals
        return false;
    }

    /**
     * Get the hashcode.
     *
     * @return the hashcode
     */
    @Override
    public int hashCode() {
        // Hashes only the inherited state. This is consistent with equals because two objects are
        // equal only when super.equals also holds, so equal objects always share a hash code. Any
        // field added here must also be compared in equals, or equal objects could hash
        // differently.
        return super.hashCode();
    }

    /**
     * {@inheritDoc EntityDO#toString}
     */
    @Override
    public String toString() {
        // Reads the fields directly rather than through getters, so closeDate is printed without
        // being copied. Null fields print as "null".
        StringBuffer buffer = new StringBuffer("[ArtifactHistoryDO ");

        buffer.append("artifactId = " + artifactId + ", ");
        buffer.append("description = " + description + ", ");
        buffer.append("categoryId = " + categoryId + ", ");
        buffer.append("groupId = " + groupId + ", ");
        buffer.append("statusId = " + statusId + ", ");
        buffer.append("customerId = " + customerId + ", ");
        buffer.append("operation = " + operation + ", ");
        buffer.append("priority = " + priority + ", ");
        buffer.append("estimatedEffort = " + estimatedEffort + ", ");
        buffer.append("actualEffort = " + actualEffort + ", ");
        buffer.append("remainingEffort = " + remainingEffort + ", ");
        buffer.append("autosumming = " + autosumming + ", ");
        buffer.append("points = " + points + ", ");
        buffer.append("autoSummingPoints = " + autoSummingPoints + ", ");
        buffer.append("closeDate = " + closeDate + ", ");
        buffer.append("assignedTo = " + assignedTo + ", ");
        buffer.append("releaseId = " + releaseId + ", ");
        buffer.append("resolvedReleaseId = " + resolvedReleaseId + ", ");
        buffer.append("flexFields = " + flexFields + ", ");

        // The inherited fields come last, inside the closing bracket.
        buffer.append(super.toString() + "]");

        return buffer.toString();
    }

    /////////////////////////////// Audit Changes ///////////////////////////////

    /**
     * {@inheritDoc EntityDO#auditableChanges}
     */
    @Override
    public Collection auditableChanges(EntityDO object) {
        // The argument must be an ArtifactHistoryDO; any other EntityDO throws ClassCastException
        // here. Values from this object are recorded as the old side and values from the argument
        // as the new side.
        ArtifactHistoryDO otherDO = (ArtifactHistoryDO) object;
        // Changes to inherited fields come first in the returned collection. The fields of this
        // class are then appended in declaration order, one entry for each field that differs and
        // none for fields that match.
        Collection changes = super.auditableChanges(otherDO);

        // audit the changes, if needed....
        if (!compareArtifactId(otherDO)) {
            // if there is some change at all, we will audit it!
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;

            // changeAdded is never set to true in these blocks, so every field whose compare
            // method reports a difference yields exactly one AuditChange.
            boolean changeAdded = false;
            {
                ObjectKey artifactId = getArtifactId();
                ObjectKey artifactId1 = otherDO.getArtifactId();

                // Keys are recorded by their guid string, cast through SfKey. A null key is
                // recorded as null, so an artifact id set for the first time gives an old value of
                // null and a new value of the guid.
                propertyType = AuditingPropertyType.lookup("ObjectKey");
                oldValue = (artifactId == null) ? null : ((SfKey) artifactId).getGuid();
                newValue = (artifactId1 == null) ? null : ((SfKey) artifactId1).getGuid();

            }
            // always issue the change if it exists!
            if (!changeAdded) {
                changes.add(new AuditChange("artifactId", propertyType, oldValue, newValue));
            }
        }
        if (!compareDescription(otherDO)) {
            // if there is some change at all, we will audit it!
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;

            boolean changeAdded = false;
            {
                // Strings are recorded as they are, including null.
                propertyType = AuditingPropertyType.STRING;
                oldValue = getDescription();
                newValue = otherDO.getDescription();

            }
            // always issue the change if it exists!
            if (!changeAdded) {
                changes.add(new AuditChange("description", propertyType, oldValue, newValue));
            }
        }
        if (!compareCategoryId(otherDO)) {
            // if there is some change at all, we will audit it!
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;

            boolean changeAdded = false;
            {
                propertyType = AuditingPropertyType.STRING;
                oldValue = getCategoryId();
                newValue = otherDO.getCategoryId();

            }
            // always issue the change if it exists!
            if (!changeAdded) {
                changes.add(new AuditChange("categoryId", propertyType, oldValue, newValue));
            }
        }
        if (!compareGroupId(otherDO)) {
            // if there is some change at all, we will audit it!
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;

            boolean changeAdded = false;
            {
                propertyType = AuditingPropertyType.STRING;
                oldValue = getGroupId();
                newValue = otherDO.getGroupId();

            }
            // always issue the change if it exists!
            if (!changeAdded) {
                changes.add(new AuditChange("groupId", propertyType, oldValue, newValue));
            }
        }
        if (!compareStatusId(otherDO)) {
            // if there is some change at all, we will audit it!
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;

            boolean changeAdded = false;
            {
                propertyType = AuditingPropertyType.STRING;
                oldValue = getStatusId();
                newValue = otherDO.getStatusId();

            }
            // always issue the change if it exists!
            if (!changeAdded) {
                changes.add(new AuditChange("statusId", propertyType, oldValue, newValue));
            }
        }
        if (!compareCustomerId(otherDO)) {
            // if there is some change at all, we will audit it!
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;

            boolean changeAdded = false;
            {
                propertyType = AuditingPropertyType.STRING;
                oldValue = getCustomerId();
                newValue = otherDO.getCustomerId();

            }
            // always issue the change if it exists!
            if (!changeAdded) {
                changes.add(new AuditChange("customerId", propertyType, oldValue, newValue));
            }
        }
        if (!compareOperation(otherDO)) {
            // if there is some change at all, we will audit it!
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;

            boolean changeAdded = false;
            {
                propertyType = AuditingPropertyType.STRING;
                oldValue = getOperation();
                newValue = otherDO.getOperation();

            }
            // always issue the change if it exists!
            if (!changeAdded) {
                changes.add(new AuditChange("operation", propertyType, oldValue, newValue));
            }
        }
        if (!comparePriority(otherDO)) {
            // if there is some change at all, we will audit it!
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;

            boolean changeAdded = false;
            {
                // Integers are recorded as decimal strings. For example, a priority going from 3
                // to 1 is audited as old "3" and new "1". Zero is recorded as "0", not null.
                propertyType = AuditingPropertyType.INTEGER;
                oldValue = Integer.toString(getPriority());
                newValue = Integer.toString(otherDO.getPriority());

            }
            // always issue the change if it exists!
            if (!changeAdded) {
                changes.add(new AuditChange("priority", propertyType, oldValue, newValue));
            }
        }
        if (!compareEstimatedEffort(otherDO)) {
            // if there is some change at all, we will audit it!
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;

            boolean changeAdded = false;
            {
                propertyType = AuditingPropertyType.INTEGER;
                oldValue = Integer.toString(getEstimatedEffort());
                newValue = Integer.toString(otherDO.getEstimatedEffort());

            }
            // always issue the change if it exists!
            if (!changeAdded) {
                changes.add(new AuditChange("estimatedEffort", propertyType, oldValue, newValue));
            }
        }
        if (!compareActualEffort(otherDO)) {
            // if there is some change at all, we will audit it!
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;

            boolean changeAdded = false;
            {
                propertyType = AuditingPropertyType.INTEGER;
                oldValue = Integer.toString(getActualEffort());
                newValue = Integer.toString(otherDO.getActualEffort());

            }
            // always issue the change if it exists!
            if (!changeAdded) {
                changes.add(new AuditChange("actualEffort", propertyType, oldValue, newValue));
            }
        }
        if (!compareRemainingEffort(otherDO)) {
            // if there is some change at all, we will audit it!
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;

            boolean changeAdded = false;
            {
                propertyType = AuditingPropertyType.INTEGER;
                oldValue = Integer.toString(getRemainingEffort());
                newValue = Integer.toString(otherDO.getRemainingEffort());

            }
            // always issue the change if it exists!
            if (!changeAdded) {
                changes.add(new AuditChange("remainingEffort", propertyType, oldValue, newValue));
            }
        }
        if (!compareAutosumming(otherDO)) {
            // if there is some change at all, we will audit it!
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;

            boolean changeAdded = false;
            {
                // Booleans are recorded as "true" or "false", so a flip from false to true gives
                // old "false" and new "true".
                propertyType = AuditingPropertyType.BOOLEAN;
                oldValue = Boolean.toString(getAutosumming());
                newValue = Boolean.toString(otherDO.getAutosumming());

            }
            // always issue the change if it exists!
            if (!changeAdded) {
                changes.add(new AuditChange("autosumming", propertyType, oldValue, newValue));
            }
        }
        if (!comparePoints(otherDO)) {
            // if there is some change at all, we will audit it!
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;

            boolean changeAdded = false;
            {
                propertyType = AuditingPropertyType.INTEGER;
                oldValue = Integer.toString(getPoints());
                newValue = Integer.toString(otherDO.getPoints());

            }
            // always issue the change if it exists!
            if (!changeAdded) {
                changes.add(new AuditChange("points", propertyType, oldValue, newValue));
            }
        }
        if (!compareAutoSummingPoints(otherDO)) {
            // if there is some change at all, we will audit it!
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;

            boolean changeAdded = false;
            {
                propertyType = AuditingPropertyType.BOOLEAN;
                oldValue = Boolean.toString(getAutoSummingPoints());
                newValue = Boolean.toString(otherDO.getAutoSummingPoints());

            }
            // always issue the change if it exists!
            if (!changeAdded) {
                changes.add(new AuditChange("autoSummingPoints", propertyType, oldValue, newValue));
            }
        }
        if (!compareCloseDate(otherDO)) {
            // if there is some change at all, we will audit it!
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;

            boolean changeAdded = false;
            {
                propertyType = AuditingPropertyType.DATE;
                // Dates are turned into text by SfTypeHelper under the "Date" type name. The
                // values passed are copies taken from getCloseDate.
                oldValue = SfTypeHelper.convertToString("Date", getCloseDate());
                newValue = SfTypeHelper.convertToString("Date", otherDO.getCloseDate());

            }
            // always issue the change if it exists!
            if (!changeAdded) {
                changes.add(new AuditChange("closeDate", propertyType, oldValue, newValue));
            }
        }
        if (!compareAssignedTo(otherDO)) {
            // if there is some change at all, we will audit it!
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;

            boolean changeAdded = false;
            {
                propertyType = AuditingPropertyType.USERNAME;
                // The type name handed to SfTypeHelper comes from the USERNAME property type's
                // string form, so the conversion follows whatever that name maps to.
                oldValue = SfTypeHelper.convertToString(propertyType.toString(), getAssignedTo());
                newValue = SfTypeHelper.convertToString(propertyType.toString(), otherDO.getAssignedTo());

            }
            // always issue the change if it exists!
            if (!changeAdded) {
                changes.add(new AuditChange("assignedTo", propertyType, oldValue, newValue));
            }
        }
        if (!compareReleaseId(otherDO)) {
            // if there is some change at all, we will audit it!
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;

            boolean changeAdded = false;
            {
                ReleaseKey releaseId = getReleaseId();
                ReleaseKey releaseId1 = otherDO.getReleaseId();

                // Recorded by guid like artifactId, with null for a missing release.
                propertyType = AuditingPropertyType.lookup("ReleaseKey");
                oldValue = (releaseId == null) ? null : ((SfKey) releaseId).getGuid();
                newValue = (releaseId1 == null) ? null : ((SfKey) releaseId1).getGuid();

            }
            // always issue the change if it exists!
            if (!changeAdded) {
                changes.add(new AuditChange("releaseId", propertyType, oldValue, newValue));
            }
        }
        if (!compareResolvedReleaseId(otherDO)) {
            // if there is some change at all, we will audit it!
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;

            boolean changeAdded = false;
            {
                ReleaseKey resolvedReleaseId = getResolvedReleaseId();
                ReleaseKey resolvedReleaseId1 = otherDO.getResolvedReleaseId();

                // Uses the same "ReleaseKey" property type and guid encoding as releaseId.
                propertyType = AuditingPropertyType.lookup("ReleaseKey");
                oldValue = (resolvedReleaseId == null) ? null : ((SfKey) resolvedReleaseId).getGuid();
                newValue = (resolvedReleaseId1 == null) ? null : ((SfKey) resolvedReleaseId1).getGuid();

            }
            // always issue the change if it exists!
            if (!changeAdded) {
                changes.add(new AuditChange("resolvedReleaseId", propertyType, oldValue, newValue));
            }
        }
        if (!compareFlexFields(otherDO)) {
            // if there is some change at all, we will audit it!
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;

            boolean changeAdded = false;
            {
                // The flex fields are a single string and are audited as a whole. A change
                // anywhere in it produces one entry holding both full values.
                propertyType = AuditingPropertyType.STRING;
                oldValue = getFlexFields();
                newValue = otherDO.getFlexFields();

            }
            // always issue the change if it exists!
            if (!changeAdded) {
                changes.add(new AuditChange("flexFields", propertyType, oldValue, newValue));
            }
        }

        // An empty collection from the superclass with no field differences means nothing changed.
        return changes;
    }

    ///////////////////////////// Metadata Access /////////////////////////////

    /**
     * {@inheritDoc LookupObject#getType}
     */
    @Override
    public ObjectType getType() {
        // The type is fixed for this class and does not depend on any state held by the instance.
        return ArtifactHistoryType.getType();
    }

    /**
     * {@inheritDoc LookupObject#setType}
     */
    @Override
    public void setType(ObjectType objectType) {
        // Only the artifact history type string is accepted. Any other type throws
        // SfSystemException, and a null argument throws NullPointerException. An accepted call
        // changes nothing, because getType always returns the fixed type.
        if (!objectType.getTypeString().equals(ArtifactHistoryType.getType().getTypeString())) {
            throw new SfSystemException();
        }
    }

    //////////////////////////////// Type Access ////////////////////////////////

    /**
     * {@inheritDoc ItemDO#key}
     */
    public ArtifactHistoryKey key() {
        // Builds a new key on each call from the guid of the inherited id, so callers receive
        // distinct key objects for the same id.
        return new ArtifactHistoryKey(getId().getGuid());
    }

}
