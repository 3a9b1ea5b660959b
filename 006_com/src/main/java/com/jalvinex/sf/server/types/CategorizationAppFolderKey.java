/*
 * Folder key for CategorizationAppFolderType objects: holds a guid, reports that type's singleton,
 * and gets new guids from IdGenerator for that type.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

public class CategorizationAppFolderKey
        extends FolderKey {

    public CategorizationAppFolderKey(String guid) {
        super(guid);
    }

    public CategorizationAppFolderKey(SfKey key) {
        this(key.getGuid());
    }

    public static CategorizationAppFolderKey generateId() {
        return new CategorizationAppFolderKey(IdGenerator.generateId(CategorizationAppFolderType.getType()));
    }

    /**
     * An instance with a fixed guid serves as the handler, and its convertFromString builds a new
     * key of this class from the given string.
     */
    public static TypeHandler typeHandler() {
        return new CategorizationAppFolderKey("catApp0000");
    }

    public ObjectType getObjectType() {
        return CategorizationAppFolderType.getType();
    }

    public Object convertFromString(String guid) {
        return new CategorizationAppFolderKey(guid);
    }
}
