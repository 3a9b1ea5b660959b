/*
 * Message-only subclass of SfApplicationException with no state of its own, so handlers can catch
 * this failure by type.
 */
package com.jalvinex.sf.server.apps.pluggable;

import com.galroto.ctf.common.exceptions.SfApplicationException;

public class InvalidApplicationProperties extends SfApplicationException {

    public InvalidApplicationProperties(String message) {
        super(message);
    }
}
