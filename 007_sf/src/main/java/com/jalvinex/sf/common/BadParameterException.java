package com.jalvinex.sf.common;

import com.galroto.ctf.common.exceptions.SfApplicationException;

/**
 * Exception thrown when a bad parameter is passed to a method on a SFPort.
 */
public class BadParameterException extends SfApplicationException {

    static final public String BAD_PARAMETER = "Bad Parameter Value: ";

    //--------------------------------------------------------------------------

    public BadParameterException(String explanation) {
        // The explanation follows the prefix's trailing space, e.g. "Bad Parameter Value:
        // projectId".
        super(BAD_PARAMETER + explanation);
    }
}
