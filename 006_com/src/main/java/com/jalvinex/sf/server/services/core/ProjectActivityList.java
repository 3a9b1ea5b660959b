/*
 * Builds project activity rows from raw column arrays. Each available column id picks which setter
 * receives the value at the same position. Rows are stored through add, and column names and ids
 * resolve through ProjectActivityListAlias.
 */
package com.jalvinex.sf.server.services.core;

import com.jalvinex.sf.server.common.querygenerator.Query;
import com.jalvinex.sf.server.fields.sfmain.ProjectActivityFields;
import com.jalvinex.sf.server.types.ProjectKey;

import java.io.Serializable;
import java.util.Date;

public class ProjectActivityList<E extends CustomDataRow> extends CustomDataList<E>
        implements Cloneable, Serializable {


    @Override
    public boolean add(E o) {
        // Elements other than ProjectActivityRow fail this cast with ClassCastException.
        ProjectActivityRow dataRow = (ProjectActivityRow) o;
         super.add((E) dataRow);
        return true;
    }

    public Class getRowClass() {
        return ProjectActivityRow.class;
    }

    @Override
    public E addRow(Object[] columnData) {
        return addRow( columnData, new ProjectActivityRow());
    }
    public E addRow(Object[] columnData, ProjectActivityRow dataRow) {
        // A null array, or one whose length is not getColumnCount(), is rejected before any setter
        // runs.
        if (columnData == null || columnData.length != getColumnCount() ) {
            throw new IllegalArgumentException();
        }
        int[] columnIds = getAvailableColumns();
        for (int i = 0; i < columnIds.length ; i++) {
            int columnId = columnIds[i];
            // Ids 0, 1 and 2 are matched as literals, and any other id is skipped, leaving that
            // field unchanged. Example: available columns {2, 0} with data {d, k} set the date
            // from d and the project id from k.
            switch (columnId) {
                case 0: // project id
                {
                    dataRow.setProjectId((ProjectKey)columnData[i]); break;
                }
                case 1: // activity ranking
                {
                    // The value must be a Float or null; a Double or any other type throws
                    // ClassCastException.
                    dataRow.setActivityRanking((Float)columnData[i]); break;
                }
                case 2: // date last modified
                {
                    dataRow.setDateLastModified((Date)columnData[i]); break;
                }
            }
        }
        // Storing through this class's add applies the ProjectActivityRow cast once more before
        // CustomDataList receives the row.
        add((E) dataRow);
        return (E) dataRow;
    }

    protected String getColumnName(int columnId) throws InvalidColumnIndexException {

        return ProjectActivityListAlias.getColumnName(columnId);
    }

    protected int getColumnId(String columnName) throws InvalidColumnNameException {

        return ProjectActivityListAlias.getColumnId(columnName);
    }


    public static Query getBaseQuery( ProjectActivityFields fields) {
        Query query = new Query();
        return query;
    }
}
