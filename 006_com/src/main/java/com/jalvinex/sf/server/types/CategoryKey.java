package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

/**
 * Key for objects of type Category.
 */
public class CategoryKey extends FolderKey {
    /**
     * Construct a key from a string.
     *
     * @param guid
     *            globally unique ID that uniquely identifies the entity.
     */
    public CategoryKey(String guid) {
        super(guid);
    }

    /**
     * Construct a key from an SfKey.
     *
     * @param key
     *            SfKey to copy. Must represent an object of the same type as
     *            the class.
     */
    public CategoryKey(SfKey key) {
        // Only the guid is copied. The key's type is not checked here, so the caller must pass a
        // Category key; a null key throws NullPointerException.
        this(key.getGuid());
    }

    /**
     * Generate a new ID for an object of type Category.
     *
     * @return Newly generated ID.
     */
    public static CategoryKey generateId() {
        // The id is generated for CategoryType, the same type getObjectType() reports for this
        // key.
        return new CategoryKey(IdGenerator.generateId(CategoryType.getType()));
    }

    /**
     * Return the type handler associated with objects of type CategoryKey.
     *
     * @return the type handler.
     */
    public static TypeHandler typeHandler() {
        // Each call builds a new key to serve as the type handler. Its fixed guid begins with
        // "cat", the prefix from CategoryType.getPrefix().
        return new CategoryKey("cat0000");
    }

    /**
     * Get the type handler for this object.
     *
     * @return the type handler for the object referred to by this key.
     */
    public ObjectType getObjectType() {
        return CategoryType.getType();
    }

    /**
     * Converts a string form of a Category key back into an object.
     *
     * @param guidAsString
     *            identifier as a string.
     * @return The identifier.
     */
    public Object convertFromString(String guidAsString) {
        // The string is wrapped as given; its prefix is not checked.
        return new CategoryKey(guidAsString);
    }
}
