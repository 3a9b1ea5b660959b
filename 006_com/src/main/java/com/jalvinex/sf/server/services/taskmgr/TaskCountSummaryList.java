package com.jalvinex.sf.server.services.taskmgr;

import com.jalvinex.sf.server.services.core.CustomDataList;
import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.io.Serializable;

/**
 * Provides list of CustomDataRows of a specified<br>
 * type and the column metadata used to generate<br>
 * them.
 */
public class TaskCountSummaryList<E extends CustomDataRow> extends CustomDataList<E> implements Cloneable, Serializable {

    /**
     * Puts the specified element into this List.
     *
     * @param  o element to be inserted.
     * @return <tt>true</tt> (as per the general contract of<br>
     * <tt>Collection.add</tt>).
     */
    @Override
    public boolean add(E o) {
        // Only TaskCountSummaryRow elements are accepted. Any other row type throws
        // ClassCastException before anything is stored. The result is always true, whatever
        // super.add reports.
        TaskCountSummaryRow dataRow = (TaskCountSummaryRow) o;
        super.add((E) dataRow);

        return true;
    }

    public Class getRowClass() {
        return TaskCountSummaryRow.class;
    }

    /**
     * Adds a row of data to this list.<br>
     * <br>
     * The sequence of data in the data parameter must<br>
     * match the sequence in which the columns are defined<br>
     * by the column metadata.
     *
     * @param columnData array containing data associated with the<br>
     * columns defined by the schema for the current row.
     *
     * @return              the new DataRow instance.
     *
     */
    @Override
    public E addRow(Object[] columnData) {
        return addRow(columnData, new TaskCountSummaryRow());
    }

    public E addRow(Object[] columnData, TaskCountSummaryRow dataRow) {
        // columnData must hold exactly getColumnCount entries. A null array or any other length
        // throws IllegalArgumentException.
        if (columnData == null || columnData.length != getColumnCount()) {
            throw new IllegalArgumentException();
        }

        // The index i walks columnData and the available column ids together, so columnData[i]
        // must be the value for columnIds[i]. Column ids other than STATUS and COUNT are skipped
        // without error.
        int[] columnIds = getAvailableColumns();
        for (int i = 0; i < columnIds.length; i++) {
            int columnId = columnIds[i];

            switch (columnId) {
                
                
                case TaskCountSummaryListAlias.i_STATUS:
                    dataRow.setStatus((String) columnData[i]);
                    break;

                
                case TaskCountSummaryListAlias.i_COUNT:
                    // The COUNT cell must be an Integer or null, and the STATUS cell a String or
                    // null. Any other type throws ClassCastException, and the row is not added.
                    dataRow.setCount((Integer) columnData[i]);
                    break;

                    
            }
        }

        // The row goes through add above. The returned object is the same row that was passed in.
        this.add((E)dataRow);
        return (E)dataRow;
    }

    protected String getColumnName(int columnId) throws InvalidColumnIndexException {
        return TaskCountSummaryListAlias.getColumnName(columnId);
    }

    protected int getColumnId(String columnName) throws InvalidColumnNameException {
        return TaskCountSummaryListAlias.getColumnId(columnName);
    }

}
