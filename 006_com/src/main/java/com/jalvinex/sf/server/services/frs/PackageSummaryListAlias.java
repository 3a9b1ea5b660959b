package com.jalvinex.sf.server.services.frs;

import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.util.HashMap;

/**
 * Alias Field table and attribute constants.
 *
 */
public class PackageSummaryListAlias
{
    /**
     * The Field Id for the Id attribute.
     */
    public static final String ID = "id";

    /**
     * The Field Id for the ProjectPathString attribute.
     */
    public static final String PROJECT_PATH_STRING = "projectPathString";

    /**
     * The Field Id for the FolderPathString attribute.
     */
    public static final String FOLDER_PATH_STRING = "folderPathString";

    /**
     * The Field Id for the Title attribute.
     */
    public static final String TITLE = "title";

    /**
     * The Field Id for the Description attribute.
     */
    public static final String DESCRIPTION = "description";

    /**
     * The Field Id for the Status attribute.
     */
    public static final String STATUS = "status";

    /**
     * The Field Id for the DateCreated attribute.
     */
    public static final String DATE_CREATED = "dateCreated";

    /**
     * The Field Id for the Deleted attribute.
     */
    public static final String DELETED = "deleted";

    /**
     * The Field Id for the MonitoringUserId attribute.
     */
    public static final String MONITORING_USER_ID = "monitoringUserId";

    /**
     * The Field Id for the NumReleases attribute
     */
    public static final String NUM_RELEASES = "numReleases";

    /**
     * The Field Id for the LatestRelease attribute
     */
    public static final String LATEST_RELEASE = "latestRelease";

    /**
     * The Field Id for the LatestReleasePath attribute
     */
    public static final String LATEST_RELEASE_PATH = "latestReleasePath";

    /**
     * The Field Id for the LatestRelease's Title attribute
     */
    public static final String LATEST_RELEASE_TITLE = "latestReleaseTitle";

    /**
     * The Field Id for the LatestRelease's Maturity attribute
     */
    public static final String LATEST_RELEASE_MATURITY = "latestReleaseMaturity";

    /**
     * The Field Id for the LatestRelease's DateCreated attribute
     */
    public static final String LATEST_RELEASE_DATE_CREATED = "latestReleaseDateCreated";

    /**
     * The Field Id for the LatestRelease's CreatedByUsername attribute
     */
    public static final String LATEST_RELEASE_CREATED_BY_USERNAME = "latestReleaseCreatedByUsername";

    /**
     * The Field Id for the LatestRelease's CreatedByFullName attribute
     */
    public static final String LATEST_RELEASE_CREATED_BY_FULL_NAME = "latestReleaseCreatedByFullName";

    /**
     * The Field Id for the SearchScore attribute specific to this alias
     */
    public static final String SEARCH_SCORE = "searchScore";

    /**
     * One map serves both directions. String names map to Integer ids, and Integer ids map back to
     * names. A String key never equals an Integer key, so the two halves never overwrite each
     * other.
     */
    private static HashMap<Object, Object> smFieldMap = new HashMap<Object, Object>();

    /**
     * Each pair of puts takes the next fid in turn, so this order must match the i_ constants
     * below. ID gets 0, PROJECT_PATH_STRING gets 1, and so on up to SEARCH_SCORE at 16. Moving or
     * inserting a name here shifts every id after it.
     */
    static
    {
        // smBaseFieldId is declared further down. It is a compile-time constant, so its value 0 is
        // inlined and reading it here during class initialization is well defined.
        int fid = PackageSummaryListAlias.smBaseFieldId;

        smFieldMap.put(ID, new Integer(fid));
        smFieldMap.put(new Integer(fid), ID);
        fid++;

        smFieldMap.put(PROJECT_PATH_STRING, new Integer(fid));
        smFieldMap.put(new Integer(fid), PROJECT_PATH_STRING);
        fid++;

        smFieldMap.put(FOLDER_PATH_STRING, new Integer(fid));
        smFieldMap.put(new Integer(fid), FOLDER_PATH_STRING);
        fid++;

        smFieldMap.put(TITLE, new Integer(fid));
        smFieldMap.put(new Integer(fid), TITLE);
        fid++;

        smFieldMap.put(DESCRIPTION, new Integer(fid));
        smFieldMap.put(new Integer(fid), DESCRIPTION);
        fid++;

        smFieldMap.put(STATUS, new Integer(fid));
        smFieldMap.put(new Integer(fid), STATUS);
        fid++;

        smFieldMap.put(DATE_CREATED, new Integer(fid));
        smFieldMap.put(new Integer(fid), DATE_CREATED);
        fid++;

        smFieldMap.put(MONITORING_USER_ID, new Integer(fid));
        smFieldMap.put(new Integer(fid), MONITORING_USER_ID);
        fid++;

        smFieldMap.put(NUM_RELEASES, new Integer(fid));
        smFieldMap.put(new Integer(fid), NUM_RELEASES);
        fid++;

        smFieldMap.put(LATEST_RELEASE, new Integer(fid));
        smFieldMap.put(new Integer(fid), LATEST_RELEASE);
        fid++;

        smFieldMap.put(LATEST_RELEASE_PATH, new Integer(fid));
        smFieldMap.put(new Integer(fid), LATEST_RELEASE_PATH);
        fid++;

        smFieldMap.put(LATEST_RELEASE_TITLE, new Integer(fid));
        smFieldMap.put(new Integer(fid), LATEST_RELEASE_TITLE);
        fid++;

        smFieldMap.put(LATEST_RELEASE_MATURITY, new Integer(fid));
        smFieldMap.put(new Integer(fid), LATEST_RELEASE_MATURITY);
        fid++;

        smFieldMap.put(LATEST_RELEASE_DATE_CREATED, new Integer(fid));
        smFieldMap.put(new Integer(fid), LATEST_RELEASE_DATE_CREATED);
        fid++;

        smFieldMap.put(LATEST_RELEASE_CREATED_BY_USERNAME, new Integer(fid));
        smFieldMap.put(new Integer(fid), LATEST_RELEASE_CREATED_BY_USERNAME);
        fid++;

        smFieldMap.put(LATEST_RELEASE_CREATED_BY_FULL_NAME, new Integer(fid));
        smFieldMap.put(new Integer(fid), LATEST_RELEASE_CREATED_BY_FULL_NAME);
        fid++;

        smFieldMap.put(SEARCH_SCORE, new Integer(fid));
        smFieldMap.put(new Integer(fid), SEARCH_SCORE);
        // After this increment fid is 17, which is the same value getNextColumnId returns.
        fid++;
    }

