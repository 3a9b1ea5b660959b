/*
 * Builds tracker lists on top of folder lists. addRow walks the available column ids in step with
 * the column data and stores each tracker value on the row, turning the three effort-disabled
 * flags into booleans. It then passes the row to FolderList.addRow. Column names and ids resolve
 * through TrackerListAlias, which falls back to FolderListAlias. getBaseQuery extends the folder
 * query with selects whose member names match the alias names.
 */
package com.jalvinex.sf.server.services.tracker;

import com.jalvinex.sf.server.common.querygenerator.Query;
import com.jalvinex.sf.server.common.querygenerator.element.FieldElement;
import com.jalvinex.sf.server.fields.tracker.TrackerFields;
import com.jalvinex.sf.server.services.core.FolderList;
import com.jalvinex.sf.server.services.core.FolderRow;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;
import com.jalvinex.sf.server.types.TrackerUnitKey;

import java.io.Serializable;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This class represents a TrackerList
 * 
 */
public class TrackerList<E extends FolderRow> extends FolderList<E> implements Cloneable, Serializable {

	/**
	 * @see java.util.List#add(java.lang.Object)
	 */
	public boolean add(E o) {
		// Elements that are not TrackerRow throw ClassCastException here; the result of super.add
		// is ignored and true is returned.
		TrackerRow dataRow = (TrackerRow)o;
		super.add((E)dataRow);
		return true;
	}

	public Class getRowClass() {
		return TrackerRow.class;
	}

	public E addRow(Object[] columnData) {
		// A fresh TrackerRow is filled; subclasses pass their own row type through the
		// two-argument form.
		return addRow(columnData, new TrackerRow());
	}

	public E addRow(Object[] columnData, TrackerRow dataRow) {
		// columnData must hold one value per available column, in the same order as
		// getAvailableColumns.
		if (columnData == null || columnData.length != getColumnCount()) {
			throw new IllegalArgumentException();
		}
		int[] columnIds = getAvailableColumns();
		for (int i = 0; i < columnIds.length; i++)

		{
			int columnId = columnIds[i];

			// setter for lastEditedBy
			if (columnId == TrackerListAlias.i_LAST_EDITED_BY_USERNAME) {
				// Each value is cast to the setter's type, so a value of another type throws
				// ClassCastException.
				dataRow.setLastEditedByUsername((String)columnData[i]);
			} else if (columnId == TrackerListAlias.i_LAST_EDITED_BY_FULLNAME) {
				dataRow.setLastEditedByFullname((String)columnData[i]);
			} else if (columnId == TrackerListAlias.i_LAST_EDITED_DATE) {
				dataRow.setLastEditedDate((Date)columnData[i]);
			} else if (columnId == TrackerListAlias.i_ICON) {
				dataRow.setIcon((String)columnData[i]);
			} else if (columnId == TrackerListAlias.i_REMAINING_EFFORT_DISABLED) {
				// The disabled flags accept three forms. A Number is true when its int value is
				// nonzero, so 0 gives false and 2 gives true. A String is false only when it is 0
				// or false in any case with optional surrounding whitespace, so " FALSE " gives
				// false while "no" or an empty string gives true. Anything else is cast to
				// Boolean.
				if (columnData[i] instanceof Number) {
					dataRow.setRemainingEffortDisabled(((Number)columnData[i]).intValue() != 0);
				} else if (columnData[i] instanceof String) {
					// The pattern is compiled on every call, and its anchors make it match only
					// the whole string.
					Pattern pattern = Pattern.compile("^\\s*(0|false)\\s*$", Pattern.CASE_INSENSITIVE);
					Matcher matcher = pattern.matcher((String)columnData[i]);
					dataRow.setRemainingEffortDisabled(!matcher.matches());
				} else {
					dataRow.setRemainingEffortDisabled((Boolean)columnData[i]);
				}
			} else if (columnId == TrackerListAlias.i_ESTIMATED_EFFORT_DISABLED) {
				// Same three forms as the remaining effort flag.
				if (columnData[i] instanceof Number) {
					dataRow.setEstimatedEffortDisabled(((Number)columnData[i]).intValue() != 0);
				} else if (columnData[i] instanceof String) {
					Pattern pattern = Pattern.compile("^\\s*(0|false)\\s*$", Pattern.CASE_INSENSITIVE);
					Matcher matcher = pattern.matcher((String)columnData[i]);
					dataRow.setEstimatedEffortDisabled(!matcher.matches());
				} else {
					dataRow.setEstimatedEffortDisabled((Boolean)columnData[i]);
				}
			} else if (columnId == TrackerListAlias.i_ACTUAL_EFFORT_DISABLED) {
				if (columnData[i] instanceof Number) {
					dataRow.setActualEffortDisabled(((Number)columnData[i]).intValue() != 0);
				} else if (columnData[i] instanceof String) {
					Pattern pattern = Pattern.compile("^\\s*(0|false)\\s*$", Pattern.CASE_INSENSITIVE);
					Matcher matcher = pattern.matcher((String)columnData[i]);
					dataRow.setActualEffortDisabled(!matcher.matches());
				} else {
					dataRow.setActualEffortDisabled((Boolean)columnData[i]);
				}
			} else if (columnId == TrackerListAlias.i_TRACKER_UNIT_ID) {
				dataRow.setTrackerUnitId((TrackerUnitKey)columnData[i]);
			} else if (columnId == TrackerListAlias.i_AUTOSUM_FOREIGN_CHILDREN) {
				dataRow.setAutosumForeignChildren((Boolean)columnData[i]);
			} else if (columnId == TrackerListAlias.i_SEARCH_SCORE) {
				// The search score is read from the column data, but getBaseQuery does not select
				// it.
				dataRow.setSearchScore((Float)columnData[i]);
			}

		}
		// The folder columns are filled on the same row object, and that row is returned.
		super.addRow(columnData, dataRow);
		return (E)dataRow;

	}

