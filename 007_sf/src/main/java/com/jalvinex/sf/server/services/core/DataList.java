package com.jalvinex.sf.server.services.core;

import com.jalvinex.sf.common.SfSystemException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The <code>DataList</code> class, and its individual rows maintained as
 * <code>DataRow</code> objects, provide a data structure for efficiently representing tabular data. This differs from the
 * JDBC <code>java.sql.ResultSet</code> object, in that conceptually its rows consists of a fixed set of columns defined
 * by the <code>getColumnNames</code> method. The <code>DataList</code> class is more strongly typed than many
 * JDBC-based implementations that are simply string arrays for each row of data. The design of this class also lends itself to
 * supporting hierarchical data structures (i.e. a row of similarly structured child <code>DataList</code> objects).
 * Subclasses can be sure of supporting paging, sorting and other operations in a consistent manner.
 *
 * @see com.jalvinex.sf.server.services.core.DataRow
 */
public abstract class DataList<E extends DataRow> extends ArrayList<E> implements Serializable
{

    private boolean mIsTruncated = false;

    /**
     * Get the ordered list of column names for the columns contained in this list.
     *
     * @return the column names in order
     */
    public abstract String[] getColumnNames();

    /**
     * Set the order and set of available columns. The names must refer to defined columns in the list.
     *
     * @param columnNames array of names of columns to be defined in this list.
     */
    public abstract void setColumnNames(String[] columnNames);

    /**
     * Determine if the specified column exists in this list.
     *
     * @param columnName column to check for
     * @return true if the column is being made available
     */
    public abstract boolean isColumnAvailable(String columnName);
    
    /**
     * Get the index to use for referring to the given column. The index may be used to get the column data.
     *
     * @param columnName the column to get the index for
     * @return the column index
     * @throws InvalidColumnNameException in case an invalid column name is specified
     */
    public int getColumnIndex(String columnName)
    {
        // The index is the column's position in getColumnNames, not a subclass column id.
        String[] columnNames = getColumnNames();      
        if (columnNames == null)
        {
            // With no columns set, every name is invalid.
            throw new InvalidColumnNameException(columnName);
        }
        for (int i = 0; i < columnNames.length; i++)
        {
            if (columnName.equals(columnNames[i]))
            {
                return i;
            }
        }

        throw new InvalidColumnNameException(columnName);
    }

    /**
     * Get the class used for each row in the list.
     *
     * @return the row class type
     */
    public abstract Class getRowClass();

    /**
     * Get the number of rows in the list, taking into account any filtered out rows.
     *
     * @return number of rows contained in the list
     */
    public int getRowCount()
    {
        // Delegates to getVisibleSize, so a subclass that filters rows changes the row count by
        // overriding that one method.
        return getVisibleSize();
    }

    /**
     * Get the number of columns available in this list.
     *
     * @return the number of columns
     */
    public abstract int getColumnCount();

    /**
     * Get the number of pages contained in this list.
     *
     * @param pageSize the number of rows comprising a page
     * @return the number of pages
     * @throws IllegalArgumentException if the specified page size is &lt;=0
     */
    public int getPageCount(int pageSize)
    {
        if (pageSize <= 0)
        {
            throw new IllegalArgumentException();
        }
        int rowCount = getVisibleSize();
        // Rounds up: 25 visible rows with a page size of 10 gives 3 pages; 0 rows gives 0.
        return (rowCount + pageSize - 1) / pageSize;
    }

