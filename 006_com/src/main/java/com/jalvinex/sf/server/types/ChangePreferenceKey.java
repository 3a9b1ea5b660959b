package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

/**
 * Key for objects of type ChangePreference.
 */
public class ChangePreferenceKey extends ObjectKey {
    /**
     * Construct a key from a string.
     *
     * @param guid
     *            globally unique ID that uniquely identifies the entity.
     */
    public ChangePreferenceKey(String guid) {
        super(guid);
    }

    /**
     * Construct a key from an SfKey.
     *
     * @param key
     *            SfKey to copy. Must represent an object of the same type as
     *            the class.
     */
    public ChangePreferenceKey(SfKey key) {
        // Only the guid is copied; the caller must pass a ChangePreference key. A null key throws
        // NullPointerException.
        this(key.getGuid());
    }

    /**
     * Generate a new ID for an object of type ChangePreference.
     *
     * @return Newly generated ID.
     */
    public static ChangePreferenceKey generateId() {
        // The id is generated for ChangePreferenceType, the type that getObjectType() returns.
        return new ChangePreferenceKey(IdGenerator.generateId(ChangePreferenceType.getType()));
    }

    /**
     * Return the type handler associated with objects of type ChangePreferenceKey.
     *
     * @return the type handler.
     */
    public static TypeHandler typeHandler() {
        // Each call returns a new key as the type handler. Its fixed guid starts with "pchp", the
        // prefix from ChangePreferenceType.getPrefix().
        return new ChangePreferenceKey("pchp0000");
    }

    /**
     * Get the type handler for this object.
     *
     * @return the type handler for the object referred to by this key.
     */
    public ObjectType getObjectType() {
        return ChangePreferenceType.getType();
    }

    /**
     * Converts a string form of a ChangePreference key back into an object.
     *
     * @param guidAsString
     *            identifier as a string.
     * @return The identifier.
     */
    public Object convertFromString(String guidAsString) {
        // The string is wrapped as given; its prefix is not checked.
        return new ChangePreferenceKey(guidAsString);
    }
}
