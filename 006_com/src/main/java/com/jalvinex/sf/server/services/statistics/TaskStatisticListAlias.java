/*
 * Translates between the string aliases of task statistic list columns and their integer column
 * ids, in both directions. One private static HashMap holds both directions: each alias string
 * maps to a boxed id, and each boxed id maps back to its alias. The static initializer fills the
 * map once, at class initialization. After that, getColumnId and getColumnName only read it, and
 * both throw when the key is unknown. Ids are fixed offsets from smBaseFieldId, and
 * getNextColumnId reports the first id past the registered range.
 */
package com.jalvinex.sf.server.services.statistics;

import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.util.HashMap;

/**
 * Every member is static, so the class keeps no per-instance state. The map, the aliases and the
 * i_ ids are shared by every caller within the class loader.
 */
public class TaskStatisticListAlias {
    // *******************
    // * Constants
    // *******************

    public static final String ID = "id";
    /**
     * Each public alias string is a key in smFieldMap and pairs with the i_ constant of the same
     * suffix. The pairing exists only because the static block registers both directions for each
     * alias, so a new alias is invisible to the lookups until it gets its own two puts.
     */
    public static final String CONTEXT = "context";
    public static final String STAT_DATE = "statDate";
    public static final String OPEN = "open";
    public static final String CREATED = "created";
    public static final String CLOSED = "closed";
    public static final String EDITED = "edited";
    /**
     * The five single-status aliases take ids 7 through 11, in this declaration order: ok, not
     * started, alert, warning, complete.
     */
    public static final String STATUS_OK = "statusOk";
    public static final String STATUS_NOT_STARTED = "statusNotStarted";
    public static final String STATUS_ALERT = "statusAlert";
    public static final String STATUS_WARNING = "statusWarning";
    public static final String STATUS_COMPLETE = "statusComplete";
    /**
     * The plain priority aliases run from highest to lowest, so PRIORITY_HIGHEST has id 12 and
     * PRIORITY_LOWEST has id 16.
     */
    public static final String PRIORITY_HIGHEST = "priorityHighest";
    public static final String PRIORITY_HIGH = "priorityHigh";
    public static final String PRIORITY_MEDIUM = "priorityMedium";
    public static final String PRIORITY_LOW = "priorityLow";
    public static final String PRIORITY_LOWEST = "priorityLowest";
    /**
     * Each combined status and priority group lists its priorities from lowest to highest, the
     * reverse of the plain PRIORITY_ group above. The group order (alert, complete, ok, not
     * started, warning) also differs from the single-status order. The ids follow each group's own
     * order, so an id cannot be computed by adding a priority offset to a status id.
     */
    public static final String STATUS_ALERT_PRIORITY_LOWEST = "statusAlertPriorityLowest";
    public static final String STATUS_ALERT_PRIORITY_LOW = "statusAlertPriorityLow";
    public static final String STATUS_ALERT_PRIORITY_MEDIUM = "statusAlertPriorityMedium";
    public static final String STATUS_ALERT_PRIORITY_HIGH = "statusAlertPriorityHigh";
    public static final String STATUS_ALERT_PRIORITY_HIGHEST = "statusAlertPriorityHighest";
    public static final String STATUS_COMPLETE_PRIORITY_LOWEST = "statusCompletePriorityLowest";
    public static final String STATUS_COMPLETE_PRIORITY_LOW = "statusCompletePriorityLow";
    public static final String STATUS_COMPLETE_PRIORITY_MEDIUM = "statusCompletePriorityMedium";
    public static final String STATUS_COMPLETE_PRIORITY_HIGH = "statusCompletePriorityHigh";
    public static final String STATUS_COMPLETE_PRIORITY_HIGHEST = "statusCompletePriorityHighest";
    public static final String STATUS_OK_PRIORITY_LOWEST = "statusOkPriorityLowest";
    public static final String STATUS_OK_PRIORITY_LOW = "statusOkPriorityLow";
    public static final String STATUS_OK_PRIORITY_MEDIUM = "statusOkPriorityMedium";
    public static final String STATUS_OK_PRIORITY_HIGH = "statusOkPriorityHigh";
    public static final String STATUS_OK_PRIORITY_HIGHEST = "statusOkPriorityHighest";
    public static final String STATUS_NOT_STARTED_PRIORITY_LOWEST = "statusNotStartedPriorityLowest";
    public static final String STATUS_NOT_STARTED_PRIORITY_LOW = "statusNotStartedPriorityLow";
    public static final String STATUS_NOT_STARTED_PRIORITY_MEDIUM = "statusNotStartedPriorityMedium";
    public static final String STATUS_NOT_STARTED_PRIORITY_HIGH = "statusNotStartedPriorityHigh";
    public static final String STATUS_NOT_STARTED_PRIORITY_HIGHEST = "statusNotStartedPriorityHighest";
    public static final String STATUS_WARNING_PRIORITY_LOWEST = "statusWarningPriorityLowest";
    public static final String STATUS_WARNING_PRIORITY_LOW = "statusWarningPriorityLow";
    public static final String STATUS_WARNING_PRIORITY_MEDIUM = "statusWarningPriorityMedium";
    public static final String STATUS_WARNING_PRIORITY_HIGH = "statusWarningPriorityHigh";
    public static final String STATUS_WARNING_PRIORITY_HIGHEST = "statusWarningPriorityHighest";

