package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

/**
 * Key for an object of type 'Group'.
 */
public class GroupKey extends ObjectKey {

    /**
     * Constructs a 'GroupKey' with the given guid string.
     * @param id a string which contains the guid of an object of type 'Group'
     */
    public GroupKey(String id) {
        super(id);
    }

    /**
     * Constructs a 'GroupKey' from another key
     *
     * @param key another key
     */
    public GroupKey(SfKey key) {
        this(key.getGuid());
    }

    /**
     * Generates a new key for an object of type 'Group'
     *
     * @return the generated key
     */
    static public GroupKey generateId() {
            // Ids come from IdGenerator, given the Group type object.
            return new GroupKey(
                    IdGenerator.generateId(GroupType.getType()));
    }

    static public TypeHandler typeHandler() {
            // The prefix here is five letters, "group", so the literal is "group0000". It must
            // track GroupType.getPrefix.
            return new GroupKey ("group0000");
    }

    public ObjectType getObjectType() {
            return GroupType.getType();
    }

    public Object convertFromString(String value) {
        return new GroupKey(value);
    }

}
