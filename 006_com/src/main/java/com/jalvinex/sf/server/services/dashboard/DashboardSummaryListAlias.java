/*
 * Translates dashboard summary columns between their string names and integer ids, keeping both
 * directions in one static map that is filled once when the class loads. The ids are consecutive
 * offsets from a base of zero, running 0 to 21. DashboardSummaryList switches on these ids in
 * addRow to choose each row setter and cast, and it passes its name and id lookups straight to
 * getColumnName and getColumnId here. No setup call is needed before use, because the static block
 * runs before any lookup.
 */
package com.jalvinex.sf.server.services.dashboard;

import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.util.HashMap;

public class DashboardSummaryListAlias {

    /**
     * Holds two kinds of entry: a String name mapped to its Integer id, and an Integer id mapped
     * back to its String name. A String key never equals an Integer key, so both directions share
     * this one map without clashing. Lookups by int must box the id first.
     */
    private static HashMap smFieldMap = new HashMap();

    /**
     * These names are the keys that getColumnId accepts. HashMap matching is exact and case
     * sensitive, so a caller must pass each value exactly as written, for example "OkTime" for
     * OK_TIME.
     */
    public static final String PROJECT_ID = "projectId";
    public static final String PROJECT_PATH = "projectPath";
    public static final String PROJECT_TITLE = "projectTitle";
    public static final String ACTIVITY_PERCENTAGE = "activityPercentage";
    public static final String ACTIVITY_RANKING = "activityRanking";
    public static final String TASK_START_DATE = "taskStartDate";
    public static final String TASK_END_DATE = "taskEndDate";
    public static final String CURRENT_STATUS = "currentStatus";
    public static final String ALERT_TIME = "alertTime";
    public static final String WARNING_TIME = "warningTime";
    public static final String OK_TIME = "OkTime";
    public static final String TOTAL_ESTIMATED_HOURS = "totalEstimatedHours";
    public static final String TOTAL_REQUIRED_HOURS = "totalRequiredHours";
    public static final String TOTAL_ESTIMATED_EFFORT = "totalEstimatedEffort";
    public static final String TOTAL_ACTUAL_EFFORT = "totalActualEffort";
    public static final String TOTAL_REMAINING_EFFORT = "totalRemainingEffort";
    public static final String ARTIFACT_COUNT_PRIORITY_HIGHEST = "artifactCountPriorityHighest";
    public static final String ARTIFACT_COUNT_PRIORITY_HIGH = "artifactCountPriorityHigh";
    public static final String ARTIFACT_COUNT_PRIORITY_MEDIUM = "artifactCountPriorityMedium";
    public static final String ARTIFACT_COUNT_PRIORITY_LOW = "artifactCountPriorityLow";
    public static final String ARTIFACT_COUNT_PRIORITY_LOWEST = "artifactCountPriorityLowest";
    public static final String ARTIFACT_COUNT_PRIORITY_NONE = "artifactCountPriorityNone";

    /**
     * Each id is this base plus a fixed offset, so changing the base shifts every id together. The
     * switch in DashboardSummaryList.addRow uses the constants themselves, so it follows any such
     * shift.
     */
    protected static final int smBaseFieldId = 0;

