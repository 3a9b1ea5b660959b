package com.jalvinex.sf.server.services.taskmgr;

import com.jalvinex.sf.server.common.querygenerator.Query;
import com.jalvinex.sf.server.common.querygenerator.element.FieldElement;
import com.jalvinex.sf.server.fields.taskmgr.TaskGroupFields;
import com.jalvinex.sf.server.services.core.FolderList;
import com.jalvinex.sf.server.services.core.FolderRow;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * TaskGroupList extends the FolderList class so that a set of 
 * TaskGroups can be retrieved via SQL while still maintaining
 * rudimentary domain object functionality.
 *
 */
public class TaskGroupList<E extends FolderRow> extends FolderList<E> implements Cloneable, Serializable {

    /**
     * Adds the row to the list.
     *
     * @param o a TaskGroup as a FolderRow
     * @return true to indicate success.
     * 
     */
    public boolean add(E o) {
        // Rows that are not TaskGroupRow instances fail here with ClassCastException. The method
        // returns true whatever the parent add reports.
        TaskGroupRow dataRow = (TaskGroupRow) o;
        super.add((E) dataRow);
        return true;
    }

    /**
     * Returns the class of the rows supported by this list.
     *
     * @return the class of the rows supported
     */
    public Class getRowClass() {
        return TaskGroupRow.class;
    }

    /**
     * Creates and adds a row based on the column data to the list.
     *
     * @param columnData the values to assign to the row that will be added
     * @return The row object that was added
     * 
     */
    public E addRow(Object[] columnData) {
        return addRow(columnData, new TaskGroupRow());
    }

    /**
     * Adds a row based on the column data to the list.
     *
     * @param columnData the values to assign to the row that will be added
     * @param dataRow    the TaskGroupRow that will be added 
     * @return dataRow   the row object that was added
     * 
     */
    public E addRow(Object[] columnData, TaskGroupRow dataRow) {
        // The array must hold exactly one value per available column. A null or wrongly sized
        // array is rejected before the row is touched.
        if (columnData == null || columnData.length != getColumnCount()) {
            throw new IllegalArgumentException();
        }
        // fill the row with specific values
        int[] columnIds = getAvailableColumns();
        // columnData[i] belongs to columnIds[i]. Only the four task group columns are set in this
        // loop, and all other columns are left for the parent's addRow.
        for (int i = 0; i < columnIds.length; i++) {
            int columnId = columnIds[i];
            if (columnId == TaskGroupListAlias.i_STATUS) {
                dataRow.setStatus((String) columnData[i]);
            } else if (columnId == TaskGroupListAlias.i_STATUS_ROLLUP) {
                dataRow.setStatusRollup((String) columnData[i]);
            } else if (columnId == TaskGroupListAlias.i_OVERDUE_TASKS) {
                // Database drivers may deliver the flag as a number, text or Boolean. Any non-zero
                // number means true, for example 0 gives false and 1 or -1 gives true. Text such
                // as "0", "false" or " FALSE " gives false, and any other text gives true. A null
                // value reaches the Boolean cast and leaves the flag null.
                if (columnData[i] instanceof Number) {
                    dataRow.setOverdueTasks(((Number)columnData[i]).intValue() != 0);
                } else if (columnData[i] instanceof String) {
                    Pattern pattern = Pattern.compile("^\\s*(0|false)\\s*$", Pattern.CASE_INSENSITIVE);
                    Matcher matcher = pattern.matcher((String)columnData[i]);
                    dataRow.setOverdueTasks(!matcher.matches());
                } else {
                    dataRow.setOverdueTasks((Boolean) columnData[i]);
                }
            } else if (columnId == TaskGroupListAlias.i_SEARCH_SCORE) {
                // The value must already be a Float. Any other numeric type throws
                // ClassCastException.
                dataRow.setSearchScore((Float) columnData[i]);
            }
        }
        
        // The task group fields are set before the parent fills its own columns and stores the
        // row.
        super.addRow(columnData, (E) dataRow);
        return (E) dataRow;
    }
    
    
    /**
     * Gets the column name given the column id
     * 
     * @param columnId the id of the column which to get the column 
     * name.
     * @throws InvalidColumnIndexException the column id is invalid.
     * @return the column name.
     */
    protected String getColumnName(int columnId) throws InvalidColumnIndexException {
        return TaskGroupListAlias.getColumnName(columnId);
    }


  /**
   * Gets the ID of the column
   * @param columnName the column name
   * @return the column id
   * @throws InvalidColumnNameException the column name is invalid. 
   */
    protected int getColumnId(String columnName) throws InvalidColumnNameException {
        return TaskGroupListAlias.getColumnId(columnName);
    }

    /**
     * Base query for TaskGroupList.
     *
     * @param fields the domain fields
     * @return a TaskGroupList base query
     */
    public static Query getBaseQuery(TaskGroupFields fields) {

        // Get the extended reference by asking FolderList to create the reference.
        Query query = FolderList.getBaseQuery(fields.extensionFolder());

        // Add status field to the query
        FieldElement statusElement = query.addMember(fields.status(), "status");
        // The member aliases are the same strings as the field names in TaskGroupListAlias.
        // searchScore is not selected by this base query.
        query.addSelect(statusElement);
        
        // Add status rollup field to the query
        FieldElement statusRollupElement = query.addMember(fields.statusRollup(), "statusRollup");
        query.addSelect(statusRollupElement);
        
        // Add overdue tasks field to the query
        FieldElement overdueTasksElement = query.addMember(fields.overdueTasks(), "overdueTasks");
        query.addSelect(overdueTasksElement);
        
        return query;
    }

}
