package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

/**
 * Key for objects of type Comment.
 */
public class CommentKey extends ObjectKey {
    /**
     * Construct a key from a string.
     *
     * @param guid
     *            globally unique ID that uniquely identifies the entity.
     */
    public CommentKey(String guid) {
        super(guid);
    }

    /**
     * Construct a key from an SfKey.
     *
     * @param key
     *            SfKey to copy. Must represent an object of the same type as
     *            the class.
     */
    public CommentKey(SfKey key) {
        // Only the guid is copied; the caller must pass a Comment key. A null key throws
        // NullPointerException.
        this(key.getGuid());
    }

    /**
     * Generate a new ID for an object of type Comment.
     *
     * @return Newly generated ID.
     */
    public static CommentKey generateId() {
        // The id is generated for CommentType, the type that getObjectType() reports.
        return new CommentKey(IdGenerator.generateId(CommentType.getType()));
    }

    /**
     * Return the type handler associated with objects of type CommentKey.
     *
     * @return the type handler.
     */
    public static TypeHandler typeHandler() {
        // Each call returns a new key as the type handler. Its fixed guid begins with "cmnt",
        // CommentType's prefix.
        return new CommentKey("cmnt0000");
    }

    /**
     * Get the type handler for this object.
     *
     * @return the type handler for the object referred to by this key.
     */
    public ObjectType getObjectType() {
        return CommentType.getType();
    }

    /**
     * Converts a string form of a Comment key back into an object.
     *
     * @param guidAsString
     *            identifier as a string.
     * @return The identifier.
     */
    public Object convertFromString(String guidAsString) {
        // The string is wrapped as given, with no prefix check.
        return new CommentKey(guidAsString);
    }
}
