/*
 * Maps the item list's column names to fixed integer indexes and back. One static map, filled once
 * by the static initializer when the class loads, holds both directions: each name string keys its
 * Integer index and each Integer keys its name. That makes getColumnId and getColumnName plain
 * lookups into the same table. Indexes run from smBaseFieldId (0) to 13, and getNextColumnId
 * reports the first index after them.
 */
package com.jalvinex.sf.server.services.core;

import java.util.HashMap;

public class ItemListAlias {

    /**
     * Holds both String-to-Integer and Integer-to-String entries, and the two key types never
     * collide because a String is never equal to an Integer. Only the static block below writes to
     * it.
     */
    private static HashMap smFieldMap = new HashMap();

    public static final String ID = "id";
    public static final String FOLDER_ID = "folderId";
    public static final String PROJECT_ID = "projectId";
    public static final String PROJECT_PATH_STRING = "projectPathString";
    public static final String FOLDER_PATH_STRING = "folderPathString";
    public static final String FOLDER_DELETED = "folderDeleted";
    public static final String NAME = "name";
    public static final String TITLE = "title";
    public static final String DELETED = "deleted";
    public static final String DATE_CREATED = "dateCreated";
    public static final String DATE_LAST_MODIFIED = "dateLastModified";
    public static final String CREATED_BY_USERNAME = "createdByUsername";
    public static final String CREATED_BY_FULL_NAME = "createdByFullName";
    public static final String LAST_MODIFIED_BY_USERNAME = "lastModifiedByUsername";
    public static final String LAS_MODIFIED_BY_FULL_NAME = "lasModifiedByFullName";
    public static final String SEARCH_SCORE = "searchScore";


    /**
     * Every index below is this base plus a fixed offset, so changing it shifts all fourteen
     * indexes and the value getNextColumnId returns.
     */
    protected static final int smBaseFieldId = 0;

    protected static final int i_ID = smBaseFieldId + 0;
    protected static final int i_FOLDER_ID = smBaseFieldId + 1;
    protected static final int i_PROJECT_ID = smBaseFieldId + 2;
    protected static final int i_PROJECT_PATH_STRING = smBaseFieldId + 3;
    protected static final int i_FOLDER_PATH_STRING = smBaseFieldId + 4;
    protected static final int i_NAME = smBaseFieldId + 5;
    protected static final int i_TITLE = smBaseFieldId + 6;
    protected static final int i_DATE_CREATED = smBaseFieldId + 7;
    protected static final int i_DATE_LAST_MODIFIED = smBaseFieldId + 8;
    protected static final int i_CREATED_BY_USERNAME = smBaseFieldId + 9;
    protected static final int i_CREATED_BY_FULL_NAME = smBaseFieldId + 10;
    protected static final int i_LAST_MODIFIED_BY_USERNAME = smBaseFieldId + 11;
    protected static final int i_LAS_MODIFIED_BY_FULL_NAME = smBaseFieldId + 12;
    protected static final int i_SEARCH_SCORE = smBaseFieldId + 13;

    /**
     * Returns 14, one past i_SEARCH_SCORE (13), as the first index not assigned here. It has to
     * move up if an index is added above.
     */
    protected static int getNextColumnId() {
        return (smBaseFieldId + 14);
    }

    static {
        // Each field gets two entries, name to index and index to name, so both lookups work. A
        // field put in only one direction would make the other lookup throw.
        smFieldMap.put(ID, new Integer(i_ID));
        smFieldMap.put(new Integer(i_ID), ID);

        smFieldMap.put(FOLDER_ID, new Integer(i_FOLDER_ID));
        smFieldMap.put(new Integer(i_FOLDER_ID), FOLDER_ID);

        smFieldMap.put(PROJECT_ID, new Integer(i_PROJECT_ID));
        smFieldMap.put(new Integer(i_PROJECT_ID), PROJECT_ID);

        smFieldMap.put(PROJECT_PATH_STRING, new Integer(i_PROJECT_PATH_STRING));
        smFieldMap.put(new Integer(i_PROJECT_PATH_STRING), PROJECT_PATH_STRING);

        smFieldMap.put(FOLDER_PATH_STRING, new Integer(i_FOLDER_PATH_STRING));
        smFieldMap.put(new Integer(i_FOLDER_PATH_STRING), FOLDER_PATH_STRING);

        smFieldMap.put(NAME, new Integer(i_NAME));
        smFieldMap.put(new Integer(i_NAME), NAME);

        smFieldMap.put(TITLE, new Integer(i_TITLE));
        smFieldMap.put(new Integer(i_TITLE), TITLE);

        smFieldMap.put(DATE_CREATED, new Integer(i_DATE_CREATED));
        smFieldMap.put(new Integer(i_DATE_CREATED), DATE_CREATED);

        smFieldMap.put(DATE_LAST_MODIFIED, new Integer(i_DATE_LAST_MODIFIED));
        smFieldMap.put(new Integer(i_DATE_LAST_MODIFIED), DATE_LAST_MODIFIED);

        smFieldMap.put(CREATED_BY_USERNAME, new Integer(i_CREATED_BY_USERNAME));
        smFieldMap.put(new Integer(i_CREATED_BY_USERNAME), CREATED_BY_USERNAME);

        smFieldMap.put(CREATED_BY_FULL_NAME, new Integer(i_CREATED_BY_FULL_NAME));
        smFieldMap.put(new Integer(i_CREATED_BY_FULL_NAME), CREATED_BY_FULL_NAME);

        smFieldMap.put(LAST_MODIFIED_BY_USERNAME, new Integer(i_LAST_MODIFIED_BY_USERNAME));
        smFieldMap.put(new Integer(i_LAST_MODIFIED_BY_USERNAME), LAST_MODIFIED_BY_USERNAME);

        smFieldMap.put(LAS_MODIFIED_BY_FULL_NAME, new Integer(i_LAS_MODIFIED_BY_FULL_NAME));
        smFieldMap.put(new Integer(i_LAS_MODIFIED_BY_FULL_NAME), LAS_MODIFIED_BY_FULL_NAME);

        smFieldMap.put(SEARCH_SCORE, new Integer(i_SEARCH_SCORE));
        smFieldMap.put(new Integer(i_SEARCH_SCORE), SEARCH_SCORE);

    }

    /**
     * Looks up the boxed index, so 6 yields "title". An index with no entry, such as 14 or any
     * negative number, throws IllegalArgumentException whose message is "columnId: " followed by
     * that number.
     */
    protected static String getColumnName(int columnId) {
        String columnName = (String)smFieldMap.get(new Integer(columnId));
        if (columnName == null) {
            String msg = "columnId: " + columnId;
            throw new IllegalArgumentException(msg);
        }
        return columnName;
    }

    /**
     * Looks up the name string and unboxes the stored index, so "searchScore" yields 13. Matching
     * is exact and case-sensitive because HashMap compares keys with String.equals. An unknown
     * name, or null, throws InvalidColumnNameException carrying that name.
     */
    protected static int getColumnId(String columnName)
        throws InvalidColumnNameException {
        Integer columnId = (Integer)smFieldMap.get(columnName);
        if (columnId == null) {
            throw new InvalidColumnNameException(columnName);
        }
        return columnId.intValue();
    }

}
