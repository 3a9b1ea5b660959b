package com.jalvinex.sf.server.services.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A GenericDataList is simply a table of data.  Consumers of this data must
 * know the meaning of the column indices and pass these in to access the
 * data, or at least know the column names.  See {@link com.jalvinex.sf.server.services.core.GenericDataRow}
 * for a more detailed explanation of how the data is stored.
 */
public class GenericDataList extends DataList {

    /**
     * An array of strings that corresponds to the order and number of columns
     * in each row in the data list.
     */
    private String[] mColumnNames;

    /**
     * Add a row to the data list
     *
     * @param dataObjects the Object array that describes the row data. Each Object
     *                    corresponds to one of the columns named in the string array passed to
     *                    setColumnNames().
     * @return the added row
     */
    public DataRow addRow(Object[] dataObjects) {
        // The row length is not checked against the column count. Values past the last column name
        // cannot be read through getColumnData, and a short row throws IndexOutOfBoundsException
        // when a missing column is read.
        GenericDataRow row = new GenericDataRow();
        for (int i = 0; i < dataObjects.length; i++) {
            Object data = dataObjects[i];
            row.add(data);
        }
        add(row);
        return row;
    }

    /**
     * @return the GenericDataRow class.
     */
    public Class getRowClass() {
        return GenericDataRow.class;
    }

    /**
     * @return the column names.
     */
    public String[] getColumnNames() {
        return mColumnNames;
    }

    /**
     * @param columnNames an ordered array of Strings that represent the names of
     *                    each column in the table.
     */
    public void setColumnNames(String[] columnNames) {
        // The array reference is stored as given, so later changes the caller makes to it show
        // through here.
        mColumnNames = columnNames;
    }

    /**
     * @return true if the column is available
     */
    public boolean isColumnAvailable(String columnName) {
        // setColumnNames must have been called first, because this reads the array without the
        // null check that getColumnCount has.
        for (int i = 0; i < mColumnNames.length; i++) {
            if (columnName.equals(mColumnNames[i]) == true) {
                return true;
            }
        }
        return false;
    }

    /**
     * @return the number of columns in the table.
     */
    public int getColumnCount() {
        // When no names are set this returns zero, so every getColumnData call then throws
        // InvalidColumnIndexException.
        if (mColumnNames == null) {
            return 0;
        }
        return mColumnNames.length;
    }

    /**
     * Get the data for the specified cell.
     *
     * @param rowIndex    the index of the row to access
     * @param columnIndex the index of the column number to retrieve
     * @return the object in the cell
     */
    protected Object getColumnData(int rowIndex, int columnIndex) {
        // Only the upper bound is checked here; a negative index reaches ArrayList.get, which
        // throws IndexOutOfBoundsException.
        if (rowIndex >= size()) {
            // Throw IndexOutOfBounds instead of InvalidColumnIndex -- the latter is for columns
            throw new ArrayIndexOutOfBoundsException();
        }
        // The bound comes from the declared column names, not from this row's length.
        if (columnIndex >= getColumnCount()) {
            throw new InvalidColumnIndexException(columnIndex);
        }
        // Get the specified row
        GenericDataRow dataRow = (GenericDataRow) this.get(rowIndex);

        return dataRow.get(columnIndex);
    }

    /**
     * Get the data for the specified cell.  Optimization for getting data at this
     * level is the result of knowing the DataRow's explicit type.
     *
     * @param dataRow     the row from which to return the data
     * @param columnIndex the column of interest
     * @return the object in the cell
     */
    protected Object getColumnData(DataRow dataRow, int columnIndex) {
        if (columnIndex >= getColumnCount()) {
            throw new InvalidColumnIndexException(columnIndex);
        }
        GenericDataRow genericDataRow = (GenericDataRow) dataRow;
        return genericDataRow.get(columnIndex);
    }

    /**
     * Gets the data associated with the given column name as a list of values.
     *
     * @param columnName the column name to lookup
     * @return a list of objects representing the column data.
     * @throws InvalidColumnNameException if the column name is invalid
     */
    public List getColumnList(String columnName) throws InvalidColumnNameException {
        // The name is resolved once before the loop, so an unknown name fails before any row is
        // read.
        int columnIndex = getColumnIndex(columnName);
        List columnList = new ArrayList();
        Iterator iterator = this.iterator();
        while (iterator.hasNext()) {
            GenericDataRow dataRow = (GenericDataRow) iterator.next();
            // Uses the row overload, which checks only the column index.
            columnList.add(getColumnData(dataRow, columnIndex));
        }
        return columnList;
    }
}
