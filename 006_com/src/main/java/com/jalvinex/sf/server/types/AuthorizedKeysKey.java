/*
 * Key for authorized keys objects: holds a guid, reports the AuthorizedKeysType singleton, and
 * gets new guids from IdGenerator for that type.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

public class AuthorizedKeysKey
        extends ObjectKey {

    public AuthorizedKeysKey(String guid) {
        super(guid);
    }

    public AuthorizedKeysKey(SfKey key) {
        this(key.getGuid());
    }
    
    public static AuthorizedKeysKey generateId() {
        return new AuthorizedKeysKey(IdGenerator.generateId(AuthorizedKeysType.getType()));
    }

    /**
     * A fixed-guid instance serves as the handler, and real keys come from its convertFromString.
     */
    public static TypeHandler typeHandler() {
        return new AuthorizedKeysKey("akys0000");
    }

    public ObjectType getObjectType() {
        return AuthorizedKeysType.getType();
    }

    public Object convertFromString(String guid) {
        return new AuthorizedKeysKey(guid);
    }
}
