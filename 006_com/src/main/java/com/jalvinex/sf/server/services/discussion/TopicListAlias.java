/*
 * Gives the three topic list columns ids numbered on from the folder list's next free id. It maps
 * them to and from their names in one static map and defers to FolderListAlias for any other name
 * or id.
 */
package com.jalvinex.sf.server.services.discussion;

import com.jalvinex.sf.server.services.core.FolderListAlias;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.util.HashMap;

public class TopicListAlias
    extends FolderListAlias
{

    /**
     * Holds both directions in one map: String names map to Integer ids, and Integer ids map to
     * names. The two cannot clash because the key types differ. The map is declared first, so it
     * already exists when the static blocks below run in textual order.
     */
    private static HashMap smFieldMap = new HashMap();
    public static final String MONITORING_USER_ID = "monitoringUserId";
    public static final String FORUM_TITLE = "forumTitle";
    public static final String SEARCH_SCORE = "searchScore";
    protected static final int smBaseFieldId = FolderListAlias.getNextColumnId();
    protected static final int i_MONITORING_USER_ID = smBaseFieldId + 0;
    static
    {
        smFieldMap.put( MONITORING_USER_ID, new Integer( i_MONITORING_USER_ID ) );
        smFieldMap.put( new Integer( i_MONITORING_USER_ID ), MONITORING_USER_ID );
    }
    protected static final int i_FORUM_TITLE = smBaseFieldId + 1;
    static
    {
        smFieldMap.put( FORUM_TITLE, new Integer( i_FORUM_TITLE ) );
        smFieldMap.put( new Integer( i_FORUM_TITLE ), FORUM_TITLE );
    }
    protected static final int i_SEARCH_SCORE = smBaseFieldId + 2;
    static
    {
        smFieldMap.put( SEARCH_SCORE, new Integer( i_SEARCH_SCORE ) );
        smFieldMap.put( new Integer( i_SEARCH_SCORE ), SEARCH_SCORE );
    }

    /**
     * Gives the next free id for a subclass to start its own numbering. With a base of 20, the
     * topic ids are 20, 21 and 22, and this returns 23.
     */
    protected static int getNextColumnId()
    {
        return smBaseFieldId + 3;
    }

    /**
     * An id not found in the map falls through to the folder list's mapping.
     */
    protected static String getColumnName( int columnId )
    {
        String columnName = (String) smFieldMap.get( new Integer( columnId ) );
        if ( columnName == null )
        {
            return FolderListAlias.getColumnName( columnId );
        }
        return columnName;
    }

    /**
     * A name not found in the map is resolved by FolderListAlias, which may throw
     * InvalidColumnNameException.
     */
    protected static int getColumnId( String columnName ) throws InvalidColumnNameException
    {
        Integer columnId = (Integer) smFieldMap.get( columnName );
        if ( columnId == null )
        {
            return FolderListAlias.getColumnId( columnName );
        }
        return columnId.intValue();
    }

}
