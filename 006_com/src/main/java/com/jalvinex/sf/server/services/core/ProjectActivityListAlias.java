/*
 * Maps the three project activity list column names to integer ids, and the ids back to names,
 * through one static map that holds both directions. A String key gives the Integer id and an
 * Integer key gives the name. The ids count up from smBaseFieldId, and getNextColumnId gives the
 * first id past them for code that adds columns.
 */
package com.jalvinex.sf.server.services.core;

import java.util.HashMap;

public class ProjectActivityListAlias {
    /**
     * String-to-Integer and Integer-to-String entries share this map, and their keys never collide
     * because a String never equals an Integer.
     */
    private static HashMap smFieldMap;

    public static final String PROJECT_ID = "projectId";
    public static final String ACTIVITY_RANKING = "activityRanking";
    public static final String DATE_LAST_MODIFIED = "dateLastModified";

    /** Value to be used for the first base field */
    protected static final int smBaseFieldId = 0;

    /**
     * With the base at 0 the ids are 0, 1 and 2, and ProjectActivityRow switches on these
     * constants.
     */
    protected static final int i_PROJECT_ID = 0 + smBaseFieldId;
    protected static final int i_ACTIVITY_RANKING = 1 + smBaseFieldId;
    protected static final int i_DATE_LAST_MODIFIED = 2 + smBaseFieldId;

    static {
        smFieldMap = new HashMap();
        smFieldMap.put(PROJECT_ID, new Integer(i_PROJECT_ID));
        smFieldMap.put(new Integer(i_PROJECT_ID), PROJECT_ID);
        smFieldMap.put(ACTIVITY_RANKING, new Integer(i_ACTIVITY_RANKING));
        smFieldMap.put(new Integer(i_ACTIVITY_RANKING), ACTIVITY_RANKING);
        smFieldMap.put(DATE_LAST_MODIFIED, new Integer(i_DATE_LAST_MODIFIED));
        smFieldMap.put(new Integer(i_DATE_LAST_MODIFIED), DATE_LAST_MODIFIED);
    }


    /**
     * Returns the next available column id for extension
     *
     * @return an integer containing the next available column id
     */
    protected static int getNextColumnId() {
        // With the base at 0 this returns 3, one past the last defined id.
        return i_DATE_LAST_MODIFIED + 1;
    }

    protected static String getColumnName(int columnId) {
        String columnName = (String) smFieldMap.get(new Integer(columnId));

        // An unknown id such as 3 has no entry and raises an unchecked exception, whereas an
        // unknown name in getColumnId raises the checked InvalidColumnNameException.
        if (columnName == null) {
            String msg = "columnId: " + columnId;
            throw new IllegalArgumentException(msg);
        }

        return columnName;
    }

    protected static int getColumnId(String columnName) throws InvalidColumnNameException {
        // No null key is ever stored, so a null name also finds no entry and throws.
        Integer columnId = (Integer) smFieldMap.get(columnName);

        if (columnId == null) {
            throw new InvalidColumnNameException(columnName);
        }

        return columnId.intValue();
    }
}
