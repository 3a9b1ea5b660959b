/*
 * Defines the 24 post column names and their numeric ids, and keeps a two-way lookup between them.
 * The static initializer fills a single map with both directions when the class is first loaded,
 * and getColumnName and getColumnId read it afterwards. The ids run contiguously from
 * smBaseFieldId, and getNextColumnId reports the first id past them. Adding a column means adding
 * its name constant, its id and both map entries, and raising the next id, all together.
 */
package com.jalvinex.sf.server.services.discussion;

import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.util.HashMap;

/**
 * Identifiers for each column of the row of post data, and a field map
 * to and from between the column name and column id.
 */
public class PostListAlias {

    /**
     * One map serves both directions: String keys map names to Integer ids, and Integer keys map
     * ids back to names. The key types differ, so a name can never collide with an id; for
     * example, "content" gives 5 and 5 gives "content".
     */
    private static HashMap smFieldMap = new HashMap();

    /**
     * Each name constant matches the string used for it in the map below, so callers can pass
     * these constants to getColumnId.
     */
    public static final String ID = "id";
    public static final String REPLY_TO_ID = "replyToId";
    public static final String REPLY_PATH = "replyPath";
    public static final String NAME = "name";
    public static final String TITLE = "title";
    public static final String CONTENT = "content";
    public static final String STATUS = "status";
    public static final String POSTER_ID = "posterId";
    public static final String POSTER_TYPE = "posterType";
    public static final String PROJECT_TITLE = "projectTitle";
    public static final String PROJECT_ID = "projectId";
    public static final String FORUM_TITLE = "forumTitle";
    public static final String FORUM_ID = "forumId";
    public static final String PRIVATE_FORUM = "privateForum";
    public static final String TOPIC_TITLE = "topicTitle";
    public static final String TOPIC_ID = "topicId";
    public static final String CREATED_BY_USER_NAME = "createdByUserName";
    public static final String CREATED_BY_FULL_NAME = "createdByFullName";
    public static final String CREATED_DATE = "createdDate";
    public static final String DELETED = "deleted";
    public static final String PROJECT_PATH_STRING = "projectPathString";
    public static final String FOLDER_PATH_STRING = "folderPathString";
    public static final String FORUM_PATH_STRING = "forumPathString";
    public static final String SEARCH_SCORE = "searchScore";

    // The first field id for posts.
    protected static final int smBaseFieldId = 0;

    // Column ids, counted from the base field id.
    protected static final int i_ID = smBaseFieldId + 0;
    /**
     * Ids are consecutive offsets that PostList uses as switch cases; changing smBaseFieldId
     * shifts every id together.
     */
    protected static final int i_REPLY_TO_ID = smBaseFieldId + 1;
    protected static final int i_REPLY_PATH = smBaseFieldId + 2;
    protected static final int i_NAME = smBaseFieldId + 3;
    protected static final int i_TITLE = smBaseFieldId + 4;
    protected static final int i_CONTENT = smBaseFieldId + 5;
    protected static final int i_STATUS = smBaseFieldId + 6;
    protected static final int i_POSTER_ID = smBaseFieldId + 7;
    protected static final int i_POSTER_TYPE = smBaseFieldId + 8;
    protected static final int i_PROJECT_TITLE = smBaseFieldId + 9;
    protected static final int i_PROJECT_ID = smBaseFieldId + 10;
    protected static final int i_FORUM_TITLE = smBaseFieldId + 11;
    protected static final int i_FORUM_ID = smBaseFieldId + 12;
    protected static final int i_PRIVATE_FORUM = smBaseFieldId + 13;
    protected static final int i_TOPIC_TITLE = smBaseFieldId + 14;
    protected static final int i_TOPIC_ID = smBaseFieldId + 15;
    protected static final int i_CREATED_BY_USER_NAME = smBaseFieldId + 16;
    protected static final int i_CREATED_BY_FULL_NAME = smBaseFieldId + 17;
    protected static final int i_CREATED_DATE = smBaseFieldId + 18;
    protected static final int i_DELETED = smBaseFieldId + 19;
    protected static final int i_PROJECT_PATH_STRING = smBaseFieldId + 20;
    protected static final int i_FOLDER_PATH_STRING = smBaseFieldId + 21;
    protected static final int i_FORUM_PATH_STRING = smBaseFieldId + 22;
    protected static final int i_SEARCH_SCORE = smBaseFieldId + 23;

