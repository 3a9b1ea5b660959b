/*
 * Holds one item rank record: its own key, a numeric rank, planning folder, item and project keys,
 * an assigned planning folder key and the planning folder path string. ItemRankList.addRow fills
 * it by column id, and getColumnDataById reads it back by the same ItemRankListAlias ids. The rank
 * is boxed as a Long on the way out, matching the Long that addRow unboxes. equals demands the
 * exact same class, then compares CustomDataRow state and each field through DOUtil.compare.
 * hashCode uses only CustomDataRow, and toString adds the superclass text to this row's fields.
 */
package com.jalvinex.sf.server.services.core;

import com.jalvinex.sf.server.types.ItemKey;
import com.jalvinex.sf.server.types.ItemRankKey;
import com.jalvinex.sf.server.types.PlanningFolderKey;
import com.jalvinex.sf.server.types.ProjectKey;

import java.io.Serializable;

public class ItemRankRow
    extends CustomDataRow
    implements Cloneable, Serializable
{
    private ItemRankKey id;

    /**
     * Primitive, so a new row starts with rank 0 rather than null, and a null Long cannot be
     * stored here.
     */
    private long rank;

    private PlanningFolderKey planningFolderId;

    private ItemKey itemId;

    private ProjectKey projectId;

    private PlanningFolderKey assignedPlanningFolderId;

    private String planningFolderPathString;

    public ItemRankRow()
    {
    }

    /**
     * Delegates entirely to CustomDataRow; this method makes no separate copy of this class's key
     * or string fields.
     */
    public Object clone()
        throws CloneNotSupportedException
    {
        return super.clone();
    }


    public ItemRankKey getId()
    {
        return this.id;
    }

    public void setId( ItemRankKey id )
    {
        this.id = id;
    }

    /**
     * Each private compare helper serves only equals and compares one field through
     * DOUtil.compare.
     */
    private boolean compareId( ItemRankRow otherDO )
    {
        return DOUtil.compare( getId(), otherDO.getId() );
    }

    public long getRank()
    {
        return this.rank;
    }

    public void setRank( long rank )
    {
        this.rank = rank;
    }


    private boolean compareRank( ItemRankRow otherDO )
    {
        return DOUtil.compare( getRank(), otherDO.getRank() );
    }


    public PlanningFolderKey getPlanningFolderId()
    {
        return this.planningFolderId;
    }

    public void setPlanningFolderId( PlanningFolderKey planningFolderId )
    {
        this.planningFolderId = planningFolderId;
    }

    private boolean comparePlanningFolderId( ItemRankRow otherDO )
    {
        return DOUtil.compare( getPlanningFolderId(), otherDO.getPlanningFolderId() );
    }


    public ItemKey getItemId()
    {
        return this.itemId;
    }

    public void setItemId( ItemKey itemId )
    {
        this.itemId = itemId;
    }

    private boolean compareItemId( ItemRankRow otherDO )
    {
        return DOUtil.compare( getItemId(), otherDO.getItemId() );
    }


    public ProjectKey getProjectId()
    {
        return this.projectId;
    }

    public void setProjectId( ProjectKey projectId )
    {
        this.projectId = projectId;
    }

    private boolean compareProjectId( ItemRankRow otherDO )
    {
        return DOUtil.compare( getProjectId(), otherDO.getProjectId() );
    }


    public PlanningFolderKey getAssignedPlanningFolderId()
    {
        return this.assignedPlanningFolderId;
    }

    public void setAssignedPlanningFolderId( PlanningFolderKey assignedPlanningFolderId )
    {
        this.assignedPlanningFolderId = assignedPlanningFolderId;
    }

    private boolean compareAssignedPlanningFolderId( ItemRankRow otherDO )
    {
        return DOUtil.compare( getAssignedPlanningFolderId(), otherDO.getAssignedPlanningFolderId() );
    }


    public String getPlanningFolderPathString()
    {
        return this.planningFolderPathString;
    }

    public void setPlanningFolderPathString( String planningFolderPathString )
    {
        this.planningFolderPathString = planningFolderPathString;
    }

    private boolean comparePlanningFolderPathString( ItemRankRow otherDO )
    {
        return DOUtil.compare( getPlanningFolderPathString(), otherDO.getPlanningFolderPathString() );
    }


    public Object getColumnDataById( int columnId )
    {
        Object columnData;

        switch( columnId )
        {
            case ItemRankListAlias.i_ID:
                columnData = this.getId();
                break;

            case ItemRankListAlias.i_RANK:
                // Boxed so the value fits the Object return; addRow casts the same column back to
                // Long.
                columnData = new Long( getRank() );
                break;

            case ItemRankListAlias.i_PLANNING_FOLDER_ID:
                columnData = this.getPlanningFolderId();
                break;

            case ItemRankListAlias.i_ITEM_ID:
                columnData = this.getItemId();
                break;

            case ItemRankListAlias.i_PROJECT_ID:
                columnData = this.getProjectId();
                break;

            case ItemRankListAlias.i_ASSIGNED_PLANNING_FOLDER_ID:
                columnData = this.getAssignedPlanningFolderId();
                break;

            case ItemRankListAlias.i_PLANNING_FOLDER_PATH_STRING:
                columnData = this.getPlanningFolderPathString();
                break;


            // Ids outside 0 to 6 throw IllegalArgumentException naming the id, whereas addRow
            // skips unknown ids without error.
            default:
                String msg = "columnId: " + columnId;
                throw new IllegalArgumentException( msg );
        }

        return columnData;
    }

    /**
     * A null argument is unequal. Classes must match
     * exactly, so an instance of a subclass never equals an ItemRankRow.
     */
    public boolean equals( Object object )
    {
        // See if this is the same Java class
        if ( object == null || this.getClass() != object.getClass() )
        {
            return false;
        }

        ItemRankRow otherDO = ( ItemRankRow )object;
        // && stops at the first false, so once a field differs the later comparisons are not run.
        boolean equal =
            super.equals( otherDO ) &&
            compareId( otherDO ) &&
            compareRank( otherDO ) &&
            comparePlanningFolderId( otherDO ) &&
            compareItemId( otherDO ) &&
            compareProjectId( otherDO ) &&
            compareAssignedPlanningFolderId( otherDO ) &&
            comparePlanningFolderPathString( otherDO );

        if ( !equal )
        {
            return false;
        }

        return true;
    }

    /**
     * Only CustomDataRow state feeds the hash, so rows that differ only in the fields here share a
     * hash code while still comparing unequal.
     */
    public int hashCode()
    {
        return super.hashCode();
    }

    public String toString()
    {
        // Reads the fields directly, so unset keys print as "null", and appends the superclass
        // text last.
        return "[ItemRankRow id = " + id + ", " +
            "rank = " + rank + ", " +
            "planningFolderId = " + planningFolderId + ", " +
            "itemId = " + itemId + ", " +
            "projectId = " + projectId + ", " +
            "assignedPlanningFolderId = " + assignedPlanningFolderId + ", " +
            "planningFolderPathString = " + planningFolderPathString + ", " +
            super.toString() + "]";
    }
}
