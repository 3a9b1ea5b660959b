/*
 * Wraps a guid string as a key for StoredFile objects. New ids come from IdGenerator given the
 * shared StoredFileType instance, which getObjectType also returns.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

public class StoredFileKey extends ObjectKey {

    public StoredFileKey(String guid) {
        super(guid);
    }

    /**
     * Passes the guid of the given SfKey to the string constructor.
     */
    public StoredFileKey(SfKey key) {
        this(key.getGuid());
    }

    public static StoredFileKey generateId() {
        return new StoredFileKey(IdGenerator.generateId(StoredFileType.getType()));
    }

    public static TypeHandler typeHandler() {
        return new StoredFileKey("file0000");
    }

    public ObjectType getObjectType() {
        return StoredFileType.getType();
    }

    public Object convertFromString(String on) {
        return new StoredFileKey(on);
    }

}
