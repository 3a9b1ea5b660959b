package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

/**
 * The ProjectMembershipRequestKey class.
 *
 */
public class ProjectMembershipRequestKey extends ObjectKey {

    /**
     * Constructor.
     */
    public ProjectMembershipRequestKey(String guid) {
        super(guid);
    }

    /**
     * Constructor.
     */
    public ProjectMembershipRequestKey(SfKey key) {
        // Only the guid is copied from key; a null key throws NullPointerException.
        this(key.getGuid());
    }

    /**
     * Generates a new id.
     *
     * @return The id
     */
    public static ProjectMembershipRequestKey generateId() {
        // The id is generated for the shared ProjectMembershipRequestType instance.
        return new ProjectMembershipRequestKey(IdGenerator.generateId(ProjectMembershipRequestType.getType()));
    }

    /**
     * Returns a new instance of the type handler for this key.
     */
    public static TypeHandler typeHandler() {
        // The "pmrq" prefix matches ProjectMembershipRequestType.getPrefix().
        return new ProjectMembershipRequestKey("pmrq0000");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ObjectType getObjectType() {
        return ProjectMembershipRequestType.getType();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object convertFromString(String s) {
        // The whole string becomes the guid of the new key.
        return new ProjectMembershipRequestKey(s);
    }

}
