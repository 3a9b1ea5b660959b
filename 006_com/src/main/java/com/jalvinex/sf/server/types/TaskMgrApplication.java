package com.jalvinex.sf.server.types;

/**
 * Provides access to constants and types for the TaskMgr application.
 */
public class TaskMgrApplication {

    /**
     * Returns the TaskMgr application name.
     *
     * @return the application name
     */
    public static String getName() {
        // TaskAlertPreferenceType, TaskAppFolderType and TaskGroupType pass this same literal as
        // their application name.
        return "TaskMgr";
    }

    /**
     * Returns the TaskMgr application title.
     *
     * @return the application title
     */
    public static String getTitle() {
        return "SourceForge Task Manager";
    }

    /**
     * Returns the TaskMgr application description.
     *
     * @return the application description
     */
    public static String getDescription() {
        return "The default task manager application for SourceForge.";
    }

    /**
     * Returns a string for the TaskMgr application folder path.
     *
     * @return the application folder path string
     */
    public static String getApplicationFolderPathAsString() {
        return "taskmgr";
    }

    /**
     * Returns a string for the TaskMgr application folder name.
     *
     * @return the application folder name
     */
    public static String getApplicationFolderName() {
        // Returns the same text as the folder path string. Nothing here ties the two together.
        return "taskmgr";
    }

    /**
     * Returns the root folder path for the TaskMgr application.
     *
     * @param projectPath the path of the project
     * @return the path of the application root folder
     */
    public static FolderPath getApplicationFolder(ProjectPath projectPath) {
        // Built from the project path plus the "taskmgr" path string. Changing that string changes
        // which folder is returned.
        return new FolderPath(projectPath, getApplicationFolderPathAsString());
    }

}
