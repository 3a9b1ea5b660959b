package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

/**
 * SFE object key representation.
 */
public class PluggableComponentParameterKey extends ObjectKey {
    //
    // Constructors
    //
    public PluggableComponentParameterKey(String guid) {
        super(guid);
    }

    /**
     * Reuses only the guid of key, which must not be null. The result is typed as a component
     * parameter.
     */
    public PluggableComponentParameterKey(SfKey key) {
        this(key.getGuid());
    }

    //
    // Operations
    //
    /**
     * Generate and return an id for this data object
     */
    public static PluggableComponentParameterKey generateId() {
        return new PluggableComponentParameterKey(
                IdGenerator.generateId(PluggableComponentParameterType.getType()));
    }

    /**
     * A TypeHandler for PluggableComponentParameterKey.
     */
    public static TypeHandler typeHandler() {
        // The guid starts with "para", the prefix that PluggableComponentParameterType returns.
        return new PluggableComponentParameterKey("para0000");
    }

    @Override
    public ObjectType getObjectType() {
        return PluggableComponentParameterType.getType();
    }

    /**
     * convert from string
     */
    @Override
    public Object convertFromString(String value) {
        // The string becomes the guid unchecked.
        return new PluggableComponentParameterKey(value);
    }
}
