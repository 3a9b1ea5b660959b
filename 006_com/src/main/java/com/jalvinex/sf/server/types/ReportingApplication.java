package com.jalvinex.sf.server.types;

/**
 * <p>The names and paths of folders of the reporting application.</p>
 *
 * <p>This is a static API for navigating the folder hierarchy of the reporting application - {@link FolderPath}s
 * to important folders, and the names of these folders themselves. For example, to get the path of the reporting
 * application folder, use the following code:</p>
 *
 * <code>FolderPath folderPath = ReportingApplication.getApplicationFolder(projectPath);</code>
 */
public class ReportingApplication
{
    /**
     * Get the name of the reporting application. This is "Reporting".
     */
    public static String getName()
    {
        // ReportType and ReportingAppFolderType pass this same name to their supertype, so a
        // change here must be made there too.
        return "Reporting";
    }

    /**
     * Get the title of the reporting application. This is "SourceForge Reporting".
     */
    public static String getTitle()
    {
        return "SourceForge Reporting";
    }

    /**
     * Get the description of the reporting application.
     */
    public static String getDescription()
    {
        return "The default reporting application for SourceForge.";
    }

    /**
     * Get the name of the application folder as a string. This is "reporting".
     */
    public static String getApplicationFolderPathAsString()
    {
        // Returns the same value as getApplicationFolderName; the two must change together.
        return "reporting";
    }

    /**
     * Get the name of the application folder. This is "reporting".
     */
    public static String getApplicationFolderName()
    {
        return "reporting";
    }

    /**
     * Get the folder path of the application folder for this application, i.e. the folder
     * named "reporting" under the given project.
     *
     * @param projectPath the path of the project
     */
    public static FolderPath getApplicationFolder(ProjectPath projectPath)
    {
        // The folder name comes from getApplicationFolderName, so renaming it there also moves
        // this path.
        return (new FolderPath(projectPath, getApplicationFolderName()));
    }

}
