/*
 * Signals that an integrated application is disabled, by building the message from a fixed prefix
 * followed by the application id.
 */
package com.jalvinex.sf.server.services.pluggable;

import com.galroto.ctf.common.exceptions.SfApplicationException;

/**
 * Integrated Application is disabled
 */
public class IntegratedAppDisabledException extends SfApplicationException {

    protected static final String ERR_MSG = "Integrated Application is disabled: ";

    public IntegratedAppDisabledException(String intAppId) {
        super(ERR_MSG + intAppId);
    }

}
