/*
 * Folder key for the UnitTestFolder type: it wraps an id, asks IdGenerator for new ids for
 * UnitTestFolderType, and turns strings into keys without checks.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

public class UnitTestFolderKey extends FolderKey {
    public UnitTestFolderKey(String guid) {
        super(guid);
    }

    /**
     * Takes only the id of the given key, whatever that key's type is.
     */
    public UnitTestFolderKey(SfKey key) {
        this(key.getGuid());
    }

    public static UnitTestFolderKey generateId() {
        return new UnitTestFolderKey(IdGenerator.generateId(UnitTestFolderType.getType()));
    }

    /**
     * Returns a key with a fixed id, usable wherever a TypeHandler is expected.
     */
    public static TypeHandler typeHandler() {
        return new UnitTestFolderKey("utfo0000");
    }

    public ObjectType getObjectType() {
        return UnitTestFolderType.getType();
    }

    public Object convertFromString(String from) {
        return new UnitTestFolderKey(from);
    }
}
