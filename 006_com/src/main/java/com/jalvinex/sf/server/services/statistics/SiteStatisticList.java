/*
 * Builds a list of SiteStatisticRow objects, either from rows passed to add or from an Object
 * array that addRow copies into a row by column id. Column names and ids are resolved through
 * SiteStatisticListAlias.
 */
package com.jalvinex.sf.server.services.statistics;

import com.jalvinex.sf.server.services.core.CustomDataList;
import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.io.Serializable;

public class SiteStatisticList<E extends CustomDataRow> extends CustomDataList<E> implements Cloneable, Serializable {

    /**
     * Casts to SiteStatisticRow first, so any other row type fails with ClassCastException; it
     * returns true whatever the parent returns.
     */
    public boolean add(E o) {
        SiteStatisticRow dataRow = (SiteStatisticRow) o;
        super.add((E) dataRow);
        return true;
    }


    public Class getRowClass() {
        return SiteStatisticRow.class;
    }

    public E addRow(Object[] columnData) {
        return addRow(columnData, new SiteStatisticRow());
    }

    /**
     * columnData must hold exactly getColumnCount() entries, and entry i fills the column whose id
     * is getAvailableColumns()[i]. If that returns {0, 2}, columnData[0] goes to statDate and
     * columnData[1] to userCount. Ids without a case are skipped, and an element of the wrong type
     * throws ClassCastException.
     */
    public E addRow(Object[] columnData, SiteStatisticRow dataRow) {
        if (columnData == null || columnData.length != getColumnCount()) {
            throw new IllegalArgumentException();
        }
        int[] columnIds = getAvailableColumns();
        for (int i = 0; i < columnIds.length; i++) {
            int columnId = columnIds[i];
            switch (columnId) {
                case SiteStatisticListAlias.i_STAT_DATE:
                    dataRow.setStatDate((java.util.Date) columnData[i]);
                    break;
                case SiteStatisticListAlias.i_PROJECT_COUNT:
                    dataRow.setProjectCount((Integer) columnData[i]);
                    break;
                case SiteStatisticListAlias.i_USER_COUNT:
                    dataRow.setUserCount((Integer) columnData[i]);
                    break;
            }
        }

        // The passed row itself is added and returned, and columns not listed as available keep
        // the values it already had.
        add((E) dataRow);

        return (E) dataRow;
    }

    protected String getColumnName(int inId) throws InvalidColumnIndexException {
        return SiteStatisticListAlias.getColumnName(inId);
    }

    protected int getColumnId(String inName) throws InvalidColumnNameException {
        return SiteStatisticListAlias.getColumnId(inName);
    }
}
