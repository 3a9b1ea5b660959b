/*
 * Key for artifact statistic objects: a plain object key that holds a guid, is bound to the
 * ArtifactStatisticType singleton, and gets new guids from IdGenerator for that type.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

public class ArtifactStatisticKey
        extends ObjectKey {

    public ArtifactStatisticKey(String guid) {
        super(guid);
    }

    public ArtifactStatisticKey(SfKey key) {
        this(key.getGuid());
    }

    public static ArtifactStatisticKey generateId() {
        return new ArtifactStatisticKey(IdGenerator.generateId(ArtifactStatisticType.getType()));
    }

    /**
     * A fixed-guid instance acts as the type handler and creates keys through convertFromString.
     */
    public static TypeHandler typeHandler() {
        return new ArtifactStatisticKey("arts0000");
    }

    public ObjectType getObjectType() {
        return ArtifactStatisticType.getType();
    }

    public Object convertFromString(String guid) {
        return new ArtifactStatisticKey(guid);
    }

}
