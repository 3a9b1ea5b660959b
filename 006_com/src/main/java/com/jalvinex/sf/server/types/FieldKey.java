/*
 * Key for Field objects. It uses FieldType both as its object type and to generate new ids through
 * IdGenerator.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

public class FieldKey extends ObjectKey {

    public FieldKey( String id ) {
        super( id );
    }

    public FieldKey( SfKey key ) {
        this( key.getGuid() );
    }

    public static FieldKey generateId() {
        // Gets a new id from IdGenerator for FieldType and wraps it in a key.
        return new FieldKey( IdGenerator.generateId(
                FieldType.getType() ) );
    }

    public static TypeHandler typeHandler() {
        // A TypeHandler instance whose id is the "fild" prefix plus zeros, not a generated id.
        return new FieldKey( "fild0000" );
    }

    public ObjectType getObjectType() {
        return FieldType.getType();
    }

    /**
     * {@link TypeHandler} interface.
     */
    public Object convertFromString( String value ) {
        return new FieldKey( value );
    }

}
