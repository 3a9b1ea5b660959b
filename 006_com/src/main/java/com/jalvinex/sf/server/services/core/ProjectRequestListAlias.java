/*
 * Maps the project request list's column names to numeric ids and back. Both directions are kept
 * in one static map that is filled once when the class loads. Names are stored as String keys and
 * ids as Integer keys, so the two directions never overwrite each other. The lookup methods throw
 * when a key is absent instead of returning a default.
 */
package com.jalvinex.sf.server.services.core;

import java.util.HashMap;

public class ProjectRequestListAlias {

    private static HashMap smFieldMap = new HashMap();
    public static final String ID = "id";
    public static final String TITLE = "title";
    public static final String DESCRIPTION = "description";
    public static final String HOME_PAGE = "homePage";
    public static final String CREATED_BY_USERNAME = "createdByUsername";
    public static final String CREATED_BY_FULL_NAME = "createdByFullName";
    public static final String CREATED_DATE = "createdDate";
    public static final String PRESERVE_HTML_HEAD = "preserveHtmlHead";
    /**
     * Every id is an offset from this base, giving 0 through 7 for the eight columns. The switch
     * in ProjectRequestList relies on these same constants.
     */
    protected static final int smBaseFieldId = 0;
    protected static final int i_ID = smBaseFieldId + 0;
    protected static final int i_TITLE = smBaseFieldId + 1;
    protected static final int i_DESCRIPTION = smBaseFieldId + 2;
    protected static final int i_HOME_PAGE = smBaseFieldId + 3;
    protected static final int i_CREATED_BY_USERNAME = smBaseFieldId + 4;
    protected static final int i_CREATED_BY_FULL_NAME = smBaseFieldId + 5;
    protected static final int i_CREATED_DATE = smBaseFieldId + 6;
    protected static final int i_PRESERVE_HTML_HEAD = smBaseFieldId + 7;

    static {
        smFieldMap.put(ID, new Integer(i_ID));
        smFieldMap.put(new Integer(i_ID), ID);
        smFieldMap.put(TITLE, new Integer(i_TITLE));
        smFieldMap.put(new Integer(i_TITLE), TITLE);
        smFieldMap.put(DESCRIPTION, new Integer(i_DESCRIPTION));
        smFieldMap.put(new Integer(i_DESCRIPTION), DESCRIPTION);
        smFieldMap.put(HOME_PAGE, new Integer(i_HOME_PAGE));
        smFieldMap.put(new Integer(i_HOME_PAGE), HOME_PAGE);
        smFieldMap.put(CREATED_BY_USERNAME, new Integer(i_CREATED_BY_USERNAME));
        smFieldMap.put(new Integer(i_CREATED_BY_USERNAME), CREATED_BY_USERNAME);
        smFieldMap.put(CREATED_BY_FULL_NAME, new Integer(i_CREATED_BY_FULL_NAME));
        smFieldMap.put(new Integer(i_CREATED_BY_FULL_NAME), CREATED_BY_FULL_NAME);
        smFieldMap.put(CREATED_DATE, new Integer(i_CREATED_DATE));
        smFieldMap.put(new Integer(i_CREATED_DATE), CREATED_DATE);
        smFieldMap.put(PRESERVE_HTML_HEAD, new Integer(i_PRESERVE_HTML_HEAD));
        smFieldMap.put(new Integer(i_PRESERVE_HTML_HEAD), PRESERVE_HTML_HEAD);
    }

    /**
     * Returns base plus 8, the first id after the last column defined here.
     */
    protected static int getNextColumnId() {
        return smBaseFieldId + 8;
    }

    /**
     * An unknown id raises IllegalArgumentException with the id in its message. For example, 6
     * yields "createdDate".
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
     * Looks the name up among the String keys. An unknown name, or null, raises
     * InvalidColumnNameException; for example, "homePage" yields 3.
     */
    protected static int getColumnId(String columnName) throws InvalidColumnNameException {
        Integer columnId = (Integer) smFieldMap.get(columnName);
        if (columnId == null) {
            throw new InvalidColumnNameException(columnName);
        }
        return columnId.intValue();
    }

}
