/*
 * Wraps errors from a remote integrated application call.
 */
package com.jalvinex.sf.server.services.pluggable;

import com.galroto.ctf.common.exceptions.SfApplicationException;

/**
 * Integrated Application remote exception
 */
public class IntegratedAppRemoteException extends SfApplicationException {
    protected static final String ERR_MSG = "Error: ";

    /**
     * Adds the "Error: " prefix to the message.
     */
    public IntegratedAppRemoteException(String errMsg) {
        super(ERR_MSG + errMsg);
    }

    /**
     * Unlike the one-argument form, this passes the message on without the prefix and keeps the
     * cause.
     */
    public IntegratedAppRemoteException(String errMsg, Exception e) {
        super(errMsg, e);
    }
}
