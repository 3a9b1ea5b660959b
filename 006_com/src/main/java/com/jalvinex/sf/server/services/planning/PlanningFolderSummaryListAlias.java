/*
 * Maps each planning folder summary column between its string alias and an integer column id, in
 * both directions, through one static HashMap filled once when the class loads. The alias strings
 * and the i_ ids are declared as parallel constants, ids 0 to 50 counting up from smBaseFieldId,
 * and the static block registers each pair twice: name to boxed id, and boxed id to name.
 * getColumnId and getColumnName read that map and throw when a key is absent, while
 * getNextColumnId reports the first id past the last column. PlanningFolderSummaryList uses these
 * ids as switch labels when filling rows and passes its own name and id lookups through to here.
 */
package com.jalvinex.sf.server.services.planning;

import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.util.HashMap;

/**
 * This class is used to create alias names for columns and associate them to
 * field Ids for use by the <code>DataRow</code> and <code>DataList</code>
 * objects.  Please note that you must add a new constant to the alias name
 * list and map it to the common base field if you add custom query fields.
 */
public class PlanningFolderSummaryListAlias {

    /**
     * Holds two kinds of keys at once: String aliases mapping to Integer ids, and Integer ids
     * mapping back to String aliases. A String key never equals an Integer key, so "3" and 3
     * cannot collide. Because the map is raw, readers cast what they get back: a String from an
     * Integer key, an Integer from a String key.
     */
    private static HashMap smFieldMap = new HashMap();

    /**
     * These strings are the exact keys getColumnId matches with String equality, so lookups are
     * case-sensitive: "title" resolves to 3, while "Title" throws InvalidColumnNameException.
     */
    public static final String ID = "id";                   // columnId 0
    public static final String PROJECT_PATH = "projectPath"; // columnId 1
    public static final String PLANNING_FOLDER_PATH = "planningFolderPath"; // columnId 2
    public static final String TITLE = "title";               // columnId 3
    public static final String DESCRIPTION = "description";         // columnId 4
    public static final String START_DATE = "startDate";           // columnId 5
    public static final String END_DATE = "endDate";             // columnId 6
    public static final String STATUS = "status";              // columnId 7
    public static final String STATUS_CLASS = "statusClass";        // columnId 8

    public static final String CAPACITY = "capacity";            // columnId 9
    public static final String POINTS_CAPACITY = "pointsCapacity";     // columnId 10
    public static final String BURNDOWN_VIEW_MODE = "burndownViewMode";  // columnId 11
    /**
     * addRow casts this column's value to TrackerUnitKey, the next to FolderPath and the one after
     * to ReleaseKey, so column data must hold those types at these positions or a
     * ClassCastException is thrown before the row is added.
     */
    public static final String TRACKER_UNIT_ID = "trackerUnitId";      // columnId 12
    public static final String RELEASE_PATH = "releasePath";         // columnId 13
    public static final String RELEASE_ID = "releaseId";           // columnId 14
    /**
     * From here through MATCHED_COUNT, addRow casts every value to Integer, so a Long or String at
     * one of these positions fails the cast, while a null passes through unchanged.
     */
    public static final String TOTAL_OPEN = "totalOpen";           // columnId 15
    public static final String TOTAL_CLOSED = "totalClosed";         // columnId 16

    /**
     * Each per-priority group has six columns on consecutive ids, with suffixes 0 to 5. Open
     * starts at 17, so suffix n sits at 17 + n; for example, OPEN_PRIORITY4 is 21. The estimated,
     * actual, remaining and story points groups repeat this layout from 23, 29, 35 and 41.
     */
    public static final String OPEN_PRIORITY0 = "openPriority0";       // columnId 17
    public static final String OPEN_PRIORITY1 = "openPriority1";       // columnId 18
    public static final String OPEN_PRIORITY2 = "openPriority2";       // columnId 19
    public static final String OPEN_PRIORITY3 = "openPriority3";       // columnId 20
    public static final String OPEN_PRIORITY4 = "openPriority4";       // columnId 21
    public static final String OPEN_PRIORITY5 = "openPriority5";       // columnId 22

