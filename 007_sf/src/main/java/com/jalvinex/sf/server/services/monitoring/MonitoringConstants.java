package com.jalvinex.sf.server.services.monitoring;

/**
 * This class holds public constants related to the monitoring service.
 *
 */
public class MonitoringConstants {

	/**
	 * Monitor status: active
	 */
	public static final String STATUS_ACTIVE = "A";

	/**
	 * Monitor status: pending
	 */
	public static final String STATUS_PENDING = "P";

	/**
	 * Monitor status: waiting for confirmation
	 */
    public static final String STATUS_WAITING_CONFIRMATION = "C";

	/**
	 * Monitor status: on hold. Each status code is one letter and must differ from the other
	 * STATUS_ codes.
	 */
	public static final String STATUS_HOLD = "H";
	
	/**
	 * Monitor status: deleted
	 */
	public static final String STATUS_DELETED = "D";

	/**
	 * The RBAC security verification is pending long running process
	 */
	public static final String RBAC_PENDING = "V";

	/**
	 * The RBAC security verification has been passed
	 */
	public static final String RBAC_PASSED = "P";

	/**
	 * The RBAC security verification has been failed
	 */
	public static final String RBAC_FAILED = "F";

	/**
	 * Constants for monitor method
	 */
	public static final String METHOD_EMAIL = "email";

	/**
	 * Mode constants
	 */
	public static final String MODE_DIGEST = "digest";
	/**
	 * MODE_DIGEST has the same value as NotificationPreference.DAILY_DIGEST.
	 */
	public static final String MODE_SINGLE = "single";

	/**
	 * MonitorDescriptor column names
	 */

	public static final String COLUMN_NAME_ID = "id";
	/**
	 * Like COLUMN_NAME_ID, these are MonitorDescriptor column names and must match its spelling
	 * and case exactly.
	 */
	public static final String COLUMN_NAME_RBAC_STATUS = "rbacStatus";
	public static final String COLUMN_NAME_MONITORED_OBJECT_ID = "objectId";
	public static final String COLUMN_NAME_PATH= "path";
	public static final String COLUMN_NAME_CREATED_BY= "createdBy";
	public static final String COLUMN_NAME_TITLE= "title";

	/**
	 * Key for the notification preference property.
	 */
	public static final String NOTIFICATION_PREFERENCE_KEY = "monitorNotification";
	
	/**
	 * List of possible user preferences for notification mode.
	 */
	public class NotificationPreference {
		/**
		 * EMAIL_PER_CHANGE equals METHOD_EMAIL and DAILY_DIGEST equals MODE_DIGEST.
		 */
		public static final String EMAIL_PER_CHANGE = "email";
		public static final String DAILY_DIGEST = "digest";
		/**
		 * These are the values stored under NOTIFICATION_PREFERENCE_KEY.
		 */
		public static final String NONE = "none";
		public static final String DEFAULT = "default";
	}

    /**
     * Wildcard to use in application-side event triggers for monitoring that responds
     * to all operations.
     */
    public static final String EVENT_OPERATION_WILDCARD = "*";

    /**
     * The user preference key for whether the user should CC themselves on notifications about their own changes
     */
    public static final String CC_SELF_PREFERENCE_KEY = "monitoringCcSelf";
    
    /**
     * Key names for the monitoring groups, the monitoring emails and the selected tab.
     */
    public static final String MONITORING_GROUPS = "groups";
    public static final String MONITORING_EMAILS = "emails";
    public static final String MONITORING_SELECTED_TAB = "selectedTab";
    public static final String EMAIL_SEPARATORS = ",| |;";
	
    /**
     * Name of the template for the notification sent when a user's monitoring is removed.
     */
    public static final String USER_MONITORING_REMOVED_TEMPLATE = "user_monitoring_remove_notification";
}
