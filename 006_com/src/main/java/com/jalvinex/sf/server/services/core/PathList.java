/*
 * Builds a list of path rows from raw column arrays. addRow fills a PathRow from values matched to
 * column ids and then stores it through add. Names and ids are translated by PathListAlias.
 */
package com.jalvinex.sf.server.services.core;

import com.jalvinex.sf.server.types.ObjectType;
import com.jalvinex.sf.server.types.Path;

import java.io.Serializable;

public class PathList<E extends CustomDataRow> extends CustomDataList<E>
        implements Cloneable, Serializable {


    @Override
    public boolean add(E o) {
        // Elements other than PathRow fail this cast with ClassCastException.
        PathRow dataRow = (PathRow) o;
         super.add((E) dataRow);
        return true;
    }

    public Class getRowClass() {
        return PathRow.class;
    }

    @Override
    public E addRow(Object[] columnData) {
        return addRow( columnData, new PathRow());
    }
    public E addRow(Object[] columnData, PathRow dataRow) {
        // Values pair by position with getAvailableColumns(). A null array, or one whose length
        // differs from getColumnCount(), throws before the row is touched.
        if (columnData == null || columnData.length != getColumnCount() ) {
            throw new IllegalArgumentException();
        }
        int[] columnIds = getAvailableColumns();
        for (int i = 0; i < columnIds.length ; i++) {
            int columnId = columnIds[i];
            // The case labels are compile-time constants because PathListAlias starts its ids at a
            // literal 0. An id that matches none of the four cases leaves that field as it was on
            // the passed row.
            switch (columnId) {
                case PathListAlias.i_PATH:
                {
                    dataRow.setPath((Path)columnData[i]); break;
                }
                case PathListAlias.i_TITLE:
                {
                    dataRow.setTitle((String)columnData[i]); break;
                }
                case PathListAlias.i_TYPE:
                {
                    dataRow.setType((ObjectType)columnData[i]); break;
                }
                case PathListAlias.i_PLANNING_FOLDER_TYPE_NAME:
                {
                    dataRow.setPlanningFolderTypeName((String)columnData[i]); break;
                }
            }
        }
        // The row is stored through this class's add, which repeats the PathRow cast before
        // handing it to CustomDataList.
        add((E) dataRow);
        return (E) dataRow;
    }

    protected String getColumnName(int columnId) throws InvalidColumnIndexException {

        return PathListAlias.getColumnName(columnId);
    }

    protected int getColumnId(String columnName) throws InvalidColumnNameException {

        return PathListAlias.getColumnId(columnName);
    }
}
