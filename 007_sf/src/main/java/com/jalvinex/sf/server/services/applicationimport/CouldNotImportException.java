package com.jalvinex.sf.server.services.applicationimport;

import com.galroto.ctf.common.exceptions.SfApplicationException;

/**
 * This exception is thrown when an import cannot be performed.
 */
public class CouldNotImportException extends SfApplicationException
{
    /**
     * Create a new instance of this class.
     *
     * @param msgCode message code for the error message
     */
    public CouldNotImportException(String msgCode) {
        // The given code follows a fixed prefix, e.g. "Invalid Import: X".
        super("Invalid Import: " + msgCode);
    }
}
