/*
 * Extends the user-list column aliases with three more columns, detail, profileFileKey and
 * searchScore, numbered just after the last ID the parent hands out. One static map holds both
 * directions, from name to Integer ID and from Integer ID to name. Lookups that miss the map fall
 * back to UserListAlias.
 */
package com.jalvinex.sf.server.services.user;

import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.util.HashMap;

public class DetailedUserListAlias extends UserListAlias {

    /** List to map alias names to their field numbers.  */
    private static HashMap smFieldMap = new HashMap();
    public static final String DETAIL = "detail";
    public static final String PROFILE_FILE_KEY = "profileFileKey";
    public static final String SEARCH_SCORE = "searchScore";

    /** Initialize the base field ID value.  Subsequent field IDs will 
        count up from this value.  */
    protected static final int smBaseFieldId = UserListAlias.getNextColumnId();

    /**
     * IDs are offsets from smBaseFieldId: if the parent's next free ID were 10, detail is 10,
     * profileFileKey 11 and searchScore 12.
     */
    protected static final int i_DETAIL = smBaseFieldId + 0;
    static {
        // These static blocks need smFieldMap declared above them, because static initialisers run
        // in textual order. Both directions share one map, since String and Integer keys never
        // collide.
        smFieldMap.put(DETAIL, new Integer(i_DETAIL));
        smFieldMap.put(new Integer(i_DETAIL), DETAIL);
    }

    protected static final int i_PROFILE_FILE_KEY = smBaseFieldId + 1;
    static {
        smFieldMap.put(PROFILE_FILE_KEY, new Integer(i_PROFILE_FILE_KEY));
        smFieldMap.put(new Integer(i_PROFILE_FILE_KEY), PROFILE_FILE_KEY);
    }

    protected static final int i_SEARCH_SCORE = smBaseFieldId + 2;
    static {
        smFieldMap.put(SEARCH_SCORE, new Integer(i_SEARCH_SCORE));
        smFieldMap.put(new Integer(i_SEARCH_SCORE), SEARCH_SCORE);
    }

    /**
     * Get the next valid column ID (that hasn't already been used).
     */
     protected static int getNextColumnId() {
        // Returns the ID after searchScore (13 in the example above), so a further subclass can
        // start its numbering there without overlap.
        return smBaseFieldId + 3;
    }
    
    protected static String getColumnName(int columnId) {
        // Boxes the ID to match the Integer keys stored above; an ID not defined here is resolved
        // by the parent.
        String columnName = (String) smFieldMap.get(new Integer(columnId));
        if (columnName == null) {
            columnName = UserListAlias.getColumnName(columnId);
        }
        return columnName;
    }

    protected static int getColumnId(String columnName)
            throws InvalidColumnNameException {
        Integer columnId = (Integer) smFieldMap.get(columnName);
        if (columnId == null) {
            return UserListAlias.getColumnId(columnName);
        }
        return columnId.intValue();
    }

}
