package com.jalvinex.sf.server.services.core;

import com.galroto.ctf.common.exceptions.SfApplicationException;
import com.jalvinex.sf.server.types.FolderPath;

/**
 * Indicates that the specified destination path is invalid.
 */
public class InvalidDestinationPathException extends SfApplicationException {

    /**
     * The Error message
     */
    public static final String ERROR_MESSAGE = "Invalid destination path: ";

    public InvalidDestinationPathException(FolderPath destinationPath) {
        // destinationPath must not be null, since getPathString() is called on it.
        // InvalidPathException substitutes "(null)" for a null path, but this class does not.
        super(ERROR_MESSAGE + destinationPath.getPathString());
    }

    /**
     * @param destinationPath destination path
     * @param e               the cause
     */

    public InvalidDestinationPathException(FolderPath destinationPath, Exception e) {
        // Same non-null rule as above; e is passed on with the message.
        super(ERROR_MESSAGE + destinationPath.getPathString(), e);
    }
}
