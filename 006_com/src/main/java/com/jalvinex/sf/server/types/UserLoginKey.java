/*
 * Identifies UserLogin objects in the same way: a string id that can be freshly generated by
 * IdGenerator for UserLoginType, copied from another SfKey's guid, or parsed back from a string.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

public class UserLoginKey extends ObjectKey {

    public UserLoginKey(String id) {
        super(id);
    }

    public UserLoginKey(SfKey key) {
        this(key.getGuid());
    }

    public static UserLoginKey generateId() {
        return new UserLoginKey(IdGenerator.generateId(UserLoginType.getType()));
    }

    public static TypeHandler typeHandler() {
        return new UserLoginKey("usrLg0000");
    }

    public ObjectType getObjectType() {
        return UserLoginType.getType();
    }
    public Object convertFromString(String value) {
        return new UserLoginKey(value);
    }


}