    public static final String ESTIMATED_PRIORITY0 = "estimatedPriority0"; // columnId 23
    public static final String ESTIMATED_PRIORITY1 = "estimatedPriority1"; // columnId 24
    public static final String ESTIMATED_PRIORITY2 = "estimatedPriority2"; // columnId 25
    public static final String ESTIMATED_PRIORITY3 = "estimatedPriority3"; // columnId 26
    public static final String ESTIMATED_PRIORITY4 = "estimatedPriority4"; // columnId 27
    public static final String ESTIMATED_PRIORITY5 = "estimatedPriority5"; // columnId 28

    public static final String ACTUAL_PRIORITY0 = "actualPriority0";    // columnId 29
    public static final String ACTUAL_PRIORITY1 = "actualPriority1";    // columnId 30
    public static final String ACTUAL_PRIORITY2 = "actualPriority2";    // columnId 31
    public static final String ACTUAL_PRIORITY3 = "actualPriority3";    // columnId 32
    public static final String ACTUAL_PRIORITY4 = "actualPriority4";    // columnId 33
    public static final String ACTUAL_PRIORITY5 = "actualPriority5";    // columnId 34

    public static final String REMAINING_PRIORITY0 = "remainingPriority0"; // columnId 35
    public static final String REMAINING_PRIORITY1 = "remainingPriority1"; // columnId 36
    public static final String REMAINING_PRIORITY2 = "remainingPriority2"; // columnId 37
    public static final String REMAINING_PRIORITY3 = "remainingPriority3"; // columnId 38
    public static final String REMAINING_PRIORITY4 = "remainingPriority4"; // columnId 39
    public static final String REMAINING_PRIORITY5 = "remainingPriority5"; // columnId 40

    public static final String STORY_POINTS_PRIORITY0 = "storyPointsPriority0";   // columnId 41
    public static final String STORY_POINTS_PRIORITY1 = "storyPointsPriority1";   // columnId 42
    public static final String STORY_POINTS_PRIORITY2 = "storyPointsPriority2";   // columnId 43
    public static final String STORY_POINTS_PRIORITY3 = "storyPointsPriority3";   // columnId 44
    public static final String STORY_POINTS_PRIORITY4 = "storyPointsPriority4";   // columnId 45
    public static final String STORY_POINTS_PRIORITY5 = "storyPointsPriority5";   // columnId 46

    public static final String OPEN_POINTS = "openPoints";             // columnId 47
    public static final String CLOSED_POINTS = "closedPoints";           // columnId 48
    public static final String MATCHED_COUNT = "matchedCount";           // columnId 49
    public static final String PLANNING_FOLDER_TYPE_NAME = "planningFolderTypeName"; // columnId 50
    /**
     * DELETED has no id constant and no map entry, so getColumnId(DELETED) throws
     * InvalidColumnNameException and addRow has no case that sets it.
     */
    public static final String DELETED = "deleted";

    /**
     * Every id below is this base plus a fixed offset, so changing it shifts all 51 ids together.
     * getNextColumnId follows automatically because it is built from the last id.
     */
    protected static final int smBaseFieldId = 0;

