/*
 * Collects DocumentStatisticRow objects and builds them from positional column arrays, the same
 * way the artifact list does. Name and id lookups are delegated to DocumentStatisticListAlias.
 * Unlike the artifact list, addRow chooses setters by the literal ids 0 to 5 rather than by alias
 * constants.
 */
package com.jalvinex.sf.server.services.statistics;

import com.jalvinex.sf.server.services.core.CustomDataList;
import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;
import com.jalvinex.sf.server.types.DocumentStatisticKey;

import java.io.Serializable;
import java.util.Date;

/*******************************************************************************
 * DocumentStatisticList
 *
 */
public class DocumentStatisticList<E extends CustomDataRow> extends CustomDataList<E> implements Cloneable, Serializable {

    public boolean add(E row) {
        // Any row that is not a DocumentStatisticRow fails with ClassCastException before it is
        // stored. A successful add returns true.
        DocumentStatisticRow dataRow = (DocumentStatisticRow) row;
        super.add((E) dataRow);
        return true;
    }

    public Class getRowClass() {
        return DocumentStatisticRow.class;
    }

    public E addRow(Object[] columnData) {
        return addRow(columnData, new DocumentStatisticRow());
    }

    public E addRow(Object[] columnData, DocumentStatisticRow dataRow) {
        // Null input, or an array whose length differs from getColumnCount(), throws
        // IllegalArgumentException with no message.
        if (columnData == null || columnData.length != getColumnCount()) {
            throw new IllegalArgumentException();
        }

        int[] columnIds = getAvailableColumns();
        // Value i goes to the setter for columnIds[i]: 0 id, 1 context, 2 statDate, 3 downloaded,
        // 4 created, 5 edited. For example, with available columns {2, 3}, the array {date, 4}
        // sets the date and a downloaded count of 4. An id of 6 or more matches no case, and its
        // value is dropped without error.
        for (int i = 0; i < columnIds.length; i++) {
            int columnId = columnIds[i];
            switch (columnId) {
                case 0:
                    dataRow.setId((DocumentStatisticKey) columnData[i]);
                    break;
                case 1:
                    dataRow.setContext((String) columnData[i]);
                    break;
                case 2:
                    dataRow.setStatDate((Date) columnData[i]);
                    break;
                case 3:
                    dataRow.setDownloaded((Integer) columnData[i]);
                    break;
                case 4:
                    dataRow.setCreated((Integer) columnData[i]);
                    break;
                case 5:
                    dataRow.setEdited((Integer) columnData[i]);
                    break;
            }
        }
        // Goes through the overridden add, so the row type check applies here too.
        add((E) dataRow);
        return ((E) dataRow);
    }

    protected String getColumnName(int columnId) throws InvalidColumnIndexException {
        return DocumentStatisticListAlias.getColumnName(columnId);
    }

    protected int getColumnId(String columnName) throws InvalidColumnNameException {
        return DocumentStatisticListAlias.getColumnId(columnName);
    }

}
