/*
 * Gives the FRS file list's field names integer column ids and translates between the two,
 * extending the numbering and lookups of ItemListAlias. The ids start at the parent's next free
 * id, and one static HashMap holds both directions. The lookups check that map before handing
 * unknown keys to the parent's static methods.
 */
package com.jalvinex.sf.server.services.frs;

import com.jalvinex.sf.server.services.core.InvalidColumnNameException;
import com.jalvinex.sf.server.services.core.ItemListAlias;

import java.util.HashMap;

/**
 * FrsFileListAlias defines the field names and column ids used in FRS file lists
 */
public class FrsFileListAlias extends ItemListAlias {
    /**
     * Checks the id as an Integer key in the shared map and falls back to ItemListAlias for ids
     * not defined here. As a static method it hides the parent's method rather than overriding it,
     * so only calls made through this class reach it.
     */
    protected static String getColumnName(int columnId) {
        String columnName = (String) smFieldMap.get(new Integer(columnId));
        if (columnName == null) {
            return ItemListAlias.getColumnName(columnId);
        } else {
            return columnName;
        }
    }

    /**
     * Does the same lookup by name. A name that neither this map nor the parent knows ends in the
     * parent's method, which may throw InvalidColumnNameException.
     */
    protected static int getColumnId(String columnName) throws InvalidColumnNameException {
        Integer columnId = (Integer) smFieldMap.get(columnName);
        if (columnId == null) {
            return ItemListAlias.getColumnId(columnName);
        } else {
            return columnId.intValue();
        }
    }

    /**
     * Returns one past the last offset used (12), so a subclass can carry on numbering without
     * overlap. For example, with a base of 20 the ids here run from 20 to 32 and this returns 33.
     */
    protected static int getNextColumnId() {
        return smBaseFieldId + 13;
    }

    /**
     * Holds name-to-id and id-to-name entries together, and String and Integer keys never match
     * each other. It is declared above the static block, which would otherwise fill a null map.
     */
    private static HashMap smFieldMap = new HashMap();

    public static final String PROJECT_TITLE = "projectTitle";
    public static final String RELEASE_TITLE = "releaseTitle";
    public static final String RELEASE_ID = "releaseId";
    public static final String PACKAGE_TITLE = "packageTitle";
    public static final String PACKAGE_PATH_STRING = "packagePathString";
    public static final String PACKAGE_ID = "packageId";
    public static final String DESCRIPTION = "description";
    public static final String STATUS = "status";
    public static final String FILENAME = "filename";
    public static final String CONTENT_ID = "contentId";
    public static final String FILE_SIZE = "fileSize";
    public static final String MIME_TYPE = "mimeType";
    public static final String SEARCH_SCORE = "searchScore";

    /**
     * Set at class initialization from a method call, so it must stay above the offsets that read
     * it.
     */
    protected static final int smBaseFieldId = ItemListAlias.getNextColumnId();
    protected static final int i_PROJECT_TITLE = smBaseFieldId + 0;
    protected static final int i_RELEASE_TITLE = smBaseFieldId + 1;
    protected static final int i_RELEASE_ID = smBaseFieldId + 2;
    protected static final int i_PACKAGE_TITLE = smBaseFieldId + 3;
    protected static final int i_PACKAGE_PATH_STRING = smBaseFieldId + 4;
    protected static final int i_PACKAGE_ID = smBaseFieldId + 5;
    protected static final int i_DESCRIPTION = smBaseFieldId + 6;
    protected static final int i_STATUS = smBaseFieldId + 7;
    protected static final int i_FILENAME = smBaseFieldId + 8;
    protected static final int i_CONTENT_ID = smBaseFieldId + 9;
    protected static final int i_FILE_SIZE = smBaseFieldId + 10;
    protected static final int i_MIME_TYPE = smBaseFieldId + 11;
    protected static final int i_SEARCH_SCORE = smBaseFieldId + 12;

    static {
        // Every field needs both entries, or it resolves in only one direction.
        smFieldMap.put(PROJECT_TITLE, new Integer(i_PROJECT_TITLE));
        smFieldMap.put(new Integer(i_PROJECT_TITLE), PROJECT_TITLE);
        smFieldMap.put(RELEASE_TITLE, new Integer(i_RELEASE_TITLE));
        smFieldMap.put(new Integer(i_RELEASE_TITLE), RELEASE_TITLE);
        smFieldMap.put(RELEASE_ID, new Integer(i_RELEASE_ID));
        smFieldMap.put(new Integer(i_RELEASE_ID), RELEASE_ID);
        smFieldMap.put(PACKAGE_TITLE, new Integer(i_PACKAGE_TITLE));
        smFieldMap.put(new Integer(i_PACKAGE_TITLE), PACKAGE_TITLE);
        smFieldMap.put(PACKAGE_PATH_STRING, new Integer(i_PACKAGE_PATH_STRING));
        smFieldMap.put(new Integer(i_PACKAGE_PATH_STRING), PACKAGE_PATH_STRING);
        smFieldMap.put(PACKAGE_ID, new Integer(i_PACKAGE_ID));
        smFieldMap.put(new Integer(i_PACKAGE_ID), PACKAGE_ID);
        smFieldMap.put(DESCRIPTION, new Integer(i_DESCRIPTION));
        smFieldMap.put(new Integer(i_DESCRIPTION), DESCRIPTION);
        smFieldMap.put(STATUS, new Integer(i_STATUS));
        smFieldMap.put(new Integer(i_STATUS), STATUS);
        smFieldMap.put(FILENAME, new Integer(i_FILENAME));
        smFieldMap.put(new Integer(i_FILENAME), FILENAME);
        smFieldMap.put(CONTENT_ID, new Integer(i_CONTENT_ID));
        smFieldMap.put(new Integer(i_CONTENT_ID), CONTENT_ID);
        smFieldMap.put(FILE_SIZE, new Integer(i_FILE_SIZE));
        smFieldMap.put(new Integer(i_FILE_SIZE), FILE_SIZE);
        smFieldMap.put(MIME_TYPE, new Integer(i_MIME_TYPE));
        smFieldMap.put(new Integer(i_MIME_TYPE), MIME_TYPE);
        smFieldMap.put(SEARCH_SCORE, new Integer(i_SEARCH_SCORE));
        smFieldMap.put(new Integer(i_SEARCH_SCORE), SEARCH_SCORE);
    }
}
