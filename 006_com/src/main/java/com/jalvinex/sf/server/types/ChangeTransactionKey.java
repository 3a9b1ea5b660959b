package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

/**
 * Key for objects of type ChangeTransaction.
 */
public class ChangeTransactionKey extends ObjectKey {
    /**
     * Construct a key from a string.
     *
     * @param guid
     *            globally unique ID that uniquely identifies the entity.
     */
    public ChangeTransactionKey(String guid) {
        super(guid);
    }

    /**
     * Construct a key from an SfKey.
     *
     * @param key
     *            SfKey to copy. Must represent an object of the same type as
     *            the class.
     */
    public ChangeTransactionKey(SfKey key) {
        // Only the guid is copied; the caller must pass a ChangeTransaction key. A null key throws
        // NullPointerException.
        this(key.getGuid());
    }

    /**
     * Generate a new ID for an object of type ChangeTransaction.
     *
     * @return Newly generated ID.
     */
    public static ChangeTransactionKey generateId() {
        // The id is generated for ChangeTransactionType, the type that getObjectType() returns.
        return new ChangeTransactionKey(IdGenerator.generateId(ChangeTransactionType.getType()));
    }

    /**
     * Return the type handler associated with objects of type ChangeTransactionKey.
     *
     * @return the type handler.
     */
    public static TypeHandler typeHandler() {
        // Each call returns a new key as the type handler. Its fixed guid starts with "pcht",
        // ChangeTransactionType's prefix.
        return new ChangeTransactionKey("pcht0000");
    }

    /**
     * Get the type handler for this object.
     *
     * @return the type handler for the object referred to by this key.
     */
    public ObjectType getObjectType() {
        return ChangeTransactionType.getType();
    }

    /**
     * Converts a string form of a ChangeTransaction key back into an object.
     *
     * @param guidAsString
     *            identifier as a string.
     * @return The identifier.
     */
    public Object convertFromString(String guidAsString) {
        // The string is wrapped unchanged, without checking its prefix.
        return new ChangeTransactionKey(guidAsString);
    }
}
