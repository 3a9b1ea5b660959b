/*
 * Maps the five column names of a user-list row (id, userId, username, fullName, fieldId) to
 * integer column ids 0 through 4 and back, using one static map filled once at class load.
 * FieldDefaultUserRow switches on the protected ids, and the two lookup methods turn a name into
 * an id or an id into a name.
 */
package com.jalvinex.sf.server.services.field;

import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.util.HashMap;

public class FieldDefaultUserListAlias {

    /**
     * Holds both directions in one raw map: String keys give Integer ids and Integer keys give
     * String names, and the two key kinds never collide because an Integer never equals a String.
     */
    private static HashMap smFieldMap = new HashMap();
    public static final String ID = "id";
    public static final String USER_ID = "userId";
    public static final String USERNAME = "username";
    public static final String FULL_NAME = "fullName";
    public static final String FIELD_ID = "fieldId";
    /**
     * Gets no integer index and is not put in the map, so getColumnId("folderId") throws
     * InvalidColumnNameException.
     */
    public static final String FOLDER_ID = "folderId";
    protected static final int smBaseFieldId = 0;
    protected static final int i_ID = smBaseFieldId + 0;
    protected static final int i_USER_ID = smBaseFieldId + 1;
    protected static final int i_USERNAME = smBaseFieldId + 2;
    protected static final int i_FULL_NAME = smBaseFieldId + 3;
    protected static final int i_FIELD_ID = smBaseFieldId + 4;

    static {
        // Each column is registered twice, name to id and id to name, so either lookup is one map
        // get.
        smFieldMap.put(ID, new Integer(i_ID));
        smFieldMap.put(new Integer(i_ID), ID);

        smFieldMap.put(USER_ID, new Integer(i_USER_ID));
        smFieldMap.put(new Integer(i_USER_ID), USER_ID);

        smFieldMap.put(USERNAME, new Integer(i_USERNAME));
        smFieldMap.put(new Integer(i_USERNAME), USERNAME);

        smFieldMap.put(FULL_NAME, new Integer(i_FULL_NAME));
        smFieldMap.put(new Integer(i_FULL_NAME), FULL_NAME);

        smFieldMap.put(FIELD_ID, new Integer(i_FIELD_ID));
        smFieldMap.put(new Integer(i_FIELD_ID), FIELD_ID);

    }

    /**
     * Returns 5, one past the highest id (i_FIELD_ID is 4).
     */
    protected static int getNextColumnId() {

        return smBaseFieldId + 5;

    }

    /**
     * An unknown id, e.g. 7, throws the unchecked IllegalArgumentException with message "columnId:
     * 7".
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
     * A name not in the map, null included, makes the lookup return null and throws the checked
     * InvalidColumnNameException carrying that name.
     */
    protected static int getColumnId(String theColumnName)  throws InvalidColumnNameException {

        Integer aColumnId = (Integer) smFieldMap.get(theColumnName);
        if (aColumnId == null) throw new InvalidColumnNameException(theColumnName);

        return aColumnId.intValue();

    }

}
