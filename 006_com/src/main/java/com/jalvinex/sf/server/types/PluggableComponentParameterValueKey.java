/*
 * Key for values of pluggable component parameters, wrapping an id string and linking it to
 * PluggableComponentParameterValueType.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

/**
 * SFE object key representation.
 */
public class PluggableComponentParameterValueKey extends ObjectKey {
    //
    // Constructors
    //
    public PluggableComponentParameterValueKey(String guid) {
        super(guid);
    }

    public PluggableComponentParameterValueKey(SfKey key) {
        // Copies the guid of any SfKey, even one of another type; the new key's type comes from
        // this class, not from the source key.
        this(key.getGuid());
    }

    //
    // Operations
    //
    /**
     * Generate and return an id for this data object
     */
    public static PluggableComponentParameterValueKey generateId() {
        return new PluggableComponentParameterValueKey(
                IdGenerator.generateId(PluggableComponentParameterValueType.getType()));
    }

    /**
     * A TypeHandler for PluggableComponentParameterValueKey.
     */
    public static TypeHandler typeHandler() {
        // Fixed value built from the "pavl" prefix of PluggableComponentParameterValueType and
        // four zeros.
        return new PluggableComponentParameterValueKey("pavl0000");
    }

    @Override
    public ObjectType getObjectType() {
        return PluggableComponentParameterValueType.getType();
    }

    /**
     * convert from string
     */
    @Override
    public Object convertFromString(String value) {
        // Wraps the string as given; no format or prefix check is made.
        return new PluggableComponentParameterValueKey(value);
    }
}
