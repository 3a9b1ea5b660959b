/*
 * Registers one extra list column, the search score, on top of the folder-list columns. Its
 * numeric id is taken from the parent's next free id when the class loads. One static map holds
 * both directions, the name to an Integer id and the Integer id to the name. Both lookups try this
 * map first and otherwise pass the call on to FolderListAlias.
 */
package com.jalvinex.sf.server.services.docman;

import com.jalvinex.sf.server.services.core.FolderListAlias;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.util.HashMap;

public class DocumentFolderListAlias extends FolderListAlias {

    private static HashMap smFieldMap = new HashMap();

    /* data-object specific fields */
    public static final String SEARCH_SCORE = "searchScore";

    /* Field IDs */
    protected static final int smBaseFieldId = FolderListAlias.getNextColumnId();

    /**
     * This is the base id itself (offset 0), so getNextColumnId returns base + 1 and any further
     * subclass numbers its columns after it.
     */
    protected static final int i_SEARCH_SCORE = smBaseFieldId + 0;

    /**
     * What the next base ID is for subclasses
     * @return the next column id
     */
    protected static int getNextColumnId() {
        return smBaseFieldId + 1;
    }

    protected static String getColumnName(int columnId) {
        String columnName = (String) smFieldMap.get(new Integer(columnId));
        if (columnName == null) {
            return FolderListAlias.getColumnName(columnId);
        }
        return columnName;
    }

    protected static int getColumnId(String columnName) throws InvalidColumnNameException {
        Integer columnId = (Integer) smFieldMap.get(columnName);
        if (columnId == null) {
            return FolderListAlias.getColumnId(columnName);
        }
        return columnId.intValue();
    }


    static {
        // Both directions share one map without clashing, because one key is a String and the
        // other an Integer.
        smFieldMap.put(SEARCH_SCORE, new Integer(i_SEARCH_SCORE));

        smFieldMap.put(new Integer(i_SEARCH_SCORE), SEARCH_SCORE);
    }
}
