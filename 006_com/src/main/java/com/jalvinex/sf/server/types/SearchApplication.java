/*
 * Supplies fixed identity strings for the Search application, whose name SearchOrFilterFieldType
 * uses, along with its title, description and search folder name; getApplicationFolder makes a new
 * FolderPath for that folder under a given project.
 */
package com.jalvinex.sf.server.types;

public class SearchApplication
{

    public static String getName()
    {
        return "Search";
    }

    public static String getTitle()
    {
        return "Search Application";
    }

    public static String getDescription()
    {
        return "The Search application provides search management capabilities.";
    }

    public static String getApplicationFolderPathAsString()
    {
        return "search";
    }

    public static String getApplicationFolderName()
    {
        return "search";
    }

    public static FolderPath getApplicationFolder(ProjectPath projectPath)
    {
        return new FolderPath(projectPath, "search");
    }
}
