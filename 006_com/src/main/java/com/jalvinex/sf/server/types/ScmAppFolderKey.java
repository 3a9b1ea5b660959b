/*
 * Key type for Scm application folder objects, created from a string or from another key's GUID,
 * or newly generated from the ScmAppFolder type; typeHandler gives a sample key whose id starts
 * with the type's ScmApp prefix.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

public class ScmAppFolderKey extends FolderKey {

    public ScmAppFolderKey(String id) {
        super(id);
    }

    public ScmAppFolderKey(SfKey key) {
        this(key.getGuid());
    }

    public static ScmAppFolderKey generateId() {
        return new ScmAppFolderKey(IdGenerator.generateId(ScmAppFolderType.getType()));
    }

    public static TypeHandler typeHandler() {
        return new ScmAppFolderKey("ScmApp0000");
    }

    public ObjectType getObjectType() {
        return ScmAppFolderType.getType();
    }

    public Object convertFromString(String stringValue) {
        return new ScmAppFolderKey(stringValue);
    }
}
