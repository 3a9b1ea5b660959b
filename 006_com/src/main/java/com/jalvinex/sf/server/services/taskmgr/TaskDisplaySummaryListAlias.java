/*
 * Translates task display summary column names to numeric ids and back through one static map,
 * filled once when the class loads. Ten names get ids 0 to 9 as offsets from a base of 0. The
 * static block stores each pair both ways, name to Integer and Integer to name. getColumnName and
 * getColumnId only read that map, and getNextColumnId reports the first id after the last column.
 */
package com.jalvinex.sf.server.services.taskmgr;

import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.util.HashMap;

public class TaskDisplaySummaryListAlias
{
    /**
     * Holds both directions in one map. The String keys and Integer keys never collide, because a
     * String never equals an Integer. The map is written only in the static block below.
     */
    private static HashMap smFieldMap = new HashMap();

    public static final String STATUS_ROLLUP = "statusRollup";
    public static final String TITLE = "title";
    public static final String FOLDER_PATH = "folderPath";
    public static final String DISPLAY_POSITION = "displayPosition";
    public static final String ALERT = "alert";
    public static final String WARNING = "warning";
    public static final String OK = "ok";
    public static final String NOT_STARTED = "notStarted";
    public static final String COMPLETED = "completed";
    public static final String TOTAL = "total";

    /**
     * Every id below is this base plus an offset, so changing the base shifts all ten ids
     * together.
     */
    protected static final int smBaseFieldId = 0;

    protected static final int i_STATUS_ROLLUP = smBaseFieldId + 0; // 0
    protected static final int i_TITLE = smBaseFieldId + 1; // 1
    protected static final int i_FOLDER_PATH = smBaseFieldId + 2; // 2
    protected static final int i_DISPLAY_POSITION = smBaseFieldId + 3; // 3
    protected static final int i_ALERT = smBaseFieldId + 4; // 4
    protected static final int i_WARNING = smBaseFieldId + 5; // 5
    protected static final int i_OK = smBaseFieldId + 6; // 6
    protected static final int i_NOT_STARTED = smBaseFieldId + 7; // 7
    protected static final int i_COMPLETED = smBaseFieldId + 8; // 8
    protected static final int i_TOTAL = smBaseFieldId + 9; // 9

    static
    {
        // Each column adds two entries, so the map ends up with twenty. A new column needs both
        // puts, and a case in the list's addRow, or its values are skipped there.
        smFieldMap.put(STATUS_ROLLUP, new Integer(i_STATUS_ROLLUP));
        smFieldMap.put(new Integer(i_STATUS_ROLLUP), STATUS_ROLLUP);

        smFieldMap.put(TITLE, new Integer(i_TITLE));
        smFieldMap.put(new Integer(i_TITLE), TITLE);

        smFieldMap.put(FOLDER_PATH, new Integer(i_FOLDER_PATH));
        smFieldMap.put(new Integer(i_FOLDER_PATH), FOLDER_PATH);

        smFieldMap.put(DISPLAY_POSITION, new Integer(i_DISPLAY_POSITION));
        smFieldMap.put(new Integer(i_DISPLAY_POSITION), DISPLAY_POSITION);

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

        smFieldMap.put(TOTAL, new Integer(i_TOTAL));
        smFieldMap.put(new Integer(i_TOTAL), TOTAL);
    }

    protected static int getNextColumnId()
    {
        // Returns 10, one past i_TOTAL, which is the lowest id these columns leave unused.
        return i_TOTAL + 1;
    }

    protected static String getColumnName(int columnId)
    {
        // Boxing the id finds the Integer key stored above. For example, 2 gives folderPath, while
        // 10 finds nothing and throws IllegalArgumentException.
        String columnName = (String) smFieldMap.get(new Integer(columnId));
        if (columnName == null)
        {
            String msg = "columnId: " + columnId;
            throw new IllegalArgumentException(msg);
        }

        return columnName;
    }

    protected static int getColumnId(String columnName) throws InvalidColumnNameException
    {
        // Needs an exact, case-sensitive match on the String key. For example, notStarted gives 7,
        // while NotStarted or null finds nothing and throws InvalidColumnNameException.
        Integer columnId = (Integer) smFieldMap.get(columnName);
        if (columnId == null)
        {
            throw new InvalidColumnNameException(columnName);
        }

        return columnId.intValue();
    }

}
