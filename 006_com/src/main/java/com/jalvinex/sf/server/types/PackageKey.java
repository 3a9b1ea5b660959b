/*
 * Key for release packages. It wraps a string id and ties it to PackageType, whose prefix "pkg"
 * also begins the fixed id returned by typeHandler.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

/**
 * The Package Key.
 */
public class PackageKey extends FolderKey {
    public PackageKey(String id) {
        super(id);
    }

    /**
     * Keeps only the guid of the given key; the type of the result comes from getObjectType, not
     * from the source key.
     */
    public PackageKey(SfKey key) {
        this(key.getGuid());
    }

    /**
     * The new id comes from IdGenerator for the PackageType singleton.
     */
    public static PackageKey generateId() {
        return new PackageKey(IdGenerator.generateId(PackageType.getType()));
    }

    public static TypeHandler typeHandler() {
        return new PackageKey("pkg0000");
    }

    public ObjectType getObjectType() {
        return PackageType.getType();
    }

    public Object convertFromString(String s) {
        return new PackageKey(s);
    }
}
