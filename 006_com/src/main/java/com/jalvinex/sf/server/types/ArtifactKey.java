/*
 * Key for artifact items: holds a guid, reports the ArtifactType singleton, and gets new guids
 * from IdGenerator for that type.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

public class ArtifactKey
        extends ItemKey {

    public ArtifactKey(String guid) {
        super(guid);
    }

    public ArtifactKey(SfKey key) {
        this(key.getGuid());
    }

    public static ArtifactKey generateId() {
        return new ArtifactKey(IdGenerator.generateId(ArtifactType.getType()));
    }

    /**
     * A handler instance with a fixed guid; callers turn strings into keys through its
     * convertFromString.
     */
    public static TypeHandler typeHandler() {
        return new ArtifactKey("artf0000");
    }

    public ObjectType getObjectType() {
        return ArtifactType.getType();
    }

    public Object convertFromString(String guid) {
        return new ArtifactKey(guid);
    }
}
