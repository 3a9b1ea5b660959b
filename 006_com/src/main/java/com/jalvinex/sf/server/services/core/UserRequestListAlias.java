package com.jalvinex.sf.server.services.core;

import java.util.HashMap;

/**
 * Represents the static column list of the user request report. Provides constant names to fields in the report.
 */
public class UserRequestListAlias
{

    /** Static map that will be used to map a column id to a column name and vice-versa. */
    private static HashMap smFieldMap = new HashMap();

    /** Map to ID field. */
    public static final String ID = "id";

    /** Map to USERNAME field. */
    public static final String USERNAME = "username";

    /** Map to FULL_NAME field. */
    public static final String FULL_NAME = "fullName";

    /** Map to EMAIL field. */
    public static final String EMAIL = "email";

    /** Map to CREATED_DATE field. */
    public static final String CREATED_DATE = "createdDate";

    /** The start ID for this list. All IDs are just this number plus an increment corresponding to their position. */
    protected static final int smBaseFieldId = 0;

    /**
     * Used to give this field a unique identifier. Allows mapping name to identifier and visa-versa.
     */
    protected static final int i_ID = 0;
    /**
     * These ids must match the case labels in UserRequestList.addRow and stay contiguous from
     * smBaseFieldId.
     */
    protected static final int i_USERNAME = 1;
    protected static final int i_FULL_NAME = 2;
    protected static final int i_EMAIL = 3;
    protected static final int i_CREATED_DATE = 4;

    /**
     * smFieldMap is declared above this block, so it already exists when the block runs. One map
     * holds both directions: String keys map to ids and Integer keys map to names. The two key
     * types never compare equal, so entries in one direction cannot overwrite the other.
     */
    static
    {
        /* Now map the names onto the identifiers. */
        smFieldMap.put(ID, new Integer(i_ID));
        smFieldMap.put(new Integer(i_ID), ID);
        smFieldMap.put(USERNAME, new Integer(i_USERNAME));
        smFieldMap.put(new Integer(i_USERNAME), USERNAME);
        smFieldMap.put(FULL_NAME, new Integer(i_FULL_NAME));
        smFieldMap.put(new Integer(i_FULL_NAME), FULL_NAME);
        smFieldMap.put(EMAIL, new Integer(i_EMAIL));
        smFieldMap.put(new Integer(i_EMAIL), EMAIL);
        smFieldMap.put(CREATED_DATE, new Integer(i_CREATED_DATE));
        smFieldMap.put(new Integer(i_CREATED_DATE), CREATED_DATE);
    }

    protected static int getNextColumnId()
    {
        // Returns the first id after this list, 0 + 4 + 1 = 5. When a column is added, this must
        // use the new last id.
        return smBaseFieldId + i_CREATED_DATE + 1;
    }

    protected static String getColumnName(int columnId)
    {
        // An unknown id, including a negative one, finds no entry and is reported as an unchecked
        // IllegalArgumentException rather than a checked exception.
        String columnName = (String)smFieldMap.get(new Integer(columnId));

        if (columnName == null)
        {
            String msg = "columnId: " + columnId;

            throw new IllegalArgumentException(msg);
        }
        return columnName;
    }

    protected static int getColumnId(String columnName) throws InvalidColumnNameException
    {
        // A null or unknown name finds no entry and ends in InvalidColumnNameException. Only
        // String keys can match here, never the Integer keys.
        Integer columnId = (Integer)smFieldMap.get(columnName);

        if (columnId == null)
        {
            throw new InvalidColumnNameException(columnName);
        }
        return columnId.intValue();
    }

}
