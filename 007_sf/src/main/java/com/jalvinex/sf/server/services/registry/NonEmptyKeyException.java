package com.jalvinex.sf.server.services.registry;

import com.galroto.ctf.common.exceptions.SfApplicationException;
import com.jalvinex.sf.server.types.RegPath;

/**
 * This exception indicates that a registry key is not empty.
 */
public class NonEmptyKeyException extends SfApplicationException {

    private static final String CODE_NONEMPTY_KEY = "Registry key path or id is not empty: ";

    public NonEmptyKeyException(RegPath keyPath) {
        // The message is the prefix plus keyPath. A null path prints as "null".
        super(CODE_NONEMPTY_KEY + keyPath);
    }
}
