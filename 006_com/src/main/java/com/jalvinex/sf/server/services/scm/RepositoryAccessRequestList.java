package com.jalvinex.sf.server.services.scm;

import com.jalvinex.sf.server.services.core.CustomDataList;
import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.RepositoryKey;
import com.jalvinex.sf.server.types.RequestKey;

import java.io.Serializable;
import java.util.Date;

/**
 * <code>RepositoryAccessRequestList</code> provides an in-memory representation of a list
 * of <code>RepositoryAccessRequestRow</code> objects.
 */
public class RepositoryAccessRequestList<E extends CustomDataRow> extends CustomDataList<E>
		implements Cloneable, Serializable {

	/**
	 * Adds the specified row to the end of the list.
	 * 
	 * @param o the row of data to add to the list.  This must implement or extend
	 *        the data row class expected by this list class.
	 * @return true if the row was added; false otherwise
	 */
	public boolean add(E o) {
		// The cast throws ClassCastException for any row that is not a RepositoryAccessRequestRow,
		// before the list is touched. Otherwise this always returns true.
		RepositoryAccessRequestRow dataRow = (RepositoryAccessRequestRow)o;
		super.add((E) dataRow);
		return true;
	}

	/**
	 * Gets the data row class that should be used with this list.
	 * 
	 * @return the row class
	 */
	public Class getRowClass() {
		// Must name the same class that add casts to and that addRow creates.
		return RepositoryAccessRequestRow.class;
	}

	/**
	 * Creates a new row with the same field names and types of this list and add the
	 * specified row to the end of the list.
	 * 
	 * @param columnData the data to be added to the row.  This should correspond to the
	 *        result of <code>getAvailableColumns()</code> and <code>getColumnCount()</code>.
	 * @return the <code>CustomDataRow</code> that was added
	 */
	public E addRow(Object[] columnData) {
		// Fills a fresh empty row through the two-argument addRow, so both paths apply the same
		// column rules.
		return addRow(columnData, new RepositoryAccessRequestRow());
	}

	/**
	 * Fills the specified row with the given column data and adds it to the end of the list.
	 * 
	 * @param columnData the data to be added to the row.  This should correspond to the
	 *        result of <code>getAvailableColumns()</code> and <code>getColumnCount()</code>.
	 * @param dataRow the row to add
	 * @return the <code>CustomDataRow</code> that was added
	 */
	public E addRow(
		Object[] columnData, RepositoryAccessRequestRow dataRow) {

		// check the arguments
		if (columnData == null || columnData.length != getColumnCount()) {
			// A null or wrongly sized array is rejected here, before any field is set, so both the
			// row and the list stay unchanged.
			throw new IllegalArgumentException();
		}

		// initialize the row
		int[] columnIds = getAvailableColumns();
		// columnData is positional: element i belongs to the i-th id from getAvailableColumns, not
		// to column id i. With available ids {3, 12}, columnData[0] is the repository id and
		// columnData[1] the created date.
		for (int i = 0; i < columnIds.length; i++) {
			int columnId = columnIds[i];
			switch (columnId) {
				// smBaseFieldId equals i_ID (0), so this case sets the id column.
				case RepositoryAccessRequestListAlias.smBaseFieldId:
					// A value of the wrong type throws ClassCastException partway through the
					// loop, after earlier columns of dataRow are already set. A null element is
					// stored as null.
					dataRow.setId((RequestKey)columnData[i]);
					break;
				case RepositoryAccessRequestListAlias.i_PROJECT_PATH:
					dataRow.setProjectPath((ProjectPath)columnData[i]);
					break;
				case RepositoryAccessRequestListAlias.i_PROJECT_TITLE:
					dataRow.setProjectTitle((String)columnData[i]);
					break;
				case RepositoryAccessRequestListAlias.i_REPOSITORY_ID:
					dataRow.setRepositoryId((RepositoryKey)columnData[i]);
					break;
				case RepositoryAccessRequestListAlias.i_REPOSITORY_PATH:
					dataRow.setRepositoryPath((FolderPath)columnData[i]);
					break;
				case RepositoryAccessRequestListAlias.i_REPOSITORY_TITLE:
					dataRow.setRepositoryTitle((String)columnData[i]);
					break;
				case RepositoryAccessRequestListAlias.i_SYSTEM:
					dataRow.setSystem((String)columnData[i]);
					break;
				case RepositoryAccessRequestListAlias.i_USER_LIST:
					dataRow.setUserList((String)columnData[i]);
					break;
				case RepositoryAccessRequestListAlias.i_GRANT_LIST:
					dataRow.setGrantList((String)columnData[i]);
					break;
				case RepositoryAccessRequestListAlias.i_REVOKE_LIST:
					dataRow.setRevokeList((String)columnData[i]);
					break;
				case RepositoryAccessRequestListAlias.i_SYSTEM_TITLE:
					dataRow.setSystemTitle((String)columnData[i]);
					break;
				case RepositoryAccessRequestListAlias.i_COMMENT:
					dataRow.setComment((String)columnData[i]);
					break;
				case RepositoryAccessRequestListAlias.i_CREATED_DATE:
					dataRow.setCreatedDate((Date)columnData[i]);
					break;
				// Ids this alias does not list are skipped without error.
				default:
					break;
			}
		}

		// The row is added only after every column has been set.
		add((E)dataRow);

		return (E)dataRow;
	}

	/**
	 * @see com.jalvinex.sf.server.services.core.CustomDataList#getColumnName(int)
	 */
	protected String getColumnName(int columnId) throws InvalidColumnIndexException {
		return RepositoryAccessRequestListAlias.getColumnName(columnId);
	}

	/**
	 * @see com.jalvinex.sf.server.services.core.CustomDataList#getColumnId(java.lang.String)
	 */
	protected int getColumnId(String columnName) throws InvalidColumnNameException {
		return RepositoryAccessRequestListAlias.getColumnId(columnName);
	}

}
