package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

/**
 * Strongly typed object key used to uniquely identify persisted objects of type Role.
 *
 * @see RoleType
 */
public class RoleKey extends ObjectKey {

    /**
     * Creates an object of the specified ID.
     *
     * @param id Unique string identifier
     */
    public RoleKey(String id) {
        super(id);
    }

    /**
     * Creates an RoleKey from an <code>SfKey</code>.
     *
     * @param key the SfKey for the new role
     */
    public RoleKey(SfKey key) {
        // Only the GUID of the given key is kept.
        this(key.getGuid());
    }

    /**
     * Generates a new key.
     *
     * @return new key.
     */
    public static RoleKey generateId() {
        // Ids are generated per object type, here RoleType.
        return new RoleKey(IdGenerator.generateId(RoleType.getType()));
    }

    public static TypeHandler typeHandler() {
        // The id reuses the "role" prefix from RoleType.getPrefix().
        return new RoleKey("role0000");
    }

    /**
     * Gets the data type that this key represents.
     *
     * @return object type
     */
    public ObjectType getObjectType() {
        return RoleType.getType();
    }

    /**
     * Create a new RoleKey from a string representation.
     *
     * @param stringValue the string representation
     * @return object The new RoleKey
     */
    public Object convertFromString(String stringValue) {
        // Builds a new key from the string as given, with no check of its prefix.
        return new RoleKey(stringValue);
    }
}
