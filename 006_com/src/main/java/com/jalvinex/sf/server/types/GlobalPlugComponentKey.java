package com.jalvinex.sf.server.types;

import com.galroto.ctf.common.util.GuidGenerator;

/**
 * Key for an object of type 'GlobalPlugComponent'.
 */
public class GlobalPlugComponentKey extends ObjectKey {

    /**
     * Constructs a 'GlobalPlugComponentKey' with the given guid string.
     * @param id a string which contains the guid of an object of type 'GlobalPlugComponent'
     */
    public GlobalPlugComponentKey(String id) {
        super(id);
    }

    /**
     * Constructs a 'GlobalPlugComponentKey' from another key
     *
     * @param key another key
     */
    public GlobalPlugComponentKey(SfKey key) {
        // Copies only the guid; the source key's type is not checked.
        this(key.getGuid());
    }

    /**
     * Generates a new key for an object of type 'GlobalPlugComponent'
     *
     * @return the generated key
     */
    static public GlobalPlugComponentKey generateId() {
            // Ids come from GuidGenerator, given the type's prefix, rather than from IdGenerator.
            return new GlobalPlugComponentKey(GuidGenerator.newGuid(GlobalPlugComponentType.getType().getPrefix()));
    }

    static public TypeHandler typeHandler() {
            // The literal is the "glpl" prefix plus "0000" and must follow
            // GlobalPlugComponentType.getPrefix.
            return new GlobalPlugComponentKey ("glpl0000");
    }

    public ObjectType getObjectType() {
            return GlobalPlugComponentType.getType();
    }

    public Object convertFromString(String value) {
        return new GlobalPlugComponentKey(value);
    }

}
