package com.jalvinex.sf.server.services.core;

import com.jalvinex.sf.server.types.SfKey;

import java.util.Date;
import java.util.HashMap;

/**
 * Iterator object for manipulating a DataList via JDBC-like cursor operations.
 */
public class DataListIteratorImpl implements DataListIterator {

    /**
     * The DataList being iterated over.
     */
    private DataList mDataList;

    /**
     * The iterator's current position within the DataList.  A value of mMinPosition - 1
     * indicates the iterator is before the first row and a value of mMaxPosition + 1
     * indicates the iterator is after the last row.
     */
    private int mPosition;

    /**
     * The min value the iterator can move to.
     */
    private int mMinPosition;

    /**
     * The max value the iterator can move to.
     */
    private int mMaxPosition;

    /**
     * Mapping of column names to column indexes
     */
    private HashMap mColumnIndexMap;

    /**
     * Constructor.  Build the column index map for faster name-to-index lookups in the future.
     * @param dataList the DataList to iterate over
     * @param minPosition iterator's minimum position within the DataList
     * @param maxPosition iterator's maximum position within the DataList
     */
    public DataListIteratorImpl(DataList dataList, int minPosition, int maxPosition) {
        mDataList = dataList;
        mColumnIndexMap = new HashMap();
        mMinPosition = minPosition;
        mMaxPosition = maxPosition;
        // Start one step before mMinPosition so the first next() lands on the first row, as with a
        // JDBC result set.
        mPosition = minPosition - 1;
        // build the map of names to indexes
        String[] columnNames = dataList.getColumnNames();
        // With no column names the map stays empty, so every lookup by name throws
        // InvalidColumnNameException.
        if (columnNames != null) {
            for (int i = 0; i < columnNames.length; i++) {
                String columnName = columnNames[i];
                // If two columns share a name, the later index overwrites the earlier one, so
                // lookups by that name reach the rightmost column.
                mColumnIndexMap.put(columnName, new Integer(i));
            }
        }
    }

    /**
     * @return true if the iterator can advance and false otherwise
     */
    public boolean next() {
        // On the last row this returns false and stays there; the position reaches mMaxPosition +
        // 1 only through afterLast().
        if (mPosition < mMaxPosition) {
            mPosition++;
            return true;
        }
        return false;
    }

    /**
     * @return true if the iterator can advance backward and false otherwise
     */
    public boolean previous() {
        // From after the last row this steps back onto mMaxPosition; on the first row or before
        // it, it returns false and does not move.
        if (mPosition > mMinPosition) {
            mPosition--;
            return true;
        }
        return false;
    }

    /**
     * @return true if the iterator is not on a valid row
     */
    public boolean isBeforeFirst() {
        return mPosition < mMinPosition;
    }

    /**
     * @return true if the iterator is not on a valid row
     */
    public boolean isAfterLast() {
        return mPosition > mMaxPosition;
    }

    /**
     * @return true if the iterator is on the first row
     */
    public boolean isFirst() {
        return mPosition == mMinPosition;
    }

    /**
     * @return true if the iterator is on the last row
     */
    public boolean isLast() {
        return mPosition == mMaxPosition;
    }

    /**
     * Move the iterator to before the first row
     */
    public void beforeFirst() {
        mPosition = mMinPosition - 1;
    }

    /**
     * Move the iterator to after the last row
     */
    public void afterLast() {
        mPosition = mMaxPosition + 1;
    }

    /**
     * @param row the row to which to move the iterator
     * @return true if the iterator is on a valid row
     */
    public boolean absolute(int row) {
        // Row is relative to mMinPosition. With min 10 and max 19, absolute(0) moves to 10 and
        // absolute(9) to 19; absolute(10) returns false and leaves the position unchanged.
        if (row < 0 || row > (mMaxPosition - mMinPosition)) {
            return false;
        } else {
            mPosition = row + mMinPosition;
            return true;
        }
    }

    /**
     * Retrieve the int value at the specified column index
     * @param columnIndex the column index from which to extract data
     * @return an int representing the data at the column index
     * @throws InvalidColumnIndexException
     */
    public int getInt(int columnIndex) throws InvalidColumnIndexException {
        // A cell of another type throws ClassCastException, and a null cell throws
        // NullPointerException when unboxed; getLong, getDouble and getBoolean behave the same
        // way.
        Integer intData = (Integer) getColumnData(columnIndex);
        return intData.intValue();
    }

    /**
     * Retrieve the int value at the specified column name
     * @param columnName the name of the indexed column (specified in the datalist)
     * @return an integer from the data located at the specified column name
     * @throws InvalidColumnNameException
     */
    public int getInt(String columnName) throws InvalidColumnNameException {
        return getInt(nameToIndex(columnName));
    }

    /**
     * Retrieve the long value at the specified column index
     * @param columnIndex the column index from which to extract the data (the leftmost column is zero)
     * @return a long representing the data at the specified column index
     * @throws InvalidColumnIndexException
     */
    public long getLong(int columnIndex) throws InvalidColumnIndexException {
        Long longData = (Long) getColumnData(columnIndex);
        return longData.longValue();
    }


