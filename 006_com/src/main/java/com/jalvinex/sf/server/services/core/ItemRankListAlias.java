/*
 * Maps item rank column names to integer column ids and back through one static table. Ids run
 * from 0 to 6 in the order the constants are declared. The static block stores every pair twice,
 * name to Integer and Integer to name, so both lookups share smFieldMap. ItemRankList and
 * ItemRankRow switch on these ids, so changing a value here changes which setter or getter a
 * column reaches.
 */
package com.jalvinex.sf.server.services.core;

import java.util.HashMap;

public class ItemRankListAlias
{
    /**
     * Holds String keys and Integer keys side by side; they never collide because a String never
     * equals an Integer. Written only in the static block.
     */
    private static HashMap smFieldMap = new HashMap();

    // public constants, the api name of the field
    public static final String ID = "id";
    public static final String RANK = "rank";
    public static final String PLANNING_FOLDER_ID = "planningFolderId";
    public static final String ITEM_ID = "itemId";
    public static final String PROJECT_ID = "projectId";
    public static final String ASSIGNED_PLANNING_FOLDER_ID = "assignedPlanningFolderId";
    public static final String PLANNING_FOLDER_PATH_STRING = "planningFolderPathString";

    /**
     * Every id is an offset from this base, so changing it moves all seven ids together.
     */
    protected static final int smBaseFieldId = 0;

    protected static final int i_ID = smBaseFieldId + 0;

    protected static final int i_RANK = smBaseFieldId + 1;

    protected static final int i_PLANNING_FOLDER_ID = smBaseFieldId + 2;

    protected static final int i_ITEM_ID = smBaseFieldId + 3;

    protected static final int i_PROJECT_ID = smBaseFieldId + 4;

    protected static final int i_ASSIGNED_PLANNING_FOLDER_ID = smBaseFieldId + 5;

    protected static final int i_PLANNING_FOLDER_PATH_STRING = smBaseFieldId + 6;

    static
    {
        // Initialize the base fields, mapped both by name and by id
        smFieldMap.put( ID, new Integer( i_ID ) );
        smFieldMap.put( new Integer( i_ID ), ID );
        smFieldMap.put( RANK, new Integer( i_RANK ) );
        smFieldMap.put( new Integer( i_RANK ), RANK );
        smFieldMap.put( PLANNING_FOLDER_ID, new Integer( i_PLANNING_FOLDER_ID ) );
        smFieldMap.put( new Integer( i_PLANNING_FOLDER_ID ), PLANNING_FOLDER_ID );
        smFieldMap.put( ITEM_ID, new Integer( i_ITEM_ID ) );
        smFieldMap.put( new Integer( i_ITEM_ID ), ITEM_ID );
        smFieldMap.put( PROJECT_ID, new Integer( i_PROJECT_ID ) );
        smFieldMap.put( new Integer( i_PROJECT_ID ), PROJECT_ID );
        smFieldMap.put( ASSIGNED_PLANNING_FOLDER_ID, new Integer( i_ASSIGNED_PLANNING_FOLDER_ID ) );
        smFieldMap.put( new Integer( i_ASSIGNED_PLANNING_FOLDER_ID ), ASSIGNED_PLANNING_FOLDER_ID );
        smFieldMap.put( PLANNING_FOLDER_PATH_STRING, new Integer( i_PLANNING_FOLDER_PATH_STRING ) );
        smFieldMap.put( new Integer( i_PLANNING_FOLDER_PATH_STRING ), PLANNING_FOLDER_PATH_STRING );
    }

    /**
     * Returns 7, one past the last id used here, which is the first id this table leaves free.
     */
    protected static int getNextColumnId()
    {
        return i_PLANNING_FOLDER_PATH_STRING + 1;
    }

    protected static String getColumnName( int columnId )
    {
        // An id outside 0 to 6 finds no entry and raises IllegalArgumentException with the id in
        // the message.
        String columnName = ( String )smFieldMap.get( new Integer( columnId ) );
        if ( columnName == null )
        {
            String msg = "columnId: " + columnId;
            throw new IllegalArgumentException( msg );
        }
        return columnName;
    }

    /**
     * @throws com.jalvinex.sf.server.services.core.InvalidColumnNameException
     *
     */
    protected static int getColumnId( String columnName )
        throws InvalidColumnNameException
    {
        // The lookup is exact and case-sensitive, so "ItemId" fails; a null name also finds no
        // entry and throws InvalidColumnNameException.
        Integer columnId = ( Integer ) smFieldMap.get( columnName );
        if ( columnId == null )
        {
            throw new InvalidColumnNameException( columnName );
        }
        return columnId.intValue();
    }

}
