package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

/**
 * SFE object key representation.
 */
public class PluggableComponentKey extends ObjectKey {
    //
    // Constructors
    //
    public PluggableComponentKey(String guid) {
        super(guid);
    }

    /**
     * Reuses only the guid of key, which must not be null. The result is typed as a pluggable
     * component whatever type key had.
     */
    public PluggableComponentKey(SfKey key) {
        this(key.getGuid());
    }

    //
    // Operations
    //
    /**
     * Generate and return an id for this data object
     */
    public static PluggableComponentKey generateId() {
        // The id comes from IdGenerator for PluggableComponentType, and each call yields a new
        // key.
        return new PluggableComponentKey(
                IdGenerator.generateId(PluggableComponentType.getType()));
    }

    /**
     * A TypeHandler for PluggableComponentKey.
     */
    public static TypeHandler typeHandler() {
        return new PluggableComponentKey("plug0000");
    }

    @Override
    public ObjectType getObjectType() {
        return PluggableComponentType.getType();
    }

    /**
     * convert from string
     */
    @Override
    public Object convertFromString(String value) {
        // The value is not checked, so any string becomes the guid.
        return new PluggableComponentKey(value);
    }
}
