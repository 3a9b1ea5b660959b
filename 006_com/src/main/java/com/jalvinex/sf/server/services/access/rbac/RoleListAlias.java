/*
 * Keeps a two-way lookup between role-list column names and small integer column ids, for use by
 * subclasses through protected static methods. One static map is filled once when the class loads:
 * each name maps to its boxed id and each boxed id maps back to its name. Because a String key
 * never equals an Integer key, both directions share one map without clashing. getColumnId and
 * getColumnName read that map and reject unknown input with different exceptions, and
 * getNextColumnId tells subclasses where their own ids may start.
 */
package com.jalvinex.sf.server.services.access.rbac;

import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.util.HashMap;

public class RoleListAlias {

    /**
     * Holds both directions of the mapping and is written only in the static block below. String
     * keys give Integer values and Integer keys give String values, which is why the two getters
     * cast differently.
     */
    private static HashMap smFieldMap = new HashMap();

    /**
     * Public column names that the filters compare request field names against. Every name except
     * DELETED has a matching i_ id below and a pair of map entries.
     */
    public final static String ID = "id";
    public final static String PROJECT_ID = "projectId";
    public final static String PROJECT_TITLE = "projectTitle";
    public final static String PROJECT_PATH_STRING = "projectPathString";
    public final static String REAL_PROJECT_ID = "realProjectId";
    public final static String REAL_PROJECT_PATH = "realProjectPath";
    public final static String REAL_PROJECT_TITLE = "realProjectTitle";
    public final static String REAL_PROJECT_DESCRIPTION = "realProjectDescription";
    public final static String PARENT_PROJECT_ID = "parentProjectId";
    public final static String PARENT_PROJECT_PATH = "parentProjectPath";
    public final static String PARENT_PROJECT_DESCRIPTION = "parentProjectDescription";
    public final static String INHERITANCE_TYPE = "inheritanceType";
    public final static String TITLE = "title";
    public final static String PROJECT_DESCRIPTION = "projectDescription";
    public final static String DESCRIPTION = "description";
    public final static String STATUS = "status";
    public final static String DELETED = "deleted";
    public final static String BLOCK_RECURSE = "blockRecurse";
    public final static String TYPE = "type";
    public final static String REQUESTABLE = "requestable";
    public final static String SEARCH_SCORE = "searchScore";

    /**
     * Lowest id in the table below; the ids run from 0 to 19 with no gaps.
     */
    protected final static int smBaseFieldId = 0;

    /**
     * Ids must stay unique and contiguous, because getNextColumnId returns one past the last of
     * them. A new column needs an id here, two map entries and a new value there.
     */
    protected final static int i_ID = 0;
    protected final static int i_PROJECT_ID = 1;
    protected final static int i_PROJECT_TITLE = 2;
    protected final static int i_PROJECT_PATH_STRING = 3;
    protected final static int i_REAL_PROJECT_ID = 4;
    protected final static int i_REAL_PROJECT_PATH = 5;
    protected final static int i_REAL_PROJECT_TITLE = 6;
    protected final static int i_REAL_PROJECT_DESCRIPTION = 7;
    protected final static int i_PARENT_PROJECT_ID = 8;
    protected final static int i_PARENT_PROJECT_PATH = 9;
    protected final static int i_PARENT_PROJECT_DESCRIPTION = 10;
    protected final static int i_INHERITANCE_TYPE = 11;
    protected final static int i_TITLE = 12;
    protected final static int i_PROJECT_DESCRIPTION = 13;
    protected final static int i_DESCRIPTION = 14;
    protected final static int i_STATUS = 15;
    protected final static int i_BLOCK_RECURSE = 16;
    protected final static int i_TYPE = 17;
    protected final static int i_REQUESTABLE = 18;
    protected final static int i_SEARCH_SCORE = 19;

