package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

/**
 * The PostKey class.
 *
 */
public class PostKey extends ItemKey {

    /**
     * Constructor.
     */
    public PostKey(String guid) {
        super(guid);
    }

    /**
     * Constructor.
     */
    public PostKey(SfKey key) {
        // Only the guid is copied from key; a null key throws NullPointerException.
        this(key.getGuid());
    }

    /**
     * Generates a new id.
     *
     * @return The id
     */
    public static PostKey generateId() {
        return new PostKey(IdGenerator.generateId(PostType.getType()));
    }

    /**
     * Returns a new instance of the type handler for this key.
     */
    public static TypeHandler typeHandler() {
        // The "post" prefix matches PostType.getPrefix().
        return new PostKey("post0000");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ObjectType getObjectType() {
        return PostType.getType();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object convertFromString(String s) {
        // The whole string becomes the guid of the new key.
        return new PostKey(s);
    }

}
