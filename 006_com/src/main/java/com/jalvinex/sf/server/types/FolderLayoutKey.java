/*
 * Key for folder-layout objects. It wraps a guid in ObjectKey, creates new ids through IdGenerator
 * from FolderLayoutType, and can rebuild itself from a string.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

public class FolderLayoutKey extends ObjectKey {
    public FolderLayoutKey(String guid) {
        super(guid);
    }

    public FolderLayoutKey(SfKey sfKey) {
        this(sfKey.getGuid());
    }

    /**
     * Create a FolderLayoutKey with a generated unique id.
     *
     * @return the new FolderLayoutKey
     */
     public static FolderLayoutKey generateId() {
        // IdGenerator gets the type object itself, not its prefix string.
        return new FolderLayoutKey(IdGenerator.generateId(FolderLayoutType.getType()));
     }

     public static TypeHandler typeHandler() {
        // The guid here starts with the fldly prefix that FolderLayoutType returns. No method of
        // this class reads it.
        return new FolderLayoutKey("fldly0000");
     }

     public ObjectType getObjectType() {
        return FolderLayoutType.getType();
     }

     public Object convertFromString(String typeAsString) {
          return new FolderLayoutKey(typeAsString);
     }
}
