package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

/**
 * Key for objects of type CustomEventHandler.
 */
public class CustomEventHandlerKey extends ObjectKey {
    /**
     * Construct a key from a string.
     *
     * @param guid
     *            globally unique ID that uniquely identifies the entity.
     */
    public CustomEventHandlerKey(String guid) {
        super(guid);
    }

    /**
     * Construct a key from an SfKey.
     *
     * @param key
     *            SfKey to copy. Must represent an object of the same type as
     *            the class.
     */
    public CustomEventHandlerKey(SfKey key) {
        // Only the guid is copied; the caller must pass a CustomEventHandler key. A null key
        // throws NullPointerException.
        this(key.getGuid());
    }

    /**
     * Generate a new ID for an object of type CustomEventHandler.
     *
     * @return Newly generated ID.
     */
    public static CustomEventHandlerKey generateId() {
        // The id is generated for CustomEventHandlerType, the same type getObjectType() returns.
        return new CustomEventHandlerKey(IdGenerator.generateId(CustomEventHandlerType.getType()));
    }

    /**
     * Return the type handler associated with objects of type CustomEventHandlerKey.
     *
     * @return the type handler.
     */
    public static TypeHandler typeHandler() {
        // Each call returns a new key as the type handler, built around the fixed guid "cevh0000".
        return new CustomEventHandlerKey("cevh0000");
    }

    /**
     * Get the type handler for this object.
     *
     * @return the type handler for the object referred to by this key.
     */
    public ObjectType getObjectType() {
        return CustomEventHandlerType.getType();
    }

    /**
     * Converts a string form of a CustomEventHandler key back into an object.
     *
     * @param guidAsString
     *            identifier as a string.
     * @return The identifier.
     */
    public Object convertFromString(String guidAsString) {
        // The string is wrapped as given, without any check of its form.
        return new CustomEventHandlerKey(guidAsString);
    }
}
