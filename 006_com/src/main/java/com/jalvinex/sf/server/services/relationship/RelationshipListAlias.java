/*
 * Translates between column names and integer column ids for relationship lists, in both
 * directions, through one static map filled when the class loads. RelationshipList.addRow and
 * RelationshipRow.getColumnDataById rely on these ids matching their switch cases 0 to 4.
 */
package com.jalvinex.sf.server.services.relationship;

import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.util.HashMap;

/**
 * This class aliases column aliased names to more meaningful column names/ids.
 */
public class RelationshipListAlias
{
    /**
     * Holds String-to-Integer and Integer-to-String entries side by side; the key types differ, so
     * a name never collides with an id.
     */
    private static HashMap smFieldMap = new HashMap();

    public static final String ORIGIN_ID = "originId";
    public static final String TARGET_ID = "targetId";
    public static final String RELATIONSHIP_TYPE_NAME = "relationshipTypeName";
    public static final String FORWARD_DESCRIPTION = "forwardDescription";
    public static final String BACK_DESCRIPTION = "backDescription";
    /**
     * Has a constant but no map entry, so looking it up by name throws InvalidColumnNameException.
     */
    public static final String DELETED = "deleted";

    protected static final int smBaseFieldId = 0;

    protected static final int i_ORIGIN_ID = smBaseFieldId + 0;
    protected static final int i_TARGET_ID = smBaseFieldId + 1;
    protected static final int i_RELATIONSHIP_TYPE_NAME = smBaseFieldId + 2;
    protected static final int i_FORWARD_DESCRIPTION = smBaseFieldId + 3;
    protected static final int i_BACK_DESCRIPTION = smBaseFieldId + 4;

    //Maps each field name to its column id and back.
    static {
        // Each stored id is the i_ constant plus smBaseFieldId again; with the base at 0,
        // TARGET_ID is stored as 1.
        smFieldMap.put(ORIGIN_ID, new Integer(i_ORIGIN_ID + smBaseFieldId));
        smFieldMap.put(new Integer(i_ORIGIN_ID + smBaseFieldId), ORIGIN_ID);
        smFieldMap.put(TARGET_ID, new Integer(i_TARGET_ID + smBaseFieldId));
        smFieldMap.put(new Integer(i_TARGET_ID + smBaseFieldId), TARGET_ID);
        smFieldMap.put(RELATIONSHIP_TYPE_NAME, new Integer(i_RELATIONSHIP_TYPE_NAME + smBaseFieldId));
        smFieldMap.put(new Integer(i_RELATIONSHIP_TYPE_NAME + smBaseFieldId), RELATIONSHIP_TYPE_NAME);
        smFieldMap.put(FORWARD_DESCRIPTION, new Integer(i_FORWARD_DESCRIPTION + smBaseFieldId));
        smFieldMap.put(new Integer(i_FORWARD_DESCRIPTION + smBaseFieldId), FORWARD_DESCRIPTION);
        smFieldMap.put(BACK_DESCRIPTION, new Integer(i_BACK_DESCRIPTION + smBaseFieldId));
        smFieldMap.put(new Integer(i_BACK_DESCRIPTION + smBaseFieldId), BACK_DESCRIPTION);
    }

    /**
     * One past the highest id: 4 + 1 + 0 gives 5.
     */
    protected static int getNextColumnId()
    {
        return (4 + 1 + smBaseFieldId);
    }

    /**
     * An id with no entry, such as 5, throws IllegalArgumentException carrying the id in its
     * message.
     */
    protected static String getColumnName(int columnId)
    {
        String columnName = (String)smFieldMap.get(new Integer(columnId));
        if (columnName == null)
        {
            String msg = "columnId: " + columnId;
            throw new java.lang.IllegalArgumentException(msg);
        }
        return columnName;
    }

    protected static int getColumnId(String columnName)
        throws InvalidColumnNameException
    {
        // Lookup is case-sensitive; a miss throws InvalidColumnNameException and a hit is unboxed
        // to int on return.
        Integer columnId = (Integer)smFieldMap.get(columnName);
        if (columnId == null)
        {
            throw new InvalidColumnNameException(columnName);
        }
        return columnId;
    }
}
