/*
 * Key for the TrustedUser type: it wraps an id string, obtains fresh ids from IdGenerator for
 * TrustedUserType, and rebuilds keys from strings.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

public class TrustedUserKey extends ObjectKey {
    public TrustedUserKey(String guid) {
        super(guid);
    }

    /**
     * Takes only the id of the given key, whatever that key's type is.
     */
    public TrustedUserKey(SfKey key) {
        this(key.getGuid());
    }

    public static TrustedUserKey generateId() {
        return new TrustedUserKey(IdGenerator.generateId(TrustedUserType.getType()));
    }

    /**
     * Returns a key with a fixed id, usable wherever a TypeHandler is expected.
     */
    public static TypeHandler typeHandler() {
        return new TrustedUserKey("trust0000");
    }

    public ObjectType getObjectType() {
        return TrustedUserType.getType();
    }

    public Object convertFromString(String from) {
        return new TrustedUserKey(from);
    }
}
