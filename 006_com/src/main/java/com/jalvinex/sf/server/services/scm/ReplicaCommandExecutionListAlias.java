/*
 * Maps each column of a replica command execution list between its alias string and a small
 * integer id, keeping both directions in one static HashMap that the static initializer fills. The
 * ids run from 0 through 12 in the order the aliases are declared, and getNextColumnId gives the
 * first id past them. getColumnName turns an id into its alias, and getColumnId turns an alias
 * back into its id. Each throws when its key was never registered, but with different exception
 * types.
 */
package com.jalvinex.sf.server.services.scm;

import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.util.HashMap;

/**
 * The fields defined within are column aliases.
 *
 * @see CustomDataList
 * @see CustomDataRow
 */
public class ReplicaCommandExecutionListAlias 
{
    //==========================================================
    // Package Level Attributes
    //==========================================================

    private static HashMap smFieldMap = new HashMap();

    //==========================================================
    // Column Alias Names
    //==========================================================

    public static final String ID = "id";
    public static final String COMMAND = "command";
    public static final String REPLICA_SERVER_ID = "replicaServerId";
    public static final String REPOSITORY_ID = "repositoryId";
    public static final String REPOSITORY_TITLE = "repositoryTitle";
    public static final String RESPOSITORY_NAME = "respositoryName";
    public static final String PARAMETERS = "parameters";
    public static final String COMMIT_ID = "commitId";
    public static final String REVISION = "revision";
    public static final String CREATED_AT = "createdAt";
    public static final String UPDATED_AT = "updatedAt";
    public static final String STATE = "state";
    public static final String RESULT = "result";

    //==========================================================
    // Internal Column Aliases Ids
    //==========================================================

    protected static final int smBaseFieldId = 0;

    /**
     * Each id is smBaseFieldId plus a running offset, so the ids stay contiguous. Because they are
     * compile-time constants they can serve as switch case labels, which is how
     * ReplicaCommandExecutionRow.getColumnDataById uses them.
     */
    protected static final int i_ID = smBaseFieldId + 0;
    protected static final int i_COMMAND = smBaseFieldId + 1;
    protected static final int i_REPLICA_SERVER_ID = smBaseFieldId + 2;
    protected static final int i_REPOSITORY_ID = smBaseFieldId + 3;
    protected static final int i_REPOSITORY_TITLE = smBaseFieldId + 4;
    protected static final int i_RESPOSITORY_NAME = smBaseFieldId + 5;
    protected static final int i_PARAMETERS = smBaseFieldId + 6;
    protected static final int i_COMMIT_ID = smBaseFieldId + 7;
    protected static final int i_REVISION = smBaseFieldId + 8;
    protected static final int i_CREATED_AT = smBaseFieldId + 9;
    protected static final int i_UPDATED_AT = smBaseFieldId + 10;
    protected static final int i_STATE = smBaseFieldId + 11;
    protected static final int i_RESULT = smBaseFieldId + 12;


    //==========================================================
    // Package Methods
    //==========================================================

    static
    {
        // Each column is put twice, name to id and id to name. A String key never equals an
        // Integer key, so the two directions share one map without clashing; for example "state"
        // maps to 11 and 11 maps back to "state". The map is declared above this block, so it
        // already exists when these puts run.
        smFieldMap.put(ID, new Integer(i_ID));
        smFieldMap.put(new Integer(i_ID), ID);
        smFieldMap.put(COMMAND, new Integer(i_COMMAND));
        smFieldMap.put(new Integer(i_COMMAND), COMMAND);
        smFieldMap.put(REPLICA_SERVER_ID, new Integer(i_REPLICA_SERVER_ID));
        smFieldMap.put(new Integer(i_REPLICA_SERVER_ID), REPLICA_SERVER_ID);
        smFieldMap.put(REPOSITORY_ID, new Integer(i_REPOSITORY_ID));
        smFieldMap.put(new Integer(i_REPOSITORY_ID), REPOSITORY_ID);
        smFieldMap.put(REPOSITORY_TITLE, new Integer(i_REPOSITORY_TITLE));
        smFieldMap.put(new Integer(i_REPOSITORY_TITLE), REPOSITORY_TITLE);
        smFieldMap.put(RESPOSITORY_NAME, new Integer(i_RESPOSITORY_NAME));
        smFieldMap.put(new Integer(i_RESPOSITORY_NAME), RESPOSITORY_NAME);
        smFieldMap.put(PARAMETERS, new Integer(i_PARAMETERS));
        smFieldMap.put(new Integer(i_PARAMETERS), PARAMETERS);
        smFieldMap.put(COMMIT_ID, new Integer(i_COMMIT_ID));
        smFieldMap.put(new Integer(i_COMMIT_ID), COMMIT_ID);
        smFieldMap.put(REVISION, new Integer(i_REVISION));
        smFieldMap.put(new Integer(i_REVISION), REVISION);
        smFieldMap.put(CREATED_AT, new Integer(i_CREATED_AT));
        smFieldMap.put(new Integer(i_CREATED_AT), CREATED_AT);
        smFieldMap.put(UPDATED_AT, new Integer(i_UPDATED_AT));
        smFieldMap.put(new Integer(i_UPDATED_AT), UPDATED_AT);
        smFieldMap.put(STATE, new Integer(i_STATE));
        smFieldMap.put(new Integer(i_STATE), STATE);
        smFieldMap.put(RESULT, new Integer(i_RESULT));
        smFieldMap.put(new Integer(i_RESULT), RESULT);
    }

    /**
     * Method getNextColumnId.
     * @return the id following the last column id.
     */
    protected static int getNextColumnId()
    {
        // This depends on i_RESULT being the highest id: with ids 0 to 12 it returns 13. A column
        // added after RESULT means this line must change too.
        return i_RESULT + 1;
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
        // The id is boxed so it matches the Integer keys put above. An id outside 0 to 12, such as
        // 13, finds nothing and yields null.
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
        // A string with no registered alias gets null here, and so does null itself, since no null
        // key is ever put. The match is exact, so "Result" does not find "result".
        Integer columnId = (Integer)smFieldMap.get(columnName);
        if (columnId == null)
        {
            // An unknown name raises the checked InvalidColumnNameException, while an unknown id
            // in getColumnName raises the unchecked IllegalArgumentException.
            throw new InvalidColumnNameException(columnName);
        }

        return columnId.intValue();
    }
}
