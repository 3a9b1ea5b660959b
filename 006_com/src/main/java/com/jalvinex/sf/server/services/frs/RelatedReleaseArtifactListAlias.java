/*
 * Translates between the column names and the numeric column ids of the related release artifact
 * list, in both directions, through one shared static map. A static initializer fills the map once
 * with a name-to-id entry and an id-to-name entry for each of the ten columns. getColumnName and
 * getColumnId look up one direction each and throw when a key is absent, and getNextColumnId gives
 * the first id past this block.
 */
package com.jalvinex.sf.server.services.frs;

import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.util.HashMap;

/**
 * Column names and ids of the RelatedReleaseArtifactList.
 */
public class RelatedReleaseArtifactListAlias {

    /**
     * Holds both directions at once: String keys map to Integer ids and Integer keys map back to
     * String names, and a String key never equals an Integer key.
     */
    private static HashMap smFieldMap;

    /**
     * These strings are the alias names that the base query assigns to its selected members.
     */
    public static final String ARTIFACT_ID = "artifactId";
    public static final String ARTIFACT_NAME = "artifactName";
    public static final String ARTIFACT_TITLE = "artifactTitle";
    public static final String ARTIFACT_PROJECT_TITLE = "artifactProjectTitle";
    public static final String ARTIFACT_PROJECT_PATH_STRING = "artifactProjectPathString";
    public static final String ARTIFACT_FOLDER_TITLE = "artifactFolderTitle";
    public static final String ARTIFACT_FOLDER_PATH_STRING = "artifactFolderPathString";
    public static final String RELEASE_ID = "releaseId";
    public static final String RELATIONSHIP_NAME = "relationshipName";
    public static final String SEARCH_SCORE = "searchScore";

    /**
     * Offset added to every index below when the map is filled; with the value 0, each id equals
     * its index.
     */
    protected static final int smBaseFieldId = 0;
    protected static final int i_ARTIFACT_ID = 0;
    protected static final int i_ARTIFACT_NAME = 1;
    protected static final int i_ARTIFACT_TITLE = 2;
    protected static final int i_ARTIFACT_PROJECT_TITLE = 3;
    protected static final int i_ARTIFACT_PROJECT_PATH_STRING = 4;
    protected static final int i_ARTIFACT_FOLDER_TITLE = 5;
    protected static final int i_ARTIFACT_FOLDER_PATH_STRING = 6;
    protected static final int i_RELEASE_ID = 7;
    protected static final int i_RELATIONSHIP_NAME = 8;
    protected static final int i_SEARCH_SCORE = 9;

    // Maps each column name to its id and each id back to its name.
    static {
        // Each column adds one entry per direction, so the map ends with twenty entries for the
        // ten columns.
        smFieldMap = new HashMap();
        smFieldMap.put(ARTIFACT_ID, new Integer(smBaseFieldId + i_ARTIFACT_ID));
        smFieldMap.put(new Integer(smBaseFieldId + i_ARTIFACT_ID), ARTIFACT_ID);
        smFieldMap.put(ARTIFACT_NAME, new Integer(smBaseFieldId + i_ARTIFACT_NAME));
        smFieldMap.put(new Integer(smBaseFieldId + i_ARTIFACT_NAME), ARTIFACT_NAME);
        smFieldMap.put(ARTIFACT_TITLE, new Integer(smBaseFieldId + i_ARTIFACT_TITLE));
        smFieldMap.put(new Integer(smBaseFieldId + i_ARTIFACT_TITLE), ARTIFACT_TITLE);
        smFieldMap.put(ARTIFACT_PROJECT_TITLE, new Integer(smBaseFieldId + i_ARTIFACT_PROJECT_TITLE));
        smFieldMap.put(new Integer(smBaseFieldId + i_ARTIFACT_PROJECT_TITLE), ARTIFACT_PROJECT_TITLE);
        smFieldMap.put(ARTIFACT_PROJECT_PATH_STRING, new Integer(smBaseFieldId + i_ARTIFACT_PROJECT_PATH_STRING));
        smFieldMap.put(new Integer(smBaseFieldId + i_ARTIFACT_PROJECT_PATH_STRING), ARTIFACT_PROJECT_PATH_STRING);
        smFieldMap.put(ARTIFACT_FOLDER_TITLE, new Integer(smBaseFieldId + i_ARTIFACT_FOLDER_TITLE));
        smFieldMap.put(new Integer(smBaseFieldId + i_ARTIFACT_FOLDER_TITLE), ARTIFACT_FOLDER_TITLE);
        smFieldMap.put(ARTIFACT_FOLDER_PATH_STRING, new Integer(smBaseFieldId + i_ARTIFACT_FOLDER_PATH_STRING));
        smFieldMap.put(new Integer(smBaseFieldId + i_ARTIFACT_FOLDER_PATH_STRING), ARTIFACT_FOLDER_PATH_STRING);
        smFieldMap.put(RELEASE_ID, new Integer(smBaseFieldId + i_RELEASE_ID));
        smFieldMap.put(new Integer(smBaseFieldId + i_RELEASE_ID), RELEASE_ID);
        smFieldMap.put(RELATIONSHIP_NAME, new Integer(smBaseFieldId + i_RELATIONSHIP_NAME));
        smFieldMap.put(new Integer(smBaseFieldId + i_RELATIONSHIP_NAME), RELATIONSHIP_NAME);
        smFieldMap.put(SEARCH_SCORE, new Integer(smBaseFieldId + i_SEARCH_SCORE));
        smFieldMap.put(new Integer(smBaseFieldId + i_SEARCH_SCORE), SEARCH_SCORE);
    }

    /**
     * Returns 10, one past the highest id defined here, which is 9 for the search score.
     */
    protected static int getNextColumnId() {
        return smBaseFieldId + 10;
    }

    protected static String getColumnName(int columnId) {
        // An id with no entry, such as 10 or -1, yields null here and fails below with
        // IllegalArgumentException.
        String columnName = (String) smFieldMap.get(new Integer(columnId));
        if (columnName == null) {
            String msg = "columnId: " + columnId;
            throw new IllegalArgumentException(msg);
        }
        return columnName;
    }

    /**
     * For example, "releaseId" returns 7; since the parameter is a String, only the name-to-id
     * entries can ever match.
     */
    protected static int getColumnId(String columnName) throws InvalidColumnNameException {
        Integer columnId = (Integer) smFieldMap.get(columnName);
        if (columnId == null) {
            // An unknown name throws the checked InvalidColumnNameException, unlike getColumnName,
            // which throws an unchecked exception.
            throw new InvalidColumnNameException(columnName);
        }
        return columnId.intValue();
    }

}
