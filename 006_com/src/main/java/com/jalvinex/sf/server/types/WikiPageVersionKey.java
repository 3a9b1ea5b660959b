/*
 * Identifies a wiki page version by a guid string held in the ObjectKey superclass, with new guids
 * drawn from IdGenerator for WikiPageVersionType's shared type object.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

public class WikiPageVersionKey extends ObjectKey {
    public WikiPageVersionKey(String guid) {
        super(guid);
    }

    public WikiPageVersionKey(SfKey key) {
        this(key.getGuid());
    }

    public static WikiPageVersionKey generateId() {
        return new WikiPageVersionKey(IdGenerator.generateId(WikiPageVersionType.getType()));
    }

    /**
     * Used to get the key attributes without needing to create an actual key instance.
     */
    public static TypeHandler typeHandler() {
        return new WikiPageVersionKey("wikiv0000");
    }

    public ObjectType getObjectType() {
        return WikiPageVersionType.getType();
    }

    /**
     * Wraps the given string as the guid without parsing or checking it; the result is returned as
     * Object, so callers cast it to WikiPageVersionKey.
     */
    public Object convertFromString(String objectString) {
        return new WikiPageVersionKey(objectString);
    }
}
