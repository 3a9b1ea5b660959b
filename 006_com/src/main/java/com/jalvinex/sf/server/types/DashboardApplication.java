/*
 * Supplies fixed, static descriptive values for the Dashboard application: its name, title,
 * description and folder names.
 */
package com.jalvinex.sf.server.types;

public class DashboardApplication {

    public static String getName() {
        return "Dashboard";
    }

    public static String getTitle() {
        return "Dashboard Application";
    }

    public static String getDescription() {
        return "The Dashboard application is used to have high level views into system data.";
    }

    public static String getApplicationFolderPathAsString() {
        return "dashboard";
    }

    public static String getApplicationFolderName() {
        return "dashboard";
    }

    /**
     * Builds a FolderPath under the given project using the same "dashboard" segment that the two
     * folder-name getters return.
     */
    public static FolderPath getApplicationFolder(ProjectPath projectPath) {
        return new FolderPath(projectPath, "dashboard");
    }
}
