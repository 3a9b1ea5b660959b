package com.jalvinex.sf.server.services.search;

import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.util.HashMap;

/**
 * SystemServices 'SearchOrFilterList' list.
 */
public class SearchOrFilterListAlias
{
    /**
     * A single map holds both directions: String name to Integer id, and Integer id back to name.
     */
    private static HashMap smFieldMap = new HashMap();

    // these constants are the public column names.
    public static final String ID = "id";
    public static final String NAME = "name";
    public static final String FOLDER_ID = "folderId";
    public static final String FOLDER_TITLE = "folderTitle";
    public static final String TYPE = "type";

    public static final String CREATED_BY_USER_ID = "createdByUserId";
    public static final String CREATED_BY_USERNAME = "createdByUsername";

    ///////////////////////////////////////////////////////////
    // id's are defined recursively for good super/subclass
    // interaction protocol.
    ///////////////////////////////////////////////////////////
    protected static final int smBaseFieldId = 0;
    /**
     * Ids 0 to 6 are contiguous. A new base column needs the next number, and getNextColumnId must
     * move up with it, or it will clash with subclass ids that start there.
     */
    protected static final int i_ID = smBaseFieldId + 0;
    protected static final int i_NAME = smBaseFieldId + 1;
    protected static final int i_FOLDER_ID = smBaseFieldId + 2;
    protected static final int i_FOLDER_TITLE = smBaseFieldId + 3;
    protected static final int i_TYPE = smBaseFieldId + 4;
    protected static final int i_CREATED_BY_USER_ID = smBaseFieldId + 5;
    protected static final int i_CREATED_BY_USERNAME = smBaseFieldId + 6;

    /**
     * Returns the next column id that is available.
     *
     * @return the next column id that is available.
     */
    protected static int getNextColumnId()
    {
        // 7 is one past i_CREATED_BY_USERNAME (6). Subclass aliases start their own ids here.
        return smBaseFieldId + 7;
    }

    ///////////////////////////////////////////
    // maps int id to string name & vice
    ///////////////////////////////////////////
    static {
        // Every column is registered under both its name and its id, so lookups work in either
        // direction.
        smFieldMap.put(ID, new Integer(i_ID));
        smFieldMap.put(new Integer(i_ID), ID);

        smFieldMap.put(NAME, new Integer(i_NAME));
        smFieldMap.put(new Integer(i_NAME), NAME);

        smFieldMap.put(FOLDER_ID, new Integer(i_FOLDER_ID));
        smFieldMap.put(new Integer(i_FOLDER_ID), FOLDER_ID);

        smFieldMap.put(FOLDER_TITLE, new Integer(i_FOLDER_TITLE));
        smFieldMap.put(new Integer(i_FOLDER_TITLE), FOLDER_TITLE);

        smFieldMap.put(TYPE, new Integer(i_TYPE));
        smFieldMap.put(new Integer(i_TYPE), TYPE);

        smFieldMap.put(CREATED_BY_USER_ID, new Integer(i_CREATED_BY_USER_ID));
        smFieldMap.put(new Integer(i_CREATED_BY_USER_ID), CREATED_BY_USER_ID);

        smFieldMap.put(CREATED_BY_USERNAME, new Integer(i_CREATED_BY_USERNAME));
        smFieldMap.put(new Integer(i_CREATED_BY_USERNAME), CREATED_BY_USERNAME);
    }

    /**
     * getColumnName returns the name of the column referenced by the int.
     *
     * @param columnId <code>int</code> identifier of the column.
     * @return the [data]base column name this column represents.
     */
    protected static String getColumnName(int columnId)
    {
        String columnName = (String) smFieldMap.get(new Integer(columnId));
        if (columnName == null) {
            // An unknown id throws IllegalArgumentException, carrying the id in the message.
            throw new IllegalArgumentException("columnId: " + columnId);
        }
        return columnName;
    }

    /**
     * getColumnId returns the int associated with the specified column name.
     *
     * @param columnName [data]base field this column represents.
     * @return the int identifier associated with the specified column name.
     */
    protected static int getColumnId(String columnName)
            throws InvalidColumnNameException
    {
        Integer columnId = (Integer) smFieldMap.get(columnName);
        if (columnId == null) {
            // An unknown name throws InvalidColumnNameException. This is the last fallback for
            // subclass aliases.
            throw new InvalidColumnNameException(columnName);
        }
        return columnId.intValue();
    }
}
