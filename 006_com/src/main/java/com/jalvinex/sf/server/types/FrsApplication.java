/*
 * Static descriptive properties of the file-release application, plus a helper that places the
 * application's folder under a given project path.
 */
package com.jalvinex.sf.server.types;

/**
 * Properties for the File Release System (FRS) application
 */
public class FrsApplication
{
    public static String getName()
    {
        return "Frs";
    }

    public static String getTitle()
    {
        return "File Release System";
    }

    public static String getDescription()
    {
        return "The File Release System application provides the ability to create and manage file releases.";
    }

    /**
     * Returns the same string as getApplicationFolderName.
     */
    public static String getApplicationFolderPathAsString()
    {
        return "frs";
    }

    public static String getApplicationFolderName()
    {
        return "frs";
    }

    public static FolderPath getApplicationFolder( ProjectPath projectPath )
    {
        // Combines the given project path with frs. For a project path P, the result is the frs
        // folder directly under P.
        return new FolderPath( projectPath, getApplicationFolderName() );
    }
}
