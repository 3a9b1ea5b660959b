/*
 * Keeps the two-way mapping between the four operation cluster column names and their integer ids.
 * One static map, filled once when the class loads, holds both directions: names keyed to Integer
 * ids and ids keyed back to names. The list, row and filter classes use these ids and names.
 */
package com.jalvinex.sf.server.services.access.rbac;

import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.util.HashMap;

public class OperationClusterListAlias {

    /**
     * String and Integer keys never equal each other, so both directions share this one map
     * without clashing.
     */
    private static HashMap smFieldMap;

    public static final String CLUSTER_NAME = "clusterName";
    public static final String RESOURCE_VALUE = "resourceValue";
    public static final String ROLE_ID = "roleId";
    public static final String ROLE_TITLE = "roleTitle";

    /**
     * Ids count up from this base, giving 0 to 3 for the four columns.
     */
    protected static final int smBaseFieldId = 0;

    protected static final int i_CLUSTER_NAME = smBaseFieldId + 0;
    protected static final int i_RESOURCE_VALUE = smBaseFieldId + 1;
    protected static final int i_ROLE_ID = smBaseFieldId + 2;
    protected static final int i_ROLE_TITLE = smBaseFieldId + 3;

    static {
        smFieldMap = new HashMap();
        smFieldMap.put(CLUSTER_NAME, new Integer(i_CLUSTER_NAME));
        smFieldMap.put(new Integer(i_CLUSTER_NAME), CLUSTER_NAME);
        smFieldMap.put(RESOURCE_VALUE, new Integer(i_RESOURCE_VALUE));
        smFieldMap.put(new Integer(i_RESOURCE_VALUE), RESOURCE_VALUE);
        smFieldMap.put(ROLE_ID, new Integer(i_ROLE_ID));
        smFieldMap.put(new Integer(i_ROLE_ID), ROLE_ID);
        smFieldMap.put(ROLE_TITLE, new Integer(i_ROLE_TITLE));
        smFieldMap.put(new Integer(i_ROLE_TITLE), ROLE_TITLE);
    }

    /**
     * Returns the id just past the last column: base 0 plus 4 gives 4.
     */
    protected static int getNextColumnId() {
        return smBaseFieldId + 4;
    }

    /**
     * An id with no entry, such as 4, throws IllegalArgumentException with the id in its message.
     */
    protected static String getColumnName(int columnId) {
        String columnName = (String) smFieldMap.get(new Integer(columnId));
        if (columnName == null)
        {
            String msg = "columnId: " + columnId;
            throw new IllegalArgumentException(msg);
        }
        return columnName;
    }

    /**
     * A name with no entry, including null, throws InvalidColumnNameException. Names match by
     * exact, case-sensitive string equality.
     */
    protected static int getColumnId(String columnName) throws InvalidColumnNameException {
        Integer columnId = (Integer) smFieldMap.get(columnName);
        if (columnId == null)
        {
            throw new InvalidColumnNameException(columnName);
        }
        return columnId.intValue();
    }
}
