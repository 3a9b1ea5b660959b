/*
 * Fixes the numbering of the six user summary columns, from username at id 0 through requiredHours
 * at id 5, and translates between names and ids. The static initializer fills the shared map once
 * when the class loads, and both lookups only read it.
 */
package com.jalvinex.sf.server.services.taskmgr;

import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.util.HashMap;

public class UserSummariesListAlias
{

    public UserSummariesListAlias()
    {
    }

    /**
     * Returns 6, one more than the highest registered id, i_REQUIRED_HOURS = 5.
     */
    protected static int getNextColumnId()
    {
        return 6;
    }

    protected static String getColumnName(int columnId)
    {
        // An unregistered id, for example 6, finds no String and fails with an
        // IllegalArgumentException reading "columnId: 6".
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
        // The lookup uses the exact, case-sensitive String key: "count" yields 3, while an unknown
        // name throws InvalidColumnNameException.
        Integer columnId = (Integer)smFieldMap.get(columnName);
        if(columnId == null)
            throw new InvalidColumnNameException(columnName);
        else
            return columnId.intValue();
    }

    public static final String PROJECT_PATH = "projectPath";
    public static final String USERNAME = "username";
    public static final String FULL_NAME = "fullName";
    public static final String STATUS = "status";
    public static final String COUNT = "count";
    public static final String ESTIMATED_HOURS = "estimatedHours";
    public static final String REQUIRED_HOURS = "requiredHours";
    public static final String DELETED_ITEM = "deletedItem";
    /**
     * Ids begin at smBaseFieldId and run without gaps up to 5.
     */
    protected static final int smBaseFieldId = 0;
    protected static final int i_USERNAME = 0;
    protected static final int i_FULL_NAME = 1;
    protected static final int i_STATUS = 2;
    protected static final int i_COUNT = 3;
    protected static final int i_ESTIMATED_HOURS = 4;
    protected static final int i_REQUIRED_HOURS = 5;
    // Maps column names to ids and ids back to names
    private static HashMap smFieldMap = new HashMap();

    static 
    {
        // One map holds both directions without collisions, since the keys differ in type. The i_
        // constants must match the cases in UserSummariesList.addRow.
        smFieldMap.put(USERNAME, new Integer(i_USERNAME));
        // Each forward entry is followed by its reverse entry; a column registered in only one
        // direction would make one of the two lookups throw for it.
        smFieldMap.put(new Integer(i_USERNAME), USERNAME);
        smFieldMap.put(FULL_NAME, new Integer(i_FULL_NAME));
        smFieldMap.put(new Integer(i_FULL_NAME), FULL_NAME);
        smFieldMap.put(STATUS, new Integer(i_STATUS));
        smFieldMap.put(new Integer(i_STATUS), STATUS);
        smFieldMap.put(COUNT, new Integer(i_COUNT));
        smFieldMap.put(new Integer(i_COUNT), COUNT);
        smFieldMap.put(ESTIMATED_HOURS, new Integer(i_ESTIMATED_HOURS));
        smFieldMap.put(new Integer(i_ESTIMATED_HOURS), ESTIMATED_HOURS);
        smFieldMap.put(REQUIRED_HOURS, new Integer(i_REQUIRED_HOURS));
        smFieldMap.put(new Integer(i_REQUIRED_HOURS), REQUIRED_HOURS);
    }
}
