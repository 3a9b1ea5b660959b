package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

/**
 * Key for an object of type 'GroupMembership'.
 */
public class GroupMembershipKey extends ObjectKey {

    /**
     * Constructs a 'GroupMembershipKey' with the given guid string.
     * @param id a string which contains the guid of an object of type 'GroupMembership'
     */
    public GroupMembershipKey(String id) {
        super(id);
    }

    /**
     * Constructs a 'GroupMembershipKey' from another key
     *
     * @param key another key
     */
    public GroupMembershipKey(SfKey key) {
        // Only the guid of the other key is kept; its type is not checked.
        this(key.getGuid());
    }

    /**
     * Generates a new key for an object of type 'GroupMembership'
     *
     * @return the generated key
     */
    static public GroupMembershipKey generateId() {
            // Ids come from IdGenerator, given the GroupMembership type object.
            return new GroupMembershipKey(IdGenerator.generateId(GroupMembershipType.getType()));
    }

    static public TypeHandler typeHandler() {
            // The literal is the "gpmb" prefix plus "0000". Change it together with
            // GroupMembershipType.getPrefix.
            return new GroupMembershipKey ("gpmb0000");
    }

    public ObjectType getObjectType() {
            return GroupMembershipType.getType();
    }

    public Object convertFromString(String value) {
        return new GroupMembershipKey(value);
    }

}
