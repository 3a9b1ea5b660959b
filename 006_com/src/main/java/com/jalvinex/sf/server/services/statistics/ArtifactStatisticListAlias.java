/*
 * Defines the seven column names and integer ids of the artifact statistic list and translates
 * between them. A static initializer stores each pair twice in one map, once as name to id and
 * once as id to name, and both lookup methods read that map. ArtifactStatisticList and
 * ArtifactStatisticRow use the i_ ids as switch labels.
 */
package com.jalvinex.sf.server.services.statistics;

import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.util.HashMap;

/*******************************************************************************
 * ArtifactStatisticListAlias
 *
 */
public class ArtifactStatisticListAlias {

    /**
     * Keys are either Strings or Integers, so the two directions never collide in this one raw
     * map. Each column contributes exactly two entries.
     */
    private static HashMap smFieldMap = new HashMap();

    public static final String ID = "id";

    public static final String CONTEXT = "context";

    public static final String STAT_DATE = "statDate";

    public static final String OPEN = "open";

    public static final String CREATED = "created";

    public static final String CLOSED = "closed";

    public static final String EDITED = "edited";

    protected static final int smBaseFieldId = 0;

    /**
     * The ids are compile-time constants so other classes can use them as case labels. They must
     * stay in step with the pairs put into the map below.
     */
    protected static final int i_ID = 0;

    protected static final int i_CONTEXT = 1;

    protected static final int i_STAT_DATE = 2;

    protected static final int i_OPEN = 3;

    protected static final int i_CREATED = 4;

    protected static final int i_CLOSED = 5;

    protected static final int i_EDITED = 6;


    static {
        smFieldMap.put(ID, new Integer(i_ID));
        smFieldMap.put(new Integer(i_ID), ID);
        smFieldMap.put(CONTEXT, new Integer(i_CONTEXT));
        smFieldMap.put(new Integer(i_CONTEXT), CONTEXT);
        smFieldMap.put(STAT_DATE, new Integer(i_STAT_DATE));
        smFieldMap.put(new Integer(i_STAT_DATE), STAT_DATE);
        smFieldMap.put(OPEN, new Integer(i_OPEN));
        smFieldMap.put(new Integer(i_OPEN), OPEN);
        smFieldMap.put(CREATED, new Integer(i_CREATED));
        smFieldMap.put(new Integer(i_CREATED), CREATED);
        smFieldMap.put(CLOSED, new Integer(i_CLOSED));
        smFieldMap.put(new Integer(i_CLOSED), CLOSED);
        smFieldMap.put(EDITED, new Integer(i_EDITED));
        smFieldMap.put(new Integer(i_EDITED), EDITED);
    }


    /**
     * Half the map size is the column count, because every column adds two entries: 0 + 14 / 2
     * gives 7, the first id after 0 to 6.
     */
    protected static int getNextColumnId() {
        return smBaseFieldId + smFieldMap.size() / 2;
    }

    /**
     * An id with no entry, such as 7, throws IllegalArgumentException instead of returning null.
     */
    protected static String getColumnName(int columnId) {
        String columnName = (String) smFieldMap.get(new Integer(columnId));
        if (columnName == null) {
            throw new IllegalArgumentException("columnId: " + columnId);
        }
        return columnName;
    }

    /**
     * The lookup is exact and case-sensitive: "statDate" maps to 2, while "statdate" throws
     * InvalidColumnNameException carrying the given name.
     */
    protected static int getColumnId(String columnName) throws InvalidColumnNameException {
        Integer columnId = (Integer) smFieldMap.get(columnName);
        if (columnId == null) {
            throw new InvalidColumnNameException(columnName);
        }
        return columnId.intValue();
    }

}
