/*
 * Key for releases, built on FolderKey; each instance carries the guid it was given and reports
 * ReleaseType as its type.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

/**
 * Primary Key Class for com/jalvinex/sf/server/types/ReleaseKey
 */
public class ReleaseKey extends FolderKey {
    public ReleaseKey(String guid) {
        super(guid);
    }

    public ReleaseKey(SfKey key) {
        this(key.getGuid());
    }

    public static ReleaseKey generateId() {
        return new ReleaseKey(
            IdGenerator.generateId(ReleaseType.getType()));
    }

    public static TypeHandler typeHandler() {
        // The guid starts with "rel", the prefix ReleaseType returns.
        return new ReleaseKey("rel0000");
    }

    @Override
    public ObjectType getObjectType() {
        return ReleaseType.getType();
    }

    /**
     * This class runs no check on the string; any text becomes a ReleaseKey guid.
     */
    @Override
    public Object convertFromString(String keyStr) {
        return new ReleaseKey(keyStr);
    }
}