    /**
     * Retrieve the long value at the specified column name
     * @param columnName the name of the indexed column (specified in the datalist)
     * @return a long representing the data at the specified column name
     * @throws InvalidColumnNameException
     */
    public long getLong(String columnName) throws InvalidColumnNameException {
        return getLong(nameToIndex(columnName));
    }

    /**
     * Retrieve the double value at the specified column index
     * @param columnIndex the column index from which to extract the data (the leftmost column is zero)
     * @return a double representing the data at the specified column index
     * @throws InvalidColumnIndexException
     */
    public double getDouble(int columnIndex) throws InvalidColumnIndexException {
        Double doubleData = (Double) getColumnData(columnIndex);
        return doubleData.doubleValue();
    }

    /**
     * Retrieve the double value at the specified column name
     * @param columnName the name of the indexed column (specified in the datalist)
     * @return a double representing the data at the specified column name
     * @throws InvalidColumnNameException
     */
    public double getDouble(String columnName) throws InvalidColumnNameException {
        return getDouble(nameToIndex(columnName));
    }

    /**
     * Retrieve the string value at the specified column index
     * @param columnIndex the column index from which to extract the data (the leftmost column is zero)
     * @return a string representing the data at the column index
     * @throws InvalidColumnIndexException
     */
    public String getString(int columnIndex) throws InvalidColumnIndexException {
        // Unlike the numeric getters, a null cell comes back as null here and in getDate and
        // getKey.
        Object columnData = getColumnData(columnIndex);
        return (String) columnData;
    }

    /**
     * Retrieve the String value at the specified column name
     * @param columnName the name of the indexed column (specified in the datalist)
     * @return a string representing the data at the specified column name
     * @throws InvalidColumnNameException
     */
    public String getString(String columnName) throws InvalidColumnNameException {
        return getString(nameToIndex(columnName));
    }

    /**
     * Retrieve the Date at the specified column index
     * @param columnIndex the column index from which to extract the data
     * @return a Date representing the data at the specified column index
     * @throws InvalidColumnIndexException
     */
    public Date getDate(int columnIndex) throws InvalidColumnIndexException {
        return (Date) getColumnData(columnIndex);
    }

    /**
     * Retrieve the Date at the specified column name
     * @param columnName the name of the indexed column (specified in the datalist)
     * @return a Date representing the data at the specified column name
     * @throws InvalidColumnNameException
     */
    public Date getDate(String columnName) throws InvalidColumnNameException {
        return getDate(nameToIndex(columnName));
    }

    /**
     * Retrieve the boolean at the given column index.
     * @param columnIndex the column index from which to extract the data (the leftmost column is zero)
     * @return the boolean value
     * @throws InvalidColumnIndexException
     */
    public boolean getBoolean(int columnIndex) throws InvalidColumnIndexException {
        Boolean bool = (Boolean) getColumnData(columnIndex);
        return bool.booleanValue();
    }

    /**
     * Retrieve the boolean at the given column name.
     * @param columnName the name of the indexed column.
     * @return the boolean value
     * @throws InvalidColumnNameException
     */
    public boolean getBoolean(String columnName) throws InvalidColumnNameException {
        return getBoolean(nameToIndex(columnName));
    }

    /**
     * Retrieve an SfKey at the given column index.
     * @param columnIndex the column index from which to extract the key (the leftmost column is zero)
     * @return an SfKey representing the key data
     * @throws InvalidColumnIndexException
     */
    public SfKey getKey(int columnIndex) throws InvalidColumnIndexException {
        return (SfKey) getColumnData(columnIndex);
    }

    /**
     * Retrieve an SfKey at the given column name
     * @param columnName the name of the indexed column
     * @return a key representing the data at the specified column name
     * @throws InvalidColumnNameException
     */
    public SfKey getKey(String columnName) throws InvalidColumnNameException {
        return (SfKey) getColumnData(columnName);
    }

    /**
     * Retrieve the Object from the colum at the specified index.
     * @param columnIndex the column index from which to extract the data (the leftmost column is zero)
     * @return an Object representing the data at the specified column index
     * @throws InvalidColumnIndexException
     */
    public Object getColumnData(int columnIndex) throws InvalidColumnIndexException {
        // The cursor is not checked here; mPosition is passed to the DataList as is, even before
        // the first row or after the last, so range errors come from the list.
        return mDataList.getColumnData(mPosition, columnIndex);
    }

    /**
     * Retrieve the Object from the column with the specified name.
     * @param columnName the name of the indexed column
     * @return an Object representing the data at the specified column name
     * @throws InvalidColumnNameException
     */
    public Object getColumnData(String columnName) throws InvalidColumnNameException {
        return getColumnData(nameToIndex(columnName));
    }

    /**
     * Convert a String column name to an integer column index.
     * @param columnName the name of the column index from which to extract the data
     *                   (this should match the column names in the datalist because it's an index)
     * @return the column index corresponding to the name
     * @throws com.jalvinex.sf.server.services.core.InvalidColumnNameException
     */
    private int nameToIndex(String columnName) throws InvalidColumnNameException {
        // Lookup is an exact, case-sensitive match against the names taken when the iterator was
        // built; names set on the list later are not seen.
        Integer columnIndex = (Integer) mColumnIndexMap.get(columnName);
        if (columnIndex == null) {
            throw new InvalidColumnNameException(columnName);
        } else {
            return columnIndex.intValue();
        }
    }

}
