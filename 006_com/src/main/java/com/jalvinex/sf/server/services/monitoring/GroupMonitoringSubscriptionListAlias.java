/*
 * Maps each of the eleven subscription row fields between its string alias and a fixed integer
 * column id from 0 to 10. A single static map, filled once when the class loads, holds both
 * directions. The list and row classes use the int constants in their switch statements and call
 * getColumnName and getColumnId to translate between names and ids.
 */
package com.jalvinex.sf.server.services.monitoring;

import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.util.HashMap;

/**
 * <p>
 * Class to provide information about the alias names of all fields in the
 * GroupMonitoringSubscriptionRow.
 * It is possible to enumerate all field names via getColumnName() by starting at id 0 and
 * incrementing until an IllegalArgumentException is thrown.
 * 
 */
public class GroupMonitoringSubscriptionListAlias {
    /**
     * Holds String-to-Integer and Integer-to-String entries side by side. A String key never
     * equals an Integer key, so the two directions cannot overwrite each other.
     */
    private static HashMap smFieldMap = new HashMap();

    public static final String ID = "id";
    public static final String OBJECT_KEY = "objectKey";
    public static final String OBJECT_TYPE_NAME = "objectTypeName";
    public static final String OBJECT_TITLE = "objectTitle";
    public static final String OBJECT_IS_FOLDER = "objectIsFolder";
    public static final String LAST_MODIFIED_DATE = "lastModifiedDate";
    public static final String PROJECT_TITLE = "projectTitle";
    public static final String PROJECT_PATH_STRING = "projectPathString";
    public static final String SUBSCRIPTION_TYPE = "subscriptionType";
    public static final String GROUP_ID = "groupId";
    public static final String FULL_NAME = "fullName";

    /**
     * Added to i_FULL_NAME in getNextColumnId; the ids below are literal values and are not
     * derived from it.
     */
    protected static final int smBaseFieldId = 0;
    /**
     * These ids must match the cases in GroupMonitoringSubscriptionList.addRow and
     * GroupMonitoringSubscriptionRow.getColumnDataById. Each id must stay unique, or its reverse
     * entry would be overwritten.
     */
    protected static final int i_ID = 0;
    protected static final int i_OBJECT_KEY = 1;
    protected static final int i_OBJECT_TYPE_NAME = 2;
    protected static final int i_OBJECT_TITLE = 3;
    protected static final int i_OBJECT_IS_FOLDER = 4;
    protected static final int i_LAST_MODIFIED_DATE = 5;
    protected static final int i_PROJECT_TITLE = 6;
    protected static final int i_PROJECT_PATH_STRING = 7;
    protected static final int i_SUBSCRIPTION_TYPE = 8;
    protected static final int i_GROUP_ID = 9;
    protected static final int i_FULL_NAME = 10;

    
    static {
        smFieldMap.put(ID, new Integer(i_ID));
        smFieldMap.put(new Integer(i_ID), ID);

        smFieldMap.put(OBJECT_KEY, new Integer(i_OBJECT_KEY));
        smFieldMap.put(new Integer(i_OBJECT_KEY), OBJECT_KEY);

        smFieldMap.put(OBJECT_TYPE_NAME, new Integer(i_OBJECT_TYPE_NAME));
        smFieldMap.put(new Integer(i_OBJECT_TYPE_NAME), OBJECT_TYPE_NAME);

        smFieldMap.put(OBJECT_TITLE, new Integer(i_OBJECT_TITLE));
        smFieldMap.put(new Integer(i_OBJECT_TITLE), OBJECT_TITLE);

        smFieldMap.put(OBJECT_IS_FOLDER, new Integer(i_OBJECT_IS_FOLDER));
        smFieldMap.put(new Integer(i_OBJECT_IS_FOLDER), OBJECT_IS_FOLDER);

        smFieldMap.put(LAST_MODIFIED_DATE, new Integer(i_LAST_MODIFIED_DATE));
        smFieldMap.put(new Integer(i_LAST_MODIFIED_DATE), LAST_MODIFIED_DATE);

        smFieldMap.put(PROJECT_TITLE, new Integer(i_PROJECT_TITLE));
        smFieldMap.put(new Integer(i_PROJECT_TITLE), PROJECT_TITLE);

        smFieldMap.put(PROJECT_PATH_STRING, new Integer(i_PROJECT_PATH_STRING));
        smFieldMap.put(new Integer(i_PROJECT_PATH_STRING), PROJECT_PATH_STRING);

        smFieldMap.put(SUBSCRIPTION_TYPE, new Integer(i_SUBSCRIPTION_TYPE));
        smFieldMap.put(new Integer(i_SUBSCRIPTION_TYPE), SUBSCRIPTION_TYPE);

        smFieldMap.put(GROUP_ID, new Integer(i_GROUP_ID));
        smFieldMap.put(new Integer(i_GROUP_ID), GROUP_ID);

        smFieldMap.put(FULL_NAME, new Integer(i_FULL_NAME));
        smFieldMap.put(new Integer(i_FULL_NAME), FULL_NAME);

    }

    /**
     * Returns the first id after this class's range: 0 + 10 + 1 = 11.
     */
    protected static int getNextColumnId() {
        return smBaseFieldId + i_FULL_NAME + 1;
    }
    
    protected static String getColumnName(int columnId) {
        // Boxes the id to find the reverse entry. For example, 3 gives "objectTitle", while 11 or
        // a negative id finds nothing and throws.
        String columnName = (String) smFieldMap.get(new Integer(columnId));
        if (columnName == null) {
            String msg = "columnId: " + columnId;
            throw new IllegalArgumentException(msg);
        }
        return columnName;
    }

    protected static int getColumnId(String columnName) throws InvalidColumnNameException {
        // The lookup uses the exact, case-sensitive string: "objectTitle" gives 3, while
        // "ObjectTitle" throws InvalidColumnNameException. A String can never hit one of the
        // integer-keyed entries.
        Integer columnId = (Integer) smFieldMap.get(columnName);
        if (columnId == null) {
            throw new InvalidColumnNameException(columnName);
        }
        return columnId.intValue();
    }
}
