/*
 * Key for ExternalSystem objects. It uses ExternalSystemType for its object type and as the input
 * to IdGenerator when making new ids.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

public class ExternalSystemKey extends ObjectKey {

    public ExternalSystemKey( String id ) {
        super( id );
    }

    public ExternalSystemKey( SfKey key ) {
        this( key.getGuid() );
    }

    public static ExternalSystemKey generateId() {
        // Gets a new id from IdGenerator for the ExternalSystem type and wraps it in a key.
        return new ExternalSystemKey(IdGenerator.generateId(ExternalSystemType.getType()));
    }

    public static TypeHandler typeHandler() {
        // A TypeHandler instance built from the "exsy" prefix plus zeros rather than a generated
        // id.
        return new ExternalSystemKey("exsy0000");
    }

    public ObjectType getObjectType() {
        return ExternalSystemType.getType();
    }

    /**
     * {@link TypeHandler} interface.
     */
    public Object convertFromString(String value) {
        // Wraps the given string as is.
        return new ExternalSystemKey(value);
    }

}
