/*
 * Key for recent-access objects: wraps a guid string, ties it to RecentAccessType, and offers
 * factories for fresh ids and parsed strings.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

public class RecentAccessKey extends ObjectKey {
    public RecentAccessKey(String guid) {
        super(guid);
    }

    public RecentAccessKey(SfKey key) {
        this(key.getGuid());
    }

    public static RecentAccessKey generateId() {
        return new RecentAccessKey(
            IdGenerator.generateId(RecentAccessType.getType()));
    }

    /**
     * The guid starts with "reac", the prefix RecentAccessType returns.
     */
    public static TypeHandler typeHandler() {
        return new RecentAccessKey("reac0000");
    }

    @Override
    public ObjectType getObjectType() {
        return RecentAccessType.getType();
    }

    @Override
    public Object convertFromString(String keyStr) {
        return new RecentAccessKey(keyStr);
    }
}
