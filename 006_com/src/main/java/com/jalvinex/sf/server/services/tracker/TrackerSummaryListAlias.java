/*
 * Defines the column names and numeric ids of the tracker summary list and translates between
 * them. A static block fills one shared map in both directions when the class loads; after that,
 * getColumnName and getColumnId only read it. TrackerSummaryList.addRow switches on the i_
 * constants, and TrackerSummaryList's name and id lookups call the two translators here.
 */
package com.jalvinex.sf.server.services.tracker;

import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.util.HashMap;

public class TrackerSummaryListAlias {
    /**
     * One map serves both directions: String keys give Integer ids and Integer keys give String
     * names. The key types never clash, so a single table answers both lookups.
     */
    private static HashMap smFieldMap = new HashMap();

    public final static String ID = "id";
    public final static String PROJECT_PATH = "projectPath";
    public final static String PROJECT_TITLE = "projectTitle";
    public final static String FOLDER_PATH = "folderPath";
    public final static String TITLE = "title";
    public final static String DESCRIPTION = "description";
    public final static String ICON = "icon";
    public final static String TOTAL_OPEN = "totalOpen";
    public final static String TOTAL_CLOSED = "totalClosed";
    public final static String OPEN_PRIORITY0 = "openPriority0";
    public final static String OPEN_PRIORITY1 = "openPriority1";
    public final static String OPEN_PRIORITY2 = "openPriority2";
    public final static String OPEN_PRIORITY3 = "openPriority3";
    public final static String OPEN_PRIORITY4 = "openPriority4";
    public final static String OPEN_PRIORITY5 = "openPriority5";
    public final static String DISPLAY_POSITION = "displayPosition";
    public final static String OPEN_POINTS = "openPoints";
    public final static String CLOSED_POINTS = "closedPoints";

    /**
     * Not entered in smFieldMap, so getColumnId("deleted") throws InvalidColumnNameException.
     */
    public final static String DELETED = "deleted";

    /**
     * Offset added to every local id; at 0 the stored ids equal the i_ constants.
     */
    protected static final int smBaseFieldId = 0;

    /**
     * Ids run contiguously from 0 to 17, and TrackerSummaryList.addRow switches on these
     * constants, so renumbering changes which setter a column feeds.
     */
    protected final static int i_ID = 0;
    protected final static int i_PROJECT_PATH = 1;
    protected final static int i_PROJECT_TITLE = 2;
    protected final static int i_FOLDER_PATH = 3;
    protected final static int i_TITLE = 4;
    protected final static int i_DESCRIPTION = 5;
    protected final static int i_ICON = 6;
    protected final static int i_TOTAL_OPEN = 7;
    protected final static int i_TOTAL_CLOSED = 8;
    protected final static int i_OPEN_PRIORITY0 = 9;
    protected final static int i_OPEN_PRIORITY1 = 10;
    protected final static int i_OPEN_PRIORITY2 = 11;
    protected final static int i_OPEN_PRIORITY3 = 12;
    protected final static int i_OPEN_PRIORITY4 = 13;
    protected final static int i_OPEN_PRIORITY5 = 14;
    protected final static int i_DISPLAY_POSITION = 15;
    protected final static int i_OPEN_POINTS = 16;
    protected final static int i_CLOSED_POINTS = 17;

