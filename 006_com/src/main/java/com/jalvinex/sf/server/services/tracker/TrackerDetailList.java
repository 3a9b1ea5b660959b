/*
 * Holds tracker detail rows, each a tracker row that also carries statuses and effort lists.
 * addRow sets those two columns on the row and then hands the same row to TrackerList.addRow,
 * which sets the tracker columns before passing it on to the folder list. Column names and ids
 * resolve through TrackerDetailListAlias, which falls back to TrackerListAlias for every other
 * column.
 */
package com.jalvinex.sf.server.services.tracker;

import com.jalvinex.sf.server.common.querygenerator.Query;
import com.jalvinex.sf.server.fields.tracker.TrackerFields;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.io.Serializable;
import java.util.List;

/**
 * This class represents a TrackerDetailList
 * 
 */
public class TrackerDetailList<E extends TrackerRow> extends TrackerList<E> implements Cloneable, Serializable {

	/**
	 * @see java.util.List#add(java.lang.Object)
	 */
	public boolean add(E o) {
		// The cast throws ClassCastException for any element that is not a TrackerDetailRow, and
		// true is returned whatever super.add reports.
		TrackerDetailRow dataRow = (TrackerDetailRow)o;
		super.add((E)dataRow);
		return true;
	}

	public Class getRowClass() {
		return TrackerDetailRow.class;
	}

	public E addRow(Object[] columnData) {
		return addRow(columnData, new TrackerDetailRow());
	}

	public E addRow(Object[] columnData, TrackerDetailRow dataRow) {
		// Entry i of columnData belongs to the i-th id from getAvailableColumns, so a null array
		// or a length other than the column count is rejected.
		if (columnData == null || columnData.length != getColumnCount()) {
			throw new IllegalArgumentException();
		}
		int[] columnIds = getAvailableColumns();
		for (int i = 0; i < columnIds.length; i++) {
			int columnId = columnIds[i];
			// setter for statuses
			if (columnId == TrackerDetailListAlias.i_STATUSES) {
				dataRow.setStatuses((List)columnData[i]);
			} else if (columnId == TrackerDetailListAlias.i_EFFORT) {
				dataRow.setEffort((List)columnData[i]);
			}
		}
		// The same row object goes up, so the superclass fills its columns on it and the caller
		// gets back the fully filled row.
		super.addRow(columnData, dataRow);
		return (E)dataRow;

	}

	protected String getColumnName(int columnId) throws InvalidColumnIndexException {
		return TrackerDetailListAlias.getColumnName(columnId);
	}

	protected int getColumnId(String columnName) throws InvalidColumnNameException {
		return TrackerDetailListAlias.getColumnId(columnName);
	}

	public static Query getBaseQuery(TrackerFields fields) {
		return TrackerList.getBaseQuery(fields);
	}

}
