/*
 * Turns rows of commit data into typed CommitRow objects held in a CustomDataList, and builds the
 * base query that fetches those rows. getBaseQuery binds each commit, folder, project and user
 * field path to an alias name from CommitListAlias. addRow then takes one Object[] per result row,
 * walks the ids from getAvailableColumns in step with that array, casts each value and passes it
 * to the matching CommitRow setter before adding the row. Column names and ids are translated both
 * ways through CommitListAlias, so its constants are the shared contract between the query side
 * and the row side.
 */
package com.jalvinex.sf.server.services.scm;

import com.jalvinex.sf.server.common.querygenerator.Query;
import com.jalvinex.sf.server.common.querygenerator.element.FieldElement;
import com.jalvinex.sf.server.fields.scm.CommitFields;
import com.jalvinex.sf.server.services.core.CustomDataList;
import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;
import com.jalvinex.sf.server.types.CommitKey;
import com.jalvinex.sf.server.types.ProjectKey;

import java.io.Serializable;
import java.util.Date;

/**
 * The type bound is only E extends CustomDataRow, yet add and addRow cast every element to or from
 * CommitRow, so a row of any other class fails the cast in add with a ClassCastException.
 */
public class CommitList<E extends CustomDataRow>
		extends CustomDataList<E>
		implements java.lang.Cloneable, Serializable
{
	/**
	 * Casts the element to CommitRow before passing it on, so a row of another class throws
	 * ClassCastException and is not added, while a null element passes the cast. Returns true
	 * whatever super.add reports.
	 */
	public boolean add(E o)
	{
		CommitRow dataRow = (CommitRow) o;
			super.add((E) dataRow);
		return true;
	}
	/**
	 * Reports CommitRow as the row class, which matches the cast in add and the row that
	 * addRow(Object[]) creates.
	 */
	public Class getRowClass()
	{
		return CommitRow.class;
	}

	/**
	 * Fills a fresh CommitRow; the column rules are those of the two-argument overload.
	 */
	public E addRow(Object[] columnData)
	{
		return addRow(columnData, new CommitRow());
	}
	/**
	 * Fills the given CommitRow from one result row, adds it to this list and returns the same
	 * object cast to E. A caller may pass a prepared row, and any field whose column is not
	 * available keeps the value the row already had.
	 */
	public E addRow(Object[] columnData, CommitRow dataRow)
	{
		// The array must hold exactly one value per column of this list, so a null array or a
		// length mismatch, e.g. 13 values for 14 columns, is rejected before any setter runs and
		// no half-filled row is added.
		if (columnData == null || columnData.length != getColumnCount())
			throw new IllegalArgumentException();
		// columnIds[i] names the column whose value sits at columnData[i], so the array is read by
		// position and not by column id: if the available columns are {6, 0}, columnData[0] goes
		// to setTitle and columnData[1] goes to setId.
		int[] columnIds = getAvailableColumns();
		for (int i = 0; i < columnIds.length; i++)
		{
			int columnId = columnIds[i];
			// Each value is cast to the type its setter takes. A value of the wrong class throws
			// ClassCastException and leaves the row partly filled and not added, while a null
			// value passes the cast. A column id with no case here is skipped silently.
			switch (columnId)
			{
			case com.jalvinex.sf.server.services.scm.CommitListAlias.i_ID:
				dataRow.setId((CommitKey) columnData[i]);
				break;
			case com.jalvinex.sf.server.services.scm.CommitListAlias.i_PROJECT_PATH_STRING:
				dataRow.setProjectPathString((String) columnData[i]);
				break;
			case com.jalvinex.sf.server.services.scm.CommitListAlias.i_PROJECT_TITLE:
				dataRow.setProjectTitle((String) columnData[i]);
				break;
			case com.jalvinex.sf.server.services.scm.CommitListAlias.i_PROJECT_ID:
				dataRow.setProjectId((ProjectKey) columnData[i]);
				break;
			case com.jalvinex.sf.server.services.scm.CommitListAlias.i_FOLDER_PATH_STRING:
				dataRow.setFolderPathString((String) columnData[i]);
				break;
			case com.jalvinex.sf.server.services.scm.CommitListAlias.i_NAME:
				dataRow.setName((String) columnData[i]);
				break;
			case com.jalvinex.sf.server.services.scm.CommitListAlias.i_TITLE:
				dataRow.setTitle((String) columnData[i]);
				break;
			case com.jalvinex.sf.server.services.scm.CommitListAlias.i_CREATED_BY:
				dataRow.setCreatedBy((String) columnData[i]);
				break;
			case com.jalvinex.sf.server.services.scm.CommitListAlias.i_CREATED_BY_FULLNAME:
				dataRow.setCreatedByFullname((String) columnData[i]);
				break;
			case com.jalvinex.sf.server.services.scm.CommitListAlias.i_DATE_CREATED:
				dataRow.setDateCreated((Date) columnData[i]);
				break;
			case com.jalvinex.sf.server.services.scm.CommitListAlias.i_LAST_MODIFIED_BY:
				dataRow.setLastModifiedBy((String) columnData[i]);
				break;
			case com.jalvinex.sf.server.services.scm.CommitListAlias.i_DATE_LAST_MODIFIED:
				dataRow.setDateLastModified((Date) columnData[i]);
				break;
			case com.jalvinex.sf.server.services.scm.CommitListAlias.i_COMMIT_MESSAGE:
				dataRow.setCommitMessage((String) columnData[i]);
				break;
			case com.jalvinex.sf.server.services.scm.CommitListAlias.i_SEARCH_SCORE:
				dataRow.setSearchScore((Float) columnData[i]);
				break;
			}
		}
		// Adding goes through this class's add, so the row gets the same CommitRow cast as rows
		// added directly.
		add((E) dataRow);

		return (E) dataRow;
	}

	/**
	 * Delegates to the shared alias table; for an unknown id CommitListAlias.getColumnName throws
	 * IllegalArgumentException, which is unchecked and so passes through the declared throws
	 * clause.
	 */
	protected String getColumnName(int columnId)
			throws InvalidColumnIndexException
	{
		return CommitListAlias.getColumnName(columnId);
	}

	/**
	 * Name-to-id lookup through the same table; a name with no entry, including the DELETED and
	 * FOLDER_DELETED aliases, raises InvalidColumnNameException.
	 */
	protected int getColumnId(String columnName)
			throws InvalidColumnNameException
	{
		return CommitListAlias.getColumnId(columnName);
	}

	/**
	 * Each addMember call binds a field path, walked from the commit through its extension item to
	 * the folder, project or user, to an alias, and the addSelect after it makes that alias an
	 * output column. These aliases are the names CommitListAlias maps to column ids, which is how
	 * a selected value reaches its setter in addRow. A new Query is built on every call, so one
	 * caller's additions never reach another caller.
	 */
	public static Query getBaseQuery(CommitFields fields)
	{
		Query query = new Query();
		FieldElement idElement = query.addMember(fields.id(), CommitListAlias.ID);
		query.addSelect(idElement);
		FieldElement projectPathStringElement = query.addMember(fields.extensionItem().folder().project().path(), CommitListAlias.PROJECT_PATH_STRING);
		query.addSelect(projectPathStringElement);
		FieldElement projectTitleElement = query.addMember(fields.extensionItem().folder().project().title(), CommitListAlias.PROJECT_TITLE);
		query.addSelect(projectTitleElement);
		FieldElement projectIdElement = query.addMember(fields.extensionItem().folder().project().id(), CommitListAlias.PROJECT_ID);
		query.addSelect(projectIdElement);
		FieldElement folderPathStringElement = query.addMember(fields.extensionItem().folder().path(), CommitListAlias.FOLDER_PATH_STRING);
		query.addSelect(folderPathStringElement);
		FieldElement nameElement = query.addMember(fields.extensionItem().name(), CommitListAlias.NAME);
		query.addSelect(nameElement);
		FieldElement titleElement = query.addMember(fields.extensionItem().title(), CommitListAlias.TITLE);
		query.addSelect(titleElement);
		// CREATED_BY and LAST_MODIFIED_BY carry the user's username, not a user key; only the
		// creator also gets a full-name column.
		FieldElement createdByElement = query.addMember(fields.extensionItem().createdBy().username(), CommitListAlias.CREATED_BY);
		query.addSelect(createdByElement);
		FieldElement createdByFullnameElement = query.addMember(fields.extensionItem().createdBy().fullName(), CommitListAlias.CREATED_BY_FULLNAME);
		query.addSelect(createdByFullnameElement);
		FieldElement dateCreatedElement = query.addMember(fields.extensionItem().dateCreated(), CommitListAlias.DATE_CREATED);
		query.addSelect(dateCreatedElement);
		FieldElement lastModifiedByElement = query.addMember(fields.extensionItem().lastModifiedBy().username(), CommitListAlias.LAST_MODIFIED_BY);
		query.addSelect(lastModifiedByElement);
		FieldElement dateLastModifiedElement = query.addMember(fields.extensionItem().dateLastModified(), CommitListAlias.DATE_LAST_MODIFIED);
		query.addSelect(dateLastModifiedElement);
		FieldElement commitMessageElement = query.addMember(fields.commitMessage(), CommitListAlias.COMMIT_MESSAGE);
		query.addSelect(commitMessageElement);

		// deletion flags are added as members only, not selected
		query.addMember(fields.extensionItem().deleted(), CommitListAlias.DELETED);
		query.addMember(fields.extensionItem().folder().deleted(), CommitListAlias.FOLDER_DELETED);

		return query;
	}
}
