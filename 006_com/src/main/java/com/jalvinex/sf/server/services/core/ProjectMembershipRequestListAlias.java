package com.jalvinex.sf.server.services.core;

import java.util.HashMap;

/**
 * Define alias name for each column
 * 
 */
public class ProjectMembershipRequestListAlias {

    /** Hash map of alias, columnId - columnName */
    private static HashMap smFieldMap = new HashMap();

    /** A string constant for the alias ID */
    public static final String ID = "id";

    /** A string constant for the alias PROJECT_PATH */
    public static final String PROJECT_PATH = "projectPath";

    /** A string constant for the alias PROJECT_TITLE */
    public static final String PROJECT_TITLE = "projectTitle";

    /** A string constant for the alias CREATED_BY */
    public static final String CREATED_BY = "createdBy";

    /** A string constant for the alias CREATED_BY_FULL_NAME */
    public static final String CREATED_BY_FULL_NAME = "createdByFullName";

    /** A string constant for the alias DATE_CREATED */
    public static final String DATE_CREATED = "dateCreated";

    /** A string constant for the alias LAST_MODIFIED_BY */
    public static final String LAST_MODIFIED_BY = "lastModifiedBy";

    /** A string constant for the alias LAST_MODIFIED_BY_FULL_NAME */
    public static final String LAST_MODIFIED_BY_FULL_NAME = "lastModifiedByFullName";

    /** A string constant for the alias DATE_LAST_MODIFIED */
    public static final String DATE_LAST_MODIFIED = "dateLastModified";

    /** A string constant for the alias TYPE */
    public static final String TYPE = "type";

    /** A string constant for the alias STATUS */
    public static final String STATUS = "status";

    /** A string constant for the alias REQUEST_COMMENT */
    public static final String REQUEST_COMMENT = "requestComment";

    /** A string constant for the alias RESPONSE_COMMENT */
    public static final String RESPONSE_COMMENT = "responseComment";

    /** A string constant for the alias SEARCH_SCORE */
    public static final String SEARCH_SCORE = "searchScore";

    /**
     * Column ids run from this base: 0 through 13 here. Each id must stay unique and match its
     * case in the list's addRow switch.
     */
    protected static final int smBaseFieldId = 0;

    // The ID of this field
    protected static final int i_ID = 0;

    // The PROJECT_PATH of this field
    protected static final int i_PROJECT_PATH = 1;

    // The PROJECT_TITLE of this field
    protected static final int i_PROJECT_TITLE = 2;

    // The CREATED_BY of this field
    protected static final int i_CREATED_BY = 3;

    // The CREATED_BY_FULL_NAME of this field
    protected static final int i_CREATED_BY_FULL_NAME = 4;

    // The DATE_CREATED of this field
    protected static final int i_DATE_CREATED = 5;

    // The LAST_MODIFIED_BY of this field
    protected static final int i_LAST_MODIFIED_BY = 6;

    // The LAST_MODIFIED_BY_FULL_NAME of this field
    protected static final int i_LAST_MODIFIED_BY_FULL_NAME = 7;

    // The DATE_LAST_MODIFIED of this field
    protected static final int i_DATE_LAST_MODIFIED = 8;

    // The TYPE of this field
    protected static final int i_TYPE = 9;

    // The STATUS of this field
    protected static final int i_STATUS = 10;

    // The REQUEST_COMMENT of this field
    protected static final int i_REQUEST_COMMENT = 11;

    // The RESPONSE_COMMENT of this field
    protected static final int i_RESPONSE_COMMENT = 12;

    // The SEARCH_SCORE of this field
    protected static final int i_SEARCH_SCORE = 13;

    static {
        // One map holds both directions, alias to Integer id and Integer id back to alias. The key
        // types differ, so the two directions never collide. Every alias needs both entries, or
        // one of the lookups below fails for it. The map is private and written only in these
        // static blocks.
        smFieldMap.put(ID, new Integer(i_ID));
        smFieldMap.put(new Integer(i_ID), ID);
    }

    static {
        smFieldMap.put(PROJECT_PATH, new Integer(i_PROJECT_PATH));
        smFieldMap.put(new Integer(i_PROJECT_PATH), PROJECT_PATH);
    }

