/*
 * Key type for root folder objects: it builds keys from a string or from another key's GUID,
 * generates new ids for the RootFolder type, and converts strings back into keys.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

public class RootFolderKey extends FolderKey {

    public RootFolderKey(String id) {
        super(id);
    }

    public RootFolderKey(SfKey key) {
        this(key.getGuid());
    }

    public static RootFolderKey generateId() {
        return new RootFolderKey(IdGenerator.generateId(RootFolderType.getType()));
    }

    public static TypeHandler typeHandler() {
        return new RootFolderKey("fold0000");
    }

    public ObjectType getObjectType() {
        return RootFolderType.getType();
    }

    public Object convertFromString(String stringValue) {
        return new RootFolderKey(stringValue);
    }
}
