/*
 * Maps the activity count column between its name and its numeric id. It numbers the column
 * directly after the ids ProjectListAlias hands out, and passes every other name or id on to
 * ProjectListAlias.
 */
package com.jalvinex.sf.server.services.core;

import java.util.HashMap;

public class MostActiveProjectListAlias extends ProjectListAlias {

    /**
     * One raw map holds both directions: String keys map to Integer ids, and Integer keys map back
     * to names. A String key never equals an Integer key, so the two kinds cannot clash.
     */
    private static HashMap smFieldMap = new HashMap();

    // Field names

    public static final String ACTIVITY_COUNT = "activityCount";

    protected static final int smBaseFieldId = ProjectListAlias.getNextColumnId();

    /**
     * Example: if ProjectListAlias.getNextColumnId() returns 10, the activity count gets id 10 and
     * getNextColumnId() below returns 11 for any further subclass.
     */
    protected static final int i_ACTIVITY_COUNT = smBaseFieldId + 0;

    static {

        smFieldMap.put(ACTIVITY_COUNT, new Integer(i_ACTIVITY_COUNT));
        smFieldMap.put(new Integer(i_ACTIVITY_COUNT), ACTIVITY_COUNT);

    }

    protected static int getNextColumnId() {
        return smBaseFieldId + 1;
    }

    protected static String getColumnName(int columnId) {
        String columnName = (String) smFieldMap.get(new Integer(columnId));
        if (columnName == null) {
            return ProjectListAlias.getColumnName(columnId);
        }
        return columnName;
    }

    protected static int getColumnId(String columnName)
            throws InvalidColumnNameException {

        Integer columnId = (Integer) smFieldMap.get(columnName);
        if (columnId == null) {
            return ProjectListAlias.getColumnId(columnName);
        }
        return columnId.intValue();

    }
}
