/*
 * Translates each overdue-task-alert column between its string alias and its integer id through
 * one static HashMap that holds both directions. The static block adds two entries per column,
 * alias to id and id to alias, and the two lookup methods throw when a key is absent. Ids run from
 * smBaseFieldId upward with no gaps, so getNextColumnId returns the first id past the last column.
 */
package com.jalvinex.sf.server.services.taskmgr;

import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.util.HashMap;

public class OverdueTaskAlertListAlias {
    /**
     * String and Integer keys share this map without clashing, because a String key never equals
     * an Integer key; each column needs both puts or one direction of lookup fails.
     */
    private static HashMap smFieldMap = new HashMap();

    // Aliases...
    public static final String DAYS_OVERDUE = "daysOverdue";
    public static final String SEND_TO_ROLE = "sendToRole";
    public static final String ROLE_ID = "roleId";
    public static final String SEND_TO_USERS = "sendToUsers";
    public static final String USER_IDS = "userIds";
    public static final String SEND_TO_CREATOR = "sendToCreator";
    public static final String CREATOR_ID = "creatorId";
    public static final String ASSIGNED_TO_ID = "assignedToId";
    public static final String TASK_ID = "taskId";
    public static final String PROJECT_ID = "projectId";
    public static final String SEARCH_SCORE = "searchScore";
    
    
    // Private base fieldId...
    protected static final int smBaseFieldId = 0;
    
    // Field Ids... 
    protected static final int i_DAYS_OVERDUE = smBaseFieldId + 0; 
    /**
     * The switch statements in OverdueTaskAlertList.addRow and
     * OverdueTaskAlertRow.getColumnDataById use these as case labels, so each must stay a distinct
     * constant.
     */
    protected static final int i_SEND_TO_ROLE = smBaseFieldId + 1; 
    protected static final int i_ROLE_ID = smBaseFieldId + 2; 
    protected static final int i_SEND_TO_USERS = smBaseFieldId + 3; 
    protected static final int i_USER_IDS = smBaseFieldId + 4; 
    protected static final int i_SEND_TO_CREATOR = smBaseFieldId + 5; 
    protected static final int i_CREATOR_ID = smBaseFieldId + 6; 
    protected static final int i_ASSIGNED_TO_ID = smBaseFieldId + 7; 
    protected static final int i_TASK_ID = smBaseFieldId + 8; 
    protected static final int i_PROJECT_ID = smBaseFieldId + 9; 
    protected static final int i_SEARCH_SCORE = smBaseFieldId + 10; 
    

    static {
        smFieldMap.put(DAYS_OVERDUE, new Integer(i_DAYS_OVERDUE));
        smFieldMap.put(new Integer(i_DAYS_OVERDUE), DAYS_OVERDUE);

        smFieldMap.put(SEND_TO_ROLE, new Integer(i_SEND_TO_ROLE));
        smFieldMap.put(new Integer(i_SEND_TO_ROLE), SEND_TO_ROLE);

        smFieldMap.put(ROLE_ID, new Integer(i_ROLE_ID));
        smFieldMap.put(new Integer(i_ROLE_ID), ROLE_ID);

        smFieldMap.put(SEND_TO_USERS, new Integer(i_SEND_TO_USERS));
        smFieldMap.put(new Integer(i_SEND_TO_USERS), SEND_TO_USERS);

        smFieldMap.put(USER_IDS, new Integer(i_USER_IDS));
        smFieldMap.put(new Integer(i_USER_IDS), USER_IDS);

        smFieldMap.put(SEND_TO_CREATOR, new Integer(i_SEND_TO_CREATOR));
        smFieldMap.put(new Integer(i_SEND_TO_CREATOR), SEND_TO_CREATOR);

        smFieldMap.put(CREATOR_ID, new Integer(i_CREATOR_ID));
        smFieldMap.put(new Integer(i_CREATOR_ID), CREATOR_ID);

        smFieldMap.put(ASSIGNED_TO_ID, new Integer(i_ASSIGNED_TO_ID));
        smFieldMap.put(new Integer(i_ASSIGNED_TO_ID), ASSIGNED_TO_ID);

        smFieldMap.put(TASK_ID, new Integer(i_TASK_ID));
        smFieldMap.put(new Integer(i_TASK_ID), TASK_ID);

        smFieldMap.put(PROJECT_ID, new Integer(i_PROJECT_ID));
        smFieldMap.put(new Integer(i_PROJECT_ID), PROJECT_ID);

        smFieldMap.put(SEARCH_SCORE, new Integer(i_SEARCH_SCORE));
        smFieldMap.put(new Integer(i_SEARCH_SCORE), SEARCH_SCORE);

    }
    

    protected static int getNextColumnId()
    {
        // With base 0 and eleven columns (ids 0 to 10) this returns 11, the first unused id; it
        // has to grow whenever a column is added.
        return(smBaseFieldId + 11);
    }

    protected static String getColumnName(int columnId)
    {
        // Boxing the id makes it match the Integer keys from the static block, so 2 yields
        // "roleId" while 11 finds nothing.
        String columnName = (String)smFieldMap.get(new Integer(columnId));
        if (columnName == null) {
            String msg = "columnId: " + columnId;
            // An unknown id raises the unchecked IllegalArgumentException, carrying the id in its
            // message.
            throw new IllegalArgumentException(msg);
        }

        return(columnName);
    }

    protected static int getColumnId(String columnName)
        throws InvalidColumnNameException
    {
        // Only exact, case-sensitive alias keys match, so "roleId" gives 2 but "RoleId" or null
        // leads to InvalidColumnNameException.
        Integer columnId = (Integer)smFieldMap.get(columnName);
        if (columnId == null) {
            throw new InvalidColumnNameException(columnName);
        }

        return(columnId.intValue());
    }

}