    /**
     * DashboardSummaryList.addRow pairs columnData[i] with the i-th available column id and casts
     * the value to match. For example, id 8 (i_ALERT_TIME) takes a Long and id 5
     * (i_TASK_START_DATE) takes a Date.
     */
    protected static final int i_PROJECT_ID = smBaseFieldId + 0;
    protected static final int i_PROJECT_PATH = smBaseFieldId + 1;
    protected static final int i_PROJECT_TITLE = smBaseFieldId + 2;
    protected static final int i_ACTIVITY_PERCENTAGE = smBaseFieldId + 3;
    protected static final int i_ACTIVITY_RANKING = smBaseFieldId + 4;
    protected static final int i_TASK_START_DATE = smBaseFieldId + 5;
    protected static final int i_TASK_END_DATE = smBaseFieldId + 6;
    protected static final int i_CURRENT_STATUS = smBaseFieldId + 7;
    protected static final int i_ALERT_TIME = smBaseFieldId + 8;
    protected static final int i_WARNING_TIME = smBaseFieldId + 9;
    protected static final int i_OK_TIME = smBaseFieldId + 10;
    protected static final int i_TOTAL_ESTIMATED_HOURS = smBaseFieldId + 11;
    protected static final int i_TOTAL_REQUIRED_HOURS = smBaseFieldId + 12;
    protected static final int i_TOTAL_ESTIMATED_EFFORT = smBaseFieldId + 13;
    protected static final int i_TOTAL_ACTUAL_EFFORT = smBaseFieldId + 14;
    protected static final int i_TOTAL_REMAINING_EFFORT = smBaseFieldId + 15;
    protected static final int i_ARTIFACT_COUNT_PRIORITY_HIGHEST = smBaseFieldId + 16;
    protected static final int i_ARTIFACT_COUNT_PRIORITY_HIGH = smBaseFieldId + 17;
    protected static final int i_ARTIFACT_COUNT_PRIORITY_MEDIUM = smBaseFieldId + 18;
    protected static final int i_ARTIFACT_COUNT_PRIORITY_LOW = smBaseFieldId + 19;
    protected static final int i_ARTIFACT_COUNT_PRIORITY_LOWEST = smBaseFieldId + 20;
    protected static final int i_ARTIFACT_COUNT_PRIORITY_NONE = smBaseFieldId + 21;

    static {
        // Each column needs two puts, name to id and id to name, or one lookup direction would
        // fail for it. For example, "projectPath" maps to 1 and 1 maps back to "projectPath". A
        // new column also needs its own id constant and an updated getNextColumnId.
        smFieldMap.put(PROJECT_ID, new Integer(i_PROJECT_ID));
        smFieldMap.put(new Integer(i_PROJECT_ID), PROJECT_ID);
        smFieldMap.put(PROJECT_PATH, new Integer(i_PROJECT_PATH));
        smFieldMap.put(new Integer(i_PROJECT_PATH), PROJECT_PATH);
        smFieldMap.put(PROJECT_TITLE, new Integer(i_PROJECT_TITLE));
        smFieldMap.put(new Integer(i_PROJECT_TITLE), PROJECT_TITLE);
        smFieldMap.put(ACTIVITY_PERCENTAGE, new Integer(i_ACTIVITY_PERCENTAGE));
        smFieldMap.put(new Integer(i_ACTIVITY_PERCENTAGE), ACTIVITY_PERCENTAGE);
        smFieldMap.put(ACTIVITY_RANKING, new Integer(i_ACTIVITY_RANKING));
        smFieldMap.put(new Integer(i_ACTIVITY_RANKING), ACTIVITY_RANKING);
        smFieldMap.put(TASK_START_DATE, new Integer(i_TASK_START_DATE));
        smFieldMap.put(new Integer(i_TASK_START_DATE), TASK_START_DATE);
        smFieldMap.put(TASK_END_DATE, new Integer(i_TASK_END_DATE));
        smFieldMap.put(new Integer(i_TASK_END_DATE), TASK_END_DATE);
        smFieldMap.put(CURRENT_STATUS, new Integer(i_CURRENT_STATUS));
        smFieldMap.put(new Integer(i_CURRENT_STATUS), CURRENT_STATUS);
        smFieldMap.put(ALERT_TIME, new Integer(i_ALERT_TIME));
        smFieldMap.put(new Integer(i_ALERT_TIME), ALERT_TIME);
        smFieldMap.put(WARNING_TIME, new Integer(i_WARNING_TIME));
        smFieldMap.put(new Integer(i_WARNING_TIME), WARNING_TIME);
        smFieldMap.put(OK_TIME, new Integer(i_OK_TIME));
        smFieldMap.put(new Integer(i_OK_TIME), OK_TIME);
        smFieldMap.put(TOTAL_ESTIMATED_HOURS, new Integer(i_TOTAL_ESTIMATED_HOURS));
        smFieldMap.put(new Integer(i_TOTAL_ESTIMATED_HOURS), TOTAL_ESTIMATED_HOURS);
        smFieldMap.put(TOTAL_REQUIRED_HOURS, new Integer(i_TOTAL_REQUIRED_HOURS));
        smFieldMap.put(new Integer(i_TOTAL_REQUIRED_HOURS), TOTAL_REQUIRED_HOURS);
        smFieldMap.put(TOTAL_ESTIMATED_EFFORT, new Integer(i_TOTAL_ESTIMATED_EFFORT));
        smFieldMap.put(new Integer(i_TOTAL_ESTIMATED_EFFORT), TOTAL_ESTIMATED_EFFORT);
        smFieldMap.put(TOTAL_ACTUAL_EFFORT, new Integer(i_TOTAL_ACTUAL_EFFORT));
        smFieldMap.put(new Integer(i_TOTAL_ACTUAL_EFFORT), TOTAL_ACTUAL_EFFORT);
        smFieldMap.put(TOTAL_REMAINING_EFFORT, new Integer(i_TOTAL_REMAINING_EFFORT));
        smFieldMap.put(new Integer(i_TOTAL_REMAINING_EFFORT), TOTAL_REMAINING_EFFORT);
        smFieldMap.put(ARTIFACT_COUNT_PRIORITY_HIGHEST, new Integer(i_ARTIFACT_COUNT_PRIORITY_HIGHEST));
        smFieldMap.put(new Integer(i_ARTIFACT_COUNT_PRIORITY_HIGHEST), ARTIFACT_COUNT_PRIORITY_HIGHEST);
        smFieldMap.put(ARTIFACT_COUNT_PRIORITY_HIGH, new Integer(i_ARTIFACT_COUNT_PRIORITY_HIGH));
        smFieldMap.put(new Integer(i_ARTIFACT_COUNT_PRIORITY_HIGH), ARTIFACT_COUNT_PRIORITY_HIGH);
        smFieldMap.put(ARTIFACT_COUNT_PRIORITY_MEDIUM, new Integer(i_ARTIFACT_COUNT_PRIORITY_MEDIUM));
        smFieldMap.put(new Integer(i_ARTIFACT_COUNT_PRIORITY_MEDIUM), ARTIFACT_COUNT_PRIORITY_MEDIUM);
        smFieldMap.put(ARTIFACT_COUNT_PRIORITY_LOW, new Integer(i_ARTIFACT_COUNT_PRIORITY_LOW));
        smFieldMap.put(new Integer(i_ARTIFACT_COUNT_PRIORITY_LOW), ARTIFACT_COUNT_PRIORITY_LOW);
        smFieldMap.put(ARTIFACT_COUNT_PRIORITY_LOWEST, new Integer(i_ARTIFACT_COUNT_PRIORITY_LOWEST));
        smFieldMap.put(new Integer(i_ARTIFACT_COUNT_PRIORITY_LOWEST), ARTIFACT_COUNT_PRIORITY_LOWEST);
        smFieldMap.put(ARTIFACT_COUNT_PRIORITY_NONE, new Integer(i_ARTIFACT_COUNT_PRIORITY_NONE));
        smFieldMap.put(new Integer(i_ARTIFACT_COUNT_PRIORITY_NONE), ARTIFACT_COUNT_PRIORITY_NONE);
    }

