package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

/**
 * Key for objects of type Change.
 */
public class ChangeKey extends ObjectKey {
    /**
     * Construct a key from a string.
     *
     * @param guid
     *            globally unique ID that uniquely identifies the entity.
     */
    public ChangeKey(String guid) {
        super(guid);
    }

    /**
     * Construct a key from an SfKey.
     *
     * @param key
     *            SfKey to copy. Must represent an object of the same type as
     *            the class.
     */
    public ChangeKey(SfKey key) {
        // Only the guid is copied, and the key is not checked to be a Change key. A null key
        // throws NullPointerException.
        this(key.getGuid());
    }

    /**
     * Generate a new ID for an object of type Change.
     *
     * @return Newly generated ID.
     */
    public static ChangeKey generateId() {
        // The id is generated for ChangeType, matching what getObjectType() reports.
        return new ChangeKey(IdGenerator.generateId(ChangeType.getType()));
    }

    /**
     * Return the type handler associated with objects of type ChangeKey.
     *
     * @return the type handler.
     */
    public static TypeHandler typeHandler() {
        // Each call returns a new key as the type handler. Its fixed guid starts with "pech",
        // ChangeType's prefix.
        return new ChangeKey("pech0000");
    }

    /**
     * Get the type handler for this object.
     *
     * @return the type handler for the object referred to by this key.
     */
    public ObjectType getObjectType() {
        return ChangeType.getType();
    }

    /**
     * Converts a string form of a Change key back into an object.
     *
     * @param guidAsString
     *            identifier as a string.
     * @return The identifier.
     */
    public Object convertFromString(String guidAsString) {
        // The string is wrapped unchanged, with no prefix check.
        return new ChangeKey(guidAsString);
    }
}
