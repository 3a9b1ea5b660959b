/*
 * Key for attachment objects: a plain object key that holds a guid, is tied to the AttachmentType
 * singleton, and gets new guids from IdGenerator for that type.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

public class AttachmentKey
        extends ObjectKey {

    public AttachmentKey(String guid) {
        super(guid);
    }

    public AttachmentKey(SfKey key) {
        this(key.getGuid());
    }

    public static AttachmentKey generateId() {
        return new AttachmentKey(IdGenerator.generateId(AttachmentType.getType()));
    }

    /**
     * A fixed-guid instance used as the handler; its convertFromString builds keys from strings.
     */
    public static TypeHandler typeHandler() {
        return new AttachmentKey("atch0000");
    }

    public ObjectType getObjectType() {
        return AttachmentType.getType();
    }

    public Object convertFromString(String guid) {
        return new AttachmentKey(guid);
    }

}
