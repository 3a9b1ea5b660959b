/*
 * Maps the folder list's column names to integer column ids and back, for FolderList's
 * getColumnName and getColumnId. Both directions live in one static map that is filled once when
 * the class loads. The string constants and the i_ constants give the same names and ids as fields
 * for code to use. Ids run from 0 to 16, and getNextColumnId gives the first id past them.
 */
package com.jalvinex.sf.server.services.core;

public class FolderListAlias {
    /**
     * Holds String-to-Integer and Integer-to-String entries side by side; a String key never
     * equals an Integer key, so the two directions cannot overwrite each other. It is written only
     * in the static block below.
     */
    private static java.util.HashMap smFieldMap = new java.util.HashMap();

    public static final java.lang.String ID = "id";
    public static final java.lang.String PROJECT_PATH_STRING = "projectPathString";
    public static final java.lang.String PROJECT_TITLE = "projectTitle";
    public static final java.lang.String PROJECT_ID = "projectId";
    public static final java.lang.String PARENT_FOLDER_PATH_STRING = "parentFolderPathString";
    public static final java.lang.String PARENT_FOLDER_ID = "parentFolderId";
    public static final java.lang.String PATH_STRING = "pathString";
    public static final java.lang.String TITLE = "title";
    public static final java.lang.String DESCRIPTION = "description";
    /**
     * DELETED has a constant but no entry in the map, so getColumnId("deleted") throws
     * InvalidColumnNameException and getColumnName never returns it.
     */
    public static final java.lang.String DELETED = "deleted";
    public static final java.lang.String DATE_CREATED = "dateCreated";
    public static final java.lang.String DATE_LAST_MODIFIED = "dateLastModified";
    public static final java.lang.String CREATED_BY_USERNAME = "createdByUsername";
    public static final java.lang.String CREATED_BY_FULL_NAME = "createdByFullName";
    public static final java.lang.String LAST_MODIFIED_BY_USERNAME = "lastModifiedByUsername";
    public static final java.lang.String LAS_MODIFIED_BY_FULL_NAME = "lasModifiedByFullName";
    public static final java.lang.String DISPLAY_POSITION = "displayPosition";
    public static final java.lang.String SEARCH_SCORE = "searchScore";

    static {
        // Each name is put in both directions with the same number. These numbers must match the
        // i_ constants below and the case labels in FolderList.addRow, or names and values would
        // be routed to different columns.
        smFieldMap.put("id", new Integer(0));
        smFieldMap.put(new Integer(0), "id");
        smFieldMap.put("projectPathString", new Integer(1));
        smFieldMap.put(new Integer(1), "projectPathString");
        smFieldMap.put("projectTitle", new Integer(2));
        smFieldMap.put(new Integer(2), "projectTitle");
        smFieldMap.put("projectId", new Integer(3));
        smFieldMap.put(new Integer(3), "projectId");
        smFieldMap.put("parentFolderPathString", new Integer(4));
        smFieldMap.put(new Integer(4), "parentFolderPathString");
        smFieldMap.put("parentFolderId", new Integer(5));
        smFieldMap.put(new Integer(5), "parentFolderId");
        smFieldMap.put("pathString", new Integer(6));
        smFieldMap.put(new Integer(6), "pathString");
        smFieldMap.put("title", new Integer(7));
        smFieldMap.put(new Integer(7), "title");
        smFieldMap.put("description", new Integer(8));
        smFieldMap.put(new Integer(8), "description");
        smFieldMap.put("dateCreated", new Integer(9));
        smFieldMap.put(new Integer(9), "dateCreated");
        smFieldMap.put("dateLastModified", new Integer(10));
        smFieldMap.put(new Integer(10), "dateLastModified");
        smFieldMap.put("createdByUsername", new Integer(11));
        smFieldMap.put(new Integer(11), "createdByUsername");
        smFieldMap.put("createdByFullName", new Integer(12));
        smFieldMap.put(new Integer(12), "createdByFullName");
        smFieldMap.put("lastModifiedByUsername", new Integer(13));
        smFieldMap.put(new Integer(13), "lastModifiedByUsername");
        smFieldMap.put("lasModifiedByFullName", new Integer(14));
        smFieldMap.put(new Integer(14), "lasModifiedByFullName");
        smFieldMap.put("displayPosition", new Integer(15));
        smFieldMap.put(new Integer(15), "displayPosition");
        smFieldMap.put("searchScore", new Integer(16));
        smFieldMap.put(new Integer(16), "searchScore");
    }

    /**
     * Ids are offsets from this base; for example, i_TITLE is 0 + 7 = 7, the same number the map
     * gives "title".
     */
    protected static final int smBaseFieldId = 0;
    protected static final int i_ID = smBaseFieldId + 0;
    protected static final int i_PROJECT_PATH_STRING = smBaseFieldId + 1;
    protected static final int i_PROJECT_TITLE = smBaseFieldId + 2;
    protected static final int i_PROJECT_ID = smBaseFieldId + 3;
    protected static final int i_PARENT_FOLDER_PATH_STRING = smBaseFieldId + 4;
    protected static final int i_PARENT_FOLDER_ID = smBaseFieldId + 5;
    protected static final int i_PATH_STRING = smBaseFieldId + 6;
    protected static final int i_TITLE = smBaseFieldId + 7;
    protected static final int i_DESCRIPTION = smBaseFieldId + 8;
    protected static final int i_DATE_CREATED = smBaseFieldId + 9;
    protected static final int i_DATE_LAST_MODIFIED = smBaseFieldId + 10;
    protected static final int i_CREATED_BY_USERNAME = smBaseFieldId + 11;
    protected static final int i_CREATED_BY_FULL_NAME = smBaseFieldId + 12;
    protected static final int i_LAST_MODIFIED_BY_USERNAME = smBaseFieldId + 13;
    protected static final int i_LAS_MODIFIED_BY_FULL_NAME = smBaseFieldId + 14;
    protected static final int i_DISPLAY_POSITION = smBaseFieldId + 15;
    protected static final int i_SEARCH_SCORE = smBaseFieldId + 16;

    /**
     * Returns 17, one past the highest id used here (16 for searchScore), which is the first id
     * not taken by a column in this class.
     */
    protected static int getNextColumnId() {
        return smBaseFieldId + 17;
    }

    /**
     * Boxes the id to look it up among the Integer keys; for example, 5 gives "parentFolderId". An
     * id with no entry, such as 17 or -1, throws IllegalArgumentException with the message
     * "columnId: " followed by the id.
     */
    protected static String getColumnName(int inColumnId) {
        String columnName = (String) smFieldMap.get(new Integer(inColumnId));
        if (columnName == null) {
            String msg = "columnId: " + inColumnId;
            throw new IllegalArgumentException(msg);
        } else {
            return columnName;
        }
    }

    /**
     * Looks the name up among the String keys and unboxes the result, so "title" gives 7. The
     * lookup is case-sensitive, and an unknown or null name throws InvalidColumnNameException.
     */
    protected static int getColumnId(String inColumnName)
        throws InvalidColumnNameException {
        Integer columnId = (Integer) smFieldMap.get(inColumnName);
        if (columnId == null) {
            throw new InvalidColumnNameException(inColumnName);
        } else {
            return columnId.intValue();
        }
    }
}