    // *******************
    // * Internal Members
    // *******************

    private static HashMap smFieldMap = new HashMap();

    /**
     * Returns the id just past the last registered column. The 42 is written out rather than
     * derived: with smBaseFieldId 0 and the last id i_STATUS_WARNING_PRIORITY_HIGHEST at 41, the
     * result is 42. A new column needs this number raised by hand along with its new i_ constant.
     */
    protected static int getNextColumnId() {
        return smBaseFieldId + 42;
    }

    /**
     * Reverse lookup from id to alias, for example getColumnName(2) returns "statDate". The
     * Integer key can match only the id-keyed entries, even though the same map also holds string
     * keys.
     */
    protected static String getColumnName(int columnId) {
        // The cast holds because every Integer key put in the static block has a String value.
        String columnName = (String) smFieldMap.get(new Integer(columnId));
        // An unregistered id, such as 42 or -1, finds no entry and gives null, which is turned
        // into an unchecked IllegalArgumentException with a message like "columnId: 42".
        if (columnName == null) {
            String msg = "columnId: " + columnId;
            throw new IllegalArgumentException(msg);
        }
        return columnName;
    }

    /**
     * Forward lookup from alias to id. HashMap compares keys with String.equals, so matching is
     * exact and case-sensitive: "statDate" gives 2, while "StatDate" or "stat_date" throws. Unlike
     * getColumnName, an unknown name is reported through the checked InvalidColumnNameException.
     */
    protected static int getColumnId(String columnName) throws InvalidColumnNameException {
        Integer columnId = (Integer) smFieldMap.get(columnName);
        // A null name is also handled here: HashMap accepts a null key in get and returns null, so
        // it is reported as an invalid column name rather than failing on the lookup.
        if (columnId == null) {
            throw new InvalidColumnNameException(columnName);
        }
        // The map stores boxed Integers, and unboxing here turns the id back into the primitive
        // int.
        return columnId.intValue();
    }

