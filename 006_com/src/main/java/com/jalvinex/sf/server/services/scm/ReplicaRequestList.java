package com.jalvinex.sf.server.services.scm;

import com.jalvinex.sf.server.services.core.CustomDataList;
import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;
import com.jalvinex.sf.server.types.RequestKey;

import java.io.Serializable;
import java.util.Date;

/**
 *  This class provides a list containing data rows as specified by the column data.
 */
public class ReplicaRequestList<E extends CustomDataRow>
    extends CustomDataList<E>
    implements Cloneable, Serializable
{
    /**
     * Adds a row to the list using typed data row object parameter.
     * @param o a replica request row
     * @return true if the insert is successfully, does not return false
     */
    public boolean add(E o)
    {
        // The cast means a row of any other type throws ClassCastException. The method never
        // returns false.
        ReplicaRequestRow dataRow = (ReplicaRequestRow) o;
        super.add((E) dataRow);
        return true;
    }

    /**
     * Gets the row class associated with this list
     *
     * @return Class
     */
    public Class getRowClass()
    {
        return ReplicaRequestRow.class;
    }

    /**
     * Adds a new CustomDataRow to the list with the values specified in columnData.
     * @param columnData the values of each columnId in the row must match
     *                   the column index with corresponding column id
     * @return the CustomDataRow generated from the columnData
     * @exception IllegalArgumentException columnData.length != getColumnCount()
     */
    public E addRow(Object [] columnData)
    {
        // A fresh row is created on every call, so no two entries in the list share a row object.
        ReplicaRequestRow dataRow = new ReplicaRequestRow();
        return addRow(columnData, dataRow);
    }

    /**
     * Appends a new ReplicaRequestRow to the end of the list with the specified column data.
     * If a new ReplicaRequestRow was been added successfully, appends the ReplicaRequestRow to the list.
     *
     * @param columnData data values for each column of data row.
     * @param dataRow ReplicaRequestRow to be added
     * @return the CustomDataRow that was added.
     * @throws IllegalArgumentException - if the length of the data row columnData parameter does not equal the number of columns in the list.
     */
    @SuppressWarnings("unchecked")
    public E addRow(Object [] columnData, ReplicaRequestRow dataRow)
    {
        // Null data or a length mismatch is rejected before any setter runs, so nothing is added
        // to the list.
        if (columnData == null || columnData.length != this.getColumnCount())
        {
            throw new IllegalArgumentException();
        }

        // columnData is positional against the available columns, not against the alias ids. For
        // example, with available columns {1, 2}, columnData[0] sets the name and columnData[1]
        // sets the host.
        int[] columnIds = getAvailableColumns();

        for (int i = 0; i < columnIds.length; i++)
        {
            int columnId = columnIds[i];

            // An id without a case is skipped. A value of the wrong type throws ClassCastException
            // partway through, leaving the row partly filled and never added.
            switch (columnId)
            {
                case ReplicaRequestListAlias.i_ID:
                    dataRow.setId((RequestKey) columnData[i]);
                    break;

                case ReplicaRequestListAlias.i_NAME:
                    dataRow.setName((String) columnData[i]);
                    break;

                case ReplicaRequestListAlias.i_HOST:
                    dataRow.setHost((String) columnData[i]);
                    break;

                case ReplicaRequestListAlias.i_DESCRIPTION:
                    dataRow.setDescription((String) columnData[i]);
                    break;

                case ReplicaRequestListAlias.i_SYSTEM:
                    dataRow.setSystem((String) columnData[i]);
                    break;

                case ReplicaRequestListAlias.i_SYSTEM_TITLE:
                    dataRow.setSystemTitle((String) columnData[i]);
                    break;

                case ReplicaRequestListAlias.i_COMMENT:
                    dataRow.setComment((String) columnData[i]);
                    break;

                case ReplicaRequestListAlias.i_CREATED_BY_USERNAME:
                    dataRow.setCreatedByUsername((String) columnData[i]);
                    break;

                case ReplicaRequestListAlias.i_CREATED_BY_FULL_NAME:
                    dataRow.setCreatedByFullName((String) columnData[i]);
                    break;

                case ReplicaRequestListAlias.i_CREATED_DATE:
                    dataRow.setCreatedDate((Date) columnData[i]);
                    break;

            }
        }

        // The row goes through add(E) above, so the same cast rule applies.
        this.add((E) dataRow);
        return (E) dataRow;
    }

    /**
     * This method gets the column name from columnId index.
     *
     * @param columnId the index of the column
     * @return the ID of the column
     * @throws InvalidColumnIndexException if the columnId is invalid
     */
    protected String getColumnName(int columnId) throws InvalidColumnIndexException
    {
        return ReplicaRequestListAlias.getColumnName(columnId);
    }

    /**
     * This method returns the index of the columnName
     *
     * @param columnName the ID of the column
     * @return the index of the column
     * @throws InvalidColumnNameException if columnName is invalid
     */
    protected int getColumnId(String columnName) throws InvalidColumnNameException
    {
        return ReplicaRequestListAlias.getColumnId(columnName);
    }
}