    static {
        smFieldMap.put(PROJECT_TITLE, new Integer(i_PROJECT_TITLE));
        smFieldMap.put(new Integer(i_PROJECT_TITLE), PROJECT_TITLE);
    }

    static {
        smFieldMap.put(CREATED_BY, new Integer(i_CREATED_BY));
        smFieldMap.put(new Integer(i_CREATED_BY), CREATED_BY);
    }

    static {
        smFieldMap.put(CREATED_BY_FULL_NAME, new Integer(i_CREATED_BY_FULL_NAME));
        smFieldMap.put(new Integer(i_CREATED_BY_FULL_NAME), CREATED_BY_FULL_NAME);
    }

    static {
        smFieldMap.put(DATE_CREATED, new Integer(i_DATE_CREATED));
        smFieldMap.put(new Integer(i_DATE_CREATED), DATE_CREATED);
    }

    static {
        smFieldMap.put(LAST_MODIFIED_BY, new Integer(i_LAST_MODIFIED_BY));
        smFieldMap.put(new Integer(i_LAST_MODIFIED_BY), LAST_MODIFIED_BY);
    }

    static {
        smFieldMap.put(LAST_MODIFIED_BY_FULL_NAME, new Integer(i_LAST_MODIFIED_BY_FULL_NAME));
        smFieldMap.put(new Integer(i_LAST_MODIFIED_BY_FULL_NAME), LAST_MODIFIED_BY_FULL_NAME);
    }

    static {
        smFieldMap.put(DATE_LAST_MODIFIED, new Integer(i_DATE_LAST_MODIFIED));
        smFieldMap.put(new Integer(i_DATE_LAST_MODIFIED), DATE_LAST_MODIFIED);
    }

    static {
        smFieldMap.put(TYPE, new Integer(i_TYPE));
        smFieldMap.put(new Integer(i_TYPE), TYPE);
    }

    static {
        smFieldMap.put(STATUS, new Integer(i_STATUS));
        smFieldMap.put(new Integer(i_STATUS), STATUS);
    }

    static {
        smFieldMap.put(REQUEST_COMMENT, new Integer(i_REQUEST_COMMENT));
        smFieldMap.put(new Integer(i_REQUEST_COMMENT), REQUEST_COMMENT);
    }

    static {
        smFieldMap.put(RESPONSE_COMMENT, new Integer(i_RESPONSE_COMMENT));
        smFieldMap.put(new Integer(i_RESPONSE_COMMENT), RESPONSE_COMMENT);
    }

    static {
        smFieldMap.put(SEARCH_SCORE, new Integer(i_SEARCH_SCORE));
        smFieldMap.put(new Integer(i_SEARCH_SCORE), SEARCH_SCORE);
    }

    /**
     * Return the next column id.
     */
    protected static int getNextColumnId() {
        // This is one past the last id: 0 + 13 + 1 = 14. A column added after searchScore has to
        // replace i_SEARCH_SCORE here, or the next id will overlap it.
        return smBaseFieldId + i_SEARCH_SCORE + 1;
    }

    /**
     * Returns the alias name of the specified columnId.
     * 
     * @exception IllegalArgumentException
     *                if the specified columnId is invalid.
     */
    protected static String getColumnName(int columnId) {
        // An unknown id throws IllegalArgumentException, not a checked column exception.
        String columnName = (String) smFieldMap.get(new Integer(columnId));
        if (columnName == null) {
            String msg = "columnId: " + columnId;
            throw new IllegalArgumentException(msg);
        }
        return columnName;
    }

    /**
     * Returns the column id for the specified alias name.
     * 
     * @exception InvalidColumnNameException
     *                if the specified alias name is invalid.
     */
    protected static int getColumnId(String columnName) throws InvalidColumnNameException {
        // Lookup is an exact, case-sensitive match on the alias. An unknown or null name throws
        // InvalidColumnNameException.
        Integer columnId = (Integer) smFieldMap.get(columnName);
        if (columnId == null) {
            throw new InvalidColumnNameException(columnName);
        }
        return columnId.intValue();
    }
}
