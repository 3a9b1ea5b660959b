/*
 * Maps task column names to the integer ids that TaskList uses in its addRow switch, and maps the
 * ids back to names. Both directions live in one static HashMap that is filled once when the class
 * loads. In that map each name is a String key mapped to its Integer id, and each id is an Integer
 * key mapped to its name. getColumnName and getColumnId are thin lookups over that map, and
 * getNextColumnId gives the first id past the registered ones.
 */
package com.jalvinex.sf.server.services.taskmgr;

import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.util.HashMap;

public class TaskListAlias
{

    public TaskListAlias()
    {
    }

    /**
     * Returns one more than the highest registered id, 27 for searchScore, so ids 0 to 27 are
     * taken and a further column would start at 28; the value is a literal and has to be raised by
     * hand when a column is added.
     */
    protected static int getNextColumnId()
    {
        return 28;
    }

    protected static String getColumnName(int columnId)
    {
        // The id is boxed to reach the Integer-keyed half of the map, so 13 gives "status". An
        // unknown id such as 28 yields null and is reported as an IllegalArgumentException naming
        // that id.
        String columnName = (String)smFieldMap.get(new Integer(columnId));
        if(columnName == null)
        {
            String msg = "columnId: " + columnId;
            throw new IllegalArgumentException(msg);
        } else
        {
            return columnName;
        }
    }

    protected static int getColumnId(String columnName)
        throws InvalidColumnNameException
    {
        // Looks up the String-keyed half of the map, so "estimatedHours" gives 15. A name that was
        // never put into the map raises InvalidColumnNameException carrying that name. So does
        // null, which HashMap accepts as a key but finds nothing for.
        Integer columnId = (Integer)smFieldMap.get(columnName);
        if(columnId == null)
            throw new InvalidColumnNameException(columnName);
        else
            return columnId.intValue();
    }

    /**
     * Holds both directions together; a String key and an Integer key are never equal, so a name
     * entry cannot overwrite an id entry. The map is written only in the static block below and is
     * only read afterwards.
     */
    private static HashMap smFieldMap;
    /**
     * Public column names, which callers pass to getColumnId and get back from getColumnName.
     */
    public static final String ID = "id";
    public static final String ITEM_ID = "itemId";
    public static final String PROJECT_PATH = "projectPath";
    public static final String PROJECT_TITLE = "projectTitle";
    public static final String PROJECT_ID = "projectId";
    public static final String FOLDER_ID = "folderId";
    public static final String FOLDER_PATH = "folderPath";
    public static final String FOLDER_TITLE = "folderTitle";
    public static final String FOLDER_DELETED = "folderDeleted";
    public static final String PARENT_FOLDER_ID = "parentFolderId";
    public static final String NAME = "name";
    public static final String CREATED_BY_USERNAME = "createdByUsername";
    public static final String CREATED_BY_FULL_NAME = "createdByFullName";
    public static final String TITLE = "title";
    public static final String DESCRIPTION = "description";
    public static final String STATUS = "status";
    public static final String PRIORITY = "priority";
    public static final String ESTIMATED_HOURS = "estimatedHours";
    public static final String REQUIRED_HOURS = "requiredHours";
    public static final String START_DATE = "startDate";
    public static final String END_DATE = "endDate";
    public static final String ASSIGNED_TO_USERNAME = "assignedToUsername";
    public static final String ASSIGNED_TO_FULL_NAME = "assignedToFullName";
    public static final String ACCOMPLISHED = "accomplished";
    public static final String PLANNED = "planned";
    public static final String ISSUES = "issues";
    public static final String DELETED = "deleted";
    public static final String MONITORING_USER_ID = "monitoringUserId";
    public static final String VERSION = "version";
    public static final String INCLUDE_WEEKENDS = "includeWeekends";
    public static final String SEARCH_SCORE = "searchScore";
    /**
     * Starting id; it equals i_ID, the first of the ids below.
     */
    protected static final int smBaseFieldId = 0;
    /**
     * Ids 0 to 27 follow the same order as the cases in TaskList.addRow. Renumbering one here
     * without changing the matching case there sends that column's value to the wrong setter.
     */
    protected static final int i_ID = 0;
    protected static final int i_PROJECT_PATH = 1;
    protected static final int i_PROJECT_TITLE = 2;
    protected static final int i_PROJECT_ID = 3;
    protected static final int i_FOLDER_ID = 4;
    protected static final int i_FOLDER_PATH = 5;
    protected static final int i_FOLDER_TITLE = 6;
    protected static final int i_PARENT_FOLDER_ID = 7;
    protected static final int i_NAME = 8;
    protected static final int i_CREATED_BY_USERNAME = 9;
    protected static final int i_CREATED_BY_FULL_NAME = 10;
    protected static final int i_TITLE = 11;
    protected static final int i_DESCRIPTION = 12;
    protected static final int i_STATUS = 13;
    protected static final int i_PRIORITY = 14;
    protected static final int i_ESTIMATED_HOURS = 15;
    protected static final int i_REQUIRED_HOURS = 16;
    protected static final int i_START_DATE = 17;
    protected static final int i_END_DATE = 18;
    protected static final int i_ASSIGNED_TO_USERNAME = 19;
    protected static final int i_ASSIGNED_TO_FULL_NAME = 20;
    protected static final int i_ACCOMPLISHED = 21;
    protected static final int i_PLANNED = 22;
    protected static final int i_ISSUES = 23;
    protected static final int i_MONITORING_USER_ID = 24;
    protected static final int i_VERSION = 25;
    protected static final int i_INCLUDE_WEEKENDS = 26;
    protected static final int i_SEARCH_SCORE = 27;

