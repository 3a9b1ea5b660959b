package com.jalvinex.sf.server.services.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Columns are identified by integer ids. A column index is a position in mColumnIds, and the id at
 * that position is what each row is read by.
 */
public abstract class CustomDataList<E extends CustomDataRow> extends DataList<E>
{
    /**
     * Ids of the columns available in this list, in order.  Null until columns are set.
     */
    private int[] mColumnIds;

    /**
     * Returns a set of names of columns that can be used to sort by custom options values.  Defaults
     * to null, subclasses must override to return sort column names.
     *
     * @return a set containing strings of column names
     */
    public Set getFlexValueColumnNames()
    {
        return null;
    }

    /**
     * Get the ordered set of column names for the columns contained in this list.
     *
     * @return the column names in order
     */
    public String[] getColumnNames()
    {
        // A list with no columns set yields an empty array, never null.
        String[] columnNames = new String[mColumnIds != null ? mColumnIds.length : 0];
        if (mColumnIds != null)
        {
            for (int i = 0; i < mColumnIds.length; i++)
            {
                columnNames[i] = getColumnName(mColumnIds[i]);
            }
        }
        return columnNames;
    }

    /**
     * Set the order and set of available columns. The names must refer to defined columns
     * in the list.
     *
     * @param columnNames sequence of names of columns to become available in this list.
     */
    public void setColumnNames(String[] columnNames)
    {
        // A null argument leaves the current columns unchanged.
        if (columnNames != null)
        {
            mColumnIds = new int[columnNames.length];
            for (int i = 0; i < mColumnIds.length; i++)
            {
                // Each name is resolved to its id; getColumnId throws for a name the subclass does
                // not define.
                mColumnIds[i] = getColumnId(columnNames[i]);
            }
        }
    }

    /**
     * Add a new column onto the end of the existing set of columns available in the list.
     *
     * @param columnName the column being made available
     */
    public void addColumn(String columnName) throws InvalidColumnNameException
    {
        int newColumnId = getColumnId(columnName);
        int columnCount = mColumnIds != null ? mColumnIds.length : 0;
        // A new array is built and assigned only after the duplicate check, so a rejected name
        // leaves the columns unchanged.
        int[] columnIds = new int[columnCount + 1];
        for (int i = 0; i < columnCount; i++)
        {
            if (mColumnIds[i] == newColumnId)
            {
                // Adding the same column twice is an error; addColumnIfNeeded tolerates it
                // instead.
                throw new InvalidColumnNameException(columnName);
            }
            columnIds[i] = mColumnIds[i];
        }
        columnIds[columnCount] = newColumnId;
        mColumnIds = columnIds;
    }

    /**
     * If the specified column does not already exist in this list, then add it onto
     * the end of the existing set of columns available in the list.
     *
     * @param columnName the column being made available
     */
    public void addColumnIfNeeded(String columnName) throws InvalidColumnNameException
    {
        int newColumnId = getColumnId(columnName);
        int columnCount = mColumnIds != null ? mColumnIds.length : 0;
        int[] columnIds = new int[columnCount + 1];
        for (int i = 0; i < columnCount; i++)
        {
            if (mColumnIds[i] == newColumnId)
            {
                // Already present: the columns stay exactly as they are.
                return;
            }
            columnIds[i] = mColumnIds[i];
        }
        columnIds[columnCount] = newColumnId;
        mColumnIds = columnIds;
    }

    /**
     * Returns true if a column exists in this data list, otherwise
     * returns false.
     *
     * @param columnName column to search for
     * @return true if the specified column is existing, otherwise false
     */
    public boolean isColumnAvailable(String columnName)
    {
        int columnId = 0;
        try
        {
            columnId = getColumnId(columnName);
        }
        catch (InvalidColumnNameException e)
        {
            // A name the subclass does not define counts as unavailable instead of raising.
            return false;
        }
        return isColumnAvailable(columnId);
    }

    /**
     * Get the number of columns available in this list.
     *
     * @return the number of columns
     */
    public int getColumnCount()
    {
        if (mColumnIds == null)
        {
            return 0;
        }
        else
        {
            return mColumnIds.length;
        }
    }

    /**
     * Get the column data. If there is no data for the specified row/column,
     * then null will be returned.
     *
     * @param rowIndex    the row number (range is <code>[0, size())</code>)
     * @param columnIndex the column index (range is <code>[0, getColumnCount())</code>)
     * @return the data, or null if no data exists
     * @throws ArrayIndexOutOfBoundsException if an invalid row index is specified
     * @throws InvalidColumnIndexException if an invalid column index is specified
     */
    protected Object getColumnData(int rowIndex,
                                   int columnIndex)
    {
        // A rowIndex equal to size() throws, e.g. 5 on a list of 5 rows.
        if (rowIndex >= size())
        {
            throw new ArrayIndexOutOfBoundsException();
        }
        if (columnIndex >= getColumnCount())
        {
            throw new InvalidColumnIndexException(columnIndex);
        }
        // Translate the position into the column id the row stores its data under.
        int columnId = mColumnIds[columnIndex];
        CustomDataRow dataRow = (CustomDataRow) get(rowIndex);
        return dataRow.getColumnDataById(columnId);
    }

    protected Object getColumnData(E dataRow, int columnIndex)
    {
        if (columnIndex >= getColumnCount())
        {
            throw new InvalidColumnIndexException(columnIndex);
        }
        int columnId = mColumnIds[columnIndex];
        return dataRow.getColumnDataById(columnId);
    }

    /**
     * Returns an array of ints identifying the columns available in this dataset.  Returns
     * null if there are no columns.
     */
    protected int[] getAvailableColumns()
    {
        // Returns the internal array itself, so a caller that writes into it changes this list's
        // columns.
        return mColumnIds;
    }

    /**
     * Returns true if the column is available for the current data list.
     */
    protected boolean isColumnAvailable(int columnId)
    {
        if (mColumnIds == null)
        {
            return false;
        }
        for (int i = 0; i < mColumnIds.length; i++)
        {
            if (mColumnIds[i] == columnId)
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the name of the column identified by the provided int.
     */
    protected abstract String getColumnName(int columnId) throws InvalidColumnIndexException;

    /**
     * Returns the id used to identify a column with the given name.
     */
    protected abstract int getColumnId(String columnName) throws InvalidColumnNameException;

    /**
     * {@inheritDoc}
     */
    public List getColumnList(String columnName)
            throws InvalidColumnNameException
    {
        // Reads by column id, so any defined column works, even one not among the available
        // columns.
        int columnId = getColumnId(columnName);
        List columnList = new ArrayList();
        Iterator iterator = iterator();
        while (iterator.hasNext())
        {
            CustomDataRow dataRow = (CustomDataRow) iterator.next();
            columnList.add(dataRow.getColumnDataById(columnId));
        }
        return columnList;
    }

}