    protected static int getNextColumnId() {
        // Returns one past the highest id, 21 + 1 = 22, which is the first id no column here uses.
        // The result is correct only while i_ARTIFACT_COUNT_PRIORITY_NONE remains the largest id.
        return i_ARTIFACT_COUNT_PRIORITY_NONE + 1;
    }

    /**
     * An id outside 0 to 21, such as 22 or -1, has no entry. In that case the method throws
     * IllegalArgumentException with a message like "columnId: 22" instead of returning null.
     */
    protected static String getColumnName(int columnId) {
        // Boxing the id means the lookup can match only an id-to-name entry, never a name key.
        String columnName = (String) smFieldMap.get(new Integer(columnId));
        if(columnName == null) {
            String msg = "columnId: " + columnId;
            throw new IllegalArgumentException(msg);
        }
        return columnName;
    }

    /**
     * A name with no entry throws InvalidColumnNameException carrying that name. A null name also
     * ends here, because HashMap allows a null lookup and no null key is ever stored.
     */
    protected static int getColumnId(String columnName) throws InvalidColumnNameException {
        // In this map, String keys only ever map to Integer values, so the cast holds for every
        // name that is found.
        Integer columnId = (Integer) smFieldMap.get(columnName);
        if(columnId == null) {
            throw new InvalidColumnNameException(columnName);
        }
        return columnId.intValue();
    }
}
