/*
 * Key for application objects: holds a guid string, reports the ApplicationType singleton as its
 * type, and gets new guids from IdGenerator for that type.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

public class ApplicationKey
        extends FolderKey {

    public ApplicationKey(String guid) {
        super(guid);
    }

    public ApplicationKey(SfKey key) {
        this(key.getGuid());
    }

    public static ApplicationKey generateId() {
        return new ApplicationKey(IdGenerator.generateId(ApplicationType.getType()));
    }

    /**
     * A key with a fixed guid acts as the handler, and its convertFromString builds an
     * ApplicationKey from the given string.
     */
    public static TypeHandler typeHandler() {
        return new ApplicationKey("appl0000");
    }

    public ObjectType getObjectType() {
        return ApplicationType.getType();
    }

    public Object convertFromString(String guid) {
        return new ApplicationKey(guid);
    }
}
