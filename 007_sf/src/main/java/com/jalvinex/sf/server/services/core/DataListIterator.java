package com.jalvinex.sf.server.services.core;

import com.jalvinex.sf.server.types.SfKey;

import java.util.Date;

/**
 * This interface represents an iterator similar to the JDBC result set, which can
 * scroll forwards and backwards, returning object values for the columns in each
 * row.
 */
public interface DataListIterator {
    /**
     * @return True if the iterator advanced to the next row.
     */
    boolean next();

    /**
     * @return True if the iterator moved back to the previous row.
     */
    boolean previous();

    /**
     * @return True if the current position is before the first row.
     */
    boolean isBeforeFirst();

    /**
     * @return True if the current position is after the last row.
     */
    boolean isAfterLast();

    /**
     * @return True if the current position is the first row.
     */
    boolean isFirst();

    /**
     * @return True if the current position is the last row.
     */
    boolean isLast();

    /**
     * Move the iterator to before the first row
     */
    void beforeFirst();

    /**
     * Move the iterator to after the last row
     */
    void afterLast();

    /**
     * @param row the row to which to move the iterator (the first row is 0)
     * @return true if the iterator is on a valid row
     */
    boolean absolute(int row);

    /**
     * @param columnIndex the column index from which to extract the data (the leftmost column is zero)
     * @return an integer representing the data at the specified column index
     * @throws InvalidColumnIndexException
     */
    int getInt(int columnIndex) throws InvalidColumnIndexException;

    /**
     * @param columnName the name of the indexed column (specified in the datalist)
     * @return an integer from the data located at the specified column name
     * @throws InvalidColumnNameException
     */
    int getInt(String columnName) throws InvalidColumnNameException;

    /**
     * @param columnIndex the column index from which to extract the data (the leftmost column is zero)
     * @return a long representing the data at the specified column index
     * @throws InvalidColumnIndexException
     */
    long getLong(int columnIndex) throws InvalidColumnIndexException;

    /**
     * @param columnName the name of the indexed column (specified in the datalist)
     * @return a long representing the data at the specified column name
     * @throws InvalidColumnNameException
     */
    long getLong(String columnName) throws InvalidColumnNameException;

    /**
     * @param columnIndex the column index from which to extract the data (the leftmost column is zero)
     * @return a double representing the data at the specified column index
     * @throws InvalidColumnIndexException
     */
    double getDouble(int columnIndex) throws InvalidColumnIndexException;

    /**
     * @param columnName the name of the indexed column (specified in the datalist)
     * @return a double representing the data at the specified column name
     * @throws InvalidColumnNameException
     */
    double getDouble(String columnName) throws InvalidColumnNameException;

    /**
     * @param columnIndex the column index from which to extract the data (the leftmost column is zero)
     * @return a string representing the data at the column index
     * @throws InvalidColumnIndexException
     */
    String getString(int columnIndex) throws InvalidColumnIndexException;

    /**
     * @param columnName the name of the indexed column (specified in the datalist)
     * @return a string representing the data at the specified column name
     * @throws InvalidColumnNameException
     */
    String getString(String columnName) throws InvalidColumnNameException;

    /**
     * @param columnIndex the column index from which to extract the data (the leftmost column is zero)
     * @return a Date representing the data at the specified column index
     * @throws InvalidColumnIndexException
     */
    Date getDate(int columnIndex) throws InvalidColumnIndexException;

    /**
     * @param columnName the name of the indexed column (specified in the datalist)
     * @return a Date representing the data at the specified column name
     * @throws InvalidColumnNameException
     */
    Date getDate(String columnName) throws InvalidColumnNameException;

    /**
     * @param columnIndex the column index from which to extract the data (the leftmost column is zero)
     * @return an Object representing the data at the specified column index
     * @throws InvalidColumnIndexException
     */
    Object getColumnData(int columnIndex) throws InvalidColumnIndexException;

    /**
     * @param columnName the name of the indexed column (specified in the datalist)
     * @return an Object representing the data at the specified column name
     * @throws InvalidColumnNameException
     */
    Object getColumnData(String columnName) throws InvalidColumnNameException;

    /**
     * @param columnIndex the column index from which to extract the data (the leftmost column is zero)
     * @return An SfKey representing the data at the specified column index
     * @throws InvalidColumnIndexException
     */
    SfKey getKey(int columnIndex) throws InvalidColumnIndexException;

    /**
     * @param columnName the name of the indexed column
     * @return a key representing the data at the specified column name
     * @throws InvalidColumnNameException
     */
    SfKey getKey(String columnName) throws InvalidColumnNameException;

    /**
     * @param columnIndex the column index from which to extract the data (the leftmost column is zero)
     * @return a boolean that represents the boolean value at the specified column index
     * @throws InvalidColumnIndexException
     */
    boolean getBoolean(int columnIndex) throws InvalidColumnIndexException;

    /**
     * @param columnName the name of the indexed column.
     * @return a boolean that represents the boolean value at the specified column name
     * @throws InvalidColumnNameException
     */
    boolean getBoolean(String columnName) throws InvalidColumnNameException;
}
