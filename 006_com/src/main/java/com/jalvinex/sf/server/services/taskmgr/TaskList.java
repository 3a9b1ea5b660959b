/*
 * Holds task rows as a typed column list and builds TaskRow objects from positional column arrays.
 * addRow walks the ids from getAvailableColumns in step with the array, so the value at position i
 * goes to whatever column that position stands for. Each id picks one TaskRow setter, with a cast
 * to the type that setter expects. Column names and ids are resolved through TaskListAlias, which
 * defines the id numbers that the addRow switch relies on.
 */
package com.jalvinex.sf.server.services.taskmgr;

import com.jalvinex.sf.server.services.core.CustomDataList;
import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;
import com.jalvinex.sf.server.types.FolderKey;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.TaskKey;
import com.jalvinex.sf.server.types.UserKey;

import java.io.Serializable;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every element is expected to be a TaskRow, whatever E is bound to; getRowClass reports that type
 * and add enforces it by casting.
 */
public class TaskList<E extends CustomDataRow>
    extends CustomDataList<E>
    implements Cloneable, Serializable
{

    public TaskList()
    {
    }

    public boolean add(E o)
    {
        // A row of any other CustomDataRow type throws ClassCastException here, before anything is
        // stored.
        TaskRow dataRow = (TaskRow)o;
        super.add((E) dataRow);
        // Reports success without looking at what the superclass add returned.
        return true;
    }

    public Class getRowClass()
    {
        return TaskRow.class;
    }

    public E addRow(Object columnData[])
    {
        // Fills a fresh TaskRow; the two-argument form lets a caller pass in the row object to
        // populate.
        return addRow(columnData, new TaskRow());
    }

    public E addRow(Object columnData[], TaskRow dataRow)
    {
        // The array must hold exactly one entry per available column, in the order
        // getAvailableColumns lists them; a null array, or one of any other length, is rejected
        // before any setter runs.
        if(columnData == null || columnData.length != getColumnCount())
            throw new IllegalArgumentException();
        int columnIds[] = getAvailableColumns();
        for(int i = 0; i < columnIds.length; i++)
        {
            int columnId = columnIds[i];
            // Each cast must match the value's type: a Long in the priority slot (id 14) throws
            // ClassCastException, and the row is left half filled and never added.
            switch(columnId)
            {
            case 0:
                dataRow.setId((TaskKey)columnData[i]);
                break;

            case 1:
                dataRow.setProjectPath((String)columnData[i]);
                break;

            case 2:
                dataRow.setProjectTitle((String)columnData[i]);
                break;

            case 3:
                dataRow.setProjectId((ProjectKey)columnData[i]);
                break;

            case 4:
                dataRow.setFolderId((FolderKey)columnData[i]);
                break;

            case 5:
                dataRow.setFolderPath((String)columnData[i]);
                break;

            case 6:
                dataRow.setFolderTitle((String)columnData[i]);
                break;

            case 7:
                dataRow.setParentFolderId((FolderKey)columnData[i]);
                break;

            case 8:
                dataRow.setName((String)columnData[i]);
                break;

            case 9:
                dataRow.setCreatedByUsername((String)columnData[i]);
                break;

            case 10:
                dataRow.setCreatedByFullName((String)columnData[i]);
                break;

            case 11:
                dataRow.setTitle((String)columnData[i]);
                break;

            case 12:
                dataRow.setDescription((String)columnData[i]);
                break;

            case 13:
                dataRow.setStatus((String)columnData[i]);
                break;

            case 14:
                dataRow.setPriority((Integer)columnData[i]);
                break;

            case 15:
                dataRow.setEstimatedHours((Integer)columnData[i]);
                break;

            case 16:
                dataRow.setRequiredHours((Integer)columnData[i]);
                break;

            case 17:
                dataRow.setStartDate((Date)columnData[i]);
                break;

            case 18:
                dataRow.setEndDate((Date)columnData[i]);
                break;

            case 19:
                dataRow.setAssignedToUsername((String)columnData[i]);
                break;

            case 20:
                dataRow.setAssignedToFullName((String)columnData[i]);
                break;

            case 21:
                dataRow.setAccomplished((String)columnData[i]);
                break;

            case 22:
                dataRow.setPlanned((String)columnData[i]);
                break;

            case 23:
                dataRow.setIssues((String)columnData[i]);
                break;

            case 24:
                dataRow.setMonitoringUserId((UserKey)columnData[i]);
                break;

            case 25:
                dataRow.setVersion((Integer)columnData[i]);
                break;

            case 26:
                // The flag may arrive as a number, a "0"/"false" style string or a Boolean
                if(columnData[i] instanceof Number)
                    dataRow.setIncludeWeekends(((Number)columnData[i]).intValue() != 0);
                else
                if(columnData[i] instanceof String)
                {
                    // Flag 2 is Pattern.CASE_INSENSITIVE, so " FALSE " and "0" give false, while
                    // any other text, including "no" or an empty string, gives true; a null value
                    // fails both instanceof tests and reaches the Boolean cast below.
                    Pattern pattern = Pattern.compile("^\\s*(0|false)\\s*$", 2);
                    Matcher matcher = pattern.matcher((String)columnData[i]);
                    dataRow.setIncludeWeekends(!matcher.matches());
                } else
                {
                    dataRow.setIncludeWeekends((Boolean)columnData[i]);
                }
                break;

            case 27:
                dataRow.setSearchScore((Float)columnData[i]);
                break;

            // Ids outside 0 to 27 are skipped silently, leaving that part of the row at its
            // default.
            default:
            }
        }

        // The row is added only after every column has been applied, and the same instance is
        // returned so the caller can keep working on it.
        add((E)dataRow);
        return (E)dataRow;
    }

    protected String getColumnName(int columnId)
        throws InvalidColumnIndexException
    {
        // An id with no name in the alias map surfaces as the IllegalArgumentException thrown by
        // TaskListAlias.getColumnName, not as the declared InvalidColumnIndexException.
        return TaskListAlias.getColumnName(columnId);
    }

    protected int getColumnId(String columnName)
        throws InvalidColumnNameException
    {
        // Names are matched exactly, so "Title" fails while "title" gives 11.
        return TaskListAlias.getColumnId(columnName);
    }
}
