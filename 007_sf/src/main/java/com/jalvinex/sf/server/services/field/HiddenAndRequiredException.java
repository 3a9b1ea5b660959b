/*
 * Its one constructor passes the message to SfApplicationException; it defines nothing more.
 */
package com.jalvinex.sf.server.services.field;

import com.galroto.ctf.common.exceptions.SfApplicationException;

public class HiddenAndRequiredException extends SfApplicationException {

    public HiddenAndRequiredException(String message) {
        super(message);
    }
}
