/*
 * Key for ArtifactMultiselectType objects: holds a guid and, unlike the keys that use IdGenerator,
 * makes new guids with GuidGenerator from the type's prefix "mval".
 */
package com.jalvinex.sf.server.types;

import com.galroto.ctf.common.util.GuidGenerator;

public class ArtifactMultiselectKey
        extends ObjectKey {

    public ArtifactMultiselectKey(String guid) {
        super(guid);
    }

    public ArtifactMultiselectKey(SfKey key) {
        this(key.getGuid());
    }

    /**
     * The prefix is read from the type singleton, so changing getPrefix there changes every new
     * guid made here.
     */
    public static ArtifactMultiselectKey generateId() {
        return new ArtifactMultiselectKey(GuidGenerator.newGuid(ArtifactMultiselectType.getType().getPrefix()));
    }

    /**
     * The fixed-guid instance serves as the handler, and its convertFromString builds keys from
     * strings.
     */
    public static TypeHandler typeHandler() {
        return new ArtifactMultiselectKey("mval0000");
    }

    public ObjectType getObjectType() {
        return ArtifactMultiselectType.getType();
    }

    public Object convertFromString(String guid) {
        return new ArtifactMultiselectKey(guid);
    }

}
