/*
 * Maps the six review-response column names to ids 0 to 5 and back, using one HashMap that the
 * static block loads with both String-to-Integer and Integer-to-String entries.
 * ReviewResponseList.addRow switches on these ids, and that list's getColumnName and getColumnId
 * delegate here.
 */
package com.jalvinex.sf.server.services.docman;

import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.util.HashMap;

public class ReviewResponseListAlias {
    private static HashMap smFieldMap = new HashMap();

    public static final String ID = "id";

    public static final String CREATED_BY = "createdBy";

    public static final String CREATED_BY_FULLNAME = "createdByFullname";

    public static final String DATE_CREATED = "dateCreated";

    public static final String COMMENT = "comment";

    public static final String ATTACHMENT_DOS = "attachmentDOs";


    /**
     * Every id below is this base plus an offset, so with base 0 the ids run from 0 to 5.
     */
    protected static final int smBaseFieldId = 0;

    /**
     * These ids must match the cases in ReviewResponseList.addRow.
     */
    protected static final int i_ID = smBaseFieldId + 0;

    protected static final int i_CREATED_BY = smBaseFieldId + 1;

    protected static final int i_CREATED_BY_FULLNAME = smBaseFieldId + 2;

    protected static final int i_DATE_CREATED = smBaseFieldId + 3;

    protected static final int i_COMMENT = smBaseFieldId + 4;

    protected static final int i_ATTACHMENT_DOS = smBaseFieldId + 5;

    static {
        // ID
        smFieldMap.put(ID, new Integer(i_ID));
        smFieldMap.put(new Integer(i_ID), ID);
        // CREATED_BY
        smFieldMap.put(CREATED_BY, new Integer(i_CREATED_BY));
        smFieldMap.put(new Integer(i_CREATED_BY), CREATED_BY);
        // CREATED_BY_FULLNAME
        smFieldMap.put(CREATED_BY_FULLNAME, new Integer(i_CREATED_BY_FULLNAME));
        smFieldMap.put(new Integer(i_CREATED_BY_FULLNAME), CREATED_BY_FULLNAME);
        // DATE_CREATED
        smFieldMap.put(DATE_CREATED, new Integer(i_DATE_CREATED));
        smFieldMap.put(new Integer(i_DATE_CREATED), DATE_CREATED);
        // COMMENT
        smFieldMap.put(COMMENT, new Integer(i_COMMENT));
        smFieldMap.put(new Integer(i_COMMENT), COMMENT);
        // ATTACHMENT_DOS
        smFieldMap.put(ATTACHMENT_DOS, new Integer(i_ATTACHMENT_DOS));
        smFieldMap.put(new Integer(i_ATTACHMENT_DOS), ATTACHMENT_DOS);
    }

    protected static int getNextColumnId() {
        // Returns 6, one past i_ATTACHMENT_DOS at 5.
        return smBaseFieldId + 6;
    }

    protected static String getColumnName(int columnId) {
        // An id with no entry, such as 6, yields null and becomes IllegalArgumentException.
        String columnName = (String) smFieldMap.get(new Integer(columnId));
        if (columnName == null) {
            String msg = "columnId: " + columnId;
            throw new IllegalArgumentException(msg);
        }
        return columnName;
    }

    protected static int getColumnId(String columnName) throws InvalidColumnNameException {
        // An unknown or null name has no String key and raises InvalidColumnNameException carrying
        // that name.
        Integer columnId = (Integer) smFieldMap.get(columnName);
        if (columnId == null) {
            throw new InvalidColumnNameException(columnName);
        }
        return columnId.intValue();
    }

}
