/*
 * Maps the twelve field-list column names to ids 0 through 11 and back, using one static map
 * filled at class load. FieldList switches on the ids in addRow, uses the names as query aliases
 * in getBaseQuery and delegates its name and id lookups here. DELETED is a name only, with no id.
 */
package com.jalvinex.sf.server.services.field;

import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.util.HashMap;

public class FieldListAlias {

    /**
     * Holds both directions in one raw map: String keys give Integer ids and Integer keys give
     * String names, and the two key kinds never collide.
     */
    private static HashMap smFieldMap = new HashMap();
    public static final String ID = "id";
    public static final String FOLDER_ID = "folderId";
    public static final String NAME = "name";
    public static final String DISPLAY_TYPE = "displayType";
    public static final String DISPLAY_SIZE = "displaySize";
    public static final String DISPLAY_LINES = "displayLines";
    public static final String IS_REQUIRED = "isRequired";
    public static final String IS_DISABLED = "isDisabled";
    public static final String IS_HIDDEN_ON_CREATE = "isHiddenOnCreate";
    /**
     * Serves only as a query alias: it has no index and is not in the map, so
     * getColumnId("deleted") throws InvalidColumnNameException.
     */
    public static final String DELETED = "deleted";
    public static final String USER_FILTER = "userFilter";
    public static final String PARENT_FIELD_ID = "parentFieldId";
    public static final String PATTERN = "pattern";
    /**
     * Every id is an offset from this base of 0, so the ids run from 0 to 11.
     */
    protected static final int smBaseFieldId = 0;
    protected static final int i_ID = smBaseFieldId + 0;
    protected static final int i_FOLDER_ID = smBaseFieldId + 1;
    protected static final int i_NAME = smBaseFieldId + 2;
    protected static final int i_DISPLAY_TYPE = smBaseFieldId + 3;
    protected static final int i_DISPLAY_SIZE = smBaseFieldId + 4;
    protected static final int i_DISPLAY_LINES = smBaseFieldId + 5;
    protected static final int i_IS_REQUIRED = smBaseFieldId + 6;
    protected static final int i_IS_DISABLED = smBaseFieldId + 7;
    protected static final int i_IS_HIDDEN_ON_CREATE = smBaseFieldId + 8;
    protected static final int i_USER_FILTER = smBaseFieldId + 9;
    protected static final int i_PARENT_FIELD_ID = smBaseFieldId + 10;
    /**
     * i_PATTERN is 11, the highest id, making twelve indexed columns.
     */
    protected static final int i_PATTERN = smBaseFieldId + 11;

    static {
        // Each column is registered twice, name to id and id to name, so either lookup is one map
        // get.
        smFieldMap.put(ID, new Integer(i_ID));
        smFieldMap.put(new Integer(i_ID), ID);

        smFieldMap.put(FOLDER_ID, new Integer(i_FOLDER_ID));
        smFieldMap.put(new Integer(i_FOLDER_ID), FOLDER_ID);

        smFieldMap.put(NAME, new Integer(i_NAME));
        smFieldMap.put(new Integer(i_NAME), NAME);

        smFieldMap.put(DISPLAY_TYPE, new Integer(i_DISPLAY_TYPE));
        smFieldMap.put(new Integer(i_DISPLAY_TYPE), DISPLAY_TYPE);

        smFieldMap.put(DISPLAY_SIZE, new Integer(i_DISPLAY_SIZE));
        smFieldMap.put(new Integer(i_DISPLAY_SIZE), DISPLAY_SIZE);

        smFieldMap.put(DISPLAY_LINES, new Integer(i_DISPLAY_LINES));
        smFieldMap.put(new Integer(i_DISPLAY_LINES), DISPLAY_LINES);

        smFieldMap.put(IS_REQUIRED, new Integer(i_IS_REQUIRED));
        smFieldMap.put(new Integer(i_IS_REQUIRED), IS_REQUIRED);

        smFieldMap.put(IS_DISABLED, new Integer(i_IS_DISABLED));
        smFieldMap.put(new Integer(i_IS_DISABLED), IS_DISABLED);

        smFieldMap.put(IS_HIDDEN_ON_CREATE, new Integer(i_IS_HIDDEN_ON_CREATE));
        smFieldMap.put(new Integer(i_IS_HIDDEN_ON_CREATE), IS_HIDDEN_ON_CREATE);

        smFieldMap.put(USER_FILTER, new Integer(i_USER_FILTER));
        smFieldMap.put(new Integer(i_USER_FILTER), USER_FILTER);

        smFieldMap.put(PARENT_FIELD_ID, new Integer(i_PARENT_FIELD_ID));
        smFieldMap.put(new Integer(i_PARENT_FIELD_ID), PARENT_FIELD_ID);

        smFieldMap.put(PATTERN, new Integer(i_PATTERN));
        smFieldMap.put(new Integer(i_PATTERN), PATTERN);

    }

    /**
     * Returns 12, one past i_PATTERN; a new column must get this id and this value must then move
     * up by one.
     */
    protected static int getNextColumnId() {

        return smBaseFieldId + 12;

    }

    /**
     * An unknown id, e.g. 12, throws the unchecked IllegalArgumentException "columnId: 12".
     */
    protected static String getColumnName(int theColumnId)  {

        String aColumnName = (String) smFieldMap.get(new Integer(theColumnId));
        if (aColumnName == null) {
            String aMsg = "columnId: " + theColumnId;
            throw new IllegalArgumentException(aMsg);
        }

        return aColumnName;

    }

    /**
     * Returns, for example, 3 for "displayType"; an unknown name, null, or "deleted" throws the
     * checked InvalidColumnNameException.
     */
    protected static int getColumnId(String theColumnName)  throws InvalidColumnNameException {

        Integer aColumnId = (Integer) smFieldMap.get(theColumnName);
        if (aColumnId == null) throw new InvalidColumnNameException(theColumnName);

        return aColumnId.intValue();

    }

}
