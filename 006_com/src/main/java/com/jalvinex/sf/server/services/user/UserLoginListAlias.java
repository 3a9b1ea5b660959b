/*
 * Translates between column names and integer ids for login lists, in both directions, through one
 * static map. The map holds String-to-Integer and Integer-to-String entries side by side; their
 * key types differ, so they never collide.
 */
package com.jalvinex.sf.server.services.user;

import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.util.HashMap;

public class UserLoginListAlias
{
    private static HashMap smFieldMap = new HashMap();

    public static final String USER_SURROGATE_ID = "userSurrogateId";
    public static final String LAST_LOGIN = "lastLogin";

    /**
     * The i_ ids are compile-time constants, so this block can use them even though they are
     * declared further down.
     */
    static
    {
        smFieldMap.put(UserLoginListAlias.USER_SURROGATE_ID, new Integer(UserLoginListAlias.i_USER_SURROGATE_ID));
        smFieldMap.put(new Integer(UserLoginListAlias.i_USER_SURROGATE_ID), UserLoginListAlias.USER_SURROGATE_ID);

        smFieldMap.put(UserLoginListAlias.LAST_LOGIN, new Integer(UserLoginListAlias.i_LAST_LOGIN));
        smFieldMap.put(new Integer(UserLoginListAlias.i_LAST_LOGIN), UserLoginListAlias.LAST_LOGIN);
    }

    protected static final int smBaseFieldId = 0;

    protected static final int i_USER_SURROGATE_ID = smBaseFieldId + 0;
    protected static final int i_LAST_LOGIN = smBaseFieldId + 1;

    /**
     * Returns 2, the first id after the two defined columns.
     */
    protected static int getNextColumnId()
    {
        return smBaseFieldId + 2;
    }

    /**
     * For example, 1 gives "lastLogin", while 5 throws IllegalArgumentException with the message
     * "columnId: 5".
     */
    protected static String getColumnName(int columnId)
    {
        String columnName = (String) smFieldMap.get(new Integer(columnId));
        if (columnName == null)
        {
            String msg = "columnId: " + columnId;
            throw new IllegalArgumentException(msg);
        }
        return columnName;
    }

    /**
     * For example, "lastLogin" gives 1. Unknown names, names differing only in case, and null
     * raise InvalidColumnNameException.
     */
    protected static int getColumnId(String columnName)
        throws InvalidColumnNameException
    {
        Integer columnId = (Integer) smFieldMap.get(columnName);
        if (columnId == null)
        {
            throw new InvalidColumnNameException(columnName);
        }
        return columnId.intValue();
    }
}
