/*
 * Maps each statistics-snapshot column between its string name and its integer id, for 34 columns
 * with ids 0 through 33. One static HashMap holds both directions, name to Integer and Integer to
 * name, and is filled once by the static initializer when the class loads. getColumnName and
 * getColumnId read that map and throw when a key is absent. getNextColumnId gives the first id
 * past the last column.
 */
package com.jalvinex.sf.server.services.planning;

import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.util.HashMap;

/**
 * Contains the column name constants and column ids of a data object list and maps between them.
 */
public class PlanningFolderStatsSnapshotsListAlias {

    /**
     * Raw map shared by both lookups. String and Integer keys are never equal to each other, so
     * both directions sit in one map without clashing. It is created here, ahead of the static
     * block, because static initializers run in textual order and the block relies on the map
     * already existing.
     */
    private static HashMap smFieldMap = new HashMap();
    /**
     * Column names; these strings are the map keys read by getColumnId and the member names that
     * getBaseQuery passes to the query.
     */
    public static final String PLANNING_FOLDER_ID = "planningFolderId";
    public static final String OPEN = "open";
    public static final String CLOSED = "closed";
    public static final String OPEN_PRIORITY0 = "openPriority0";
    public static final String OPEN_PRIORITY1 = "openPriority1";
    public static final String OPEN_PRIORITY2 = "openPriority2";
    public static final String OPEN_PRIORITY3 = "openPriority3";
    public static final String OPEN_PRIORITY4 = "openPriority4";
    public static final String OPEN_PRIORITY5 = "openPriority5";
    public static final String ESTIMATED_PRIORITY0 = "estimatedPriority0";
    public static final String ESTIMATED_PRIORITY1 = "estimatedPriority1";
    public static final String ESTIMATED_PRIORITY2 = "estimatedPriority2";
    public static final String ESTIMATED_PRIORITY3 = "estimatedPriority3";
    public static final String ESTIMATED_PRIORITY4 = "estimatedPriority4";
    public static final String ESTIMATED_PRIORITY5 = "estimatedPriority5";
    public static final String ACTUAL_PRIORITY0 = "actualPriority0";
    public static final String ACTUAL_PRIORITY1 = "actualPriority1";
    public static final String ACTUAL_PRIORITY2 = "actualPriority2";
    public static final String ACTUAL_PRIORITY3 = "actualPriority3";
    public static final String ACTUAL_PRIORITY4 = "actualPriority4";
    public static final String ACTUAL_PRIORITY5 = "actualPriority5";
    public static final String REMAINING_PRIORITY0 = "remainingPriority0";
    public static final String REMAINING_PRIORITY1 = "remainingPriority1";
    public static final String REMAINING_PRIORITY2 = "remainingPriority2";
    public static final String REMAINING_PRIORITY3 = "remainingPriority3";
    public static final String REMAINING_PRIORITY4 = "remainingPriority4";
    public static final String REMAINING_PRIORITY5 = "remainingPriority5";
    public static final String STORY_POINTS_PRIORITY0 = "storyPointsPriority0";
    public static final String STORY_POINTS_PRIORITY1 = "storyPointsPriority1";
    public static final String STORY_POINTS_PRIORITY2 = "storyPointsPriority2";
    public static final String STORY_POINTS_PRIORITY3 = "storyPointsPriority3";
    public static final String STORY_POINTS_PRIORITY4 = "storyPointsPriority4";
    public static final String STORY_POINTS_PRIORITY5 = "storyPointsPriority5";
    public static final String SNAPSHOT_DATE = "snapshotDate";
    
    // Column Id's

