/*
 * Extends the folder column catalogue with one search score column, numbered right after the last
 * folder column, and resolves names and ids here first before falling back to FolderListAlias.
 */
package com.jalvinex.sf.server.services.categorization;

import com.jalvinex.sf.server.services.core.FolderListAlias;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.util.HashMap;

public class CategoryListAlias extends FolderListAlias {
    //field name defines
    private static HashMap smFieldMap = new HashMap();
    public static final String SEARCH_SCORE = "searchScore";
    /**
     * If FolderListAlias.getNextColumnId() returned 10, the search score would be column 10 and
     * getNextColumnId here would return 11 for further aliases.
     */
    protected static final int smBaseFieldId = FolderListAlias.getNextColumnId();
    protected static final int
        i_SEARCH_SCORE = smBaseFieldId + 0;

    static {
      //create name to field mappings
        // Search score(Float)
        smFieldMap.put(SEARCH_SCORE, new Integer(i_SEARCH_SCORE));
        smFieldMap.put(new Integer(i_SEARCH_SCORE), SEARCH_SCORE);

    }

    protected static int getNextColumnId() {
        return smBaseFieldId + 1;
    }


    protected static String getColumnName(int columnId) {
        String columnName = (String) smFieldMap.get(new Integer(columnId));
        // Ids and names not found here go to the folder lookups, which decide what to return or
        // throw.
        if (columnName == null) {
            return FolderListAlias.getColumnName(columnId);
        } else {
        return columnName;
        }
    }

    protected static int getColumnId(String columnName) throws InvalidColumnNameException {
        Integer columnId = (Integer) smFieldMap.get(columnName);
        if (columnId == null) {
          return FolderListAlias.getColumnId(columnName);
        } else {
            return columnId.intValue();
          }
      }


}
