/*
 * Fixes the numbering of the eleven user display summary columns, from username at id 0 to total
 * at id 10, and translates between column names and ids. A static initializer fills one shared map
 * in both directions when the class loads. The two lookup methods only read that map and are
 * static, so no instance is needed to use them.
 */
package com.jalvinex.sf.server.services.taskmgr;

import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.util.HashMap;

public class UserDisplaySummariesListAlias
{

    public UserDisplaySummariesListAlias()
    {
    }

    /**
     * Returns 11, one more than the highest registered id, i_TOTAL = 10.
     */
    protected static int getNextColumnId()
    {
        return 11;
    }

    protected static String getColumnName(int columnId)
    {
        // The id is looked up under its boxed Integer key; an unregistered id such as 11 finds
        // nothing and fails with an IllegalArgumentException reading "columnId: 11".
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
        // Names match by String.equals, so the lookup is case-sensitive: "username" returns 0,
        // while "Username" throws InvalidColumnNameException.
        Integer columnId = (Integer)smFieldMap.get(columnName);
        if(columnId == null)
            throw new InvalidColumnNameException(columnName);
        else
            return columnId.intValue();
    }

    /**
     * Public column names; each one is a key in smFieldMap and is also the value stored under its
     * matching id.
     */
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
    /**
     * Ids start at smBaseFieldId and run without gaps to 10, matching the cases in
     * UserDisplaySummariesList.addRow as well.
     */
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
        // Both directions share one map. String and Integer keys never collide. Each i_ constant
        // must match its case in UserDisplaySummariesRow.getColumnDataById.
        smFieldMap.put(USERNAME, new Integer(i_USERNAME));
        // Each reverse entry directly follows its forward entry, which keeps both directions in
        // step; a column registered with only one of the two puts would make one of the lookups
        // throw for it.
        smFieldMap.put(new Integer(i_USERNAME), USERNAME);
        smFieldMap.put(FULL_NAME, new Integer(i_FULL_NAME));
        smFieldMap.put(new Integer(i_FULL_NAME), FULL_NAME);
        smFieldMap.put(ALERT, new Integer(i_ALERT));
        smFieldMap.put(new Integer(i_ALERT), ALERT);
        smFieldMap.put(WARNING, new Integer(i_WARNING));
        smFieldMap.put(new Integer(i_WARNING), WARNING);
        smFieldMap.put(OK, new Integer(i_OK));
        smFieldMap.put(new Integer(i_OK), OK);
        smFieldMap.put(NOT_STARTED, new Integer(i_NOT_STARTED));
        smFieldMap.put(new Integer(i_NOT_STARTED), NOT_STARTED);
        smFieldMap.put(COMPLETED, new Integer(i_COMPLETED));
        smFieldMap.put(new Integer(i_COMPLETED), COMPLETED);
        smFieldMap.put(ESTIMATED_HOURS, new Integer(i_ESTIMATED_HOURS));
        smFieldMap.put(new Integer(i_ESTIMATED_HOURS), ESTIMATED_HOURS);
        smFieldMap.put(REQUIRED_HOURS, new Integer(i_REQUIRED_HOURS));
        smFieldMap.put(new Integer(i_REQUIRED_HOURS), REQUIRED_HOURS);
        smFieldMap.put(TOTAL_INCOMPLETE, new Integer(i_TOTAL_INCOMPLETE));
        smFieldMap.put(new Integer(i_TOTAL_INCOMPLETE), TOTAL_INCOMPLETE);
        smFieldMap.put(TOTAL, new Integer(i_TOTAL));
        smFieldMap.put(new Integer(i_TOTAL), TOTAL);
    }
}
