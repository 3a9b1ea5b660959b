package com.jalvinex.sf.server.types;

/**
 * Type-related information for the Integration Data 
 * application  in SourceForge.
 */
public class IntegrationDataApplication  
   
{

    /**
     * Returns the user visible name of this application
     *
     * @return name
     */
    public static String getName() {
        // The same name is passed as the application name by IntegrationDataNamespaceType and
        // IntegrationDataValueType.
        return "IntegrationData";
    }

    /**
     * Returns the title of this application
     *
     * @return title
     */
    public static String getTitle() {
        return "Integration Data Application";
    }

    /**
     * Returns the description of this application
     *
     * @return description
     */
    public static String getDescription() {
        return "The Integration Data application stores data for third" +
            "party integration plugins.";
    }

    /**
     * Returns the path in the form of "folder/folder" from the project
     * root directory where the application folder should be located
     *
     * @return application folder
     */
    public static String getApplicationFolderPathAsString() {
        // A single segment with no slash, identical to getApplicationFolderName, so the folder
        // sits directly under the project root.
        return "integrationdata" ;
    }

    /**
     * Returns the name of the application folder.
     *
     * @return a name for the application folder
     */
    public static String getApplicationFolderName() {
        return "integrationdata";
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
