/*
 * Only hands its message to SfApplicationException; the type alone distinguishes this failure.
 */
package com.jalvinex.sf.server.services.access.rbac;

import com.galroto.ctf.common.exceptions.SfApplicationException;

public class RoleNotFoundException extends SfApplicationException {

    public RoleNotFoundException(String message) {
        super(message);
    }
}
