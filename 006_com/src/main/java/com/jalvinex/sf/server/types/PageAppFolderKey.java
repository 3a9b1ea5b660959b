/*
 * Key for the page application folder. It wraps a string id and ties it to PageAppFolderType,
 * whose prefix "PageApp" also begins the fixed id used by typeHandler.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

public class PageAppFolderKey extends FolderKey {
    public PageAppFolderKey(String id) {
        super(id);
    }

    /**
     * Reuses only the guid of the given key; the object type always comes from getObjectType.
     */
    public PageAppFolderKey(SfKey key) {
        this(key.getGuid());
    }

    /**
     * Gets a fresh id from IdGenerator for the PageAppFolderType singleton.
     */
    public static PageAppFolderKey generateId() {
        return new PageAppFolderKey(IdGenerator.generateId(PageAppFolderType
                .getType()));
    }

    public static TypeHandler typeHandler() {
        return new PageAppFolderKey("PageApp0000");
    }

    public ObjectType getObjectType() {
        return PageAppFolderType.getType();
    }

    /**
     * Wraps any string as given, with no check of its prefix.
     */
    public Object convertFromString(String s) {
        return new PageAppFolderKey(s);
    }
}
