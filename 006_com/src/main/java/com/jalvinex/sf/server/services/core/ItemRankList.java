/*
 * Holds item rank rows as a typed CustomDataList and fills them from positional column arrays.
 * addRow walks getAvailableColumns() in step with the array and maps each column id to an
 * ItemRankRow setter through the ItemRankListAlias ids. It appends the row only after every value
 * has been set. Column names and ids resolve through ItemRankListAlias, so this list and
 * ItemRankRow.getColumnDataById share one numbering. getBaseQuery builds a select list whose
 * member aliases match those column names.
 */
package com.jalvinex.sf.server.services.core;

import com.jalvinex.sf.server.common.querygenerator.Query;
import com.jalvinex.sf.server.common.querygenerator.element.FieldElement;
import com.jalvinex.sf.server.fields.sfmain.ItemRankFields;
import com.jalvinex.sf.server.types.ItemKey;
import com.jalvinex.sf.server.types.ItemRankKey;
import com.jalvinex.sf.server.types.PlanningFolderKey;
import com.jalvinex.sf.server.types.ProjectKey;

import java.io.Serializable;

public class ItemRankList<E extends CustomDataRow>
    extends CustomDataList<E>
    implements Cloneable, Serializable
{
    public ItemRankList()
    {
        super();
    }

    /**
     * Does not check that the rows are distinct.
     *
     * @param dataRow
     */
    public boolean add( E dataRow )
    {
        // The cast throws ClassCastException for any row that is not an ItemRankRow, before
        // anything is appended; an equal row already in the list is appended again.
        ItemRankRow r = (ItemRankRow)dataRow;
        super.add( (E) r );
        return true;
    }

    public Class getRowClass()
    {
        return ItemRankRow.class;
    }

    /**
     * Starts from a fresh ItemRankRow; the two-argument form holds the rules for columnData.
     */
    public E addRow( Object[] columnData )
    {
        return addRow( columnData, new ItemRankRow() );
    }

    public E addRow( Object[] columnData, ItemRankRow dataRow )
    {
        // check all the pre-conditions (input parameters)
        if ( columnData == null ||
             columnData.length != getColumnCount() )
        {
            // A null array, or one whose length differs from getColumnCount(), is rejected before
            // any setter runs, so no partly filled row is produced.
            throw new IllegalArgumentException();
        }

        // columnData is positional: entry i holds the value for columnIds[i], so it follows the
        // order getAvailableColumns returns, not the alias id order. For example, with available
        // columns [1, 3], columnData[0] is the rank (a Long) and columnData[1] the ItemKey.
        int[] columnIds = getAvailableColumns();
        for ( int i = 0;
              i < columnIds.length;
              i++ )
        {
            int columnId = columnIds[i];

            switch ( columnId )
            {
                case ItemRankListAlias.i_ID:
                    dataRow.setId (( ItemRankKey )columnData[i] );
                    break;
                case ItemRankListAlias.i_RANK:
                    // The Long is unboxed into setRank(long), so a null rank entry throws
                    // NullPointerException; a wrongly typed entry in any column throws
                    // ClassCastException, and in both cases the row is never added.
                    dataRow.setRank (( Long )columnData[i] );
                    break;
                case ItemRankListAlias.i_PLANNING_FOLDER_ID:
                    dataRow.setPlanningFolderId (( PlanningFolderKey )columnData[i] );
                    break;
                case ItemRankListAlias.i_ITEM_ID:
                    dataRow.setItemId (( ItemKey )columnData[i] );
                    break;
                case ItemRankListAlias.i_PROJECT_ID:
                    dataRow.setProjectId (( ProjectKey )columnData[i] );
                    break;
                case ItemRankListAlias.i_ASSIGNED_PLANNING_FOLDER_ID:
                    dataRow.setAssignedPlanningFolderId (( PlanningFolderKey )columnData[i] );
                    break;
                case ItemRankListAlias.i_PLANNING_FOLDER_PATH_STRING:
                    dataRow.setPlanningFolderPathString(( String )columnData[i] );
                    break;
                // Column ids with no setter here fall through silently, leaving that field at its
                // default.
                default:
            }
        }

        // the add is done after all the data is set
        // if any of the columns fail to set then the dataRow will not have been added

        add( ( E )dataRow );
        return ( E )dataRow;
    }


    protected String getColumnName( int columnId )
        throws InvalidColumnIndexException
    {
        // An unknown id raises IllegalArgumentException from ItemRankListAlias, not the declared
        // InvalidColumnIndexException.
        return ItemRankListAlias.getColumnName( columnId );
    }

    protected int getColumnId( String columnName )
        throws InvalidColumnNameException
    {
        // An unknown or null name raises InvalidColumnNameException from the alias table.
        return ItemRankListAlias.getColumnId( columnName );
    }

    /**
     * Builds the base query selecting the item rank columns.
     *
     * @param fields
     * @return base query
     */
    public static Query getBaseQuery( ItemRankFields fields )
    {
        // Each alias string equals the matching ItemRankListAlias name constant, so result columns
        // line up with the row's column names; six members are selected, in this order.
        Query query = new Query();
        FieldElement rankElement = query.addMember( fields.rank(), "rank" );
        query.addSelect( rankElement );

        FieldElement planningFolderIdElement = query.addMember( fields.planningFolder().id(), "planningFolderId" );
        query.addSelect( planningFolderIdElement );

        FieldElement itemIdElement = query.addMember( fields.item().id(), "itemId" );
        query.addSelect( itemIdElement );

        FieldElement projectIdElement = query.addMember( fields.project().id(), "projectId" );
        query.addSelect( projectIdElement );

        FieldElement assignedPlanningFolderIdElement = query.addMember( fields.assignedPlanningFolder().id(), "assignedPlanningFolderId" );
        query.addSelect( assignedPlanningFolderIdElement );

        FieldElement planningFolderPathElement = query.addMember( fields.planningFolder().path(), "planningFolderPathString" );
        query.addSelect( planningFolderPathElement );

        return query;
    }
}
