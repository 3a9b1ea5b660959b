/*
 * Maps group list column names to integer column ids and back. The ids run from 0 to 6. A single
 * static map holds both directions: String keys lead to Integer ids, and Integer keys lead to the
 * names. The keys are of different types, so the two directions never collide.
 */
package com.jalvinex.sf.server.services.group;

import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.util.HashMap;

public class GroupListAlias {

    /**
     * Filled once in the static initializer and only read afterwards.
     */
    private static HashMap smFieldMap = new HashMap();

    public static final String ID = "id";
    public static final String FULL_NAME = "fullName";
    public static final String DESCRIPTION = "description";
    public static final String VERSION = "version";
    public static final String DELETED = "deleted";
    public static final String MEMBERSHIP_TYPE = "membershipType";
    public static final String SEARCH_SCORE = "searchScore";

    protected static final int smBaseFieldId = 0;

    protected static final int i_ID = 0;
    protected static final int i_FULL_NAME = 1;
    protected static final int i_DESCRIPTION = 2;
    protected static final int i_VERSION = 3;
    protected static final int i_DELETED = 4;
    protected static final int i_MEMBERSHIP_TYPE = 5;
    protected static final int i_SEARCH_SCORE = 6;

    static {
        smFieldMap.put(ID, new Integer(i_ID));
        smFieldMap.put(new Integer(i_ID), ID);

        smFieldMap.put(FULL_NAME, new Integer(i_FULL_NAME));
        smFieldMap.put(new Integer(i_FULL_NAME), FULL_NAME);

        smFieldMap.put(DESCRIPTION, new Integer(i_DESCRIPTION));
        smFieldMap.put(new Integer(i_DESCRIPTION), DESCRIPTION);

        smFieldMap.put(VERSION, new Integer(i_VERSION));
        smFieldMap.put(new Integer(i_VERSION), VERSION);

        smFieldMap.put(DELETED, new Integer(i_DELETED));
        smFieldMap.put(new Integer(i_DELETED), DELETED);

        smFieldMap.put(MEMBERSHIP_TYPE, new Integer(i_MEMBERSHIP_TYPE));
        smFieldMap.put(new Integer(i_MEMBERSHIP_TYPE), MEMBERSHIP_TYPE);
        smFieldMap.put(SEARCH_SCORE, new Integer(i_SEARCH_SCORE));
        smFieldMap.put(new Integer(i_SEARCH_SCORE), SEARCH_SCORE);
    }

    /**
     * Returns 7, the first id after the last one defined here. Alias classes that add columns can
     * start numbering from this value.
     */
    protected static int getNextColumnId() {
        return i_SEARCH_SCORE + 1;
    }

    /**
     * An unknown id, such as 7, throws IllegalArgumentException with the id in its message, not
     * the InvalidColumnIndexException that GroupList.getColumnName declares.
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
     * An unknown name throws InvalidColumnNameException. A found id is auto-unboxed to int.
     */
    protected static int getColumnId(String columnName) throws InvalidColumnNameException {
        Integer columnId = (Integer) smFieldMap.get(columnName);
        if (columnId == null) {
            throw new InvalidColumnNameException(columnName);
        }
        return columnId;
    }

}
