package com.jalvinex.sf.server.services.planning;

import com.jalvinex.sf.server.services.core.CustomDataList;
import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.PlanningFolderKey;
import com.jalvinex.sf.server.types.ReleaseKey;
import com.jalvinex.sf.server.types.TrackerUnitKey;

import java.io.Serializable;
import java.util.Date;

/**
 * <code>PlanningFolderSummaryList</code> is a data object whose list contains
 * a collection of <code>PlanningFolderSummaryRow</code> objects.
 */
public class PlanningFolderSummaryList<E extends CustomDataRow> extends
		CustomDataList<E> implements Cloneable, Serializable {

	/**
	 * Adds the specified <code>PlanningFolderSummaryRow</code> <code>DataRow</code> object to
	 * this list.
	 *
	 * @param o the <code>PlanningFolderSummaryRow</code> to be added
	 * @return true (as per the general contract of the base class method)
	 */
	public boolean add(E o) {
		// Every element must be a PlanningFolderSummaryRow, whatever E is declared as. Anything
		// else fails here with a ClassCastException before the list is changed.
		PlanningFolderSummaryRow dataRow = (PlanningFolderSummaryRow) o;
		super.add((E) dataRow);
		// True is returned whatever the base add reports.
		return true;
	}

	/**
	 * Returns the class of <code>PlanningFolderSummaryRow</code> objects that are contained
	 * in this <code>PlanningFolderSummaryList</code>.
	 *
	 * @return the class of the row objects in this list
	 */
	public Class getRowClass() {
		// Always the concrete row class, independent of the type argument E.
		return PlanningFolderSummaryRow.class;
	}

	/**
	 * Adds the specified list of column values to this list.  A new
	 * <code>PlanningFolderSummaryRow</code> object is created from the supplied array of
	 * object values and added to the list.
	 *
	 * @param columnData an array of column data to be used to construct a new
	 * <code>PlanningFolderSummaryRow</code> which will be added to the list.  Each
	 * element in this array contains the value for the column at the index
	 * corresponding to this element.  That is, element 0 contains the value
	 * for column 0, element 1 contains the value for column 1, etc.
	 * @return the <code>PlanningFolderSummaryRow</code> object that was added to the list
	 * @throws IllegalArgumentException if the list of length of column data
	 * does not match the number of columns in this list
	 */
	public E addRow(Object[] columnData) {
		// A fresh row is used, so every field not covered by the available columns keeps the row's
		// initial value.
		return addRow(columnData, new PlanningFolderSummaryRow());
	}

	/**
	 * Adds the specified list of column values to this list.  A new
	 * <code>PlanningFolderSummaryRow</code> object is created from the supplied array of
	 * object values and then added to the list.
	 *
	 * @param columnData an array of column data to be used to construct a new
	 * <code>PlanningFolderSummaryRow</code> which will be added to the list.  Each
	 * element in this array contains the value for the column at the index
	 * corresponding to this element.  That is, element 0 contains the value
	 * for column 0, element 1 contains the value for column 1, etc.
	 * @param dataRow the <code>PlanningFolderSummaryRow</code> to which the specified
	 * <code>columnData</code> should be added
	 * @return the <code>PlanningFolderSummaryRow</code> object that was added to the list
	 * @throws IllegalArgumentException if the list of length of column data
	 * does not match the number of columns in this list
	 */
	public E addRow(Object[] columnData, PlanningFolderSummaryRow dataRow) {

		// columnData must be non-null and hold exactly getColumnCount() values. Otherwise an
		// IllegalArgumentException with no message is thrown before anything is set, so a rejected
		// call leaves both the list and a supplied row unchanged.
		if (columnData == null || columnData.length != getColumnCount()) {
			throw new IllegalArgumentException();
		}

		// set each column value in order into the PlanningFolderSummaryRow object
		int columnId;
		// Values are matched by position in this array, not by column ID: element i goes to the
		// column whose ID is columnIds[i]. If the available columns are {3, 0}, columnData[0] is
		// read as the title and columnData[1] as the PlanningFolderKey id.
		int[] columnIds = getAvailableColumns();

		for ( int i = 0; i < columnIds.length; i++ ) {

			// An ID with no matching case below, for example 51 or above, is skipped without
			// error. That field keeps whatever the row held before, so with a caller-supplied row
			// the old value survives.
			columnId = columnIds[i];

			// use switch to set each cell value in the row
			switch ( columnId ) {
				// Each element must have the type its case casts to. Otherwise a
				// ClassCastException is thrown partway through, the row keeps the fields already
				// set, and the row is not added. A null element passes any cast and is handed to
				// the setter.
				case PlanningFolderSummaryListAlias.i_ID:
					dataRow.setId((PlanningFolderKey) columnData[i]);
					break;
				case PlanningFolderSummaryListAlias.i_PROJECT_PATH:
					dataRow.setProjectPath((String) columnData[i]);
					break;
				case PlanningFolderSummaryListAlias.i_PLANNING_FOLDER_PATH:
					dataRow.setPlanningFolderPath((String) columnData[i]);
					break;
				case PlanningFolderSummaryListAlias.i_TITLE:
					dataRow.setTitle((String) columnData[i]);
					break;
				case PlanningFolderSummaryListAlias.i_DESCRIPTION:
					dataRow.setDescription((String) columnData[i]);
					break;
				case PlanningFolderSummaryListAlias.i_START_DATE:
					dataRow.setStartDate((Date) columnData[i]);
					break;
				case PlanningFolderSummaryListAlias.i_END_DATE:
					dataRow.setEndDate((Date) columnData[i]);
					break;
				case PlanningFolderSummaryListAlias.i_STATUS:
					dataRow.setStatus((String) columnData[i]);
					break;
				case PlanningFolderSummaryListAlias.i_STATUS_CLASS:
					dataRow.setStatusClass((String) columnData[i]);
					break;
				case PlanningFolderSummaryListAlias.i_CAPACITY:
					dataRow.setCapacity((Integer) columnData[i]);
					break;
				case PlanningFolderSummaryListAlias.i_POINTS_CAPACITY:
					dataRow.setPointsCapacity((Integer) columnData[i]);
					break;
				case PlanningFolderSummaryListAlias.i_BURNDOWN_VIEW_MODE:
					dataRow.setBurndownViewMode((String) columnData[i]);
					break;
				case PlanningFolderSummaryListAlias.i_TRACKER_UNIT_ID:
					dataRow.setTrackerUnitId((TrackerUnitKey) columnData[i]);
					break;
				case PlanningFolderSummaryListAlias.i_RELEASE_PATH:
					dataRow.setReleasePath((FolderPath) columnData[i]);
					break;
				case PlanningFolderSummaryListAlias.i_RELEASE_ID:
					dataRow.setReleaseId((ReleaseKey) columnData[i]);
					break;
				case PlanningFolderSummaryListAlias.i_TOTAL_OPEN:
					dataRow.setTotalOpen((Integer) columnData[i]);
					break;
				case PlanningFolderSummaryListAlias.i_TOTAL_CLOSED:
					dataRow.setTotalClosed((Integer) columnData[i]);
					break;
				case PlanningFolderSummaryListAlias.i_OPEN_PRIORITY0:
					dataRow.setOpenPriority0((Integer) columnData[i]);
					break;
				case PlanningFolderSummaryListAlias.i_OPEN_PRIORITY1:
					dataRow.setOpenPriority1((Integer) columnData[i]);
					break;
				case PlanningFolderSummaryListAlias.i_OPEN_PRIORITY2:
					dataRow.setOpenPriority2((Integer) columnData[i]);
					break;
				case PlanningFolderSummaryListAlias.i_OPEN_PRIORITY3:
					dataRow.setOpenPriority3((Integer) columnData[i]);
					break;
				case PlanningFolderSummaryListAlias.i_OPEN_PRIORITY4:
					dataRow.setOpenPriority4((Integer) columnData[i]);
					break;
				case PlanningFolderSummaryListAlias.i_OPEN_PRIORITY5:
					dataRow.setOpenPriority5((Integer) columnData[i]);
					break;
				case PlanningFolderSummaryListAlias.i_ESTIMATED_PRIORITY0:
					dataRow.setEstimatedPriority0((Integer) columnData[i]);
					break;
				case PlanningFolderSummaryListAlias.i_ESTIMATED_PRIORITY1:
					dataRow.setEstimatedPriority1((Integer) columnData[i]);
					break;
				case PlanningFolderSummaryListAlias.i_ESTIMATED_PRIORITY2:
					dataRow.setEstimatedPriority2((Integer) columnData[i]);
					break;
				case PlanningFolderSummaryListAlias.i_ESTIMATED_PRIORITY3:
					dataRow.setEstimatedPriority3((Integer) columnData[i]);
					break;
				case PlanningFolderSummaryListAlias.i_ESTIMATED_PRIORITY4:
					dataRow.setEstimatedPriority4((Integer) columnData[i]);
					break;
				case PlanningFolderSummaryListAlias.i_ESTIMATED_PRIORITY5:
					dataRow.setEstimatedPriority5((Integer) columnData[i]);
					break;
				case PlanningFolderSummaryListAlias.i_ACTUAL_PRIORITY0:
					dataRow.setActualPriority0((Integer) columnData[i]);
					break;
				case PlanningFolderSummaryListAlias.i_ACTUAL_PRIORITY1:
					dataRow.setActualPriority1((Integer) columnData[i]);
					break;
				case PlanningFolderSummaryListAlias.i_ACTUAL_PRIORITY2:
					dataRow.setActualPriority2((Integer) columnData[i]);
					break;
				case PlanningFolderSummaryListAlias.i_ACTUAL_PRIORITY3:
					dataRow.setActualPriority3((Integer) columnData[i]);
					break;
				case PlanningFolderSummaryListAlias.i_ACTUAL_PRIORITY4:
					dataRow.setActualPriority4((Integer) columnData[i]);
					break;
				case PlanningFolderSummaryListAlias.i_ACTUAL_PRIORITY5:
					dataRow.setActualPriority5((Integer) columnData[i]);
					break;
				case PlanningFolderSummaryListAlias.i_REMAINING_PRIORITY0:
					dataRow.setRemainingPriority0((Integer) columnData[i]);
					break;
				case PlanningFolderSummaryListAlias.i_REMAINING_PRIORITY1:
					dataRow.setRemainingPriority1((Integer) columnData[i]);
					break;
				case PlanningFolderSummaryListAlias.i_REMAINING_PRIORITY2:
					dataRow.setRemainingPriority2((Integer) columnData[i]);
					break;
				case PlanningFolderSummaryListAlias.i_REMAINING_PRIORITY3:
					dataRow.setRemainingPriority3((Integer) columnData[i]);
					break;
				case PlanningFolderSummaryListAlias.i_REMAINING_PRIORITY4:
					dataRow.setRemainingPriority4((Integer) columnData[i]);
					break;
				case PlanningFolderSummaryListAlias.i_REMAINING_PRIORITY5:
					dataRow.setRemainingPriority5((Integer) columnData[i]);
					break;
				case PlanningFolderSummaryListAlias.i_STORY_POINTS_PRIORITY0:
					dataRow.setStoryPointsPriority0((Integer) columnData[i]);
					break;
				case PlanningFolderSummaryListAlias.i_STORY_POINTS_PRIORITY1:
					dataRow.setStoryPointsPriority1((Integer) columnData[i]);
					break;
				case PlanningFolderSummaryListAlias.i_STORY_POINTS_PRIORITY2:
					dataRow.setStoryPointsPriority2((Integer) columnData[i]);
					break;
				case PlanningFolderSummaryListAlias.i_STORY_POINTS_PRIORITY3:
					dataRow.setStoryPointsPriority3((Integer) columnData[i]);
					break;
				case PlanningFolderSummaryListAlias.i_STORY_POINTS_PRIORITY4:
					dataRow.setStoryPointsPriority4((Integer) columnData[i]);
					break;
				case PlanningFolderSummaryListAlias.i_STORY_POINTS_PRIORITY5:
					dataRow.setStoryPointsPriority5((Integer) columnData[i]);
					break;
				case PlanningFolderSummaryListAlias.i_OPEN_POINTS:
					dataRow.setOpenPoints((Integer) columnData[i]);
					break;
				case PlanningFolderSummaryListAlias.i_CLOSED_POINTS:
					dataRow.setClosedPoints((Integer) columnData[i]);
					break;
				case PlanningFolderSummaryListAlias.i_MATCHED_COUNT:
					dataRow.setMatchedCount((Integer) columnData[i]);
					break;
				case PlanningFolderSummaryListAlias.i_PLANNING_FOLDER_TYPE_NAME:
					dataRow.setPlanningFolderTypeName((String) columnData[i]);
					break;
			}
		}
		// The row is added through this class's add, so the row type check is applied again. The
		// cast to E is unchecked and does nothing at run time.
		add((E) dataRow);
		return (E) dataRow;
	}

	/**
	 * Returns the name of the column with the specified column ID.
	 *
	 * @param columnId the column ID
	 * @return the name of the column
	 * @throws InvalidColumnIndexException if the specified column ID is invalid
	 */
	protected String getColumnName(int columnId)
			throws InvalidColumnIndexException {
		// An ID with no alias entry makes the alias lookup throw IllegalArgumentException carrying
		// that ID.
		return PlanningFolderSummaryListAlias.getColumnName(columnId);
	}

	/**
	 * Returns the column ID for the column with the specified name.
	 *
	 * @param columnName the column name
	 * @return the column ID
	 * @throws InvalidColumnNameException if the specified column name is invalid
	 */
	protected int getColumnId(final String columnName)
			throws InvalidColumnNameException {
		// Lookup is an exact, case-sensitive match on the alias names, such as "startDate". An
		// unknown or null name raises InvalidColumnNameException.
		return PlanningFolderSummaryListAlias.getColumnId(columnName);
	}
}