    protected static final int smBaseFieldId = 0;
    /**
     * Ids are consecutive offsets from smBaseFieldId. As static final ints set from constant
     * expressions they are compile-time constants, which lets the list class use them as switch
     * case labels. Each priority group takes six ids, for example ESTIMATED_PRIORITY0 = 0 + 9 = 9.
     */
    protected static final int i_PLANNING_FOLDER_ID = smBaseFieldId;
    protected static final int i_OPEN = smBaseFieldId + 1;
    protected static final int i_CLOSED = smBaseFieldId + 2;
    protected static final int i_OPEN_PRIORITY0 = smBaseFieldId + 3;
    protected static final int i_OPEN_PRIORITY1 = smBaseFieldId + 4;
    protected static final int i_OPEN_PRIORITY2 = smBaseFieldId + 5;
    protected static final int i_OPEN_PRIORITY3 = smBaseFieldId + 6;
    protected static final int i_OPEN_PRIORITY4 = smBaseFieldId + 7;
    protected static final int i_OPEN_PRIORITY5 = smBaseFieldId + 8;
    protected static final int i_ESTIMATED_PRIORITY0 = smBaseFieldId + 9;
    protected static final int i_ESTIMATED_PRIORITY1 = smBaseFieldId + 10;
    protected static final int i_ESTIMATED_PRIORITY2 = smBaseFieldId + 11;
    protected static final int i_ESTIMATED_PRIORITY3 = smBaseFieldId + 12;
    protected static final int i_ESTIMATED_PRIORITY4 = smBaseFieldId + 13;
    protected static final int i_ESTIMATED_PRIORITY5 = smBaseFieldId + 14;
    protected static final int i_ACTUAL_PRIORITY0 = smBaseFieldId + 15;
    protected static final int i_ACTUAL_PRIORITY1 = smBaseFieldId + 16;
    protected static final int i_ACTUAL_PRIORITY2 = smBaseFieldId + 17;
    protected static final int i_ACTUAL_PRIORITY3 = smBaseFieldId + 18;
    protected static final int i_ACTUAL_PRIORITY4 = smBaseFieldId + 19;
    protected static final int i_ACTUAL_PRIORITY5 = smBaseFieldId + 20;
    protected static final int i_REMAINING_PRIORITY0 = smBaseFieldId + 21;
    protected static final int i_REMAINING_PRIORITY1 = smBaseFieldId + 22;
    protected static final int i_REMAINING_PRIORITY2 = smBaseFieldId + 23;
    protected static final int i_REMAINING_PRIORITY3 = smBaseFieldId + 24;
    protected static final int i_REMAINING_PRIORITY4 = smBaseFieldId + 25;
    protected static final int i_REMAINING_PRIORITY5 = smBaseFieldId + 26;
    protected static final int i_STORY_POINTS_PRIORITY0 = smBaseFieldId + 27;
    protected static final int i_STORY_POINTS_PRIORITY1 = smBaseFieldId + 28;
    protected static final int i_STORY_POINTS_PRIORITY2 = smBaseFieldId + 29;
    protected static final int i_STORY_POINTS_PRIORITY3 = smBaseFieldId + 30;
    protected static final int i_STORY_POINTS_PRIORITY4 = smBaseFieldId + 31;
    protected static final int i_STORY_POINTS_PRIORITY5 = smBaseFieldId + 32;
    /**
     * Highest id, 33; getNextColumnId counts on this being the last column.
     */
    protected static final int i_SNAPSHOT_DATE = smBaseFieldId + 33;

