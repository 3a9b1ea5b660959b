/*
 * Maps the news post list's column names to integer ids and back, continuing the numbering after
 * the item list columns. One map holds both directions, keyed by String for name lookups and by
 * Integer for id lookups; keys not found fall back to ItemListAlias.
 */
package com.jalvinex.sf.server.services.news;

import com.jalvinex.sf.server.services.core.InvalidColumnNameException;
import com.jalvinex.sf.server.services.core.ItemListAlias;

import java.util.HashMap;

/**
* Contains the constants for the fieldnames of the columns in the lists.
*/
public class NewsPostListAlias extends ItemListAlias {

    /**
     * Must stay declared before the static blocks below, since static initializers run in textual
     * order and those blocks fill this map.
     */
    private static HashMap smFieldMap = new HashMap();

    // Fields in News Post List
    public static final String PROJECT_TITLE = "projectTitle";

    public static final String PROJECT_DELETED = "projectDeleted";

    public static final String BODY = "body";

    public static final String SEARCH_SCORE = "searchScore";


    /**
     * If the item list's next free id is 40, the ids here are 40, 41 and 42, and getNextColumnId
     * reports 43 for any further subclass.
     */
    protected static final int smBaseFieldId = ItemListAlias.getNextColumnId();

    protected static final int i_PROJECT_TITLE = smBaseFieldId + 0;
    static {
        smFieldMap.put(PROJECT_TITLE, new Integer(i_PROJECT_TITLE));
        smFieldMap.put(new Integer(i_PROJECT_TITLE), PROJECT_TITLE);
    }


    protected static final int i_BODY = smBaseFieldId + 1;
    static {
        smFieldMap.put(BODY, new Integer(i_BODY));
        smFieldMap.put(new Integer(i_BODY), BODY);
    }

    protected static final int i_SEARCH_SCORE = smBaseFieldId + 2;
    static {
        smFieldMap.put(SEARCH_SCORE, new Integer(i_SEARCH_SCORE));
        smFieldMap.put(new Integer(i_SEARCH_SCORE), SEARCH_SCORE);
    }

    protected static int getNextColumnId() {
        return smBaseFieldId + 3;
    }

    protected static String getColumnName(int columnId) {
        String columnName = (String) smFieldMap.get(new Integer(columnId));
        if (columnName == null) {
            return ItemListAlias.getColumnName(columnId);
        }
        return columnName;
    }

    protected static int getColumnId(String columnName) throws InvalidColumnNameException {
        Integer columnId = (Integer) smFieldMap.get(columnName);
        if (columnId == null) {
            return ItemListAlias.getColumnId(columnName);
        }
        return columnId.intValue();
    }
}
