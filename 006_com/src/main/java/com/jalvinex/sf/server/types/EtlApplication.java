/*
 * Holds fixed identity strings for the Etl application and builds its folder path inside a project
 * from the folder name "etl".
 */
package com.jalvinex.sf.server.types;

public class EtlApplication
{
    public static String getName()
    {
        return "Etl";
    }
    
    public static String getTitle()
    {
        return "ETL Application for TeamForge Reporting";
    }
    
    public static String getDescription()
    {
        return "The default etl application for TeamForge.";
    }
    
    /**
     * Returns the same "etl" string as getApplicationFolderName.
     */
    public static String getApplicationFolderPathAsString()
    {
        return "etl";
    }
    
    public static String getApplicationFolderName()
    {
        return "etl";
    }
    
    public static FolderPath getApplicationFolder(
                                final ProjectPath projectPath ) 
    {
        // Creates a new FolderPath under the given project path, named by
        // getApplicationFolderName.
        return new FolderPath( projectPath, 
								EtlApplication.getApplicationFolderName() );
    }    
}
