/*
 * Translates between the five ChangePreferenceRow column names and their int ids through one
 * static two-way map, filled once when the class loads. Lookups in either direction throw when the
 * key is unknown: IllegalArgumentException for ids and InvalidColumnNameException for names.
 */
package com.jalvinex.sf.server.services.changeapproval;

import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.util.HashMap;

/**
 * Provides alias for accessing fields by a String name instead of an int id to the static methods.
 *
 */
public class ChangePreferenceListAlias {
    /**
     * Holds both directions in one raw map, with String keys mapping to Integer ids and Integer
     * keys mapping back to String names; the different key types keep the two halves from
     * colliding.
     */
    private static HashMap smFieldMap = new HashMap();

    // Static text strings for each field
    public static final String ID = "id";

    public static final String CONTEXT = "context";

    public static final String PREFERENCE_NAME = "preferenceName";

    public static final String PREFERENCE_VALUE = "preferenceValue";

    public static final String OBJECT_TYPE_STRING = "objectTypeString";

    // Static id field 0 (ChangePreferenceRow)
    protected static final int smBaseFieldId = 0;

    // Static int ids for each field
    //   (index offset by smBaseFieldId so they can be used as indeces)
    protected static final int i_ID = (0 + smBaseFieldId);
    /**
     * With smBaseFieldId at 0 these ids resolve to 0 through 4, the values the row and list switch
     * statements match on.
     */
    protected static final int i_CONTEXT = (1 + smBaseFieldId);
    protected static final int i_PREFERENCE_NAME = (2 + smBaseFieldId);
    protected static final int i_PREFERENCE_VALUE = (3 + smBaseFieldId);
    protected static final int i_OBJECT_TYPE_STRING = (4 + smBaseFieldId);

    static {
        // Fills fieldMap with the String-int
        // and int-String mappings.
        smFieldMap.put(ID, new Integer(ChangePreferenceListAlias.i_ID));
        // Every field is registered twice, name to id and id to name; a field added in only one
        // direction would work for one lookup and fail for the other.
        smFieldMap.put(new Integer(ChangePreferenceListAlias.i_ID), ID);

        smFieldMap.put(CONTEXT,
                       new Integer(ChangePreferenceListAlias.i_CONTEXT));
        smFieldMap.put(new Integer(ChangePreferenceListAlias.i_CONTEXT), CONTEXT);

        smFieldMap.put(PREFERENCE_NAME,
                       new Integer(ChangePreferenceListAlias.i_PREFERENCE_NAME));
        smFieldMap.put(new Integer(ChangePreferenceListAlias.i_PREFERENCE_NAME), PREFERENCE_NAME);

        smFieldMap.put(PREFERENCE_VALUE,
                       new Integer(ChangePreferenceListAlias.i_PREFERENCE_VALUE));
        smFieldMap.put(new Integer(ChangePreferenceListAlias.i_PREFERENCE_VALUE), PREFERENCE_VALUE);

        smFieldMap.put(OBJECT_TYPE_STRING,
                       new Integer(ChangePreferenceListAlias.i_OBJECT_TYPE_STRING));
        smFieldMap.put(new Integer(ChangePreferenceListAlias.i_OBJECT_TYPE_STRING), OBJECT_TYPE_STRING);

    }

    protected static int getNextColumnId() {
        // Returns the first id past the last field, which is 5 with the current base; it has to
        // grow whenever a field is added.
        return (5 + smBaseFieldId);
    }

    protected static String getColumnName(int columnId) {
        // For example, id 2 yields "preferenceName", while id 7 finds nothing and throws with the
        // message "columnId: 7".
        String columnName = (String) smFieldMap.get(new Integer(columnId));

        if (columnName == null) {
            String msg = "columnId: " + columnId;
            throw new IllegalArgumentException(msg);
        }

        return columnName;
    }

    protected static int getColumnId(String columnName)
        throws InvalidColumnNameException
    {
        // For example, "context" yields 1; a null or unknown name finds no entry and throws.
        Integer columnId = (Integer) smFieldMap.get(columnName);

        if (columnId == null) {
            throw new InvalidColumnNameException(columnName);
        }

        return columnId.intValue();
    }

}
