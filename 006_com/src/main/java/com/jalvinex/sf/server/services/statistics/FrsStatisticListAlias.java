/*
 * Translates between the six FRS-statistic column names and their integer ids using one static
 * two-way map, filled once when the class is initialized. FrsStatisticList asks it for names and
 * ids, FrsStatisticRow-building code switches on the i_ ids, and FrsStatisticListFilter reuses the
 * string names.
 */
package com.jalvinex.sf.server.services.statistics;

import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.util.HashMap;

public class FrsStatisticListAlias {
    // Maps column names to column ids and column ids back to column names.
    private static HashMap smFieldMap = new HashMap();

    public static final String ID = "id";
    public static final String CONTEXT = "context";
    public static final String STAT_DATE = "statDate";
    public static final String DOWNLOADED = "downloaded";
    public static final String CREATED = "created";
    public static final String EDITED = "edited";

    /**
     * Ids are consecutive from this base: id is 0 and edited is 5.
     */
    protected static final int smBaseFieldId = 0;
    protected static final int i_ID = smBaseFieldId + 0;
    protected static final int i_CONTEXT = smBaseFieldId + 1;
    protected static final int i_STAT_DATE = smBaseFieldId + 2;
    protected static final int i_DOWNLOADED = smBaseFieldId + 3;
    protected static final int i_CREATED = smBaseFieldId + 4;
    protected static final int i_EDITED = smBaseFieldId + 5;


    static {
        smFieldMap.put(ID, new Integer(i_ID));
        smFieldMap.put(new Integer(i_ID), ID);
        smFieldMap.put(CONTEXT, new Integer(i_CONTEXT));
        smFieldMap.put(new Integer(i_CONTEXT), CONTEXT);
        smFieldMap.put(STAT_DATE, new Integer(i_STAT_DATE));
        smFieldMap.put(new Integer(i_STAT_DATE), STAT_DATE);
        smFieldMap.put(DOWNLOADED, new Integer(i_DOWNLOADED));
        smFieldMap.put(new Integer(i_DOWNLOADED), DOWNLOADED);
        smFieldMap.put(CREATED, new Integer(i_CREATED));
        smFieldMap.put(new Integer(i_CREATED), CREATED);
        smFieldMap.put(EDITED, new Integer(i_EDITED));
        smFieldMap.put(new Integer(i_EDITED), EDITED);
    }


    /**
     * Gives 6, the first id after edited's 5.
     */
    protected static int getNextColumnId() {
        return smBaseFieldId + 6;
    }


    /**
     * For example, 3 returns "downloaded"; an id with no entry throws IllegalArgumentException.
     */
    protected static String getColumnName(int columnId) {
        String columnName = (String) smFieldMap.get(new Integer(columnId));
        if (columnName == null) {
            String msg = "columnId: " + columnId;
            throw new IllegalArgumentException(msg);
        }
        return columnName;
    }


    /**
     * For example, "context" returns 1; a name with no entry, or null, throws
     * InvalidColumnNameException.
     */
    protected static int getColumnId(String columnName) throws InvalidColumnNameException {
        Integer columnId = (Integer) smFieldMap.get(columnName);
        if (columnId == null) {
            throw new InvalidColumnNameException(columnName);
        }
        return columnId.intValue();
    }
}
