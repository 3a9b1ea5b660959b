/*
 * Wraps a guid string to identify DatamartAppFolder objects. New ids come from IdGenerator for
 * DatamartAppFolderType, and every key reports that type.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

public class DatamartAppFolderKey extends FolderKey {
    public DatamartAppFolderKey(String guid) {
        super(guid);
    }

    public DatamartAppFolderKey(SfKey sfKey) {
        this(sfKey.getGuid());
    }

    public static DatamartAppFolderKey generateId() {
        return new DatamartAppFolderKey(IdGenerator.generateId(DatamartAppFolderType.getType()));
    }

    // placeholder key acting as the type handler for this key type
    public static TypeHandler typeHandler() {
        // The fixed id begins with "DatamartApp", the prefix that DatamartAppFolderType returns.
        return new DatamartAppFolderKey("DatamartApp0000");
    }

    public ObjectType getObjectType() {
        return DatamartAppFolderType.getType();
    }

    public Object convertFromString(String s) {
        // The string is used unchanged as the guid, with no format check.
        return new DatamartAppFolderKey(s);
    }
}
