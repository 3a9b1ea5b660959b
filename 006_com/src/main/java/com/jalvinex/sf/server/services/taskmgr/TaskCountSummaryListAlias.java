/*
 * Maps the task count summary list's column names to integer column ids and back, keeping both
 * directions in one static HashMap that static blocks fill when the class loads.
 */
package com.jalvinex.sf.server.services.taskmgr;

import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.util.HashMap;

public class TaskCountSummaryListAlias {

    /**
     * String keys map to Integer ids, and Integer keys map back to names; because the key types
     * differ, the two directions never overwrite each other.
     */
    private static HashMap smFieldMap = new HashMap();

    public static final String PROJECT_PATH = "projectPath";
    public static final String NAME = "name";

            
    public static final String STATUS = "status";

            
    public static final String COUNT = "count";

            
    /**
     * Only STATUS and COUNT are registered below, so getColumnId on this name, or on PROJECT_PATH,
     * NAME or DELETED_ITEM, throws InvalidColumnNameException.
     */
    public static final String DELETED_FOLDER = "deletedFolder";
    public static final String DELETED_ITEM = "deletedItem";

    protected static final int smBaseFieldId = 0;

    protected static final int i_STATUS = smBaseFieldId + 0;

    static {
        smFieldMap.put(STATUS, new Integer(i_STATUS));
        smFieldMap.put(new Integer(i_STATUS), STATUS);
    }

    protected static final int i_COUNT = smBaseFieldId + 1;

    static {
        smFieldMap.put(COUNT, new Integer(i_COUNT));
        smFieldMap.put(new Integer(i_COUNT), COUNT);
    }

    
    /**
     * Returns the columnId that will be assigned to the next Field.
     *
     * @return the columnId that will be assigned to the next Field.
     */
    protected static int getNextColumnId() {
        // The two registered columns occupy ids 0 and 1, so the next free id is 2.
        return smBaseFieldId + 2;
    }

    protected static String getColumnName(int columnId) {
        String columnName = (String) smFieldMap.get(new Integer(columnId));

        if (columnName == null) {
            String msg = "columnId: " + columnId;
            throw new IllegalArgumentException(msg);
        }

        return columnName;
    }

    protected static int getColumnId(String columnName) throws InvalidColumnNameException {
        Integer columnId = (Integer) smFieldMap.get(columnName);

        if (columnId == null) {
            throw new InvalidColumnNameException(columnName);
        }

        return columnId.intValue();
    }

}
