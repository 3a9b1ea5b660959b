/*
 * Key for the Transition type: new ids come from GuidGenerator using TransitionType's prefix, and
 * convertFromString wraps any string as a key without checking it.
 */
package com.jalvinex.sf.server.types;

import com.galroto.ctf.common.util.GuidGenerator;

public class TransitionKey extends ObjectKey {
    public TransitionKey(String guid) {
        super(guid);
    }

    public TransitionKey(SfKey key) {
        this(key.getGuid());
    }

    public static TransitionKey generateId() {
        return new TransitionKey(GuidGenerator.newGuid(TransitionType.getType().getPrefix()));
    }

    /**
     * Returns a key with a fixed id, usable wherever a TypeHandler is expected.
     */
    public static TypeHandler typeHandler() {
        return new TransitionKey("tran0000");
    }

    public ObjectType getObjectType() {
        return TransitionType.getType();
    }

    public Object convertFromString(String from) {
        return new TransitionKey(from);
    }
}
