/*
 * Collects task graph rows in a CustomDataList, accepting only TaskGraphRow instances. addRow
 * turns a positional Object array into a TaskGraphRow by pairing each array slot with the column
 * id at the same index of getAvailableColumns and calling the matching setter, then stores the row
 * through add. Column ids and names are resolved through TaskGraphListAlias, whose constants also
 * form the switch cases.
 */
package com.jalvinex.sf.server.services.taskmgr;

import com.jalvinex.sf.server.services.core.CustomDataList;
import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;
import com.jalvinex.sf.server.types.FolderKey;
import com.jalvinex.sf.server.types.TaskKey;

import java.io.Serializable;

public class TaskGraphList<E extends CustomDataRow>
    extends CustomDataList<E>
    implements Cloneable, Serializable
{
    /**
     * The cast makes any row that is not a TaskGraphRow fail with ClassCastException before
     * anything reaches the superclass list; otherwise the row is handed to super.add and true is
     * returned.
     */
    public boolean add( E row )
    {
        TaskGraphRow dataRow = (TaskGraphRow) row;
        super.add( (E) dataRow );
        return true;
    }


    public Class getRowClass()
    {
        return TaskGraphRow.class;
    }


    /**
     * Fills a newly created TaskGraphRow through the two-argument overload.
     */
    public E addRow( Object[] columnData )
    {
        return addRow( columnData, new TaskGraphRow() );
    }


    /**
     * A caller may pass its own TaskGraphRow, which is filled in place, added, and returned as
     * that same object.
     */
    public E addRow( Object[] columnData, TaskGraphRow dataRow )
    {
        // The array must be non-null and exactly as long as getColumnCount, otherwise
        // IllegalArgumentException is thrown with no message and no row is added.
        if ( columnData == null || columnData.length != getColumnCount() )
        {
            throw new IllegalArgumentException();
        }
        int[] columnIds = getAvailableColumns();
        // Position i in columnData is the value for columnIds[i]; for example, with available
        // columns 4 and 0 in that order, {"open", key} sets status to "open" and id to key. Each
        // value is cast to its setter's type, so a wrong type raises ClassCastException midway,
        // leaving the row partly filled and not added.
        for ( int i = 0; i < columnIds.length; i++ )
        {
            int columnId = columnIds[i];
            switch ( columnId )
            {
                case TaskGraphListAlias.smBaseFieldId + TaskGraphListAlias.i_ID:
                {
                    dataRow.setId( (TaskKey) columnData[i] );
                    break;
                }

                case TaskGraphListAlias.smBaseFieldId + TaskGraphListAlias.i_PROJECT_PATH:
                {
                    dataRow.setProjectPath( (String) columnData[i] );
                    break;
                }

                case TaskGraphListAlias.smBaseFieldId + TaskGraphListAlias.i_FOLDER_ID:
                {
                    dataRow.setFolderId( (FolderKey) columnData[i] );
                    break;
                }

                case TaskGraphListAlias.smBaseFieldId + TaskGraphListAlias.i_PARENT_FOLDER_ID:
                {
                    dataRow.setParentFolderId( (FolderKey) columnData[i] );
                    break;
                }

                case TaskGraphListAlias.smBaseFieldId + TaskGraphListAlias.i_STATUS:
                {
                    dataRow.setStatus( (String) columnData[i] );
                    break;
                }

                case TaskGraphListAlias.smBaseFieldId + TaskGraphListAlias.i_PRIORITY:
                {
                    dataRow.setPriority( (Integer) columnData[i] );
                    break;
                }

                case TaskGraphListAlias.smBaseFieldId + TaskGraphListAlias.i_ASSIGNED_TO_USERNAME:
                {
                    dataRow.setAssignedToUsername( (String) columnData[i] );
                    break;
                }

                case TaskGraphListAlias.smBaseFieldId + TaskGraphListAlias.i_ASSIGNED_TO_FULL_NAME:
                {
                    dataRow.setAssignedToFullName( (String) columnData[i] );
                    break;
                }

                case TaskGraphListAlias.smBaseFieldId + TaskGraphListAlias.i_COUNT:
                {
                    dataRow.setCount( (Integer) columnData[i] );
                    break;
                }

                case TaskGraphListAlias.smBaseFieldId + TaskGraphListAlias.i_SEARCH_SCORE:
                {
                    dataRow.setSearchScore( (Float) columnData[i] );
                    break;
                }

            }
        }
        // Ids with no case in the switch leave the row's field untouched without error; adding
        // goes through this class's add, so the TaskGraphRow cast applies here too.
        add( (E) dataRow );
        return (E) dataRow;
    }


    /**
     * Both name and id lookups come from TaskGraphListAlias's shared static map.
     */
    protected String getColumnName( int columnId )
        throws InvalidColumnIndexException
    {
        return TaskGraphListAlias.getColumnName( columnId );
    }


    protected int getColumnId( String columnName )
        throws InvalidColumnNameException
    {
        return TaskGraphListAlias.getColumnId( columnName );
    }
}
