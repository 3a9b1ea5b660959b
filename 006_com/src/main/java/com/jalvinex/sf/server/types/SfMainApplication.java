package com.jalvinex.sf.server.types;

/**
 * Provides access to constants and types for the SfMain application.
 */
public class SfMainApplication {

    /**
     * Returns the SfMain application name.
     *
     * @return the application name
     */
    public static String getName() {
        // StoredFileType and SysToolsType pass this same literal as their application name, so
        // changes here must be matched there.
        return "SfMain";
    }

    /**
     * Returns the SfMain application title.
     *
     * @return the application title
     */
    public static String getTitle() {
        return "SourceForge Platform";
    }

    /**
     * Returns the SfMain application description.
     *
     * @return the application description
     */
    public static String getDescription() {
        return "The SourceForge Platform provides the core services and project management capabilities.";
    }

    /**
     * Returns a string for the SfMain application folder path.
     *
     * @return the application folder path string
     */
    public static String getApplicationFolderPathAsString() {
        return "sfmain";
    }

    /**
     * Returns a string for the SfMain application folder name.
     *
     * @return the application folder name
     */
    public static String getApplicationFolderName() {
        // Returns the same text as the folder path string. Nothing here ties the two together, and
        // getApplicationFolder uses the path form.
        return "sfmain";
    }

    /**
     * Returns the root folder path for the SfMain application.
     *
     * @param projectPath the path of the project
     * @return the path of the application root folder
     */
    public static FolderPath getApplicationFolder(ProjectPath projectPath) {
        // Built from the project path plus the "sfmain" path string. Changing that string changes
        // which folder is returned.
        return new FolderPath(projectPath, getApplicationFolderPathAsString());
    }

}
