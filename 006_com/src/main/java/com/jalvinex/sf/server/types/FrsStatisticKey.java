package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

/**
 * Key for an object of type 'FrsStatistic'.
 */
public class FrsStatisticKey extends ObjectKey {

    /**
     * Constructs a 'FrsStatisticKey' with the given guid string.
     * @param id a string which contains the guid of an object of type 'FrsStatistic'
     */
    public FrsStatisticKey(String id) {
        super(id);
    }

    /**
     * Constructs a 'FrsStatisticKey' from another key
     *
     * @param key another key
     */
    public FrsStatisticKey(SfKey key) {
        // Only the guid is copied, so a key of any other type is accepted without a check.
        this(key.getGuid());
    }

    /**
     * Generates a new key for an object of type 'FrsStatistic'
     *
     * @return the generated key
     */
    static public FrsStatisticKey generateId() {
            return new FrsStatisticKey(IdGenerator.generateId(FrsStatisticType.getType()));
    }

    static public TypeHandler typeHandler() {
            // The literal is this type's prefix "frss" plus "0000". Keep it in step with
            // FrsStatisticType.getPrefix.
            return new FrsStatisticKey ("frss0000");
    }

    public ObjectType getObjectType() {
            return FrsStatisticType.getType();
    }

    public Object convertFromString(String value) {
        return new FrsStatisticKey(value);
    }

}
