/*
 * Static name, title, description and folder location for the Pluggable application.
 */
package com.jalvinex.sf.server.types;

/**
 * Pluggable Application object type information.
 */
public class PluggableApplication {
    public static String getName() {
        return "Pluggable";
    }

    public static String getTitle() {
        return "Plug Any external component to CSFE.";
    }

    public static String getDescription() {
        // The trailing spaces in the description are part of the returned string.
        return "The PTIntegrationService Service provides facility to " +
                "integration CEE-Project Tracker into CSFE.     ";
    }

    public static String getApplicationFolderPathAsString() {
        return "pluggable";
    }

    public static String getApplicationFolderName() {
        return "pluggable";
    }

    public static FolderPath getApplicationFolder(ProjectPath projectPath) {
        // Resolves the "pluggable" folder relative to the given project path.
        return new FolderPath(projectPath, getApplicationFolderPathAsString());
    }
}
