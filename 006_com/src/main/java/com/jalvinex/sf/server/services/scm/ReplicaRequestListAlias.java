package com.jalvinex.sf.server.services.scm;

import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.util.HashMap;

/**
 * ReplicaRequestListAlias class
 */
public class ReplicaRequestListAlias
{
    /**
     * A single map serves both directions: String name to Integer id, and Integer id to name. The
     * key types differ, so the two directions never collide. It is filled only in the static block
     * below.
     */
    private static HashMap smFieldMap = new HashMap();
    /**
     * Value corresponding to the identifier of the replica request
     */
    public static final String ID = "id";
    /**
     * Value corresponding to name of the replica request
     */
    public static final String NAME = "name";
    /**
     * Value corresponding to the replica host
     */
    public static final String HOST = "host";
    /**
     * Value corresponding to the replica request description
     */
    public static final String DESCRIPTION = "description";
    /**
     * Value corresponding to the external system
     */
    public static final String SYSTEM = "system";
    /**
     * Value corresponding to the title of the external system
     */
    public static final String SYSTEM_TITLE = "systemTitle";
    /**
     * Value corresponding to the comments associated with the replica request
     */
    public static final String COMMENT = "comment";
    /**
     * Value corresponding to the (username) of creator of this replica request
     */
    public static final String CREATED_BY_USERNAME = "createdByUsername";
    /**
     * Value corresponding to the (full name) of creator of this replica request
     */
    public static final String CREATED_BY_FULL_NAME = "createdByFullName";
    /**
     * Value corresponding to the creation date of the replica request
     */
    public static final String CREATED_DATE = "createdDate";

    /**
     * The ids run contiguously from smBaseFieldId, so 0 through 9. Changing the base shifts every
     * id and getNextColumnId together.
     */
    protected static final int smBaseFieldId = 0;
    protected static final int i_ID = smBaseFieldId; /* 0 */
    protected static final int i_NAME = 1 + smBaseFieldId;
    protected static final int i_HOST = 2 + smBaseFieldId;
    protected static final int i_DESCRIPTION = 3 + smBaseFieldId;
    protected static final int i_SYSTEM = 4 + smBaseFieldId;
    protected static final int i_SYSTEM_TITLE = 5 + smBaseFieldId;
    protected static final int i_COMMENT = 6 + smBaseFieldId;
    protected static final int i_CREATED_BY_USERNAME = 7 + smBaseFieldId;
    protected static final int i_CREATED_BY_FULL_NAME = 8 + smBaseFieldId;
    protected static final int i_CREATED_DATE = 9 + smBaseFieldId;

    /**
     * Each column needs both put calls. Leaving one out breaks lookup in that direction only.
     */
    static
    {
        smFieldMap.put(ReplicaRequestListAlias.ID, new Integer(i_ID));
        smFieldMap.put(new Integer(i_ID), ReplicaRequestListAlias.ID);
        smFieldMap.put(ReplicaRequestListAlias.NAME, new Integer(i_NAME));
        smFieldMap.put(new Integer(i_NAME), ReplicaRequestListAlias.NAME);
        smFieldMap.put(ReplicaRequestListAlias.HOST, new Integer(i_HOST));
        smFieldMap.put(new Integer(i_HOST), ReplicaRequestListAlias.HOST);
        smFieldMap.put(ReplicaRequestListAlias.DESCRIPTION, new Integer(i_DESCRIPTION));
        smFieldMap.put(new Integer(i_DESCRIPTION), ReplicaRequestListAlias.DESCRIPTION);
        smFieldMap.put(ReplicaRequestListAlias.SYSTEM, new Integer(i_SYSTEM));
        smFieldMap.put(new Integer(i_SYSTEM), ReplicaRequestListAlias.SYSTEM);
        smFieldMap.put(ReplicaRequestListAlias.SYSTEM_TITLE, new Integer(i_SYSTEM_TITLE));
        smFieldMap.put(new Integer(i_SYSTEM_TITLE), ReplicaRequestListAlias.SYSTEM_TITLE);
        smFieldMap.put(ReplicaRequestListAlias.COMMENT, new Integer(i_COMMENT));
        smFieldMap.put(new Integer(i_COMMENT), ReplicaRequestListAlias.COMMENT);
        smFieldMap.put(ReplicaRequestListAlias.CREATED_BY_USERNAME, new Integer(i_CREATED_BY_USERNAME));
        smFieldMap.put(new Integer(i_CREATED_BY_USERNAME), ReplicaRequestListAlias.CREATED_BY_USERNAME);
        smFieldMap.put(ReplicaRequestListAlias.CREATED_BY_FULL_NAME, new Integer(i_CREATED_BY_FULL_NAME));
        smFieldMap.put(new Integer(i_CREATED_BY_FULL_NAME), ReplicaRequestListAlias.CREATED_BY_FULL_NAME);
        smFieldMap.put(ReplicaRequestListAlias.CREATED_DATE, new Integer(i_CREATED_DATE));
        smFieldMap.put(new Integer(i_CREATED_DATE), ReplicaRequestListAlias.CREATED_DATE);
    }

    /**
     * Returns 10, one past i_CREATED_DATE, which is the first id free for an extending column set.
     */
    protected static int getNextColumnId()
    {
        return 10 + smBaseFieldId;
    }

    /**
     * This method gets the column name from columnId index.
     *
     * @param columnId the index of the column
     * @return the ID of the column
     * @throws IllegalArgumentException if the columnId is invalid
     */
    protected static String getColumnName(int columnId)
    {
        // An unmapped id throws IllegalArgumentException and never returns null.
        String columnName = (String) smFieldMap.get(new Integer(columnId));

        if (columnName == null)
        {
            String msg = "columnId: " + columnId;
            throw new IllegalArgumentException(msg);
        }

        return columnName;
    }

    /**
     * This method returns the index of the columnName
     *
     * @param columnName the ID of the column
     * @return the index of the column
     * @throws InvalidColumnNameException if columnName is invalid
     */
    protected static int getColumnId(String columnName) throws InvalidColumnNameException
    {
        // A null or unknown name finds no entry, because HashMap allows null keys but none is
        // stored. Either case throws InvalidColumnNameException.
        Integer columnId = (Integer) smFieldMap.get(columnName);

        if (columnId == null)
        {
            throw new InvalidColumnNameException(columnName);
        }

        return columnId.intValue();
    }
}
