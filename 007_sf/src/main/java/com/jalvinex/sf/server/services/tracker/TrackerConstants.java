/*
 * Names and values the tracker service shares: field names and titles, the application folder's
 * properties, member counts, priorities from 0 to 5, metastatus and default status values,
 * multiselect and field type codes, preference keys, dependency markers, and the default field
 * order. Most members are literals. The ordered field map is filled in a static block when the
 * class loads, and iterating it gives the default layout order of the built-in fields.
 */
package com.jalvinex.sf.server.services.tracker;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Constants for the tracker service.
 */
public class TrackerConstants {

  // Tracker Field names
  public static final String STATUS_FIELD_NAME = "status";
  public static final String GROUP_FIELD_NAME = "group";
  public static final String CATEGORY_FIELD_NAME = "category";
  public static final String CUSTOMER_FIELD_NAME = "customer";
  public static final String TRACKER_ROOT_FOLDER_NAME = "trackers";
  public static final String ESTIMATED_EFFORT_FIELD_NAME = "estimatedEffort";
  public static final String ACTUAL_EFFORT_FIELD_NAME = "actualEffort";
  public static final String REMAINING_EFFORT_FIELD_NAME = "remainingEffort";
  /**
   * STORY_POINTS_FIELD_NAME and POINTS_FIELD_NAME hold the same string "points", so both name one
   * field.
   */
  public static final String STORY_POINTS_FIELD_NAME = "points";
  public static final String AUTOSUMMING_FIELD_NAME = "autosumming";
  public static final String POINTS_FIELD_NAME = "points";
  public static final String AUTO_SUMMING_POINTS_FIELD_NAME = "autoSummingPoints";
  public static final String REPORTED_IN_RELEASE_FIELD_NAME = "reportedInRelease";
  public static final String RESOLVED_IN_RELEASE_FIELD_NAME = "resolvedInRelease";
  /**
   * Display titles for the release fields, kept apart from the field names above.
   */
  public static final String REPORTED_IN_RELEASE_FIELD_TITLE = "Reported in Release";
  public static final String FIXED_IN_RELEASE_FIELD_TITLE = "Fixed in Release";
  public static final String PLANNING_FOLDER_FIELD_NAME = "planningFolder";
  public static final String TEAM_FIELD_NAME = "team";
  public static final String ASSIGNED_TO_FIELD_NAME = "assignedTo";
  public static final String PRIORITY_FIELD_NAME = "priority";
  public static final String COLUMN_SEPARATOR_FIELD_NAME = "columnSeparator";
  public static final String SECTION_SEPARATOR_FIELD_NAME = "sectionSeparator";
  public static final String COMMENT_FIELD_NAME = "comment";
  public static final String ATTACHMENT_FIELD_NAME = "attachment";
  public static final String ROW_SEPARATOR_FIELD_NAME = "rowSeparator";

  // Application folder properties
  public static final String APP_NAME = "tracker";
  public static final String APPLICATION_FOLDER_TITLE = "Trackers";
  public static final String APPLICATION_FOLDER_DESCRIPTION = "Tracker application folder.";

  public static final int FIELD_VALUE_NUM_MEMBERS = 30;
  public static final int TEXT_NUM_MEMBERS = 30;
  public static final int DATE_NUM_MEMBERS = 30;

  public static final String AUTOASSIGN_NULL_RELEASE = "nullRelease";

  // Priority integer representations
  public static final int PRIORITY_HIGHEST = 1;
  /**
   * As in the task manager, a lower number is a higher priority, but trackers add 0 for no
   * priority.
   */
  public static final int PRIORITY_HIGH = 2;
  public static final int PRIORITY_MEDIUM = 3;
  public static final int PRIORITY_LOW = 4;
  public static final int PRIORITY_LOWEST = 5;
  public static final int PRIORITY_NONE = 0;
  /**
   * PRIORITY_ARRAY starts with 0 for none, while PRIORITY_DEFAULT_ARRAY holds only the five real
   * priorities 1 to 5.
   */
  public static final int[] PRIORITY_ARRAY = {0, 1, 2, 3, 4, 5};
  public static final int[] PRIORITY_DEFAULT_ARRAY = {1, 2, 3, 4, 5};

  // Metastatus values
  public static final String METASTATUS_OPEN = "Open";
  /**
   * The closed metastatus is "Close" while the default closed status is "Closed", so the two never
   * compare equal; only the open values, both "Open", do.
   */
  public static final String METASTATUS_CLOSED = "Close";

  // Default status values
  public static final String STATUS_OPEN = "Open";
  public static final String STATUS_CLOSED = "Closed";
  public static final String STATUS_PENDING = "Pending";
  public static final String[] STATUS_DEFAULT_ARRAY = {STATUS_OPEN, STATUS_CLOSED, STATUS_PENDING};

