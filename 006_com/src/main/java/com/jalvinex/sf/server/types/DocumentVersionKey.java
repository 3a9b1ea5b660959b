/*
 * Key for DocumentVersion objects. It is tied to DocumentVersionType for its object type and for
 * new ids from IdGenerator.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

public class DocumentVersionKey extends ObjectKey {

    public DocumentVersionKey( String id ) {
        super( id );
    }

    public DocumentVersionKey( SfKey key ) {
        this( key.getGuid() );
    }

    public static DocumentVersionKey generateId() {
        return new DocumentVersionKey( IdGenerator.generateId(
                DocumentVersionType.getType() ) );
    }

    public static TypeHandler typeHandler() {
        // A fixed instance made from the "docv" prefix and zeros, used only as a TypeHandler; no
        // id is generated for it.
        return new DocumentVersionKey( "docv0000" );
    }

    public ObjectType getObjectType() {
        return DocumentVersionType.getType();
    }

    /**
     * {@link TypeHandler} interface.
     */
    public Object convertFromString( String value ) {
        // Wraps the string as given; no prefix or format check happens here.
        return new DocumentVersionKey( value );
    }

}
