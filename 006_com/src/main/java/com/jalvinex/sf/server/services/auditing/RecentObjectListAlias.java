package com.jalvinex.sf.server.services.auditing;

import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.util.HashMap;

public class RecentObjectListAlias {

    /**
     * One map serves both directions: String names map to Integer ids, and Integer ids map back to
     * names. The two key types never collide.
     */
    private static HashMap smFieldMap = new HashMap();

    public static final String ID = "id";
    public static final String TITLE = "title";

    /* Base id used for all column ids of this DataList */
    final protected static int smBaseFieldId = 0;
    /**
     * These ids, 0 and 1, must match the case labels in RecentObjectRow.getColumnDataById.
     */
    final protected static int i_ID = smBaseFieldId + 0;
    final protected static int i_TITLE = smBaseFieldId + 1;

    static {
        // Both directions are stored for each column, so a new column needs both entries.
        smFieldMap.put( RecentObjectListAlias.ID, new Integer( RecentObjectListAlias.i_ID ) );
        smFieldMap.put( new Integer( RecentObjectListAlias.i_ID ), RecentObjectListAlias.ID );
        smFieldMap.put( RecentObjectListAlias.TITLE, new Integer( RecentObjectListAlias.i_TITLE ) );
        smFieldMap.put( new Integer( RecentObjectListAlias.i_TITLE ), RecentObjectListAlias.TITLE );
    }

    protected static int getNextColumnId() {
        // One past the last id used here, so 2.
        return i_TITLE + 1;
    }

    /**
     * Get the name of the column that maps to <code>columnId</code>.
     *
     * @param columnId one of the values in RecentObjectListAlias
     * @return the name of the column that maps to <code>columnId</code>
     * @throws IllegalArgumentException if <code>columnId</code> is not a valid column id
     */
    protected static String getColumnName(int columnId){
        // Unknown ids raise IllegalArgumentException, whereas unknown names in getColumnId raise
        // InvalidColumnNameException.
        String columnName = (String)smFieldMap.get( new Integer ( columnId ) );
        if ( null == columnName ) {
            String msg = "columnId: " + columnId;
            throw new IllegalArgumentException( msg );
        }
        return columnName;
    }

    /**
     * Get the id of the column that maps to <code>columnName</code>.
     *
     * @param columnName one of the values in RecentObjectListAlias
     * @return the id of the column that maps to <code>columnName</code>
     * @throws InvalidColumnNameException if <code>columnName</code> is not valid
     */
    protected static int getColumnId(String columnName) throws InvalidColumnNameException
    {
        Integer columnId = (Integer)smFieldMap.get( columnName );
        if( null == columnId ) {
            throw new InvalidColumnNameException( columnName );
        }
        return columnId.intValue();
    }


}
