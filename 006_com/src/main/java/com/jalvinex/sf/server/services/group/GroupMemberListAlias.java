/*
 * Resolves column names and ids for group member lists. It consults its own map first and falls
 * back to UserListAlias.
 */
package com.jalvinex.sf.server.services.group;

import com.jalvinex.sf.server.services.core.InvalidColumnNameException;
import com.jalvinex.sf.server.services.user.UserListAlias;

import java.util.HashMap;

public class GroupMemberListAlias extends UserListAlias {

    private static HashMap smFieldMap = new HashMap();


    /**
     * Column ids here start at the user alias's next id.
     */
    protected static final int smBaseFieldId = UserListAlias.getNextColumnId();



    /**
     * Adding 0 means the next free id is the same as the base, since no columns are added here.
     */
    protected static int getNextColumnId() {
        return smBaseFieldId + 0;
    }

    protected static String getColumnName(int columnId) {
        String columnName = (String) smFieldMap.get(new Integer(columnId));
        if (columnName == null) {
            return UserListAlias.getColumnName(columnId);
        }
        return columnName;
    }

    protected static int getColumnId(String columnName) throws InvalidColumnNameException {
        Integer columnId = (Integer) smFieldMap.get(columnName);
        if (columnId == null) {
            return UserListAlias.getColumnId(columnName);
        }
        return columnId;
    }

}
