/*
 * Maps the column names that wiki page lists can be asked for to small integer ids and back,
 * through one static lookup table filled once when the class loads. The public string constants
 * are the names, and the protected int constants give ids 0 through 22. A static block stores each
 * registered pair in both directions in the same map. The two lookup methods read that map and
 * throw when a name or id was never registered. Only the static block writes to the table, so the
 * lookups need no particular call order.
 */
package com.jalvinex.sf.server.services.wiki;

import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.util.HashMap;

/**
 * The list alias class for getting lists of WikiPage Objects.
 */
public class WikiPageListAlias  {

    /**
     * Holds both directions in one raw map: a String key yields its Integer id and an Integer key
     * yields its String name. The two key kinds cannot collide, because a String never equals an
     * Integer.
     */
    private static HashMap smFieldMap = new HashMap();

    public static final String ID = "id";
    public static final String VERSION_ID = "versionId";
    public static final String VERSION_NUMBER = "versionNumber";
    public static final String PROJECT_PATH_STRING = "projectPathString";
    public static final String FOLDER_PATH_STRING = "folderPathString";
    public static final String PROJECT_TITLE = "projectTitle";
    public static final String PROJECT_ID = "projectId";
    /**
     * DELETED, FOLDER_DELETED, WIKI_PAGE_CONTENT and LATEST_VERSION_ID have no int id and are
     * never put into the map, so getColumnId throws InvalidColumnNameException for them.
     */
    public static final String DELETED = "deleted";
    public static final String FOLDER_DELETED = "folder_deleted";
    public static final String NAME = "name";
    public static final String TITLE = "title";
    public static final String CREATED_BY = "createdBy";
    public static final String DATE_CREATED = "dateCreated";
    public static final String LAST_MODIFIED_BY = "lastModifiedBy";
    public static final String LAST_MODIFIED_BY_FULL_NAME = "lastModifiedByFullName";
    public static final String DATE_LAST_MODIFIED = "dateLastModified";
    public static final String WIKI_PAGE_CONTENT = "wikiPageContent";
    public static final String LATEST_VERSION_ID = "latestVersionId";
    public static final String LATEST_VERSION = "latestVersion";
    public static final String DATE_VERSION_CREATED = "dateVersionCreated";
    public static final String VERSION_CREATED_BY = "versionCreatedBy";
    public static final String VERSION_CREATED_BY_FULLNAME = "versionCreatedByFullname";
    public static final String VERSION_COMMENT = "versionComment";
    public static final String FILE_SIZE = "fileSize";
    public static final String MONITORING_USER_ID = "monitoringUserId";
    public static final String STORED_FILE_ID = "storedFileId";
    public static final String SEARCH_SCORE = "searchScore";

    protected static final int smBaseFieldId = 0;
    /**
     * Ids run without gaps from 0 to 22, and each must be unique. If two ids were equal, the later
     * put would overwrite the earlier name in the id-to-name direction, and getColumnName would
     * return the wrong name for one of them.
     */
    protected static final int i_ID = 0;
    protected static final int i_VERSION_ID = 1;
    protected static final int i_VERSION_NUMBER = 2;
    protected static final int i_PROJECT_PATH_STRING = 3;
    protected static final int i_FOLDER_PATH_STRING = 4;
    protected static final int i_PROJECT_TITLE = 5;
    protected static final int i_PROJECT_ID = 6;
    protected static final int i_NAME = 7;
    protected static final int i_TITLE = 8;
    protected static final int i_CREATED_BY = 9;
    protected static final int i_DATE_CREATED = 10;
    protected static final int i_LAST_MODIFIED_BY = 11;
    protected static final int i_LAST_MODIFIED_BY_FULL_NAME = 12;
    protected static final int i_DATE_LAST_MODIFIED = 13;
    protected static final int i_LATEST_VERSION = 14;
    protected static final int i_DATE_VERSION_CREATED = 15;
    protected static final int i_VERSION_CREATED_BY = 16;
    protected static final int i_VERSION_CREATED_BY_FULLNAME = 17;
    protected static final int i_VERSION_COMMENT = 18;
    protected static final int i_FILE_SIZE = 19;
    protected static final int i_MONITORING_USER_ID = 20;
    protected static final int i_STORED_FILE_ID = 21;
    protected static final int i_SEARCH_SCORE = 22;

