/*
 * Keeps the two-way mapping between the column names of the created-review list and their integer
 * ids. One static map is filled once at class load: each name maps to its boxed id and each boxed
 * id back to its name. The ids are a base plus a fixed offset, and CreatedReviewList and
 * CreatedReviewRow use them as switch labels. getColumnName and getColumnId read the shared map
 * and throw when nothing is registered for the key.
 */
package com.jalvinex.sf.server.services.docman;

import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.util.HashMap;

/**
 * Contains alias values for mapping column names to IDs and vice versa.
 */
public class CreatedReviewListAlias
{

    // Hashmap for mapping from field name to field id and vice versa
    private static HashMap smFieldMap = new HashMap();

    /**
     * These strings are both the map keys for getColumnId and the values returned by
     * getColumnName, so changing one changes how callers must spell that column.
     */
    public static final String ID = "id";
    public static final String DOCUMENT_ID = "documentId";
    public static final String TITLE = "title";
    public static final String REVIEWER_COUNT = "reviewerCount";
    public static final String RESPONDED_REVIEWER_COUNT = "respondedReviewerCount";
    public static final String DUE_DATE = "dueDate";
    public static final String PROJECT_PATH_STRING = "projectPathString";
    public static final String PROJECT_TITLE = "projectTitle";
    public static final String STATUS = "status";
    public static final String DELETED = "deleted";

    // Base field ID for this file:
    protected static final int smBaseFieldId = 0;

    /**
     * With a base of 0 the ids run from 0 to 7. They must stay compile-time constants because the
     * list and row classes use them as case labels.
     */
    protected static final int i_ID = smBaseFieldId + 0;
    protected static final int i_DOCUMENT_ID = smBaseFieldId + 1;
    protected static final int i_TITLE = smBaseFieldId + 2;
    protected static final int i_REVIEWER_COUNT = smBaseFieldId + 3;
    protected static final int i_RESPONDED_REVIEWER_COUNT = smBaseFieldId + 4;
    protected static final int i_DUE_DATE = smBaseFieldId + 5;
    protected static final int i_PROJECT_PATH_STRING = smBaseFieldId + 6;
    protected static final int i_PROJECT_TITLE = smBaseFieldId + 7;

    /**
     * Each pair of puts registers both directions. The keys are Strings in one direction and
     * Integers in the other, so the two kinds of entry never overwrite each other in the one map.
     */
    static
    {
        smFieldMap.put( ID, new Integer( i_ID) );
        smFieldMap.put( new Integer( i_ID), ID );
        smFieldMap.put( DOCUMENT_ID, new Integer( i_DOCUMENT_ID) );
        smFieldMap.put( new Integer( i_DOCUMENT_ID), DOCUMENT_ID );
        smFieldMap.put( TITLE, new Integer( i_TITLE) );
        smFieldMap.put( new Integer( i_TITLE), TITLE );
        smFieldMap.put( REVIEWER_COUNT, new Integer( i_REVIEWER_COUNT) );
        smFieldMap.put( new Integer( i_REVIEWER_COUNT), REVIEWER_COUNT );
        smFieldMap.put( RESPONDED_REVIEWER_COUNT, new Integer( i_RESPONDED_REVIEWER_COUNT) );
        smFieldMap.put( new Integer( i_RESPONDED_REVIEWER_COUNT), RESPONDED_REVIEWER_COUNT );
        smFieldMap.put( DUE_DATE, new Integer( i_DUE_DATE) );
        smFieldMap.put( new Integer( i_DUE_DATE), DUE_DATE );
        smFieldMap.put( PROJECT_PATH_STRING, new Integer( i_PROJECT_PATH_STRING) );
        smFieldMap.put( new Integer( i_PROJECT_PATH_STRING), PROJECT_PATH_STRING );
        smFieldMap.put( PROJECT_TITLE, new Integer( i_PROJECT_TITLE) );
        smFieldMap.put( new Integer( i_PROJECT_TITLE), PROJECT_TITLE );
    }

    /**
     * With base 0 this gives 8, one past the highest offset of 7. It must be raised whenever a
     * column id is added above.
     */
    protected static int getNextColumnId()
    {
        // First column id after the ones defined here.
        return smBaseFieldId + 8;
    }

    protected static String getColumnName(int columnId)
    {
        // Boxing the id makes the lookup hit the reverse entries. For example, 2 gives "title",
        // while 8 is not registered and throws IllegalArgumentException with the message
        // "columnId: 8".
        String columnName = (String) smFieldMap.get( new Integer( columnId) );
        if (columnName == null)
        {
            String msg = "columnId: " + columnId;
            throw new IllegalArgumentException( msg);
        }

        return columnName;
    }

    protected static int getColumnId(String columnName)
        throws InvalidColumnNameException
    {
        // The match is exact and case-sensitive: "dueDate" gives 5, but "duedate" throws
        // InvalidColumnNameException.
        Integer columnId = (Integer) smFieldMap.get( columnName);
        if (columnId == null)
        {
            throw new InvalidColumnNameException( columnName);
        }
        return columnId.intValue();
    }
}
