/*
 * Supplies static descriptive data for the news application: its name, title, description and the
 * folder name it uses inside a project.
 */
package com.jalvinex.sf.server.types;

public class NewsApplication {

    public static String getName() {
        return "News";
    }

    public static String getTitle() {
        return "News Manager";
    }

    public static String getDescription() {
        return "The News Manager provides the ability to post news articles to a project.";
    }

    /**
     * Kept as a separate literal from getApplicationFolderName, so changing one does not change
     * the other.
     */
    public static String getApplicationFolderPathAsString() {
        return "news";
    }

    public static String getApplicationFolderName() {
        return "news";
    }

    /**
     * Pairs the given project path with the folder name "news".
     */
    public static FolderPath getApplicationFolder(ProjectPath projectPath) {
        return new FolderPath(projectPath, getApplicationFolderName());
    }

}
