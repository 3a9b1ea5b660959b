/*
 * Gives each outstanding-review column a name and a small integer id, and translates between the
 * two. The static block loads one HashMap with both directions, name to Integer and Integer to
 * name, so getColumnName and getColumnId read the same table. A String key never equals an Integer
 * key, so the two directions cannot collide. The ids are the values
 * OutstandingReviewRow.getColumnDataById switches on.
 */
package com.jalvinex.sf.server.services.docman;

import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.util.HashMap;

public class OutstandingReviewListAlias {
    /**
     * Written only by the static block below, with two entries per mapped column, e.g. "title" to
     * 2 and 2 to "title".
     */
    private static HashMap smFieldMap = new HashMap();

    public static final String ID = "id";

    public static final String DOCUMENT_ID = "documentId";

    public static final String TITLE = "title";

    public static final String REQUESTED_BY = "requestedBy";

    public static final String REQUESTED_BY_FULL_NAME = "requestedByFullName";

    public static final String DUE_DATE = "dueDate";

    public static final String PROJECT_PATH_STRING = "projectPathString";

    public static final String PROJECT_TITLE = "projectTitle";

    /**
     * STATUS and DELETED get no id and no map entry, so getColumnId throws
     * InvalidColumnNameException for either name.
     */
    public static final String STATUS = "status";

    public static final String DELETED = "deleted";


    /**
     * Every id below is this base plus an offset, so changing the base moves all ids and
     * getNextColumnId together.
     */
    protected static final int smBaseFieldId = 0;

    /**
     * These ids must match the cases in OutstandingReviewRow.getColumnDataById.
     */
    protected static final int i_ID = smBaseFieldId + 0;

    protected static final int i_DOCUMENT_ID = smBaseFieldId + 1;

    protected static final int i_TITLE = smBaseFieldId + 2;

    protected static final int i_REQUESTED_BY = smBaseFieldId + 3;

    protected static final int i_REQUESTED_BY_FULL_NAME = smBaseFieldId + 4;

    protected static final int i_DUE_DATE = smBaseFieldId + 5;

    protected static final int i_PROJECT_PATH_STRING = smBaseFieldId + 6;

    protected static final int i_PROJECT_TITLE = smBaseFieldId + 7;

    static {
        // ID
        smFieldMap.put(ID, new Integer(i_ID));
        smFieldMap.put(new Integer(i_ID), ID);
        // DOCUMENT_ID
        smFieldMap.put(DOCUMENT_ID, new Integer(i_DOCUMENT_ID));
        smFieldMap.put(new Integer(i_DOCUMENT_ID), DOCUMENT_ID);
        // TITLE
        smFieldMap.put(TITLE, new Integer(i_TITLE));
        smFieldMap.put(new Integer(i_TITLE), TITLE);
        // REQUESTED_BY
        smFieldMap.put(REQUESTED_BY, new Integer(i_REQUESTED_BY));
        smFieldMap.put(new Integer(i_REQUESTED_BY), REQUESTED_BY);
        // REQUESTED_BY_FULL_NAME
        smFieldMap.put(REQUESTED_BY_FULL_NAME, new Integer(i_REQUESTED_BY_FULL_NAME));
        smFieldMap.put(new Integer(i_REQUESTED_BY_FULL_NAME), REQUESTED_BY_FULL_NAME);
        // DUE_DATE
        smFieldMap.put(DUE_DATE, new Integer(i_DUE_DATE));
        smFieldMap.put(new Integer(i_DUE_DATE), DUE_DATE);
        // PROJECT_PATH_STRING
        smFieldMap.put(PROJECT_PATH_STRING, new Integer(i_PROJECT_PATH_STRING));
        smFieldMap.put(new Integer(i_PROJECT_PATH_STRING), PROJECT_PATH_STRING);
        // PROJECT_TITLE
        smFieldMap.put(PROJECT_TITLE, new Integer(i_PROJECT_TITLE));
        smFieldMap.put(new Integer(i_PROJECT_TITLE), PROJECT_TITLE);
    }

    protected static int getNextColumnId() {
        // Returns 8, one past the highest id in use here (i_PROJECT_TITLE is 7).
        return smBaseFieldId + 8;
    }

    protected static String getColumnName(int columnId) {
        // Boxes the id to reach the Integer-keyed half of the map; an unmapped id such as 8 yields
        // null and is reported as IllegalArgumentException.
        String columnName = (String) smFieldMap.get(new Integer(columnId));
        if (columnName == null) {
            String msg = "columnId: " + columnId;
            throw new IllegalArgumentException(msg);
        }
        return columnName;
    }

    protected static int getColumnId(String columnName) throws InvalidColumnNameException {
        // Looks up the String-keyed half; an unknown or null name finds no entry, since HashMap
        // returns null, and raises InvalidColumnNameException carrying that name.
        Integer columnId = (Integer) smFieldMap.get(columnName);
        if (columnId == null) {
            throw new InvalidColumnNameException(columnName);
        }
        return columnId.intValue();
    }

}
