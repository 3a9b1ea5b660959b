/*
 * Defines the column names and numeric ids of the monitoring subscription list and translates
 * between them in both directions. A single static map, filled once when the class is initialised,
 * stores each name-to-id pair next to the matching id-to-name pair, and getColumnName and
 * getColumnId read from it. The list and row classes switch on the i_ constants directly, so the
 * ids here are shared by both.
 */
package com.jalvinex.sf.server.services.monitoring;

import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.util.HashMap;

public class MonitoringSubscriptionListAlias
{
    /**
     * String keys map to Integer ids, and Integer keys map back to String names. Because a String
     * never equals an Integer, the two directions share one map without clashing.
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

    /**
     * USERNAME has no id constant and is never put into smFieldMap, so getColumnId rejects it.
     */
    public static final String USERNAME = "username";

    /** first field id value for this MonitoringSubscription type of list */
    protected static final int smBaseFieldId = 0;

    /**
     * Ids run from smBaseFieldId upward without gaps, from 0 to 8.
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

    /**
     * Get the next field id for this MonitoringSubscription type of list
     */
    protected static int getNextColumnId()
    {
        // One past the highest id, i_SUBSCRIPTION_TYPE (8).
        return 9;
    }

    /**
     * Runs once at class initialisation, after smFieldMap has been created, so both lookups see
     * every pair. For example, "objectTitle" maps to 3 and 3 maps back to "objectTitle".
     */
    static
    {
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
    }

    protected static String getColumnName(int columnId)
    {
        String columnName = (String) smFieldMap.get(new Integer(columnId));
        // An id outside 0 to 8 finds no name, so a call such as getColumnName(12) throws with the
        // message "columnId: 12".
        if (columnName == null)
        {
            String msg = "columnId: " + columnId;
            throw new IllegalArgumentException(msg);
        }
        return columnName;
    }

    protected static int getColumnId(String columnName)
            throws InvalidColumnNameException
    {
        Integer columnId = (Integer) smFieldMap.get(columnName);
        // The lookup is case-sensitive, so "ObjectTitle" is rejected; a null name has no entry and
        // is rejected too.
        if (columnId == null)
        {
            throw new InvalidColumnNameException(columnName);
        }
        return columnId.intValue();
    }

}
