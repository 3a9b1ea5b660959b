/*
 * Defines the seven comment column names and their ids 0 to 6, and translates between them. A
 * static block fills one map in both directions when the class loads, so getColumnName and
 * getColumnId are plain lookups that throw when the key is absent. CommentList and CommentRow
 * switch on the i_ constants, so the ids here decide which field each column value reaches.
 */
package com.jalvinex.sf.server.services.comment;

import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.util.HashMap;

public class CommentListAlias {
    // Maps column names to ids and column ids back to names.
    private static HashMap smFieldMap = new HashMap();
    public static final String ID = "id";
    public static final String OBJECT_ID = "objectId";
    public static final String TRANSACTION_ID = "transactionId";
    public static final String CREATED_BY = "createdBy";
    public static final String CREATED_BY_FULLNAME = "createdByFullname";
    public static final String DATE_CREATED = "dateCreated";
    public static final String DESCRIPTION = "description";
    /**
     * Every id is an offset from this base, so i_ID is 0 and i_DESCRIPTION is 6.
     */
    protected static final int smBaseFieldId = 0;
    protected static final int i_ID = smBaseFieldId + 0;
    protected static final int i_OBJECT_ID = smBaseFieldId + 1;
    protected static final int i_TRANSACTION_ID = smBaseFieldId + 2;
    protected static final int i_CREATED_BY = smBaseFieldId + 3;
    protected static final int i_CREATED_BY_FULLNAME = smBaseFieldId + 4;
    protected static final int i_DATE_CREATED = smBaseFieldId + 5;
    protected static final int i_DESCRIPTION = smBaseFieldId + 6;

    static {
        smFieldMap.put(ID, new Integer(i_ID));
        smFieldMap.put(new Integer(i_ID), ID);
        smFieldMap.put(OBJECT_ID, new Integer(i_OBJECT_ID));
        smFieldMap.put(new Integer(i_OBJECT_ID), OBJECT_ID);
        smFieldMap.put(TRANSACTION_ID, new Integer(i_TRANSACTION_ID));
        smFieldMap.put(new Integer(i_TRANSACTION_ID), TRANSACTION_ID);
        smFieldMap.put(CREATED_BY, new Integer(i_CREATED_BY));
        smFieldMap.put(new Integer(i_CREATED_BY), CREATED_BY);
        smFieldMap.put(CREATED_BY_FULLNAME, new Integer(i_CREATED_BY_FULLNAME));
        smFieldMap.put(new Integer(i_CREATED_BY_FULLNAME), CREATED_BY_FULLNAME);
        smFieldMap.put(DATE_CREATED, new Integer(i_DATE_CREATED));
        smFieldMap.put(new Integer(i_DATE_CREATED), DATE_CREATED);
        smFieldMap.put(DESCRIPTION, new Integer(i_DESCRIPTION));
        smFieldMap.put(new Integer(i_DESCRIPTION), DESCRIPTION);
    }

    /**
     * Returns 7, the first id after i_DESCRIPTION.
     */
    protected static int getNextColumnId() {
        return smBaseFieldId + 7;
    }

    protected static String getColumnName(int columnId) {
        // The id is boxed to match the Integer keys stored by the static block. An id such as 7
        // has no entry and ends in IllegalArgumentException.
        String columnName = (String) smFieldMap.get(new Integer(columnId));

        if (columnName == null) {
            String msg = "columnId: " + columnId;
            throw new IllegalArgumentException(msg);
        }

        return columnName;
    }

    protected static int getColumnId(String columnName) throws InvalidColumnNameException {
        // The lookup matches the exact string, so case matters: "Description" finds nothing and
        // raises InvalidColumnNameException.
        Integer columnId = (Integer) smFieldMap.get(columnName);

        if (columnId == null) {
            throw new InvalidColumnNameException(columnName);
        }

        return columnId.intValue();
    }
}
