/*
 * Maps the three site statistic column names to ids 0, 1 and 2 and back again. One static map is
 * filled when the class loads.
 */
package com.jalvinex.sf.server.services.statistics;

import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

public class SiteStatisticListAlias {
    /**
     * Holds both directions: String keys map to Integer ids, and Integer keys map to String names.
     * The two key types differ, so the entries never collide.
     */
    private static java.util.HashMap smFieldMap = new java.util.HashMap();

    public static final String STAT_DATE = "statDate";

    public static final String PROJECT_COUNT = "projectCount";

    public static final String USER_COUNT = "userCount";
    protected static final int smBaseFieldId = 0;
    /**
     * These are constant expressions, so SiteStatisticList and SiteStatisticRow can use them as
     * switch case labels.
     */
    protected static final int i_STAT_DATE = smBaseFieldId + 0;
    protected static final int i_PROJECT_COUNT = smBaseFieldId + 1;
    protected static final int i_USER_COUNT = smBaseFieldId + 2;

    // maps column names to ids and ids back to names
    static {
        smFieldMap.put("statDate", new Integer(i_STAT_DATE));
        smFieldMap.put(new Integer(i_STAT_DATE), "statDate");
        smFieldMap.put("projectCount", new Integer(i_PROJECT_COUNT));
        smFieldMap.put(new Integer(i_PROJECT_COUNT), "projectCount");
        smFieldMap.put("userCount", new Integer(i_USER_COUNT));
        smFieldMap.put(new Integer(i_USER_COUNT), "userCount");
    }

    /**
     * Returns 3, the first id after the three columns defined here.
     */
    protected static int getNextColumnId() {
        return smBaseFieldId + 3;
    }

    /**
     * For example, 1 gives "projectCount"; 5 is not a key, so it throws IllegalArgumentException
     * with the message "columnId: 5".
     */
    protected static String getColumnName(int inId) {
        String fieldName = (String) smFieldMap.get(new Integer(inId));
        if (fieldName == null) {
            String msg = "columnId: " + inId;
            throw new IllegalArgumentException(msg);
        }
        return fieldName;
    }

    /**
     * For example, "userCount" gives 2; lookup is case sensitive, so "UserCount" throws
     * InvalidColumnNameException.
     */
    protected static int getColumnId(String inName) throws InvalidColumnNameException {
        Integer idObj = (Integer) smFieldMap.get(inName);
        if (idObj == null) {
            throw new InvalidColumnNameException(inName);
        }
        return idObj.intValue();
    }
}
