/*
 * Key for object types themselves, built on GuidKey with the fixed prefix "type".
 */
package com.jalvinex.sf.server.types;

import com.galroto.ctf.common.util.GuidGenerator;

public class ObjectTypeKey extends GuidKey {

    private static final String GUID_PREFIX = "type";

    /**
     * Generates a new guid that carries the "type" prefix.
     */
    public ObjectTypeKey() {
        super(GUID_PREFIX, GuidGenerator.newGuid(GUID_PREFIX));
    }

    public ObjectTypeKey(String guid) {
        super(GUID_PREFIX, guid);
    }

    /**
     * Null input gives null instead of a key; any other string is wrapped without checks.
     */
    public Object convertFromString(String fromString) throws InvalidConversionException {
        if (fromString == null) {
            return null;
        } else {
            return new ObjectTypeKey(fromString);
        }
    }
}
