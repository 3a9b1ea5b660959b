/*
 * Holds fixed descriptive values for the Datamart application, read statically: the name
 * "Datamart", a title, a description and the folder names.
 */
package com.jalvinex.sf.server.types;

public class DatamartApplication {
    public static String getName() {
        return "Datamart";
    }

    public static String getTitle() {
        return "Datamart Manager Application";
    }

    public static String getDescription() {
        return "The Datamart Manager application provides the ability access the datamark and visualize the information there.";
    }

    public static String getApplicationFolderPathAsString() {
        return "datamart";
    }

    public static String getApplicationFolderName() {
        return "datamart";
    }

    /**
     * Creates the application folder path under the given project, reusing the "datamart" segment
     * that both folder-name getters return.
     */
    public static FolderPath getApplicationFolder(ProjectPath projectPath) {
        return new FolderPath(projectPath, "datamart");
    }
}
