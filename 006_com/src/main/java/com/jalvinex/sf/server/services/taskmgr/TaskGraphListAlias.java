/*
 * Maps task graph column names to integer column ids and back through one static HashMap filled
 * once when the class loads. Each of ten fields gets two entries, name to id and id to name, with
 * ids formed as smBaseFieldId plus a per-field offset, giving 0 to 9. getColumnId and
 * getColumnName read the map in each direction and throw when a key is absent, and getNextColumnId
 * gives the first id past the last field. The switch cases in TaskGraphList are built from these
 * same constants.
 */
package com.jalvinex.sf.server.services.taskmgr;

import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.util.HashMap;

public class TaskGraphListAlias
{
    /**
     * Holds String keys mapping to Integer ids and Integer keys mapping to String names in one
     * table; a String never equals an Integer, so the two directions cannot overwrite each other.
     * The map is written only in the static block.
     */
    private static HashMap smFieldMap = new HashMap();

    public static final String ID = "id";
    /**
     * ITEM_ID and DELETED get no entry in the map, so getColumnId with either name throws
     * InvalidColumnNameException.
     */
    public static final String ITEM_ID = "itemId";
    public static final String PROJECT_PATH = "projectPath";
    public static final String FOLDER_ID = "folderId";
    public static final String PARENT_FOLDER_ID = "parentFolderId";
    public static final String STATUS = "status";
    public static final String PRIORITY = "priority";
    public static final String ASSIGNED_TO_USERNAME = "assignedToUsername";
    public static final String ASSIGNED_TO_FULL_NAME = "assignedToFullName";
    public static final String DELETED = "deleted";
    public static final String COUNT = "count";
    public static final String SEARCH_SCORE = "searchScore";
    /**
     * With the base at 0 each column id equals its i_ offset; changing the base shifts every id,
     * and the TaskGraphList switch cases shift with it because they use the same sum.
     */
    protected static final int smBaseFieldId = 0;
    protected static final int i_ID = 0;
    protected static final int i_PROJECT_PATH = 1;
    protected static final int i_FOLDER_ID = 2;
    protected static final int i_PARENT_FOLDER_ID = 3;
    protected static final int i_STATUS = 4;
    protected static final int i_PRIORITY = 5;
    protected static final int i_ASSIGNED_TO_USERNAME = 6;
    protected static final int i_ASSIGNED_TO_FULL_NAME = 7;
    protected static final int i_COUNT = 8;
    protected static final int i_SEARCH_SCORE = 9;


    /**
     * Runs once at class load; a field added to the constants must also be registered here in both
     * directions or lookups for it will throw.
     */
    static
    {
        smFieldMap.put( ID, new Integer( smBaseFieldId + i_ID ) );
        smFieldMap.put( new Integer( smBaseFieldId + i_ID ), ID );
        smFieldMap.put( PROJECT_PATH, new Integer( smBaseFieldId + i_PROJECT_PATH ) );
        smFieldMap.put( new Integer( smBaseFieldId + i_PROJECT_PATH ), PROJECT_PATH );
        smFieldMap.put( FOLDER_ID, new Integer( smBaseFieldId + i_FOLDER_ID ) );
        smFieldMap.put( new Integer( smBaseFieldId + i_FOLDER_ID ), FOLDER_ID );
        smFieldMap.put( PARENT_FOLDER_ID, new Integer( smBaseFieldId + i_PARENT_FOLDER_ID ) );
        smFieldMap.put( new Integer( smBaseFieldId + i_PARENT_FOLDER_ID ), PARENT_FOLDER_ID );
        smFieldMap.put( STATUS, new Integer( smBaseFieldId + i_STATUS ) );
        smFieldMap.put( new Integer( smBaseFieldId + i_STATUS ), STATUS );
        smFieldMap.put( PRIORITY, new Integer( smBaseFieldId + i_PRIORITY ) );
        smFieldMap.put( new Integer( smBaseFieldId + i_PRIORITY ), PRIORITY );
        smFieldMap.put( ASSIGNED_TO_USERNAME, new Integer( smBaseFieldId + i_ASSIGNED_TO_USERNAME ) );
        smFieldMap.put( new Integer( smBaseFieldId + i_ASSIGNED_TO_USERNAME ), ASSIGNED_TO_USERNAME );
        smFieldMap.put( ASSIGNED_TO_FULL_NAME, new Integer( smBaseFieldId + i_ASSIGNED_TO_FULL_NAME ) );
        smFieldMap.put( new Integer( smBaseFieldId + i_ASSIGNED_TO_FULL_NAME ), ASSIGNED_TO_FULL_NAME );
        smFieldMap.put( COUNT, new Integer( smBaseFieldId + i_COUNT ) );
        smFieldMap.put( new Integer( smBaseFieldId + i_COUNT ), COUNT );
        smFieldMap.put( SEARCH_SCORE, new Integer( smBaseFieldId + i_SEARCH_SCORE ) );
        smFieldMap.put( new Integer( smBaseFieldId + i_SEARCH_SCORE ), SEARCH_SCORE );
    }


    /**
     * With the base at 0 this returns 10, one past the search score id.
     */
    protected static int getNextColumnId()
    {
        return smBaseFieldId + i_SEARCH_SCORE + 1;
    }


    /**
     * Example: getColumnName(4) returns "status"; an id with no entry, such as 10 or -1, throws
     * IllegalArgumentException naming that id.
     */
    protected static String getColumnName( int columnId )
    {
        String columnName = (String) smFieldMap.get( new Integer( columnId ) );
        if ( columnName == null )
        {
            String msg = "columnId: " + columnId;
            throw new IllegalArgumentException( msg );
        }
        else
        {
            return columnName;
        }
    }


    /**
     * Example: getColumnId("priority") returns 5. Lookup is by exact string, so a name differing
     * in case, an unlisted name or null finds no entry and throws InvalidColumnNameException
     * carrying that name.
     */
    protected static int getColumnId( String columnName )
        throws InvalidColumnNameException
    {
        Integer columnId = (Integer) smFieldMap.get( columnName );
        if ( columnId == null )
        {
            throw new InvalidColumnNameException( columnName );
        }
        else
        {
            return columnId.intValue();
        }
    }
}
