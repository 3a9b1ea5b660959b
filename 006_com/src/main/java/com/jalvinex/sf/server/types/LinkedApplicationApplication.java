package com.jalvinex.sf.server.types;

/**
 * Type-related information for the Linked Application application  in SourceForge.
 *
 */
public class LinkedApplicationApplication  
   
{

    /**
     * Returns the user visible name of this application
     *
     * @return name
     */
    public static String getName() {
        // The same name is passed as the application name by LinkedApplicationType and
        // LinkedApplicationAppFolderType.
        return "LinkedApplication";
    }

    /**
     * Returns the title of this application
     *
     * @return title
     */
    public static String getTitle() {
        return "SourceForge Linked Applications";
    }

    /**
     * Returns the description of this application
     *
     * @return description
     */
    public static String getDescription() {
        return "The linked application application for SourceForge.";
    }

    /**
     * Returns the path in the form of "folder/folder" from the project
     * root directory where the application folder should be located
     *
     * @return application folder
     */
    public static String getApplicationFolderPathAsString() {
        // A single camel-case segment with no slash, identical to getApplicationFolderName, so the
        // folder sits directly under the project root.
        return "linkedApplication" ;
    }

    /**
     * Returns the name of the application folder.
     *
     * @return a name for the application folder
     */
    public static String getApplicationFolderName() {
        return "linkedApplication";
    }

    /**
     * Return the application folder for a given project
     *
     * @param projectPath project to get the application folder for
     * @return path of application folder
     */
    public static FolderPath getApplicationFolder(ProjectPath projectPath) {
        // Built from getApplicationFolderPathAsString, so changing that string moves this folder
        // for every project.
        return new FolderPath(projectPath, getApplicationFolderPathAsString());
    }

}
