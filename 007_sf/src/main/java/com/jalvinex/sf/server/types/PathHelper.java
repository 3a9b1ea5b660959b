package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.server.services.core.InvalidPathException;

import java.util.StringTokenizer;

/**
 * Maps the three Path kinds to their project and folder parts; any other Path implementation
 * throws SfSystemException.
 */
public class PathHelper {
    //~ Static fields/initializers ---+----+--w--+---------+---------+---------+---------+---------+---------+---------+
    public static final String TYPE_PROJECT_PATH = "project";
    public static final String TYPE_FOLDER_PATH = "folder";
    public static final String TYPE_ITEM_PATH = "item";

    //~ Methods ---+---------+---------+---------+---------+---------+---------+---------+---------+---------+---------+---------+

    /**
     * Returns the ProjectPath of an object's Path.
     */
    public static ProjectPath getProjectPath(final Path objectPath) {
        if (objectPath instanceof ProjectPath) {
            return (ProjectPath) objectPath;
        }
        else if (objectPath instanceof FolderPath) {
            return ((FolderPath) objectPath).getProjectPath();
        }
        else if (objectPath instanceof ItemPath) {
            return ((ItemPath) objectPath).getProjectPath();
        }
        else {
            throw new SfSystemException();
        }

    }

    /**
     * Returns the FolderPath of an object's Path or null if the object is a project
     */
    public static FolderPath getFolderPath(final Path objectPath) {
        // A project has no folder part, so this returns null rather than throwing.
        if (objectPath instanceof ProjectPath) {
            return null;
        }
        else if (objectPath instanceof FolderPath) {
            return (FolderPath) objectPath;
        }
        else if (objectPath instanceof ItemPath) {
            return ((ItemPath) objectPath).getFolderPath();
        }
        else {
            throw new SfSystemException();
        }
    }

    /**
     * Get the path type of an object's Path.
     */
    public static String getPathType(final Path path) {
        if (path instanceof ProjectPath) {
            return TYPE_PROJECT_PATH;
        }
        else if (path instanceof FolderPath) {
            return TYPE_FOLDER_PATH;
        }
        else if (path instanceof ItemPath) {
            return TYPE_ITEM_PATH;
        }
        else {
            throw new SfSystemException();
        }

    }

    /**
     * Takes a string path like /mysite/myProject/Folder1 and constructs
     * an appropriately typed Path.  For now the path strings easily map to Path
     * by interpreting the separator "/"
     */
    public static Path getPathFromString(final String string) {
        // Segments build on each other: first a project, then a folder, then an item, so "/p/f/i"
        // gives an ItemPath. Empty segments are skipped, and a string with none returns null.
        if (string == null) {
            return null;
        }
        StringTokenizer tokenizer = new StringTokenizer(string, Path.PATH_SEPARATOR);
        Path path = null;
        while (tokenizer.hasMoreTokens()) {
            String token = tokenizer.nextToken();
            if (path == null) {
                path = new ProjectPath(token);
            }
            else if (path instanceof ProjectPath) {
                path = new FolderPath((ProjectPath) path, token);
            }
            else if (path instanceof FolderPath) {
                path = new ItemPath((FolderPath) path, token);
            }
            else {
                // A fourth segment is an error here, whereas PathHandler.convertFromString ignores
                // it.
                throw new InvalidPathException(path);
            }
        }
        return path;
    }

}
