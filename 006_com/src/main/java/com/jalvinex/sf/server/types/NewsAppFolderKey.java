/*
 * Identifies a NewsApp folder by a string id. Unlike the other keys here it builds on FolderKey,
 * and it ties itself to the NewsAppFolderType instance, with new ids coming from IdGenerator for
 * that type.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

public class NewsAppFolderKey extends FolderKey {

    public NewsAppFolderKey(String id) {
        super(id);
    }

    public NewsAppFolderKey(SfKey key) {
        // Takes the other key's guid as the id, so a null key throws NullPointerException.
        this(key.getGuid());
    }

    //Static methods
    public static NewsAppFolderKey generateId() {
        return new NewsAppFolderKey(IdGenerator.generateId(NewsAppFolderType.getType()));
    }


    public static TypeHandler typeHandler() {
        // The returned key turns strings into new NewsAppFolderKey objects through
        // convertFromString.
        return new NewsAppFolderKey("NewsApp0000");
    }


    public ObjectType getObjectType() {
        return NewsAppFolderType.getType();
    }


    public Object convertFromString(String value) {
        return new NewsAppFolderKey(value);
    }

}
