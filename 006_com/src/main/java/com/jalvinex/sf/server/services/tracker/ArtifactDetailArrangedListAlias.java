package com.jalvinex.sf.server.services.tracker;

import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.util.HashMap;

/**
 * This is the alias class for column names and id's in ArtifactDetailArrangedList class.  This
 * class defines the bi-directional hash table which keeps the mapping relation of column
 * names and id's.
 *
 */
public class ArtifactDetailArrangedListAlias extends ArtifactDetailListAlias {

    /**
     * One map serves both directions: a String key gives an Integer id, and an Integer key gives a
     * name.
     */
    private static HashMap smFieldMap = new HashMap();

    public static final String FLEX_FIELDS = "flexFields";

    /**
     * Ids continue from the parent's next id, so they do not overlap the parent's. For example, if
     * the parent's next id is 30, flexFields gets 30 and getNextColumnId returns 31 for a further
     * subclass.
     */
    protected static final int smBaseFieldId = ArtifactDetailListAlias.getNextColumnId();

    protected static final int i_FLEX_FIELDS = smBaseFieldId + 0;

    static {
        smFieldMap.put(FLEX_FIELDS, new Integer(i_FLEX_FIELDS));
        smFieldMap.put(new Integer(i_FLEX_FIELDS), FLEX_FIELDS);
    }

    protected static int getNextColumnId() {
        return smBaseFieldId + 1;
    }


    /**
     * Names not found in this map fall back to the parent's mapping.
     */
    protected static String getColumnName(int columnId) {
        String columnName = (String) smFieldMap.get(new Integer(columnId));

        if (columnName == null) {
            return ArtifactDetailListAlias.getColumnName(columnId);
        }

        return columnName;
    }

    /**
     * Names not found here are passed to the parent, which decides whether to throw
     * InvalidColumnNameException.
     */
    protected static int getColumnId(String columnName) throws InvalidColumnNameException {
        Integer columnId = (Integer) smFieldMap.get(columnName);

        if (columnId == null) {
            return ArtifactDetailListAlias.getColumnId(columnName);
        }

        return columnId.intValue();
    }
}
