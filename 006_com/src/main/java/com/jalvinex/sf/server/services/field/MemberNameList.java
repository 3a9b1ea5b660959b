package com.jalvinex.sf.server.services.field;

import com.jalvinex.sf.server.services.core.CustomDataList;
import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.io.Serializable;

/**
 * A List of MemberNameRow objects.
 */
public class MemberNameList<E extends CustomDataRow> extends CustomDataList<E> implements Cloneable, Serializable {
	/**
	 * @param o a MemberNameRow
	 * @return true (as per the general contract of the Collection.add method).
	 */
	public boolean add(E o) {
		// Anything other than a MemberNameRow throws ClassCastException here. The method always
		// returns true.
		MemberNameRow dataRow = (MemberNameRow)o;
		super.add((E) dataRow);
		return true;
	}

	public Class getRowClass() {
		return MemberNameRow.class;
	}

	/**
	 * @param columnData
	 * @return MemberNameRow
	 */
	public E addRow(Object[] columnData) {
		return addRow(columnData, new MemberNameRow());
	}
	/**
	 * @param columnData
	 * @param dataRow
	 * @return MemberNameRow
	 */
	public E addRow(Object[] columnData, MemberNameRow dataRow) {
		// A null array or a length different from the column count throws IllegalArgumentException
		// with no message.
		if (columnData != null && columnData.length == this.getColumnCount()) {
			int[] columnIds = this.getAvailableColumns();
			// Position i in columnData belongs to columnIds[i]. Only the member name column is
			// copied; other columns count toward the length but are ignored.
			for (int i = 0; i < columnIds.length; i++) {
				int columnId = columnIds[i];
				switch (columnId) {
					case MemberNameListAlias.i_MEMBER_NAME:
						dataRow.setMemberName( (String) columnData[i]);
						break;
					default:
						//do nothing
						break;
				}
			}
			// The row is added to this list before it is returned.
			add((E)dataRow);
			return (E)dataRow;
		} else {
			throw new IllegalArgumentException();
		}
	}
	/**
	 * @param columnId
	 * @return String
	 */
	protected String getColumnName(int columnId) throws InvalidColumnIndexException {
		return MemberNameListAlias.getColumnName(columnId);
	}
	/**
	 * @param columnName
	 * @return int
	 */
	protected int getColumnId(String columnName) throws InvalidColumnNameException {
		return MemberNameListAlias.getColumnId(columnName);
	}
}
