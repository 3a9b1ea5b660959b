/*
 * Key for artifact history objects: an item key that holds a guid, is tied to the
 * ArtifactHistoryType singleton, and gets new guids from IdGenerator for that type.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

public class ArtifactHistoryKey
        extends ItemKey {

    public ArtifactHistoryKey(String guid) {
        super(guid);
    }

    public ArtifactHistoryKey(SfKey key) {
        this(key.getGuid());
    }

    public static ArtifactHistoryKey generateId() {
        return new ArtifactHistoryKey(IdGenerator.generateId(ArtifactHistoryType.getType()));
    }

    /**
     * The fixed guid only supplies a handler instance, and convertFromString on it builds a new
     * ArtifactHistoryKey from a string.
     */
    public static TypeHandler typeHandler() {
        return new ArtifactHistoryKey("artfhis0000");
    }

    public ObjectType getObjectType() {
        return ArtifactHistoryType.getType();
    }

    public Object convertFromString(String guid) {
        return new ArtifactHistoryKey(guid);
    }
}
