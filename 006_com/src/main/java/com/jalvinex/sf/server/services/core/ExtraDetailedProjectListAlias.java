/*
 * Assigns integer column ids to the eight extra field names of the extended project row and keeps
 * a two-way map between each name and its id. Ids begin at the id the parent alias reports as its
 * next free column, so they continue the parent's numbering. Both lookups check this class's map
 * first and fall back to the parent's lookup for any name or id not registered here.
 */
package com.jalvinex.sf.server.services.core;

import java.util.HashMap;

/**
 * Wrapper class which provides integer aliases to field names used by
 * ExtraDetailedProjectRow objects.
 *
 */
public class ExtraDetailedProjectListAlias extends DetailedProjectListAlias {

    /**
     * Holds both directions in one map: String name keys map to Integer ids, and Integer id keys
     * map back to names. Because the key types differ, the two directions cannot collide.
     */
    private static HashMap smFieldMap = new HashMap();

    public static final String ACTIVITY_RANKING = "activityRanking";

    public static final String LAST_ACTIVITY = "lastActivity";

    public static final String PACKAGE_DOWNLOADS = "packageDownloads";

    public static final String HAS_PUBLIC_PACKAGE = "hasPublicPackage";

    public static final String LAST_FRS_FILE_MOD_DATE = "lastFrsFileModDate";

    public static final String CATEGORIES = "categories";

    public static final String AGGREGATE_DOWNLOAD_COUNT = "aggregateDownloadCount";

    public static final String IS_IN_CURRENT_CATEGORY = "isInCurrentCategory";

    /**
     * Computed once, at class initialization, from the parent's next free id. Every id below is
     * this base plus an offset from 0 to 7.
     */
    protected static final int smBaseFieldId = DetailedProjectListAlias.getNextColumnId();

    /**
     * Each id is declared before the static block that registers it. Static initializers run in
     * text order, so the block must come after the id it reads.
     */
    protected static final int i_ACTIVITY_RANKING = smBaseFieldId + 0;

    static {
        // Registers both the name-to-id and the id-to-name entry, so getColumnId and getColumnName
        // can each resolve this column.
        smFieldMap.put(ACTIVITY_RANKING, new Integer(i_ACTIVITY_RANKING));
        smFieldMap.put(new Integer(i_ACTIVITY_RANKING), ACTIVITY_RANKING);
    }

    protected static final int i_LAST_ACTIVITY = smBaseFieldId + 1;

    static {
        smFieldMap.put(LAST_ACTIVITY, new Integer(i_LAST_ACTIVITY));
        smFieldMap.put(new Integer(i_LAST_ACTIVITY), LAST_ACTIVITY);
    }

    protected static final int i_PACKAGE_DOWNLOADS = smBaseFieldId + 2;

    static {
        smFieldMap.put(PACKAGE_DOWNLOADS, new Integer(i_PACKAGE_DOWNLOADS));
        smFieldMap.put(new Integer(i_PACKAGE_DOWNLOADS), PACKAGE_DOWNLOADS);
    }

    protected static final int i_HAS_PUBLIC_PACKAGE = smBaseFieldId + 3;

    static {
        smFieldMap.put(HAS_PUBLIC_PACKAGE, new Integer(i_HAS_PUBLIC_PACKAGE));
        smFieldMap.put(new Integer(i_HAS_PUBLIC_PACKAGE), HAS_PUBLIC_PACKAGE);
    }

    protected static final int i_LAST_FRS_FILE_MOD_DATE = smBaseFieldId + 4;

    static {
        smFieldMap.put(LAST_FRS_FILE_MOD_DATE, new Integer(i_LAST_FRS_FILE_MOD_DATE));
        smFieldMap.put(new Integer(i_LAST_FRS_FILE_MOD_DATE), LAST_FRS_FILE_MOD_DATE);
    }

    protected static final int i_CATEGORIES = smBaseFieldId + 5;

    static {
        smFieldMap.put(CATEGORIES, new Integer(i_CATEGORIES));
        smFieldMap.put(new Integer(i_CATEGORIES), CATEGORIES);
    }

    protected static final int i_AGGREGATE_DOWNLOAD_COUNT = smBaseFieldId + 6;

    static {
        smFieldMap.put(AGGREGATE_DOWNLOAD_COUNT, new Integer(i_AGGREGATE_DOWNLOAD_COUNT));
        smFieldMap.put(new Integer(i_AGGREGATE_DOWNLOAD_COUNT), AGGREGATE_DOWNLOAD_COUNT);
    }

    protected static final int i_IS_IN_CURRENT_CATEGORY = smBaseFieldId + 7;

    static {
        smFieldMap.put(IS_IN_CURRENT_CATEGORY, new Integer(i_IS_IN_CURRENT_CATEGORY));
        smFieldMap.put(new Integer(i_IS_IN_CURRENT_CATEGORY), IS_IN_CURRENT_CATEGORY);
    }

    /**
     * Returns the first id after this class's eight columns. For example, if the parent reports
     * 20, the ids here are 20 through 27 and this returns 28.
     */
    protected static int getNextColumnId() {
        return smBaseFieldId + 8;
    }

    protected static String getColumnName(int columnId) {
        // Any id not registered here, including ids in the parent's range, is passed on to the
        // parent's lookup.
        String columnName = (String) smFieldMap.get(new Integer(columnId));
        if (columnName == null) {
            columnName = DetailedProjectListAlias.getColumnName(columnId);
        }
        return columnName;
    }

    protected static int getColumnId(String columnName) throws InvalidColumnNameException {
        // A name not registered here is resolved by the parent, which may throw
        // InvalidColumnNameException. The Integer result is unboxed to int on return.
        Integer columnId = (Integer) smFieldMap.get(columnName);
        if (columnId == null) {
            columnId = DetailedProjectListAlias.getColumnId(columnName);
        }
        return columnId;
    }
}
