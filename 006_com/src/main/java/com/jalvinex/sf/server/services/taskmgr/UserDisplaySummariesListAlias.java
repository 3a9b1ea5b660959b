package com.jalvinex.sf.server.services.taskmgr;

import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.util.HashMap;

/**
 * A two-way lookup between the eleven column names and ids 0 to 10, used by
 * UserDisplaySummariesList.
 */
public class UserDisplaySummariesListAlias
{

    public UserDisplaySummariesListAlias()
    {
    }

    protected static int getNextColumnId()
    {
        // One past the highest id in the map (10), so it must move if a column is added.
        return 11;
    }

    protected static String getColumnName(int columnId)
    {
        // An id not in the map throws IllegalArgumentException, e.g. "columnId: 11".
        String columnName = (String)smFieldMap.get(new Integer(columnId));
        if(columnName == null)
        {
            String msg = (new StringBuilder("columnId: ")).append(columnId).toString();
            throw new IllegalArgumentException(msg);
        } else
        {
            return columnName;
        }
    }

    protected static int getColumnId(String columnName)
        throws InvalidColumnNameException
    {
        // The lookup is an exact, case-sensitive match. An unknown name throws
        // InvalidColumnNameException.
        Integer columnId = (Integer)smFieldMap.get(columnName);
        if(columnId == null)
            throw new InvalidColumnNameException(columnName);
        else
            return columnId.intValue();
    }

    public static final String USERNAME = "username";
    public static final String FULL_NAME = "fullName";
    public static final String ALERT = "alert";
    public static final String WARNING = "warning";
    public static final String OK = "ok";
    public static final String NOT_STARTED = "notStarted";
    public static final String COMPLETED = "completed";
    public static final String ESTIMATED_HOURS = "estimatedHours";
    public static final String REQUIRED_HOURS = "requiredHours";
    public static final String TOTAL_INCOMPLETE = "totalIncomplete";
    public static final String TOTAL = "total";
    protected static final int smBaseFieldId = 0;
    protected static final int i_USERNAME = 0;
    protected static final int i_FULL_NAME = 1;
    protected static final int i_ALERT = 2;
    protected static final int i_WARNING = 3;
    protected static final int i_OK = 4;
    protected static final int i_NOT_STARTED = 5;
    protected static final int i_COMPLETED = 6;
    protected static final int i_ESTIMATED_HOURS = 7;
    protected static final int i_REQUIRED_HOURS = 8;
    protected static final int i_TOTAL_INCOMPLETE = 9;
    protected static final int i_TOTAL = 10;
    // Maps column names to ids and ids back to names
    private static HashMap smFieldMap = new HashMap();

    static 
    {
        // Both directions share one map. String and Integer keys never collide. Each id must match
        // the i_ constant of the same name and the matching case in
        // UserDisplaySummariesRow.getColumnDataById.
        smFieldMap.put("username", new Integer(0));
        smFieldMap.put(new Integer(0), "username");
        smFieldMap.put("fullName", new Integer(1));
        smFieldMap.put(new Integer(1), "fullName");
        smFieldMap.put("alert", new Integer(2));
        smFieldMap.put(new Integer(2), "alert");
        smFieldMap.put("warning", new Integer(3));
        smFieldMap.put(new Integer(3), "warning");
        smFieldMap.put("ok", new Integer(4));
        smFieldMap.put(new Integer(4), "ok");
        smFieldMap.put("notStarted", new Integer(5));
        smFieldMap.put(new Integer(5), "notStarted");
        smFieldMap.put("completed", new Integer(6));
        smFieldMap.put(new Integer(6), "completed");
        smFieldMap.put("estimatedHours", new Integer(7));
        smFieldMap.put(new Integer(7), "estimatedHours");
        smFieldMap.put("requiredHours", new Integer(8));
        smFieldMap.put(new Integer(8), "requiredHours");
        smFieldMap.put("totalIncomplete", new Integer(9));
        smFieldMap.put(new Integer(9), "totalIncomplete");
        smFieldMap.put("total", new Integer(10));
        smFieldMap.put(new Integer(10), "total");
    }
}
