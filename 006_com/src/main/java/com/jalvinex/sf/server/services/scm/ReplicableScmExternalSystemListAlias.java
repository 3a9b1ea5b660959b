/*
 * Adds names and ids for three more columns and chains to ScmExternalSystemListAlias for all
 * others. Its ids start at the parent's next free id. Both lookups try this class's own map first,
 * then the parent's static lookup.
 */
package com.jalvinex.sf.server.services.scm;

import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.util.HashMap;

public class ReplicableScmExternalSystemListAlias
    extends ScmExternalSystemListAlias
{
    /**
     * Hides the parent's map of the same name and holds only the three columns added here, in both
     * directions.
     */
    private static HashMap smFieldMap = new HashMap();
    public final static String SCM_URL = "scmUrl";
    public final static String SCM_VIEWER_URL = "scmViewerUrl";
    public final static String IS_SVN_EDGE = "isSvnEdge";
    /**
     * Read from the parent at class initialisation: if that returns n, these columns take n, n+1
     * and n+2, so no id overlaps the parent's.
     */
    protected final static int smBaseFieldId = ScmExternalSystemListAlias.getNextColumnId();
    protected final static int i_SCM_URL = smBaseFieldId + 0;
    protected final static int i_SCM_VIEWER_URL = smBaseFieldId + 1;
    protected final static int i_IS_SVN_EDGE = smBaseFieldId + 2;

    static
    {
        smFieldMap.put( SCM_URL, new Integer( i_SCM_URL ) );
        smFieldMap.put( new Integer( i_SCM_URL ), SCM_URL );
        smFieldMap.put( SCM_VIEWER_URL, new Integer( i_SCM_VIEWER_URL ) );
        smFieldMap.put( new Integer( i_SCM_VIEWER_URL ), SCM_VIEWER_URL );
        smFieldMap.put( IS_SVN_EDGE, new Integer( i_IS_SVN_EDGE ) );
        smFieldMap.put( new Integer( i_IS_SVN_EDGE ), IS_SVN_EDGE );
    }

    protected static int getNextColumnId()
    {
        // Gives n + 3 as the first free id for an alias extending this one.
        return smBaseFieldId + 3;
    }

    protected static String getColumnName( int columnId )
    {
        String columnName = (String) smFieldMap.get( new Integer( columnId ) );
        if ( columnName == null )
        {
            // Ids not defined here go to the parent, whose result or exception is returned
            // unchanged.
            return ScmExternalSystemListAlias.getColumnName( columnId );
        }
        return columnName;
    }

    protected static int getColumnId( String columnName )
        throws InvalidColumnNameException
    {
        Integer columnId = (Integer) smFieldMap.get( columnName );
        if ( columnId == null )
        {
            // Names not defined here are resolved the same way, by the parent's lookup.
            return ScmExternalSystemListAlias.getColumnId( columnName );
        }
        return columnId.intValue();
    }
}
