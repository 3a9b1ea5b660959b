/*
 * Defines the column vocabulary for planning folder statistics lists: each column has a public
 * alias name and a protected numeric id, and one static map translates in both directions. The
 * static initializer stores every pair twice, name to Integer id and Integer id to name, so
 * getColumnName and getColumnId each need a single map lookup. Ids run from smBaseFieldId upward
 * without gaps, and getNextColumnId reports the first id after them. The map is filled once at
 * class initialization, and the methods shown only read it afterwards.
 */
package com.jalvinex.sf.server.services.planning;

import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.util.HashMap;

/**
 * Holds only static members, so no instance state is involved in any lookup.
 */
public class PlanningFolderStatsListAlias {

    /**
     * Raw map shared by both lookup directions: String names map to Integer ids and Integer ids
     * map to String names. A String never equals an Integer, so entries for one direction cannot
     * overwrite those for the other. It is a plain HashMap, written only in the static
     * initializer.
     */
    private static HashMap smFieldMap = new HashMap();

    /**
     * Alias names must be unique, since a duplicate would overwrite the earlier name's id entry in
     * smFieldMap. The same strings are used as member aliases in
     * PlanningFolderStatsList.getBaseQuery.
     */
    public static final String PROJECT_ID = "projectId";
    public static final String PLANNING_FOLDER_ID = "planningFolderId";
    public static final String PLANNING_FOLDER_PATH = "planningFolderPath";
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
    public static final String OPEN_POINTS = "openPoints";
    public static final String CLOSED_POINTS = "closedPoints";

    /**
     * Offset added to every id below; with value 0 the ids run from 0 to 36. Changing it shifts
     * all ids together, and getNextColumnId with them.
     */
    protected static final int smBaseFieldId = 0;

    /**
     * Ids must stay distinct: PlanningFolderStatsList.addRow uses them as switch case labels,
     * where Java rejects duplicate constants, and a repeated id would leave the reverse map
     * holding only the name put last.
     */
    protected static final int i_PROJECT_ID = smBaseFieldId + 0;
    protected static final int i_PLANNING_FOLDER_ID = smBaseFieldId + 1;
    protected static final int i_PLANNING_FOLDER_PATH = smBaseFieldId + 2;
    protected static final int i_OPEN = smBaseFieldId + 3;
    protected static final int i_CLOSED = smBaseFieldId + 4;
    /**
     * Priority groups take blocks of six: open 5 to 10, estimated 11 to 16, actual 17 to 22,
     * remaining 23 to 28 and story points 29 to 34.
     */
    protected static final int i_OPEN_PRIORITY0 = smBaseFieldId + 5;
    protected static final int i_OPEN_PRIORITY1 = smBaseFieldId + 6;
    protected static final int i_OPEN_PRIORITY2 = smBaseFieldId + 7;
    protected static final int i_OPEN_PRIORITY3 = smBaseFieldId + 8;
    protected static final int i_OPEN_PRIORITY4 = smBaseFieldId + 9;
    protected static final int i_OPEN_PRIORITY5 = smBaseFieldId + 10;
    protected static final int i_ESTIMATED_PRIORITY0 = smBaseFieldId + 11;
    protected static final int i_ESTIMATED_PRIORITY1 = smBaseFieldId + 12;
    protected static final int i_ESTIMATED_PRIORITY2 = smBaseFieldId + 13;
    protected static final int i_ESTIMATED_PRIORITY3 = smBaseFieldId + 14;
    protected static final int i_ESTIMATED_PRIORITY4 = smBaseFieldId + 15;
    protected static final int i_ESTIMATED_PRIORITY5 = smBaseFieldId + 16;
    protected static final int i_ACTUAL_PRIORITY0 = smBaseFieldId + 17;
    protected static final int i_ACTUAL_PRIORITY1 = smBaseFieldId + 18;
    protected static final int i_ACTUAL_PRIORITY2 = smBaseFieldId + 19;
    protected static final int i_ACTUAL_PRIORITY3 = smBaseFieldId + 20;
    protected static final int i_ACTUAL_PRIORITY4 = smBaseFieldId + 21;
    protected static final int i_ACTUAL_PRIORITY5 = smBaseFieldId + 22;
    protected static final int i_REMAINING_PRIORITY0 = smBaseFieldId + 23;
    protected static final int i_REMAINING_PRIORITY1 = smBaseFieldId + 24;
    protected static final int i_REMAINING_PRIORITY2 = smBaseFieldId + 25;
    protected static final int i_REMAINING_PRIORITY3 = smBaseFieldId + 26;
    protected static final int i_REMAINING_PRIORITY4 = smBaseFieldId + 27;
    protected static final int i_REMAINING_PRIORITY5 = smBaseFieldId + 28;
    protected static final int i_STORY_POINTS_PRIORITY0 = smBaseFieldId + 29;
    protected static final int i_STORY_POINTS_PRIORITY1 = smBaseFieldId + 30;
    protected static final int i_STORY_POINTS_PRIORITY2 = smBaseFieldId + 31;
    protected static final int i_STORY_POINTS_PRIORITY3 = smBaseFieldId + 32;
    protected static final int i_STORY_POINTS_PRIORITY4 = smBaseFieldId + 33;
    protected static final int i_STORY_POINTS_PRIORITY5 = smBaseFieldId + 34;
    /**
     * The point totals close the range. i_CLOSED_POINTS is the highest id and getNextColumnId is
     * derived from it, so a column added after it must also change that method.
     */
    protected static final int i_OPEN_POINTS = smBaseFieldId + 35;
    protected static final int i_CLOSED_POINTS = smBaseFieldId + 36;
    // next id: 37

