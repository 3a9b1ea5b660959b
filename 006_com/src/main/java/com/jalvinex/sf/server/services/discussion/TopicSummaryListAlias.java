/*
 * Assigns integer ids to the eleven topic-summary column names and translates in both directions
 * between a name and its id. The ids continue the numbering after the ids of TopicListAlias. A
 * static block fills one shared map when the class loads. Lookups that miss this map fall back to
 * TopicListAlias, so names and ids of the parent list still resolve. getNextColumnId tells a
 * further subclass where its own ids may begin.
 */
package com.jalvinex.sf.server.services.discussion;

import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.util.HashMap;

/**
 * Maps the column names of a topic summary list to column ids and back.
 */
public class TopicSummaryListAlias
    extends TopicListAlias
{
    /**
     * Holds both directions in one map: String name keys map to Integer ids, and Integer id keys
     * map back to names. A String key never equals an Integer key, so neither half can overwrite
     * the other. The field must be declared above the static block, because static initializers
     * run in textual order and the block would otherwise find null here.
     */
    private static HashMap smFieldMap = new HashMap();
    public static final String POST_COUNT = "postCount";
    public static final String
            VIEW_COUNT = "viewCount";
    public static final String
            LAST_POST_BY_POSTER_ID = "lastPostByPosterId";
    public static final String
            LAST_POST_BY_USER_NAME = "lastPostByUserName";
    public static final String
            LAST_POST_BY_FULL_NAME = "lastPostByFullName";
    public static final String
            LAST_POST_DATE = "lastPostDate";
    public static final String CREATED_DATE = "createdDate";
    public static final String STATUS = "status";
    public static final String POSTER_ID = "posterId";
    public static final String
            MONITORING_USER_ID = "monitoringUserId";
    public static final String SEARCH_SCORE = "searchScore";

    /**
     * First id of this class, taken from the parent so the two ranges cannot overlap. For example,
     * if the parent returned 20, the eleven ids below would run from 20 to 30.
     */
    protected static final int smBaseFieldId = TopicListAlias.getNextColumnId();
    protected static final int i_POST_COUNT = smBaseFieldId + 0;
    protected static final int i_VIEW_COUNT = smBaseFieldId + 1;
    protected static final int i_LAST_POST_BY_POSTER_ID = smBaseFieldId + 2;
    protected static final int i_LAST_POST_BY_USER_NAME = smBaseFieldId + 3;
    protected static final int i_LAST_POST_BY_FULL_NAME = smBaseFieldId + 4;
    protected static final int i_LAST_POST_DATE = smBaseFieldId + 5;
    protected static final int i_CREATED_DATE = smBaseFieldId + 6;
    protected static final int i_STATUS = smBaseFieldId + 7;
    protected static final int i_POSTER_ID = smBaseFieldId + 8;
    protected static final int i_MONITORING_USER_ID = smBaseFieldId + 9;
    protected static final int i_SEARCH_SCORE = smBaseFieldId + 10;

    static
    {
        smFieldMap.put(POST_COUNT, new Integer(i_POST_COUNT));
        smFieldMap.put(new Integer(i_POST_COUNT), POST_COUNT);
        smFieldMap.put(VIEW_COUNT, new Integer(i_VIEW_COUNT));
        smFieldMap.put(new Integer(i_VIEW_COUNT), VIEW_COUNT);
        smFieldMap.put(LAST_POST_BY_POSTER_ID, new Integer(i_LAST_POST_BY_POSTER_ID));
        smFieldMap.put(new Integer(i_LAST_POST_BY_POSTER_ID), LAST_POST_BY_POSTER_ID);
        smFieldMap.put(LAST_POST_BY_USER_NAME, new Integer(i_LAST_POST_BY_USER_NAME));
        smFieldMap.put(new Integer(i_LAST_POST_BY_USER_NAME), LAST_POST_BY_USER_NAME);
        smFieldMap.put(LAST_POST_BY_FULL_NAME, new Integer(i_LAST_POST_BY_FULL_NAME));
        smFieldMap.put(new Integer(i_LAST_POST_BY_FULL_NAME), LAST_POST_BY_FULL_NAME);
        smFieldMap.put(LAST_POST_DATE, new Integer(i_LAST_POST_DATE));
        smFieldMap.put(new Integer(i_LAST_POST_DATE), LAST_POST_DATE);
        smFieldMap.put(CREATED_DATE, new Integer(i_CREATED_DATE));
        smFieldMap.put(new Integer(i_CREATED_DATE), CREATED_DATE);
        smFieldMap.put(STATUS, new Integer(i_STATUS));
        smFieldMap.put(new Integer(i_STATUS), STATUS);
        smFieldMap.put(POSTER_ID, new Integer(i_POSTER_ID));
        smFieldMap.put(new Integer(i_POSTER_ID), POSTER_ID);
        smFieldMap.put(MONITORING_USER_ID, new Integer(i_MONITORING_USER_ID));
        smFieldMap.put(new Integer(i_MONITORING_USER_ID), MONITORING_USER_ID);
        smFieldMap.put(SEARCH_SCORE, new Integer(i_SEARCH_SCORE));
        smFieldMap.put(new Integer(i_SEARCH_SCORE), SEARCH_SCORE);
    }

    /**
     * Returns the first id after the eleven used here (base + 11, which is 31 in the example
     * above), so a subclass can start its own range there.
     */
    protected static int getNextColumnId()
    {
        return smBaseFieldId + 11;
    }

    protected static String getColumnName(final int columnId)
    {
        // Looks the id up in the Integer half of the map. An id not found here, including every id
        // of the parent list, is passed to TopicListAlias.
        String columnName = (String)smFieldMap.get(new Integer(columnId));
        if (columnName == null)
        {
            return TopicListAlias.getColumnName(columnId);
        }
        return columnName;
    }

    protected static int getColumnId(final String columnName)
            throws InvalidColumnNameException
    {
        // A name missing from this map, null included, is resolved by TopicListAlias. Any
        // InvalidColumnNameException comes from that call, because this method never throws one
        // itself.
        Integer columnId = (Integer)smFieldMap.get(columnName);
        if (columnId == null)
        {
            return TopicListAlias.getColumnId(columnName);
        }
        return columnId.intValue();
    }
}
