package com.jalvinex.sf.server.types;

import com.galroto.ctf.common.util.GuidGenerator;

/**
 * An instance of this class identifies the key under which a server-side session is saved in
 * the server-side cache.
 */
public class ServerSessionKey
    extends SessionKey {

    /**
     * Both generated and parsed server session keys pass this prefix to GuidKey.
     */
    private static final String GUID_PREFIX = "sses";

    /**
     * Create a new ServerSessionKey with a new unique guid.
     */
    public ServerSessionKey() {
        // Generates a fresh guid that carries the same prefix.
        super(GUID_PREFIX, GuidGenerator.newGuid(GUID_PREFIX));
    }

    /**
     * Create a ServerSessionKey with a guid.
     *
     * @param guid String guid
     */
    public ServerSessionKey(final String guid) {
        super(GUID_PREFIX, guid);
    }

    /* Implementation of TypeHandler: */
    public Object convertFromString(final String string) {
        // Ignores this key's own guid and builds a new key from the string.
        return new ServerSessionKey(string);
    }

}
