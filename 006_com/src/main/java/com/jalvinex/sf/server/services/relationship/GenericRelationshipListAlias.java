/*
 * Holds the fixed table between fourteen relationship column names and their numeric ids. The ids
 * 0 to 13 match the numbered switch cases in GenericRelationshipList and GenericRelationshipRow. A
 * static block fills one shared map in both directions once, when the class loads, and the two
 * static lookups only read it afterwards. getNextColumnId gives the first id past this table.
 */
package com.jalvinex.sf.server.services.relationship;

import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.util.HashMap;

/**
 * Maps the column names of a GenericRelationshipList to their ids and back.
 *
 */
public class GenericRelationshipListAlias {

    /**
     * smFieldMap is a map of field names to ids and vice versa
     */
    private static HashMap smFieldMap = new HashMap();

    /**
     *  Constants to be used when referring to each field in the list.
     */
    public static final String ID = "id";
    public static final String ORIGIN_ID = "originId";
    public static final String ORIGIN_VERSION = "originVersion";
    public static final String TARGET_ID = "targetId";
    public static final String TARGET_VERSION = "targetVersion";
    public static final String FORWARD_DESCRIPTION = "forwardDescription";
    public static final String BACK_DESCRIPTION = "backDescription";
    public static final String ORIGIN_TITLE = "originTitle";
    public static final String TARGET_TITLE = "targetTitle";
    public static final String CREATED_BY = "createdBy";
    public static final String CREATOR_FULL_NAME = "creatorFullName";
    public static final String DATE_CREATED = "dateCreated";
    public static final String DATE_LAST_MODIFIED = "dateLastModified";
    public static final String TARGET_TYPE_ID = "targetTypeId";
    /**
     * Neither of these two names has an id or a map entry, so getColumnId throws
     * InvalidColumnNameException for them.
     */
    public static final String RELATIONSHIP_NAME = "relationshipName";
    public static final String DELETED = "deleted";

    /**
     * The base id for the fields of the subclass
     */
    protected final static int smBaseFieldId = 0;

    /**
     * Constants to be used when referring to each field in the list.
     */
    protected static final int i_ID = smBaseFieldId + 0;
    /**
     * Ids are consecutive offsets from smBaseFieldId, which is 0, so they run from 0 for ID to 13
     * for TARGET_TYPE_ID. Changing an offset must be matched in the numbered switches of the list
     * and row classes, or names and values will point at different columns.
     */
    protected static final int i_ORIGIN_ID = smBaseFieldId + 1;
    protected static final int i_ORIGIN_VERSION = smBaseFieldId + 2;
    protected static final int i_TARGET_ID = smBaseFieldId + 3;
    protected static final int i_TARGET_VERSION = smBaseFieldId + 4;
    protected static final int i_FORWARD_DESCRIPTION = smBaseFieldId + 5;
    protected static final int i_BACK_DESCRIPTION = smBaseFieldId + 6;
    protected static final int i_ORIGIN_TITLE = smBaseFieldId + 7;
    protected static final int i_TARGET_TITLE = smBaseFieldId + 8;
    protected static final int i_CREATED_BY = smBaseFieldId + 9;
    protected static final int i_CREATOR_FULL_NAME = smBaseFieldId + 10;
    protected static final int i_DATE_CREATED = smBaseFieldId + 11;
    protected static final int i_DATE_LAST_MODIFIED = smBaseFieldId + 12;
    protected static final int i_TARGET_TYPE_ID = smBaseFieldId + 13;

