package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

/**
 * The PluggablePermissionKey class.
 *
 */
public class PluggablePermissionKey extends ObjectKey {

    /**
     * Constructor.
     */
    public PluggablePermissionKey(String guid) {
        super(guid);
    }

    /**
     * Constructor.
     */
    public PluggablePermissionKey(SfKey key) {
        // Only the guid is copied from key; a null key throws NullPointerException.
        this(key.getGuid());
    }

    /**
     * Generates a new id.
     *
     * @return The id
     */
    public static PluggablePermissionKey generateId() {
        return new PluggablePermissionKey(IdGenerator.generateId(PluggablePermissionType.getType()));
    }

    /**
     * Returns a new instance of the type handler for this key.
     */
    public static TypeHandler typeHandler() {
        // The "perm" prefix matches PluggablePermissionType.getPrefix().
        return new PluggablePermissionKey("perm0000");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ObjectType getObjectType() {
        return PluggablePermissionType.getType();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object convertFromString(String s) {
        // The whole string becomes the guid of the new key.
        return new PluggablePermissionKey(s);
    }

}
