package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

/**
 * The ProjectMembershipKey class.
 *
 */
public class ProjectMembershipKey extends ObjectKey {

    /**
     * Constructor.
     */
    public ProjectMembershipKey(String guid) {
        super(guid);
    }

    /**
     * Constructor.
     */
    public ProjectMembershipKey(SfKey key) {
        // Only the guid is copied from key; a null key throws NullPointerException.
        this(key.getGuid());
    }

    /**
     * Generates a new id.
     *
     * @return The id
     */
    public static ProjectMembershipKey generateId() {
        // The id is generated for the shared ProjectMembershipType instance.
        return new ProjectMembershipKey(IdGenerator.generateId(ProjectMembershipType.getType()));
    }

    /**
     * Returns a new instance of the type handler for this key.
     */
    public static TypeHandler typeHandler() {
        // The "pjmb" prefix matches ProjectMembershipType.getPrefix().
        return new ProjectMembershipKey("pjmb0000");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ObjectType getObjectType() {
        return ProjectMembershipType.getType();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object convertFromString(String s) {
        // The whole string becomes the guid of the new key.
        return new ProjectMembershipKey(s);
    }

}