    // Maps column names to ids and ids back to names.
    static {
        // For example, TITLE stores "title" to 4 and 4 to "title"; each of the 18 columns adds two
        // entries, 36 in all.
        smFieldMap.put(ID, new Integer(i_ID + smBaseFieldId));
        smFieldMap.put(new Integer(i_ID + smBaseFieldId), ID);
        smFieldMap.put(PROJECT_PATH, new Integer(i_PROJECT_PATH + smBaseFieldId));
        smFieldMap.put(new Integer(i_PROJECT_PATH + smBaseFieldId), PROJECT_PATH);
        smFieldMap.put(PROJECT_TITLE, new Integer(i_PROJECT_TITLE + smBaseFieldId));
        smFieldMap.put(new Integer(i_PROJECT_TITLE + smBaseFieldId), PROJECT_TITLE);
        smFieldMap.put(FOLDER_PATH, new Integer(i_FOLDER_PATH + smBaseFieldId));
        smFieldMap.put(new Integer(i_FOLDER_PATH + smBaseFieldId), FOLDER_PATH);
        smFieldMap.put(TITLE, new Integer(i_TITLE + smBaseFieldId));
        smFieldMap.put(new Integer(i_TITLE + smBaseFieldId), TITLE);
        smFieldMap.put(DESCRIPTION, new Integer(i_DESCRIPTION + smBaseFieldId));
        smFieldMap.put(new Integer(i_DESCRIPTION + smBaseFieldId), DESCRIPTION);
        smFieldMap.put(ICON, new Integer(i_ICON + smBaseFieldId));
        smFieldMap.put(new Integer(i_ICON + smBaseFieldId), ICON);
        smFieldMap.put(TOTAL_OPEN, new Integer(i_TOTAL_OPEN + smBaseFieldId));
        smFieldMap.put(new Integer(i_TOTAL_OPEN + smBaseFieldId), TOTAL_OPEN);
        smFieldMap.put(TOTAL_CLOSED, new Integer(i_TOTAL_CLOSED + smBaseFieldId));
        smFieldMap.put(new Integer(i_TOTAL_CLOSED + smBaseFieldId), TOTAL_CLOSED);
        smFieldMap.put(OPEN_PRIORITY0, new Integer(i_OPEN_PRIORITY0 + smBaseFieldId));
        smFieldMap.put(new Integer(i_OPEN_PRIORITY0 + smBaseFieldId), OPEN_PRIORITY0);
        smFieldMap.put(OPEN_PRIORITY1, new Integer(i_OPEN_PRIORITY1 + smBaseFieldId));
        smFieldMap.put(new Integer(i_OPEN_PRIORITY1 + smBaseFieldId), OPEN_PRIORITY1);
        smFieldMap.put(OPEN_PRIORITY2, new Integer(i_OPEN_PRIORITY2 + smBaseFieldId));
        smFieldMap.put(new Integer(i_OPEN_PRIORITY2 + smBaseFieldId), OPEN_PRIORITY2);
        smFieldMap.put(OPEN_PRIORITY3, new Integer(i_OPEN_PRIORITY3 + smBaseFieldId));
        smFieldMap.put(new Integer(i_OPEN_PRIORITY3 + smBaseFieldId), OPEN_PRIORITY3);
        smFieldMap.put(OPEN_PRIORITY4, new Integer(i_OPEN_PRIORITY4 + smBaseFieldId));
        smFieldMap.put(new Integer(i_OPEN_PRIORITY4 + smBaseFieldId), OPEN_PRIORITY4);
        smFieldMap.put(OPEN_PRIORITY5, new Integer(i_OPEN_PRIORITY5 + smBaseFieldId));
        smFieldMap.put(new Integer(i_OPEN_PRIORITY5 + smBaseFieldId), OPEN_PRIORITY5);
        smFieldMap.put(DISPLAY_POSITION, new Integer(i_DISPLAY_POSITION + smBaseFieldId));
        smFieldMap.put(new Integer(i_DISPLAY_POSITION + smBaseFieldId), DISPLAY_POSITION);
        smFieldMap.put(OPEN_POINTS, new Integer(i_OPEN_POINTS + smBaseFieldId));
        smFieldMap.put(new Integer(i_OPEN_POINTS + smBaseFieldId), OPEN_POINTS);
        smFieldMap.put(CLOSED_POINTS, new Integer(i_CLOSED_POINTS + smBaseFieldId));
        smFieldMap.put(new Integer(i_CLOSED_POINTS + smBaseFieldId), CLOSED_POINTS);
    }

    /**
     * Returns 17 + 0 + 1 = 18, the first id past this table, so further ids can follow without
     * overlapping these.
     */
    protected static int getNextColumnId() {
        return i_CLOSED_POINTS + smBaseFieldId + 1;
    }

    /**
     * Looks up by boxed Integer key, so a name key can never match; an unmapped id such as 18
     * throws IllegalArgumentException with the message "columnId: 18".
     */
    protected static String getColumnName(int columnId) {
        String columnName = (String)smFieldMap.get(new Integer(columnId));
        if (columnName == null) {
            String msg = "columnId: " + columnId;
            throw new IllegalArgumentException(msg);
        }
        return columnName;
    }

    /**
     * The cast holds because String keys are only ever stored with Integer values; an unknown
     * name, null or "deleted" throws InvalidColumnNameException.
     */
    protected static int getColumnId(String columnName) throws InvalidColumnNameException {
        Integer columnId = (Integer)smFieldMap.get(columnName);
        if (columnId == null) {
            throw new InvalidColumnNameException(columnName);
        }
        return columnId.intValue();
    }
}
