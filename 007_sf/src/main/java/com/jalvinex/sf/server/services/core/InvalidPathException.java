package com.jalvinex.sf.server.services.core;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.server.types.Path;

/**
 * Exception that is thrown when one or more of the elements in a path are illegal.
 */

public class InvalidPathException extends SfSystemException {

    /**
     * The code that forms part of the exception description.
     */
    public static final String CODE_INVALID_PATH = "The specified path was invalid: ";


    /**
     * Generate a nice readable string from the supplied path.
     */
    private static String pathString(Path path) {
        // A null path is shown as "(null)" so the exception can still be built when no path
        // exists.
        String pathString = "(null)";
        if (path != null) {
            pathString = path.getPathString();

        }
        return pathString;
    }

    /**
     * Constructs an invalid path exception for the specified path.
     */
    public InvalidPathException(Path path) {
        super(CODE_INVALID_PATH + pathString(path));
    }

    /**
     * Constructs an invalid path exception for the specified path.
     */
    public InvalidPathException(Path path, Exception causedBy) {
        super(CODE_INVALID_PATH + pathString(path), causedBy);
    }

}
