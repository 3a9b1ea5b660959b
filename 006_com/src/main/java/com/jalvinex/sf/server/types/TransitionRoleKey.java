/*
 * Key for the TransitionRole type: it wraps an id, creates new ids through GuidGenerator with
 * TransitionRoleType's prefix, and converts strings into keys unchecked.
 */
package com.jalvinex.sf.server.types;

import com.galroto.ctf.common.util.GuidGenerator;

public class TransitionRoleKey extends ObjectKey {
    public TransitionRoleKey(String guid) {
        super(guid);
    }

    public TransitionRoleKey(SfKey key) {
        this(key.getGuid());
    }

    /**
     * The prefix is fetched from the type, so changing getPrefix there changes the ids produced
     * here.
     */
    public static TransitionRoleKey generateId() {
        return new TransitionRoleKey(GuidGenerator.newGuid(TransitionRoleType.getType().getPrefix()));
    }

    /**
     * Returns a key with a fixed id, usable wherever a TypeHandler is expected.
     */
    public static TypeHandler typeHandler() {
        return new TransitionRoleKey("trnr0000");
    }

    public ObjectType getObjectType() {
        return TransitionRoleType.getType();
    }

    public Object convertFromString(String from) {
        return new TransitionRoleKey(from);
    }
}
