/*
 * Item key for the UnitTest type: it wraps an id, gets new ids from IdGenerator for UnitTestType,
 * and rebuilds keys from strings.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

public class UnitTestKey extends ItemKey {
    public UnitTestKey(String guid) {
        super(guid);
    }

    /**
     * Takes only the id of the given key, whatever that key's type is.
     */
    public UnitTestKey(SfKey key) {
        this(key.getGuid());
    }

    public static UnitTestKey generateId() {
        return new UnitTestKey(IdGenerator.generateId(UnitTestType.getType()));
    }

    /**
     * Returns a key with a fixed id, usable wherever a TypeHandler is expected.
     */
    public static TypeHandler typeHandler() {
        return new UnitTestKey("item0000");
    }

    public ObjectType getObjectType() {
        return UnitTestType.getType();
    }

    public Object convertFromString(String from) {
        return new UnitTestKey(from);
    }
}
