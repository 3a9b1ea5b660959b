/*
 * Builds a list of project request rows on top of CustomDataList, where each row is filled from a
 * positional array of column values. addRow walks the list's available column ids in order and
 * matches each id against the constants in ProjectRequestListAlias. It then calls the matching
 * setter on a ProjectRequestRow. Lookups between column names and ids defer to the same alias
 * table.
 */
package com.jalvinex.sf.server.services.core;

import com.jalvinex.sf.server.types.RequestKey;

import java.io.Serializable;
import java.util.Date;

public class ProjectRequestList<E extends CustomDataRow> extends CustomDataList<E> implements Cloneable, Serializable {

    /**
     * Accepts only ProjectRequestRow elements; any other row type fails the cast with
     * ClassCastException before anything is stored. When it returns, the result is always true.
     */
    public boolean add(E o) {
        ProjectRequestRow dataRow = (ProjectRequestRow) o;
        super.add((E) dataRow);
        return true;
    }

    public Class getRowClass() {
        return ProjectRequestRow.class;
    }

    public E addRow(Object[] columnData) {
        return addRow(columnData, new ProjectRequestRow());
    }

    /**
     * columnData must be non-null and exactly getColumnCount() long, and position i holds the
     * value for column id getAvailableColumns()[i]. Example: with available ids [1, 0] and data
     * {"T", k}, the row gets title "T" and id k. Ids without a case are skipped, and the filled
     * row is appended through add and then returned.
     */
    public E addRow(Object[] columnData, ProjectRequestRow dataRow) {
        if (columnData == null || columnData.length != getColumnCount()) {
            throw new IllegalArgumentException();
        }
        int[] columnIds = getAvailableColumns();
        for (int i = 0; i < columnIds.length; i++) {
            int columnId = columnIds[i];
            switch (columnId) {
                case ProjectRequestListAlias.i_ID:
                    dataRow.setId((RequestKey) columnData[i]);
                    break;
                case ProjectRequestListAlias.i_TITLE:
                    dataRow.setTitle((String) columnData[i]);
                    break;
                case ProjectRequestListAlias.i_DESCRIPTION:
                    dataRow.setDescription((String) columnData[i]);
                    break;
                case ProjectRequestListAlias.i_HOME_PAGE:
                    dataRow.setHomePage((String) columnData[i]);
                    break;
                case ProjectRequestListAlias.i_CREATED_BY_USERNAME:
                    dataRow.setCreatedByUsername((String) columnData[i]);
                    break;
                case ProjectRequestListAlias.i_CREATED_BY_FULL_NAME:
                    dataRow.setCreatedByFullName((String) columnData[i]);
                    break;
                case ProjectRequestListAlias.i_CREATED_DATE:
                    dataRow.setCreatedDate((Date) columnData[i]);
                    break;
                case ProjectRequestListAlias.i_PRESERVE_HTML_HEAD:
                    dataRow.setPreserveHtmlHead((Boolean) columnData[i]);
                    break;
                default:
                    // do nothing
            }
        }
        add((E) dataRow);
        return (E) dataRow;
    }

    protected String getColumnName(int columnId) throws InvalidColumnIndexException {
        return ProjectRequestListAlias.getColumnName(columnId);
    }

    protected int getColumnId(String columnName) throws InvalidColumnNameException {
        return ProjectRequestListAlias.getColumnId(columnName);
    }

}