    static {
        // Each column is registered twice, as name to id and as id to name, and each lookup method
        // depends on its own direction. Adding a column therefore needs an id constant and both
        // puts. new Integer compares by value, so a lookup with a freshly boxed id still finds
        // these entries.
        smFieldMap.put(ID, new Integer(i_ID));
        smFieldMap.put(new Integer(i_ID), ID);
        smFieldMap.put(VERSION_ID, new Integer(i_VERSION_ID));
        smFieldMap.put(new Integer(i_VERSION_ID), VERSION_ID);
        smFieldMap.put(VERSION_NUMBER, new Integer(i_VERSION_NUMBER));
        smFieldMap.put(new Integer(i_VERSION_NUMBER), VERSION_NUMBER);
        smFieldMap.put(PROJECT_PATH_STRING, new Integer(i_PROJECT_PATH_STRING));
        smFieldMap.put(new Integer(i_PROJECT_PATH_STRING), PROJECT_PATH_STRING);
        smFieldMap.put(FOLDER_PATH_STRING, new Integer(i_FOLDER_PATH_STRING));
        smFieldMap.put(new Integer(i_FOLDER_PATH_STRING), FOLDER_PATH_STRING);
        smFieldMap.put(PROJECT_TITLE, new Integer(i_PROJECT_TITLE));
        smFieldMap.put(new Integer(i_PROJECT_TITLE), PROJECT_TITLE);
        smFieldMap.put(PROJECT_ID, new Integer(i_PROJECT_ID));
        smFieldMap.put(new Integer(i_PROJECT_ID), PROJECT_ID);
        smFieldMap.put(NAME, new Integer(i_NAME));
        smFieldMap.put(new Integer(i_NAME), NAME);
        smFieldMap.put(TITLE, new Integer(i_TITLE));
        smFieldMap.put(new Integer(i_TITLE), TITLE);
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
        smFieldMap.put(LATEST_VERSION, new Integer(i_LATEST_VERSION));
        smFieldMap.put(new Integer(i_LATEST_VERSION), LATEST_VERSION);
        smFieldMap.put(DATE_VERSION_CREATED, new Integer(i_DATE_VERSION_CREATED));
        smFieldMap.put(new Integer(i_DATE_VERSION_CREATED), DATE_VERSION_CREATED);
        smFieldMap.put(VERSION_CREATED_BY, new Integer(i_VERSION_CREATED_BY));
        smFieldMap.put(new Integer(i_VERSION_CREATED_BY), VERSION_CREATED_BY);
        smFieldMap.put(VERSION_CREATED_BY_FULLNAME, new Integer(i_VERSION_CREATED_BY_FULLNAME));
        smFieldMap.put(new Integer(i_VERSION_CREATED_BY_FULLNAME), VERSION_CREATED_BY_FULLNAME);
        smFieldMap.put(VERSION_COMMENT, new Integer(i_VERSION_COMMENT));
        smFieldMap.put(new Integer(i_VERSION_COMMENT), VERSION_COMMENT);
        smFieldMap.put(FILE_SIZE, new Integer(i_FILE_SIZE));
        smFieldMap.put(new Integer(i_FILE_SIZE), FILE_SIZE);
        smFieldMap.put(MONITORING_USER_ID, new Integer(i_MONITORING_USER_ID));
        smFieldMap.put(new Integer(i_MONITORING_USER_ID), MONITORING_USER_ID);
        smFieldMap.put(STORED_FILE_ID, new Integer(i_STORED_FILE_ID));
        smFieldMap.put(new Integer(i_STORED_FILE_ID), STORED_FILE_ID);
        smFieldMap.put(SEARCH_SCORE, new Integer(i_SEARCH_SCORE));
        smFieldMap.put(new Integer(i_SEARCH_SCORE), SEARCH_SCORE);
    }

    /**
     * Returns 23, one past the highest id registered here, so ids counted upward from it stay
     * clear of every id in this table.
     */
    protected static int getNextColumnId() {
        return i_SEARCH_SCORE + 1;
    }

    /**
     * Boxes the id to read the id-to-name direction of the map. An unregistered id such as 23 or
     * -1 raises the unchecked IllegalArgumentException with the message "columnId: 23" or
     * "columnId: -1" instead of returning null.
     */
    protected static String getColumnName(int columnId) {
        String columnName = (String) smFieldMap.get(new Integer(columnId));
        if (columnName == null) {
            String msg = "columnId: " + columnId;
            throw new IllegalArgumentException(msg);
        }

        return columnName;
    }

    /**
     * Reverse of getColumnName: "title" gives 8 and "searchScore" gives 22. An unknown name,
     * including the unregistered constants such as "deleted", throws the checked
     * InvalidColumnNameException. A null name also throws it, because HashMap allows a null key
     * and get returns null when none was stored.
     */
    protected static int getColumnId(String columnName) throws InvalidColumnNameException {
        Integer columnId = (Integer) smFieldMap.get(columnName);
        if (columnId == null) {
            throw new InvalidColumnNameException(columnName);
        }

        return columnId.intValue();
    }
}
