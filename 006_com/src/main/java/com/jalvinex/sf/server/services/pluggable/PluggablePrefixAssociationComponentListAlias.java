/*
 * Provides a two-way lookup between the three column aliases and their numeric ids, 0 to 2. One
 * static map holds both directions, with string keys mapping to Integer ids and Integer keys
 * mapping back to the strings, filled once in the static block. getColumnName and getColumnId each
 * look up one direction and throw when nothing is found.
 */
package com.jalvinex.sf.server.services.pluggable;

import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.util.HashMap;

public class PluggablePrefixAssociationComponentListAlias {
    /** Map to or from column name and id */
    private static HashMap smFieldMap = new HashMap();

    // Column names
    public static final String ID = "id";
    public static final String PRPLID = "prplid";
    public static final String LINKPREFIX = "linkprefix";

    // Column ids
    protected static final int smBaseFieldId = 0;
    /**
     * These ids are offsets from smBaseFieldId and line up with the row's column switch: id is 0,
     * prplid is 1 and linkprefix is 2.
     */
    protected static final int i_ID = smBaseFieldId+0;
    protected static final int i_PRPLID = smBaseFieldId+1;
    protected static final int i_LINKPREFIX = smBaseFieldId+2;

    static {
        smFieldMap.put( ID, new Integer(i_ID) );
        smFieldMap.put( new Integer(i_ID), ID );

        smFieldMap.put( PRPLID, new Integer(i_PRPLID) );
        smFieldMap.put( new Integer(i_PRPLID), PRPLID );

        smFieldMap.put( LINKPREFIX, new Integer(i_LINKPREFIX) );
        smFieldMap.put( new Integer(i_LINKPREFIX), LINKPREFIX );
    }

    /**
     * Return next column id.
     *
     * @return next column id;
     */
    protected static int getNextColumnId(){
        // This is one past the last id, 3, so any further column would start there.
        return smBaseFieldId + 3;
    }

    protected static String getColumnName(int alias) {
        // An unknown id such as 5 finds no entry and raises the unchecked
        // IllegalArgumentException.
        String columnName = (String)smFieldMap.get(new Integer(alias));
        if (columnName == null) {
            throw new IllegalArgumentException("columnId: " + alias);
        }

        return columnName;
    }

    protected static int getColumnId(String alias) throws InvalidColumnNameException {
        // A name that matches no alias, including one that differs only in letter case, maps to
        // null and raises InvalidColumnNameException.
        Integer columnId = (Integer)smFieldMap.get(alias);
        if (columnId == null) {
            throw new InvalidColumnNameException(alias);
        }

        return columnId.intValue();
    }
}
