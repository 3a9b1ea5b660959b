/*
 * Holds the fixed name, title, description and folder name of the TestSupport application. The
 * folder name "testsupport" is returned unchanged by getApplicationFolderPathAsString and joined
 * onto a project path by getApplicationFolder.
 */
package com.jalvinex.sf.server.types;

public class TestSupportApplication
{
    public static String getName()
    {
        return "TestSupport";
    }

    // /CLOVER:OFF

    public static String getTitle()
    {
        return "Testing Support system";
    }

    public static String getDescription()
    {
        return "The Test Support application provides utilities to support testing of the SourceForge system.  " +
               "It is meant only for internal use.";
    }

    public static String getApplicationFolderPathAsString()
    {
        return getApplicationFolderName();
    }

    public static String getApplicationFolderName()
    {
        return "testsupport";
    }

    /**
     * Builds a new FolderPath on each call from the given project path and "testsupport".
     */
    public static FolderPath getApplicationFolder(ProjectPath projectPath)
    {
        return new FolderPath(projectPath, getApplicationFolderName());
    }

    // /CLOVER:ON
}
