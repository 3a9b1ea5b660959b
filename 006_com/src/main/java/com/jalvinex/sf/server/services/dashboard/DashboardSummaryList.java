package com.jalvinex.sf.server.services.dashboard;

import com.jalvinex.sf.server.services.core.CustomDataList;
import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.ProjectPath;

import java.io.Serializable;
import java.util.Date;

/**
 * List whose rows are always DashboardSummaryRow objects. Column names and ids come from
 * DashboardSummaryListAlias.
 */
public class DashboardSummaryList<E extends CustomDataRow> extends CustomDataList<E> implements Cloneable, Serializable {

    public DashboardSummaryList() {
    }

    public boolean add(E row) {
        // Only DashboardSummaryRow instances can be stored. Any other CustomDataRow throws
        // ClassCastException here, even though the type bound admits it. A null row passes the
        // cast. The result is always true.
        DashboardSummaryRow dataRow = (DashboardSummaryRow) row;
        super.add((E) dataRow);
        return true;
    }

    /**
     * Get the CustomDataRow class for this DataList.
     *
     * @return The CustomDataRow Class for this DataList. Should be a Class object; or the subclass of
     * CustomDataRow.
     */
    public Class getRowClass() {
        // this should return the "Class" from DashboardSummaryRow.
        return DashboardSummaryRow.class;
    }

    /**
     * Add a new row to the list and set the values of each column for the row from the columnData.
     *
     * @param columnData The data for each of the columns of the row.
     * @return the newly inserted row.
     */
    public E addRow(Object[] columnData) {
        // Each call fills and stores a new DashboardSummaryRow.
        return addRow(columnData, new DashboardSummaryRow());
    }

