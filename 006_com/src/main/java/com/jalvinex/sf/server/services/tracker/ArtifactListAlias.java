/*
 * Translates between artifact-list column names and dense integer column ids 0 through 37, in both
 * directions. One static map is filled once by the static initializer when the class loads. It
 * holds each name-to-id pair and its id-to-name reverse, and the two lookup helpers only read it.
 * An unknown id fails with IllegalArgumentException and an unknown name with
 * InvalidColumnNameException. getNextColumnId reports the first id not taken here.
 */
package com.jalvinex.sf.server.services.tracker;

import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.util.HashMap;

public class ArtifactListAlias {

    /**
     * Holds two kinds of entries side by side: String name keys mapping to Integer ids, and
     * Integer id keys mapping back to names. The two never collide because a String never equals
     * an Integer. The field is private, so only the static block below adds entries, and that
     * block sees a created map because this declaration comes earlier in the class.
     */
    private static HashMap smFieldMap = new HashMap();
    
    /**
     * These string constants are the names accepted by getColumnId and returned by getColumnName;
     * lookups are case-sensitive, so "Title" is not found while "title" is.
     */
    public static final String ID = "id";
    
    public static final String PRIORITY = "priority";
    public static final String PROJECT_PATH_STRING = "projectPathString";
    /**
     * FOLDER_DELETED, like DELETED further down, has no matching index constant and no map entry,
     * so getColumnId rejects it with InvalidColumnNameException.
     */
    public static final String FOLDER_DELETED = "folderDeleted";
    public static final String PROJECT_TITLE = "projectTitle";
    public static final String PROJECT_ID = "projectId";
    public static final String FOLDER_PATH_STRING = "folderPathString";
    public static final String FOLDER_TITLE = "folderTitle";
    public static final String FOLDER_ID = "folderId";
    public static final String PLANNING_FOLDER_ID = "planningFolderId";
    public static final String PLANNING_FOLDER_TITLE = "planningFolderTitle";
    public static final String TEAM_TITLE = "teamTitle";
    public static final String TEAM_ID = "teamId";
    public static final String TITLE = "title";
    public static final String NAME = "name";
    public static final String DESCRIPTION = "description";
    public static final String ARTIFACT_GROUP = "artifactGroup";
    public static final String STATUS = "status";
    public static final String STATUS_ID = "statusId";
    public static final String STATUS_CLASS = "statusClass";
    public static final String CATEGORY = "category";
    public static final String CUSTOMER = "customer";
    public static final String SUBMITTED_BY_USERNAME = "submittedByUsername";
    public static final String SUBMITTED_BY_FULLNAME = "submittedByFullname";
    public static final String SUBMITTED_DATE = "submittedDate";
    public static final String CLOSE_DATE = "closeDate";
    public static final String ASSIGNED_TO_USERNAME = "assignedToUsername";
    public static final String ASSIGNED_TO_FULLNAME = "assignedToFullname";
    public static final String LAST_MODIFIED_DATE = "lastModifiedDate";
    public static final String ESTIMATED_EFFORT = "estimatedEffort";
    public static final String ACTUAL_EFFORT = "actualEffort";
    public static final String REMAINING_EFFORT = "remainingEffort";
    public static final String POINTS = "points";
    public static final String AUTO_SUMMING_POINTS = "autoSummingPoints";
    public static final String AUTOSUMMING = "autosumming";
    public static final String DELETED = "deleted";
    public static final String VERSION = "version";
    public static final String MONITORING_USER_ID = "monitoringUserId";
    public static final String MULTISELECT = "multiselect";
    
