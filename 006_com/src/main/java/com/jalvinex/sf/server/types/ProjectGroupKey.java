package com.jalvinex.sf.server.types;

import com.galroto.ctf.common.util.GuidGenerator;

/**
 * The ProjectGroupKey class.
 *
 */
public class ProjectGroupKey extends ObjectKey {

    /**
     * Constructor.
     */
    public ProjectGroupKey(String guid) {
        super(guid);
    }

    /**
     * Constructor.
     */
    public ProjectGroupKey(SfKey key) {
        // Only the guid is copied from key; a null key throws NullPointerException.
        this(key.getGuid());
    }

    /**
     * Generates a new id.
     *
     * @return The id
     */
    public static ProjectGroupKey generateId() {
        // Unlike the other keys, this one takes its id from GuidGenerator seeded with the type
        // prefix, so new ids depend on ProjectGroupType.getPrefix().
        return new ProjectGroupKey(GuidGenerator.newGuid(ProjectGroupType.getType().getPrefix()));
    }

    /**
     * Returns a new instance of the type handler for this key.
     */
    public static TypeHandler typeHandler() {
        // "pgrp" matches that prefix.
        return new ProjectGroupKey("pgrp0000");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ObjectType getObjectType() {
        return ProjectGroupType.getType();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object convertFromString(String s) {
        return new ProjectGroupKey(s);
    }

}
