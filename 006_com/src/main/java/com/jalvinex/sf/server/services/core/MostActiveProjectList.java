/*
 * Holds project rows that also carry an activity count, adding that one column to the project
 * list. addRow fills the count from the incoming column array, then passes the same row and array
 * to ProjectList.addRow. getBaseQuery adds the matching select member to the project query. Column
 * names and ids resolve through MostActiveProjectListAlias.
 */
package com.jalvinex.sf.server.services.core;

import com.jalvinex.sf.server.common.querygenerator.Query;
import com.jalvinex.sf.server.common.querygenerator.element.FieldElement;
import com.jalvinex.sf.server.fields.sfmain.ProjectActivityFields;

import java.io.Serializable;

public class MostActiveProjectList<E extends ProjectRow> extends ProjectList<E>
    implements Cloneable, Serializable {


    @Override
    public boolean add(E o) {
        // The cast makes any element that is not a MostActiveProjectRow fail with
        // ClassCastException before it reaches the list.
        MostActiveProjectRow dataRow = (MostActiveProjectRow) o;
         super.add((E) dataRow);
        return true;
    }

    @Override
    public Class getRowClass() {
        return MostActiveProjectRow.class;
    }

    @Override
    public E addRow(Object[] columnData) {
        return addRow( columnData, new MostActiveProjectRow());
    }
    public E addRow(Object[] columnData, MostActiveProjectRow dataRow) {
        // Values pair by position with getAvailableColumns(). A null array, or one whose length
        // differs from getColumnCount(), is rejected before anything is set on the row.
        if (columnData == null || columnData.length != getColumnCount() ) {
            throw new IllegalArgumentException();
        }
        int[] columnIds = getAvailableColumns();
        for (int i = 0; i < columnIds.length ; i++) {
            int columnId = columnIds[i];
            // An if is used rather than a switch because i_ACTIVITY_COUNT is computed from
            // ProjectListAlias at class initialization, so it is not a compile-time constant and
            // cannot be a case label. Columns with other ids are left for the superclass call
            // below.
            if (columnId == MostActiveProjectListAlias.i_ACTIVITY_COUNT) {
                // A null value is stored as null. A value of any type other than Long throws
                // ClassCastException.
                dataRow.setActivityCount((Long)columnData[i]); continue;
            }
        }
        // The partly filled row goes on with the full column array, so the superclass sees the
        // same values and ids.
        super.addRow(columnData,  dataRow);
        return (E) dataRow;
    }

    @Override
    protected String getColumnName(int columnId) throws InvalidColumnIndexException {

        return MostActiveProjectListAlias.getColumnName(columnId);
    }

    @Override
    protected int getColumnId(String columnName) throws InvalidColumnNameException {

        return MostActiveProjectListAlias.getColumnId(columnName);
    }
     public static Query getBaseQuery(ProjectActivityFields fields) {
        Query query = ProjectList.getBaseQuery(fields.project());
        // The alias equals MostActiveProjectListAlias.ACTIVITY_COUNT, the name that getColumnId
        // resolves to the activity count column.
        FieldElement fieldElement0 = query.addMember(fields.activityCount(), "activityCount");
        query.addSelect(fieldElement0);
        return query;
    }
}
