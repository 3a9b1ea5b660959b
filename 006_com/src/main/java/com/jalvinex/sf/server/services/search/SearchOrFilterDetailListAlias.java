package com.jalvinex.sf.server.services.search;

import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.util.HashMap;

/**
 * SystemServices 'SearchOrFilterDetail' list.
 */
public class SearchOrFilterDetailListAlias extends SearchOrFilterListAlias
{
    /**
     * This map is separate from the base alias map. It holds both directions: String name to
     * Integer id, and Integer id to name. The key types differ, so the two directions never
     * collide.
     */
    private static HashMap smFieldMap = new HashMap();

    public static final String CRITERIA_FIELD = "criteriaField";

    ///////////////////////////////////////////////////////////
    // id's are defined recursively for good super/subclass
    // interaction protocol.
    ///////////////////////////////////////////////////////////
    protected static final int smBaseFieldId = SearchOrFilterListAlias.getNextColumnId();
    /**
     * The base alias hands out 7 as its next id, so the criteria field gets id 7, right after the
     * base ids 0 to 6.
     */
    protected static final int i_CRITERIA_FIELD = smBaseFieldId + 0;

    ///////////////////////////////////////////
    // maps int id to string name & vice
    ///////////////////////////////////////////
    static {
        smFieldMap.put(CRITERIA_FIELD, new Integer(i_CRITERIA_FIELD));
        smFieldMap.put(new Integer(i_CRITERIA_FIELD), CRITERIA_FIELD);
    }

    /**
     * Returns the next column id that is available.
     */
    protected static int getNextColumnId()
    {
        // Returns 8 here, so a further subclass can number its columns after this one without
        // overlap.
        return smBaseFieldId + 1;
    }

    /**
     * getColumnName returns the name of the column referenced by the int.
     *
     * @param columnId <code>int</code> identifier of the column.
     * @return the [data]base column name this column represents.
     */
    protected static String getColumnName(int columnId)
    {
        // Ids not found here go to the base alias, which throws IllegalArgumentException for ids
        // it does not know either.
        String columnName = (String) smFieldMap.get(new Integer(columnId));
        if (columnName == null) {
            // see if its the column id of the super class.
            return SearchOrFilterListAlias.getColumnName(columnId);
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
        // Names not found here go to the base alias, which throws InvalidColumnNameException for
        // unknown names.
        Integer columnId = (Integer) smFieldMap.get(columnName);
        if (columnId == null) {
            // see if its the name of a column in the super class.
            return SearchOrFilterListAlias.getColumnId(columnName);
        }
        return columnId;
    }
}
