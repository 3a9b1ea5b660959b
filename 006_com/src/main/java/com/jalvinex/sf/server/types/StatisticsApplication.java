package com.jalvinex.sf.server.types;

/**
 * Provides access to constants and types for the Statistics application.
 */
public class StatisticsApplication {

    /**
     * Returns the Statistics application name.
     * 
     * @return the application name
     */
    public static String getName() {
        return "Statistics";
    }

    /**
     * Returns the Statistics application title.
     * 
     * @return the application title
     */
    public static String getTitle() {
        return "SourceForge Statistics";
    }

    /**
     * Returns the Statistics application description.
     * 
     * @return the application description
     */
    public static String getDescription() {
        return "The default statistics application for SourceForge.";
    }

    /**
     * Returns a string for the Statistics application folder path.
     * 
     * @return the application folder path string
     */
    public static String getApplicationFolderPathAsString() {
        // getApplicationFolder builds on this value, so changing it changes the root folder that
        // method returns.
        return "statistics";
    }

    /**
     * Returns a string for the Statistics application folder name.
     * 
     * @return the application folder name
     */
    public static String getApplicationFolderName() {
        // Returns the same text as the folder path string. Nothing here ties the two together.
        return "statistics";
    }

    /**
     * Returns the root folder path for the Statistics application.
     * 
     * @param projectPath the path of the project
     * @return the path of the application root folder
     */
    public static FolderPath getApplicationFolder(ProjectPath projectPath) {
        // Built from the project path plus the "statistics" path string. Changing that string
        // changes which folder is returned.
        return new FolderPath(projectPath, getApplicationFolderPathAsString());
    }

}
