/*
 * Identifier for password history records, tying a guid string to the PasswordHistory object type.
 */
package com.jalvinex.sf.server.types;

import com.galroto.ctf.common.util.GuidGenerator;

public class PasswordHistoryKey extends ObjectKey {
    public PasswordHistoryKey(String guid) {
        super(guid);
    }

    public PasswordHistoryKey(SfKey key) {
        this(key.getGuid());
    }

    public static PasswordHistoryKey generateId() {
        // New ids come from GuidGenerator given the type prefix "pwhs", not from IdGenerator as
        // with the other keys here.
        return new PasswordHistoryKey(
                GuidGenerator.newGuid(PasswordHistoryType.getType().
                        getPrefix()));
    }

    public static TypeHandler typeHandler() {
        // Any key instance can serve as a TypeHandler, so a fixed value made of the prefix and
        // four zeros is used.
        return new PasswordHistoryKey("pwhs0000");
    }

    @Override
    public ObjectType getObjectType() {
        return PasswordHistoryType.getType();
    }

    @Override
    public Object convertFromString(String value) {
        return new PasswordHistoryKey(value);
    }
}
