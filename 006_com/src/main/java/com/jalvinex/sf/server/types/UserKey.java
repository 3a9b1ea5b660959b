/*
 * Identifies User objects: wraps a string id, mints new ids through IdGenerator for UserType, and
 * rebuilds keys from strings or from any SfKey's guid.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

public class UserKey extends ObjectKey {

    public UserKey(String id) {
        super(id);
    }

    public UserKey(SfKey key) {
        this(key.getGuid());
    }

    public static UserKey generateId() {
        return new UserKey(IdGenerator.generateId(UserType.getType()));
    }

    public static TypeHandler typeHandler() {
        return new UserKey("user0000");
    }

    public ObjectType getObjectType() {
        return UserType.getType();
    }
    public Object convertFromString(String value) {
        return new UserKey(value);
    }

}
