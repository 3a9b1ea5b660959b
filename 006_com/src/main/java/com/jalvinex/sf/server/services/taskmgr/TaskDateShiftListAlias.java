/*
 * Maps each column of the task date-shift list between its name and its numeric id. A single
 * static map, filled once when the class loads, holds both directions: String names map to Integer
 * ids, and Integer ids map back to names. Both directions can share one map because a String key
 * never equals an Integer key. getColumnName and getColumnId only read the map, and
 * getNextColumnId gives the first id after the ones defined here.
 */
package com.jalvinex.sf.server.services.taskmgr;

import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.util.HashMap;

/**
 * TaskDateShiftListAlias initializes the concrete fields map.
 */

public class TaskDateShiftListAlias
{

    /**
     * The key type chooses the direction of a lookup. A column put in only one direction can be
     * found one way but not the other.
     */
    private static HashMap smFieldMap = new HashMap();

    /**
     * These names are the column names that getColumnId matches, case-sensitively.
     */
    public static final String ID = "id";

    public static final String PROJECT_PATH = "projectPath";

    public static final String FOLDER_PATH = "folderPath";

    public static final String NAME = "name";

    public static final String TITLE = "title";

    public static final String CREATED_BY_USERNAME = "createdByUsername";

    public static final String DESCRIPTION = "description";

    public static final String STATUS = "status";

    public static final String PRIORITY = "priority";

    public static final String ESTIMATED_HOURS = "estimatedHours";

    public static final String REQUIRED_HOURS = "requiredHours";

    public static final String NEW_START_DATE = "newStartDate";

    public static final String NEW_END_DATE = "newEndDate";

    public static final String ORIGINAL_START_DATE = "originalStartDate";

    public static final String ORIGINAL_END_DATE = "originalEndDate";

    public static final String ASSIGNED_TO_USERNAME = "assignedToUsername";

    public static final String ACCOMPLISHED = "accomplished";

    public static final String PLANNED = "planned";

    public static final String ISSUES = "issues";

    public static final String DELETED = "deleted";

    public static final String VERSION = "version";

    public static final String INCLUDE_WEEKENDS = "includeWeekends";

    /**
     * Ids are consecutive offsets from this base, 0 through 20. They are also the case labels in
     * TaskDateShiftList.addRow, so renumbering changes which setter a value reaches.
     */
    protected static final int smBaseFieldId = 0;

    protected static final int i_ID = smBaseFieldId;

    protected static final int i_PROJECT_PATH = smBaseFieldId + 1;

    protected static final int i_FOLDER_PATH = smBaseFieldId + 2;

    protected static final int i_NAME = smBaseFieldId + 3;

    protected static final int i_TITLE = smBaseFieldId + 4;

    protected static final int i_CREATED_BY_USERNAME = smBaseFieldId + 5;

    protected static final int i_DESCRIPTION = smBaseFieldId + 6;

    protected static final int i_STATUS = smBaseFieldId + 7;

    protected static final int i_PRIORITY = smBaseFieldId + 8;

    protected static final int i_ESTIMATED_HOURS = smBaseFieldId + 9;

    protected static final int i_REQUIRED_HOURS = smBaseFieldId + 10;

    protected static final int i_NEW_START_DATE = smBaseFieldId + 11;

    protected static final int i_NEW_END_DATE = smBaseFieldId + 12;

    protected static final int i_ORIGINAL_START_DATE = smBaseFieldId + 13;

    protected static final int i_ORIGINAL_END_DATE = smBaseFieldId + 14;

    protected static final int i_ASSIGNED_TO_USERNAME = smBaseFieldId + 15;

    protected static final int i_ACCOMPLISHED = smBaseFieldId + 16;

    protected static final int i_PLANNED = smBaseFieldId + 17;

    protected static final int i_ISSUES = smBaseFieldId + 18;

    protected static final int i_VERSION = smBaseFieldId + 19;

    protected static final int i_INCLUDE_WEEKENDS = smBaseFieldId + 20;


