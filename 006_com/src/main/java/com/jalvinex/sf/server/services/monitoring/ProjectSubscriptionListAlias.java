/*
 * Keeps a two-way registry for the subscription list's columns, numbered from zero: id is 0,
 * objectKey is 1 and objectPath is 2. Static blocks fill one map in both directions. Lookups throw
 * on anything absent instead of falling back to another alias.
 */
package com.jalvinex.sf.server.services.monitoring;

import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.util.HashMap;

public class ProjectSubscriptionListAlias
{
    // Maps column names to ids and ids back to names
    private static HashMap smFieldMap = new HashMap();

    public static final String ID = "id";
    public static final String OBJECT_KEY = "objectKey";
    public static final String OBJECT_PATH = "objectPath";
    /**
     * DELETED gets no id and no map entry, so getColumnId("deleted") throws
     * InvalidColumnNameException.
     */
    public static final String DELETED = "deleted";

    /**
     * Numbering starts at zero because this alias extends no other alias.
     */
    protected static final int smBaseFieldId = 0;

    protected static final int i_ID = (smBaseFieldId + 0);
    static
    {
        smFieldMap.put(ID, new Integer(i_ID));
        smFieldMap.put(new Integer(i_ID), ID);
    }

    protected static final int i_OBJECT_KEY = (smBaseFieldId + 1);
    static
    {
        smFieldMap.put(OBJECT_KEY, new Integer(i_OBJECT_KEY));
        smFieldMap.put(new Integer(i_OBJECT_KEY), OBJECT_KEY);
    }

    protected static final int i_OBJECT_PATH = (smBaseFieldId + 2);
    static
    {
        smFieldMap.put(OBJECT_PATH, new Integer(i_OBJECT_PATH));
        smFieldMap.put(new Integer(i_OBJECT_PATH), OBJECT_PATH);
    }

    /**
     * Returns 3, the first id after the three registered columns.
     */
    protected static int getNextColumnId()
    {
        return smBaseFieldId + 3;
    }

    protected static String getColumnName(int columnId)
    {
        String columnName = (String)smFieldMap.get(new Integer(columnId));
        if(columnName == null)
        {
            // An unknown id throws the unchecked IllegalArgumentException with the id in its
            // message, for example "columnId: 7".
            throw new IllegalArgumentException("columnId: " + columnId);
        }
        return columnName;
    }

    protected static int getColumnId(String columnName) throws InvalidColumnNameException
    {
        Integer columnId = (Integer)smFieldMap.get(columnName);
        if(columnId == null)
        {
            // An unknown name throws the checked InvalidColumnNameException carrying the name.
            throw new InvalidColumnNameException(columnName);
        }
        return columnId.intValue();
    }
}