    /**
     * With the base at 0, each column id equals its offset. Every i_ constant and getNextColumnId
     * are expressed relative to this base, so changing it shifts the whole range together. Because
     * these are compile-time constants, other classes that use them get their values inlined and
     * must be recompiled after a change.
     */
    protected static final int smBaseFieldId = 0;
    /**
     * The ids form a dense range 0 through 41 with no gaps and no repeats. A repeated id would let
     * the later Integer put in the static block overwrite the earlier alias, so getColumnName
     * would return the wrong name for one of the two columns.
     */
    protected static final int i_ID = smBaseFieldId + 0;
    protected static final int i_CONTEXT = smBaseFieldId + 1;
    protected static final int i_STAT_DATE = smBaseFieldId + 2;
    protected static final int i_OPEN = smBaseFieldId + 3;
    protected static final int i_CREATED = smBaseFieldId + 4;
    protected static final int i_CLOSED = smBaseFieldId + 5;
    protected static final int i_EDITED = smBaseFieldId + 6;
    /**
     * The single-status ids 7 to 11 follow the order of the alias declarations above.
     */
    protected static final int i_STATUS_OK = smBaseFieldId + 7;
    protected static final int i_STATUS_NOT_STARTED = smBaseFieldId + 8;
    protected static final int i_STATUS_ALERT = smBaseFieldId + 9;
    protected static final int i_STATUS_WARNING = smBaseFieldId + 10;
    protected static final int i_STATUS_COMPLETE = smBaseFieldId + 11;
    protected static final int i_PRIORITY_HIGHEST = smBaseFieldId + 12;
    protected static final int i_PRIORITY_HIGH = smBaseFieldId + 13;
    protected static final int i_PRIORITY_MEDIUM = smBaseFieldId + 14;
    protected static final int i_PRIORITY_LOW = smBaseFieldId + 15;
    protected static final int i_PRIORITY_LOWEST = smBaseFieldId + 16;
    /**
     * The twenty-five combined ids run in five blocks of five, one block per status, with
     * priorities from lowest to highest inside each block. For example, alert occupies 17 to 21
     * and warning occupies 37 to 41.
     */
    protected static final int i_STATUS_ALERT_PRIORITY_LOWEST = smBaseFieldId + 17;
    protected static final int i_STATUS_ALERT_PRIORITY_LOW = smBaseFieldId + 18;
    protected static final int i_STATUS_ALERT_PRIORITY_MEDIUM = smBaseFieldId + 19;
    protected static final int i_STATUS_ALERT_PRIORITY_HIGH = smBaseFieldId + 20;
    protected static final int i_STATUS_ALERT_PRIORITY_HIGHEST = smBaseFieldId + 21;
    protected static final int i_STATUS_COMPLETE_PRIORITY_LOWEST = smBaseFieldId + 22;
    protected static final int i_STATUS_COMPLETE_PRIORITY_LOW = smBaseFieldId + 23;
    protected static final int i_STATUS_COMPLETE_PRIORITY_MEDIUM = smBaseFieldId + 24;
    protected static final int i_STATUS_COMPLETE_PRIORITY_HIGH = smBaseFieldId + 25;
    protected static final int i_STATUS_COMPLETE_PRIORITY_HIGHEST = smBaseFieldId + 26;
    protected static final int i_STATUS_OK_PRIORITY_LOWEST = smBaseFieldId + 27;
    protected static final int i_STATUS_OK_PRIORITY_LOW = smBaseFieldId + 28;
    protected static final int i_STATUS_OK_PRIORITY_MEDIUM = smBaseFieldId + 29;
    protected static final int i_STATUS_OK_PRIORITY_HIGH = smBaseFieldId + 30;
    protected static final int i_STATUS_OK_PRIORITY_HIGHEST = smBaseFieldId + 31;
    protected static final int i_STATUS_NOT_STARTED_PRIORITY_LOWEST = smBaseFieldId + 32;
    protected static final int i_STATUS_NOT_STARTED_PRIORITY_LOW = smBaseFieldId + 33;
    protected static final int i_STATUS_NOT_STARTED_PRIORITY_MEDIUM = smBaseFieldId + 34;
    protected static final int i_STATUS_NOT_STARTED_PRIORITY_HIGH = smBaseFieldId + 35;
    protected static final int i_STATUS_NOT_STARTED_PRIORITY_HIGHEST = smBaseFieldId + 36;
    protected static final int i_STATUS_WARNING_PRIORITY_LOWEST = smBaseFieldId + 37;
    protected static final int i_STATUS_WARNING_PRIORITY_LOW = smBaseFieldId + 38;
    protected static final int i_STATUS_WARNING_PRIORITY_MEDIUM = smBaseFieldId + 39;
    protected static final int i_STATUS_WARNING_PRIORITY_HIGH = smBaseFieldId + 40;
    /**
     * This is the highest registered id. getNextColumnId's hard-coded 42 must stay one above it.
     */
    protected static final int i_STATUS_WARNING_PRIORITY_HIGHEST = smBaseFieldId + 41;

