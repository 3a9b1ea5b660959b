/*
 * Translates document list column names to compact integer ids and back, using one static HashMap
 * that the static block fills once when the class is initialized. The map holds both directions at
 * once: each registered name maps to its Integer id, and each Integer id maps back to its name, so
 * getColumnId and getColumnName read the same table. Registered ids run from 0 to 36 without gaps.
 * getNextColumnId reports the first id after that range, so numbering can continue past it. An
 * unknown name raises InvalidColumnNameException and an unknown id raises
 * IllegalArgumentException.
 */
package com.jalvinex.sf.server.services.docman;

import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.util.HashMap;

/**
 * All members are static, so callers use the class itself and never need an instance.
 */
public class DocumentListAlias {
// ----------------------------------------------------------------------------
// Class Variables
// ----------------------------------------------------------------------------
	private static HashMap smFieldMap = new HashMap();
	/**
	 * These strings are the names that getColumnId accepts. Matching is exact and case-sensitive,
	 * so "id" yields 0 while "ID" or "Id" is rejected.
	 */
	public static final String ID = "id";
	public static final String VERSION_ID = "versionId";
	public static final String VERSION_NUMBER = "versionNumber";
	public static final String PROJECT_PATH_STRING = "projectPathString";
	public static final String PROJECT_TITLE = "projectTitle";
	public static final String PROJECT_ID = "projectId";
	public static final String FOLDER_TITLE = "folderTitle";
	public static final String FOLDER_ID = "folderId";
	public static final String FOLDER_PATH_STRING = "folderPathString";
	/**
	 * DELETED, FOLDER_DELETED, CURRENT_VERSION_ID and STORED_FILE_ID have no i_ index and are
	 * never put into smFieldMap, so getColumnId throws InvalidColumnNameException for them.
	 */
	public static final String DELETED = "deleted";
	public static final String FOLDER_DELETED = "folder_deleted";
	public static final String CURRENT_VERSION_ID = "currentVersionId";
	public static final String NAME = "name";
	public static final String TITLE = "title";
	public static final String DESCRIPTION = "description";
	public static final String CREATED_BY = "createdBy";
	public static final String DATE_CREATED = "dateCreated";
	public static final String LAST_MODIFIED_BY = "lastModifiedBy";
	public static final String LAST_MODIFIED_BY_FULL_NAME = "lastModifiedByFullName";
	public static final String DATE_LAST_MODIFIED = "dateLastModified";
	public static final String STORED_FILE_ID = "storedFileId";
	public static final String CURRENT_VERSION = "currentVersion";
    public static final String DATE_VERSION_CREATED = "dateVersionCreated";
	public static final String VERSION_CREATED_BY = "versionCreatedBy";
    public static final String VERSION_STATUS = "versionStatus";
	public static final String VERSION_COMMENT = "versionComment";
	public static final String VERSION_CREATED_BY_FULLNAME = "versionCreatedByFullname";
	public static final String MIME_TYPE = "mimeType";
    public static final String FILE_NAME = "fileName";
    public static final String FILE_SIZE = "fileSize";
    public static final String STORED_FILE_URL = "storedFileUrl";
    public static final String MONITORING_USER_ID = "monitoringUserId";
    public static final String LOCKED_BY = "lockedBy";
    public static final String DOWNLOAD_RESTRICTED = "downloadRestricted";
    public static final String ALLOW_FORCE_UNLOCK = "allowForceUnlock";
    public static final String VERSION_DELETED_BY = "versionDeletedBy";
    public static final String VERSION_DELETED_BY_FULLNAME = "versionDeletedByFullname";
    public static final String IS_VERSION_DELETED = "isVersionDeleted";
    public static final String DATE_VERSION_DELETED = "dateVersionDeleted";
    public static final String CAN_DOWNLOAD = "canDownload";
    public static final String SEARCH_SCORE = "searchScore";
// ----------------------------------------------------------------------------
// Class Constants
// ----------------------------------------------------------------------------
	protected static final int smBaseFieldId = 0;
	/**
	 * The ids are contiguous from 0 to 36 with no repeats. If two names shared a value, the later
	 * reverse put in the static block would overwrite the earlier one, and getColumnName would
	 * return only the second name for that id.
	 */
	protected static final int i_ID = 0;
	protected static final int i_VERSION_ID = 1;
	protected static final int i_VERSION_NUMBER = 2;
	protected static final int i_PROJECT_PATH_STRING = 3;
	protected static final int i_PROJECT_TITLE = 4;
	protected static final int i_PROJECT_ID = 5;
	protected static final int i_FOLDER_TITLE = 6;
	protected static final int i_FOLDER_ID = 7;
	protected static final int i_FOLDER_PATH_STRING = 8;
	protected static final int i_NAME = 9;
	protected static final int i_TITLE = 10;
	protected static final int i_DESCRIPTION = 11;
	protected static final int i_CREATED_BY = 12;
	protected static final int i_DATE_CREATED = 13;
	protected static final int i_LAST_MODIFIED_BY = 14;
	protected static final int i_LAST_MODIFIED_BY_FULL_NAME = 15;
	protected static final int i_DATE_LAST_MODIFIED = 16;
	protected static final int i_CURRENT_VERSION = 17;
    protected static final int i_DATE_VERSION_CREATED = 18;
	protected static final int i_VERSION_CREATED_BY = 19;
    protected static final int i_VERSION_STATUS = 20;
	protected static final int i_VERSION_COMMENT = 21;
	protected static final int i_VERSION_CREATED_BY_FULLNAME = 22;
	protected static final int i_MIME_TYPE = 23;
    protected static final int i_FILE_NAME = 24;
    protected static final int i_FILE_SIZE = 25;
    protected static final int i_STORED_FILE_URL = 26;
    protected static final int i_MONITORING_USER_ID = 27;
    protected static final int i_LOCKED_BY = 28;
    protected static final int i_DOWNLOAD_RESTRICTED = 29;
    protected static final int i_ALLOW_FORCE_UNLOCK = 30;
    protected static final int i_VERSION_DELETED_BY = 31;
    protected static final int i_VERSION_DELETED_BY_FULLNAME = 32;
    protected static final int i_IS_VERSION_DELETED = 33;
    protected static final int i_DATE_VERSION_DELETED = 34;
    protected static final int i_CAN_DOWNLOAD = 35;
    /**
     * SEARCH_SCORE holds the highest id, and getNextColumnId counts from it. A column added after
     * it must take 37, become the new highest id, and getNextColumnId must then count from the new
     * constant.
     */
    protected static final int i_SEARCH_SCORE = 36;
    
// ----------------------------------------------------------------------------
// Static Initializer
// ----------------------------------------------------------------------------
	static {
		// Each column is registered twice, once as name to Integer and once as Integer to name.
		// The two kinds of key never collide because a String never equals an Integer. Both puts
		// are needed: leaving out the reverse one makes getColumnName throw for that id, even
		// though getColumnId still returns it.
		smFieldMap.put(ID, new Integer(i_ID));
		smFieldMap.put(new Integer(i_ID), ID);
		smFieldMap.put(VERSION_ID, new Integer(i_VERSION_ID));
		smFieldMap.put(new Integer(i_VERSION_ID), VERSION_ID);
		smFieldMap.put(VERSION_NUMBER, new Integer(i_VERSION_NUMBER));
		smFieldMap.put(new Integer(i_VERSION_NUMBER), VERSION_NUMBER);
		smFieldMap.put(PROJECT_PATH_STRING, new Integer(i_PROJECT_PATH_STRING));
		smFieldMap.put(new Integer(i_PROJECT_PATH_STRING), PROJECT_PATH_STRING);
		smFieldMap.put(PROJECT_TITLE, new Integer(i_PROJECT_TITLE));
		smFieldMap.put(new Integer(i_PROJECT_TITLE), PROJECT_TITLE);
		smFieldMap.put(PROJECT_ID, new Integer(i_PROJECT_ID));
		smFieldMap.put(new Integer(i_PROJECT_ID), PROJECT_ID);
		smFieldMap.put(FOLDER_TITLE, new Integer(i_FOLDER_TITLE));
		smFieldMap.put(new Integer(i_FOLDER_TITLE), FOLDER_TITLE);
		smFieldMap.put(FOLDER_ID, new Integer(i_FOLDER_ID));
		smFieldMap.put(new Integer(i_FOLDER_ID), FOLDER_ID);
		smFieldMap.put(FOLDER_PATH_STRING, new Integer(i_FOLDER_PATH_STRING));
		smFieldMap.put(new Integer(i_FOLDER_PATH_STRING), FOLDER_PATH_STRING);
		smFieldMap.put(NAME, new Integer(i_NAME));
		smFieldMap.put(new Integer(i_NAME), NAME);
		smFieldMap.put(TITLE, new Integer(i_TITLE));
		smFieldMap.put(new Integer(i_TITLE), TITLE);
		smFieldMap.put(DESCRIPTION, new Integer(i_DESCRIPTION));
		smFieldMap.put(new Integer(i_DESCRIPTION), DESCRIPTION);
		smFieldMap.put(CREATED_BY, new Integer(i_CREATED_BY));
		smFieldMap.put(new Integer(i_CREATED_BY), CREATED_BY);
		smFieldMap.put(DATE_CREATED, new Integer(i_DATE_CREATED));
		smFieldMap.put(new Integer(i_DATE_CREATED), DATE_CREATED);
		smFieldMap.put(LAST_MODIFIED_BY, new Integer(i_LAST_MODIFIED_BY));
		smFieldMap.put(new Integer(i_LAST_MODIFIED_BY), LAST_MODIFIED_BY);
		smFieldMap.put(LAST_MODIFIED_BY_FULL_NAME, new Integer(i_LAST_MODIFIED_BY_FULL_NAME));
		smFieldMap.put(new Integer(i_LAST_MODIFIED_BY_FULL_NAME), LAST_MODIFIED_BY_FULL_NAME);
		smFieldMap.put(DATE_LAST_MODIFIED, new Integer(i_DATE_LAST_MODIFIED));
		smFieldMap.put(new Integer(i_DATE_LAST_MODIFIED), DATE_LAST_MODIFIED);
		smFieldMap.put(CURRENT_VERSION, new Integer(i_CURRENT_VERSION));
		smFieldMap.put(new Integer(i_CURRENT_VERSION), CURRENT_VERSION);
        smFieldMap.put(DATE_VERSION_CREATED, new Integer(i_DATE_VERSION_CREATED));
        smFieldMap.put(new Integer(i_DATE_VERSION_CREATED), DATE_VERSION_CREATED);
		smFieldMap.put(VERSION_CREATED_BY, new Integer(i_VERSION_CREATED_BY));
		smFieldMap.put(new Integer(i_VERSION_CREATED_BY), VERSION_CREATED_BY);
        smFieldMap.put(VERSION_STATUS, new Integer(i_VERSION_STATUS));
        smFieldMap.put(new Integer(i_VERSION_STATUS), VERSION_STATUS);
		smFieldMap.put(VERSION_COMMENT, new Integer(i_VERSION_COMMENT));
		smFieldMap.put(new Integer(i_VERSION_COMMENT), VERSION_COMMENT);
		smFieldMap.put(VERSION_CREATED_BY_FULLNAME, new Integer(i_VERSION_CREATED_BY_FULLNAME));
		smFieldMap.put(new Integer(i_VERSION_CREATED_BY_FULLNAME), VERSION_CREATED_BY_FULLNAME);
		smFieldMap.put(MIME_TYPE, new Integer(i_MIME_TYPE));
		smFieldMap.put(new Integer(i_MIME_TYPE), MIME_TYPE);
        smFieldMap.put(FILE_NAME, new Integer(i_FILE_NAME));
        smFieldMap.put(new Integer(i_FILE_NAME), FILE_NAME);
        smFieldMap.put(FILE_SIZE, new Integer(i_FILE_SIZE));
        smFieldMap.put(new Integer(i_FILE_SIZE), FILE_SIZE);
        smFieldMap.put(STORED_FILE_URL, new Integer(i_STORED_FILE_URL));
        smFieldMap.put(new Integer(i_STORED_FILE_URL), STORED_FILE_URL);
        smFieldMap.put(MONITORING_USER_ID, new Integer(i_MONITORING_USER_ID));
        smFieldMap.put(new Integer(i_MONITORING_USER_ID), MONITORING_USER_ID);
        smFieldMap.put(LOCKED_BY, new Integer(i_LOCKED_BY));
        smFieldMap.put(new Integer(i_LOCKED_BY), LOCKED_BY);
        smFieldMap.put(DOWNLOAD_RESTRICTED, new Integer(i_DOWNLOAD_RESTRICTED));
        smFieldMap.put(new Integer(i_DOWNLOAD_RESTRICTED), DOWNLOAD_RESTRICTED);
        smFieldMap.put(ALLOW_FORCE_UNLOCK, new Integer(i_ALLOW_FORCE_UNLOCK));
        smFieldMap.put(new Integer(i_ALLOW_FORCE_UNLOCK), ALLOW_FORCE_UNLOCK);
        smFieldMap.put(VERSION_DELETED_BY, new Integer(i_VERSION_DELETED_BY));
        smFieldMap.put(new Integer(i_VERSION_DELETED_BY), VERSION_DELETED_BY);
        smFieldMap.put(VERSION_DELETED_BY_FULLNAME, new Integer(i_VERSION_DELETED_BY_FULLNAME));
        smFieldMap.put(new Integer(i_VERSION_DELETED_BY_FULLNAME), VERSION_DELETED_BY_FULLNAME);
        smFieldMap.put(IS_VERSION_DELETED, new Integer(i_IS_VERSION_DELETED));
        smFieldMap.put(new Integer(i_IS_VERSION_DELETED), IS_VERSION_DELETED);
        smFieldMap.put(DATE_VERSION_DELETED, new Integer(i_DATE_VERSION_DELETED));
        smFieldMap.put(new Integer(i_DATE_VERSION_DELETED), DATE_VERSION_DELETED);
        smFieldMap.put(CAN_DOWNLOAD, new Integer(i_CAN_DOWNLOAD));
        smFieldMap.put(new Integer(i_CAN_DOWNLOAD), CAN_DOWNLOAD);
        smFieldMap.put(SEARCH_SCORE, new Integer(i_SEARCH_SCORE));
        smFieldMap.put(new Integer(i_SEARCH_SCORE), SEARCH_SCORE);
	}
// ----------------------------------------------------------------------------
// Class Methods
// ----------------------------------------------------------------------------
	protected static int getNextColumnId() {
		// Returns 37, one past i_SEARCH_SCORE. Further ids can start here without overlapping the
		// registered 0 to 36.
		return i_SEARCH_SCORE + 1;
	}

	protected static String getColumnName(int columnId) {
		// Looking up with an Integer key reaches only the id-to-name entries. For example, 9
		// yields "name", while 37 or -1 find nothing and leave columnName null.
		String columnName = (String) smFieldMap.get(new Integer(columnId));
		if (columnName == null) {
			// An unknown id is reported as an unchecked IllegalArgumentException with a message
			// such as "columnId: 37", so callers are not forced to catch it.
			String msg = "columnId: " + columnId;
			throw new IllegalArgumentException(msg);
		}
		return columnName;
	}

	protected static int getColumnId(String columnName) throws InvalidColumnNameException {
		// A String key reaches only the name-to-id entries, so "title" yields 10. A null name also
		// finds nothing, because no null key is stored, and it ends in the exception below.
		Integer columnId = (Integer) smFieldMap.get(columnName);
		if (columnId == null) {
			// Unlike getColumnName, an unknown name raises the checked InvalidColumnNameException,
			// which carries the rejected name. Every caller must therefore catch it or declare it.
			throw new InvalidColumnNameException(columnName);
		}
		return columnId.intValue();
	}
}
