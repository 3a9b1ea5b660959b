/*
 * Maps the eight replica server columns between string names and integer ids, in both directions,
 * using one static map filled once at class load. Ids run from 0 to 7, and getNextColumnId reports
 * the first free id for an alias that extends this set. getColumnName and getColumnId read the map
 * and reject keys it does not hold.
 */
package com.jalvinex.sf.server.services.scm;

import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.util.HashMap;

public class ReplicaServerListAlias
{
    /**
     * Holds both directions in one map: String names map to Integer ids and Integer ids map back
     * to names. The two key types never equal each other, so the two kinds of entry cannot clash.
     */
    private static HashMap smFieldMap = new HashMap();
    public final static String ID = "id";
    public final static String APPROVAL_STATE = "approvalState";
    public final static String NAME = "name";
    public final static String DESCRIPTION = "description";
    public final static String HOST = "host";
    public final static String MASTER_EXTERNAL_SYSTEM_ID = "masterExternalSystemId";
    public final static String MANAGED_BY_USER_ID = "managedByUserId";
    public final static String DATE_LAST_CONTACT = "dateLastContact";
    /**
     * Each id below is this base plus its position, so changing the base shifts all eight ids
     * together.
     */
    protected final static int smBaseFieldId = 0;
    protected final static int i_ID = smBaseFieldId + 0;
    protected final static int i_APPROVAL_STATE = smBaseFieldId + 1;
    protected final static int i_NAME = smBaseFieldId + 2;
    protected final static int i_DESCRIPTION = smBaseFieldId + 3;
    protected final static int i_HOST = smBaseFieldId + 4;
    protected final static int i_MASTER_EXTERNAL_SYSTEM_ID = smBaseFieldId + 5;
    protected final static int i_MANAGED_BY_USER_ID = smBaseFieldId + 6;
    protected final static int i_DATE_LAST_CONTACT = smBaseFieldId + 7;

    static
    {
        // Each column needs both entries, name to id and id to name, or one of the two lookups
        // fails for it.
        smFieldMap.put( ID, new Integer( i_ID ) );
        smFieldMap.put( new Integer( i_ID ), ID );
        smFieldMap.put( APPROVAL_STATE, new Integer( i_APPROVAL_STATE ) );
        smFieldMap.put( new Integer( i_APPROVAL_STATE ), APPROVAL_STATE );
        smFieldMap.put( NAME, new Integer( i_NAME ) );
        smFieldMap.put( new Integer( i_NAME ), NAME );
        smFieldMap.put( DESCRIPTION, new Integer( i_DESCRIPTION ) );
        smFieldMap.put( new Integer( i_DESCRIPTION ), DESCRIPTION );
        smFieldMap.put( HOST, new Integer( i_HOST ) );
        smFieldMap.put( new Integer( i_HOST ), HOST );
        smFieldMap.put( MASTER_EXTERNAL_SYSTEM_ID, new Integer( i_MASTER_EXTERNAL_SYSTEM_ID ) );
        smFieldMap.put( new Integer( i_MASTER_EXTERNAL_SYSTEM_ID ), MASTER_EXTERNAL_SYSTEM_ID );
        smFieldMap.put( MANAGED_BY_USER_ID, new Integer( i_MANAGED_BY_USER_ID ) );
        smFieldMap.put( new Integer( i_MANAGED_BY_USER_ID ), MANAGED_BY_USER_ID );
        smFieldMap.put( DATE_LAST_CONTACT, new Integer( i_DATE_LAST_CONTACT ) );
        smFieldMap.put( new Integer( i_DATE_LAST_CONTACT ), DATE_LAST_CONTACT );
    }

    protected static int getNextColumnId()
    {
        // One past the last id, 7, so a derived alias can number its own columns from 8.
        return smBaseFieldId + 8;
    }

    protected static String getColumnName( int columnId )
    {
        // An id with no entry, for example 9, throws IllegalArgumentException with the message
        // "columnId: 9".
        String columnName = (String) smFieldMap.get( new Integer( columnId ) );
        if ( columnName == null )
        {
            String msg = "columnId: " + columnId;
            throw new IllegalArgumentException( msg );
        }
        return columnName;
    }

    protected static int getColumnId( String columnName )
        throws InvalidColumnNameException
    {
        // Example: "host" gives 4. Any name with no entry throws InvalidColumnNameException,
        // including the digit string "4", because only String name keys hold Integer values.
        Integer columnId = (Integer) smFieldMap.get( columnName );
        if ( columnId == null )
        {
            throw new InvalidColumnNameException( columnName );
        }
        return columnId.intValue();
    }
}
