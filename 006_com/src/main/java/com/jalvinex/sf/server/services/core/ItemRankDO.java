/*
 * Holds one rank record on top of the state inherited from EntityDO: a long rank value, the keys
 * of the item, its project and two planning folders, and its own ItemRankKey. The setters store
 * references as given. equals compares every field through DOUtil.compare after super.equals.
 * auditableChanges uses the same private compare helpers and records, for each field that differs,
 * an AuditChange holding the old and new values as strings. clone copies the fields across after
 * the inherited clone.
 */
package com.jalvinex.sf.server.services.core;

import com.jalvinex.sf.server.services.auditing.AuditChange;
import com.jalvinex.sf.server.services.auditing.AuditingPropertyType;
import com.jalvinex.sf.server.types.ItemKey;
import com.jalvinex.sf.server.types.ItemRankKey;
import com.jalvinex.sf.server.types.PlanningFolderKey;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.SfKey;

import java.io.Serializable;
import java.util.Collection;

public class ItemRankDO
    extends EntityDO
    implements java.lang.Cloneable, Serializable {

    /**
     * The record's own key, audited under the property type looked up as "ItemRankKey".
     */
    private ItemRankKey id;

    /**
     * Compared as a primitive and audited as AuditingPropertyType.LONG. For example, a rank going
     * from 5 to 7 is recorded as "5" and "7".
     */
    private long rank;

    private PlanningFolderKey planningFolderId;

    private ItemKey itemtId;

    private ProjectKey projectId;

    private PlanningFolderKey assignedPlanningFolderId;

    public ItemRankDO() {
        super();
    }

    /**
     * Starts from the inherited clone, then sets each field through its setter. The setters store
     * references, so the clone shares the same key objects rather than copies of them.
     */
    public Object clone()
        throws java.lang.CloneNotSupportedException {
        ItemRankDO cloneObj = (ItemRankDO)super.clone();

        cloneObj.setId(getId());
        cloneObj.setRank(getRank());
        cloneObj.setPlanningFolderId(getPlanningFolderId());
        cloneObj.setItemtId(getItemtId());
        cloneObj.setProjectId(getProjectId());
        cloneObj.setAssignedPlanningFolderId(getAssignedPlanningFolderId());
        return cloneObj;
    }

    public ItemRankKey getId() {
        return id;
    }

    public void setId(ItemRankKey id) {
        this.id = id;
    }

    /**
     * Each compare helper is shared by equals and auditableChanges, so changing how a field is
     * compared affects both.
     */
    private boolean compareId(ItemRankDO otherDO) {
        return DOUtil.compare(getId(), otherDO.getId());
    }

    public long getRank() {
        return rank;
    }

    public void setRank(long rank) {
        this.rank = rank;
    }

    private boolean compareRank(ItemRankDO otherDO) {
        return DOUtil.compare(getRank(), otherDO.getRank());
    }

    public PlanningFolderKey getPlanningFolderId() {
        return planningFolderId;
    }

    public void setPlanningFolderId(PlanningFolderKey planningFolderId) {
        this.planningFolderId = planningFolderId;
    }

    private boolean comparePlanningFolderId(ItemRankDO otherDO) {
        return DOUtil.compare(getPlanningFolderId(), otherDO.getPlanningFolderId());
    }

    public ItemKey getItemtId() {
        return itemtId;
    }

    public void setItemtId(ItemKey itemtId) {
        this.itemtId = itemtId;
    }

    private boolean compareItemtId(ItemRankDO otherDO) {
        return DOUtil.compare(getItemtId(), otherDO.getItemtId());
    }

    public ProjectKey getProjectId() {
        return projectId;
    }

    public void setProjectId(ProjectKey projectId) {
        this.projectId = projectId;
    }

    private boolean compareProjectId(ItemRankDO otherDO) {
        return DOUtil.compare(getProjectId(), otherDO.getProjectId());
    }

    public PlanningFolderKey getAssignedPlanningFolderId() {
        return assignedPlanningFolderId;
    }

    public void setAssignedPlanningFolderId(PlanningFolderKey assignedPlanningFolderId) {
        this.assignedPlanningFolderId = assignedPlanningFolderId;
    }

    private boolean compareAssignedPlanningFolderId(ItemRankDO otherDO) {
        return DOUtil.compare(getAssignedPlanningFolderId(), otherDO.getAssignedPlanningFolderId());
    }

    /**
     * Requires the exact same runtime class, so an instance of a subclass never equals a plain
     * ItemRankDO. It then checks inherited state and the six fields in order, stopping at the
     * first mismatch.
     */
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        if (getClass() != object.getClass()) {
            return false;
        }
        ItemRankDO otherDO = (ItemRankDO)object;
        if (super.equals(otherDO) && compareId(otherDO) && compareRank(otherDO) && comparePlanningFolderId(otherDO) && compareItemtId(otherDO) && compareProjectId(otherDO) && compareAssignedPlanningFolderId(otherDO)) {
            return true;
        }
        return false;
    }

    /**
     * Takes the hash from EntityDO alone. This method reads none of the six fields declared in
     * this class.
     */
    public int hashCode() {
        return super.hashCode();
    }

    /**
     * Lists the six fields in declaration order, then appends the inherited toString inside the
     * closing bracket.
     */
    public String toString() {
        StringBuffer buffer = new StringBuffer("[ItemRankDO ");
        buffer.append("id = " + id + ", ");
        buffer.append("rank = " + rank + ", ");
        buffer.append("planningFolderId = " + planningFolderId + ", ");
        buffer.append("itemtId = " + itemtId + ", ");
        buffer.append("projectId = " + projectId + ", ");
        buffer.append("assignedPlanningFolderId = " + assignedPlanningFolderId + ", ");
        buffer.append(super.toString() + "]");
        return buffer.toString();
    }

    /**
     * Treats this object as the old state and the argument as the new one, so each AuditChange
     * gets this object's value first. It starts from the changes the superclass reports, then
     * appends one entry per differing field in the order id, rank, planningFolderId, itemtId,
     * projectId, assignedPlanningFolderId. An argument that is not an ItemRankDO makes the cast
     * throw ClassCastException.
     */
    public Collection auditableChanges(EntityDO object) {
        ItemRankDO otherDO = (ItemRankDO)object;
        Collection changes = super.auditableChanges(otherDO);
        ItemRankKey id = null;
        ItemRankKey id1 = null;
        PlanningFolderKey planningFolderId = null;
        PlanningFolderKey planningFolderId1 = null;
        ItemKey itemtId = null;
        ItemKey itemtId1 = null;
        ProjectKey projectId = null;
        ProjectKey projectId1 = null;
        PlanningFolderKey assignedPlanningFolderId = null;
        PlanningFolderKey assignedPlanningFolderId1 = null;

        if (!compareId(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            id = getId();
            id1 = otherDO.getId();
            // Keys are recorded by their GUID string and a null key as null. A change from no key
            // to a key therefore has an old value of null.
            propertyType = AuditingPropertyType.lookup("ItemRankKey");
            oldValue = ((id == null) ? null : ((SfKey)id).getGuid());
            newValue = ((id1 == null) ? null : ((SfKey)id1).getGuid());

            if (changeAdded == false) {
                changes.add(new AuditChange("id", propertyType, oldValue, newValue));
            }
        }
        if (!compareRank(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            // Rank needs no null check because it is a primitive. Long.toString gives the decimal
            // text, so a rank of -3 is recorded as "-3".
            propertyType = AuditingPropertyType.LONG;
            oldValue = Long.toString(getRank());
            newValue = Long.toString(otherDO.getRank());

            if (changeAdded == false) {
                changes.add(new AuditChange("rank", propertyType, oldValue, newValue));
            }
        }
        if (!comparePlanningFolderId(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            planningFolderId = getPlanningFolderId();
            planningFolderId1 = otherDO.getPlanningFolderId();
            // The property type is looked up by the key type's simple name each time a change is
            // found.
            propertyType = AuditingPropertyType.lookup("PlanningFolderKey");
            oldValue = ((planningFolderId == null) ? null : ((SfKey)planningFolderId).getGuid());
            newValue = ((planningFolderId1 == null) ? null : ((SfKey)planningFolderId1).getGuid());

            if (changeAdded == false) {
                changes.add(new AuditChange("planningFolderId", propertyType, oldValue, newValue));
            }
        }
        if (!compareItemtId(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            itemtId = getItemtId();
            itemtId1 = otherDO.getItemtId();
            propertyType = AuditingPropertyType.lookup("ItemKey");
            oldValue = ((itemtId == null) ? null : ((SfKey)itemtId).getGuid());
            newValue = ((itemtId1 == null) ? null : ((SfKey)itemtId1).getGuid());

            if (changeAdded == false) {
                changes.add(new AuditChange("itemtId", propertyType, oldValue, newValue));
            }
        }
        if (!compareProjectId(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            projectId = getProjectId();
            projectId1 = otherDO.getProjectId();
            propertyType = AuditingPropertyType.lookup("ProjectKey");
            oldValue = ((projectId == null) ? null : ((SfKey)projectId).getGuid());
            newValue = ((projectId1 == null) ? null : ((SfKey)projectId1).getGuid());

            if (changeAdded == false) {
                changes.add(new AuditChange("projectId", propertyType, oldValue, newValue));
            }
        }
        // Uses the same PlanningFolderKey property type as planningFolderId. Only the change name
        // "assignedPlanningFolderId" tells the two apart in the audit.
        if (!compareAssignedPlanningFolderId(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            assignedPlanningFolderId = getAssignedPlanningFolderId();
            assignedPlanningFolderId1 = otherDO.getAssignedPlanningFolderId();
            propertyType = AuditingPropertyType.lookup("PlanningFolderKey");
            oldValue = ((assignedPlanningFolderId == null) ? null : ((SfKey)assignedPlanningFolderId).getGuid());
            newValue = ((assignedPlanningFolderId1 == null) ? null : ((SfKey)assignedPlanningFolderId1).getGuid());

            if (changeAdded == false) {
                changes.add(new AuditChange("assignedPlanningFolderId", propertyType, oldValue, newValue));
            }
        }
        // Returns the collection obtained from the superclass with these entries added. It gains
        // no entries here when every compare helper reports a match.
        return changes;
    }

}
