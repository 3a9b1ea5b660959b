/*
 * Builds a typed list of report rows from arrays of column values. addRow pairs each array
 * position with the column id at the same index of getAvailableColumns() and calls the matching
 * ReportRow setter. ReportListAlias translates between column names and ids for the base class.
 */
package com.jalvinex.sf.server.services.reporting;

import com.jalvinex.sf.server.services.core.CustomDataList;
import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.ReportKey;

import java.io.Serializable;

public class ReportList<E extends CustomDataRow> extends CustomDataList<E> implements Cloneable, Serializable {
    // Override for type safety
    public boolean add(E o) {
        // Any element that is not a ReportRow throws ClassCastException here, before it is
        // inserted. When the insert succeeds the method always returns true.
        ReportRow dataRow = (ReportRow)o;
        super.add((E) dataRow);
        return true;
    }

    public Class getRowClass() {
        return ReportRow.class;
    }

    public E addRow(Object columnData[]) {
        return addRow(columnData, new ReportRow());
    }

    public E addRow(Object columnData[], ReportRow dataRow) {
        // The array length must equal getColumnCount(); a null or mismatched array throws
        // IllegalArgumentException before the row is touched.
        if (columnData == null || columnData.length != getColumnCount())
            throw new IllegalArgumentException();

        int columnIds[] = getAvailableColumns();
        // Position i is assigned to column id columnIds[i]. For example, with available columns
        // {2, 5}, columnData[0] becomes the name and columnData[1] the description. An id with no
        // case leaves the row unchanged, and a value of the wrong type throws ClassCastException.
        for (int i = 0; i < columnIds.length; i++) {
            int columnId = columnIds[i];
            switch (columnId) {
                case ReportListAlias.i_ID:
                    dataRow.setId((ReportKey)columnData[i]);
                    break;
                case ReportListAlias.i_PROJECT_ID:
                    dataRow.setProjectId((ProjectKey)columnData[i]);
                    break;
                case ReportListAlias.i_NAME:
                    dataRow.setName((String)columnData[i]);
                    break;
                case ReportListAlias.i_FOLDER_PATH_STRING:
                    dataRow.setFolderPathString((String)columnData[i]);
                    break;
                case ReportListAlias.i_PROJECT_PATH_STRING:
                    dataRow.setProjectPathString((String)columnData[i]);
                    break;
                case ReportListAlias.i_DESCRIPTION:
                    dataRow.setDescription((String)columnData[i]);
                    break;
                case ReportListAlias.i_REPORT_TYPE:
                    dataRow.setReportType((String)columnData[i]);
                    break;
                case ReportListAlias.i_TITLE:
                    dataRow.setTitle((String)columnData[i]);
                    break;
                case ReportListAlias.i_CREATED_BY:
                    dataRow.setCreatedBy((String)columnData[i]);
                    break;
                case ReportListAlias.i_CREATED_BY_FULL_NAME:
                    dataRow.setCreatedByFullName((String)columnData[i]);
                    break;
            }
        }
        // The row goes through add, so the same ReportRow check applies, and the instance that was
        // inserted is the one returned.
        add((E)dataRow);
        return (E)dataRow;
    }

    protected String getColumnName(int columnId) throws InvalidColumnIndexException {
        return ReportListAlias.getColumnName(columnId);
    }

    protected int getColumnId(String columnName) throws InvalidColumnNameException {
        return ReportListAlias.getColumnId(columnName);
    }
}
