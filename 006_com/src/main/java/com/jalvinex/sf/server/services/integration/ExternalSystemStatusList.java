/*
 * Builds typed rows for an external-system status list. Each incoming column array is checked
 * against the list's column count, and its status value is copied onto an ExternalSystemStatusRow
 * before the row is handed to the base list. Column names and ids are resolved through
 * ExternalSystemStatusListAlias, which defers to the base alias for columns it does not define.
 */
package com.jalvinex.sf.server.services.integration;

import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.io.Serializable;

public class ExternalSystemStatusList<E extends ExternalSystemRow> extends ExternalSystemList<E> implements
        Cloneable, Serializable {

    public boolean add(E o) {
        // Any element that is not an ExternalSystemStatusRow fails here with a ClassCastException
        // before the base list sees it.
        ExternalSystemStatusRow dataRow = (ExternalSystemStatusRow)o;
        super.add((E)dataRow);
        return true;
    }

    public Class getRowClass() {
        return ExternalSystemStatusRow.class;
    }

    public E addRow(Object[] columnData) {
        return addRow(columnData, new ExternalSystemStatusRow());
    }

    public E addRow(Object[] columnData, ExternalSystemStatusRow dataRow) {

        if ((columnData == null) || (columnData.length != getColumnCount())) {
            throw new IllegalArgumentException();
        }
        int[] columnIds = getAvailableColumns();
        for (int i = 0; i < columnIds.length; i++) {
            int columnId = columnIds[i];
            if (columnId == ExternalSystemStatusListAlias.i_STATUS) {
                dataRow.setStatus((String)columnData[i]);
            }
        }

        super.addRow(columnData, dataRow);
        return (E)dataRow;
    }

    protected String getColumnName(int columnId) throws InvalidColumnIndexException {
        return ExternalSystemStatusListAlias.getColumnName(columnId);
    }

    protected int getColumnId(String columnName) throws InvalidColumnNameException {
        return ExternalSystemStatusListAlias.getColumnId(columnName);
    }

}
