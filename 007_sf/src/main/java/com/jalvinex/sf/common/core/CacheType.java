/*
 * Gathers the string names of the program's caches as public static final constants; the class has
 * no methods or state, so callers only read these values. Because each initializer is a string
 * literal, Java inlines the value into every class that reads it, so changing one needs those
 * classes recompiled. Every value shown differs from the others, and the string itself, not the
 * field name, is what reaches the code that uses it.
 */
package com.jalvinex.sf.common.core;

/**
 * Well-known cache types
 */
public class CacheType {

	/**
	 * The field name says project data, but the stored name is "ProjectDOCache"; search by this
	 * string when tracing the cache.
	 */
	public static final String PROJECT_DATA_CACHE = "ProjectDOCache";
	/**
	 * Holds "AllFieldsCache", which is not built from the field name, so the two do not match.
	 */
	public static final String FOLDER_FIELDS_CACHE = "AllFieldsCache";
	public static final String PROJECT_ACTIVITY_CACHE = "ProjectActivityCache";

	public static final String PROJECT_DISABLED_FIELD_CACHE = "ProjectDisabledFieldCache";
	public static final String FRS_FILE_MOD_DATE_CACHE = "FrsFileModDateCache";
	public static final String SOAP_ORDERED_QUERY_CACHE = "SoapOrderedQueryCache";
	public static final String TEMPLATED_PROJECT_HOME_PAGE_ID_CACHE = "TemplatedProjectHomePageIdCache";
	public static final String TEMPLATED_PAGE_CACHE = "TemplatedPageCache";
	public static final String TEMPLATE_HTML_PAGE_CACHE = "TemplateHtmlPageCache";
	public static final String TEMPLATED_OBJECTS_CACHE = "TemplatedObjectsCache";
	public static final String PROJECT_PAGES_CACHE = "ProjectPageCache";
	public static final String PAGE_COMPONENT_CACHE = "PageComponentCache";
	public static final String PAGE_HIDDEN_CACHE = "PageHiddenCache";

	/**
	 * This value and the next omit the Cache suffix that the other values carry.
	 */
	public static final String NEWS_FEED_CACHE = "NewsFeed";
	public static final String POST_FEED_CACHE = "PostFeed";

	/** Cache of role paths. */
	public static final String ROLE_PATH_CACHE = "RolePathCache";

	public static final String PROJECT_TOOLBAR_CACHE = "ProjectToolbarCache";

	/** Cache of recently accessed items. */
	public static final String RECENT_ACCESS_CACHE = "RecentAccessCache";

	public static final String PLANNING_FOLDER_STATS_SNAPSHOTS_CACHE = "PlanningFolderStatsSnapshotsCache";

	/** Cache of long hours items */
	public static final String LONG_HOURS_CACHE = "LongHoursCache";
        
        public static final String USERID_TO_USERNAME_CACHE = "UserIdToUsernameCache";
        
        public static final String USERNAME_TO_POJO_CACHE = "UserNameToPojoCache";

        /** Private projects view */
        public static final String PRIVATE_PROJECTS_CACHE = "PrivateProjectsCache";
        /**
         * The field lacks the _CACHE suffix, yet its value ends in Cache like its neighbours.
         */
        public static final String LIGHT_PLANNING_FOLDER = "LightPlanningFolderCache";

        /** Blacklisted destination status */
        public static final String DESTINATION_BLACKLIST_CACHE = "DestinationBlacklistCache";

        /** Linked application cache */
        public static final String LINKED_APP_CACHE = "LinkedAppCache";
        
        /** Object id to project id  mapping */
        public static final String OBJECTID_TO_PROJECTID_CACHE = "ObjectIdToProjectIdCache";
        
        /** Project id to plug config parameters mapping */
        public static final String PROJECT_PLUG_CONFIG_CACHE = "ProjectIdToPlugConfigParamDOCache";
        
        /** Caches user display permissions **/
        public static final String USER_DISPLAY_PERMISSION_CACHE = "UserDisplayPermissionCache";

}
