/*
 * Key for the release management application folder, built on FolderKey and bound to
 * ReleaseMgmtAppFolderType; it wraps a guid and offers factories for generated ids and parsed
 * strings.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

/**
 * Primary Key Class for com/jalvinex/sf/server/types/ReleaseMgmtAppFolderKey
 */
public class ReleaseMgmtAppFolderKey extends FolderKey {
    public ReleaseMgmtAppFolderKey(String guid) {
        super(guid);
    }

    public ReleaseMgmtAppFolderKey(SfKey key) {
        this(key.getGuid());
    }

    public static ReleaseMgmtAppFolderKey generateId() {
        return new ReleaseMgmtAppFolderKey(
            IdGenerator.generateId(ReleaseMgmtAppFolderType.getType()));
    }

    public static TypeHandler typeHandler() {
        // The guid begins with "ReleaseMgmtApp", the same prefix ReleaseMgmtAppFolderType returns.
        return new ReleaseMgmtAppFolderKey("ReleaseMgmtApp0000");
    }

    @Override
    public ObjectType getObjectType() {
        return ReleaseMgmtAppFolderType.getType();
    }

    @Override
    public Object convertFromString(String keyStr) {
        return new ReleaseMgmtAppFolderKey(keyStr);
    }
}
