package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

/**
 * Key for objects of type CategoryLink.
 */
public class CategoryLinkKey extends ItemKey {
    /**
     * Construct a key from a string.
     *
     * @param guid
     *            globally unique ID that uniquely identifies the entity.
     */
    public CategoryLinkKey(String guid) {
        super(guid);
    }

    /**
     * Construct a key from an SfKey.
     *
     * @param key
     *            SfKey to copy. Must represent an object of the same type as
     *            the class.
     */
    public CategoryLinkKey(SfKey key) {
        // Only the guid is copied, without checking that the key is a category link. A null key
        // throws NullPointerException.
        this(key.getGuid());
    }

    /**
     * Generate a new ID for an object of type CategoryLink.
     *
     * @return Newly generated ID.
     */
    public static CategoryLinkKey generateId() {
        // The id is generated for CategoryLinkType, the type that getObjectType() reports.
        return new CategoryLinkKey(IdGenerator.generateId(CategoryLinkType.getType()));
    }

    /**
     * Return the type handler associated with objects of type CategoryLinkKey.
     *
     * @return the type handler.
     */
    public static TypeHandler typeHandler() {
        // Each call returns a new key as the type handler. Its fixed guid starts with "catln", the
        // prefix from CategoryLinkType.getPrefix().
        return new CategoryLinkKey("catln0000");
    }

    /**
     * Get the type handler for this object.
     *
     * @return the type handler for the object referred to by this key.
     */
    public ObjectType getObjectType() {
        return CategoryLinkType.getType();
    }

    /**
     * Converts a string form of a CategoryLink key back into an object.
     *
     * @param guidAsString
     *            identifier as a string.
     * @return The identifier.
     */
    public Object convertFromString(String guidAsString) {
        // The string is wrapped unchanged, with no prefix check.
        return new CategoryLinkKey(guidAsString);
    }
}
