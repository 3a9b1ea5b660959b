/*
 * Maps the team list's column names to integer column ids and back. It uses one static map that is
 * filled once when the class is initialised and read by the two lookup methods.
 */
package com.jalvinex.sf.server.services.team;

import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.util.HashMap;

public class TeamListAlias {

    /**
     * Holds both directions at once: String names map to Integer ids, and Integer ids map to
     * String names. The key types differ, so the two kinds of entry never collide.
     */
    private static HashMap smFieldMap = new HashMap();

    public static final String SURROGATE_ID = "surrogateId";
    public static final String ID = "id";
    public static final String TITLE = "title";
    public static final String DESCRIPTION = "description";
    public static final String PROJECT_ID = "projectId";
    public static final String PARENT_TEAM_ID = "parentTeamId";
    public static final String TEAM_OWNER_ID = "teamOwnerId";
    public static final String SEARCH_SCORE = "searchScore";
    /**
     * The ids are the base plus offsets 0 to 7, which gives 0 to 7 with a base of 0. The switch in
     * TeamList relies on these values.
     */
    protected static final int smBaseFieldId = 0;
    protected static final int i_SURROGATE_ID = smBaseFieldId + 0;
    protected static final int i_ID = smBaseFieldId + 1;
    protected static final int i_TITLE = smBaseFieldId + 2;
    protected static final int i_DESCRIPTION = smBaseFieldId + 3;
    protected static final int i_PROJECT_ID = smBaseFieldId + 4;
    protected static final int i_PARENT_TEAM_ID = smBaseFieldId + 5;
    protected static final int i_TEAM_OWNER_ID = smBaseFieldId + 6;
    protected static final int i_SEARCH_SCORE = smBaseFieldId + 7;

    // static initializer for class
    static {
        // Each column is registered twice, once in each direction, so that both lookups can use
        // the same map.
        smFieldMap.put(SURROGATE_ID, new Integer(i_SURROGATE_ID));
        smFieldMap.put(new Integer(i_SURROGATE_ID), SURROGATE_ID);
        smFieldMap.put(ID, new Integer(i_ID));
        smFieldMap.put(new Integer(i_ID), ID);
        smFieldMap.put(TITLE, new Integer(i_TITLE));
        smFieldMap.put(new Integer(i_TITLE), TITLE);
        smFieldMap.put(DESCRIPTION, new Integer(i_DESCRIPTION));
        smFieldMap.put(new Integer(i_DESCRIPTION), DESCRIPTION);
        smFieldMap.put(PROJECT_ID, new Integer(i_PROJECT_ID));
        smFieldMap.put(new Integer(i_PROJECT_ID), PROJECT_ID);
        smFieldMap.put(PARENT_TEAM_ID, new Integer(i_PARENT_TEAM_ID));
        smFieldMap.put(new Integer(i_PARENT_TEAM_ID), PARENT_TEAM_ID);
        smFieldMap.put(TEAM_OWNER_ID, new Integer(i_TEAM_OWNER_ID));
        smFieldMap.put(new Integer(i_TEAM_OWNER_ID), TEAM_OWNER_ID);
        smFieldMap.put(SEARCH_SCORE, new Integer(i_SEARCH_SCORE));
        smFieldMap.put(new Integer(i_SEARCH_SCORE), SEARCH_SCORE);
    }

    protected static int getNextColumnId() {
        // Gives 0 + 8 = 8, the first id after the eight defined columns.
        return smBaseFieldId + 8;
    }

    protected static String getColumnName(int columnId) {
        // The lookup uses an Integer key, so it finds only the id-to-name entries. An id outside 0
        // to 7 finds nothing and leads to IllegalArgumentException.
        String columnName = (String) smFieldMap.get(new Integer(columnId));
        if (columnName == null) {
            String msg = "columnId: " + columnId;
            throw new IllegalArgumentException(msg);
        } // end if
        return columnName;
    }

    protected static int getColumnId(String columnName) throws InvalidColumnNameException {
        // A String key finds only the name-to-id entries, so the cast to Integer holds for any
        // registered name. A name that is not registered gives InvalidColumnNameException.
        Integer columnId = (Integer) smFieldMap.get(columnName);
        if (columnId == null) {
            throw new InvalidColumnNameException(columnName);
        } // end if
        return columnId.intValue();
    }
}
