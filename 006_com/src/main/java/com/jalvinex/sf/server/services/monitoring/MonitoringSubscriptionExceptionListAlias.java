/*
 * Defines the column names and integer ids of the monitoring-subscription-exception list and
 * translates between them. One static map holds both directions, name to Integer id and Integer id
 * back to name. The static initializer fills it once, getColumnId and getColumnName read it, and
 * the list and row classes switch on the i_ ids.
 */
package com.jalvinex.sf.server.services.monitoring;

import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.util.HashMap;

/**
 * Custom List object alias values for the MonitoringSubscriptionException Type.
 */

@SuppressWarnings("unchecked")
public class MonitoringSubscriptionExceptionListAlias {

    /**
     * Both directions share this map without clashing because names are String keys and ids are
     * Integer keys.
     */
    private static HashMap smFieldMap = new HashMap();

    public static final String ID = "id";
    public static final String OBJECT_KEY = "objectKey";
    public static final String OBJECT_TYPE_NAME = "objectTypeName";
    public static final String OBJECT_TITLE = "objectTitle";
    public static final String OBJECT_IS_FOLDER = "objectIsFolder";
    public static final String PROJECT_TITLE = "projectTitle";
    public static final String PROJECT_PATH_STRING = "projectPathString";
    /**
     * USERNAME and GROUPNAME get no id and no map entry, so getColumnId rejects them.
     */
    public static final String USERNAME = "username";
    public static final String GROUPNAME = "groupname";
    /**
     * Each id is an offset from this base, giving 0 through 6 for the seven mapped columns.
     */
    protected static final int smBaseFieldId  = 0;
    protected static final int i_ID = 0 + smBaseFieldId;
    protected static final int i_OBJECT_KEY = 1 + smBaseFieldId;
    protected static final int i_OBJECT_TYPE_NAME = 2 + smBaseFieldId;
    protected static final int i_OBJECT_TITLE = 3 + smBaseFieldId;
    protected static final int i_OBJECT_IS_FOLDER = 4 + smBaseFieldId;
    protected static final int i_PROJECT_TITLE = 5 + smBaseFieldId;
    protected static final int i_PROJECT_PATH_STRING = 6 + smBaseFieldId;

    // Maps column names to ids and ids back to names.
    static {
        // Each column needs both puts; with only the first, getColumnName would fail for that id,
        // and with only the second, getColumnId would fail for that name.
        smFieldMap.put(ID, new Integer(MonitoringSubscriptionExceptionListAlias.i_ID));
        smFieldMap.put(new Integer(MonitoringSubscriptionExceptionListAlias.i_ID), ID);
        smFieldMap.put(OBJECT_KEY, new Integer(MonitoringSubscriptionExceptionListAlias.i_OBJECT_KEY));
        smFieldMap.put(new Integer(MonitoringSubscriptionExceptionListAlias.i_OBJECT_KEY), OBJECT_KEY);
        smFieldMap.put(OBJECT_TYPE_NAME, new Integer(MonitoringSubscriptionExceptionListAlias.i_OBJECT_TYPE_NAME));
        smFieldMap.put(new Integer(MonitoringSubscriptionExceptionListAlias.i_OBJECT_TYPE_NAME), OBJECT_TYPE_NAME);
        smFieldMap.put(OBJECT_TITLE, new Integer(MonitoringSubscriptionExceptionListAlias.i_OBJECT_TITLE));
        smFieldMap.put(new Integer(MonitoringSubscriptionExceptionListAlias.i_OBJECT_TITLE), OBJECT_TITLE);
        smFieldMap.put(OBJECT_IS_FOLDER, new Integer(MonitoringSubscriptionExceptionListAlias.i_OBJECT_IS_FOLDER));
        smFieldMap.put(new Integer(MonitoringSubscriptionExceptionListAlias.i_OBJECT_IS_FOLDER), OBJECT_IS_FOLDER);
        smFieldMap.put(PROJECT_TITLE, new Integer(MonitoringSubscriptionExceptionListAlias.i_PROJECT_TITLE));
        smFieldMap.put(new Integer(MonitoringSubscriptionExceptionListAlias.i_PROJECT_TITLE), PROJECT_TITLE);
        smFieldMap.put(PROJECT_PATH_STRING, new Integer(MonitoringSubscriptionExceptionListAlias.i_PROJECT_PATH_STRING));
        smFieldMap.put(new Integer(MonitoringSubscriptionExceptionListAlias.i_PROJECT_PATH_STRING), PROJECT_PATH_STRING);
    }

    /**
     * Returns the first id past the last column: 6 + 1 = 7.
     */
    protected static int getNextColumnId() {
        return i_PROJECT_PATH_STRING + 1;
    }

    /**
     * An unknown id, such as 7, finds no entry and raises IllegalArgumentException with the id in
     * the message.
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
     * Lookup is exact and case-sensitive: "objectTitle" gives 3, while "ObjectTitle" throws
     * InvalidColumnNameException.
     */
    protected static int getColumnId(String columnName) throws InvalidColumnNameException {
        Integer columnId = (Integer)smFieldMap.get(columnName);
        if (columnId == null) {
            throw new InvalidColumnNameException(columnName);
        }
        return columnId.intValue();
    }
}