	protected String getColumnName(int columnId) throws InvalidColumnIndexException {
		return TrackerListAlias.getColumnName(columnId);
	}

	protected int getColumnId(String columnName) throws InvalidColumnNameException {
		return TrackerListAlias.getColumnId(columnName);
	}

	public static Query getBaseQuery(TrackerFields fields) {
		// Starts from the folder base query over the extension folder fields, so the folder
		// columns are included.
		Query query = FolderList.getBaseQuery(fields.extensionFolder());

		FieldElement lastEditedByUsername =
			query.addMember(fields.extensionFolder().lastModifiedBy().username(), "lastEditedByUsername");
		query.addSelect(lastEditedByUsername);
		FieldElement lastEditedByFullname =
			query.addMember(fields.extensionFolder().lastModifiedBy().fullName(), "lastEditedByFullname");
		query.addSelect(lastEditedByFullname);
		FieldElement lastEditedDate =
			query.addMember(fields.extensionFolder().dateLastModified(), "lastEditedDate");
		query.addSelect(lastEditedDate);
		// From here on the fields come from the tracker fields themselves rather than from the
		// extension folder.
		FieldElement icon =
			query.addMember(fields.icon(), "icon");
		query.addSelect(icon);
		FieldElement remainingEffortDisabled =
			query.addMember(fields.remainingEffortDisabled(), "remainingEffortDisabled");
		query.addSelect(remainingEffortDisabled);
		FieldElement estimatedEffortDisabled =
			query.addMember(fields.estimatedEffortDisabled(), "estimatedEffortDisabled");
		query.addSelect(estimatedEffortDisabled);
		FieldElement actualEffortDisabled =
			query.addMember(fields.actualEffortDisabled(), "actualEffortDisabled");
		query.addSelect(actualEffortDisabled);
		FieldElement trackerUnitId =
			query.addMember(fields.trackerUnitId(), "trackerUnitId");
		query.addSelect(trackerUnitId);
		// Nine tracker members are added in total, each selected right after it is added.
		FieldElement autosumForeignChildren =
			query.addMember(fields.autosumForeignChildren(), "autosumForeignChildren");
		query.addSelect(autosumForeignChildren);
		return query;
	}

}
