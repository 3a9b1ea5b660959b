/*
 * Supplies fixed identity strings for the Scm application: its name, which ScmAppFolderType and
 * ScmFileType use, its title and description, and the scm folder name; getApplicationFolder builds
 * a new FolderPath for that folder under a given project.
 */
package com.jalvinex.sf.server.types;

public class ScmApplication {

    public static String getName() {
        return "Scm";
    }

    public static String getTitle() {
        return "GalroTo Software Control Manager";
    }

    public static String getDescription() {
        return "The default software control manager application for GalroToTeamForge.";
    }

    public static String getApplicationFolderPathAsString() {
        return "scm";
    }

    public static String getApplicationFolderName() {
        return "scm";
    }

    public static FolderPath getApplicationFolder(ProjectPath projectPath){
        return new FolderPath(projectPath, "scm");
    }
}
