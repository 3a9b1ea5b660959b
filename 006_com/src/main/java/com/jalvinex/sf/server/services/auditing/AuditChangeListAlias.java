/*
 * Maps the nine audit change column names to their integer ids and back. A static block fills one
 * HashMap with both directions when the class loads. Name-to-id entries are keyed by String and
 * id-to-name entries by Integer, so the two kinds of key never collide. AuditChangeList and
 * AuditChangeRow use the i_ ids in their switches, and getBaseQuery uses the names as query
 * aliases.
 */
package com.jalvinex.sf.server.services.auditing;

import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.util.HashMap;

public class AuditChangeListAlias {

    /**
     * Holds both directions: each pair of puts below adds a name-to-id entry and an id-to-name
     * entry, 18 entries in total.
     */
    private static HashMap smFieldMap = new HashMap();
    public static final String ID = "id";
    public static final String AUDIT_ENTRY_ID = "auditEntryId";
    public static final String OBJECT_ID = "objectId";
    public static final String CHANGE_STATUS = "changeStatus";
    public static final String PROPERTY_NAME = "propertyName";
    public static final String PROPERTY_TYPE = "propertyType";
    public static final String OLD_VALUE = "oldValue";
    public static final String NEW_VALUE = "newValue";
    public static final String FLEX_FIELD = "flexField";
    protected final static int smBaseFieldId = 0;
    /**
     * The ids run from 0 to 8 without gaps and follow the order in which getBaseQuery selects the
     * columns.
     */
    protected final static int i_ID = 0;
    protected final static int i_AUDIT_ENTRY_ID = 1;
    protected final static int i_OBJECT_ID = 2;
    protected final static int i_CHANGE_STATUS = 3;
    protected final static int i_PROPERTY_NAME = 4;
    protected final static int i_PROPERTY_TYPE = 5;
    protected final static int i_OLD_VALUE = 6;
    protected final static int i_NEW_VALUE = 7;
    protected final static int i_FLEX_FIELD = 8;

    static {
        smFieldMap.put(ID, new Integer(i_ID));
        smFieldMap.put(new Integer(i_ID), ID);
        smFieldMap.put(AUDIT_ENTRY_ID, new Integer(i_AUDIT_ENTRY_ID));
        smFieldMap.put(new Integer(i_AUDIT_ENTRY_ID), AUDIT_ENTRY_ID);
        smFieldMap.put(OBJECT_ID, new Integer(i_OBJECT_ID));
        smFieldMap.put(new Integer(i_OBJECT_ID), OBJECT_ID);
        smFieldMap.put(CHANGE_STATUS, new Integer(i_CHANGE_STATUS));
        smFieldMap.put(new Integer(i_CHANGE_STATUS), CHANGE_STATUS);
        smFieldMap.put(PROPERTY_NAME, new Integer(i_PROPERTY_NAME));
        smFieldMap.put(new Integer(i_PROPERTY_NAME), PROPERTY_NAME);
        smFieldMap.put(PROPERTY_TYPE, new Integer(i_PROPERTY_TYPE));
        smFieldMap.put(new Integer(i_PROPERTY_TYPE), PROPERTY_TYPE);
        smFieldMap.put(OLD_VALUE, new Integer(i_OLD_VALUE));
        smFieldMap.put(new Integer(i_OLD_VALUE), OLD_VALUE);
        smFieldMap.put(NEW_VALUE, new Integer(i_NEW_VALUE));
        smFieldMap.put(new Integer(i_NEW_VALUE), NEW_VALUE);
        smFieldMap.put(FLEX_FIELD, new Integer(i_FLEX_FIELD));
        smFieldMap.put(new Integer(i_FLEX_FIELD), FLEX_FIELD);
    }


    protected static int getNextColumnId() {
        // Returns 9, the first id above the last column.
        return i_FLEX_FIELD + 1;
    }


    protected static String getColumnName(int columnId) {
        // An id outside 0 to 8 has no entry and throws IllegalArgumentException naming the id.
        String columnName = (String) smFieldMap.get(new Integer(columnId));
        if (columnName == null) {
            String msg = "columnId: " + columnId;
            throw new IllegalArgumentException(msg);
        }
        return columnName;
    }


    protected static int getColumnId(String columnName) throws InvalidColumnNameException {
        // The lookup is by exact, case-sensitive name, so "flexfield" is not found and throws
        // InvalidColumnNameException.
        Integer columnId = (Integer) smFieldMap.get(columnName);
        if (columnId == null) {
            throw new InvalidColumnNameException(columnName);
        } else {
            return columnId.intValue();
        }
    }

}
