/*
 * Key for file-release files. It extends ItemKey rather than FolderKey, and it gets new ids and
 * its object type from FrsFileType.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

public class FrsFileKey extends ItemKey {
    public FrsFileKey(String guid) {
        super(guid);
    }

    public FrsFileKey(SfKey sfKey) {
        this(sfKey.getGuid());
    }

    /**
     * Create a FrsFileKey with a generated unique id.
     *
     * @return the new FrsFileKey
     */
     public static FrsFileKey generateId() {
        // The generated guid comes from IdGenerator for the FrsFileType singleton and is stored
        // unchanged.
        return new FrsFileKey(IdGenerator.generateId(FrsFileType.getType()));
     }

     public static TypeHandler typeHandler() {
        // A fixed guid used only to reach this key's methods. None of them read it.
        return new FrsFileKey("frs0000");
     }

     public ObjectType getObjectType() {
        return FrsFileType.getType();
     }

     public Object convertFromString(String typeAsString) {
          return new FrsFileKey(typeAsString);
     }
}
