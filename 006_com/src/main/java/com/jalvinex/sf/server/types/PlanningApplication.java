/*
 * Static name, title, description and folder location for the Planning application.
 */
package com.jalvinex.sf.server.types;

/**
 * Planning Application object type information.
 */
public class PlanningApplication {
    public static String getName() {
        return "Planning";
    }

    public static String getTitle() {
        return "Planning Manager Application";
    }

    public static String getDescription() {
        return "The Planning Manager application provides the ability to " +
                "create and manage planning folders.";
    }

    public static String getApplicationFolderPathAsString() {
        return "planning";
    }

    public static String getApplicationFolderName() {
        return "planning";
    }

    public static FolderPath getApplicationFolder(ProjectPath projectPath) {
        // Builds the application's folder under the given project using the relative path
        // "planning", the same string getApplicationFolderName returns.
        return new FolderPath(projectPath, getApplicationFolderPathAsString());
    }

}