    /**
     * Get a new list of the same type containing a portion of the rows from this list. If this list is empty and
     * the first page is requested, this list itself is returned.
     * <p/>
     * In cases where the list has fewer rows than fit on the page, an exception is not thrown and instead a partial list is
     * returned.
     * <p/>
     * The page holds the same data row objects as this list, so changes to those rows are reflected in both.
     *
     * @param pageNumber a number by which to decide where to start and stop the list based on the habit that there are
     *                   <code>pageSize</code> number of elements on a page
     * @param pageSize   the number of rows comprising a page
     * @return the page of rows for the specified page number and the page size
     * @throws NoSuchPageException      page number corresponds to no entries in the list for the specified page size
     * @throws IllegalArgumentException page number or page size are less than or equal to 0
     */
    public DataList getPage(int pageNumber,
                            int pageSize) throws NoSuchPageException
    {
        // Paging counts every row held, via size(), not getVisibleSize.
        int rowCount = size();
        // special case for when we have loaded no data, but want a page
        if (rowCount == 0 && pageNumber == 1)
        {
            // An empty list still has a page 1, returned as this list itself before the arguments
            // are checked. So page 1 of size 0 on an empty list does not throw.
            return this;
        }
        // page number and page size must be positive
        if (pageNumber <= 0 || pageSize <= 0)
        {
            throw new IllegalArgumentException();
        }
        // check page number
        if ((pageNumber - 1) * pageSize >= rowCount)
        {
            // The first row of the page must exist; e.g. page 3 of size 10 needs at least 21 rows.
            throw new NoSuchPageException(pageNumber);
        }
        // since it isn't too big, decide min and max
        int minPosition = (pageNumber - 1) * pageSize;
        if (rowCount == 0)
        {
            minPosition = 0;
        }
        // The last index is clamped to the final row; e.g. page 3, size 10, 25 rows covers indices
        // 20 to 24.
        int maxPosition = pageNumber * pageSize - 1;
        if (maxPosition > rowCount - 1)
        {
            maxPosition = rowCount - 1;
        }
        // create a new list of the same type to hold the subset
        DataList page;
        try
        {
            // The concrete subclass needs an accessible no-argument constructor; otherwise the
            // failure is wrapped in SfSystemException.
            page = (DataList) getClass().newInstance();
        }
        catch (InstantiationException e)
        {
            throw new SfSystemException(e);
        }
        catch (IllegalAccessException e)
        {
            throw new SfSystemException(e);
        }
        // The column set is copied first so the page reads its rows through the same columns as
        // this list.
        page.setColumnNames(getColumnNames());
        for (int i = minPosition; i <= maxPosition; i++)
        {
            E dataRow = get(i);
            page.add(dataRow);
        }
        // pass it back to the caller
        return page;
    }

    /**
     * Get the column data. If there is no data for the specified row/column, then null will be returned.
     *
     * @param rowIndex    the row number (range is <code>[0, size())</code>)
     * @param columnIndex the column index (range is <code>[0, getColumnCount())</code>)
     * @return the data, or null if no data exists
     */
    protected abstract Object getColumnData(int rowIndex, int columnIndex);

    /**
     * Get the column data. If there is no data for the specified row/column, then null will be returned.
     *
     * @param dataRow     the row containing the column data
     * @param columnIndex the column index (range is <code>[0, getColumnCount())</code>)
     * @return the data, or null if no data exists
     * @throws ArrayIndexOutOfBoundsException if an invalid row or column index is specified
     */
    protected abstract Object getColumnData(E dataRow, int columnIndex);

    /**
     * A debugging utility to dump the contents of the list.
     *
     * @return the data
     */
    public String toString()
    {
        StringBuffer buf = new StringBuffer();
        String[] colNames = getColumnNames();
        buf.append("<");
        if (colNames != null)
        {
            // Every name is followed by a comma, e.g. "<a,b,>".
            for (String colName : colNames)
            {
                buf.append(colName);
                buf.append(",");
            }
        }
        else
        {
            buf.append("no column names");
        }
        buf.append(">\n");
        Iterator<E> iter = iterator();
        while (iter.hasNext())
        {
            E dataRow = iter.next();
            buf.append("(");
            buf.append(dataRow.toString());
            buf.append(")\n");
        }
        return buf.toString();
    }

    /**
     * Add a row to the list, using java.lang.Objects to represent data.
     *
     * @param row the row of data
     * @return the new DataRow
     * @throws IllegalArgumentException if invalid row data is specified
     */
    public abstract E addRow(Object[] row);

    /**
     * Get a list iterator for this list.
     *
     * @return the iterator
     */
    public DataListIterator getListIterator()
    {
        // Spans indices 0 to getRowCount() - 1, so for an empty list the end index is -1.
        return new DataListIteratorImpl(this, 0, getRowCount() - 1);
    }

    /**
     * Get a list iterator for a page of the this data list.
     *
     * @param pageNumber the 1 based page number to retrieve
     * @param pageSize   the 1 based page size
     * @return the list iterator
     * @throws NoSuchPageException if the specified page does not exist
     */
    public DataListIterator getListIterator(int pageNumber,
                                            int pageSize) throws NoSuchPageException
    {
        // The page is built first, so a page past the end throws NoSuchPageException, and page 1
        // of an empty list iterates this list.
        return getPage(pageNumber, pageSize).getListIterator();
    }

    /**
     * Get a list containing all data for the specified column.
     *
     * @param columnName identifies the column of data to be returned
     * @return a list containing data for the specified column
     * @throws InvalidColumnNameException thrown when the specified column name is invalid
     */
    public abstract List getColumnList(String columnName)
            throws InvalidColumnNameException;

    /**
     * Returns the count of the rows that are visible in the current state of the list (i.e. currently
     * not filtered out).
     *
     * @return visible row count
     */
    public int getVisibleSize()
    {
        return size();
    }

    public void setIsTruncated(boolean isTruncated)
    {
        // The flag is only stored; nothing in this class changes the rows because of it.
        mIsTruncated = isTruncated;
    }

    public boolean isTruncated()
    {
        return mIsTruncated;
    }

}
