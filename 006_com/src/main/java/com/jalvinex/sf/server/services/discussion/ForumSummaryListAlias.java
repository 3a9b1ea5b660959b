package com.jalvinex.sf.server.services.discussion;

import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.util.HashMap;

/**
 * Two-way lookup between the alias names below and their positional column ids for the forum
 * summary list. Ids run from smBaseFieldId (0) through i_SEARCH_SCORE (19) with no gaps, one per
 * entry in the static initializer.
 */
public class ForumSummaryListAlias {
    /**
     * Map of alias names to their column id values (Integer), and of column ids back to alias names.
     */
    private static HashMap smFieldMap = new HashMap();
    /**
     * The name of the datamember of the go class
     */
    public static final String ID = "id";
    /**
     * The name of the datamember of the go class
     */
    public static final String TITLE = "title";
    /**
     * The name of the datamember of the go class
     */
    public static final String DESCRIPTION = "description";
    /**
     * The name of the datamember of the go class
     */
    public static final String PROJECT_PATH_STRING = "projectPathString";
    /**
     * The name of the datamember of the go class
     */
    public static final String FOLDER_NAME = "folderName";
    /**
     * The name of the datamember of the go class
     */
    public static final String TOPIC_COUNT = "topicCount";
    /**
     * The name of the datamember of the go class
     */
    public static final String POST_COUNT = "postCount";
    /**
     * The name of the datamember of the go class
     */
    public static final String PENDING_POST_COUNT = "pendingPostCount";
    /**
     * The name of the datamember of the go class
     */
    public static final String PARTICIPANT_COUNT = "participantCount";
    /**
     * The name of the datamember of the go class
     */
    public static final String LAST_POST_BY_POSTER_ID = "lastPostByPosterId";
    /**
     * The name of the datamember of the go class
     */
    public static final String LAST_POST_BY_USER_NAME = "lastPostByUserName";
    /**
     * The name of the datamember of the go class
     */
    public static final String LAST_POST_BY_FULL_NAME = "lastPostByFullName";
    /**
     * The name of the datamember of the go class
     */
    public static final String LAST_POST_DATE = "lastPostDate";
    /**
     * The name of the datamember of the go class
     */
    public static final String CREATED_BY_USER_NAME = "createdByUserName";
    /**
     * The name of the datamember of the go class
     */
    public static final String CREATED_BY_FULL_NAME = "createdByFullName";
    /**
     * The name of the datamember of the go class
     */
    public static final String CREATED_DATE = "createdDate";
    /**
     * The name of the datamember of the go class
     */
    public static final String MONITORING_USER_ID = "monitoringUserId";
    /**
     * The name of the datamember of the go class
     */
    public static final String SUBSCRIPTION_TYPE = "subscriptionType";
    /**
     * The name of the datamember of the go class
     */
    public static final String DELETED = "deleted";
    /**
     * The name of the datamember of the go class
     */
    public static final String PRIVATE_FORUM = "privateForum";
    /**
     * The name of the datamember of the go class
     */
    public static final String SEARCH_SCORE = "searchScore";
    /**
     * The base field id value for the go class
     */
    protected static final int smBaseFieldId = 0;
    /**
     * The positional identifier of the ID field
     */
    protected static final int i_ID = 0;
    /**
     * The positional identifier of the TITLE field
     */
    protected static final int i_TITLE = 1;
    /**
     * The positional identifier of the DESCRIPTION field
     */
    protected static final int i_DESCRIPTION = 2;
    /**
     * The positional identifier of the PROJECT_PATH_STRING field
     */
    protected static final int i_PROJECT_PATH_STRING = 3;
    /**
     * The positional identifier of the FOLDER_NAME field
     */
    protected static final int i_FOLDER_NAME = 4;
    /**
     * The positional identifier of the TOPIC_COUNT field
     */
    protected static final int i_TOPIC_COUNT = 5;
    /**
     * The positional identifier of the POST_COUNT field
     */
    protected static final int i_POST_COUNT = 6;
    /**
     * The positional identifier of the PENDING_POST_COUNT field
     */
    protected static final int i_PENDING_POST_COUNT = 7;
    /**
     * The positional identifier of the PARTICIPANT_COUNT field
     */
    protected static final int i_PARTICIPANT_COUNT = 8;
    /**
     * The positional identifier of the LAST_POST_BY_POSTER_ID field
     */
    protected static final int i_LAST_POST_BY_POSTER_ID = 9;
    /**
     * The positional identifier of the LAST_POST_BY_USER_NAME field
     */
    protected static final int i_LAST_POST_BY_USER_NAME = 10;
    /**
     * The positional identifier of the LAST_POST_BY_FULL_NAME field
     */
    protected static final int i_LAST_POST_BY_FULL_NAME = 11;
    /**
     * The positional identifier of the LAST_POST_DATE field
     */
    protected static final int i_LAST_POST_DATE = 12;
    /**
     * The positional identifier of the CREATED_BY_USER_NAME field
     */
    protected static final int i_CREATED_BY_USER_NAME = 13;
    /**
     * The positional identifier of the CREATED_BY_FULL_NAME field
     */
    protected static final int i_CREATED_BY_FULL_NAME = 14;
    /**
     * The positional identifier of the CREATED_DATE field
     */
    protected static final int i_CREATED_DATE = 15;
    /**
     * The positional identifier of the MONITORING_USER_ID field
     */
    protected static final int i_MONITORING_USER_ID = 16;
    /**
     * The positional identifier of the SUBSCRIPTION_TYPE field
     */
    protected static final int i_SUBSCRIPTION_TYPE = 17;
    /**
     * The positional identifier of the PRIVATE_FORUM field
     */
    protected static final int i_PRIVATE_FORUM = 18;
    /**
     * The positional identifier of the SEARCH_SCORE field
     */
    protected static final int i_SEARCH_SCORE = 19;

