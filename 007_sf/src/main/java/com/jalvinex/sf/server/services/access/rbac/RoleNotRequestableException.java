/*
 * SfApplicationException subtype holding nothing beyond the message given to its single
 * constructor.
 */
package com.jalvinex.sf.server.services.access.rbac;

import com.galroto.ctf.common.exceptions.SfApplicationException;

public class RoleNotRequestableException extends SfApplicationException {

    public RoleNotRequestableException(String message) {
        super(message);
    }
}
