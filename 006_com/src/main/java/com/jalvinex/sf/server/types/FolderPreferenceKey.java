/*
 * Key for folder-preference objects, built on ObjectKey. New ids come from IdGenerator using
 * FolderPreferenceType, and the object type is always that type's shared instance.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

/**
 * Key definition for FolderPreference
 *
 */
public class FolderPreferenceKey extends ObjectKey {
    public FolderPreferenceKey(String guid) {
        super(guid);
    }

    public FolderPreferenceKey(SfKey sfKey) {
        this(sfKey.getGuid());
    }

    /**
     * Create a FolderPreferenceKey with a generated unique id.
     *
     * @return the new FolderPreferenceKey
     */
     public static FolderPreferenceKey generateId() {
        // The generated id is whatever IdGenerator returns for this type. The key stores it
        // unchanged as its guid.
        return new FolderPreferenceKey(IdGenerator.generateId(FolderPreferenceType.getType()));
     }

     public static TypeHandler typeHandler() {
        // The fixed guid begins with tkpf, the same prefix FolderPreferenceType.getPrefix returns.
        // No method in this class reads it.
        return new FolderPreferenceKey("tkpf0000");
     }

     public ObjectType getObjectType() {
        return FolderPreferenceType.getType();
     }

     public Object convertFromString(String typeAsString) {
          return new FolderPreferenceKey(typeAsString);
     }
}