    static {
        // Each field is put twice into the one map: name to id, then id back to name. A String key
        // never equals an Integer key, so both directions can share smFieldMap without collisions.
        smFieldMap.put(ID, new Integer(i_ID));
        smFieldMap.put(new Integer(i_ID), ID);
        smFieldMap.put(TITLE, new Integer(i_TITLE));
        smFieldMap.put(new Integer(i_TITLE), TITLE);
        smFieldMap.put(DESCRIPTION, new Integer(i_DESCRIPTION));
        smFieldMap.put(new Integer(i_DESCRIPTION), DESCRIPTION);
        smFieldMap.put(PROJECT_PATH_STRING, new Integer(i_PROJECT_PATH_STRING));
        smFieldMap.put(new Integer(i_PROJECT_PATH_STRING), PROJECT_PATH_STRING);
        smFieldMap.put(FOLDER_NAME, new Integer(i_FOLDER_NAME));
        smFieldMap.put(new Integer(i_FOLDER_NAME), FOLDER_NAME);
        smFieldMap.put(TOPIC_COUNT, new Integer(i_TOPIC_COUNT));
        smFieldMap.put(new Integer(i_TOPIC_COUNT), TOPIC_COUNT);
        smFieldMap.put(POST_COUNT, new Integer(i_POST_COUNT));
        smFieldMap.put(new Integer(i_POST_COUNT), POST_COUNT);
        smFieldMap.put(PENDING_POST_COUNT, new Integer(i_PENDING_POST_COUNT));
        smFieldMap.put(new Integer(i_PENDING_POST_COUNT), PENDING_POST_COUNT);
        smFieldMap.put(PARTICIPANT_COUNT, new Integer(i_PARTICIPANT_COUNT));
        smFieldMap.put(new Integer(i_PARTICIPANT_COUNT), PARTICIPANT_COUNT);
        smFieldMap.put(LAST_POST_BY_POSTER_ID, new Integer(i_LAST_POST_BY_POSTER_ID));
        smFieldMap.put(new Integer(i_LAST_POST_BY_POSTER_ID), LAST_POST_BY_POSTER_ID);
        smFieldMap.put(LAST_POST_BY_USER_NAME, new Integer(i_LAST_POST_BY_USER_NAME));
        smFieldMap.put(new Integer(i_LAST_POST_BY_USER_NAME), LAST_POST_BY_USER_NAME);
        smFieldMap.put(LAST_POST_BY_FULL_NAME, new Integer(i_LAST_POST_BY_FULL_NAME));
        smFieldMap.put(new Integer(i_LAST_POST_BY_FULL_NAME), LAST_POST_BY_FULL_NAME);
        smFieldMap.put(LAST_POST_DATE, new Integer(i_LAST_POST_DATE));
        smFieldMap.put(new Integer(i_LAST_POST_DATE), LAST_POST_DATE);
        smFieldMap.put(CREATED_BY_USER_NAME, new Integer(i_CREATED_BY_USER_NAME));
        smFieldMap.put(new Integer(i_CREATED_BY_USER_NAME), CREATED_BY_USER_NAME);
        smFieldMap.put(CREATED_BY_FULL_NAME, new Integer(i_CREATED_BY_FULL_NAME));
        smFieldMap.put(new Integer(i_CREATED_BY_FULL_NAME), CREATED_BY_FULL_NAME);
        smFieldMap.put(CREATED_DATE, new Integer(i_CREATED_DATE));
        smFieldMap.put(new Integer(i_CREATED_DATE), CREATED_DATE);
        smFieldMap.put(MONITORING_USER_ID, new Integer(i_MONITORING_USER_ID));
        smFieldMap.put(new Integer(i_MONITORING_USER_ID), MONITORING_USER_ID);
        smFieldMap.put(SUBSCRIPTION_TYPE, new Integer(i_SUBSCRIPTION_TYPE));
        smFieldMap.put(new Integer(i_SUBSCRIPTION_TYPE), SUBSCRIPTION_TYPE);
        smFieldMap.put(PRIVATE_FORUM, new Integer(i_PRIVATE_FORUM));
        smFieldMap.put(new Integer(i_PRIVATE_FORUM), PRIVATE_FORUM);
        smFieldMap.put(SEARCH_SCORE, new Integer(i_SEARCH_SCORE));
        smFieldMap.put(new Integer(i_SEARCH_SCORE), SEARCH_SCORE);
    }

