package com.jalvinex.sf.server.types;

/**
 * Static description of the release management application. Its name, "ReleaseManagement", matches
 * the application name that ReleaseMgmtAppFolderType passes to its superclass.
 */
public class ReleaseManagementApplication {

    /**
     * Each type application must have a name.
     * 
     * @return the name of the type application.
     */
    public static String getName() {
        return "ReleaseManagement";
    }

    /**
     * Each type application has a title that is human readable.
     * 
     * @return the title of the type application.
     */
    public static String getTitle() {
        return "Release Management Application";
    }

    /**
     * Each application should have a description.
     * 
     * @return the description of the type application.
     */
    public static String getDescription() {
        return "The application for managing dev ops.";
    }

    /**
     * <p>The applicationFolderPathAsString must not contain a domain.
     * However, one needs to prepend the applicationFolderPathAsString
     * with the project unix path in order to create a full unix file path.
     * The value returned by this method does NOT contain the leading
     * domain separator.</p>
     * 
     * @return the application folder path.
     */
    public static String getApplicationFolderPathAsString() {
        // This is the same value as getApplicationFolderName. Change both together so that this
        // path and the folder built by getApplicationFolder agree.
        return "releasemanagement";
    }

    /**
     * @return The name of the application folder.
     */
    public static String getApplicationFolderName() {
        return "releasemanagement";
    }

    /**
     * This returns the folder containing the application within the
     * given project.
     * 
     * @param projectPath the projectPath.
     * @return the application folder path.
     */
    public static FolderPath getApplicationFolder(ProjectPath projectPath) {
        // The folder sits directly under the project: a project path P yields a FolderPath of P
        // plus "releasemanagement".
        return new FolderPath(projectPath, getApplicationFolderName());
    }
}
