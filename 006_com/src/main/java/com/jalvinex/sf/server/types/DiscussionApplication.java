/*
 * Holds the fixed names for the Discussion application and builds its folder path under a project.
 */
package com.jalvinex.sf.server.types;

public class DiscussionApplication
{
    public static String getName()
    {
        return "Discussion";
    }

    public static String getTitle()
    {
        return "SourceForge Discussion Application";
    }

    public static String getDescription()
    {
        return "The default Mailing List/Discussion Application.";
    }

    public static String getApplicationFolderPathAsString()
    {
        return "discussion";
    }

    public static String getApplicationFolderName()
    {
        return "discussion";
    }

    /**
     * Returns a new FolderPath for the "discussion" folder beneath the given project, using the
     * name from getApplicationFolderName.
     */
    public static FolderPath getApplicationFolder(ProjectPath projectPath)
    {
        return (new FolderPath(projectPath, getApplicationFolderName()));
    }

}
