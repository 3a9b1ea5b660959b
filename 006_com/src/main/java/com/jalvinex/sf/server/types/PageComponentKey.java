/*
 * Key for page components. It wraps a string id and ties it to PageComponentType, whose prefix
 * "pagec" also begins the fixed id returned by typeHandler.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

public class PageComponentKey extends ItemKey {
    public PageComponentKey(String id) {
        super(id);
    }

    /**
     * Takes only the guid of the given key; the object type of the result is always
     * PageComponentType.
     */
    public PageComponentKey(SfKey key) {
        this(key.getGuid());
    }

    /**
     * The fresh id comes from IdGenerator for the PageComponentType singleton.
     */
    public static PageComponentKey generateId() {
        return new PageComponentKey(IdGenerator.generateId(PageComponentType
                .getType()));
    }

    public static TypeHandler typeHandler() {
        return new PageComponentKey("pagec0000");
    }

    public ObjectType getObjectType() {
        return PageComponentType.getType();
    }

    public Object convertFromString(String s) {
        return new PageComponentKey(s);
    }
}