    /**
     * Each id is a compile-time constant, which is what lets PlanningFolderSummaryList use it as a
     * case label. Ids must stay unique: with a duplicate, the later reverse put would overwrite
     * the earlier name, and the repeated case labels in addRow's switch would not compile.
     */
    protected static final int i_ID = smBaseFieldId + 0;
    protected static final int i_PROJECT_PATH = smBaseFieldId + 1;
    protected static final int i_PLANNING_FOLDER_PATH = smBaseFieldId + 2;
    protected static final int i_TITLE = smBaseFieldId + 3;
    protected static final int i_DESCRIPTION = smBaseFieldId + 4;
    protected static final int i_START_DATE = smBaseFieldId + 5;
    protected static final int i_END_DATE = smBaseFieldId + 6;
    protected static final int i_STATUS = smBaseFieldId + 7;
    protected static final int i_STATUS_CLASS = smBaseFieldId + 8;
    protected static final int i_CAPACITY = smBaseFieldId + 9;
    protected static final int i_POINTS_CAPACITY = smBaseFieldId + 10;
    protected static final int i_BURNDOWN_VIEW_MODE = smBaseFieldId + 11;
    protected static final int i_TRACKER_UNIT_ID = smBaseFieldId + 12;
    protected static final int i_RELEASE_PATH = smBaseFieldId + 13;
    protected static final int i_RELEASE_ID = smBaseFieldId + 14;
    protected static final int i_TOTAL_OPEN = smBaseFieldId + 15;
    protected static final int i_TOTAL_CLOSED = smBaseFieldId + 16;
    protected static final int i_OPEN_PRIORITY0 = smBaseFieldId + 17;
    protected static final int i_OPEN_PRIORITY1 = smBaseFieldId + 18;
    protected static final int i_OPEN_PRIORITY2 = smBaseFieldId + 19;
    protected static final int i_OPEN_PRIORITY3 = smBaseFieldId + 20;
    protected static final int i_OPEN_PRIORITY4 = smBaseFieldId + 21;
    protected static final int i_OPEN_PRIORITY5 = smBaseFieldId + 22;
    protected static final int i_ESTIMATED_PRIORITY0 = smBaseFieldId + 23;
    protected static final int i_ESTIMATED_PRIORITY1 = smBaseFieldId + 24;
    protected static final int i_ESTIMATED_PRIORITY2 = smBaseFieldId + 25;
    protected static final int i_ESTIMATED_PRIORITY3 = smBaseFieldId + 26;
    protected static final int i_ESTIMATED_PRIORITY4 = smBaseFieldId + 27;
    protected static final int i_ESTIMATED_PRIORITY5 = smBaseFieldId + 28;
    protected static final int i_ACTUAL_PRIORITY0 = smBaseFieldId + 29;
    protected static final int i_ACTUAL_PRIORITY1 = smBaseFieldId + 30;
    protected static final int i_ACTUAL_PRIORITY2 = smBaseFieldId + 31;
    protected static final int i_ACTUAL_PRIORITY3 = smBaseFieldId + 32;
    protected static final int i_ACTUAL_PRIORITY4 = smBaseFieldId + 33;
    protected static final int i_ACTUAL_PRIORITY5 = smBaseFieldId + 34;
    protected static final int i_REMAINING_PRIORITY0 = smBaseFieldId + 35;
    protected static final int i_REMAINING_PRIORITY1 = smBaseFieldId + 36;
    protected static final int i_REMAINING_PRIORITY2 = smBaseFieldId + 37;
    protected static final int i_REMAINING_PRIORITY3 = smBaseFieldId + 38;
    protected static final int i_REMAINING_PRIORITY4 = smBaseFieldId + 39;
    protected static final int i_REMAINING_PRIORITY5 = smBaseFieldId + 40;
    protected static final int i_STORY_POINTS_PRIORITY0 = smBaseFieldId + 41;
    protected static final int i_STORY_POINTS_PRIORITY1 = smBaseFieldId + 42;
    protected static final int i_STORY_POINTS_PRIORITY2 = smBaseFieldId + 43;
    protected static final int i_STORY_POINTS_PRIORITY3 = smBaseFieldId + 44;
    protected static final int i_STORY_POINTS_PRIORITY4 = smBaseFieldId + 45;
    protected static final int i_STORY_POINTS_PRIORITY5 = smBaseFieldId + 46;
    protected static final int i_OPEN_POINTS = smBaseFieldId + 47;
    protected static final int i_CLOSED_POINTS = smBaseFieldId + 48;
    protected static final int i_MATCHED_COUNT = smBaseFieldId + 49;
    protected static final int i_PLANNING_FOLDER_TYPE_NAME = smBaseFieldId + 50;

