/*
 * Collects FrsStatisticRow objects and builds them from positional column arrays. addRow walks
 * getAvailableColumns alongside the data array and sets each value through the setter that matches
 * its FrsStatisticListAlias id. It then appends the row through add. Name and id translation is
 * delegated to the alias.
 */
package com.jalvinex.sf.server.services.statistics;

import com.jalvinex.sf.server.services.core.CustomDataList;
import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;
import com.jalvinex.sf.server.types.FrsStatisticKey;

import java.io.Serializable;
import java.util.Date;

public class FrsStatisticList<E extends CustomDataRow> extends CustomDataList<E> implements Cloneable, Serializable {

    public boolean add(E o) {
        // An element that is not an FrsStatisticRow fails here with ClassCastException before it
        // reaches the list.
        FrsStatisticRow dataRow = (FrsStatisticRow) o;

        super.add((E) dataRow);
        // Returns true whatever super.add reports.
        return true;

    }


    public Class getRowClass() {
        return FrsStatisticRow.class;
    }


    public E addRow(Object[] columnData) {
        return addRow(columnData, new FrsStatisticRow());
    }


    public E addRow(Object[] columnData, FrsStatisticRow dataRow) {
        // The array must line up one-to-one with the available columns. A null array, or a length
        // other than getColumnCount(), throws IllegalArgumentException.
        if (columnData == null || columnData.length != getColumnCount()) {
            throw new IllegalArgumentException();
        }
        int[] columnIds = getAvailableColumns();
        // Position i of columnData belongs to columnIds[i]. For example, if the available columns
        // are {0, 3}, columnData[1] becomes the downloaded count. Ids with no case are skipped,
        // and a value of the wrong type throws ClassCastException.
        for (int i = 0; i < columnIds.length; i++) {
            int columnId = columnIds[i];
            switch (columnId) {
                case FrsStatisticListAlias.i_ID:
                    dataRow.setId((FrsStatisticKey) columnData[i]);
                    break;
                case FrsStatisticListAlias.i_CONTEXT:
                    dataRow.setContext((String) columnData[i]);
                    break;
                case FrsStatisticListAlias.i_STAT_DATE:
                    dataRow.setStatDate((Date) columnData[i]);
                    break;
                case FrsStatisticListAlias.i_DOWNLOADED:
                    dataRow.setDownloaded((Integer) columnData[i]);
                    break;
                case FrsStatisticListAlias.i_CREATED:
                    dataRow.setCreated((Integer) columnData[i]);
                    break;
                case FrsStatisticListAlias.i_EDITED:
                    dataRow.setEdited((Integer) columnData[i]);
                    break;
            }
        }
        add((E) dataRow);
        return (E) dataRow;
    }


    /**
     * An unknown id comes back as the alias's IllegalArgumentException.
     */
    protected String getColumnName(int columnId) throws InvalidColumnIndexException {
        return FrsStatisticListAlias.getColumnName(columnId);
    }


    protected int getColumnId(String columnName) throws InvalidColumnNameException {
        return FrsStatisticListAlias.getColumnId(columnName);
    }

}
