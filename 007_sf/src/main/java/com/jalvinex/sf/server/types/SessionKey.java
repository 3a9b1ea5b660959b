package com.jalvinex.sf.server.types;

/**
 * Base class for <code>SessionKey</code> implementations.
 */
public abstract class SessionKey
    extends GuidKey {

    /**
     * SessionKey to identify server or login session.
     *
     * @param prefix prefix for a session key.
     * @param guid   guid of a session key.
     */
    protected SessionKey(final String prefix, final String guid) {
        // Prefix and guid pass to GuidKey unchanged.
        super(prefix, guid);
    }
}
