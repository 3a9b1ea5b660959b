/*
 * Key for ExternalSystemParameter objects. It ties each id to ExternalSystemParameterType and gets
 * new ids from IdGenerator for that type.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

public class ExternalSystemParameterKey extends ObjectKey {

    public ExternalSystemParameterKey( String id ) {
        super(id);
    }

    public ExternalSystemParameterKey( SfKey key ) {
        // Only the guid of the given key is kept, so the source key's own type is not carried
        // over.
        this( key.getGuid() );
    }

    public static ExternalSystemParameterKey generateId() {
        // Generates a new id for the ExternalSystemParameter type through IdGenerator.
        return new ExternalSystemParameterKey(IdGenerator.generateId(ExternalSystemParameterType.getType()));
    }
    

    public static TypeHandler typeHandler() {
        // A TypeHandler instance whose id is the "exsp" prefix followed by zeros; it is not
        // generated.
        return new ExternalSystemParameterKey("exsp0000");
    }

    public ObjectType getObjectType() {
        return ExternalSystemParameterType.getType();
    }

    /**
     * {@link TypeHandler} interface.
     */
    public Object convertFromString(String value) {
        // Makes a key from the string without validating it.
        return new ExternalSystemParameterKey(value);
    }

}
