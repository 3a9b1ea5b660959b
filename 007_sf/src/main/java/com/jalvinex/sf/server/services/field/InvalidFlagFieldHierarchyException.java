/*
 * Message-only SfApplicationException subtype; its type is the only thing that distinguishes it.
 */
package com.jalvinex.sf.server.services.field;

import com.galroto.ctf.common.exceptions.SfApplicationException;

public class InvalidFlagFieldHierarchyException extends SfApplicationException {

    public InvalidFlagFieldHierarchyException(String message) {
        super(message);
    }
}
