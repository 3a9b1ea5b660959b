/*
 * Key for the TrackerUnit type: it wraps an id string, makes new ids by passing TrackerUnitType to
 * IdGenerator, and turns strings back into keys.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

public class TrackerUnitKey extends ObjectKey {
    public TrackerUnitKey(String guid) {
        super(guid);
    }

    /**
     * Takes only the id of the given key, whatever that key's type is.
     */
    public TrackerUnitKey(SfKey key) {
        this(key.getGuid());
    }

    public static TrackerUnitKey generateId() {
        return new TrackerUnitKey(IdGenerator.generateId(TrackerUnitType.getType()));
    }

    /**
     * Returns a key with a fixed id, usable wherever a TypeHandler is expected.
     */
    public static TypeHandler typeHandler() {
        return new TrackerUnitKey("tknt0000");
    }

    public ObjectType getObjectType() {
        return TrackerUnitType.getType();
    }

    public Object convertFromString(String from) {
        return new TrackerUnitKey(from);
    }
}
