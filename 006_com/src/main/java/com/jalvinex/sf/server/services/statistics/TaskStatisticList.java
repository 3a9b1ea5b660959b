/*
 * Builds a list of TaskStatisticRow objects, either from rows passed to add or from an Object
 * array that addRow spreads into a row by column id. Forty-two ids, 0 to 41, are written as
 * literals. The key, context and date come first, then plain counts, per-status counts,
 * per-priority counts and status-by-priority counts. Column names and ids are resolved through
 * TaskStatisticListAlias.
 */
package com.jalvinex.sf.server.services.statistics;

import com.jalvinex.sf.server.services.core.CustomDataList;
import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.io.Serializable;

public class TaskStatisticList<E extends CustomDataRow> extends CustomDataList<E> implements Cloneable, Serializable {

    /**
     * Casts to TaskStatisticRow first, so another row type fails with ClassCastException; it
     * returns true whatever the parent returns.
     */
    public boolean add(E o) {
        TaskStatisticRow dataRow = (TaskStatisticRow) o;
        super.add((E) dataRow);
        return true;
    }


    public Class getRowClass() {
        return TaskStatisticRow.class;
    }

    public E addRow(Object[] columnData) {
        return addRow(columnData, new TaskStatisticRow());
    }

    /**
     * columnData must hold exactly getColumnCount() entries, and entry i fills the column whose id
     * is getAvailableColumns()[i]. For available ids {2, 24}, columnData[0] becomes the date and
     * columnData[1] the complete-status medium-priority count. Ids without a case are skipped, and
     * an element of the wrong type throws ClassCastException.
     */
    public E addRow(Object[] columnData, TaskStatisticRow dataRow) {
        if (columnData == null || columnData.length != getColumnCount()) {
            throw new IllegalArgumentException();
        }
        int[] columnIds = getAvailableColumns();
        for (int i = 0; i < columnIds.length; i++) {
            int columnId = columnIds[i];
            switch (columnId) {
                // Ids 0 to 2 take a TaskStatisticKey, a String and a Date; every later id takes an
                // Integer.
                case 0:
                    dataRow.setId((com.jalvinex.sf.server.types.TaskStatisticKey) columnData[i]);
                    break;
                case 1:
                    dataRow.setContext((String) columnData[i]);
                    break;
                case 2:
                    dataRow.setStatDate((java.util.Date) columnData[i]);
                    break;
                // Ids 3 to 6 are the plain counts open, created, closed and edited.
                case 3:
                    dataRow.setOpen((Integer) columnData[i]);
                    break;
                case 4:
                    dataRow.setCreated((Integer) columnData[i]);
                    break;
                case 5:
                    dataRow.setClosed((Integer) columnData[i]);
                    break;
                case 6:
                    dataRow.setEdited((Integer) columnData[i]);
                    break;
                // Ids 7 to 11 are the status counts in the order ok, not started, alert, warning,
                // complete.
                case 7:
                    dataRow.setStatusOk((Integer) columnData[i]);
                    break;
                case 8:
                    dataRow.setStatusNotStarted((Integer) columnData[i]);
                    break;
                case 9:
                    dataRow.setStatusAlert((Integer) columnData[i]);
                    break;
                case 10:
                    dataRow.setStatusWarning((Integer) columnData[i]);
                    break;
                case 11:
                    dataRow.setStatusComplete((Integer) columnData[i]);
                    break;
                // Ids 12 to 16 run from highest to lowest priority, the reverse of the blocks that
                // follow.
                case 12:
                    dataRow.setPriorityHighest((Integer) columnData[i]);
                    break;
                case 13:
                    dataRow.setPriorityHigh((Integer) columnData[i]);
                    break;
                case 14:
                    dataRow.setPriorityMedium((Integer) columnData[i]);
                    break;
                case 15:
                    dataRow.setPriorityLow((Integer) columnData[i]);
                    break;
                case 16:
                    dataRow.setPriorityLowest((Integer) columnData[i]);
                    break;
                // From 17 on, five blocks of five ids each run from lowest to highest priority.
                // The status blocks come in the order alert, complete, ok, not started, warning,
                // which differs from ids 7 to 11. For example, 24 falls in block 22 to 26
                // (complete) at offset 2, which is medium.
                case 17:
                    dataRow.setStatusAlertPriorityLowest((Integer) columnData[i]);
                    break;
                case 18:
                    dataRow.setStatusAlertPriorityLow((Integer) columnData[i]);
                    break;
                case 19:
                    dataRow.setStatusAlertPriorityMedium((Integer) columnData[i]);
                    break;
                case 20:
                    dataRow.setStatusAlertPriorityHigh((Integer) columnData[i]);
                    break;
                case 21:
                    dataRow.setStatusAlertPriorityHighest((Integer) columnData[i]);
                    break;
                // Complete-status block, ids 22 to 26.
                case 22:
                    dataRow.setStatusCompletePriorityLowest((Integer) columnData[i]);
                    break;
                case 23:
                    dataRow.setStatusCompletePriorityLow((Integer) columnData[i]);
                    break;
                case 24:
                    dataRow.setStatusCompletePriorityMedium((Integer) columnData[i]);
                    break;
                case 25:
                    dataRow.setStatusCompletePriorityHigh((Integer) columnData[i]);
                    break;
                case 26:
                    dataRow.setStatusCompletePriorityHighest((Integer) columnData[i]);
                    break;
                // Ok-status block, ids 27 to 31.
                case 27:
                    dataRow.setStatusOkPriorityLowest((Integer) columnData[i]);
                    break;
                case 28:
                    dataRow.setStatusOkPriorityLow((Integer) columnData[i]);
                    break;
                case 29:
                    dataRow.setStatusOkPriorityMedium((Integer) columnData[i]);
                    break;
                case 30:
                    dataRow.setStatusOkPriorityHigh((Integer) columnData[i]);
                    break;
                case 31:
                    dataRow.setStatusOkPriorityHighest((Integer) columnData[i]);
                    break;
                // Not-started block, ids 32 to 36.
                case 32:
                    dataRow.setStatusNotStartedPriorityLowest((Integer) columnData[i]);
                    break;
                case 33:
                    dataRow.setStatusNotStartedPriorityLow((Integer) columnData[i]);
                    break;
                case 34:
                    dataRow.setStatusNotStartedPriorityMedium((Integer) columnData[i]);
                    break;
                case 35:
                    dataRow.setStatusNotStartedPriorityHigh((Integer) columnData[i]);
                    break;
                case 36:
                    dataRow.setStatusNotStartedPriorityHighest((Integer) columnData[i]);
                    break;
                // Warning block, ids 37 to 41; 41 is the last column id handled here.
                case 37:
                    dataRow.setStatusWarningPriorityLowest((Integer) columnData[i]);
                    break;
                case 38:
                    dataRow.setStatusWarningPriorityLow((Integer) columnData[i]);
                    break;
                case 39:
                    dataRow.setStatusWarningPriorityMedium((Integer) columnData[i]);
                    break;
                case 40:
                    dataRow.setStatusWarningPriorityHigh((Integer) columnData[i]);
                    break;
                case 41:
                    dataRow.setStatusWarningPriorityHighest((Integer) columnData[i]);
                    break;
            }
        }

        // The same row object goes through add above and is then returned, so the caller holds the
        // row now in the list. Columns not listed as available keep whatever values the passed row
        // already had.
        add((E) dataRow);

        return (E) dataRow;
    }

    /**
     * Both name lookups go to TaskStatisticListAlias, while the switch above hard-codes its ids,
     * so any renumbering there has to be matched in the switch by hand.
     */
    protected String getColumnName(int inId) throws InvalidColumnIndexException {
        return TaskStatisticListAlias.getColumnName(inId);
    }

    protected int getColumnId(String inName) throws InvalidColumnNameException {
        return TaskStatisticListAlias.getColumnId(inName);
    }
}
