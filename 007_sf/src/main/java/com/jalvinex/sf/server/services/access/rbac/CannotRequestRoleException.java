/*
 * Passes just a message up to SfApplicationException; its own type lets callers single out this
 * case.
 */
package com.jalvinex.sf.server.services.access.rbac;

import com.galroto.ctf.common.exceptions.SfApplicationException;

public class CannotRequestRoleException extends SfApplicationException {

    public CannotRequestRoleException(String message) {
        super(message);
    }
}
