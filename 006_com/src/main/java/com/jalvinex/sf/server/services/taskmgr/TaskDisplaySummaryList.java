/*
 * Collects task display summary rows, each holding a status rollup, title, folder path, display
 * position and counts for alert, warning, ok, not started, completed and total. addRow turns an
 * Object array of column values into a TaskDisplaySummaryRow. It uses the list's available column
 * ids to decide which setter each array position feeds, then appends the row through the
 * overriding add. Column names and ids are translated in both directions by
 * TaskDisplaySummaryListAlias.
 */
package com.jalvinex.sf.server.services.taskmgr;

import com.jalvinex.sf.server.services.core.CustomDataList;
import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;
import com.jalvinex.sf.server.types.FolderPath;

import java.io.Serializable;

/** List which stores collections of com.jalvinex.sf.server.services.taskmgr.dow/taskmgr/TaskDisplaySummary objects.
 *  This list contains the following fields:<br>
 *  <table>
 *    <tr>
 *	    <th>Field Name</th>
 *	    <th>Type</th>
 *	    <th>Description</th>
 *	  </tr>
 *    <tr><td></td><td></td><td></td></tr>
 *    <tr><td>statusRollup</td><td>java.lang.String</td><td></td></tr>
 *    <tr><td>title</td><td>java.lang.String</td><td></td></tr>
 *    <tr><td>folderPath</td><td>com.jalvinex.sf.server.types.FolderPath</td><td></td></tr>
 *    <tr><td>displayPosition</td><td>java.lang.Integer</td><td></td></tr>
 *    <tr><td>alert</td><td>java.lang.Integer</td><td></td></tr>
 *    <tr><td>warning</td><td>java.lang.Integer</td><td></td></tr>
 *    <tr><td>ok</td><td>java.lang.Integer</td><td></td></tr>
 *    <tr><td>notStarted</td><td>java.lang.Integer</td><td></td></tr>
 *    <tr><td>completed</td><td>java.lang.Integer</td><td></td></tr>
 *    <tr><td>total</td><td>java.lang.Integer</td><td></td></tr>
 *  </table>
 */
public class TaskDisplaySummaryList<E extends CustomDataRow> extends CustomDataList<E> implements Cloneable, Serializable
{

    public boolean add(E o)
    {
        // The cast makes any other row type fail with ClassCastException before anything is
        // stored. The result of super.add is ignored and true is returned.
        TaskDisplaySummaryRow dataRow = (TaskDisplaySummaryRow)o;
        super.add((E)dataRow);
        return true;
    }

    public Class getRowClass()
    {
        return TaskDisplaySummaryRow.class;
    }

    public E addRow(Object[] columnData)
    {
        // Supplies a fresh empty row, so any field without a matching available column keeps its
        // constructor default.
        return addRow(columnData, new TaskDisplaySummaryRow());
    }

    public E addRow(Object[] columnData, TaskDisplaySummaryRow dataRow)
    {
        // The array must hold exactly one value per column. A null array or a wrong length throws
        // IllegalArgumentException before the row is touched.
        if (columnData == null || columnData.length != getColumnCount())
        {
            throw new IllegalArgumentException();
        }

        // Position i of columnData is matched to columnIds[i], not to column id i. For example,
        // with available columns [1, 9], the array {"Open", 12} sets the title to Open and the
        // total to 12. A value of the wrong type makes its cast throw ClassCastException, leaving
        // the row partly filled and not added.
        int[] columnIds = getAvailableColumns();
        for (int i = 0; i < columnIds.length; i++)
        {
            int columnId = columnIds[i];
            switch (columnId)
            {
                case TaskDisplaySummaryListAlias.i_STATUS_ROLLUP:
                {
                    dataRow.setStatusRollup((String) columnData[i]);
                    break;
                }
                case TaskDisplaySummaryListAlias.i_TITLE:
                {
                    dataRow.setTitle((String) columnData[i]);
                    break;
                }
                case TaskDisplaySummaryListAlias.i_FOLDER_PATH:
                {
                    dataRow.setFolderPath((FolderPath) columnData[i]);
                    break;
                }
                case TaskDisplaySummaryListAlias.i_DISPLAY_POSITION:
                {
                    dataRow.setDisplayPosition((Integer) columnData[i]);
                    break;
                }
                case TaskDisplaySummaryListAlias.i_ALERT:
                {
                    dataRow.setAlert((Integer) columnData[i]);
                    break;
                }
                case TaskDisplaySummaryListAlias.i_WARNING:
                {
                    dataRow.setWarning((Integer) columnData[i]);
                    break;
                }
                case TaskDisplaySummaryListAlias.i_OK:
                {
                    dataRow.setOk((Integer) columnData[i]);
                    break;
                }
                case TaskDisplaySummaryListAlias.i_NOT_STARTED:
                {
                    dataRow.setNotStarted((Integer) columnData[i]);
                    break;
                }
                case TaskDisplaySummaryListAlias.i_COMPLETED:
                {
                    dataRow.setCompleted((Integer) columnData[i]);
                    break;
                }
                case TaskDisplaySummaryListAlias.i_TOTAL:
                {
                    dataRow.setTotal((Integer) columnData[i]);
                    break;
                }
                // Ids without a case here are skipped, and their values are dropped.
                default:
                {
                    // nothing to do
                }
            }
        }
        // Appended through the overriding add above, which checks the row type again; the same row
        // object is returned to the caller.
        add((E)dataRow);
        return (E)dataRow;
    }

    protected String getColumnName(int columnId) throws InvalidColumnIndexException
    {
        // For an unknown id, the alias lookup throws IllegalArgumentException.
        return TaskDisplaySummaryListAlias.getColumnName(columnId);
    }

    protected int getColumnId(String columnName) throws InvalidColumnNameException
    {
        // Names must match exactly, so total gives 9. An unknown name throws
        // InvalidColumnNameException from the alias class.
        return TaskDisplaySummaryListAlias.getColumnId(columnName);
    }

}
