/*
 * Supplies static descriptive data for the page application: its name, title, description and the
 * folder name "page" it uses inside a project.
 */
package com.jalvinex.sf.server.types;

public class PageApplication {

    public static String getTitle() {
        return "Page Application Manager";
    }

    public static String getDescription() {
        return "The Page Application Manager provides the ability to create/edit Pages.";
    }

    /**
     * Delegates to getApplicationFolderName, so the path string and the folder name stay equal.
     */
    public static String getApplicationFolderPathAsString() {
        return getApplicationFolderName();
    }

    public static String getApplicationFolderName() {
        return "page";
    }

    /**
     * Pairs the given project path with the folder name "page".
     */
    public static FolderPath getApplicationFolder(ProjectPath projectPath) {
        return new FolderPath(projectPath, getApplicationFolderName());
    }

    public static String getName() {
        return "Page";
    }
}