    static {
        // Two puts per column register the forward mapping (alias to id) and the reverse mapping
        // (id to alias) in the same map. String and Integer keys never compare equal, so the two
        // directions do not collide. Static initializers run in textual order, so smFieldMap must
        // stay declared above this block, or the block would find it null. The map is written only
        // here, during class initialization, so the lookups run against the completed map.
        smFieldMap.put(TaskStatisticListAlias.ID, new Integer(i_ID));
        // The reverse entry is what getColumnName reads, and the forward entry above is what
        // getColumnId reads. Dropping either one makes the matching lookup throw for that column.
        smFieldMap.put(new Integer(i_ID), TaskStatisticListAlias.ID);
        smFieldMap.put(TaskStatisticListAlias.CONTEXT, new Integer(i_CONTEXT));
        smFieldMap.put(new Integer(i_CONTEXT), TaskStatisticListAlias.CONTEXT);
        smFieldMap.put(TaskStatisticListAlias.STAT_DATE, new Integer(i_STAT_DATE));
        smFieldMap.put(new Integer(i_STAT_DATE), TaskStatisticListAlias.STAT_DATE);
        smFieldMap.put(TaskStatisticListAlias.OPEN, new Integer(i_OPEN));
        smFieldMap.put(new Integer(i_OPEN), TaskStatisticListAlias.OPEN);
        smFieldMap.put(TaskStatisticListAlias.CREATED, new Integer(i_CREATED));
        smFieldMap.put(new Integer(i_CREATED), TaskStatisticListAlias.CREATED);
        smFieldMap.put(TaskStatisticListAlias.CLOSED, new Integer(i_CLOSED));
        smFieldMap.put(new Integer(i_CLOSED), TaskStatisticListAlias.CLOSED);
        smFieldMap.put(TaskStatisticListAlias.EDITED, new Integer(i_EDITED));
        smFieldMap.put(new Integer(i_EDITED), TaskStatisticListAlias.EDITED);
        smFieldMap.put(TaskStatisticListAlias.STATUS_OK, new Integer(i_STATUS_OK));
        smFieldMap.put(new Integer(i_STATUS_OK), TaskStatisticListAlias.STATUS_OK);
        smFieldMap.put(TaskStatisticListAlias.STATUS_NOT_STARTED, new Integer(i_STATUS_NOT_STARTED));
        smFieldMap.put(new Integer(i_STATUS_NOT_STARTED), TaskStatisticListAlias.STATUS_NOT_STARTED);
        smFieldMap.put(TaskStatisticListAlias.STATUS_ALERT, new Integer(i_STATUS_ALERT));
        smFieldMap.put(new Integer(i_STATUS_ALERT), TaskStatisticListAlias.STATUS_ALERT);
        smFieldMap.put(TaskStatisticListAlias.STATUS_WARNING, new Integer(i_STATUS_WARNING));
        smFieldMap.put(new Integer(i_STATUS_WARNING), TaskStatisticListAlias.STATUS_WARNING);
        smFieldMap.put(TaskStatisticListAlias.STATUS_COMPLETE, new Integer(i_STATUS_COMPLETE));
        smFieldMap.put(new Integer(i_STATUS_COMPLETE), TaskStatisticListAlias.STATUS_COMPLETE);
        smFieldMap.put(TaskStatisticListAlias.PRIORITY_HIGHEST, new Integer(i_PRIORITY_HIGHEST));
        smFieldMap.put(new Integer(i_PRIORITY_HIGHEST), TaskStatisticListAlias.PRIORITY_HIGHEST);
        smFieldMap.put(TaskStatisticListAlias.PRIORITY_HIGH, new Integer(i_PRIORITY_HIGH));
        smFieldMap.put(new Integer(i_PRIORITY_HIGH), TaskStatisticListAlias.PRIORITY_HIGH);
        smFieldMap.put(TaskStatisticListAlias.PRIORITY_MEDIUM, new Integer(i_PRIORITY_MEDIUM));
        smFieldMap.put(new Integer(i_PRIORITY_MEDIUM), TaskStatisticListAlias.PRIORITY_MEDIUM);
        smFieldMap.put(TaskStatisticListAlias.PRIORITY_LOW, new Integer(i_PRIORITY_LOW));
        smFieldMap.put(new Integer(i_PRIORITY_LOW), TaskStatisticListAlias.PRIORITY_LOW);
        smFieldMap.put(TaskStatisticListAlias.PRIORITY_LOWEST, new Integer(i_PRIORITY_LOWEST));
        smFieldMap.put(new Integer(i_PRIORITY_LOWEST), TaskStatisticListAlias.PRIORITY_LOWEST);
        // The combined entries follow the same block order as the i_ ids, starting with alert,
        // lowest priority, at id 17.
        smFieldMap.put(TaskStatisticListAlias.STATUS_ALERT_PRIORITY_LOWEST, new Integer(i_STATUS_ALERT_PRIORITY_LOWEST));
        smFieldMap.put(new Integer(i_STATUS_ALERT_PRIORITY_LOWEST), TaskStatisticListAlias.STATUS_ALERT_PRIORITY_LOWEST);
        smFieldMap.put(TaskStatisticListAlias.STATUS_ALERT_PRIORITY_LOW, new Integer(i_STATUS_ALERT_PRIORITY_LOW));
        smFieldMap.put(new Integer(i_STATUS_ALERT_PRIORITY_LOW), TaskStatisticListAlias.STATUS_ALERT_PRIORITY_LOW);
        smFieldMap.put(TaskStatisticListAlias.STATUS_ALERT_PRIORITY_MEDIUM, new Integer(i_STATUS_ALERT_PRIORITY_MEDIUM));
        smFieldMap.put(new Integer(i_STATUS_ALERT_PRIORITY_MEDIUM), TaskStatisticListAlias.STATUS_ALERT_PRIORITY_MEDIUM);
        smFieldMap.put(TaskStatisticListAlias.STATUS_ALERT_PRIORITY_HIGH, new Integer(i_STATUS_ALERT_PRIORITY_HIGH));
        smFieldMap.put(new Integer(i_STATUS_ALERT_PRIORITY_HIGH), TaskStatisticListAlias.STATUS_ALERT_PRIORITY_HIGH);
        smFieldMap.put(TaskStatisticListAlias.STATUS_ALERT_PRIORITY_HIGHEST, new Integer(i_STATUS_ALERT_PRIORITY_HIGHEST));
        smFieldMap.put(new Integer(i_STATUS_ALERT_PRIORITY_HIGHEST), TaskStatisticListAlias.STATUS_ALERT_PRIORITY_HIGHEST);
        smFieldMap.put(TaskStatisticListAlias.STATUS_COMPLETE_PRIORITY_LOWEST, new Integer(i_STATUS_COMPLETE_PRIORITY_LOWEST));
        smFieldMap.put(new Integer(i_STATUS_COMPLETE_PRIORITY_LOWEST), TaskStatisticListAlias.STATUS_COMPLETE_PRIORITY_LOWEST);
        smFieldMap.put(TaskStatisticListAlias.STATUS_COMPLETE_PRIORITY_LOW, new Integer(i_STATUS_COMPLETE_PRIORITY_LOW));
        smFieldMap.put(new Integer(i_STATUS_COMPLETE_PRIORITY_LOW), TaskStatisticListAlias.STATUS_COMPLETE_PRIORITY_LOW);
        smFieldMap.put(TaskStatisticListAlias.STATUS_COMPLETE_PRIORITY_MEDIUM, new Integer(i_STATUS_COMPLETE_PRIORITY_MEDIUM));
        smFieldMap.put(new Integer(i_STATUS_COMPLETE_PRIORITY_MEDIUM), TaskStatisticListAlias.STATUS_COMPLETE_PRIORITY_MEDIUM);
        smFieldMap.put(TaskStatisticListAlias.STATUS_COMPLETE_PRIORITY_HIGH, new Integer(i_STATUS_COMPLETE_PRIORITY_HIGH));
        smFieldMap.put(new Integer(i_STATUS_COMPLETE_PRIORITY_HIGH), TaskStatisticListAlias.STATUS_COMPLETE_PRIORITY_HIGH);
        smFieldMap.put(TaskStatisticListAlias.STATUS_COMPLETE_PRIORITY_HIGHEST, new Integer(i_STATUS_COMPLETE_PRIORITY_HIGHEST));
        smFieldMap.put(new Integer(i_STATUS_COMPLETE_PRIORITY_HIGHEST), TaskStatisticListAlias.STATUS_COMPLETE_PRIORITY_HIGHEST);
        smFieldMap.put(TaskStatisticListAlias.STATUS_OK_PRIORITY_LOWEST, new Integer(i_STATUS_OK_PRIORITY_LOWEST));
        smFieldMap.put(new Integer(i_STATUS_OK_PRIORITY_LOWEST), TaskStatisticListAlias.STATUS_OK_PRIORITY_LOWEST);
        smFieldMap.put(TaskStatisticListAlias.STATUS_OK_PRIORITY_LOW, new Integer(i_STATUS_OK_PRIORITY_LOW));
        smFieldMap.put(new Integer(i_STATUS_OK_PRIORITY_LOW), TaskStatisticListAlias.STATUS_OK_PRIORITY_LOW);
        smFieldMap.put(TaskStatisticListAlias.STATUS_OK_PRIORITY_MEDIUM, new Integer(i_STATUS_OK_PRIORITY_MEDIUM));
        smFieldMap.put(new Integer(i_STATUS_OK_PRIORITY_MEDIUM), TaskStatisticListAlias.STATUS_OK_PRIORITY_MEDIUM);
        smFieldMap.put(TaskStatisticListAlias.STATUS_OK_PRIORITY_HIGH, new Integer(i_STATUS_OK_PRIORITY_HIGH));
        smFieldMap.put(new Integer(i_STATUS_OK_PRIORITY_HIGH), TaskStatisticListAlias.STATUS_OK_PRIORITY_HIGH);
        smFieldMap.put(TaskStatisticListAlias.STATUS_OK_PRIORITY_HIGHEST, new Integer(i_STATUS_OK_PRIORITY_HIGHEST));
        smFieldMap.put(new Integer(i_STATUS_OK_PRIORITY_HIGHEST), TaskStatisticListAlias.STATUS_OK_PRIORITY_HIGHEST);
        smFieldMap.put(TaskStatisticListAlias.STATUS_NOT_STARTED_PRIORITY_LOWEST, new Integer(i_STATUS_NOT_STARTED_PRIORITY_LOWEST));
        smFieldMap.put(new Integer(i_STATUS_NOT_STARTED_PRIORITY_LOWEST), TaskStatisticListAlias.STATUS_NOT_STARTED_PRIORITY_LOWEST);
        smFieldMap.put(TaskStatisticListAlias.STATUS_NOT_STARTED_PRIORITY_LOW, new Integer(i_STATUS_NOT_STARTED_PRIORITY_LOW));
        smFieldMap.put(new Integer(i_STATUS_NOT_STARTED_PRIORITY_LOW), TaskStatisticListAlias.STATUS_NOT_STARTED_PRIORITY_LOW);
        smFieldMap.put(TaskStatisticListAlias.STATUS_NOT_STARTED_PRIORITY_MEDIUM, new Integer(i_STATUS_NOT_STARTED_PRIORITY_MEDIUM));
        smFieldMap.put(new Integer(i_STATUS_NOT_STARTED_PRIORITY_MEDIUM), TaskStatisticListAlias.STATUS_NOT_STARTED_PRIORITY_MEDIUM);
        smFieldMap.put(TaskStatisticListAlias.STATUS_NOT_STARTED_PRIORITY_HIGH, new Integer(i_STATUS_NOT_STARTED_PRIORITY_HIGH));
        smFieldMap.put(new Integer(i_STATUS_NOT_STARTED_PRIORITY_HIGH), TaskStatisticListAlias.STATUS_NOT_STARTED_PRIORITY_HIGH);
        smFieldMap.put(TaskStatisticListAlias.STATUS_NOT_STARTED_PRIORITY_HIGHEST, new Integer(i_STATUS_NOT_STARTED_PRIORITY_HIGHEST));
        smFieldMap.put(new Integer(i_STATUS_NOT_STARTED_PRIORITY_HIGHEST), TaskStatisticListAlias.STATUS_NOT_STARTED_PRIORITY_HIGHEST);
        smFieldMap.put(TaskStatisticListAlias.STATUS_WARNING_PRIORITY_LOWEST, new Integer(i_STATUS_WARNING_PRIORITY_LOWEST));
        smFieldMap.put(new Integer(i_STATUS_WARNING_PRIORITY_LOWEST), TaskStatisticListAlias.STATUS_WARNING_PRIORITY_LOWEST);
        smFieldMap.put(TaskStatisticListAlias.STATUS_WARNING_PRIORITY_LOW, new Integer(i_STATUS_WARNING_PRIORITY_LOW));
        smFieldMap.put(new Integer(i_STATUS_WARNING_PRIORITY_LOW), TaskStatisticListAlias.STATUS_WARNING_PRIORITY_LOW);
        smFieldMap.put(TaskStatisticListAlias.STATUS_WARNING_PRIORITY_MEDIUM, new Integer(i_STATUS_WARNING_PRIORITY_MEDIUM));
        smFieldMap.put(new Integer(i_STATUS_WARNING_PRIORITY_MEDIUM), TaskStatisticListAlias.STATUS_WARNING_PRIORITY_MEDIUM);
        smFieldMap.put(TaskStatisticListAlias.STATUS_WARNING_PRIORITY_HIGH, new Integer(i_STATUS_WARNING_PRIORITY_HIGH));
        smFieldMap.put(new Integer(i_STATUS_WARNING_PRIORITY_HIGH), TaskStatisticListAlias.STATUS_WARNING_PRIORITY_HIGH);
        smFieldMap.put(TaskStatisticListAlias.STATUS_WARNING_PRIORITY_HIGHEST, new Integer(i_STATUS_WARNING_PRIORITY_HIGHEST));
        // This is the last of 84 puts, which register 42 columns in both directions. It ends at id
        // 41, matching the range that getNextColumnId assumes.
        smFieldMap.put(new Integer(i_STATUS_WARNING_PRIORITY_HIGHEST), TaskStatisticListAlias.STATUS_WARNING_PRIORITY_HIGHEST);
    }
}
