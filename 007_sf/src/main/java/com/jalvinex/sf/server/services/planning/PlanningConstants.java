package com.jalvinex.sf.server.services.planning;

/**
 * PlanningFolderService Constants
 */

public class PlanningConstants
{

    /**
     * CTF Application Folder Title
     *
     */
    public static final String APPLICATION_FOLDER_TITLE = "Plannings";

    /**
     * CTF Application Folder description
     *
     */
    public static final String APPLICATION_FOLDER_DESCRIPTION = "Planning Folder application folder.";
    public static final String APP_NAME = "planning";

    public enum CapacityType {
        EFFORTS_CAPACITY, POINTS_CAPACITY
    }

    public enum BurndownViewMode {

        EFFORT("effort"),
        POINTS("points");
        private String mBurndownViewMode;

        BurndownViewMode(String viewMode) {
            this.mBurndownViewMode = viewMode;
        }

        /**
         * Overridden so a mode prints in lowercase, e.g. POINTS gives "points". Because this text
         * differs from name(), BurndownViewMode.valueOf(mode.toString()) throws
         * IllegalArgumentException.
         */
        @Override
        public String toString() {
            return mBurndownViewMode;
        }

    }

    public static final String MASS_UPDATE_COMMENT = "Planning folder mass update";

    /** Planning Folder Status Field name **/
    public static final String PLANNING_FOLDER_STATUS_FIELD = "Status";
    /** Planning Folder Field Status Class values **/
    public static final String PLANNING_FOLDER_STATUS_VISIBLE = "Visible";
    /**
     * Hidden is the class paired with Closed, the last entry of PLANNING_FOLDER_DEFAULT_STATUSES.
     * The other two defaults get Visible.
     */
    public static final String PLANNING_FOLDER_STATUS_HIDDEN = "Hidden";
    /** Planning Folder Field Status values **/
    public static final String PLANNING_FOLDER_STATUS_NOT_STARTED = "Not Started";
    /**
     * Must stay equal to the third entry of PLANNING_FOLDER_DEFAULT_STATUSES, which spells these
     * strings as literals rather than using the constants.
     */
    public static final String PLANNING_FOLDER_STATUS_CLOSED = "Closed";
    /** Planning Folder Field Status values **/
    public static final String[] PLANNING_FOLDER_DEFAULT_STATUSES = {"Not Started", "In progress", "Closed"};
    /**
     * Planning Folder Field Status Class values. Must match with the above
     * PLANNING_FOLDER_DEFAULT_STATUSES array
     **/
    public static final String[] PLANNING_FOLDER_DEFAULT_STATUS_CLASSES = {PLANNING_FOLDER_STATUS_VISIBLE,
        PLANNING_FOLDER_STATUS_VISIBLE, PLANNING_FOLDER_STATUS_HIDDEN};

    public static final String SORT_MODE = "sortMode";
    public static final String RANK_MODE = "rankMode";
    public static final String SORT_OR_RANK_MODE_IN_SESSION = "sortOrRankMode";
    public static final String RANK = "rank";

    /** Upper limit for efforts capacity **/
    public static final int EFFORTS_CAPACITY_MAX = 999999;

    /** Upper limit for points capacity **/
    public static final int POINTS_CAPACITY_MAX = 9999;

    /** value of the capacity fields if they are not set **/
    public static final int CAPACITY_NULL = -1;

    /** Planning Folder Field capacity name **/
    public static final String CAPACITY_FIELD = "capacity";

    /** Planning Folder points capacity name **/
    public static final String POINTS_CAPACITY_FIELD = "pointsCapacity";

    public static final String PLANNING_FOLDER_JOB_GROUP = "planningFolderJobGroup";

    public static final String MISSING_PLANNING_FOLDER_STATS_JOB_NAME = "missingPlanningFolderStatsJob";

}
