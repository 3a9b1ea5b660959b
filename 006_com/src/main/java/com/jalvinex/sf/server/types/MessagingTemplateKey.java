/*
 * Identifies a messaging-template object by a string id and ties it to the shared
 * MessagingTemplateType instance. New ids come from IdGenerator for that type.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

public class MessagingTemplateKey extends ObjectKey {

    public MessagingTemplateKey(String id) {
        super(id);
    }

    public MessagingTemplateKey(SfKey key) {
        // Copies the other key's guid as this key's id, so a null key throws NullPointerException.
        this(key.getGuid());
    }

    //Static methods
    public static MessagingTemplateKey generateId() {
        return new MessagingTemplateKey(IdGenerator.generateId(MessagingTemplateType.getType()));
    }


    /**
     * The returned key converts strings into new MessagingTemplateKey objects through
     * convertFromString.
     */
    public static TypeHandler typeHandler() {
        return new MessagingTemplateKey("msgt0000");
    }


    public ObjectType getObjectType() {
        return MessagingTemplateType.getType();
    }


    public Object convertFromString(String value) {
        return new MessagingTemplateKey(value);
    }

}
