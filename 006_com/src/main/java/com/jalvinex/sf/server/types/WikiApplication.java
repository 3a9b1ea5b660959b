package com.jalvinex.sf.server.types;

/**
 * The Wiki Application Manager provides the ability to create/edit wiki pages.
 *
 */
public class WikiApplication {
    /**
     * Retrieve the application name.
     */
    public static String getName() {
        // The same "Wiki" string is passed as the application name by WikiPageType and
        // WikiPageVersionType.
        return "Wiki";
    }

    /**
     * Retrieve the application title.
     */
    public static String getTitle() {
        return "Wiki Application Manager";
    }

    /**
     * Retrieve the application description.
     */
    public static String getDescription() {
        return "The Wiki Application Manager provides the ability to create/edit wiki pages.";
    }

    /**
     * get the path for the application folder
     * @return the path for the application folder
     */
    public static String getApplicationFolderPathAsString() {
        return  "wiki";
    }

    /**
     * get the name for the application folder
     * @return the name for the application folder
     */
    public static String getApplicationFolderName() {
        return  "wiki";
    }

    /**
     * get the application folder path
     * @param projectPath the project path
     * @return the application folder for the project
     */
    public static FolderPath getApplicationFolder(ProjectPath projectPath) {
        // The folder is built from the given project path and "wiki", the value of
        // getApplicationFolderPathAsString.
        return new FolderPath(projectPath, getApplicationFolderPathAsString() );
    }
}