    static {
        // Each column gets two entries, name to id and then id to name, giving 74 entries for the
        // 37 columns. A column registered in only one direction would make getColumnName throw for
        // its id or getColumnId throw for its name.
        smFieldMap.put(PROJECT_ID, new Integer(i_PROJECT_ID));
        smFieldMap.put(new Integer(i_PROJECT_ID), PROJECT_ID);

        smFieldMap.put(PLANNING_FOLDER_ID, new Integer(i_PLANNING_FOLDER_ID));
        smFieldMap.put(new Integer(i_PLANNING_FOLDER_ID), PLANNING_FOLDER_ID);

        smFieldMap.put(PLANNING_FOLDER_PATH, new Integer(i_PLANNING_FOLDER_PATH));
        smFieldMap.put(new Integer(i_PLANNING_FOLDER_PATH), PLANNING_FOLDER_PATH);

        smFieldMap.put(OPEN, new Integer(i_OPEN));
        smFieldMap.put(new Integer(i_OPEN), OPEN);

        smFieldMap.put(CLOSED, new Integer(i_CLOSED));
        smFieldMap.put(new Integer(i_CLOSED), CLOSED);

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

    }

    /**
     * Returns 37, one past i_CLOSED_POINTS. The value is computed from that constant rather than
     * stored, so it moves with it.
     */
    protected static int getNextColumnId() {
        return i_CLOSED_POINTS + 1;
    }

    /**
     * Id-to-name lookup. An id with no entry, such as 37 or -1, throws IllegalArgumentException
     * with the id in its message, so callers never receive null.
     */
    protected static String getColumnName(int columnId) {
        // The key is a new Integer object, yet it finds the stored entry because HashMap matches
        // keys by equals and hashCode, not by identity.
        String aliasName = (String)smFieldMap.get(new Integer(columnId));

        if (aliasName == null) {
            String msg = "columnId: " + columnId;
            throw new IllegalArgumentException(msg);
        }
        return aliasName;
    }

    /**
     * Name-to-id lookup. Matching follows String.equals, so it is exact and case-sensitive, and
     * "Open" misses "open". A miss, including a null name, throws the checked
     * InvalidColumnNameException carrying that name.
     */
    protected static int getColumnId(String aliasName) throws InvalidColumnNameException {
        Integer index = (Integer)smFieldMap.get(aliasName);

        if (index == null) {
            throw new InvalidColumnNameException(aliasName);
        }
        // Unboxes the stored Integer; for "open" this returns 3.
        return index.intValue();
    }

}
