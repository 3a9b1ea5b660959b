/*
 * Identifies a wiki page by a guid string held in the ItemKey superclass. New guids come from
 * IdGenerator for WikiPageType's shared type object, and getObjectType ties every instance back to
 * that same type.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

public class WikiPageKey extends ItemKey {
    public WikiPageKey(String guid) {
        super(guid);
    }

    public WikiPageKey(SfKey key) {
        this(key.getGuid());
    }

    public static WikiPageKey generateId() {
        return new WikiPageKey(IdGenerator.generateId(WikiPageType.getType()));
    }

    /**
     * Used to get the key attributes without needing to create an actual key instance.
     */
    public static TypeHandler typeHandler() {
        return new WikiPageKey("wiki0000");
    }

    public ObjectType getObjectType() {
        return WikiPageType.getType();
    }

    public Object convertFromString(String objectString) {
        return new WikiPageKey(objectString);
    }
}