    /**
     * @param columnData The data for each of the columns of the row.
     * @param dataRow    The new row to be inserted into the list.
     * @return the newly inserted row.
     */
    public E addRow(Object[] columnData, DashboardSummaryRow dataRow) {
        // make sure we have the correct number of columns
        if ((columnData == null) || (columnData.length != getColumnCount())) {
            // A null array, or one whose length differs from getColumnCount, is rejected before
            // any row field is set. The exception carries no message.
            throw new IllegalArgumentException();
        }
        // fill up rest data and finish adding
        int[] columnIds = getAvailableColumns();
        // Values are matched by position: columnData[i] fills the column whose id is columnIds[i].
        // Callers must therefore order columnData the way getAvailableColumns returns it. With
        // available columns {2, 0}, columnData[0] becomes the project title and columnData[1] the
        // project id.
        for(int i = 0; i < columnIds.length; ++i) {
            int columnId = columnIds[i];
            switch (columnId) {
                case DashboardSummaryListAlias.i_PROJECT_ID:
                    // Each value must be exactly the wrapper type its setter casts to, for example
                    // a Long rather than an Integer for the hour, effort, time and count columns.
                    // A wrong type throws ClassCastException partway through, leaving dataRow
                    // partly filled and not added. A null value passes every cast.
                    dataRow.setProjectId((ProjectKey) columnData[i]);
                    break;
                case DashboardSummaryListAlias.i_PROJECT_PATH:
                    dataRow.setProjectPath((ProjectPath) columnData[i]);
                    break;
                case DashboardSummaryListAlias.i_PROJECT_TITLE:
                    dataRow.setProjectTitle((String) columnData[i]);
                    break;
                case DashboardSummaryListAlias.i_ACTIVITY_PERCENTAGE:
                    dataRow.setActivityPercentage((Double) columnData[i]);
                    break;
                case DashboardSummaryListAlias.i_ACTIVITY_RANKING:
                    dataRow.setActivityRanking((Integer) columnData[i]);
                    break;
                case DashboardSummaryListAlias.i_TASK_START_DATE:
                    dataRow.setTaskStartDate((Date) columnData[i]);
                    break;
                case DashboardSummaryListAlias.i_TASK_END_DATE:
                    dataRow.setTaskEndDate((Date) columnData[i]);
                    break;
                case DashboardSummaryListAlias.i_CURRENT_STATUS:
                    dataRow.setCurrentStatus((String) columnData[i]);
                    break;
                case DashboardSummaryListAlias.i_ALERT_TIME:
                    dataRow.setAlertTime((Long) columnData[i]);
                    break;
                case DashboardSummaryListAlias.i_WARNING_TIME:
                    dataRow.setWarningTime((Long) columnData[i]);
                    break;
                case DashboardSummaryListAlias.i_OK_TIME:
                    dataRow.setOkTime((Long) columnData[i]);
                    break;
                case DashboardSummaryListAlias.i_TOTAL_ESTIMATED_HOURS:
                    dataRow.setTotalEstimatedHours((Long) columnData[i]);
                    break;
                case DashboardSummaryListAlias.i_TOTAL_REQUIRED_HOURS:
                    dataRow.setTotalRequiredHours((Long) columnData[i]);
                    break;
                case DashboardSummaryListAlias.i_TOTAL_ESTIMATED_EFFORT:
                    dataRow.setTotalEstimatedEffort((Long) columnData[i]);
                    break;
                case DashboardSummaryListAlias.i_TOTAL_ACTUAL_EFFORT:
                    dataRow.setTotalActualEffort((Long) columnData[i]);
                    break;
                case DashboardSummaryListAlias.i_TOTAL_REMAINING_EFFORT:
                    dataRow.setTotalRemainingEffort((Long) columnData[i]);
                    break;
                case DashboardSummaryListAlias.i_ARTIFACT_COUNT_PRIORITY_HIGHEST:
                    dataRow.setArtifactCountPriorityHighest((Long) columnData[i]);
                    break;
                case DashboardSummaryListAlias.i_ARTIFACT_COUNT_PRIORITY_HIGH:
                    dataRow.setArtifactCountPriorityHigh((Long) columnData[i]);
                    break;
                case DashboardSummaryListAlias.i_ARTIFACT_COUNT_PRIORITY_MEDIUM:
                    dataRow.setArtifactCountPriorityMedium((Long) columnData[i]);
                    break;
                case DashboardSummaryListAlias.i_ARTIFACT_COUNT_PRIORITY_LOW:
                    dataRow.setArtifactCountPriorityLow((Long) columnData[i]);
                    break;
                case DashboardSummaryListAlias.i_ARTIFACT_COUNT_PRIORITY_LOWEST:
                    dataRow.setArtifactCountPriorityLowest((Long) columnData[i]);
                    break;
                case DashboardSummaryListAlias.i_ARTIFACT_COUNT_PRIORITY_NONE:
                    dataRow.setArtifactCountPriorityNone((Long) columnData[i]);
                    break;
                // Ids with no case here, such as those from getNextColumnId onward, are skipped
                // and their values ignored.
                default:
                    // do nothing
            } // end switch
        }
        // The unchecked casts to E hold because add casts the row back to DashboardSummaryRow. The
        // passed-in dataRow object itself is stored and returned.
        add((E) dataRow);
        return (E) dataRow;
    }

    /**
     * Get the name of the column whose position is the collection is <code>columnId</code>.
     *
     * @param columnId The identifier of the column.
     * @return The column name.
     * @throws InvalidColumnIndexException Requested column does not exist in the list.
     */
    protected String getColumnName(int columnId) throws InvalidColumnIndexException {
        // An unknown id makes the alias table throw IllegalArgumentException, which is unchecked.
        return DashboardSummaryListAlias.getColumnName(columnId);
    }

    /**
     * Get the id of the column named <code>columnName</code>.
     *
     * @param columnName The name of the column whose id is needed.
     * @return The column id.
     * @throws InvalidColumnNameException Requested column does not exist in the list.
     */
    protected int getColumnId(String columnName) throws InvalidColumnNameException {
        // Names are matched exactly and case-sensitively, including "OkTime". An unknown name
        // throws InvalidColumnNameException.
        return DashboardSummaryListAlias.getColumnId(columnName);
    }
}
