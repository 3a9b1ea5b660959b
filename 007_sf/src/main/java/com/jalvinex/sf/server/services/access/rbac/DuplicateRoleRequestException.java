/*
 * A distinct SfApplicationException subtype with one message constructor and no extra state.
 */
package com.jalvinex.sf.server.services.access.rbac;

import com.galroto.ctf.common.exceptions.SfApplicationException;

public class DuplicateRoleRequestException extends SfApplicationException {

    public DuplicateRoleRequestException(String message) {
        super(message);
    }
}
