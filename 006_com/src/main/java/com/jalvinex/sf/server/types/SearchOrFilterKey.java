/*
 * Wraps a guid string as a key for SearchOrFilter objects, and both generated ids and
 * getObjectType use the single SearchOrFilterType instance.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

public class SearchOrFilterKey extends ObjectKey {

    public SearchOrFilterKey(String guid) {
        super(guid);
    }

    public SearchOrFilterKey(SfKey key) {
        this(key.getGuid());
    }

    public static SearchOrFilterKey generateId() {
        return new SearchOrFilterKey(IdGenerator.generateId(SearchOrFilterType.getType()));
    }

    /**
     * The fixed guid starts with the same srch prefix that SearchOrFilterType.getPrefix returns.
     */
    public static TypeHandler typeHandler() {
        return new SearchOrFilterKey("srch0000");
    }

    public ObjectType getObjectType() {
        return SearchOrFilterType.getType();
    }

    public Object convertFromString(String on) {
        return new SearchOrFilterKey(on);
    }

}
