/*
 * Maps each column name of the subscription list to its numeric id and back, using a single static
 * HashMap. Both directions share the map: names are String keys and ids are Integer keys, so the
 * two kinds of lookup never collide. The ids run from 0 to 11 in the same order as the switch
 * statements in GuestMonitoringSubscriptionList.addRow and
 * GuestMonitoringSubscriptionRow.getColumnDataById. getNextColumnId returns 12, the first id after
 * them.
 */
package com.jalvinex.sf.server.services.monitoring;

import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.util.HashMap;

public class GuestMonitoringSubscriptionListAlias
{
    /**
     * Filled once by the static initializer below; every method here only reads it afterwards.
     */
    private static HashMap smFieldMap = new HashMap();

    public static final String ID = "id";
    public static final String OBJECT_KEY = "objectKey";
    public static final String OBJECT_TYPE_NAME = "objectTypeName";
    public static final String OBJECT_TITLE = "objectTitle";
    public static final String OBJECT_IS_FOLDER = "objectIsFolder";
    public static final String PROJECT_TITLE = "projectTitle";
    public static final String PROJECT_PATH_STRING = "projectPathString";
    public static final String EVENT_TARGET_TYPE = "eventTargetType";
    public static final String SUBSCRIPTION_TYPE = "subscriptionType";
    public static final String STATUS = "status";
    public static final String EMAIL = "email";
    public static final String EVENT_OPERATION = "eventOperation";

    /**
     * Every id is this offset plus a position, while the switch statements in the list and row
     * classes use the literal numbers 0 to 11, so the two only line up while this stays 0.
     */
    protected static final int smBaseFieldId = 0;
    protected static final int i_ID = smBaseFieldId;
    protected static final int i_OBJECT_KEY = smBaseFieldId+1;
    protected static final int i_OBJECT_TYPE_NAME = smBaseFieldId+2;
    protected static final int i_OBJECT_TITLE = smBaseFieldId+3;
    protected static final int i_OBJECT_IS_FOLDER = smBaseFieldId+4;
    protected static final int i_PROJECT_TITLE = smBaseFieldId+5;
    protected static final int i_PROJECT_PATH_STRING = smBaseFieldId+6;
    protected static final int i_EVENT_TARGET_TYPE = smBaseFieldId+7;
    protected static final int i_SUBSCRIPTION_TYPE = smBaseFieldId+8;
    protected static final int i_STATUS = smBaseFieldId+9;
    protected static final int i_EMAIL = smBaseFieldId+10;
    protected static final int i_EVENT_OPERATION = smBaseFieldId+11;


    /**
     * Each column is stored twice, name to Integer id and Integer id to name; a column added in
     * one direction only makes one of the two lookups fail for it.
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
        smFieldMap.put(PROJECT_TITLE, new Integer(i_PROJECT_TITLE));
        smFieldMap.put(new Integer(i_PROJECT_TITLE), PROJECT_TITLE);
        smFieldMap.put(PROJECT_PATH_STRING, new Integer(i_PROJECT_PATH_STRING));
        smFieldMap.put(new Integer(i_PROJECT_PATH_STRING), PROJECT_PATH_STRING);
        smFieldMap.put(EVENT_TARGET_TYPE, new Integer(i_EVENT_TARGET_TYPE));
        smFieldMap.put(new Integer(i_EVENT_TARGET_TYPE), EVENT_TARGET_TYPE);
        smFieldMap.put(SUBSCRIPTION_TYPE, new Integer(i_SUBSCRIPTION_TYPE));
        smFieldMap.put(new Integer(i_SUBSCRIPTION_TYPE), SUBSCRIPTION_TYPE);
        smFieldMap.put(STATUS, new Integer(i_STATUS));
        smFieldMap.put(new Integer(i_STATUS), STATUS);
        smFieldMap.put(EMAIL, new Integer(i_EMAIL));
        smFieldMap.put(new Integer(i_EMAIL), EMAIL);
        smFieldMap.put(EVENT_OPERATION, new Integer(i_EVENT_OPERATION));
        smFieldMap.put(new Integer(i_EVENT_OPERATION), EVENT_OPERATION);
    }

    /**
     * 12 is the number of columns defined here, so a column added later would get this id.
     */
    protected static int getNextColumnId()
    {
        return (smBaseFieldId + 12);
    }

    /**
     * An unknown id such as 99 throws IllegalArgumentException with the message "columnId: 99".
     */
    protected static String getColumnName(int columnId)
    {
        String columnName = (String) smFieldMap.get(new Integer(columnId));
        if (columnName == null) {
            String msg = "columnId: " + columnId;
            throw new IllegalArgumentException(msg);
        }
        return columnName;
    }

    /**
     * The lookup is case-sensitive, so "Email" does not find "email" and throws
     * InvalidColumnNameException.
     */
    protected static int getColumnId(String columnName) throws InvalidColumnNameException
    {
        Integer columnId = (Integer)smFieldMap.get(columnName);
        if (columnId == null) {
            throw new InvalidColumnNameException(columnName);
        }
        return columnId.intValue();
    }
}
