/*
 * Assigns an integer column id to each planning folder list column name and resolves names and ids
 * in both directions. Columns it does not define fall back to FolderListAlias. Ids form a block of
 * thirteen, starting at the value FolderListAlias.getNextColumnId() returns when the class
 * initializes. Each static block registers one name/id pair in the shared smFieldMap, and both
 * lookups consult that map before deferring to the parent.
 */
package com.jalvinex.sf.server.services.planning;

import com.jalvinex.sf.server.services.core.FolderListAlias;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.util.HashMap;

public class PlanningFolderListAlias extends FolderListAlias {

    // Maps column names to column ids and column ids back to names
    private static HashMap smFieldMap = new HashMap();

    public static final String START_DATE = "startDate";
    public static final String END_DATE = "endDate";
    public static final String STATUS = "status";
    public static final String STATUS_ID = "statusId";
    public static final String STATUS_CLASS = "statusClass";
    public static final String CAPACITY = "capacity";
    public static final String POINTS_CAPACITY = "pointsCapacity";
    public static final String RELEASE_TITLE = "releaseTitle";
    public static final String RELEASE_ID = "releaseId";
    public static final String TRACKER_UNIT_ID = "trackerUnitId";
    public static final String BURNDOWN_VIEW_MODE = "burndownViewMode";
    public static final String PLANNING_FOLDER_TYPE_NAME = "planningFolderTypeName";
    public static final String SEARCH_SCORE = "searchScore";

    /**
     * Read once at class initialization, so the i_ ids below are not compile-time constants. For
     * example, if the parent returns 20, START_DATE gets 20 and SEARCH_SCORE gets 32.
     */
    protected static final int smBaseFieldId = FolderListAlias.getNextColumnId();

    protected static final int i_START_DATE = smBaseFieldId + 0;
    static {
        smFieldMap.put(START_DATE, new Integer(i_START_DATE));
        smFieldMap.put(new Integer(i_START_DATE), START_DATE);
    }

    protected static final int i_END_DATE = smBaseFieldId + 1;
    static {
        smFieldMap.put(END_DATE, new Integer(i_END_DATE));
        smFieldMap.put(new Integer(i_END_DATE), END_DATE);
    }

    protected static final int i_STATUS = smBaseFieldId + 2;
    static {
        smFieldMap.put(STATUS, new Integer(i_STATUS));
        smFieldMap.put(new Integer(i_STATUS), STATUS);
    }

    protected static final int i_STATUS_ID = smBaseFieldId + 3;
    static {
        smFieldMap.put(STATUS_ID, new Integer(i_STATUS_ID));
        smFieldMap.put(new Integer(i_STATUS_ID), STATUS_ID);
    }

    protected static final int i_STATUS_CLASS = smBaseFieldId + 4;
    static {
        smFieldMap.put(STATUS_CLASS, new Integer(i_STATUS_CLASS));
        smFieldMap.put(new Integer(i_STATUS_CLASS), STATUS_CLASS);
    }

    protected static final int i_CAPACITY = smBaseFieldId + 5;
    static {
        smFieldMap.put(CAPACITY, new Integer(i_CAPACITY));
        smFieldMap.put(new Integer(i_CAPACITY), CAPACITY);
    }

    protected static final int i_POINTS_CAPACITY = smBaseFieldId + 6;
    static {
        smFieldMap.put(POINTS_CAPACITY, new Integer(i_POINTS_CAPACITY));
        smFieldMap.put(new Integer(i_POINTS_CAPACITY), POINTS_CAPACITY);
    }

    protected static final int i_RELEASE_TITLE = smBaseFieldId + 7;
    static {
        smFieldMap.put(RELEASE_TITLE, new Integer(i_RELEASE_TITLE));
        smFieldMap.put(new Integer(i_RELEASE_TITLE), RELEASE_TITLE);
    }

    protected static final int i_RELEASE_ID = smBaseFieldId + 8;
    static {
        smFieldMap.put(RELEASE_ID, new Integer(i_RELEASE_ID));
        smFieldMap.put(new Integer(i_RELEASE_ID), RELEASE_ID);
    }

    protected static final int i_TRACKER_UNIT_ID = smBaseFieldId + 9;
    static {
        smFieldMap.put(TRACKER_UNIT_ID, new Integer(i_TRACKER_UNIT_ID));
        smFieldMap.put(new Integer(i_TRACKER_UNIT_ID), TRACKER_UNIT_ID);
    }

    protected static final int i_BURNDOWN_VIEW_MODE = smBaseFieldId + 10;
    static {
        smFieldMap.put(BURNDOWN_VIEW_MODE, new Integer(i_BURNDOWN_VIEW_MODE));
        smFieldMap.put(new Integer(i_BURNDOWN_VIEW_MODE), BURNDOWN_VIEW_MODE);
    }

    protected static final int i_PLANNING_FOLDER_TYPE_NAME = smBaseFieldId + 11;
    static {
        smFieldMap.put(PLANNING_FOLDER_TYPE_NAME, new Integer(i_PLANNING_FOLDER_TYPE_NAME));
        smFieldMap.put(new Integer(i_PLANNING_FOLDER_TYPE_NAME), PLANNING_FOLDER_TYPE_NAME);
    }

    protected static final int i_SEARCH_SCORE = smBaseFieldId + 12;
    static {
        smFieldMap.put(SEARCH_SCORE, new Integer(i_SEARCH_SCORE));
        smFieldMap.put(new Integer(i_SEARCH_SCORE), SEARCH_SCORE);
    }

    /**
     * Hides the parent's method of the same name and reports the first id past this class's block,
     * smBaseFieldId + 13, so a further subclass can start its ids there; with a base of 20 it
     * returns 33. A new column added here needs the next offset and this value raised by one.
     */
    protected static int getNextColumnId() {
        return smBaseFieldId + 13;
    }

    /**
     * Looks the id up as an Integer key; an id not registered here, such as one from the parent's
     * range, is resolved by FolderListAlias.getColumnName instead.
     */
    protected static String getColumnName(int columnId) {
        String columnName = (String) smFieldMap.get(new Integer(columnId));
        if (columnName == null) {
            return FolderListAlias.getColumnName(columnId);
        } else {
            return columnName;
        }
    }

    /**
     * Looks the name up as a String key and unboxes the id. An unknown name is passed to
     * FolderListAlias.getColumnId, the only call here that can raise InvalidColumnNameException.
     */
    protected static int getColumnId(String columnName)
            throws InvalidColumnNameException {
        Integer columnId = (Integer) smFieldMap.get(columnName);
        if (columnId == null) {
            return FolderListAlias.getColumnId(columnName);
        } else {
            return columnId.intValue();
        }
    }
}