    /**
     * Each column needs both puts. After this block, get("newStartDate") yields 11 and get of
     * Integer 11 yields "newStartDate".
     */
    static
    {
        smFieldMap.put(ID, new Integer(i_ID));
        smFieldMap.put(new Integer(i_ID), ID);
        smFieldMap.put(PROJECT_PATH, new Integer(i_PROJECT_PATH));
        smFieldMap.put(new Integer(i_PROJECT_PATH), PROJECT_PATH);
        smFieldMap.put(FOLDER_PATH, new Integer(i_FOLDER_PATH));
        smFieldMap.put(new Integer(i_FOLDER_PATH), FOLDER_PATH);
        smFieldMap.put(NAME, new Integer(i_NAME));
        smFieldMap.put(new Integer(i_NAME), NAME);
        smFieldMap.put(TITLE, new Integer(i_TITLE));
        smFieldMap.put(new Integer(i_TITLE), TITLE);
        smFieldMap.put(CREATED_BY_USERNAME, new Integer(i_CREATED_BY_USERNAME));
        smFieldMap.put(new Integer(i_CREATED_BY_USERNAME), CREATED_BY_USERNAME);
        smFieldMap.put(DESCRIPTION, new Integer(i_DESCRIPTION));
        smFieldMap.put(new Integer(i_DESCRIPTION), DESCRIPTION);
        smFieldMap.put(STATUS, new Integer(i_STATUS));
        smFieldMap.put(new Integer(i_STATUS), STATUS);
        smFieldMap.put(PRIORITY, new Integer(i_PRIORITY));
        smFieldMap.put(new Integer(i_PRIORITY), PRIORITY);
        smFieldMap.put(ESTIMATED_HOURS, new Integer(i_ESTIMATED_HOURS));
        smFieldMap.put(new Integer(i_ESTIMATED_HOURS), ESTIMATED_HOURS);
        smFieldMap.put(REQUIRED_HOURS, new Integer(i_REQUIRED_HOURS));
        smFieldMap.put(new Integer(i_REQUIRED_HOURS), REQUIRED_HOURS);
        smFieldMap.put(NEW_START_DATE, new Integer(i_NEW_START_DATE));
        smFieldMap.put(new Integer(i_NEW_START_DATE), NEW_START_DATE);
        smFieldMap.put(NEW_END_DATE, new Integer(i_NEW_END_DATE));
        smFieldMap.put(new Integer(i_NEW_END_DATE), NEW_END_DATE);
        smFieldMap.put(ORIGINAL_START_DATE, new Integer(i_ORIGINAL_START_DATE));
        smFieldMap.put(new Integer(i_ORIGINAL_START_DATE), ORIGINAL_START_DATE);
        smFieldMap.put(ORIGINAL_END_DATE, new Integer(i_ORIGINAL_END_DATE));
        smFieldMap.put(new Integer(i_ORIGINAL_END_DATE), ORIGINAL_END_DATE);
        smFieldMap.put(ASSIGNED_TO_USERNAME, new Integer(i_ASSIGNED_TO_USERNAME));
        smFieldMap.put(new Integer(i_ASSIGNED_TO_USERNAME), ASSIGNED_TO_USERNAME);
        smFieldMap.put(ACCOMPLISHED, new Integer(i_ACCOMPLISHED));
        smFieldMap.put(new Integer(i_ACCOMPLISHED), ACCOMPLISHED);
        smFieldMap.put(PLANNED, new Integer(i_PLANNED));
        smFieldMap.put(new Integer(i_PLANNED), PLANNED);
        smFieldMap.put(ISSUES, new Integer(i_ISSUES));
        smFieldMap.put(new Integer(i_ISSUES), ISSUES);
        smFieldMap.put(VERSION, new Integer(i_VERSION));
        smFieldMap.put(new Integer(i_VERSION), VERSION);
        smFieldMap.put(INCLUDE_WEEKENDS, new Integer(i_INCLUDE_WEEKENDS));
        smFieldMap.put(new Integer(i_INCLUDE_WEEKENDS), INCLUDE_WEEKENDS);
    }

    /**
     * 21 is one past i_INCLUDE_WEEKENDS (20), the first id not used here. It must move up if a
     * column is added to this class.
     */
    protected static int getNextColumnId()
    {
        return smBaseFieldId + 21;
    }

    /**
     * Looks up the Integer key, so getColumnName(8) returns "priority". An unmapped id such as 21
     * or -1 throws IllegalArgumentException with the message "columnId: 21".
     */
    protected static String getColumnName(int columnId)
    {
        // A newly boxed Integer finds the stored key because HashMap matches keys by equals and
        // hashCode, not by identity.
        String columnName = (String)smFieldMap.get(new Integer(columnId));

        if (columnName == null)
        {
            String msg = "columnId: " + columnId;
            throw new IllegalArgumentException(msg);
        }
        return columnName;
    }

    /**
     * Looks up the String key, so getColumnId("estimatedHours") returns 9. An unknown name,
     * including one with different case, throws InvalidColumnNameException. A null name ends the
     * same way, because HashMap accepts a null key and none is stored.
     */
    protected static int getColumnId(String columnName)
        throws InvalidColumnNameException
    {
        Integer columnId = (Integer)smFieldMap.get(columnName);

        if (columnId == null)
        {
            throw new InvalidColumnNameException(columnName);
        }
        return columnId.intValue();
    }

}