    /**
     * Return the next available column Id for sub-classes of PackageSummaryListAlias.  The base class always uses Ids starting
     * with 0, and a subclass should always start with the Id value returned by this method.
     *
     * @return the first available Id
     */
    protected static int getNextColumnId()
    {
        // This holds only while SEARCH_SCORE is the last name registered. With 16 as the last
        // index, a subclass starts at 17.
        return i_SEARCH_SCORE + 1;
    }

    /**
     * Looks up the column name (field Id) for the specified column Id.
     *
     * @param pColumnId the column Id we're looking for.
     * @return the column name associated with the column Id.
     * @throws IllegalArgumentException if the column Id is not found.
     */
    protected static String getColumnName(int pColumnId)
    {
        // The cast holds because every Integer key in the map was stored with a String name as its
        // value.
        String name = (String) smFieldMap.get(new Integer(pColumnId));
        // An id with no entry, such as 17, is rejected here rather than returned as null.
        if (name == null)
        {
            String msg = "columnId: " + pColumnId;
            throw new IllegalArgumentException(msg);
        }
        return name;
    }

    /**
     * Looks up the column Id for the specified column name (field name).
     *
     * @param pColumnName the column name we're looking for.
     * @return the column Id associated with the field name.
     * @throws InvalidColumnNameException if the column name isn't a valid field.
     */
    protected static int getColumnId(String pColumnName) throws InvalidColumnNameException
    {
        // Note that the Integer returned by Map.get() will be unboxed to int
        Integer columnId = (Integer) smFieldMap.get(pColumnName);
        // An unknown name gets here, and so does a null name, because HashMap.get(null) returns
        // null when no null key is stored.
        if (columnId == null)
        {
            throw new InvalidColumnNameException(pColumnName);
        }
        // This unboxes the stored Integer. The null check above keeps the unboxing from throwing
        // NullPointerException.
        return (int)columnId;
    }

    /**
     * The first column index for this class and sub-classes.
     */
    protected static final int smBaseFieldId = 0;

    /**
     * Column numbers (zero-based) for alias columns.
     */
    protected static final int i_ID = 0;
    /**
     * Each value must equal the fid its name receives in the static block. For example, i_TITLE is
     * 3 because TITLE is the fourth name put there.
     */
    protected static final int i_PROJECT_PATH_STRING = 1;
    protected static final int i_FOLDER_PATH_STRING = 2;
    protected static final int i_TITLE = 3;
    protected static final int i_DESCRIPTION = 4;
    protected static final int i_STATUS = 5;
    protected static final int i_DATE_CREATED = 6;
    protected static final int i_MONITORING_USER_ID = 7;
    protected static final int i_NUM_RELEASES = 8;
    protected static final int i_LATEST_RELEASE = 9;
    protected static final int i_LATEST_RELEASE_PATH = 10;
    protected static final int i_LATEST_RELEASE_TITLE = 11;
    protected static final int i_LATEST_RELEASE_MATURITY = 12;
    protected static final int i_LATEST_RELEASE_DATE_CREATED = 13;
    protected static final int i_LATEST_RELEASE_CREATED_BY_USERNAME = 14;
    protected static final int i_LATEST_RELEASE_CREATED_BY_FULL_NAME = 15;
    /**
     * This is the highest index, and getNextColumnId derives the first subclass id from it.
     */
    protected static final int i_SEARCH_SCORE = 16;

}
