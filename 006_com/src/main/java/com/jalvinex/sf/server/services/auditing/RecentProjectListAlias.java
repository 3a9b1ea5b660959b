package com.jalvinex.sf.server.services.auditing;

import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.util.HashMap;

public class RecentProjectListAlias {

    /**
     * Holds both directions in one map: String names map to Integer ids, and Integer ids map back
     * to names. The differing key types keep them apart.
     */
    private static HashMap smFieldMap = new HashMap();

    public static final String ID = "id";
    public static final String TITLE = "title";
    public static final String PROJECT_PATH_STRING = "projectPathString";

    /* Base id used for all column ids of this DataList */
    final protected static int smBaseFieldId = 0;
    final protected static int i_ID = smBaseFieldId + 0;
    final protected static int i_TITLE = smBaseFieldId + 1;

    /**
     * Ids run 0, 1, 2. A new column takes the value of getNextColumnId and needs both map entries
     * below.
     */
    final protected static int i_PROJECT_PATH_STRING = smBaseFieldId + 2;

    static {
        smFieldMap.put( RecentProjectListAlias.ID, new Integer( RecentProjectListAlias.i_ID ) );
        smFieldMap.put( new Integer( RecentProjectListAlias.i_ID ), RecentProjectListAlias.ID );
        smFieldMap.put( RecentProjectListAlias.TITLE, new Integer( RecentProjectListAlias.i_TITLE ) );
        smFieldMap.put( new Integer( RecentProjectListAlias.i_TITLE ), RecentProjectListAlias.TITLE );

        smFieldMap.put( RecentProjectListAlias.PROJECT_PATH_STRING, new Integer( RecentProjectListAlias.i_PROJECT_PATH_STRING ) );
        smFieldMap.put( new Integer( RecentProjectListAlias.i_PROJECT_PATH_STRING ), RecentProjectListAlias.PROJECT_PATH_STRING );
    }

    protected static int getNextColumnId() {
        // One past the last id, so 3.
        return i_PROJECT_PATH_STRING + 1;
    }

    /**
     * Get the name of the column that maps to <code>columnId</code>.
     *
     * @param columnId one of the values in RecentProjectListAlias
     * @return the name of the column that maps to <code>columnId</code>
     * @throws IllegalArgumentException if <code>columnId</code> is not a valid column id
     */
    protected static String getColumnName( int columnId ) {
        // Unknown ids raise IllegalArgumentException, while getColumnId raises
        // InvalidColumnNameException for unknown names.
        String columnName = (String) smFieldMap.get( new Integer( columnId ) );
        if ( null == columnName ) {
            String msg = "columnId: " + columnId;
            throw new IllegalArgumentException( msg );
        }
        return columnName;
    }

    /**
     * Get the id of the column that maps to <code>columnName</code>.
     *
     * @param columnName one of the values in RecentProjectListAlias
     * @return the id of the column that maps to <code>columnName</code>
     * @throws InvalidColumnNameException if <code>columnName</code> is not valid
     */
    protected static int getColumnId( String columnName ) throws InvalidColumnNameException {
        // Lookup is case-sensitive: only the exact strings of ID, TITLE and PROJECT_PATH_STRING
        // are found.
        Integer columnId = (Integer) smFieldMap.get( columnName );
        if ( null == columnId ) {
            throw new InvalidColumnNameException( columnName );
        }
        return columnId.intValue();
    }


}
