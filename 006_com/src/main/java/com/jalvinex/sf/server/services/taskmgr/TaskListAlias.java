package com.jalvinex.sf.server.services.taskmgr;

import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.util.HashMap;

/**
 * Column registry for TaskList. Each column has a fixed numeric id and a name, and both lookups
 * share one map.
 */
public class TaskListAlias
{

    public TaskListAlias()
    {
    }

    /**
     * This is one past the highest id defined here (27), so further columns can be numbered from
     * 28 without clashing.
     */
    protected static int getNextColumnId()
    {
        return 28;
    }

    /**
     * An Integer key only reaches the id-to-name entries. An unknown id throws
     * IllegalArgumentException with the id in its message.
     */
    protected static String getColumnName(int columnId)
    {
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

    /**
     * A String key only reaches the name-to-id entries. Matching is case-sensitive, and an unknown
     * name throws InvalidColumnNameException.
     */
    protected static int getColumnId(String columnName)
        throws InvalidColumnNameException
    {
        Integer columnId = (Integer)smFieldMap.get(columnName);
        if(columnId == null)
            throw new InvalidColumnNameException(columnName);
        else
            return columnId.intValue();
    }

    /**
     * Holds both directions: String name to Integer id, and Integer id to name. An Integer never
     * equals a String, so the two sets of entries never overwrite each other.
     */
    private static HashMap smFieldMap;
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
    protected static final int smBaseFieldId = 0;
    /**
     * These ids must match the case labels in TaskList.addRow and the pairs in the static block. A
     * new column needs all three changed and getNextColumnId raised.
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
     * Filled once at class load and only read by the lookups here. Each column is entered twice,
     * once per direction, so the map holds 56 entries for 28 columns.
     */
    static 
    {
        smFieldMap = new HashMap();
        smFieldMap.put("id", new Integer(0));
        smFieldMap.put(new Integer(0), "id");
        smFieldMap.put("projectPath", new Integer(1));
        smFieldMap.put(new Integer(1), "projectPath");
        smFieldMap.put("projectTitle", new Integer(2));
        smFieldMap.put(new Integer(2), "projectTitle");
        smFieldMap.put("projectId", new Integer(3));
        smFieldMap.put(new Integer(3), "projectId");
        smFieldMap.put("folderId", new Integer(4));
        smFieldMap.put(new Integer(4), "folderId");
        smFieldMap.put("folderPath", new Integer(5));
        smFieldMap.put(new Integer(5), "folderPath");
        smFieldMap.put("folderTitle", new Integer(6));
        smFieldMap.put(new Integer(6), "folderTitle");
        smFieldMap.put("parentFolderId", new Integer(7));
        smFieldMap.put(new Integer(7), "parentFolderId");
        smFieldMap.put("name", new Integer(8));
        smFieldMap.put(new Integer(8), "name");
        smFieldMap.put("createdByUsername", new Integer(9));
        smFieldMap.put(new Integer(9), "createdByUsername");
        smFieldMap.put("createdByFullName", new Integer(10));
        smFieldMap.put(new Integer(10), "createdByFullName");
        smFieldMap.put("title", new Integer(11));
        smFieldMap.put(new Integer(11), "title");
        smFieldMap.put("description", new Integer(12));
        smFieldMap.put(new Integer(12), "description");
        smFieldMap.put("status", new Integer(13));
        smFieldMap.put(new Integer(13), "status");
        smFieldMap.put("priority", new Integer(14));
        smFieldMap.put(new Integer(14), "priority");
        smFieldMap.put("estimatedHours", new Integer(15));
        smFieldMap.put(new Integer(15), "estimatedHours");
        smFieldMap.put("requiredHours", new Integer(16));
        smFieldMap.put(new Integer(16), "requiredHours");
        smFieldMap.put("startDate", new Integer(17));
        smFieldMap.put(new Integer(17), "startDate");
        smFieldMap.put("endDate", new Integer(18));
        smFieldMap.put(new Integer(18), "endDate");
        smFieldMap.put("assignedToUsername", new Integer(19));
        smFieldMap.put(new Integer(19), "assignedToUsername");
        smFieldMap.put("assignedToFullName", new Integer(20));
        smFieldMap.put(new Integer(20), "assignedToFullName");
        smFieldMap.put("accomplished", new Integer(21));
        smFieldMap.put(new Integer(21), "accomplished");
        smFieldMap.put("planned", new Integer(22));
        smFieldMap.put(new Integer(22), "planned");
        smFieldMap.put("issues", new Integer(23));
        smFieldMap.put(new Integer(23), "issues");
        smFieldMap.put("monitoringUserId", new Integer(24));
        smFieldMap.put(new Integer(24), "monitoringUserId");
        smFieldMap.put("version", new Integer(25));
        smFieldMap.put(new Integer(25), "version");
        smFieldMap.put("includeWeekends", new Integer(26));
        smFieldMap.put(new Integer(26), "includeWeekends");
        smFieldMap.put("searchScore", new Integer(27));
        smFieldMap.put(new Integer(27), "searchScore");
    }
}
