/*
 * Holds chart rows and builds each one from an array of column values. addRow checks the array
 * size and pairs each slot with the column id at the same position in getAvailableColumns. It then
 * sets the matching row property using the ids in PageComponentChartListAlias and appends the row
 * through add. Column name and id lookups also go to that alias class.
 */
package com.jalvinex.sf.server.services.page;

import com.jalvinex.sf.server.services.core.CustomDataList;
import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.DataRow;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;
import com.jalvinex.sf.server.types.FolderPath;

import java.io.Serializable;

public class PageComponentChartList<E extends CustomDataRow> extends CustomDataList<E> implements Cloneable,
		Serializable {

	/**
	 * The cast makes any row that is not a PageComponentChartRow fail with ClassCastException
	 * before it reaches the list, and true is returned whatever super.add reports.
	 */
	public boolean add(E o) {
		PageComponentChartRow dataRow = (PageComponentChartRow) o;
		super.add((E) dataRow);
		return true;
	}

	public Class getRowClass() {
		return PageComponentChartRow.class;
	}

	public E addRow(Object[] columnData) {
		return addRow(columnData, new PageComponentChartRow());
	}

	/**
	 * Fills the given row from the column data, in the order of the available columns, and adds it to the list.
	 */
	public E addRow(Object[] columnData, PageComponentChartRow dataRow) {
		// A null array, or one of the wrong size such as seven values when getColumnCount gives
		// eight, throws an IllegalArgumentException that carries no message.
		if (columnData == null || columnData.length != getColumnCount()) {
			throw new IllegalArgumentException();
		}

		int[] columnIds = getAvailableColumns();

		// Slot i goes to the id at position i, so callers must order values as getAvailableColumns
		// orders ids. An id with no case here is skipped, and a value of the wrong type throws
		// ClassCastException before the row is added.
		for (int i = 0; i < columnIds.length; i++) {
			int columnId = columnIds[i];
			switch (columnId) {
				case PageComponentChartListAlias.i_UNIQUE_NAME:
					dataRow.setUniqueName((String) columnData[i]);
					break;
				case PageComponentChartListAlias.i_CHART_TITLE:
					dataRow.setChartTitle((String) columnData[i]);
					break;
				case PageComponentChartListAlias.i_CHART_TYPE:
					dataRow.setChartType((String) columnData[i]);
					break;
				case PageComponentChartListAlias.i_CHART_SOURCE_ID:
					dataRow.setChartSourceId((String) columnData[i]);
					break;
				case PageComponentChartListAlias.i_MODULE:
					dataRow.setModule((String) columnData[i]);
					break;
				case PageComponentChartListAlias.i_FOLDER_PATH:
					dataRow.setFolderPath((FolderPath) columnData[i]);
					break;
				case PageComponentChartListAlias.i_SUMMARY_ROW:
					dataRow.setSummaryRow((DataRow) columnData[i]);
					break;
				case PageComponentChartListAlias.i_CHART_TD_WIDTH:
					dataRow.setChartTdWidth((String) columnData[i]);
					break;
			}
		}
		add((E) dataRow);
		return (E) dataRow;
	}

	protected String getColumnName(int columnId) throws InvalidColumnIndexException {
		return PageComponentChartListAlias.getColumnName(columnId);
	}

	protected int getColumnId(String columnName) throws InvalidColumnNameException {
		return PageComponentChartListAlias.getColumnId(columnName);
	}
}