  // Multiselect field value types
  public static final String MULTISELECT_FIELD_VALUE_TYPE = "field_value";
  /**
   * Multiselect values come from field values or from users, told apart by these two type codes.
   */
  public static final String MULTISELECT_USER_TYPE = "sfuser";

  // Field types
  public static final String FIELD_TYPE_USERDEFINED = "userdefined";
  public static final String FIELD_TYPE_CUSTOMIZABLE = "customizable";
  public static final String FIELD_TYPE_SYSTEMDEFINED  = "systemdefined";
  public static final String FIELD_TYPE_SEPARATOR = "separator";

  // Keys for Tracker-specific preferences
  public static final String FOLDER_PREFERENCES_KEY = "folderPreferences";

  public static final String CURRENT_FOLDER_PREFERENCE_KEY = "folderPreferenceId";
  public static final String CURRENT_FOLDER_PREFERENCE_ACTION = "folderPreferenceAction";

  // This key and value store view preference related to a team.
  public static final String CURRENT_TEAM_PREFERENCE_KEY = "teamArtifactsViewPreferenceId";

  public static final String DEPENDENCY_NEW_CHILD = "NEW_DEPENDENCY_CHILD";
  public static final String DEPENDENCY_NEW_PARENT = "NEW_DEPENDENCY_PARENT";

  public static final String TEAM_ROOT = "team-root";

  // Default fields and their order.
  public static final Map<String, Integer> DEFAULT_ORDERED_FIELD_MAP;
  static {
    // A LinkedHashMap keeps insertion order, so iteration yields group (0) first through
    // attachment (17) last, matching the stored numbers; the 18 entries cover none of the
    // separator fields or title strings.
    DEFAULT_ORDERED_FIELD_MAP = new LinkedHashMap<String, Integer>();
    DEFAULT_ORDERED_FIELD_MAP.put(GROUP_FIELD_NAME, 0);
    DEFAULT_ORDERED_FIELD_MAP.put(STATUS_FIELD_NAME, 1);
    DEFAULT_ORDERED_FIELD_MAP.put(CATEGORY_FIELD_NAME, 2);
    DEFAULT_ORDERED_FIELD_MAP.put(CUSTOMER_FIELD_NAME, 3);
    DEFAULT_ORDERED_FIELD_MAP.put(PRIORITY_FIELD_NAME, 4);
    DEFAULT_ORDERED_FIELD_MAP.put(ASSIGNED_TO_FIELD_NAME, 5);
    DEFAULT_ORDERED_FIELD_MAP.put(TEAM_FIELD_NAME, 6);
    DEFAULT_ORDERED_FIELD_MAP.put(PLANNING_FOLDER_FIELD_NAME, 7);
    DEFAULT_ORDERED_FIELD_MAP.put(REPORTED_IN_RELEASE_FIELD_NAME, 8);
    DEFAULT_ORDERED_FIELD_MAP.put(RESOLVED_IN_RELEASE_FIELD_NAME, 9);
    DEFAULT_ORDERED_FIELD_MAP.put(AUTOSUMMING_FIELD_NAME, 10);
    DEFAULT_ORDERED_FIELD_MAP.put(ESTIMATED_EFFORT_FIELD_NAME, 11);
    DEFAULT_ORDERED_FIELD_MAP.put(REMAINING_EFFORT_FIELD_NAME, 12);
    DEFAULT_ORDERED_FIELD_MAP.put(ACTUAL_EFFORT_FIELD_NAME, 13);
    // STORY_POINTS_FIELD_NAME is the same string, so this entry covers it too; adding it as well
    // would overwrite this key's value, not add a 19th entry.
    DEFAULT_ORDERED_FIELD_MAP.put(POINTS_FIELD_NAME, 14);
    DEFAULT_ORDERED_FIELD_MAP.put(AUTO_SUMMING_POINTS_FIELD_NAME, 15);
    DEFAULT_ORDERED_FIELD_MAP.put(COMMENT_FIELD_NAME, 16);
    DEFAULT_ORDERED_FIELD_MAP.put(ATTACHMENT_FIELD_NAME, 17);
  }

  public static final String FOLDER_PREFERENCE_ACTION_REMOVE = "_folderPreferenceRemove"; 

  /**
   * With this gap, consecutive multiples run 1000000, 2000000, 3000000; held as a long, they pass
   * 2147483647, the int limit, from the 2148th multiple on without overflow.
   */
  public static final long GAP_BETWEEN_RANKS = 1000000L;
  public static final int FIELD_HELP_TEXT_MAX_LENGTH = 1500;
  public static final String ROOT_PF = "rootPf";
}
