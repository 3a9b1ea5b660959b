/*
 * Application exception holding only a reason text; no constructor takes a cause.
 */
package com.jalvinex.sf.server.apps.scm;

import com.galroto.ctf.common.exceptions.SfApplicationException;

public class IllegalCommandExecutionChangeException extends SfApplicationException {
    public IllegalCommandExecutionChangeException(String reason) {
        super(reason);
    }
}
