/*
 * Translates the four adapter column names to their numeric ids, 0 to 3, and back, using one
 * static map filled once when the class loads.
 */
package com.jalvinex.sf.server.services.integration;

import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.util.HashMap;

public class AdapterListAlias
{
    // Maps column names to ids and ids back to column names
    private static HashMap           smFieldMap     = new HashMap();
    public static final String       ADAPTER_NAME   = "adapterName";
    public static final String       CATEGORY_NAME  = "categoryName";
    public static final String       TITLE          = "title";
    public static final String       DESCRIPTION    = "description";

    protected static final int       smBaseFieldId  = 0;
    protected static final int       i_ADAPTER_NAME = smBaseFieldId + 0;
    protected static final int       i_CATEGORY_NAME = smBaseFieldId + 1;
    protected static final int       i_TITLE = smBaseFieldId + 2;
    protected static final int       i_DESCRIPTION = smBaseFieldId + 3;

    /**
     * Each column is stored twice, name to Integer id and Integer id to name. The String and
     * Integer keys never collide, so one map serves both lookups.
     */
    static
    {
        smFieldMap.put( ADAPTER_NAME, new Integer( i_ADAPTER_NAME ) );
        smFieldMap.put( new Integer( i_ADAPTER_NAME ), ADAPTER_NAME );
        smFieldMap.put( CATEGORY_NAME, new Integer( i_CATEGORY_NAME ) );
        smFieldMap.put( new Integer( i_CATEGORY_NAME ), CATEGORY_NAME );
        smFieldMap.put( TITLE, new Integer( i_TITLE ) );
        smFieldMap.put( new Integer( i_TITLE ), TITLE );
        smFieldMap.put( DESCRIPTION, new Integer( i_DESCRIPTION ) );
        smFieldMap.put( new Integer( i_DESCRIPTION ), DESCRIPTION );
    }

    /**
     * Returns 4, one past the highest id assigned above.
     */
    protected static int getNextColumnId()
    {
        return smBaseFieldId + 4;
    }

    /**
     * An unknown id, such as 4, raises IllegalArgumentException rather than returning null.
     */
    protected static String getColumnName( int columnId )
    {
        String columnName = (String)smFieldMap.get( new Integer( columnId ) );
        if( columnName == null )
        {
            String msg = "columnId: " + columnId;
            throw new IllegalArgumentException( msg );
        }
        return columnName;
    }

    /**
     * Lookup is by exact, case-sensitive name: "title" gives 2, while "Title" or null raises
     * InvalidColumnNameException.
     */
    protected static int getColumnId( String columnName )
        throws InvalidColumnNameException
    {
        Integer columnId = (Integer)smFieldMap.get( columnName );
        if( columnId == null )
        {
            throw new InvalidColumnNameException( columnName );
        }
        return columnId.intValue();
    }
}
