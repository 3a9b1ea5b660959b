/*
 * Holds the fixed names for the DocMan application and builds its folder path under a project. The
 * name "DocMan" is the same application name the DocMan object types pass to their superclass.
 */
package com.jalvinex.sf.server.types;

/**
 * Information about the Document Manager Application Contains static information and utility methods.
 */
public class DocManApplication
{
    public static String getName()
    {
        return "DocMan";
    }

    public static String getTitle()
    {
        return "Document Manager Application";
    }

    public static String getDescription()
    {
        return "The Document Manager application provides the ability to create and manage documents.";
    }

    public static String getApplicationFolderPathAsString()
    {
        return "docman";
    }

    public static String getApplicationFolderName()
    {
        return "docman";
    }

    /**
     * Creates a new FolderPath for the "docman" folder inside the given project on every call.
     */
    public static FolderPath getApplicationFolder(ProjectPath projectPath)
    {
        return (new FolderPath(projectPath, getApplicationFolderName()));
    }
}
