/*
 * Identifies a MIME part by a string id and ties it to the shared MimePartType instance. New ids
 * come from IdGenerator for that type.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

public class MimePartKey extends ObjectKey {

    public MimePartKey(String id) {
        super(id);
    }

    public MimePartKey(SfKey key) {
        // Takes the other key's guid as its id, and a null key throws NullPointerException.
        this(key.getGuid());
    }

    //Static methods
    public static MimePartKey generateId() {
        return new MimePartKey(IdGenerator.generateId(MimePartType.getType()));
    }


    public static TypeHandler typeHandler() {
        return new MimePartKey("mime0000");
    }


    public ObjectType getObjectType() {
        return MimePartType.getType();
    }


    public Object convertFromString(String value) {
        return new MimePartKey(value);
    }

}