    public static final String SEARCH_SCORE = "searchScore";

    
    /**
     * Each index is the previous one plus one, starting from this base of 0, so the ids stay dense
     * and follow this order: ID is 0, TITLE is 12, MULTISELECT is 36 and SEARCH_SCORE is 37.
     * Inserting a column mid-chain means relinking the constant after it, which shifts every later
     * id up by one.
     */
    protected static final int smBaseFieldId = 0;
    protected static final int i_ID = smBaseFieldId;
    protected static final int i_PRIORITY = i_ID+1;
    protected static final int i_PROJECT_PATH_STRING = i_PRIORITY+1;
    protected static final int i_PROJECT_TITLE = i_PROJECT_PATH_STRING+1;
    protected static final int i_PROJECT_ID  = i_PROJECT_TITLE + 1;
    protected static final int i_FOLDER_PATH_STRING = i_PROJECT_ID+1;
    protected static final int i_FOLDER_TITLE = i_FOLDER_PATH_STRING + 1;
    protected static final int i_FOLDER_ID =  i_FOLDER_TITLE + 1;
    protected static final int i_PLANNING_FOLDER_ID = i_FOLDER_ID+1;
    protected static final int i_PLANNING_FOLDER_TITLE = i_PLANNING_FOLDER_ID + 1;
    protected static final int i_TEAM_TITLE = i_PLANNING_FOLDER_TITLE + 1;
    protected static final int i_TEAM_ID = i_TEAM_TITLE + 1;
    protected static final int i_TITLE = i_TEAM_ID+1;
    protected static final int i_NAME = i_TITLE + 1;
    protected static final int i_DESCRIPTION = i_NAME+1;
    protected static final int i_ARTIFACT_GROUP = i_DESCRIPTION+1;
    protected static final int i_STATUS = i_ARTIFACT_GROUP + 1;
    protected static final int i_STATUS_ID = i_STATUS + 1;
    protected static final int i_STATUS_CLASS = i_STATUS_ID + 1;
    protected static final int i_CATEGORY = i_STATUS_CLASS + 1;
    protected static final int i_CUSTOMER = i_CATEGORY+1;
    protected static final int i_SUBMITTED_BY_USERNAME = i_CUSTOMER + 1;
    protected static final int i_SUBMITTED_BY_FULLNAME = i_SUBMITTED_BY_USERNAME + 1;
    protected static final int i_SUBMITTED_DATE = i_SUBMITTED_BY_FULLNAME+1;
    protected static final int i_CLOSE_DATE = i_SUBMITTED_DATE+1; 
    protected static final int i_ASSIGNED_TO_USERNAME = i_CLOSE_DATE+1;
    protected static final int i_ASSIGNED_TO_FULLNAME = i_ASSIGNED_TO_USERNAME+1;
    protected static final int i_LAST_MODIFIED_DATE = i_ASSIGNED_TO_FULLNAME+1;
    protected static final int i_ESTIMATED_EFFORT = i_LAST_MODIFIED_DATE+1;
    protected static final int i_ACTUAL_EFFORT = i_ESTIMATED_EFFORT+1;
    protected static final int i_REMAINING_EFFORT = i_ACTUAL_EFFORT+1;
    protected static final int i_POINTS = i_REMAINING_EFFORT+1;
    protected static final int i_AUTO_SUMMING_POINTS = i_POINTS+1;
    protected static final int i_AUTOSUMMING = i_AUTO_SUMMING_POINTS+1;
    /**
     * VERSION links directly to AUTOSUMMING, giving 34, and MONITORING_USER_ID follows at 35.
     */
    protected static final int i_VERSION =  i_AUTOSUMMING+1;
    protected static final int i_MONITORING_USER_ID = i_VERSION+1;
    
    protected static final int i_MULTISELECT = i_MONITORING_USER_ID+1;
    
    /**
     * SEARCH_SCORE is the last link of the chain, and getNextColumnId is computed from it by name,
     * so a column appended after it must also take its place there.
     */
    protected static final int i_SEARCH_SCORE = i_MULTISELECT+1;

