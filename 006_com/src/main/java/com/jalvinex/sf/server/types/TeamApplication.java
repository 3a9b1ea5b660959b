/*
 * Supplies fixed identifiers for the Team application: its name, title, description and the "team"
 * folder name. getApplicationFolderPathAsString returns just that folder name, while
 * getApplicationFolder joins it onto a given project path.
 */
package com.jalvinex.sf.server.types;

/**
 * This class is used to hold constants for the Team application.
 */
public class TeamApplication
{
    public static String getName()
    {
        return "Team";
    }

    // /CLOVER:OFF

    public static String getTitle()
    {
        return "Teams Application";
    }

    public static String getDescription()
    {
        return "The Application for managing teams.";
    }

    public static String getApplicationFolderPathAsString()
    {
        return getApplicationFolderName();
    }

    public static String getApplicationFolderName()
    {
        return "team";
    }

    public static FolderPath getApplicationFolder(ProjectPath projectPath)
    {
        return new FolderPath(projectPath, getApplicationFolderName());
    }

    // /CLOVER:ON
}
