/*
 * Key type for ScmFile objects: keys come from a string, from another key's GUID or from
 * IdGenerator for the ScmFile type, and typeHandler returns a sample key starting with the scmf
 * prefix.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

public class ScmFileKey extends ObjectKey {

    public ScmFileKey(String id) {
        super(id);
    }

    public ScmFileKey(SfKey key) {
        this(key.getGuid());
    }

    public static ScmFileKey generateId() {
        return new ScmFileKey(IdGenerator.generateId(ScmFileType.getType()));
    }

    public static TypeHandler typeHandler() {
        return new ScmFileKey("scmf0000");
    }

    public ObjectType getObjectType() {
        return ScmFileType.getType();
    }

    public Object convertFromString(String stringValue) {
        return new ScmFileKey(stringValue);
    }
}
