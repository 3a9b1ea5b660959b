package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

/**
 * Key for objects of type Commit.
 */
public class CommitKey extends ItemKey {
    /**
     * Construct a key from a string.
     *
     * @param guid
     *            globally unique ID that uniquely identifies the entity.
     */
    public CommitKey(String guid) {
        super(guid);
    }

    /**
     * Construct a key from an SfKey.
     *
     * @param key
     *            SfKey to copy. Must represent an object of the same type as
     *            the class.
     */
    public CommitKey(SfKey key) {
        // Only the guid is copied; the caller must pass a Commit key. A null key throws
        // NullPointerException.
        this(key.getGuid());
    }

    /**
     * Generate a new ID for an object of type Commit.
     *
     * @return Newly generated ID.
     */
    public static CommitKey generateId() {
        // The id is generated for CommitType, matching getObjectType().
        return new CommitKey(IdGenerator.generateId(CommitType.getType()));
    }

    /**
     * Return the type handler associated with objects of type CommitKey.
     *
     * @return the type handler.
     */
    public static TypeHandler typeHandler() {
        // Each call returns a new key as the type handler. Its fixed guid starts with "cmmt",
        // CommitType's prefix.
        return new CommitKey("cmmt0000");
    }

    /**
     * Get the type handler for this object.
     *
     * @return the type handler for the object referred to by this key.
     */
    public ObjectType getObjectType() {
        return CommitType.getType();
    }

    /**
     * Converts a string form of a Commit key back into an object.
     *
     * @param guidAsString
     *            identifier as a string.
     * @return The identifier.
     */
    public Object convertFromString(String guidAsString) {
        // The string is wrapped unchanged; its prefix is not checked.
        return new CommitKey(guidAsString);
    }
}