    static{
        // Every column is registered twice, name to id and id to name, so all 38 ids resolve in
        // both directions; dropping either put breaks only that one direction. Keys are matched by
        // equals, so a freshly boxed Integer in a later lookup finds the instance stored here.
        smFieldMap.put(ID, new Integer(i_ID));
        smFieldMap.put(new Integer(i_ID), ID);
        smFieldMap.put(PRIORITY, new Integer(i_PRIORITY));
        smFieldMap.put( new Integer(i_PRIORITY), PRIORITY);
        smFieldMap.put(PROJECT_PATH_STRING, new Integer(i_PROJECT_PATH_STRING));
        smFieldMap.put(new Integer(i_PROJECT_PATH_STRING), PROJECT_PATH_STRING);
        smFieldMap.put(PROJECT_TITLE, new Integer(i_PROJECT_TITLE));
        smFieldMap.put(new Integer(i_PROJECT_TITLE), PROJECT_TITLE);
        smFieldMap.put(PROJECT_ID, new Integer(i_PROJECT_ID));
        smFieldMap.put(new Integer(i_PROJECT_ID), PROJECT_ID);
        smFieldMap.put(FOLDER_PATH_STRING, new Integer(i_FOLDER_PATH_STRING));
        smFieldMap.put(new Integer(i_FOLDER_PATH_STRING), FOLDER_PATH_STRING);
        smFieldMap.put(FOLDER_TITLE, new Integer(i_FOLDER_TITLE));
        smFieldMap.put(new Integer(i_FOLDER_TITLE), FOLDER_TITLE);
        smFieldMap.put(FOLDER_ID, new Integer(i_FOLDER_ID));
        smFieldMap.put(new Integer(i_FOLDER_ID), FOLDER_ID);
        smFieldMap.put(PLANNING_FOLDER_ID,new Integer(i_PLANNING_FOLDER_ID));
        smFieldMap.put(new Integer(i_PLANNING_FOLDER_ID), PLANNING_FOLDER_ID);
        smFieldMap.put(PLANNING_FOLDER_TITLE, new Integer(i_PLANNING_FOLDER_TITLE));
        smFieldMap.put(new Integer(i_PLANNING_FOLDER_TITLE), PLANNING_FOLDER_TITLE);
        smFieldMap.put(TEAM_TITLE, new Integer(i_TEAM_TITLE));
        smFieldMap.put(new Integer(i_TEAM_TITLE), TEAM_TITLE);
        smFieldMap.put(TEAM_ID, new Integer(i_TEAM_ID));
        smFieldMap.put(new Integer(i_TEAM_ID), TEAM_ID);
        smFieldMap.put(TITLE, new Integer(i_TITLE));
        smFieldMap.put(new Integer(i_TITLE), TITLE);
        smFieldMap.put(NAME, new Integer(i_NAME));
        smFieldMap.put(new Integer(i_NAME), NAME);
        smFieldMap.put(DESCRIPTION, new Integer(i_DESCRIPTION));
        smFieldMap.put(new Integer(i_DESCRIPTION), DESCRIPTION);
        smFieldMap.put(ARTIFACT_GROUP, new Integer(i_ARTIFACT_GROUP));
        smFieldMap.put(new Integer(i_ARTIFACT_GROUP), ARTIFACT_GROUP);
        smFieldMap.put(STATUS, new Integer(i_STATUS));
        smFieldMap.put(new Integer(i_STATUS), STATUS);
        smFieldMap.put(STATUS_ID, new Integer(i_STATUS_ID));
        smFieldMap.put(new Integer(i_STATUS_ID), STATUS_ID);
        smFieldMap.put(STATUS_CLASS, new Integer(i_STATUS_CLASS));
        smFieldMap.put(new Integer(i_STATUS_CLASS), STATUS_CLASS);
        smFieldMap.put(CATEGORY, new Integer(i_CATEGORY));
        smFieldMap.put(new Integer(i_CATEGORY), CATEGORY);
        smFieldMap.put(CUSTOMER, new Integer(i_CUSTOMER));
        smFieldMap.put(new Integer(i_CUSTOMER), CUSTOMER);
        smFieldMap.put(SUBMITTED_BY_USERNAME, new Integer(i_SUBMITTED_BY_USERNAME));
        smFieldMap.put(new Integer(i_SUBMITTED_BY_USERNAME), SUBMITTED_BY_USERNAME);
        smFieldMap.put(SUBMITTED_BY_FULLNAME, new Integer(i_SUBMITTED_BY_FULLNAME));
        smFieldMap.put(new Integer(i_SUBMITTED_BY_FULLNAME), SUBMITTED_BY_FULLNAME);
        smFieldMap.put(SUBMITTED_DATE, new Integer(i_SUBMITTED_DATE));
        smFieldMap.put(new Integer(i_SUBMITTED_DATE), SUBMITTED_DATE);
        smFieldMap.put(CLOSE_DATE, new Integer(i_CLOSE_DATE));
        smFieldMap.put(new Integer(i_CLOSE_DATE), CLOSE_DATE);
        smFieldMap.put(ASSIGNED_TO_USERNAME, new Integer(i_ASSIGNED_TO_USERNAME));
        smFieldMap.put(new Integer(i_ASSIGNED_TO_USERNAME), ASSIGNED_TO_USERNAME);
        smFieldMap.put(ASSIGNED_TO_FULLNAME, new Integer(i_ASSIGNED_TO_FULLNAME));
        smFieldMap.put(new Integer(i_ASSIGNED_TO_FULLNAME), ASSIGNED_TO_FULLNAME);
        smFieldMap.put(LAST_MODIFIED_DATE, new Integer(i_LAST_MODIFIED_DATE));
        smFieldMap.put(new Integer(i_LAST_MODIFIED_DATE), LAST_MODIFIED_DATE);
        smFieldMap.put(ESTIMATED_EFFORT, new Integer(i_ESTIMATED_EFFORT));
        smFieldMap.put(new Integer(i_ESTIMATED_EFFORT), ESTIMATED_EFFORT);
        smFieldMap.put(ACTUAL_EFFORT, new Integer(i_ACTUAL_EFFORT));
        smFieldMap.put(new Integer(i_ACTUAL_EFFORT), ACTUAL_EFFORT);
        smFieldMap.put(REMAINING_EFFORT,new Integer(i_REMAINING_EFFORT));
        smFieldMap.put(new Integer(i_REMAINING_EFFORT), REMAINING_EFFORT );
        smFieldMap.put(POINTS, new Integer(i_POINTS));
        smFieldMap.put(new Integer(i_POINTS), POINTS);
        smFieldMap.put(AUTO_SUMMING_POINTS, new Integer(i_AUTO_SUMMING_POINTS));
        smFieldMap.put(new Integer(i_AUTO_SUMMING_POINTS), AUTO_SUMMING_POINTS);
        smFieldMap.put(AUTOSUMMING, new Integer(i_AUTOSUMMING));
        smFieldMap.put(new Integer(i_AUTOSUMMING), AUTOSUMMING);
        smFieldMap.put(VERSION, new Integer(i_VERSION));
        smFieldMap.put(new Integer(i_VERSION), VERSION);
        smFieldMap.put(MONITORING_USER_ID, new Integer(i_MONITORING_USER_ID));
        smFieldMap.put(new Integer(i_MONITORING_USER_ID), MONITORING_USER_ID);
        
        // MULTISELECT and SEARCH_SCORE are registered last, matching their place at the end of the
        // index chain.
        smFieldMap.put(MULTISELECT, new Integer(i_MULTISELECT));
        smFieldMap.put(new Integer(i_MULTISELECT), MULTISELECT);
        smFieldMap.put(SEARCH_SCORE, new Integer(i_SEARCH_SCORE));
        smFieldMap.put(new Integer(i_SEARCH_SCORE), SEARCH_SCORE);
    }
    