    /**
     * Every registered column gets two puts, name to id and id to name, so both lookups work for
     * it. Adding a column needs both puts, a case in TaskList.addRow, and getNextColumnId raised
     * by one.
     */
    static 
    {
        // Runs once at class load, before any static lookup can reach the map.
        smFieldMap = new HashMap();
        smFieldMap.put(ID, new Integer(i_ID));
        smFieldMap.put(new Integer(i_ID), ID);
        smFieldMap.put(PROJECT_PATH, new Integer(i_PROJECT_PATH));
        smFieldMap.put(new Integer(i_PROJECT_PATH), PROJECT_PATH);
        smFieldMap.put(PROJECT_TITLE, new Integer(i_PROJECT_TITLE));
        smFieldMap.put(new Integer(i_PROJECT_TITLE), PROJECT_TITLE);
        smFieldMap.put(PROJECT_ID, new Integer(i_PROJECT_ID));
        smFieldMap.put(new Integer(i_PROJECT_ID), PROJECT_ID);
        smFieldMap.put(FOLDER_ID, new Integer(i_FOLDER_ID));
        smFieldMap.put(new Integer(i_FOLDER_ID), FOLDER_ID);
        smFieldMap.put(FOLDER_PATH, new Integer(i_FOLDER_PATH));
        smFieldMap.put(new Integer(i_FOLDER_PATH), FOLDER_PATH);
        smFieldMap.put(FOLDER_TITLE, new Integer(i_FOLDER_TITLE));
        smFieldMap.put(new Integer(i_FOLDER_TITLE), FOLDER_TITLE);
        smFieldMap.put(PARENT_FOLDER_ID, new Integer(i_PARENT_FOLDER_ID));
        smFieldMap.put(new Integer(i_PARENT_FOLDER_ID), PARENT_FOLDER_ID);
        smFieldMap.put(NAME, new Integer(i_NAME));
        smFieldMap.put(new Integer(i_NAME), NAME);
        smFieldMap.put(CREATED_BY_USERNAME, new Integer(i_CREATED_BY_USERNAME));
        smFieldMap.put(new Integer(i_CREATED_BY_USERNAME), CREATED_BY_USERNAME);
        smFieldMap.put(CREATED_BY_FULL_NAME, new Integer(i_CREATED_BY_FULL_NAME));
        smFieldMap.put(new Integer(i_CREATED_BY_FULL_NAME), CREATED_BY_FULL_NAME);
        smFieldMap.put(TITLE, new Integer(i_TITLE));
        smFieldMap.put(new Integer(i_TITLE), TITLE);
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
        smFieldMap.put(START_DATE, new Integer(i_START_DATE));
        smFieldMap.put(new Integer(i_START_DATE), START_DATE);
        smFieldMap.put(END_DATE, new Integer(i_END_DATE));
        smFieldMap.put(new Integer(i_END_DATE), END_DATE);
        smFieldMap.put(ASSIGNED_TO_USERNAME, new Integer(i_ASSIGNED_TO_USERNAME));
        smFieldMap.put(new Integer(i_ASSIGNED_TO_USERNAME), ASSIGNED_TO_USERNAME);
        smFieldMap.put(ASSIGNED_TO_FULL_NAME, new Integer(i_ASSIGNED_TO_FULL_NAME));
        smFieldMap.put(new Integer(i_ASSIGNED_TO_FULL_NAME), ASSIGNED_TO_FULL_NAME);
        smFieldMap.put(ACCOMPLISHED, new Integer(i_ACCOMPLISHED));
        smFieldMap.put(new Integer(i_ACCOMPLISHED), ACCOMPLISHED);
        smFieldMap.put(PLANNED, new Integer(i_PLANNED));
        smFieldMap.put(new Integer(i_PLANNED), PLANNED);
        smFieldMap.put(ISSUES, new Integer(i_ISSUES));
        smFieldMap.put(new Integer(i_ISSUES), ISSUES);
        smFieldMap.put(MONITORING_USER_ID, new Integer(i_MONITORING_USER_ID));
        smFieldMap.put(new Integer(i_MONITORING_USER_ID), MONITORING_USER_ID);
        smFieldMap.put(VERSION, new Integer(i_VERSION));
        smFieldMap.put(new Integer(i_VERSION), VERSION);
        smFieldMap.put(INCLUDE_WEEKENDS, new Integer(i_INCLUDE_WEEKENDS));
        smFieldMap.put(new Integer(i_INCLUDE_WEEKENDS), INCLUDE_WEEKENDS);
        smFieldMap.put(SEARCH_SCORE, new Integer(i_SEARCH_SCORE));
        smFieldMap.put(new Integer(i_SEARCH_SCORE), SEARCH_SCORE);
    }
}
