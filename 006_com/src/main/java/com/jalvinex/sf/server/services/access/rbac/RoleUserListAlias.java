/*
 * Maps the three role columns' names to numeric ids and back through one static map. The ids are
 * numbered right after the user columns, and unknown names or ids are passed on to UserListAlias.
 */
package com.jalvinex.sf.server.services.access.rbac;

import com.jalvinex.sf.server.services.core.InvalidColumnNameException;
import com.jalvinex.sf.server.services.user.UserListAlias;

import java.util.HashMap;

public class RoleUserListAlias extends UserListAlias {
    /**
     * Holds both directions, String name to Integer id and Integer id to name. The static blocks
     * below fill it in source order, after this field is set.
     */
    private static HashMap smFieldMap = new HashMap();

    public static final String ROLE = "role";

    public static final String SCOPE = "scope";

    public static final String TITLE = "title";

    /**
     * Ids continue from the user columns. If UserListAlias.getNextColumnId() returned 10, role,
     * scope and title would be 10, 11 and 12, and getNextColumnId here would return 13.
     */
    protected static final int smBaseFieldId = UserListAlias.getNextColumnId();

    protected static final int i_ROLE = smBaseFieldId;

    static {
        smFieldMap.put(ROLE, new Integer(i_ROLE));
        smFieldMap.put(new Integer(i_ROLE), ROLE);
    }

    protected static final int i_SCOPE = smBaseFieldId + 1;

    static {
        smFieldMap.put(SCOPE, new Integer(i_SCOPE));
        smFieldMap.put(new Integer(i_SCOPE), SCOPE);
    }

    protected static final int i_TITLE = smBaseFieldId + 2;

    static {
        smFieldMap.put(TITLE, new Integer(i_TITLE));
        smFieldMap.put(new Integer(i_TITLE), TITLE);
    }

    protected static int getNextColumnId() {
        return smBaseFieldId + 3;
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

        return columnId.intValue();
    }
}
