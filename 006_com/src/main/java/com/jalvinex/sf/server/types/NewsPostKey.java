/*
 * Key for news posts. It wraps a string id and ties it to NewsPostType, whose prefix "news" also
 * begins the fixed id used by typeHandler.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

/**
 * The News Entry Key.
 */
public class NewsPostKey extends ItemKey {
    public NewsPostKey(String id) {
        super(id);
    }

    /**
     * Copies only the guid of the given key; the object type of the result always comes from
     * getObjectType.
     */
    public NewsPostKey(SfKey key) {
        this(key.getGuid());
    }

    /**
     * Asks IdGenerator for a fresh id for the NewsPostType singleton.
     */
    public static NewsPostKey generateId() {
        return new NewsPostKey(IdGenerator.generateId(NewsPostType.getType()));
    }

    public static TypeHandler typeHandler() {
        return new NewsPostKey("news0000");
    }

    public ObjectType getObjectType() {
        return NewsPostType.getType();
    }

    public Object convertFromString(String s) {
        return new NewsPostKey(s);
    }
}
