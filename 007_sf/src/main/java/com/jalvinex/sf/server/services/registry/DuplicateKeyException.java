/*
 * Signals that a registry key path is already in use; the message is a fixed prefix followed by
 * the path's string form.
 */
package com.jalvinex.sf.server.services.registry;

import com.galroto.ctf.common.exceptions.SfApplicationException;
import com.jalvinex.sf.server.types.RegPath;

public class DuplicateKeyException extends SfApplicationException {

    private static final String CODE_DUPLICATE_KEY = "Duplicate registry key path: ";

    public DuplicateKeyException(RegPath keyPath) {
        super(CODE_DUPLICATE_KEY + keyPath);
    }
}