    /**
     * Returns 38, one past SEARCH_SCORE, the highest id registered here. The value comes from
     * i_SEARCH_SCORE, not from the map's contents, so it stays right only while SEARCH_SCORE
     * remains the last link.
     */
    protected static int getNextColumnId() {
        return i_SEARCH_SCORE+1; //remember this is the next col id 
    }


    /**
     * Reverse lookup from id to name: 12 gives "title" and 0 gives "id". Any id outside 0 through
     * 37, negatives included, finds no entry and throws.
     */
    protected static String getColumnName(int columnId) {
        // Boxing the int yields a key equal to the stored Integer, so only the id-to-name half of
        // the map can match; the cast to String holds because the static block stores only names
        // under Integer keys.
        String columnName = (String) smFieldMap.get(new Integer(columnId));
        if (columnName == null) {
            // The message carries only the rejected id, for example "columnId: 38" when passed the
            // value getNextColumnId returns.
            String msg = "columnId: " + columnId;
            throw new IllegalArgumentException(msg);
        }
        return columnName;
    }


    /**
     * Returns the ID of the specified column.
     */
    protected static int getColumnId(String columnName) throws InvalidColumnNameException {
        // A String key can match only the name-to-id half of the map, so "title" yields 12.
        // HashMap accepts a null key and finds nothing for it, so a null name ends in
        // InvalidColumnNameException rather than a NullPointerException.
        Integer columnId = (Integer) smFieldMap.get(columnName);
        if (columnId == null) {
            // Unknown names, including ones declared above without an index such as "deleted",
            // reach this throw with the name they were given.
            throw new InvalidColumnNameException(columnName);
        }
        // Unboxes the stored id. The cast above holds because the static block stores only Integer
        // values under String keys.
        return columnId.intValue();
    }    
    
}
