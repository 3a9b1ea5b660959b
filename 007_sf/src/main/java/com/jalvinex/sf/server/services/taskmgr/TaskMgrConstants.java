/*
 * Holds the application name string for the task manager.
 */
package com.jalvinex.sf.server.services.taskmgr;

public class TaskMgrConstants {

  public static final String APP_NAME = "taskmgr";
}
