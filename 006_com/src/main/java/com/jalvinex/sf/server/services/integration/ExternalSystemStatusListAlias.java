/*
 * Maps the status column between its name and its numeric id, adding one id after the range of
 * ExternalSystemListAlias; lookups it cannot answer fall through to that base alias.
 */
package com.jalvinex.sf.server.services.integration;

import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.util.HashMap;

public class ExternalSystemStatusListAlias extends ExternalSystemListAlias {

    private static HashMap smFieldMap = new HashMap();

    public static final String STATUS = "status";
    /**
     * Ids follow on from the base alias: if its next id is 10, status gets 10 and getNextColumnId
     * returns 11 for a further subclass.
     */
    protected static final int smBaseFieldId = ExternalSystemListAlias.getNextColumnId();
    protected static final int i_STATUS = smBaseFieldId + 0;

    static {
        // One map holds both directions, keyed by String for the name and by Integer for the id.
        smFieldMap.put(STATUS, new Integer(i_STATUS)); smFieldMap.put(new Integer(i_STATUS), STATUS);
    }

    protected static int getNextColumnId() {
        return smBaseFieldId + 1;
    }

    protected static String getColumnName(int columnId) {
        String columnName = (String)smFieldMap.get(new Integer(columnId));

        if (columnName == null) {
            return ExternalSystemListAlias.getColumnName(columnId);
        }
        return columnName;
    }

    protected static int getColumnId(String columnName) throws InvalidColumnNameException {
        Integer columnId = (Integer)smFieldMap.get(columnName);
        if (columnId == null) {
            return ExternalSystemListAlias.getColumnId(columnName);
        }
        return (int)columnId;
    }

}
