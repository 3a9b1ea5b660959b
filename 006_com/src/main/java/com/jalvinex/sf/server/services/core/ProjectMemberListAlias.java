/*
 * Adds a membershipType column id after the user list columns, and resolves names and ids by
 * checking its own entry first, then UserListAlias.
 */
package com.jalvinex.sf.server.services.core;

import com.jalvinex.sf.server.services.user.UserListAlias;

import java.util.HashMap;

/**
 * Common alias for a ProjectMemberList.
 *
 */
public class ProjectMemberListAlias extends UserListAlias
{
    private static HashMap smFieldMap = new HashMap();

    public static final String MEMBERSHIP_TYPE = "membershipType";

    /**
     * Taken from UserListAlias when this class initialises, so the membership type id follows the
     * last user column. It must come before the static block that reads it.
     */
    protected static final int smBaseFieldId = UserListAlias.getNextColumnId();

    protected static final int i_MEMBERSHIP_TYPE = smBaseFieldId + 0;

    static
    {
        smFieldMap.put(MEMBERSHIP_TYPE,new Integer(i_MEMBERSHIP_TYPE));
        smFieldMap.put(new Integer(i_MEMBERSHIP_TYPE),MEMBERSHIP_TYPE);
    }

    protected static int getNextColumnId() {
        return smBaseFieldId + 1;
    }

    protected static String getColumnName(int columnId) {
        String columnName = (String)smFieldMap.get(new Integer(columnId));
        if (columnName == null) {
            // Any id other than the membership type goes to UserListAlias, which decides how to
            // treat unknown ids.
            return UserListAlias.getColumnName(columnId);
        }
        return columnName;
    }

    protected static int getColumnId(String columnName) throws InvalidColumnNameException {
        Integer columnId = (Integer)smFieldMap.get(columnName);
        if (columnId == null) {
            return UserListAlias.getColumnId(columnName);
        }
        return columnId.intValue();
    }
}
