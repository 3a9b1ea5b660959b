/*
 * Key for FieldDefaultUser objects. Unlike the other keys here, it gets new ids from
 * GuidGenerator, using the type's "fldu" prefix.
 */
package com.jalvinex.sf.server.types;

import com.galroto.ctf.common.util.GuidGenerator;

/**
 * Key for getting default fields.
 */
public class FieldDefaultUserKey extends ObjectKey {

    public FieldDefaultUserKey(String id) {
        super(id);
    }

    public FieldDefaultUserKey(SfKey key) {
        this(key.getGuid());
    }

    public static FieldDefaultUserKey generateId() {
        // Asks GuidGenerator for a new guid, passing the "fldu" prefix from
        // FieldDefaultUserType.getPrefix.
        return new FieldDefaultUserKey(GuidGenerator.newGuid(FieldDefaultUserType.getType().getPrefix()));
    }

    public static TypeHandler typeHandler() {
        // A TypeHandler instance made from the "fldu" prefix plus zeros; it does not come from
        // GuidGenerator.
        return new FieldDefaultUserKey("fldu0000");
    }

    public ObjectType getObjectType() {
        return FieldDefaultUserType.getType();
    }

    /**
     * {@link TypeHandler} interface.
     */
    public Object convertFromString(String value) {
        // Wraps the given string without any check.
        return new FieldDefaultUserKey(value);
    }

}
