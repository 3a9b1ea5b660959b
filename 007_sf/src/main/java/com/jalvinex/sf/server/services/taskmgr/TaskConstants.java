/*
 * Task manager values shared across code: numeric priorities with display colors, date filter
 * codes, the application folder's title and description, date shift result codes, and the fields
 * that change approval covers.
 */
package com.jalvinex.sf.server.services.taskmgr;

import java.awt.Color;

/**
 * Constants for the task manager.
 */
public abstract class TaskConstants {

  // Priority integer representations
  public static final int PRIORITY_LOWEST = 5;
  /**
   * A lower number is a higher priority: HIGHEST is 1 and LOWEST is 5.
   */
  public static final int PRIORITY_LOW = 4;
  public static final int PRIORITY_MEDIUM = 3;
  public static final int PRIORITY_HIGH = 2;
  public static final int PRIORITY_HIGHEST = 1;
  /**
   * Lists each priority from 1 (highest) to 5 (lowest), so a loop over it visits them highest
   * first.
   */
  public static final int[] PRIORITY_ARRAY = {1, 2, 3, 4, 5};

  // Priority colors
  public static final Color COLOR_PRIORITY_HIGHEST = new Color(255, 51, 0);
  /**
   * Three colors match TaskStatus exactly: highest (255, 51, 0) equals the alert color, medium
   * (255, 255, 102) the warning color, and lowest (98, 238, 48) the ok color.
   */
  public static final Color COLOR_PRIORITY_HIGH = new Color(213, 133, 8);
  public static final Color COLOR_PRIORITY_MEDIUM = new Color(255, 255, 102);
  public static final Color COLOR_PRIORITY_LOW = new Color(172, 213, 8);
  public static final Color COLOR_PRIORITY_LOWEST = new Color(98, 238, 48);

  // Date filter options
  public static final int DATE_ALL_TIME = 0;
  /**
   * Filter codes run from 0, with no time limit, to 4, today only; each higher number is a
   * narrower window.
   */
  public static final int DATE_LAST_YEAR = 1;
  public static final int DATE_LAST_MONTH = 2;
  public static final int DATE_LAST_WEEK = 3;
  public static final int DATE_TODAY = 4;

  // Application folder properties
  public static final String APPLICATION_FOLDER_TITLE = "Tasks";
  public static final String APPLICATION_FOLDER_DESCRIPTION = "The top level application folder for Task Manager.";

  // Date shift results
  public static final String DATE_SHIFT_SUCCESS = "success";
  /**
   * Each result code starts with success or error, then a dot and the variant.
   */
  public static final String DATE_SHIFT_SUCCESS_CHANGE_APPROVAL = "success.pendingChange";
  public static final String DATE_SHIFT_ERROR_VERSION_MISMATCH = "error.versionMismatch";
  public static final String DATE_SHIFT_ERROR_RBAC = "error.rbac";
  public static final String DATE_SHIFT_ERROR_CHANGE_APPROVAL = "error.changeApproval";
  public static final String DATE_SHIFT_ERROR_NO_START_DATE = "error.noStartDate";
  public static final String DATE_SHIFT_ERROR_OTHER = "error.other";

  /**
   * Task fields covered by change approval, given as property names such as startDate and
   * estimatedHours.
   */
  public static final String[] CHANGE_APPROVAL_FIELDS_ARRAY = new String[]{"title", "status", "description",
      "assignedTo", "startDate", "endDate", "estimatedHours", "requiredHours", "priority"};

}
