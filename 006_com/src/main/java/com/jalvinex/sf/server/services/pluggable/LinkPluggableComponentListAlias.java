/*
 * Gives the four link columns of a pluggable component list their ids and names, numbered on from
 * where PluggableComponentListAlias stops. One static map holds each pairing in both directions.
 * Both lookups try that map first and fall back to the parent alias for anything it lacks, so
 * parent and link columns share one id space.
 */
package com.jalvinex.sf.server.services.pluggable;

import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.util.HashMap;

public class LinkPluggableComponentListAlias extends PluggableComponentListAlias
{
    /**
     * Holds String-to-Integer entries for name lookups and Integer-to-String entries for id
     * lookups; the key types differ, so the two directions never collide. It is declared before
     * the static block, so it already exists when the block fills it.
     */
    private static HashMap smFieldMap = new HashMap();

    public static final String PROJ_INTEGRATED_APP_ID = "projIntegratedAppId";
    public static final String PROJECT = "project";
    public static final String PROJECT_PATH_STRING = "projectPathString";
    public static final String LINKPREFIX = "linkprefix";

    /**
     * Numbering starts right after the parent's last id; if the parent returned 21, the four link
     * columns would be 21 to 24.
     */
    protected static final int smBaseFieldId = PluggableComponentListAlias.getNextColumnId();
    protected static final int i_PROJ_INTEGRATED_APP_ID;
    protected static final int i_PROJECT;
    protected static final int i_PROJECT_PATH_STRING;

    protected static final int i_LINKPREFIX;

    /**
     * Returns the first id after the four link columns, so a further subclass can continue the
     * sequence the same way; the 4 must grow with any added column.
     */
    protected static int getNextColumnId()
    {
        return smBaseFieldId + 4;
    }

    static
    {
        i_PROJ_INTEGRATED_APP_ID = smBaseFieldId + 0;
        smFieldMap.put( LinkPluggableComponentListAlias.PROJ_INTEGRATED_APP_ID,
                        new Integer( LinkPluggableComponentListAlias.i_PROJ_INTEGRATED_APP_ID ) );
        smFieldMap.put( new Integer( LinkPluggableComponentListAlias.i_PROJ_INTEGRATED_APP_ID ),
                        LinkPluggableComponentListAlias.PROJ_INTEGRATED_APP_ID );

        i_PROJECT = smBaseFieldId + 1;
        smFieldMap.put( LinkPluggableComponentListAlias.PROJECT, new Integer( LinkPluggableComponentListAlias.i_PROJECT ) );
        smFieldMap.put( new Integer( LinkPluggableComponentListAlias.i_PROJECT ), LinkPluggableComponentListAlias.PROJECT );

        i_PROJECT_PATH_STRING = smBaseFieldId + 2;
        smFieldMap.put( LinkPluggableComponentListAlias.PROJECT_PATH_STRING,
                        new Integer( LinkPluggableComponentListAlias.i_PROJECT_PATH_STRING ) );
        smFieldMap.put( new Integer( LinkPluggableComponentListAlias.i_PROJECT_PATH_STRING ),
                        LinkPluggableComponentListAlias.PROJECT_PATH_STRING );

        i_LINKPREFIX = smBaseFieldId + 3;
        smFieldMap.put( LinkPluggableComponentListAlias.LINKPREFIX, new Integer( LinkPluggableComponentListAlias.i_LINKPREFIX ) );
        smFieldMap.put( new Integer( LinkPluggableComponentListAlias.i_LINKPREFIX ), LinkPluggableComponentListAlias.LINKPREFIX );

    }

    protected static String getColumnName( int columnId )
    {
        String columnName = ( String ) smFieldMap.get( new Integer( columnId ) );
        if ( columnName == null )
        {
            return PluggableComponentListAlias.getColumnName( columnId );
        }
        return columnName;
    }

    protected static int getColumnId( String columnName ) throws InvalidColumnNameException
    {
        Integer columnId = ( Integer ) smFieldMap.get( columnName );
        // A name not found here goes to the parent lookup, which can throw
        // InvalidColumnNameException.
        if ( columnId == null )
        {
            return PluggableComponentListAlias.getColumnId( columnName );
        }
        return columnId.intValue();
    }

}
