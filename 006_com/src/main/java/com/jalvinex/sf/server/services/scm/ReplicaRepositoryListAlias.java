package com.jalvinex.sf.server.services.scm;

import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.util.HashMap;

/**
 * The fields defined within are column aliases.
 *
 * @see CustomDataList
 * @see CustomDataRow
 */
public class ReplicaRepositoryListAlias 
{
    //==========================================================
    // Package Level Attributes
    //==========================================================

    private static HashMap smFieldMap = new HashMap();

    //==========================================================
    // Column Alias Names
    //==========================================================

    public static final String REPLICA_ID = "replicaId";
    public static final String REPOSITORY_ID = "repositoryId";
    public static final String STATUS = "status";

    //==========================================================
    // Internal Column Aliases Ids
    //==========================================================

    protected static final int smBaseFieldId = 0;

    /**
     * Ids 0 to 2 run contiguously from smBaseFieldId. ReplicaRepositoryList.addRow switches on
     * them, so they must stay compile-time constants.
     */
    protected static final int i_REPLICA_ID = smBaseFieldId + 0;
    protected static final int i_REPOSITORY_ID = smBaseFieldId + 1;
    protected static final int i_STATUS = smBaseFieldId + 2;


    //==========================================================
    // Package Methods
    //==========================================================

    static
    {
        // Name-to-id and id-to-name entries share one map and are kept apart by key type. Each new
        // column needs both puts.
        smFieldMap.put(REPLICA_ID, new Integer(i_REPLICA_ID));
        smFieldMap.put(new Integer(i_REPLICA_ID), REPLICA_ID);
        smFieldMap.put(REPOSITORY_ID, new Integer(i_REPOSITORY_ID));
        smFieldMap.put(new Integer(i_REPOSITORY_ID), REPOSITORY_ID);
        smFieldMap.put(STATUS, new Integer(i_STATUS));
        smFieldMap.put(new Integer(i_STATUS), STATUS);
    }

    /**
     * Method getNextColumnId.
     * @return the id following the last column id.
     */
    protected static int getNextColumnId()
    {
        // With i_STATUS at 2 this returns 3.
        return i_STATUS + 1;
    }

    /**
     * Method to get column name
     *
     * @param      columnId the id to get the column name from.
     * @return     the column name for the current row.
     * @throws     IllegalArgumentException if id isn't known.
     */
    protected static String getColumnName(int columnId)
    {
        // Ids outside 0 to 2 find no entry and raise IllegalArgumentException.
        String columnName = (String)smFieldMap.get(new Integer(columnId));
        if (columnName == null)
        {
            String msg = "columnId: " + columnId;
            throw new IllegalArgumentException(msg);
        }

        return columnName;
    }

    /**
     * Method for getting Column Id
     *
     * @param      columnName the name of the column to get Id
     * @return     the id of the column for the current row.
     * @throws     InvalidColumnNameException if columnName isn't known.
     */
    protected static int getColumnId(String columnName)
        throws InvalidColumnNameException
    {
        Integer columnId = (Integer)smFieldMap.get(columnName);
        if (columnId == null)
        {
            throw new InvalidColumnNameException(columnName);
        }

        return columnId.intValue();
    }
}
