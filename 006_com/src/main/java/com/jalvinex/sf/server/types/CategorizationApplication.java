package com.jalvinex.sf.server.types;

/**
 * This is the Categorization application.
 */
public class CategorizationApplication {
    /**
     * Return the full name of this application.
     *
     * @return Full name of this application.
     */
    public static String getName() {
        // Must match the application name passed to the Categorization type constructors, such as
        // CategoryType and CategoryLinkType.
        return "Categorization";
    }

    /**
     * Return the pretty title of this application.
     *
     * @return Pretty title of this application.
     */
    public static String getTitle() {
        return "SourceForge Categorization Manager";
    }

    /**
     * Return the description of this application.
     *
     * @return Description of this application.
     */
    public static String getDescription() {
        return "Generic hierarchial categorization manager for SourceForge objects.";
    }

    /**
     * Return the hard-coded folder path for this applications folder.
     *
     * @return Hard-coded folder path for this applications folder.
     */
    public static String getApplicationFolderPathAsString() {
        // Holds the same text as getApplicationFolderName(), but the two are separate; changing
        // one does not change the other.
        return "categorization";
    }

    /**
     * Return the hard-coded folder name for this applications folder.
     *
     * @return Hard-coded folder name for this applications folder.
     */
    public static String getApplicationFolderName() {
        return "categorization";
    }

    /**
     * Return the folder path to the application folder for this project.
     *
     * @param projectPath
     *            the path to the project.
     * @return the folder path.
     */
    public static FolderPath getApplicationFolder(ProjectPath projectPath) {
        // The path is built from the given project path and "categorization".
        return new FolderPath(projectPath, getApplicationFolderPathAsString());
    }
}