    static {
        // Each field is stored twice, name to Integer and Integer to name. A String key never
        // equals an Integer key in a HashMap, so both directions share one map of 28 entries
        // without clashing.
        smFieldMap.put(ID, new Integer(i_ID));
        smFieldMap.put(new Integer(i_ID), ID);
        smFieldMap.put(ORIGIN_ID, new Integer(i_ORIGIN_ID));
        smFieldMap.put(new Integer(i_ORIGIN_ID), ORIGIN_ID);
        smFieldMap.put(ORIGIN_VERSION, new Integer(i_ORIGIN_VERSION));
        smFieldMap.put(new Integer(i_ORIGIN_VERSION), ORIGIN_VERSION);
        smFieldMap.put(TARGET_ID, new Integer(i_TARGET_ID));
        smFieldMap.put(new Integer(i_TARGET_ID), TARGET_ID);
        smFieldMap.put(TARGET_VERSION, new Integer(i_TARGET_VERSION));
        smFieldMap.put(new Integer(i_TARGET_VERSION), TARGET_VERSION);
        smFieldMap.put(FORWARD_DESCRIPTION, new Integer(i_FORWARD_DESCRIPTION));
        smFieldMap.put(new Integer(i_FORWARD_DESCRIPTION), FORWARD_DESCRIPTION);
        smFieldMap.put(BACK_DESCRIPTION, new Integer(i_BACK_DESCRIPTION));
        smFieldMap.put(new Integer(i_BACK_DESCRIPTION), BACK_DESCRIPTION);
        smFieldMap.put(ORIGIN_TITLE, new Integer(i_ORIGIN_TITLE));
        smFieldMap.put(new Integer(i_ORIGIN_TITLE), ORIGIN_TITLE);
        smFieldMap.put(TARGET_TITLE, new Integer(i_TARGET_TITLE));
        smFieldMap.put(new Integer(i_TARGET_TITLE), TARGET_TITLE);
        smFieldMap.put(CREATED_BY, new Integer(i_CREATED_BY));
        smFieldMap.put(new Integer(i_CREATED_BY), CREATED_BY);
        smFieldMap.put(CREATOR_FULL_NAME, new Integer(i_CREATOR_FULL_NAME));
        smFieldMap.put(new Integer(i_CREATOR_FULL_NAME), CREATOR_FULL_NAME);
        smFieldMap.put(DATE_CREATED, new Integer(i_DATE_CREATED));
        smFieldMap.put(new Integer(i_DATE_CREATED), DATE_CREATED);
        smFieldMap.put(DATE_LAST_MODIFIED, new Integer(i_DATE_LAST_MODIFIED));
        smFieldMap.put(new Integer(i_DATE_LAST_MODIFIED), DATE_LAST_MODIFIED);
        smFieldMap.put(TARGET_TYPE_ID, new Integer(i_TARGET_TYPE_ID));
        smFieldMap.put(new Integer(i_TARGET_TYPE_ID), TARGET_TYPE_ID);
    }

    /**
     * Returns the next column id after the fields defined here.
     */
    protected static int getNextColumnId() {
        // Evaluates to 14, the first id free for columns defined after this table.
        return i_TARGET_TYPE_ID + 1;
    }

    /**
     * Gets the column name for the given id.
     */
    protected static String getColumnName(int columnId) {
        // Looks up by Integer key: 5 yields forwardDescription, while 14 or -1 finds nothing and
        // raises IllegalArgumentException with a message such as columnId: 14.
        String columnName = (String) smFieldMap.get(new Integer(columnId));
        if (columnName == null) {
            String msg = "columnId: " + columnId;
            throw new IllegalArgumentException(msg);
        }
        return columnName;
    }

    /**
     * Get the column id for the given column name, if available.
     * Throws InvalidColumnNameException if the given column name is not valid.
     */
    protected static int getColumnId(String columnName) throws InvalidColumnNameException {
        // Looks up by String key and matches exactly, case included. targetTitle yields 8, whereas
        // TargetTitle, an unmapped name or null finds no entry and throws
        // InvalidColumnNameException.
        Integer columnId = (Integer) smFieldMap.get(columnName);
        if (columnId == null) {
            throw new InvalidColumnNameException(columnName);
        }
        return columnId.intValue();
    }
}
