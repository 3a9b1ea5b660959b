/*
 * Key for relationship objects: it wraps a guid string, reports RelationshipType as its type, and
 * offers factories for generated ids and parsed strings.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

/**
 * Primary Key Class for com/jalvinex/sf/server/types/RelationshipKey
 */
public class RelationshipKey extends ObjectKey {
    public RelationshipKey(String guid) {
        super(guid);
    }

    /**
     * Reuses only the guid of the given key, whatever that key's type.
     */
    public RelationshipKey(SfKey key) {
        this(key.getGuid());
    }

    public static RelationshipKey generateId() {
        return new RelationshipKey(
            IdGenerator.generateId(RelationshipType.getType()));
    }

    /**
     * The guid begins with "reln", matching the prefix RelationshipType returns.
     */
    public static TypeHandler typeHandler() {
        return new RelationshipKey("reln0000");
    }

    @Override
    public ObjectType getObjectType() {
        return RelationshipType.getType();
    }

    @Override
    public Object convertFromString(String keyStr) {
        return new RelationshipKey(keyStr);
    }
}
