package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

/**
 * The ProjectKey class.
 *
 */
public class ProjectKey extends ObjectKey {

    /**
     * Constructor.
     */
    public ProjectKey(String guid) {
        super(guid);
    }

    /**
     * Constructor.
     */
    public ProjectKey(SfKey key) {
        // Only the guid is copied from key; a null key throws NullPointerException.
        this(key.getGuid());
    }

    /**
     * Generates a new id.
     *
     * @return The id
     */
    public static ProjectKey generateId() {
        // The new id is generated for the shared ProjectType instance.
        return new ProjectKey(IdGenerator.generateId(ProjectType.getType()));
    }

    /**
     * Returns a new instance of the type handler for this key.
     */
    public static TypeHandler typeHandler() {
        return new ProjectKey("proj0000");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ObjectType getObjectType() {
        return ProjectType.getType();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object convertFromString(String s) {
        // The whole string becomes the guid of the new key.
        return new ProjectKey(s);
    }

}