    static {
        // Each column is put twice, once per direction; a column entered with only one put would
        // resolve in that direction only.
        smFieldMap.put( PLANNING_FOLDER_ID, new Integer( i_PLANNING_FOLDER_ID ) );
        smFieldMap.put( new Integer( i_PLANNING_FOLDER_ID ), PLANNING_FOLDER_ID );
        smFieldMap.put( OPEN, new Integer( i_OPEN ) );
        smFieldMap.put( new Integer( i_OPEN ), OPEN );
        smFieldMap.put( CLOSED, new Integer( i_CLOSED ) );
        smFieldMap.put( new Integer( i_CLOSED ), CLOSED );
		smFieldMap.put( OPEN_PRIORITY0, new Integer( i_OPEN_PRIORITY0 ) );
        smFieldMap.put( new Integer( i_OPEN_PRIORITY0 ), OPEN_PRIORITY0 );
		smFieldMap.put( OPEN_PRIORITY1, new Integer( i_OPEN_PRIORITY1 ) );
        smFieldMap.put( new Integer( i_OPEN_PRIORITY1 ), OPEN_PRIORITY1 );
		smFieldMap.put( OPEN_PRIORITY2, new Integer( i_OPEN_PRIORITY2 ) );
        smFieldMap.put( new Integer( i_OPEN_PRIORITY2 ), OPEN_PRIORITY2 );
		smFieldMap.put( OPEN_PRIORITY3, new Integer( i_OPEN_PRIORITY3 ) );
        smFieldMap.put( new Integer( i_OPEN_PRIORITY3 ), OPEN_PRIORITY3 );
		smFieldMap.put( OPEN_PRIORITY4, new Integer( i_OPEN_PRIORITY4 ) );
        smFieldMap.put( new Integer( i_OPEN_PRIORITY4 ), OPEN_PRIORITY4 );
		smFieldMap.put( OPEN_PRIORITY5, new Integer( i_OPEN_PRIORITY5 ) );
        smFieldMap.put( new Integer( i_OPEN_PRIORITY5 ), OPEN_PRIORITY5 );
		smFieldMap.put( ESTIMATED_PRIORITY0, new Integer( i_ESTIMATED_PRIORITY0 ) );
        smFieldMap.put( new Integer( i_ESTIMATED_PRIORITY0 ), ESTIMATED_PRIORITY0 );
		smFieldMap.put( ESTIMATED_PRIORITY1, new Integer( i_ESTIMATED_PRIORITY1 ) );
        smFieldMap.put( new Integer( i_ESTIMATED_PRIORITY1 ), ESTIMATED_PRIORITY1 );
		smFieldMap.put( ESTIMATED_PRIORITY2, new Integer( i_ESTIMATED_PRIORITY2 ) );
        smFieldMap.put( new Integer( i_ESTIMATED_PRIORITY2 ), ESTIMATED_PRIORITY2 );
		smFieldMap.put( ESTIMATED_PRIORITY3, new Integer( i_ESTIMATED_PRIORITY3 ) );
        smFieldMap.put( new Integer( i_ESTIMATED_PRIORITY3 ), ESTIMATED_PRIORITY3 );
		smFieldMap.put( ESTIMATED_PRIORITY4, new Integer( i_ESTIMATED_PRIORITY4 ) );
        smFieldMap.put( new Integer( i_ESTIMATED_PRIORITY4 ), ESTIMATED_PRIORITY4 );
		smFieldMap.put( ESTIMATED_PRIORITY5, new Integer( i_ESTIMATED_PRIORITY5 ) );
        smFieldMap.put( new Integer( i_ESTIMATED_PRIORITY5 ), ESTIMATED_PRIORITY5 );
		smFieldMap.put( ACTUAL_PRIORITY0, new Integer( i_ACTUAL_PRIORITY0 ) );
        smFieldMap.put( new Integer( i_ACTUAL_PRIORITY0 ), ACTUAL_PRIORITY0 );
		smFieldMap.put( ACTUAL_PRIORITY1, new Integer( i_ACTUAL_PRIORITY1 ) );
        smFieldMap.put( new Integer( i_ACTUAL_PRIORITY1 ), ACTUAL_PRIORITY1 );
		smFieldMap.put( ACTUAL_PRIORITY2, new Integer( i_ACTUAL_PRIORITY2 ) );
        smFieldMap.put( new Integer( i_ACTUAL_PRIORITY2 ), ACTUAL_PRIORITY2 );
		smFieldMap.put( ACTUAL_PRIORITY3, new Integer( i_ACTUAL_PRIORITY3 ) );
        smFieldMap.put( new Integer( i_ACTUAL_PRIORITY3 ), ACTUAL_PRIORITY3 );
		smFieldMap.put( ACTUAL_PRIORITY4, new Integer( i_ACTUAL_PRIORITY4 ) );
        smFieldMap.put( new Integer( i_ACTUAL_PRIORITY4 ), ACTUAL_PRIORITY4 );
		smFieldMap.put( ACTUAL_PRIORITY5, new Integer( i_ACTUAL_PRIORITY5 ) );
        smFieldMap.put( new Integer( i_ACTUAL_PRIORITY5 ), ACTUAL_PRIORITY5 );
		smFieldMap.put( REMAINING_PRIORITY0, new Integer( i_REMAINING_PRIORITY0 ) );
        smFieldMap.put( new Integer( i_REMAINING_PRIORITY0 ), REMAINING_PRIORITY0 );
		smFieldMap.put( REMAINING_PRIORITY1, new Integer( i_REMAINING_PRIORITY1 ) );
        smFieldMap.put( new Integer( i_REMAINING_PRIORITY1 ), REMAINING_PRIORITY1 );
		smFieldMap.put( REMAINING_PRIORITY2, new Integer( i_REMAINING_PRIORITY2 ) );
        smFieldMap.put( new Integer( i_REMAINING_PRIORITY2 ), REMAINING_PRIORITY2 );
		smFieldMap.put( REMAINING_PRIORITY3, new Integer( i_REMAINING_PRIORITY3 ) );
        smFieldMap.put( new Integer( i_REMAINING_PRIORITY3 ), REMAINING_PRIORITY3 );
		smFieldMap.put( REMAINING_PRIORITY4, new Integer( i_REMAINING_PRIORITY4 ) );
        smFieldMap.put( new Integer( i_REMAINING_PRIORITY4 ), REMAINING_PRIORITY4 );
		smFieldMap.put( REMAINING_PRIORITY5, new Integer( i_REMAINING_PRIORITY5 ) );
        smFieldMap.put( new Integer( i_REMAINING_PRIORITY5 ), REMAINING_PRIORITY5 );
		smFieldMap.put( STORY_POINTS_PRIORITY0, new Integer( i_STORY_POINTS_PRIORITY0 ) );
        smFieldMap.put( new Integer( i_STORY_POINTS_PRIORITY0 ), STORY_POINTS_PRIORITY0 );
		smFieldMap.put( STORY_POINTS_PRIORITY1, new Integer( i_STORY_POINTS_PRIORITY1 ) );
        smFieldMap.put( new Integer( i_STORY_POINTS_PRIORITY1 ), STORY_POINTS_PRIORITY1 );
		smFieldMap.put( STORY_POINTS_PRIORITY2, new Integer( i_STORY_POINTS_PRIORITY2 ) );
        smFieldMap.put( new Integer( i_STORY_POINTS_PRIORITY2 ), STORY_POINTS_PRIORITY2 );
		smFieldMap.put( STORY_POINTS_PRIORITY3, new Integer( i_STORY_POINTS_PRIORITY3 ) );
        smFieldMap.put( new Integer( i_STORY_POINTS_PRIORITY3 ), STORY_POINTS_PRIORITY3 );
		smFieldMap.put( STORY_POINTS_PRIORITY4, new Integer( i_STORY_POINTS_PRIORITY4 ) );
        smFieldMap.put( new Integer( i_STORY_POINTS_PRIORITY4 ), STORY_POINTS_PRIORITY4 );
		smFieldMap.put( STORY_POINTS_PRIORITY5, new Integer( i_STORY_POINTS_PRIORITY5 ) );
        smFieldMap.put( new Integer( i_STORY_POINTS_PRIORITY5 ), STORY_POINTS_PRIORITY5 );
		smFieldMap.put( SNAPSHOT_DATE, new Integer( i_SNAPSHOT_DATE ) );
        smFieldMap.put( new Integer( i_SNAPSHOT_DATE ), SNAPSHOT_DATE );
        }
    /**
     * Returns 33 + 1 = 34, the first id that no column here uses.
     */
    protected static int getNextColumnId() {
        return i_SNAPSHOT_DATE + 1;
    }

    /**
     * Wraps the int in an Integer so it matches the id-keyed entries; for example,
     * getColumnName(2) yields "closed".
     */
    protected static String getColumnName( int columnId ) {
        String columnName = ( String )smFieldMap.get( new Integer( columnId ) );
        // Any id outside 0–33, such as 34 or -1, finds no entry and is rejected with an
        // IllegalArgumentException whose message carries the id.
        if( null == columnName ) {
            String msg = "columnId: " + columnId;
            throw new IllegalArgumentException( msg );
        }
        return columnName;
    }

    /**
     * The name is looked up directly, so matching is exact and case-sensitive: "closed" gives 2,
     * while "Closed" is not found.
     */
    protected static int getColumnId( String columnName ) throws InvalidColumnNameException {
        Integer columnId = ( Integer )smFieldMap.get( columnName );
        // Unknown names, including null, find no entry and raise InvalidColumnNameException
        // carrying the name.
        if( null == columnId ) {
            throw new InvalidColumnNameException( columnName );
        }
        // Unboxes the stored Integer to the primitive id.
        return columnId.intValue();
    }
}
