/*
 * Collects TaskSummaryRow objects in a CustomDataList and builds them from raw column arrays,
 * using TaskSummaryListAlias to translate between column names and integer ids. addRow walks the
 * list's available column ids, passes the value at the same array position to the matching setter,
 * and then appends the row through add.
 */
package com.jalvinex.sf.server.services.taskmgr;

import com.jalvinex.sf.server.services.core.CustomDataList;
import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.io.Serializable;
import java.util.Date;

/**
 * This class represents a List of TaskSummaryRow
 *
 */

public class TaskSummaryList<E extends CustomDataRow> extends CustomDataList<E> implements Cloneable, Serializable {
    /**
     * Casts every added element to TaskSummaryRow, so adding any other CustomDataRow type throws
     * ClassCastException; the result of super.add is ignored and true is returned.
     */
    public boolean add(E o) {
        TaskSummaryRow dataRow = (TaskSummaryRow) o;
        super.add((E) dataRow);
        return true;
    }

    public Class getRowClass() {
        return TaskSummaryRow.class;
    }

    public E addRow(Object[] columnData) {

        return addRow(columnData, new TaskSummaryRow());
    }

    public E addRow(Object[] columnData, TaskSummaryRow dataRow) {
        // The array must be non-null and exactly getColumnCount() long; otherwise an
        // IllegalArgumentException with no message is thrown before any setter runs.
        if (columnData == null || columnData.length != getColumnCount()) {
            throw new IllegalArgumentException();
        }
        int[] columnIds = getAvailableColumns();
        for (int i = 0; i < columnIds.length; i++) {
            int columnId = columnIds[i];
            // Position i of columnData belongs to the column id at position i of
            // getAvailableColumns, not to id i. For example, if the available ids are {2, 3},
            // columnData[0] becomes the status and columnData[1] the count. Ids with no case here
            // are skipped, and a value of the wrong type throws ClassCastException.
            switch (columnId) {
                case TaskSummaryListAlias.i_PROJECT_PATH:
                    dataRow.setProjectPath((String) columnData[i]);
                    break;
                case TaskSummaryListAlias.i_NAME:
                    dataRow.setName((String) columnData[i]);
                    break;
                case TaskSummaryListAlias.i_STATUS:
                    dataRow.setStatus((String) columnData[i]);
                    break;
                case TaskSummaryListAlias.i_COUNT:
                    dataRow.setCount((Integer) columnData[i]);
                    break;
                case TaskSummaryListAlias.i_DISPLAY_POSITION:
                    dataRow.setDisplayPosition((Integer) columnData[i]);
                    break;
                case TaskSummaryListAlias.i_DATE_CREATED:
                    dataRow.setDateCreated((java.util.Date) columnData[i]);
                    break;
                case TaskSummaryListAlias.i_SEARCH_SCORE:
                    dataRow.setSearchScore((Float) columnData[i]);
                    break;
            }
        }
        this.add((E) dataRow);
        return (E) dataRow;
    }

    protected String getColumnName(int columnId) throws InvalidColumnIndexException {
        return TaskSummaryListAlias.getColumnName(columnId);
    }

    protected int getColumnId(String columnName) throws InvalidColumnNameException {
        return TaskSummaryListAlias.getColumnId(columnName);
    }


}
