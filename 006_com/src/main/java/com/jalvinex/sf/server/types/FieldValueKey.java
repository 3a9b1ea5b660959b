/*
 * Key for FieldValue objects. It links each id to FieldValueType and gets new ids through
 * IdGenerator for that type.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

public class FieldValueKey extends ObjectKey {

    public FieldValueKey(String id) {
        super(id);
    }

    public FieldValueKey(SfKey key) {
        this(key.getGuid());
    }

    public static FieldValueKey generateId() {
        // Generates a new FieldValue id with IdGenerator and wraps it.
        return new FieldValueKey(IdGenerator.generateId(
                FieldValueType.getType()));
    }

    public static TypeHandler typeHandler() {
        // A TypeHandler instance built from the "fldv" prefix plus zeros rather than a generated
        // id.
        return new FieldValueKey("fldv0000");
    }

    public ObjectType getObjectType() {
        return FieldValueType.getType();
    }

    /**
     * {@link TypeHandler} interface.
     */
    public Object convertFromString(String value) {
        // Wraps the given string without validation.
        return new FieldValueKey(value);
    }

}
