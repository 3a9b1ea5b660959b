package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

/**
 * Key for an object of type 'IntegratedAppCategory'.
 */
public class IntegratedAppCategoryKey extends ObjectKey {

    /**
     * Constructs a 'IntegratedAppCategoryKey' with the given guid string.
     * @param id a string which contains the guid of an object of type 'IntegratedAppCategory'
     */
    public IntegratedAppCategoryKey(String id) {
        super(id);
    }

    /**
     * Constructs a 'IntegratedAppCategoryKey' from another key
     *
     * @param key another key
     */
    public IntegratedAppCategoryKey(SfKey key) {
        // Only the other key's guid is kept; its type is not checked.
        this(key.getGuid());
    }

    /**
     * Generates a new key for an object of type 'IntegratedAppCategory'
     *
     * @return the generated key
     */
    static public IntegratedAppCategoryKey generateId() {
            // Ids come from IdGenerator, given the IntegratedAppCategory type object.
            return new IntegratedAppCategoryKey(
                    IdGenerator.generateId(IntegratedAppCategoryType.getType()));
    }

    static public TypeHandler typeHandler() {
            // A fixed literal returned as the TypeHandler. Unlike generateId, it never varies
            // between calls.
            return new IntegratedAppCategoryKey ("iacat0000");
    }

    public ObjectType getObjectType() {
            return IntegratedAppCategoryType.getType();
    }

    public Object convertFromString(String value) {
        return new IntegratedAppCategoryKey(value);
    }

}
