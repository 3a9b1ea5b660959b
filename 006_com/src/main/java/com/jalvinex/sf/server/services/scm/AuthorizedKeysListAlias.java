/*
 * Maps the authorized-keys list's column aliases to numeric column ids and back, using one static
 * map filled once when the class loads. AuthorizedKeysList and AuthorizedKeysRow switch on these
 * ids, so the ids here, 0 to 3, decide which value lands in which row field.
 */
package com.jalvinex.sf.server.services.scm;

import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.util.HashMap;

public class AuthorizedKeysListAlias {
    /**
     * Holds both directions in one map: alias strings map to Integer ids and Integer ids to alias
     * strings; the key types differ, so the two never collide.
     */
    private static HashMap smFieldMap = new HashMap();

    //
    // Alias for each field
    //
    public static final String ID = "id";
    public static final String USERNAME = "username";
    public static final String AUTHORIZED_KEYS = "authorizedKeys";
    public static final String SEARCH_SCORE = "searchScore";

    //
    // Value representing the start of the base field ids
    //
    protected static final int smBaseFieldId = 0;

    //
    // Value for each field
    //
    protected static final int i_ID = smBaseFieldId;
    protected static final int i_USERNAME = smBaseFieldId + 1;
    protected static final int i_AUTHORIZED_KEYS = smBaseFieldId + 2;
    protected static final int i_SEARCH_SCORE = smBaseFieldId + 3;

    // Statically add each field to the hashmap.
    static {

        smFieldMap.put(ID, new Integer(i_ID));
        smFieldMap.put(new Integer(i_ID), ID);

        smFieldMap.put(USERNAME, new Integer(i_USERNAME));
        smFieldMap.put(new Integer(i_USERNAME), USERNAME);

        smFieldMap.put(AUTHORIZED_KEYS, new Integer(i_AUTHORIZED_KEYS));
        smFieldMap.put(new Integer(i_AUTHORIZED_KEYS), AUTHORIZED_KEYS);

        smFieldMap.put(SEARCH_SCORE, new Integer(i_SEARCH_SCORE));
        smFieldMap.put(new Integer(i_SEARCH_SCORE), SEARCH_SCORE);
    }

    /**
     * Returns 4, the first id after the search score column.
     */
    protected static int getNextColumnId() {
        return i_SEARCH_SCORE + 1;
    }

    /**
     * An unknown id throws IllegalArgumentException, while an unknown name in getColumnId throws
     * InvalidColumnNameException.
     */
    protected static String getColumnName(int columnId) {
        String columnName = (String) smFieldMap.get(new Integer(columnId));
        if (columnName == null) {
            String msg = "columnId: " + columnId;
            throw new IllegalArgumentException(msg);
        }
        return columnName;
    }

    protected static int getColumnId(String columnName) throws InvalidColumnNameException {
        Integer columnId = (Integer) smFieldMap.get(columnName);
        if (columnId == null) {
            throw new InvalidColumnNameException(columnName);
        }
        return columnId.intValue();
    }
}
