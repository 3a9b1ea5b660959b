/*
 * Keeps a list of SystemRequestRow objects. addRow fills a new or given row from an array of
 * column values and then appends it through add. Column name and id lookups are passed on to
 * SystemRequestListAlias, whose integer ids also drive the switch in addRow.
 */
package com.jalvinex.sf.server.services.scm;

import com.jalvinex.sf.server.services.core.CustomDataList;
import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;
import com.jalvinex.sf.server.types.ExternalSystemKey;
import com.jalvinex.sf.server.types.RequestKey;

import java.io.Serializable;
import java.util.Date;

public class SystemRequestList<E extends CustomDataRow> extends CustomDataList<E> implements Cloneable, Serializable {

    /**
     * The cast makes the list refuse any other CustomDataRow type with a ClassCastException before
     * anything is stored. The result is true no matter what super.add returns.
     */
    public boolean add(E o) {
        SystemRequestRow dataRow = (SystemRequestRow) o;
        super.add((E) dataRow);
        return true;
    }


    public Class getRowClass() {
        return SystemRequestRow.class;
    }


    /**
     * Uses a fresh, empty SystemRequestRow as the target.
     */
    public E addRow(Object[] columnData) {
        return addRow(columnData, new SystemRequestRow());
    }


    /**
     * columnData[i] is applied to the column id at position i of getAvailableColumns, not to id i.
     * For example, with available columns {2, 6}, columnData[0] goes to setSystemTitle and
     * columnData[1] goes to setCreatedDate. A null array or a length other than getColumnCount()
     * throws IllegalArgumentException. A value of the wrong type throws ClassCastException at its
     * cast.
     */
    public E addRow(Object[] columnData, SystemRequestRow dataRow) {

        if ((columnData == null) || (columnData.length != getColumnCount())) {
            throw new IllegalArgumentException();
        }
        int[] columnIds = getAvailableColumns();
        for (int i = 0; i < columnIds.length; i++) {
            int columnId = columnIds[i];
            switch (columnId) {
                case SystemRequestListAlias.i_ID:
                    dataRow.setId((RequestKey)columnData[i]);
                    break;
                case SystemRequestListAlias.i_SYSTEM_ID:
                    dataRow.setSystemId((ExternalSystemKey)columnData[i]);
                    break;
                case SystemRequestListAlias.i_SYSTEM_TITLE:
                    dataRow.setSystemTitle((String)columnData[i]);
                    break;
                case SystemRequestListAlias.i_SYSTEM_ACTION:
                    dataRow.setSystemAction((String)columnData[i]);
                    break;
                case SystemRequestListAlias.i_USERNAME:
                    dataRow.setUsername((String)columnData[i]);
                    break;
                case SystemRequestListAlias.i_REPOSITORY_LIST:
                    dataRow.setRepositoryList((String)columnData[i]);
                    break;
                case SystemRequestListAlias.i_CREATED_DATE:
                    dataRow.setCreatedDate((Date)columnData[i]);
                    break;
                // Ids outside the seven known columns are ignored, and their values are dropped.
                default:
                    break;
            }
        }
        // The row is appended and then also returned, so the caller can keep editing the same
        // object that is now in the list.
        add((E)dataRow);
        return (E)dataRow;
    }


    /**
     * Name and id translation live in SystemRequestListAlias, so that table alone defines the
     * column set for this list.
     */
    protected String getColumnName(int columnId) throws InvalidColumnIndexException {
        return SystemRequestListAlias.getColumnName(columnId);
    }


    protected int getColumnId(String columnName) throws InvalidColumnNameException {
        return SystemRequestListAlias.getColumnId(columnName);
    }


}
