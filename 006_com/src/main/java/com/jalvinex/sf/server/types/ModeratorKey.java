/*
 * Identifies a moderator by a string id and ties it to the shared ModeratorType instance. New ids
 * come from IdGenerator for that type.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

public class ModeratorKey extends ObjectKey {

    public ModeratorKey(String id) {
        super(id);
    }

    public ModeratorKey(SfKey key) {
        // Takes the other key's guid as the id, and a null key throws NullPointerException.
        this(key.getGuid());
    }

    //Static methods
    public static ModeratorKey generateId() {
        return new ModeratorKey(IdGenerator.generateId(ModeratorType.getType()));
    }


    public static TypeHandler typeHandler() {
        return new ModeratorKey("modrt0000");
    }


    public ObjectType getObjectType() {
        return ModeratorType.getType();
    }


    public Object convertFromString(String value) {
        return new ModeratorKey(value);
    }

}
