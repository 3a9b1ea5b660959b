package com.jalvinex.sf.server.services.registry;

import com.galroto.ctf.common.exceptions.SfApplicationException;
import com.jalvinex.sf.server.types.GuidKey;
import com.jalvinex.sf.server.types.RegPath;

/**
 * This exception indicates that no key with the given id or path could be found.
 */
public class InvalidRegistryKeyException extends SfApplicationException {

    /**
     * The path and id constructors share this prefix, so only the appended value shows whether a
     * path or an id was given.
     */
    private static final String CODE_INVALID_KEY = "Invalid registry key path or id: ";

    /**
     * Constructor for a non-existent key.
     *
     * @param keyPath path of the key being retrieved
     */
    public InvalidRegistryKeyException(RegPath keyPath) {
        super(CODE_INVALID_KEY + keyPath);
    }

    /**
     * Constructor for a non-existent key.
     *
     * @param keyPath path of the key being retrieved
     * @param cause exception causing the error
     */
    public InvalidRegistryKeyException(RegPath keyPath, Exception cause) {
        // Keeps the lower-level exception as the cause so its stack trace is not lost.
        super(CODE_INVALID_KEY + keyPath, cause);
    }

    /**
     * Constructor for a non-existent key.
     *
     * @param keyId id of the key being retrieved
     */
    public InvalidRegistryKeyException(GuidKey keyId) {
        super(CODE_INVALID_KEY + keyId);
    }

    /**
     * Constructor for a non-existent key.
     *
     * @param keyId id of the key being retrieved
     * @param cause exception causing the error
     */
    public InvalidRegistryKeyException(GuidKey keyId, Exception cause) {
        // Same message as the id-only form, with the underlying failure kept as the cause.
        super(CODE_INVALID_KEY + keyId, cause);
    }
}
