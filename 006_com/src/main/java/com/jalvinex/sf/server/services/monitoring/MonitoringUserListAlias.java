/*
 * Keeps a two-way registry of the two columns added for monitoring users, numbered right after the
 * ids handed out by UserListAlias. Static blocks store name to Integer and Integer to name in one
 * map. Lookups try that map first and fall back to UserListAlias for any other name or id.
 */
package com.jalvinex.sf.server.services.monitoring;

import com.jalvinex.sf.server.services.core.InvalidColumnNameException;
import com.jalvinex.sf.server.services.user.UserListAlias;

import java.util.HashMap;

public class MonitoringUserListAlias extends UserListAlias{
    // Maps column names to ids and ids back to names
    private static HashMap smFieldMap = new HashMap();

    public static final String OBJECT_KEY = "objectKey";
    public static final String GROUP_ID = "groupId";

    /**
     * If UserListAlias.getNextColumnId() returned 20, the object key column would be 20 and the
     * group id column 21.
     */
    protected static final int smBaseFieldId = UserListAlias.getNextColumnId();

    protected static final int i_OBJECT_KEY = (smBaseFieldId + 0);
    static
    {
        smFieldMap.put(OBJECT_KEY, new Integer(i_OBJECT_KEY));
        smFieldMap.put(new Integer(i_OBJECT_KEY), OBJECT_KEY);
    }

    protected static final int i_GROUP_ID = (smBaseFieldId + 1);
    static
    {
        smFieldMap.put(GROUP_ID, new Integer(i_GROUP_ID));
        smFieldMap.put(new Integer(i_GROUP_ID), GROUP_ID);
    }

    /**
     * Returns the first id after this class's two columns, so a further subclass can number its
     * columns from there without overlap.
     */
    protected static int getNextColumnId()
    {
        return smBaseFieldId + 2;
    }

    protected static String getColumnName(int columnId)
    {
        String columnName=(String)smFieldMap.get(new Integer(columnId));
        // Ids not registered here, such as the inherited user columns, are resolved by the parent
        // alias.
        if(columnName==null)
            return UserListAlias.getColumnName(columnId);
        else
            return columnName;
    }

    protected static int getColumnId(String columnName) throws InvalidColumnNameException {
        Integer columnId=(Integer)smFieldMap.get(columnName);
        // Unknown names go to the parent, which decides whether to throw
        // InvalidColumnNameException.
        if(columnId==null)
            return UserListAlias.getColumnId(columnName);
        else
            return columnId.intValue();
    }
}
