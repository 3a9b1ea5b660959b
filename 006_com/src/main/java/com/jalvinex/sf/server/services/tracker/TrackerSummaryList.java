/*
 * Collects tracker summary rows and builds them from positional column arrays. addRow creates or
 * takes a TrackerSummaryRow, pairs each value with the id at the same position in
 * getAvailableColumns, feeds it to the matching setter through a switch on TrackerSummaryListAlias
 * ids, and then appends the row through the overridden add. Column name and id translation is
 * handed to TrackerSummaryListAlias.
 */
package com.jalvinex.sf.server.services.tracker;

import com.jalvinex.sf.server.services.core.CustomDataList;
import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;
import com.jalvinex.sf.server.types.TrackerKey;

import java.io.Serializable;

public class TrackerSummaryList<E extends CustomDataRow> extends CustomDataList<E> implements Cloneable, Serializable {
    /**
     * Casts before delegating, so adding anything that is not a TrackerSummaryRow throws
     * ClassCastException before the list changes; it returns true whatever the superclass add
     * returns.
     */
    public boolean add(E o) {
        TrackerSummaryRow dataRow = (TrackerSummaryRow)o;
        super.add((E) dataRow);
        return true;
    }

    /**
     * The row type reported to callers; it matches the cast in add and the row that addRow builds.
     */
    public Class getRowClass() {
        return TrackerSummaryRow.class;
    }

    /**
     * Convenience form that fills a new empty row.
     */
    public E addRow(Object[] columnData) {
        return addRow(columnData, new TrackerSummaryRow());
    }

    /**
     * Fills the given row from positional values and appends it. For example, with available
     * columns {4, 7} and data {"Bugs", 12}, it sets the title to "Bugs" and totalOpen to 12.
     */
    public E addRow(Object[] columnData, TrackerSummaryRow dataRow) {
        // Rejects a null array, or a length different from getColumnCount, before any setter runs,
        // so a bad call leaves the row untouched.
        if ((columnData == null) || (columnData.length != getColumnCount())) {
            throw new IllegalArgumentException();
        }
        // Element i of columnData belongs to columnIds[i], so the array must follow the order of
        // getAvailableColumns, not the alias id order.
        int[] columnIds = getAvailableColumns();
        for (int i = 0; i < columnIds.length; i++) {
            int columnId = columnIds[i];
            // Each cast must match the value's type, or a ClassCastException stops the fill
            // partway and the row is never added; null values pass any cast.
            switch (columnId) {
            case TrackerSummaryListAlias.i_ID:
                dataRow.setId((TrackerKey)columnData[i]);
                break;
            case TrackerSummaryListAlias.i_PROJECT_PATH:
                dataRow.setProjectPath((String)columnData[i]);
                break;
            case TrackerSummaryListAlias.i_PROJECT_TITLE:
                dataRow.setProjectTitle((String)columnData[i]);
                break;
            case TrackerSummaryListAlias.i_FOLDER_PATH:
                dataRow.setFolderPath((String)columnData[i]);
                break;
            case TrackerSummaryListAlias.i_TITLE:
                dataRow.setTitle((String)columnData[i]);
                break;
            case TrackerSummaryListAlias.i_DESCRIPTION:
                dataRow.setDescription((String)columnData[i]);
                break;
            case TrackerSummaryListAlias.i_ICON:
                dataRow.setIcon((String)columnData[i]);
                break;
            case TrackerSummaryListAlias.i_TOTAL_OPEN:
                dataRow.setTotalOpen((Integer)columnData[i]);
                break;
            case TrackerSummaryListAlias.i_TOTAL_CLOSED:
                dataRow.setTotalClosed((Integer)columnData[i]);
                break;
            case TrackerSummaryListAlias.i_OPEN_PRIORITY0:
                dataRow.setOpenPriority0((Integer)columnData[i]);
                break;
            case TrackerSummaryListAlias.i_OPEN_PRIORITY1:
                dataRow.setOpenPriority1((Integer)columnData[i]);
                break;
            case TrackerSummaryListAlias.i_OPEN_PRIORITY2:
                dataRow.setOpenPriority2((Integer)columnData[i]);
                break;
            case TrackerSummaryListAlias.i_OPEN_PRIORITY3:
                dataRow.setOpenPriority3((Integer)columnData[i]);
                break;
            case TrackerSummaryListAlias.i_OPEN_PRIORITY4:
                dataRow.setOpenPriority4((Integer)columnData[i]);
                break;
            case TrackerSummaryListAlias.i_OPEN_PRIORITY5:
                dataRow.setOpenPriority5((Integer)columnData[i]);
                break;
            case TrackerSummaryListAlias.i_DISPLAY_POSITION:
                dataRow.setDisplayPosition((Integer)columnData[i]);
                break;
            case TrackerSummaryListAlias.i_OPEN_POINTS:
                dataRow.setOpenPoints((Integer)columnData[i]);
                break;
            case TrackerSummaryListAlias.i_CLOSED_POINTS:
                dataRow.setClosedPoints((Integer)columnData[i]);
                break;
            // Ids with no setter here are skipped, and their values are dropped.
            default:
                break;
            }
        }
        // Goes through the overridden add, so the row is appended once and the same instance is
        // returned for further changes.
        add((E)dataRow);
        return (E)dataRow;
    }

    /**
     * An unknown id surfaces as the IllegalArgumentException that the alias table throws.
     */
    protected String getColumnName(int columnId) throws InvalidColumnIndexException {
        return TrackerSummaryListAlias.getColumnName(columnId);
    }

    protected int getColumnId(String columnName) throws InvalidColumnNameException {
        return TrackerSummaryListAlias.getColumnId(columnName);
    }
}
