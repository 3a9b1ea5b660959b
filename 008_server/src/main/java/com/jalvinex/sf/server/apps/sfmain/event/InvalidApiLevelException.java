package com.jalvinex.sf.server.apps.sfmain.event;

import com.galroto.ctf.common.exceptions.SfApplicationException;

/**
 * Thrown when an unsupported SOAP API level is requested.
 *
 */
public class InvalidApiLevelException extends SfApplicationException {

    /**
     * The message carries the rejected level, e.g. "Invalid SOAP API level: 7.0".
     */
    public InvalidApiLevelException(String apiLevel) {
        super("Invalid SOAP API level: " + apiLevel);
    }
}
