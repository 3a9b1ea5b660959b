/*
 * Gives each release list column name an integer id, numbered after the ids FolderListAlias
 * already uses, and translates between names and ids in both directions. One static map holds both
 * name-to-id and id-to-name entries. A lookup that misses falls back to FolderListAlias, so folder
 * columns resolve through the same calls.
 */
package com.jalvinex.sf.server.services.frs;

import com.jalvinex.sf.server.services.core.FolderListAlias;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.util.HashMap;

public class ReleaseListAlias extends FolderListAlias {

    /**
     * String keys and Integer keys share this map without clashing, since a String never equals an
     * Integer.
     */
    private static HashMap smFieldMap = new HashMap();

    // Column names of the release list fields.
    public static final String STATUS = "status";
    public static final String MATURITY = "maturity";
    public static final String PACKAGE_TITLE = "packageTitle";
    public static final String MONITORING_USER_ID = "monitoringUserId";
    public static final String DOWNLOADED = "downloaded";
    public static final String MAPPED_PLANNING_FOLDERS_PATHS = "mappedPlanningFoldersPaths";
    public static final String MAPPED_PLANNING_FOLDERS_IDS = "mappedPlanningFoldersIds";
    public static final String SEARCH_SCORE = "searchScore";

    /**
     * Starting from the parent's next free id keeps these ids clear of the folder column ids; a
     * base of 20 gives i_STATUS 20 through i_SEARCH_SCORE 27.
     */
    protected static final int smBaseFieldId = FolderListAlias.getNextColumnId();

    // Column ids of the release list fields, following the folder list columns.
    protected static final int i_STATUS = smBaseFieldId + 0;
    protected static final int i_MATURITY = smBaseFieldId + 1;
    protected static final int i_PACKAGE_TITLE = smBaseFieldId + 2;
    protected static final int i_MONITORING_USER_ID = smBaseFieldId + 3;
    protected static final int i_DOWNLOADED = smBaseFieldId + 4;
    protected static final int i_MAPPED_PLANNING_FOLDERS_PATHS = smBaseFieldId + 5;
    protected static final int i_MAPPED_PLANNING_FOLDERS_IDS = smBaseFieldId + 6;
    protected static final int i_SEARCH_SCORE = smBaseFieldId + 7;

    static {
        smFieldMap.put(STATUS, new Integer(i_STATUS));
        smFieldMap.put(new Integer(i_STATUS), STATUS);

        smFieldMap.put(MATURITY, new Integer(i_MATURITY));
        smFieldMap.put(new Integer(i_MATURITY), MATURITY);

        smFieldMap.put(PACKAGE_TITLE, new Integer(i_PACKAGE_TITLE));
        smFieldMap.put(new Integer(i_PACKAGE_TITLE), PACKAGE_TITLE);

        smFieldMap.put(MONITORING_USER_ID, new Integer(i_MONITORING_USER_ID));
        smFieldMap.put(new Integer(i_MONITORING_USER_ID), MONITORING_USER_ID);

        smFieldMap.put(DOWNLOADED, new Integer(i_DOWNLOADED));
        smFieldMap.put(new Integer(i_DOWNLOADED), DOWNLOADED);

        smFieldMap.put(MAPPED_PLANNING_FOLDERS_PATHS, new Integer(i_MAPPED_PLANNING_FOLDERS_PATHS));
        smFieldMap.put(new Integer(i_MAPPED_PLANNING_FOLDERS_PATHS), MAPPED_PLANNING_FOLDERS_PATHS);

        smFieldMap.put(MAPPED_PLANNING_FOLDERS_IDS, new Integer(i_MAPPED_PLANNING_FOLDERS_IDS));
        smFieldMap.put(new Integer(i_MAPPED_PLANNING_FOLDERS_IDS), MAPPED_PLANNING_FOLDERS_IDS);

        smFieldMap.put(SEARCH_SCORE, new Integer(i_SEARCH_SCORE));
        smFieldMap.put(new Integer(i_SEARCH_SCORE), SEARCH_SCORE);

    }

    /**
     * Returns the id after the last of the eight release ids (28 in the example above), so a
     * further subclass can number its columns from there.
     */
    protected static int getNextColumnId() {
        return smBaseFieldId + 8;
    }

    protected static String getColumnName(int columnId) {
        String columnName = (String) smFieldMap.get(new Integer(columnId));
        // An id missing from the map, such as a folder column id, is resolved by FolderListAlias.
        if (columnName == null)
            return FolderListAlias.getColumnName(columnId);
        else
            return columnName;
    }

    protected static int getColumnId(String columnName) throws InvalidColumnNameException {
        // A name missing from the map, including null, is resolved by FolderListAlias instead.
        Integer columnId = (Integer) smFieldMap.get(columnName);
        if (columnId == null)
            return FolderListAlias.getColumnId(columnName);
        else
            return columnId.intValue();
    }

}
