/*
 * Defines the ten column names of the SCM file list and the integer ids assigned to them, numbered
 * from 0 to 9. A single static map is filled at class load, and it translates in both directions:
 * name to id and id to name. ScmFileList uses these lookups and ids to build and read rows.
 */
package com.jalvinex.sf.server.services.scm;

import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

public class ScmFileListAlias
{

    /**
     * Holds both directions in one map. String keys map to Integer ids, and Integer keys map back
     * to names. The two key types never collide, because a String never equals an Integer.
     */
    private static java.util.HashMap smFieldMap = new java.util.HashMap();

    public static final String ID = "id";

    public static final String VERSION_ID = "versionId";

    public static final String FILENAME = "filename";

    public static final String VERSION = "version";

    public static final String STATUS = "status";

    public static final String REF_FILENAME = "refFilename";

    public static final String REF_VERSION = "refVersion";

    public static final String COMMIT_ID = "commitId";

    public static final String REPOSITORY_ID = "repositoryId";

    public static final String REPOSITORY_TITLE = "repositoryTitle";

    /**
     * All ids are this base plus a fixed offset, so changing the base shifts the whole range 0 to
     * 9 together.
     */
    protected static final int smBaseFieldId = 0;

    protected static final int i_ID = smBaseFieldId + 0;

    protected static final int i_VERSION_ID = smBaseFieldId + 1;

    protected static final int i_FILENAME = smBaseFieldId + 2;

    protected static final int i_VERSION = smBaseFieldId + 3;

    protected static final int i_STATUS = smBaseFieldId + 4;

    protected static final int i_REF_FILENAME = smBaseFieldId + 5;

    protected static final int i_REF_VERSION = smBaseFieldId + 6;

    protected static final int i_COMMIT_ID = smBaseFieldId + 7;

    protected static final int i_REPOSITORY_ID = smBaseFieldId + 8;

    protected static final int i_REPOSITORY_TITLE = smBaseFieldId + 9;

    /**
     * Runs once at class load. Each column adds two entries, for 20 entries in total.
     */
    static
    {
        smFieldMap.put(ID, new java.lang.Integer(i_ID));
        smFieldMap.put(new java.lang.Integer(i_ID), ID);
        smFieldMap.put(VERSION_ID, new java.lang.Integer(i_VERSION_ID));
        smFieldMap.put(new java.lang.Integer(i_VERSION_ID), VERSION_ID);
        smFieldMap.put(FILENAME, new java.lang.Integer(i_FILENAME));
        smFieldMap.put(new java.lang.Integer(i_FILENAME), FILENAME);
        smFieldMap.put(VERSION, new java.lang.Integer(i_VERSION));
        smFieldMap.put(new java.lang.Integer(i_VERSION), VERSION);
        smFieldMap.put(STATUS, new java.lang.Integer(i_STATUS));
        smFieldMap.put(new java.lang.Integer(i_STATUS), STATUS);
        smFieldMap.put(REF_FILENAME, new java.lang.Integer(i_REF_FILENAME));
        smFieldMap.put(new java.lang.Integer(i_REF_FILENAME), REF_FILENAME);
        smFieldMap.put(REF_VERSION, new java.lang.Integer(i_REF_VERSION));
        smFieldMap.put(new java.lang.Integer(i_REF_VERSION), REF_VERSION);
        smFieldMap.put(COMMIT_ID, new java.lang.Integer(i_COMMIT_ID));
        smFieldMap.put(new java.lang.Integer(i_COMMIT_ID), COMMIT_ID);
        smFieldMap.put(REPOSITORY_ID, new java.lang.Integer(i_REPOSITORY_ID));
        smFieldMap.put(new java.lang.Integer(i_REPOSITORY_ID), REPOSITORY_ID);
        smFieldMap.put(REPOSITORY_TITLE, new java.lang.Integer(i_REPOSITORY_TITLE));
        smFieldMap.put(new java.lang.Integer(i_REPOSITORY_TITLE), REPOSITORY_TITLE);
    }

    /**
     * Returns 10, which is one past the last id (REPOSITORY_TITLE is 9). It must be raised
     * whenever a column is added.
     */
    protected static int getNextColumnId()
    {
        return 10;
    }

    /**
     * An id with no entry, such as 10, throws IllegalArgumentException with the message "columnId:
     * 10".
     */
    protected static String getColumnName(int columnId)
    {
        String columnName = (String) smFieldMap.get(new java.lang.Integer(columnId));
        if (columnName == null)
        {
            String msg = "columnId: " + columnId;
            throw new java.lang.IllegalArgumentException(msg);
        }
        return columnName;
    }

    /**
     * Only String keys can match here, so an unknown name, or a name with different letter case,
     * throws InvalidColumnNameException. A null name also finds no entry.
     */
    protected static int getColumnId(String columnName)
                      throws InvalidColumnNameException
    {
        java.lang.Integer columnId = (java.lang.Integer) smFieldMap
                .get(columnName);
        if (columnId == null)
        {
            throw new InvalidColumnNameException(columnName);
        }
        return columnId.intValue();
    }

}
