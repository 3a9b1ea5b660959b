/*
 * Builds a typed table of TaskDateShiftRow objects from positional column arrays. addRow walks the
 * available column ids from the base class in order, pairs the i-th id with the i-th value, casts
 * each value to the type its setter takes and then appends the row through add. Column names and
 * ids are resolved through TaskDateShiftListAlias, so the ids in the switch and the alias
 * constants must stay in step.
 */
package com.jalvinex.sf.server.services.taskmgr;

import com.jalvinex.sf.server.services.core.CustomDataList;
import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;
import com.jalvinex.sf.server.types.TaskKey;

import java.io.Serializable;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A DataList of TaskDateShiftRow objects.
 */
public class TaskDateShiftList<E extends CustomDataRow>
    extends CustomDataList<E>
    implements Cloneable, Serializable
{

    //////////////////// ADD METHODS ////////////////////
    public boolean add(E o)
    {
        // The cast rejects any row that isn't a TaskDateShiftRow with ClassCastException before
        // anything is stored. The method returns true whatever super.add reports.
        TaskDateShiftRow dataRow = (TaskDateShiftRow)o;
        super.add((E) dataRow);
        return true;
    }

    public Class getRowClass()
    {
        return TaskDateShiftRow.class;
    }

    public E addRow(Object[] columnData)
    {
        // Convenience form that fills a newly constructed TaskDateShiftRow.
        return addRow(columnData, new TaskDateShiftRow());
    }

    /**
     * Add the parms given data to a new rowobject.
     *
     * @param columnData  Object[] of input values
     * @return newly created rowobject
     */
    public E addRow(Object[] columnData, TaskDateShiftRow dataRow)
    {
        // The array must match getColumnCount() exactly. A null array, or one too short or too
        // long, fails here with IllegalArgumentException before any setter runs.
        if (columnData == null || columnData.length != getColumnCount())
        {
            throw new IllegalArgumentException();
        }
        // columnData is matched by position against this order, not against the fixed i_
        // constants. If the available columns are (i_NAME, i_STATUS), columnData[0] is the name
        // and columnData[1] the status.
        int[] columnIds = getAvailableColumns();


        for (int i = 0; i < columnIds.length; i++)
        {
            int columnId = columnIds[i];

            // A value of the wrong class throws ClassCastException partway through the loop. By
            // then the earlier columns are already set on dataRow, but the row has not been added.
            switch (columnId)
            {
                case TaskDateShiftListAlias.i_ID:
                    dataRow.setId((TaskKey)columnData[i]);
                    break;
                case TaskDateShiftListAlias.i_PROJECT_PATH:
                    dataRow.setProjectPath((String)columnData[i]);
                    break;
                case TaskDateShiftListAlias.i_FOLDER_PATH:
                    dataRow.setFolderPath((String)columnData[i]);
                    break;
                case TaskDateShiftListAlias.i_NAME:
                    dataRow.setName((String)columnData[i]);
                    break;
                case TaskDateShiftListAlias.i_TITLE:
                    dataRow.setTitle((String)columnData[i]);
                    break;
                case TaskDateShiftListAlias.i_CREATED_BY_USERNAME:
                    dataRow.setCreatedByUsername((String)columnData[i]);
                    break;
                case TaskDateShiftListAlias.i_DESCRIPTION:
                    dataRow.setDescription((String)columnData[i]);
                    break;
                case TaskDateShiftListAlias.i_STATUS:
                    dataRow.setStatus((String)columnData[i]);
                    break;
                case TaskDateShiftListAlias.i_PRIORITY:
                    // These Integer casts reject a Long or any other Number with
                    // ClassCastException, unlike the include-weekends column, which accepts any
                    // Number.
                    dataRow.setPriority((Integer)columnData[i]);
                    break;
                case TaskDateShiftListAlias.i_ESTIMATED_HOURS:
                    dataRow.setEstimatedHours((Integer)columnData[i]);
                    break;
                case TaskDateShiftListAlias.i_REQUIRED_HOURS:
                    dataRow.setRequiredHours((Integer)columnData[i]);
                    break;
                case TaskDateShiftListAlias.i_NEW_START_DATE:
                    dataRow.setNewStartDate((Date)columnData[i]);
                    break;
                case TaskDateShiftListAlias.i_NEW_END_DATE:
                    dataRow.setNewEndDate((Date)columnData[i]);
                    break;
                case TaskDateShiftListAlias.i_ORIGINAL_START_DATE:
                    dataRow.setOriginalStartDate((Date)columnData[i]);
                    break;
                case TaskDateShiftListAlias.i_ORIGINAL_END_DATE:
                    dataRow.setOriginalEndDate((Date)columnData[i]);
                    break;
                case TaskDateShiftListAlias.i_ASSIGNED_TO_USERNAME:
                    dataRow.setAssignedToUsername((String)columnData[i]);
                    break;
                case TaskDateShiftListAlias.i_ACCOMPLISHED:
                    dataRow.setAccomplished((String)columnData[i]);
                    break;
                case TaskDateShiftListAlias.i_PLANNED:
                    dataRow.setPlanned((String)columnData[i]);
                    break;
                case TaskDateShiftListAlias.i_ISSUES:
                    dataRow.setIssues((String)columnData[i]);
                    break;
                case TaskDateShiftListAlias.i_VERSION:
                    dataRow.setVersion((Integer)columnData[i]);
                    break;
                case TaskDateShiftListAlias.i_INCLUDE_WEEKENDS:
                    // Non-zero numbers count as true; the strings "0" and "false" count as false.
                    Pattern pattern;
                    Matcher matcher;

                    // Example: Integer 2 gives true and 0 gives false. " FALSE " gives false
                    // because the pattern allows surrounding whitespace and ignores case, while
                    // "no" or "1" give true.
                    if (columnData[i] instanceof Number)
                    {
                        dataRow.setIncludeWeekends(((Number) columnData[i]).intValue() != 0);
                    }
                    else if (columnData[i] instanceof String)
                    {
                        pattern = Pattern.compile("^\\s*(0|false)\\s*$", Pattern.CASE_INSENSITIVE);
                        matcher = pattern.matcher((String) columnData[i]);
                        dataRow.setIncludeWeekends(!matcher.matches());
                    }
                    else
                    {
                        // Any other value must be a Boolean, or the cast throws
                        // ClassCastException.
                        dataRow.setIncludeWeekends((Boolean) columnData[i]);
                    }
                    break;
                // Column ids with no case here are skipped, so their values are dropped without
                // error.
                default:
                    break;
            }
        }
        // Goes through add, so an override of add also sees rows created here. The same instance
        // is returned so the caller can keep working with it.
        add((E)dataRow);
        return (E)dataRow;
    }

    /**
     * Given a column id, it returns its name.
     *
     * @return columnName
     */
    protected String getColumnName(int columnId)
        throws InvalidColumnIndexException
    {
        // Delegates to the alias table, where an unmapped id throws IllegalArgumentException.
        return TaskDateShiftListAlias.getColumnName(columnId);
    }

    /**
     * Given a column name, it returns its columnId.
     *
     * @return columnId
     */
    protected int getColumnId(String columnName)
        throws InvalidColumnNameException
    {
        // Lookup is case-sensitive, so "Priority" is not found and throws
        // InvalidColumnNameException, while "priority" gives 8.
        return TaskDateShiftListAlias.getColumnId(columnName);
    }

}