    static {
        // Each column is registered twice, name to id and id to name, so that both lookups below
        // succeed; dropping either line breaks only one direction. DELETED is not registered, so
        // getColumnId("deleted") throws InvalidColumnNameException.
        smFieldMap.put(ID, new Integer( i_ID));
        smFieldMap.put(new Integer(i_ID), ID);
        smFieldMap.put(PROJECT_ID, new Integer( i_PROJECT_ID));
        smFieldMap.put(new Integer(i_PROJECT_ID), PROJECT_ID);
        smFieldMap.put(PROJECT_TITLE, new Integer( i_PROJECT_TITLE));
        smFieldMap.put(new Integer(i_PROJECT_TITLE), PROJECT_TITLE);
        smFieldMap.put(PROJECT_PATH_STRING, new Integer( i_PROJECT_PATH_STRING));
        smFieldMap.put(new Integer(i_PROJECT_PATH_STRING), PROJECT_PATH_STRING);
        smFieldMap.put(REAL_PROJECT_ID, new Integer( i_REAL_PROJECT_ID));
        smFieldMap.put(new Integer(i_REAL_PROJECT_ID), REAL_PROJECT_ID);
        smFieldMap.put(REAL_PROJECT_PATH, new Integer( i_REAL_PROJECT_PATH));
        smFieldMap.put(new Integer(i_REAL_PROJECT_PATH), REAL_PROJECT_PATH);
        smFieldMap.put(REAL_PROJECT_TITLE, new Integer( i_REAL_PROJECT_TITLE));
        smFieldMap.put(new Integer(i_REAL_PROJECT_TITLE), REAL_PROJECT_TITLE);
        smFieldMap.put(REAL_PROJECT_DESCRIPTION, new Integer( i_REAL_PROJECT_DESCRIPTION));
        smFieldMap.put(new Integer(i_REAL_PROJECT_DESCRIPTION), REAL_PROJECT_DESCRIPTION);
        smFieldMap.put(PARENT_PROJECT_ID, new Integer( i_PARENT_PROJECT_ID));
        smFieldMap.put(new Integer(i_PARENT_PROJECT_ID), PARENT_PROJECT_ID);
        smFieldMap.put(PARENT_PROJECT_PATH, new Integer( i_PARENT_PROJECT_PATH));
        smFieldMap.put(new Integer(i_PARENT_PROJECT_PATH), PARENT_PROJECT_PATH);
        smFieldMap.put(PARENT_PROJECT_DESCRIPTION, new Integer( i_PARENT_PROJECT_DESCRIPTION));
        smFieldMap.put(new Integer(i_PARENT_PROJECT_DESCRIPTION), PARENT_PROJECT_DESCRIPTION);
        smFieldMap.put(INHERITANCE_TYPE, new Integer( i_INHERITANCE_TYPE));
        smFieldMap.put(new Integer(i_INHERITANCE_TYPE), INHERITANCE_TYPE);
        smFieldMap.put(TITLE, new Integer( i_TITLE));
        smFieldMap.put(new Integer(i_TITLE), TITLE);
        smFieldMap.put(PROJECT_DESCRIPTION, new Integer( i_PROJECT_DESCRIPTION));
        smFieldMap.put(new Integer(i_PROJECT_DESCRIPTION), PROJECT_DESCRIPTION);
        smFieldMap.put(DESCRIPTION, new Integer( i_DESCRIPTION));
        smFieldMap.put(new Integer(i_DESCRIPTION), DESCRIPTION);
        smFieldMap.put(STATUS, new Integer( i_STATUS));
        smFieldMap.put(new Integer(i_STATUS), STATUS);
        smFieldMap.put(BLOCK_RECURSE, new Integer( i_BLOCK_RECURSE));
        smFieldMap.put(new Integer(i_BLOCK_RECURSE), BLOCK_RECURSE);
        smFieldMap.put(TYPE, new Integer( i_TYPE));
        smFieldMap.put(new Integer(i_TYPE), TYPE);
        smFieldMap.put(REQUESTABLE, new Integer( i_REQUESTABLE));
        smFieldMap.put(new Integer(i_REQUESTABLE), REQUESTABLE);
        smFieldMap.put(SEARCH_SCORE, new Integer( i_SEARCH_SCORE));
        smFieldMap.put(new Integer(i_SEARCH_SCORE), SEARCH_SCORE);

    }

    /**
     * Return the number of the next unused column.  This is for use by
     * subclasses.
     *
     * @return an integer representing the next unused column.
     */
    protected static int getNextColumnId() {
        // Returns 20, one past i_SEARCH_SCORE (19), so a subclass that numbers its own columns
        // from here does not collide with the ids above. The value is not derived from the table
        // and has to be raised by hand when a column is added.
        return 20;
    }

    /**
     * Translate a column id to a column name.  This is for use by subclasses.
     *
     * @param columnId guaranteed to be greater than or equal to smBaseFieldId
     * @return a column name
     */
    protected static String getColumnName( int columnId) {
        String columnName;

        // Looks up by boxed id: with this table getColumnName(12) returns "title", while 20 or -1
        // find no entry.
        columnName = (String)smFieldMap.get( new Integer( columnId));
        // An unknown id raises the unchecked IllegalArgumentException, with a message such as
        // "columnId: 20", rather than returning null.
        if( columnName == null) {
            String msg = "columnId: " + columnId;
            throw new IllegalArgumentException( msg);
        }
        return columnName;
    }

    /**
     * Translate a column name to a column id.  This is for use by subclasses.
     *
     * @param columnName guaranteed to be non-null
     * @return a column id
     */
    protected static int getColumnId( String columnName)
        throws InvalidColumnNameException
    {
        Integer columnId;

        // Exact, case-sensitive match: "title" yields 12, but "Title" or null finds no entry.
        columnId = (Integer)smFieldMap.get( columnName);
        // Unknown names raise the checked InvalidColumnNameException, unlike unknown ids, so
        // callers that pass names taken from requests must handle it.
        if( columnId == null) {
            throw new InvalidColumnNameException( columnName);
        }
        return columnId.intValue();
    }

}
