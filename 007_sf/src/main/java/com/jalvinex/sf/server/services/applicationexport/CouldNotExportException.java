package com.jalvinex.sf.server.services.applicationexport;

import com.galroto.ctf.common.exceptions.SfApplicationException;

/**
 * This exception is thrown when an export cannot be performed.
 */
public class CouldNotExportException extends SfApplicationException
{

    /**
     * Message codes passed as msgCode to the constructor below.
     */
    public static final String CODE_INVALID_EXPORT_OPTIONS = "APPEXPORT_INVALID_EXPORT_OPTIONS";
    public static final String CODE_EXCEPTION_DURING_EXPORT = "APPEXPORT_EXCEPTION_DURING_EXPORT";

    /**
     * Create a new instance of this class.
     *
     * @param msgCode message code for the error message
     * @param args    message arguments
     */
    public CouldNotExportException(String msgCode,
                                   Object[] args) {
        // The code itself becomes the exception message.
        super(msgCode);
    }
}
