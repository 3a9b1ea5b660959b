package com.jalvinex.sf.server.services.taskmgr;

/**
 * Preference keys for Task Manager.
 */
public abstract class TaskPreferences {

  /**
   * Task status rollup preference.
   */
  public static final String ROLLUP = "task_status_rollup";

  /**
   * Rollup status "alert".
   */
  public static final String ROLLUP_ALERT = "task_rollup_alert";

  /**
   * Rollup status "warning".
   */
  public static final String ROLLUP_WARNING = "task_rollup_warning";

  /**
   * Rollup status "ok".
   */
  public static final String ROLLUP_OK = "task_rollup_ok";

  /**
   * Rollup status "complete".
   */
  public static final String ROLLUP_COMPLETE = "task_rollup_complete";

  /**
   * Rollup status "not started".
   */
  public static final String ROLLUP_NOT_STARTED = "task_rollup_not_started";

  /**
   * Single task alert indicator.
   */
  public static final String ALERT = "task_alert";

  /**
   * The default value for whether or not to include weekends.
   */
  public static final String INCLUDE_WEEKENDS = "includeWeekendsDefaultValue";
}