    static {
        // Runs once at class initialization, before any lookup can happen. Each column needs both
        // puts: without the name-to-id entry, getColumnId throws for that alias, and without the
        // id-to-name entry, getColumnName throws for that id. A new column therefore needs a
        // string constant, an i_ constant, both puts here and a matching case in addRow.
        smFieldMap.put(ID, new Integer(i_ID));
        smFieldMap.put(new Integer(i_ID), ID);
        smFieldMap.put(PROJECT_PATH, new Integer(i_PROJECT_PATH));
        smFieldMap.put(new Integer(i_PROJECT_PATH), PROJECT_PATH);
        smFieldMap.put(PLANNING_FOLDER_PATH, new Integer(i_PLANNING_FOLDER_PATH));
        smFieldMap.put(new Integer(i_PLANNING_FOLDER_PATH), PLANNING_FOLDER_PATH);
        smFieldMap.put(TITLE, new Integer(i_TITLE));
        smFieldMap.put(new Integer(i_TITLE), TITLE);
        smFieldMap.put(DESCRIPTION, new Integer(i_DESCRIPTION));
        smFieldMap.put(new Integer(i_DESCRIPTION), DESCRIPTION);
        smFieldMap.put(START_DATE, new Integer(i_START_DATE));
        smFieldMap.put(new Integer(i_START_DATE), START_DATE);
        smFieldMap.put(END_DATE, new Integer(i_END_DATE));
        smFieldMap.put(new Integer(i_END_DATE), END_DATE);
        smFieldMap.put(STATUS, new Integer(i_STATUS));
        smFieldMap.put(new Integer(i_STATUS), STATUS);
        smFieldMap.put(STATUS_CLASS, new Integer(i_STATUS_CLASS));
        smFieldMap.put(new Integer(i_STATUS_CLASS), STATUS_CLASS);
        smFieldMap.put(CAPACITY, new Integer(i_CAPACITY));
        smFieldMap.put(new Integer(i_CAPACITY), CAPACITY);
        smFieldMap.put(POINTS_CAPACITY, new Integer(i_POINTS_CAPACITY));
        smFieldMap.put(new Integer(i_POINTS_CAPACITY), POINTS_CAPACITY);
        smFieldMap.put(BURNDOWN_VIEW_MODE, new Integer(i_BURNDOWN_VIEW_MODE));
        smFieldMap.put(new Integer(i_BURNDOWN_VIEW_MODE), BURNDOWN_VIEW_MODE);
        smFieldMap.put(TRACKER_UNIT_ID, new Integer(i_TRACKER_UNIT_ID));
        smFieldMap.put(new Integer(i_TRACKER_UNIT_ID), TRACKER_UNIT_ID);
        smFieldMap.put(RELEASE_PATH, new Integer(i_RELEASE_PATH));
        smFieldMap.put(new Integer(i_RELEASE_PATH), RELEASE_PATH);
        smFieldMap.put(RELEASE_ID, new Integer(i_RELEASE_ID));
        smFieldMap.put(new Integer(i_RELEASE_ID), RELEASE_ID);
        smFieldMap.put(TOTAL_OPEN, new Integer(i_TOTAL_OPEN));
        smFieldMap.put(new Integer(i_TOTAL_OPEN), TOTAL_OPEN);
        smFieldMap.put(TOTAL_CLOSED, new Integer(i_TOTAL_CLOSED));
        smFieldMap.put(new Integer(i_TOTAL_CLOSED), TOTAL_CLOSED);
        smFieldMap.put(OPEN_PRIORITY0, new Integer(i_OPEN_PRIORITY0));
        smFieldMap.put(new Integer(i_OPEN_PRIORITY0), OPEN_PRIORITY0);
        smFieldMap.put(OPEN_PRIORITY1, new Integer(i_OPEN_PRIORITY1));
        smFieldMap.put(new Integer(i_OPEN_PRIORITY1), OPEN_PRIORITY1);
        smFieldMap.put(OPEN_PRIORITY2, new Integer(i_OPEN_PRIORITY2));
        smFieldMap.put(new Integer(i_OPEN_PRIORITY2), OPEN_PRIORITY2);
        smFieldMap.put(OPEN_PRIORITY3, new Integer(i_OPEN_PRIORITY3));
        smFieldMap.put(new Integer(i_OPEN_PRIORITY3), OPEN_PRIORITY3);
        smFieldMap.put(OPEN_PRIORITY4, new Integer(i_OPEN_PRIORITY4));
        smFieldMap.put(new Integer(i_OPEN_PRIORITY4), OPEN_PRIORITY4);
        smFieldMap.put(OPEN_PRIORITY5, new Integer(i_OPEN_PRIORITY5));
        smFieldMap.put(new Integer(i_OPEN_PRIORITY5), OPEN_PRIORITY5);
        smFieldMap.put(ESTIMATED_PRIORITY0, new Integer(i_ESTIMATED_PRIORITY0));
        smFieldMap.put(new Integer(i_ESTIMATED_PRIORITY0), ESTIMATED_PRIORITY0);
        smFieldMap.put(ESTIMATED_PRIORITY1, new Integer(i_ESTIMATED_PRIORITY1));
        smFieldMap.put(new Integer(i_ESTIMATED_PRIORITY1), ESTIMATED_PRIORITY1);
        smFieldMap.put(ESTIMATED_PRIORITY2, new Integer(i_ESTIMATED_PRIORITY2));
        smFieldMap.put(new Integer(i_ESTIMATED_PRIORITY2), ESTIMATED_PRIORITY2);
        smFieldMap.put(ESTIMATED_PRIORITY3, new Integer(i_ESTIMATED_PRIORITY3));
        smFieldMap.put(new Integer(i_ESTIMATED_PRIORITY3), ESTIMATED_PRIORITY3);
        smFieldMap.put(ESTIMATED_PRIORITY4, new Integer(i_ESTIMATED_PRIORITY4));
        smFieldMap.put(new Integer(i_ESTIMATED_PRIORITY4), ESTIMATED_PRIORITY4);
        smFieldMap.put(ESTIMATED_PRIORITY5, new Integer(i_ESTIMATED_PRIORITY5));
        smFieldMap.put(new Integer(i_ESTIMATED_PRIORITY5), ESTIMATED_PRIORITY5);
        smFieldMap.put(ACTUAL_PRIORITY0, new Integer(i_ACTUAL_PRIORITY0));
        smFieldMap.put(new Integer(i_ACTUAL_PRIORITY0), ACTUAL_PRIORITY0);
        smFieldMap.put(ACTUAL_PRIORITY1, new Integer(i_ACTUAL_PRIORITY1));
        smFieldMap.put(new Integer(i_ACTUAL_PRIORITY1), ACTUAL_PRIORITY1);
        smFieldMap.put(ACTUAL_PRIORITY2, new Integer(i_ACTUAL_PRIORITY2));
        smFieldMap.put(new Integer(i_ACTUAL_PRIORITY2), ACTUAL_PRIORITY2);
        smFieldMap.put(ACTUAL_PRIORITY3, new Integer(i_ACTUAL_PRIORITY3));
        smFieldMap.put(new Integer(i_ACTUAL_PRIORITY3), ACTUAL_PRIORITY3);
        smFieldMap.put(ACTUAL_PRIORITY4, new Integer(i_ACTUAL_PRIORITY4));
        smFieldMap.put(new Integer(i_ACTUAL_PRIORITY4), ACTUAL_PRIORITY4);
        smFieldMap.put(ACTUAL_PRIORITY5, new Integer(i_ACTUAL_PRIORITY5));
        smFieldMap.put(new Integer(i_ACTUAL_PRIORITY5), ACTUAL_PRIORITY5);
        smFieldMap.put(REMAINING_PRIORITY0, new Integer(i_REMAINING_PRIORITY0));
        smFieldMap.put(new Integer(i_REMAINING_PRIORITY0), REMAINING_PRIORITY0);
        smFieldMap.put(REMAINING_PRIORITY1, new Integer(i_REMAINING_PRIORITY1));
        smFieldMap.put(new Integer(i_REMAINING_PRIORITY1), REMAINING_PRIORITY1);
        smFieldMap.put(REMAINING_PRIORITY2, new Integer(i_REMAINING_PRIORITY2));
        smFieldMap.put(new Integer(i_REMAINING_PRIORITY2), REMAINING_PRIORITY2);
        smFieldMap.put(REMAINING_PRIORITY3, new Integer(i_REMAINING_PRIORITY3));
        smFieldMap.put(new Integer(i_REMAINING_PRIORITY3), REMAINING_PRIORITY3);
        smFieldMap.put(REMAINING_PRIORITY4, new Integer(i_REMAINING_PRIORITY4));
        smFieldMap.put(new Integer(i_REMAINING_PRIORITY4), REMAINING_PRIORITY4);
        smFieldMap.put(REMAINING_PRIORITY5, new Integer(i_REMAINING_PRIORITY5));
        smFieldMap.put(new Integer(i_REMAINING_PRIORITY5), REMAINING_PRIORITY5);
        smFieldMap.put(STORY_POINTS_PRIORITY0, new Integer(i_STORY_POINTS_PRIORITY0));
        smFieldMap.put(new Integer(i_STORY_POINTS_PRIORITY0), STORY_POINTS_PRIORITY0);
        smFieldMap.put(STORY_POINTS_PRIORITY1, new Integer(i_STORY_POINTS_PRIORITY1));
        smFieldMap.put(new Integer(i_STORY_POINTS_PRIORITY1), STORY_POINTS_PRIORITY1);
        smFieldMap.put(STORY_POINTS_PRIORITY2, new Integer(i_STORY_POINTS_PRIORITY2));
        smFieldMap.put(new Integer(i_STORY_POINTS_PRIORITY2), STORY_POINTS_PRIORITY2);
        smFieldMap.put(STORY_POINTS_PRIORITY3, new Integer(i_STORY_POINTS_PRIORITY3));
        smFieldMap.put(new Integer(i_STORY_POINTS_PRIORITY3), STORY_POINTS_PRIORITY3);
        smFieldMap.put(STORY_POINTS_PRIORITY4, new Integer(i_STORY_POINTS_PRIORITY4));
        smFieldMap.put(new Integer(i_STORY_POINTS_PRIORITY4), STORY_POINTS_PRIORITY4);
        smFieldMap.put(STORY_POINTS_PRIORITY5, new Integer(i_STORY_POINTS_PRIORITY5));
        smFieldMap.put(new Integer(i_STORY_POINTS_PRIORITY5), STORY_POINTS_PRIORITY5);
        smFieldMap.put(OPEN_POINTS, new Integer(i_OPEN_POINTS));
        smFieldMap.put(new Integer(i_OPEN_POINTS), OPEN_POINTS);
        smFieldMap.put(CLOSED_POINTS, new Integer(i_CLOSED_POINTS));
        smFieldMap.put(new Integer(i_CLOSED_POINTS), CLOSED_POINTS);
        smFieldMap.put(MATCHED_COUNT, new Integer(i_MATCHED_COUNT));
        smFieldMap.put(new Integer(i_MATCHED_COUNT), MATCHED_COUNT);
        smFieldMap.put(PLANNING_FOLDER_TYPE_NAME, new Integer(i_PLANNING_FOLDER_TYPE_NAME));
        smFieldMap.put(new Integer(i_PLANNING_FOLDER_TYPE_NAME), PLANNING_FOLDER_TYPE_NAME);
    }

