/*
 * Translates the column names of the system request list into integer ids and back. Both
 * directions are kept in one static map filled once, when the class loads. The ids 0 to 6 are the
 * values that SystemRequestList.addRow and SystemRequestRow.getColumnDataById switch on.
 */
package com.jalvinex.sf.server.services.scm;

import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.util.HashMap;

public class SystemRequestListAlias {
    /**
     * Name-to-id entries use String keys and id-to-name entries use Integer keys. Because a String
     * never equals an Integer, the two directions cannot overwrite each other in the shared map.
     */
    private static HashMap smFieldMap= new HashMap();

    
     /**
     * Any change to our constants must be reflected in SystemRequestRow#getColumnDataById(int)
     */


    public static final String ID = "id";
    public static final String SYSTEM_ID = "systemId";
    public static final String SYSTEM_TITLE = "systemTitle";
    public static final String SYSTEM_ACTION = "systemAction";
    public static final String USERNAME = "username";
    public static final String REPOSITORY_LIST = "repositoryList";
    public static final String CREATED_DATE = "createdDate";

    /**
     * Every id is this base plus a fixed offset, so changing the base shifts all seven ids
     * together.
     */
    protected static final int smBaseFieldId= 0;

    protected static final int i_ID= smBaseFieldId + 0;
    protected static final int i_SYSTEM_ID= smBaseFieldId + 1;
    protected static final int i_SYSTEM_TITLE= smBaseFieldId + 2;
    protected static final int i_SYSTEM_ACTION= smBaseFieldId + 3;
    protected static final int i_USERNAME= smBaseFieldId + 4;
    protected static final int i_REPOSITORY_LIST= smBaseFieldId + 5;
    protected static final int i_CREATED_DATE= smBaseFieldId + 6;

    static {
        // Each column is registered twice, once in each direction. A new column needs both put
        // calls, or one of the two lookups will fail for it.
        smFieldMap.put(ID, new Integer(i_ID));
        smFieldMap.put(new Integer(i_ID), ID);

        smFieldMap.put(SYSTEM_ID, new Integer(i_SYSTEM_ID));
        smFieldMap.put(new Integer(i_SYSTEM_ID), SYSTEM_ID);

        smFieldMap.put(SYSTEM_TITLE, new Integer(i_SYSTEM_TITLE));
        smFieldMap.put(new Integer(i_SYSTEM_TITLE), SYSTEM_TITLE);

        smFieldMap.put(SYSTEM_ACTION, new Integer(i_SYSTEM_ACTION));
        smFieldMap.put(new Integer(i_SYSTEM_ACTION), SYSTEM_ACTION);

        smFieldMap.put(USERNAME, new Integer(i_USERNAME));
        smFieldMap.put(new Integer(i_USERNAME), USERNAME);

        smFieldMap.put(REPOSITORY_LIST, new Integer(i_REPOSITORY_LIST));
        smFieldMap.put(new Integer(i_REPOSITORY_LIST), REPOSITORY_LIST);

        smFieldMap.put(CREATED_DATE, new Integer(i_CREATED_DATE));
        smFieldMap.put(new Integer(i_CREATED_DATE), CREATED_DATE);

    }


    /**
     * Gives the first id after the last column: 0 + 7 = 7, one past i_CREATED_DATE (6). This
     * offset has to grow when a column is added.
     */
    protected static int getNextColumnId() {
        return smBaseFieldId +7;
    }


    /**
     * An id that is not registered, such as 7, gets null from the map and throws
     * IllegalArgumentException with "columnId: 7".
     */
    protected static String getColumnName(int columnId) {
        String columnName= (String)smFieldMap.get(new Integer(columnId));
        if (columnName == null) {
            String msg="columnId: " + columnId;
            throw new IllegalArgumentException(msg);
        }
        return columnName;
    }


    /**
     * The lookup matches the name exactly and is case-sensitive. "createdDate" gives 6, while
     * "CreatedDate" or "foo" throws InvalidColumnNameException.
     */
    protected static int getColumnId(String columnName)
        throws InvalidColumnNameException {
        Integer columnId= (Integer)smFieldMap.get(columnName);
        if (columnId == null) {
            throw new InvalidColumnNameException(columnName);
        }
        return columnId.intValue();
    }


}
