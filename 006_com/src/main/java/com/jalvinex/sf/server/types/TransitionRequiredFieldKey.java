/*
 * Key for the TransitionRequiredField type. It wraps an id string, builds fresh ids from
 * GuidGenerator and that type's prefix, and rebuilds keys from strings without validating them.
 */
package com.jalvinex.sf.server.types;

import com.galroto.ctf.common.util.GuidGenerator;

public class TransitionRequiredFieldKey extends ObjectKey {
    public TransitionRequiredFieldKey(String guid) {
        super(guid);
    }

    public TransitionRequiredFieldKey(SfKey key) {
        this(key.getGuid());
    }

    /**
     * Reads the prefix from TransitionRequiredFieldType at each call, so generated ids follow
     * whatever getPrefix there returns.
     */
    public static TransitionRequiredFieldKey generateId() {
        return new TransitionRequiredFieldKey(GuidGenerator.newGuid(TransitionRequiredFieldType.getType().getPrefix()));
    }

    /**
     * Returns a key with a fixed id, usable wherever a TypeHandler is expected.
     */
    public static TypeHandler typeHandler() {
        return new TransitionRequiredFieldKey("trnf0000");
    }

    public ObjectType getObjectType() {
        return TransitionRequiredFieldType.getType();
    }

    public Object convertFromString(String from) {
        return new TransitionRequiredFieldKey(from);
    }
}