    /**
     * Returns 50 + 1 = 51, one past the highest mapped id, since ids run contiguously from 0. If a
     * column is appended after PLANNING_FOLDER_TYPE_NAME, this must name that new last id, or the
     * result would equal a mapped column's id.
     */
    protected static int getNextColumnId() {
        return i_PLANNING_FOLDER_TYPE_NAME + 1;
    }

    /**
     * Resolves an id to its alias through the reverse entries; for 3 it returns "title". Any id
     * outside 0 to 50, such as 51 or -1, raises an unchecked IllegalArgumentException with the
     * message "columnId: 51", which passes unchanged through
     * PlanningFolderSummaryList.getColumnName.
     */
    protected static String getColumnName(int columnId) {

        // A freshly boxed Integer finds the entry stored at load time because Integer equality and
        // hash codes compare values, not instances.
        String columnName = (String) smFieldMap.get(new Integer(columnId));
        // No stored value is null, so a null result can only mean the id was never registered.
        if (columnName == null) {
            String msg = "columnId: " + columnId;
            throw new IllegalArgumentException(msg);
        }
        return columnName;
    }

    /**
     * Resolves an alias such as "startDate" to 5 through the name-to-id entries. An unknown,
     * misspelled or differently cased name throws the checked InvalidColumnNameException carrying
     * that name. A null name does the same, since HashMap.get(null) returns null when no null key
     * was put.
     */
    protected static int getColumnId(String columnName)
            throws InvalidColumnNameException {

        Integer columnId = (Integer) smFieldMap.get(columnName);
        if (columnId == null) {
            throw new InvalidColumnNameException(columnName);
        }
        // The null check above guarantees a value here, so unboxing it cannot throw
        // NullPointerException.
        return columnId.intValue();
    }
}
