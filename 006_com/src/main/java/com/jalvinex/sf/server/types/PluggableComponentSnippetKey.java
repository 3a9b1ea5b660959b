package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

/**
 * SFE object key representation.
 */
public class PluggableComponentSnippetKey extends ObjectKey {
    //
    // Constructors
    //
    public PluggableComponentSnippetKey(String guid) {
        super(guid);
    }

    /**
     * Reuses only the guid of key, which must not be null. The result is typed as a component
     * snippet.
     */
    public PluggableComponentSnippetKey(SfKey key) {
        this(key.getGuid());
    }

    //
    // Operations
    //
    /**
     * Generate and return an id for this data object
     */
    public static PluggableComponentSnippetKey generateId() {
        return new PluggableComponentSnippetKey(
                IdGenerator.generateId(PluggableComponentSnippetType.getType()));
    }

    /**
     * A TypeHandler for PluggableComponentSnippetKey.
     */
    public static TypeHandler typeHandler() {
        // The guid starts with "plcs", the prefix that PluggableComponentSnippetType returns.
        return new PluggableComponentSnippetKey("plcs0000");
    }

    @Override
    public ObjectType getObjectType() {
        return PluggableComponentSnippetType.getType();
    }

    /**
     * convert from string
     */
    @Override
    public Object convertFromString(String value) {
        // The string becomes the guid unchecked, and each call makes a new key.
        return new PluggableComponentSnippetKey(value);
    }
}
