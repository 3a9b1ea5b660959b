package com.jalvinex.sf.server.services.reporting;

/**
 * TaskReportConstants as String constants
 */
public class TaskReportConstants {

    /**
     * Report name for task report
     */
    public static final String REPORT_NAME = "task_report";

    /**
     * priority
     */
    public static final String PARAMETER_PRIORITY = "priority";

    /**
     * status
     */
    public static final String PARAMETER_STATUS = "status";

    /**
     * assignedTo
     */
    public static final String PARAMETER_ASSIGNED_TO = "assignedTo";

    /**
     * createdBy
     */
    public static final String PARAMETER_CREATED_BY = "createdBy";

    /**
     * Minimum value for the start date
     */
    public static final String PARAMETER_MIN_START_DATE = "minStartDate";

    /**
     * Maximum value for the start date
     */
    public static final String PARAMETER_MAX_START_DATE = "maxStartDate";

    /**
     * Minimum value for the end date
     */
    public static final String PARAMETER_MIN_END_DATE = "minEndDate";

    /**
     * Maximum value for the end date
     */
    public static final String PARAMETER_MAX_END_DATE = "maxEndDate";

    /**
     * title
     */
    public static final String PARAMETER_TITLE = "title";

    /**
     * Full name of the assignedTo
     */
    public static final String PARAMETER_ASSIGNED_TO_FULL_NAME = "assignedToFullName";

    /**
     * Full name of createdBy
     */
    public static final String PARAMETER_CREATED_BY_FULL_NAME = "createdByFullName";

    /**
     * Folder title
     */
    public static final String PARAMETER_FOLDER_TITLE = "folderTitle";

    /**
     * Task priority value
     */
    public static final String TASK_PRIORITY_VALUE = "Task.priority.value.";

    /**
     * Task Mgr parameter
     */
    public static final String TASK_MGR = "taskMgr";

     /**
     * User None used in Bundle for unassigned tasks
     */
    public static final String USER_NONE = "None";

     /**
     * Task url list to construct tasklink
     */
    public static final String URL_LIST_TASKS = "taskmgr/do/listTasks";

    /**
     * Task url view to construct tasklink
     */
    public static final String URL_VIEW_TASK = "taskmgr/do/viewTask";


}