    /**
     * Gets the first field id that is not used by a field in this class.
     *
     * @return the next available field id
     */
    protected static int getNextColumnId() {
        // This is one past the highest id in use. Ids 0 through 19 are taken by the twenty mapped
        // fields, so the first free id is 20. It has to be raised whenever a field with a new id
        // is added to the map, or the new id would collide with the one handed out here.
        return 20;
    }

    /**
     * Gets the column name corresponding to the specified id.
     *
     * @param columnId the id of the column
     * @return the column name
     * @throws IllegalArgumentException if the column id is not valid
     */
    protected static String getColumnName(int columnId) {
        // The key is a fresh boxed Integer. Integer equality is by value, so it still finds the
        // entry that class initialization put under a different instance.
        String columnName = (String) smFieldMap.get(new Integer(columnId));
        // Any id outside 0 to 19, negatives included, has no entry. An unknown id is reported as
        // the unchecked IllegalArgumentException, whereas an unknown name in getColumnId raises
        // the checked InvalidColumnNameException.
        if (columnName == null) {
            String msg = "columnId: " + columnId;
            throw new IllegalArgumentException(msg);
        }
        return columnName;
    }

    /**
     * Gets the column id corresponding to the specified name.
     *
     * @param columnName the name of the column
     * @return the column id
     * @throws InvalidColumnNameException if the column name is not valid
     */
    protected static int getColumnId(String columnName) throws InvalidColumnNameException {
        // The lookup is by exact, case-sensitive string, so "Title" finds nothing. A null name
        // also finds nothing, because no null key is ever put, and it ends in
        // InvalidColumnNameException(null).
        Integer columnId = (Integer) smFieldMap.get(columnName);
        if (columnId == null) {
            throw new InvalidColumnNameException(columnName);
        }
        // Every id stored in the map lies in 0 to 19, so the unboxed result is always in that
        // range.
        return columnId.intValue();
    }
}
