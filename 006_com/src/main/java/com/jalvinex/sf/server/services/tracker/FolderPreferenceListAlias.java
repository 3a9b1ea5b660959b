/*
 * Maps the eight FolderPreferenceList column names to integer ids 0 through 7 and back. A static
 * initializer fills one shared HashMap in both directions, and the two lookups read it, throwing
 * when a name or id has no entry.
 */
package com.jalvinex.sf.server.services.tracker;

import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.util.HashMap;

/**
 * FolderPreferenceListAlias is a utility class used by persistence layer to
 * handle name to id mapping for the columns in a FolderPreferenceList data object.
 */
public class FolderPreferenceListAlias
{

    /**
     * Name-to-id and id-to-name entries live in the same map; String and Integer keys never equal
     * each other, so the two directions cannot collide.
     */
    private static HashMap smFieldMap = new HashMap();

    public static final String ID = "id";

    public static final String FOLDER_KEY = "folderKey";

    public static final String USER_NAME = "userName";

    public static final String VISIBLE_COLUMNS = "visibleColumns";

    public static final String NAME = "name";

    public static final String DEFAULT_PREFERENCE = "defaultPreference";

    public static final String SORT_COLUMNS = "sortColumns";

    public static final String SORT_ORDERS = "sortOrders";

    // complete list

    protected static final int smBaseFieldId = 0;

    /**
     * Offsets added to smBaseFieldId; with a base of 0 they are the column ids themselves and the
     * case labels used in FolderPreferenceList.addRow.
     */
    protected static final int i_ID = 0;

    protected static final int i_FOLDER_KEY = 1;

    protected static final int i_USER_NAME = 2;

    protected static final int i_VISIBLE_COLUMNS = 3;

    protected static final int i_NAME = 4;

    protected static final int i_DEFAULT_PREFERENCE = 5;

    protected static final int i_SORT_COLUMNS = 6;

    protected static final int i_SORT_ORDERS = 7;

    protected static int getNextColumnId()
    {
        // Gives 8, the first id after i_SORT_ORDERS, as the starting point for any further column
        // numbers.
        return smBaseFieldId + 8;
    }

    static
    {
        // Each column is entered twice, e.g. "name" maps to 4 and 4 maps to "name".
        smFieldMap.put(ID, new Integer(smBaseFieldId + i_ID));
        smFieldMap.put(new Integer(smBaseFieldId + i_ID), ID);
        smFieldMap.put(FOLDER_KEY, new Integer(smBaseFieldId + i_FOLDER_KEY));
        smFieldMap.put(new Integer(smBaseFieldId + i_FOLDER_KEY), FOLDER_KEY);
        smFieldMap.put(USER_NAME, new Integer(smBaseFieldId + i_USER_NAME));
        smFieldMap.put(new Integer(smBaseFieldId + i_USER_NAME), USER_NAME);
        smFieldMap.put(VISIBLE_COLUMNS, new Integer(smBaseFieldId + i_VISIBLE_COLUMNS));
        smFieldMap.put(new Integer(smBaseFieldId + i_VISIBLE_COLUMNS), VISIBLE_COLUMNS);
        smFieldMap.put(NAME, new Integer(smBaseFieldId + i_NAME));
        smFieldMap.put(new Integer(smBaseFieldId + i_NAME), NAME);
        smFieldMap.put(DEFAULT_PREFERENCE, new Integer(smBaseFieldId + i_DEFAULT_PREFERENCE));
        smFieldMap.put(new Integer(smBaseFieldId + i_DEFAULT_PREFERENCE), DEFAULT_PREFERENCE);
        smFieldMap.put(SORT_COLUMNS, new Integer(smBaseFieldId + i_SORT_COLUMNS));
        smFieldMap.put(new Integer(smBaseFieldId + i_SORT_COLUMNS), SORT_COLUMNS);
        smFieldMap.put(SORT_ORDERS, new Integer(smBaseFieldId + i_SORT_ORDERS));
        smFieldMap.put(new Integer(smBaseFieldId + i_SORT_ORDERS), SORT_ORDERS);
    }

    protected static String getColumnName(int columnId)
    {
        // Looks up by boxed id; an id with no entry, such as 8, throws IllegalArgumentException
        // with the message "columnId: 8".
        String columnName = (String) smFieldMap.get(new Integer(columnId));
        if (columnName == null)
        {
            String msg = "columnId: " + columnId;
            throw new IllegalArgumentException(msg);
        }
        return columnName;
    }

    protected static int getColumnId(String columnName)
            throws InvalidColumnNameException
    {
        // Looks up by name, which is case sensitive as a HashMap key; an unknown name throws
        // InvalidColumnNameException carrying that name.
        Integer columnId = (Integer) smFieldMap.get(columnName);
        if (columnId == null)
        {
            throw new InvalidColumnNameException(columnName);
        }
        return columnId.intValue();
    }
}
