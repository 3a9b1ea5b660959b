/*
 * Lists artifact detail rows whose rows are ArtifactDetailArrangedRow, adding a flex-field column
 * to those of ArtifactDetailList. addRow sets the flex fields from the column array, then lets the
 * parent fill the rest of the same row.
 */
package com.jalvinex.sf.server.services.tracker;

import com.jalvinex.sf.server.common.querygenerator.Query;
import com.jalvinex.sf.server.fields.tracker.ArtifactFields;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;
import com.jalvinex.sf.server.types.ValueMap;

import java.io.Serializable;

/**
 * This class is a subclass of <code>ArtifactDetailList</code> and has all the fields
 * in that class plus the flex fields.
 *
 */
public class ArtifactDetailArrangedList<E extends ArtifactDetailRow> extends ArtifactDetailList<E> implements Cloneable, Serializable {

    /**
     * Stored as given and not tied to the number of rows held; it stays 0 until set.
     */
    private int mFullListSize;

    // make sure method argument is of type ArtifactDetailArrangedRow
    public boolean add(E o) {
        // A row of any other type fails this cast before anything is added. The method returns
        // true whatever the parent add reports.
        ArtifactDetailArrangedRow dataRow = (ArtifactDetailArrangedRow) o;

        // call super class add method
        super.add((E) dataRow);
        return true;
    }

    public Class getRowClass() {
        return ArtifactDetailArrangedRow.class;
    }

    public E addRow(Object[] columnData) {
        return addRow(columnData, new ArtifactDetailArrangedRow());
    }

    public E addRow(Object[] columnData, ArtifactDetailArrangedRow dataRow) {
        // Throws IllegalArgumentException unless the array is non-null and holds exactly one entry
        // per column. Entries are read by position, so their order must match getAvailableColumns.
        if (columnData == null || columnData.length != getColumnCount()) {
            throw new IllegalArgumentException();
        }

        int[] columnIds = getAvailableColumns();

        for (int i = 0; i < columnIds.length; i++) {
            int columnId = columnIds[i];

            // listing all non-abstract derived columns
            if (columnId == ArtifactDetailArrangedListAlias.i_FLEX_FIELDS) dataRow.setFlexFields((ValueMap) columnData[i]);
        }

        // The parent fills its own columns onto this same row object, which is why this row is
        // returned.
        super.addRow(columnData, dataRow);
        return (E) dataRow;
    }

    protected String getColumnName(int columnId) throws InvalidColumnIndexException {
        return ArtifactDetailArrangedListAlias.getColumnName(columnId);
    }

    protected int getColumnId(String columnName) throws InvalidColumnNameException {
        return ArtifactDetailArrangedListAlias.getColumnId(columnName);
    }

    public static Query getBaseQuery(ArtifactFields fields) {
        return ArtifactDetailList.getBaseQuery(fields);
    }

    public void setFullListSize(int fullListSize) {
        mFullListSize = fullListSize;
    }

    public int getFullListSize() {
        return mFullListSize;
    }
}
