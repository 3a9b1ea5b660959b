/*
 * Holds the rows of a user request report. addRow turns an array of column values into a
 * UserRequestRow, pairing each array slot with the column id at the same position in
 * getAvailableColumns, and then stores it through add. Column names and ids are translated by
 * UserRequestListAlias.
 */
package com.jalvinex.sf.server.services.core;

import com.jalvinex.sf.server.types.RequestKey;

import java.io.Serializable;
import java.util.Date;

/**
 * Represents a report of user requests and provides access to its rows.
 */
public class UserRequestList<E extends CustomDataRow> extends CustomDataList<E> implements Cloneable, Serializable
{

    /* Adds a row, which must be a UserRequestRow. */
    public boolean add(E o)
    {
        // The cast throws ClassCastException for any row of another class, before anything is
        // stored.
        UserRequestRow dataRow = (UserRequestRow)o;
        super.add((E) dataRow);
        return true;
    }

    /** Get the class that represents a row in this report. */
    public Class getRowClass()
    {
        return UserRequestRow.class;
    }

    /** Add a row to this report. */
    public E addRow(Object[] columnData)
    {
        return addRow(columnData, new UserRequestRow());
    }

    public E addRow(Object[] columnData, UserRequestRow dataRow)
    {
        // Bad input is rejected before any setter runs, so no partly filled row is added.
        if (columnData == null || columnData.length != this.getColumnCount())
        {
            throw new IllegalArgumentException();
        }

        int[] columnIds = getAvailableColumns();
        // Ids 0 to 4 match the alias constants. For example, ids {1, 4} put columnData[0] into
        // username and columnData[1] into createdDate. Any id without a case is skipped.
        for (int i = 0; i < columnIds.length; i++)
        {
            int columnId = columnIds[i];
            switch (columnId)
            {
                case 0:
                    dataRow.setId((RequestKey)columnData[i]);
                    break;
                case 1:
                    dataRow.setUsername((String)columnData[i]);
                    break;
                case 2:
                    dataRow.setFullName((String)columnData[i]);
                    break;
                case 3:
                    dataRow.setEmail((String)columnData[i]);
                    break;
                case 4:
                    dataRow.setCreatedDate((Date)columnData[i]);
                    break;
            }
        }
        add((E)dataRow);
        return (E)dataRow;
    }

    protected String getColumnName(int columnId) throws InvalidColumnIndexException
    {
        // An unknown id raises IllegalArgumentException from the alias lookup.
        return UserRequestListAlias.getColumnName(columnId);
    }

    protected int getColumnId(String columnName) throws InvalidColumnNameException
    {
        // An unknown name raises InvalidColumnNameException.
        return UserRequestListAlias.getColumnId(columnName);
    }

}
