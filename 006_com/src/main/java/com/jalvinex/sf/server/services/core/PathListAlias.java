/*
 * Assigns fixed ids 0 to 3 to the four path columns and converts between ids and names in both
 * directions. Any unknown id or name is rejected with an exception; there is no fallback.
 */
package com.jalvinex.sf.server.services.core;

import java.util.HashMap;

public class PathListAlias {

    /**
     * Names map to Integer ids and Integer ids map back to names in this one map. It is filled
     * once in the static block and only read after that.
     */
    private static HashMap smFieldMap = new HashMap();

    // Field names

    public static final String PATH = "path";
    public static final String TITLE = "title";
    public static final String TYPE = "type";
    public static final String PLANNING_FOLDER_TYPE_NAME = "planningFolderTypeName";

    /**
     * Because the base is a literal 0, every i_ id is a compile-time constant, which lets PathList
     * and PathRow use them as switch labels.
     */
    protected static final int smBaseFieldId = 0;

    protected static final int i_PATH = smBaseFieldId + 0;
    protected static final int i_TITLE = smBaseFieldId + 1;
    protected static final int i_TYPE = smBaseFieldId + 2;
    protected static final int i_PLANNING_FOLDER_TYPE_NAME = smBaseFieldId + 3;
    static {

        smFieldMap.put(PATH, new Integer(i_PATH));
        smFieldMap.put(new Integer(i_PATH), PATH);
        smFieldMap.put(TITLE, new Integer(i_TITLE));
        smFieldMap.put(new Integer(i_TITLE), TITLE);
        smFieldMap.put(TYPE, new Integer(i_TYPE));
        smFieldMap.put(new Integer(i_TYPE), TYPE);
        smFieldMap.put(PLANNING_FOLDER_TYPE_NAME, new Integer(i_PLANNING_FOLDER_TYPE_NAME));
        smFieldMap.put(new Integer(i_PLANNING_FOLDER_TYPE_NAME), PLANNING_FOLDER_TYPE_NAME);

    }

    /**
     * Returns one past the last id (3), so a subclass would start its own columns at 4.
     */
    protected static int getNextColumnId() {
        return smBaseFieldId + 4;
    }

    protected static String getColumnName(int columnId) {
        String columnName = (String) smFieldMap.get(new Integer(columnId));
        if (columnName == null){
            String msg = "columnId: " + columnId;
            // Example: columnId 7 is not in the map, so this throws with the message "columnId:
            // 7".
            throw new IllegalArgumentException(msg);
        }
        return columnName;
    }

    protected static int getColumnId(String columnName)
            throws InvalidColumnNameException {

        Integer columnId = (Integer) smFieldMap.get(columnName);
        if (columnId == null) {
            // A name not in the map, including null, throws InvalidColumnNameException carrying
            // that name.
            throw new InvalidColumnNameException(columnName);
        }
        return columnId.intValue();

    }
}
