/*
 * Defines the column names and integer ids of the task summary list and converts between them
 * through one static map that is filled once when the class loads. The map holds both directions,
 * String to Integer and Integer to String, and the different key types keep the two sets of
 * entries apart.
 */
package com.jalvinex.sf.server.services.taskmgr;

import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.util.HashMap;

/**
 * Useful aliases for column names and the capability to convert column name to ID
 * for a specific list type.
 *
 */

public class TaskSummaryListAlias {
    static private HashMap smFieldMap = new HashMap();
    public static final String PROJECT_PATH = "projectPath";
    public static final String NAME = "name";
    public static final String STATUS = "status";
    public static final String COUNT = "count";
    public static final String DISPLAY_POSITION = "displayPosition";
    public static final String DATE_CREATED = "dateCreated";
    /**
     * DELETED_FOLDER and DELETED_ITEM are never put into the map, so getColumnId on either name
     * throws InvalidColumnNameException.
     */
    public static final String DELETED_FOLDER = "deletedFolder";
    public static final String DELETED_ITEM = "deletedItem";
    public static final String SEARCH_SCORE = "searchScore";
    protected static final int smBaseFieldId = 0;
    protected static final int i_PROJECT_PATH = 0;
    protected static final int i_NAME = 1;
    protected static final int i_STATUS = 2;
    protected static final int i_COUNT = 3;
    protected static final int i_DISPLAY_POSITION = 4;
    protected static final int i_DATE_CREATED = 5;
    protected static final int i_SEARCH_SCORE = 6;

    static {
        smFieldMap.put(PROJECT_PATH, new Integer(TaskSummaryListAlias.i_PROJECT_PATH));
        smFieldMap.put(new Integer(TaskSummaryListAlias.i_PROJECT_PATH), PROJECT_PATH);
        smFieldMap.put(NAME, new Integer(TaskSummaryListAlias.i_NAME));
        smFieldMap.put(new Integer(TaskSummaryListAlias.i_NAME), NAME);
        smFieldMap.put(STATUS, new Integer(TaskSummaryListAlias.i_STATUS));
        smFieldMap.put(new Integer(TaskSummaryListAlias.i_STATUS), STATUS);
        smFieldMap.put(COUNT, new Integer(TaskSummaryListAlias.i_COUNT));
        smFieldMap.put(new Integer(TaskSummaryListAlias.i_COUNT), COUNT);
        smFieldMap.put(DISPLAY_POSITION, new Integer(TaskSummaryListAlias.i_DISPLAY_POSITION));
        smFieldMap.put(new Integer(TaskSummaryListAlias.i_DISPLAY_POSITION), DISPLAY_POSITION);
        smFieldMap.put(DATE_CREATED, new Integer(TaskSummaryListAlias.i_DATE_CREATED));
        smFieldMap.put(new Integer(TaskSummaryListAlias.i_DATE_CREATED), DATE_CREATED);
        smFieldMap.put(SEARCH_SCORE, new Integer(TaskSummaryListAlias.i_SEARCH_SCORE));
        smFieldMap.put(new Integer(TaskSummaryListAlias.i_SEARCH_SCORE), SEARCH_SCORE);
    }

    /**
     * Returns one past the highest id, i_SEARCH_SCORE (6); the value is a literal and is not
     * derived from the constants above.
     */
    protected static int getNextColumnId() {
        return 7;
    }

    /**
     * Looks the id up as an Integer key: getColumnName(2) returns "status", while 7 or -1 has no
     * entry and throws IllegalArgumentException.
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
     * Looks the name up as a String key, case-sensitively: "count" gives 3, while "Count" or null
     * finds no entry and throws InvalidColumnNameException.
     */
    protected static int getColumnId(String columnName) throws InvalidColumnNameException {
        Integer columnId = (Integer) smFieldMap.get(columnName);
        if (columnId == null) {
            throw new InvalidColumnNameException(columnName);
        }
        return columnId.intValue();
    }

}
