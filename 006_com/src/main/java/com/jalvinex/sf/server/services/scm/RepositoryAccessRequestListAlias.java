package com.jalvinex.sf.server.services.scm;

import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.util.HashMap;

/**
 * <code>RepositoryAccessRequestListAlias</code> provides access to the
 * column ids and column names for the fields of the RepositoryAccessRequestRow.
 */
public class RepositoryAccessRequestListAlias {

	/**
	 * One map holds both directions: name to Integer id, and Integer id to name. A String key
	 * never equals an Integer key, so the two halves cannot overwrite each other. Each column
	 * needs both puts below, or one of the two lookups fails for it.
	 */
	private static HashMap smFieldMap = new HashMap();

	public static final String ID = "id";
	public static final String PROJECT_PATH = "projectPath";
	public static final String PROJECT_TITLE = "projectTitle";
	public static final String REPOSITORY_ID = "repositoryId";
	public static final String REPOSITORY_PATH = "repositoryPath";
	public static final String REPOSITORY_TITLE = "repositoryTitle";
	public static final String SYSTEM = "system";
	public static final String USER_LIST = "userList";
	public static final String GRANT_LIST = "grantList";
	public static final String REVOKE_LIST = "revokeList";
	public static final String SYSTEM_TITLE = "systemTitle";
	public static final String COMMENT = "comment";
	public static final String CREATED_DATE = "createdDate";

	/**
	 * Ids run from 0 to 12 and are used as switch labels in the list and row classes. They must
	 * stay compile-time constants and each must be unique.
	 */
	protected static final int smBaseFieldId = 0;
	protected static final int i_ID = smBaseFieldId + 0;
	protected static final int i_PROJECT_PATH = smBaseFieldId + 1;
	protected static final int i_PROJECT_TITLE = smBaseFieldId + 2;
	protected static final int i_REPOSITORY_ID = smBaseFieldId + 3;
	protected static final int i_REPOSITORY_PATH = smBaseFieldId + 4;
	protected static final int i_REPOSITORY_TITLE = smBaseFieldId + 5;
	protected static final int i_SYSTEM = smBaseFieldId + 6;
	protected static final int i_USER_LIST = smBaseFieldId + 7;
	protected static final int i_GRANT_LIST = smBaseFieldId + 8;
	protected static final int i_REVOKE_LIST = smBaseFieldId + 9;
	protected static final int i_SYSTEM_TITLE = smBaseFieldId + 10;
	protected static final int i_COMMENT = smBaseFieldId + 11;
	protected static final int i_CREATED_DATE = smBaseFieldId + 12;

	static {
		// store a mapping between field names and field ids
		smFieldMap.put(ID, new Integer(i_ID));
		smFieldMap.put(new Integer(i_ID), ID);
		smFieldMap.put(PROJECT_PATH, new Integer(i_PROJECT_PATH));
		smFieldMap.put(new Integer(i_PROJECT_PATH), PROJECT_PATH);
		smFieldMap.put(PROJECT_TITLE, new Integer(i_PROJECT_TITLE));
		smFieldMap.put(new Integer(i_PROJECT_TITLE), PROJECT_TITLE);
		smFieldMap.put(REPOSITORY_ID, new Integer(i_REPOSITORY_ID));
		smFieldMap.put(new Integer(i_REPOSITORY_ID), REPOSITORY_ID);
		smFieldMap.put(REPOSITORY_PATH, new Integer(i_REPOSITORY_PATH));
		smFieldMap.put(new Integer(i_REPOSITORY_PATH), REPOSITORY_PATH);
		smFieldMap.put(REPOSITORY_TITLE, new Integer(i_REPOSITORY_TITLE));
		smFieldMap.put(new Integer(i_REPOSITORY_TITLE), REPOSITORY_TITLE);
		smFieldMap.put(SYSTEM, new Integer(i_SYSTEM));
		smFieldMap.put(new Integer(i_SYSTEM), SYSTEM);
		smFieldMap.put(USER_LIST, new Integer(i_USER_LIST));
		smFieldMap.put(new Integer(i_USER_LIST), USER_LIST);
		smFieldMap.put(GRANT_LIST, new Integer(i_GRANT_LIST));
		smFieldMap.put(new Integer(i_GRANT_LIST), GRANT_LIST);
		smFieldMap.put(REVOKE_LIST, new Integer(i_REVOKE_LIST));
		smFieldMap.put(new Integer(i_REVOKE_LIST), REVOKE_LIST);
		smFieldMap.put(SYSTEM_TITLE, new Integer(i_SYSTEM_TITLE));
		smFieldMap.put(new Integer(i_SYSTEM_TITLE), SYSTEM_TITLE);
		smFieldMap.put(COMMENT, new Integer(i_COMMENT));
		smFieldMap.put(new Integer(i_COMMENT), COMMENT);
		smFieldMap.put(CREATED_DATE, new Integer(i_CREATED_DATE));
		smFieldMap.put(new Integer(i_CREATED_DATE), CREATED_DATE);
	}

	/**
	 * Gets the next available column id after the columns of this alias.
	 * 
	 * @return the id of the next available column
	 */
	protected static int getNextColumnId() {
		// One past the highest id (i_CREATED_DATE is 12, so 13). Raise it whenever a column is
		// added, or later ids will overlap existing ones.
		return 13;
	}

	/**
	 * Maps a column id to its column name.
	 * 
	 * @param columnId the id of the column
	 * @return the name of the column
	 */
	protected static String getColumnName(int columnId) {
		// An id with no registered name throws IllegalArgumentException carrying that id.
		String columnName = (String)smFieldMap.get(new Integer(columnId));
		if (columnName == null) {
			String msg = "columnId: " + columnId;
			throw new IllegalArgumentException(msg);
		}
		return columnName;
	}

	/**
	 * Maps a column name to its id.
	 * 
	 * @param columnName the name of the column to look up
	 * @return the id of the column with the specified name
	 */
	protected static int getColumnId(String columnName) throws InvalidColumnNameException {
		// The lookup is exact and case-sensitive. An unknown or null name throws
		// InvalidColumnNameException.
		Integer columnId = (Integer)smFieldMap.get(columnName);
		if (columnId == null) {
			throw new InvalidColumnNameException(columnName);
		}
		return columnId.intValue();
	}

}
