/*
 * Maps report list column names and numeric column ids in both directions. One static map holds
 * both directions, name to Integer and Integer to name, and is filled once in a static block.
 * getColumnName and getColumnId look up that map and handle unknown input in different ways.
 */
package com.jalvinex.sf.server.services.reporting;

import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.util.HashMap;

public class ReportListAlias {

    /**
     * Keys of both kinds share this map. A String key and an Integer key are never equal, so the
     * two directions cannot overwrite each other.
     */
    private static HashMap smFieldMap = new HashMap();

    public static final String ID = "id";
    public static final String PROJECT_ID = "projectId";
    public static final String NAME = "name";
    public static final String FOLDER_PATH_STRING = "folderPathString";
    public static final String PROJECT_PATH_STRING = "projectPathString";
    public static final String DESCRIPTION = "description";
    public static final String REPORT_TYPE = "reportType";
    public static final String TITLE = "title";
    public static final String CREATED_BY = "createdBy";
    public static final String CREATED_BY_FULL_NAME = "createdByFullName";

    /**
     * Column ids are offsets from this base, from 0 for ID to 9 for CREATED_BY_FULL_NAME.
     */
    protected static final int smBaseFieldId = 0;

    // column ids, counted up from smBaseFieldId
    protected static final int i_ID = smBaseFieldId + 0;
    protected static final int i_PROJECT_ID = smBaseFieldId + 1;
    protected static final int i_NAME = smBaseFieldId + 2;
    protected static final int i_FOLDER_PATH_STRING = smBaseFieldId + 3;
    protected static final int i_PROJECT_PATH_STRING = smBaseFieldId + 4;
    protected static final int i_DESCRIPTION = smBaseFieldId + 5;
    protected static final int i_REPORT_TYPE = smBaseFieldId + 6;
    protected static final int i_TITLE = smBaseFieldId + 7;
    protected static final int i_CREATED_BY = smBaseFieldId + 8;
    protected static final int i_CREATED_BY_FULL_NAME = smBaseFieldId + 9;

    static {
        smFieldMap.put(ID, new Integer(i_ID));
        smFieldMap.put(new Integer(i_ID), ID);
        smFieldMap.put(PROJECT_ID, new Integer(i_PROJECT_ID));
        smFieldMap.put(new Integer(i_PROJECT_ID), PROJECT_ID);
        smFieldMap.put(NAME, new Integer(i_NAME));
        smFieldMap.put(new Integer(i_NAME), NAME);
        smFieldMap.put(FOLDER_PATH_STRING, new Integer(i_FOLDER_PATH_STRING));
        smFieldMap.put(new Integer(i_FOLDER_PATH_STRING), FOLDER_PATH_STRING);
        smFieldMap.put(PROJECT_PATH_STRING, new Integer(i_PROJECT_PATH_STRING));
        smFieldMap.put(new Integer(i_PROJECT_PATH_STRING), PROJECT_PATH_STRING);
        smFieldMap.put(DESCRIPTION, new Integer(i_DESCRIPTION));
        smFieldMap.put(new Integer(i_DESCRIPTION), DESCRIPTION);
        smFieldMap.put(REPORT_TYPE, new Integer(i_REPORT_TYPE));
        smFieldMap.put(new Integer(i_REPORT_TYPE), REPORT_TYPE);
        smFieldMap.put(TITLE, new Integer(i_TITLE));
        smFieldMap.put(new Integer(i_TITLE), TITLE);
        smFieldMap.put(CREATED_BY, new Integer(i_CREATED_BY));
        smFieldMap.put(new Integer(i_CREATED_BY), CREATED_BY);
        smFieldMap.put(CREATED_BY_FULL_NAME, new Integer(i_CREATED_BY_FULL_NAME));
        smFieldMap.put(new Integer(i_CREATED_BY_FULL_NAME), CREATED_BY_FULL_NAME);
    }

    /**
     * Returns 10, the first id after the last one used here; it must move if another column is
     * added after i_CREATED_BY_FULL_NAME.
     */
    protected static int getNextColumnId() {
        return smBaseFieldId + 10;
    }

    /**
     * For example, id 3 gives "folderPathString". An unknown id, such as 10, throws the unchecked
     * IllegalArgumentException rather than a checked exception.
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
     * The match is exact and case-sensitive, so "ID" fails. A name with no entry throws the
     * checked InvalidColumnNameException carrying that name.
     */
    protected static int getColumnId(String columnName) throws InvalidColumnNameException {
        Integer columnId = (Integer)smFieldMap.get(columnName);
        if (columnId == null) {
            throw new InvalidColumnNameException(columnName);
        }
        return columnId.intValue();
    }
}
