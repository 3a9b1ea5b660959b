/*
 * Collects ArtifactStatisticRow objects in a generic CustomDataList and builds rows from
 * positional column arrays. addRow reads the column ids from getAvailableColumns and uses the id
 * constants of ArtifactStatisticListAlias to choose a setter for each value. It then appends the
 * row through the overridden add. getColumnName and getColumnId translate between ids and names
 * through the same alias class, which keeps this list and ArtifactStatisticRow on one numbering.
 */
package com.jalvinex.sf.server.services.statistics;

import com.jalvinex.sf.server.services.core.CustomDataList;
import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;
import com.jalvinex.sf.server.types.ArtifactStatisticKey;

import java.io.Serializable;
import java.util.Date;

/*******************************************************************************
 * ArtifactStatisticList
 *
 */
public class ArtifactStatisticList<E extends CustomDataRow> extends CustomDataList<E> implements Cloneable, Serializable {

    public boolean add(E row) {
        // The cast makes any row that is not an ArtifactStatisticRow fail with ClassCastException
        // before anything is stored. When the cast succeeds, the method returns true.
        ArtifactStatisticRow dataRow = (ArtifactStatisticRow) row;
        super.add((E) dataRow);
        return true;
    }

    public Class getRowClass() {
        return ArtifactStatisticRow.class;
    }

    public E addRow(Object[] columnData) {
        return addRow(columnData, new ArtifactStatisticRow());
    }

    /**
     * Fills a row supplied by the caller, which the one-argument overload uses to pass a fresh
     * row. The same row is added to this list and returned.
     */
    public E addRow(Object[] columnData, ArtifactStatisticRow dataRow) {
        // Null input, or an array whose length differs from getColumnCount(), throws
        // IllegalArgumentException with no message.
        if (columnData == null || columnData.length != getColumnCount()) {
            throw new IllegalArgumentException();
        }

        int[] columnIds = getAvailableColumns();
        // Value i belongs to column columnIds[i], not to column id i. For example, if the
        // available columns are {1, 3} and the count is 2, then {"ctx", 5} sets context to ctx and
        // open to 5. An id with no case is skipped, a value of the wrong type throws
        // ClassCastException, and null values pass through to the setters.
        for (int i = 0; i < columnIds.length; i++) {
            int columnId = columnIds[i];
            switch (columnId) {
                case ArtifactStatisticListAlias.i_ID:
                    dataRow.setId((ArtifactStatisticKey) columnData[i]);
                    break;
                case ArtifactStatisticListAlias.i_CONTEXT:
                    dataRow.setContext((String) columnData[i]);
                    break;
                case ArtifactStatisticListAlias.i_STAT_DATE:
                    dataRow.setStatDate((Date) columnData[i]);
                    break;
                case ArtifactStatisticListAlias.i_OPEN:
                    dataRow.setOpen((Integer) columnData[i]);
                    break;
                case ArtifactStatisticListAlias.i_CREATED:
                    dataRow.setCreated((Integer) columnData[i]);
                    break;
                case ArtifactStatisticListAlias.i_CLOSED:
                    dataRow.setClosed((Integer) columnData[i]);
                    break;
                case ArtifactStatisticListAlias.i_EDITED:
                    dataRow.setEdited((Integer) columnData[i]);
                    break;
            }
        }
        add((E) dataRow);
        return ((E) dataRow);
    }

    /**
     * Delegates to the alias lookup, which throws IllegalArgumentException for an id it does not
     * know.
     */
    protected String getColumnName(int columnId) throws InvalidColumnIndexException {
        return ArtifactStatisticListAlias.getColumnName(columnId);
    }

    protected int getColumnId(String columnName) throws InvalidColumnNameException {
        return ArtifactStatisticListAlias.getColumnId(columnName);
    }

}
