/*
 * Holds the fixed name, title, description and folder name of the Tracker application.
 * TrackerAppFolderType takes its application name from getName, and getApplicationFolder joins the
 * "tracker" folder name onto a project path.
 */
package com.jalvinex.sf.server.types;

public class TrackerApplication
{
    public static String getName()
    {
        return "Tracker";
    }

    // /CLOVER:OFF

    public static String getTitle()
    {
        return "Tracker Application";
    }

    public static String getDescription()
    {
        return "The Tracker application allows creation and management of tracker artifacts, which represent bugs, \tfeature requests, or other trackable entities.";
    }

    public static String getApplicationFolderPathAsString()
    {
        return getApplicationFolderName();
    }

    public static String getApplicationFolderName()
    {
        return "tracker";
    }

    /**
     * A new FolderPath is built on each call from the given project path and "tracker".
     */
    public static FolderPath getApplicationFolder(ProjectPath projectPath)
    {
        return new FolderPath(projectPath, getApplicationFolderName());
    }

    // /CLOVER:ON
}
