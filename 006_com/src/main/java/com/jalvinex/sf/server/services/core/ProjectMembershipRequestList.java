/*
 * Builds typed rows for project membership requests from positional column arrays. The
 * one-argument addRow makes a fresh ProjectMembershipRequestRow and hands it to the two-argument
 * addRow. That method checks the array length and walks the column ids from getAvailableColumns,
 * copying each value into the matching row setter. It then stores the row through add. Column
 * names and ids are translated by the static map in ProjectMembershipRequestListAlias.
 */
package com.jalvinex.sf.server.services.core;

import com.jalvinex.sf.server.types.ProjectMembershipRequestKey;

import java.io.Serializable;
import java.util.Date;

/**
 * ProjectMembershipRequestList JavaBean, intended for serverside use.
 */
public class ProjectMembershipRequestList<E extends CustomDataRow> extends CustomDataList<E> implements Cloneable, Serializable {

    /**
     * Add a data row to the list
     * 
     * @param o
     *            The new row to add
     * @return always true
     */
    public boolean add(E o) {
        // The cast rejects any row that is not a ProjectMembershipRequestRow with a
        // ClassCastException before it is stored, and the method returns true whatever super.add
        // reports.
        ProjectMembershipRequestRow dataRow = (ProjectMembershipRequestRow) o;
        super.add((E) dataRow);
        return true;
    }

    /**
     * Get class for Row
     * 
     * @return the class of the rows in the list
     */
    public Class getRowClass() {
        return ProjectMembershipRequestRow.class;
    }

    @Override
    public E addRow(Object[] columnData) {
        // Each call fills a brand-new row, so rows in the list never share an instance.
        return addRow(columnData, new ProjectMembershipRequestRow());
    }

    /**
     * Add a ProjectMembershipRequestRow to the list.
     * 
     * @param columnData
     *            The data to be added as a row
     */
    public E addRow(Object[] columnData, ProjectMembershipRequestRow dataRow) {
        // The array must be non-null and hold exactly getColumnCount values. Otherwise an
        // IllegalArgumentException with no message is thrown and nothing is added.
        if (columnData == null || columnData.length != getColumnCount()) {
            throw new IllegalArgumentException();
        }
        // Position i in columnData belongs to columnIds[i]. For example, with columnIds {0, 9},
        // columnData[0] goes to setId and columnData[1] goes to setType.
        int[] columnIds = getAvailableColumns();
        for (int i = 0; i < columnIds.length; i++) {
            int columnId = columnIds[i];
            switch (columnId) {
            // Each value must already have the type its setter expects. A mismatch throws
            // ClassCastException partway through, leaving the row partly filled and never added.
            case ProjectMembershipRequestListAlias.i_ID:
                dataRow.setId((ProjectMembershipRequestKey) columnData[i]);
                break;
            case ProjectMembershipRequestListAlias.i_PROJECT_PATH:
                dataRow.setProjectPath((String) columnData[i]);
                break;
            case ProjectMembershipRequestListAlias.i_PROJECT_TITLE:
                dataRow.setProjectTitle((String) columnData[i]);
                break;
            case ProjectMembershipRequestListAlias.i_CREATED_BY:
                dataRow.setCreatedBy((String) columnData[i]);
                break;
            case ProjectMembershipRequestListAlias.i_CREATED_BY_FULL_NAME:
                dataRow.setCreatedByFullName((String) columnData[i]);
                break;
            case ProjectMembershipRequestListAlias.i_DATE_CREATED:
                dataRow.setDateCreated((Date) columnData[i]);
                break;
            case ProjectMembershipRequestListAlias.i_LAST_MODIFIED_BY:
                dataRow.setLastModifiedBy((String) columnData[i]);
                break;
            case ProjectMembershipRequestListAlias.i_LAST_MODIFIED_BY_FULL_NAME:
                dataRow.setLastModifiedByFullName((String) columnData[i]);
                break;
            case ProjectMembershipRequestListAlias.i_DATE_LAST_MODIFIED:
                dataRow.setDateLastModified((Date) columnData[i]);
                break;
            case ProjectMembershipRequestListAlias.i_TYPE:
                dataRow.setType((String) columnData[i]);
                break;
            case ProjectMembershipRequestListAlias.i_STATUS:
                dataRow.setStatus((String) columnData[i]);
                break;
            case ProjectMembershipRequestListAlias.i_REQUEST_COMMENT:
                dataRow.setRequestComment((String) columnData[i]);
                break;
            case ProjectMembershipRequestListAlias.i_RESPONSE_COMMENT:
                dataRow.setResponseComment((String) columnData[i]);
                break;
            // The search score is cast to Float, so the caller must supply a boxed Float here, not
            // a Double or Integer.
            case ProjectMembershipRequestListAlias.i_SEARCH_SCORE:
                dataRow.setSearchScore((Float) columnData[i]);
                break;
            // Unknown column ids are skipped and their values silently dropped.
            default:
                break;
            }
        }
        // The row goes through this class's add, so the same type check applies to rows built
        // here.
        add((E) dataRow);
        return (E) dataRow;
    }

    /**
     * Delegates to the alias table's static map, so names here always match the alias string
     * constants.
     */
    protected String getColumnName(int columnId) throws InvalidColumnIndexException {
        return ProjectMembershipRequestListAlias.getColumnName(columnId);
    }

    /**
     * Reverse lookup in the same map; an unknown name raises InvalidColumnNameException from the
     * alias class.
     */
    protected int getColumnId(String columnName) throws InvalidColumnNameException {
        return ProjectMembershipRequestListAlias.getColumnId(columnName);
    }
}