    static {
        // Runs once on class load, before any lookup. Each column needs both a name-to-id entry
        // and an id-to-name entry, or one direction of lookup fails for that column.
        smFieldMap.put("id", new Integer(i_ID));
        smFieldMap.put(new Integer(i_ID), "id");
        smFieldMap.put("replyToId", new Integer(i_REPLY_TO_ID));
        smFieldMap.put(new Integer(i_REPLY_TO_ID), "replyToId");
        smFieldMap.put("replyPath", new Integer(i_REPLY_PATH));
        smFieldMap.put(new Integer(i_REPLY_PATH), "replyPath");
        smFieldMap.put("name", new Integer(i_NAME));
        smFieldMap.put(new Integer(i_NAME), "name");
        smFieldMap.put("title", new Integer(i_TITLE));
        smFieldMap.put(new Integer(i_TITLE), "title");
        smFieldMap.put("content", new Integer(i_CONTENT));
        smFieldMap.put(new Integer(i_CONTENT), "content");
        smFieldMap.put("status", new Integer(i_STATUS));
        smFieldMap.put(new Integer(i_STATUS), "status");
        smFieldMap.put("posterId", new Integer(i_POSTER_ID));
        smFieldMap.put(new Integer(i_POSTER_ID), "posterId");
        smFieldMap.put("posterType", new Integer(i_POSTER_TYPE));
        smFieldMap.put(new Integer(i_POSTER_TYPE), "posterType");
        smFieldMap.put("projectTitle", new Integer(i_PROJECT_TITLE));
        smFieldMap.put(new Integer(i_PROJECT_TITLE), "projectTitle");
        smFieldMap.put("projectId", new Integer(i_PROJECT_ID));
        smFieldMap.put(new Integer(i_PROJECT_ID), "projectId");
        smFieldMap.put("forumTitle", new Integer(i_FORUM_TITLE));
        smFieldMap.put(new Integer(i_FORUM_TITLE), "forumTitle");
        smFieldMap.put("forumId", new Integer(i_FORUM_ID));
        smFieldMap.put(new Integer(i_FORUM_ID), "forumId");
        smFieldMap.put("privateForum", new Integer(i_PRIVATE_FORUM));
        smFieldMap.put(new Integer(i_PRIVATE_FORUM), "privateForum");
        smFieldMap.put("topicTitle", new Integer(i_TOPIC_TITLE));
        smFieldMap.put(new Integer(i_TOPIC_TITLE), "topicTitle");
        smFieldMap.put("topicId", new Integer(i_TOPIC_ID));
        smFieldMap.put(new Integer(i_TOPIC_ID), "topicId");
        smFieldMap.put("createdByUserName", new Integer(i_CREATED_BY_USER_NAME));
        smFieldMap.put(new Integer(i_CREATED_BY_USER_NAME), "createdByUserName");
        smFieldMap.put("createdByFullName", new Integer(i_CREATED_BY_FULL_NAME));
        smFieldMap.put(new Integer(i_CREATED_BY_FULL_NAME), "createdByFullName");
        smFieldMap.put("createdDate", new Integer(i_CREATED_DATE));
        smFieldMap.put(new Integer(i_CREATED_DATE), "createdDate");
        smFieldMap.put("deleted", new Integer(i_DELETED));
        smFieldMap.put(new Integer(i_DELETED), "deleted");
        smFieldMap.put("projectPathString", new Integer(i_PROJECT_PATH_STRING));
        smFieldMap.put(new Integer(i_PROJECT_PATH_STRING), "projectPathString");
        smFieldMap.put("folderPathString", new Integer(i_FOLDER_PATH_STRING));
        smFieldMap.put(new Integer(i_FOLDER_PATH_STRING), "folderPathString");
        smFieldMap.put("forumPathString", new Integer(i_FORUM_PATH_STRING));
        smFieldMap.put(new Integer(i_FORUM_PATH_STRING), "forumPathString");
        smFieldMap.put("searchScore", new Integer(i_SEARCH_SCORE));
        smFieldMap.put(new Integer(i_SEARCH_SCORE), "searchScore");
    }

    // The first column id after the ones declared here.
    protected static int getNextColumnId() {
        // A literal 24, equal to smBaseFieldId + 24 and one past i_SEARCH_SCORE (23). It has to be
        // raised by hand when a column is added.
        return 24;
    }

    protected static String getColumnName(int columnId) {
        // The id is boxed to an Integer so it matches the Integer keys. An id outside 0 to 23
        // finds nothing and raises IllegalArgumentException with a message such as "columnId: 99".
        String column_name = (String) smFieldMap.get(new Integer(columnId));
        if (column_name == null) {
            String msg = "columnId: " + columnId;
            throw new IllegalArgumentException(msg);
        }
        return column_name;
    }

    protected static int getColumnId(String columnName) throws InvalidColumnNameException {
        // A name lookup hits only the String keys, and matching is exact and case-sensitive, so
        // "Content" throws InvalidColumnNameException while "content" returns 5.
        Integer column_id = (Integer) smFieldMap.get(columnName);
        if (column_id == null) {
            throw new InvalidColumnNameException(columnName);
        }
        return column_id.intValue();
    }

}
