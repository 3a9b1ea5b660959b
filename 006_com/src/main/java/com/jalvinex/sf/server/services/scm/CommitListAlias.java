/*
 * Holds the alias names that the commit list uses as column names and gives each a fixed integer
 * column id, with lookups in both directions. Every id is an offset from smBaseFieldId, so the
 * name constant, the id constant and both map entries have to change together when a column is
 * added or renumbered. CommitList uses the ids as switch cases in addRow and the names as query
 * aliases.
 */
package com.jalvinex.sf.server.services.scm;

import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.util.HashMap;

public class CommitListAlias
{
	/**
	 * One raw map serves both lookups: String keys hold ids and Integer keys hold names. The
	 * static block fills it once and afterwards it is only read.
	 */
	private static HashMap smFieldMap = new HashMap();

    public static final String ID = "id";
	public static final String PROJECT_PATH_STRING = "projectPathString";
	public static final String PROJECT_TITLE = "projectTitle";
	public static final String PROJECT_ID = "projectId";
	public static final String FOLDER_PATH_STRING = "folderPathString";
	public static final String NAME = "name";
	public static final String TITLE = "title";
    public static final String CREATED_BY = "createdBy";
	public static final String CREATED_BY_FULLNAME = "createdByFullname";
	public static final String DATE_CREATED = "dateCreated";
	public static final String LAST_MODIFIED_BY = "lastModifiedBy";
	public static final String DATE_LAST_MODIFIED = "dateLastModified";
	public static final String COMMIT_MESSAGE = "commitMessage";
	/**
	 * DELETED and FOLDER_DELETED get no id and no map entry, so getColumnId rejects them;
	 * CommitList.getBaseQuery uses them as member aliases.
	 */
	public static final String DELETED = "deleted";
	public static final String FOLDER_DELETED = "folderDeleted";
	public static final String SEARCH_SCORE = "searchScore";
    /**
     * Every id is this base plus a fixed offset, giving 0 for ID through 13 for SEARCH_SCORE.
     */
    protected static final int smBaseFieldId = 0;
    protected static final int i_ID = smBaseFieldId + 0;
	protected static final int i_PROJECT_PATH_STRING = smBaseFieldId + 1;
	protected static final int i_PROJECT_TITLE = smBaseFieldId + 2;
	protected static final int i_PROJECT_ID = smBaseFieldId + 3;
	protected static final int i_FOLDER_PATH_STRING = smBaseFieldId + 4;
	protected static final int i_NAME = smBaseFieldId + 5;
	protected static final int i_TITLE = smBaseFieldId + 6;
    protected static final int i_CREATED_BY = smBaseFieldId + 7;
    protected static final int i_CREATED_BY_FULLNAME = smBaseFieldId + 8;
	protected static final int i_DATE_CREATED = smBaseFieldId + 9;
	protected static final int i_LAST_MODIFIED_BY = smBaseFieldId + 10;
    protected static final int i_DATE_LAST_MODIFIED = smBaseFieldId + 11;
	protected static final int i_COMMIT_MESSAGE = smBaseFieldId + 12;
	protected static final int i_SEARCH_SCORE = smBaseFieldId + 13;
	/**
	 * Returns 14, the first id past SEARCH_SCORE, so a column numbered from here does not clash
	 * with the ids above.
	 */
	protected static int getNextColumnId() {
        return smBaseFieldId + 14;
    }

	// maps names to ids and ids to names in the same table
	static {
        // A name entry and an id entry never overwrite each other, because a String key never
        // equals an Integer key; for example, "title" maps to 6 and 6 maps back to "title".
        smFieldMap.put(ID, new Integer(smBaseFieldId + 0));
        smFieldMap.put(new Integer(smBaseFieldId + 0), ID);
		smFieldMap.put(PROJECT_PATH_STRING, new Integer(smBaseFieldId + 1));
		smFieldMap.put(new Integer(smBaseFieldId + 1), PROJECT_PATH_STRING);
		smFieldMap.put(PROJECT_TITLE, new Integer(smBaseFieldId + 2));
		smFieldMap.put(new Integer(smBaseFieldId + 2), PROJECT_TITLE);
		smFieldMap.put(PROJECT_ID, new Integer(smBaseFieldId + 3));
		smFieldMap.put(new Integer(smBaseFieldId + 3), PROJECT_ID);
		smFieldMap.put(FOLDER_PATH_STRING, new Integer(smBaseFieldId + 4));
		smFieldMap.put(new Integer(smBaseFieldId + 4), FOLDER_PATH_STRING);
		smFieldMap.put(NAME, new Integer(smBaseFieldId + 5));
		smFieldMap.put(new Integer(smBaseFieldId + 5), NAME);
		smFieldMap.put(TITLE, new Integer(smBaseFieldId + 6));
		smFieldMap.put(new Integer(smBaseFieldId + 6), TITLE);
        smFieldMap.put(CREATED_BY, new Integer(smBaseFieldId + 7));
        smFieldMap.put(new Integer(smBaseFieldId + 7), CREATED_BY);
		smFieldMap.put(CREATED_BY_FULLNAME, new Integer(smBaseFieldId + 8));
		smFieldMap.put(new Integer(smBaseFieldId + 8), CREATED_BY_FULLNAME);
		smFieldMap.put(DATE_CREATED, new Integer(smBaseFieldId + 9));
		smFieldMap.put(new Integer(smBaseFieldId + 9), DATE_CREATED);
		smFieldMap.put(LAST_MODIFIED_BY, new Integer(smBaseFieldId + 10));
		smFieldMap.put(new Integer(smBaseFieldId + 10), LAST_MODIFIED_BY);
		smFieldMap.put(DATE_LAST_MODIFIED, new Integer(smBaseFieldId + 11));
		smFieldMap.put(new Integer(smBaseFieldId + 11), DATE_LAST_MODIFIED);
		smFieldMap.put(COMMIT_MESSAGE, new Integer(smBaseFieldId + 12));
		smFieldMap.put(new Integer(smBaseFieldId + 12), COMMIT_MESSAGE);
		smFieldMap.put(SEARCH_SCORE, new Integer(smBaseFieldId + 13));
		smFieldMap.put(new Integer(smBaseFieldId + 13), SEARCH_SCORE);
	}

	/**
	 * Looks the id up under its Integer key; an id with no entry, e.g. 14 or -1, throws
	 * IllegalArgumentException with the message "columnId: 14" or "columnId: -1".
	 */
	protected static String getColumnName(int columnId)
	{
		String columnName = (String) smFieldMap.get(new Integer(columnId));
		if (columnName == null)
		{
			String msg = "columnId: " + columnId;
			throw new IllegalArgumentException(msg);
		}
		return columnName;
	}

	/**
	 * A null or unknown name finds no entry and throws InvalidColumnNameException; a found Integer
	 * is unboxed to int, so "commitMessage" gives 12.
	 */
	protected static int getColumnId(String columnName)
			throws InvalidColumnNameException
	{
		Integer columnId = (Integer) smFieldMap.get(columnName);
		if (columnId == null)
			throw new InvalidColumnNameException(columnName);
		return columnId;
	}

}
