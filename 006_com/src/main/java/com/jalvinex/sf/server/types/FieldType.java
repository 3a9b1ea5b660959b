/*
 * Describes the SfMain "Field" object type as a singleton. It gives the "fild" prefix and the
 * FieldKey class, and loads field definitions by reflection. Its private operation map is never
 * filled here, so findOperationByName always throws NoSuchOperationException. getFields returns
 * null if FieldFields cannot be found.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.fields.AbstractFields;
import com.jalvinex.sf.server.services.application.NoSuchOperationException;

import java.io.Serializable;
import java.util.HashMap;

public class FieldType
        extends ObjectType implements Serializable {

    /**
     * The shared instance that getType returns, built at class load by the private constructor.
     */
    private static ObjectType smType = new FieldType();

    private FieldType() {
        super( "SfMain", "Field" );
    }

    /**
     * Subclasses should use this protected constructor.
     */
    protected FieldType( String applicationName, String objectTypeName ) {
        super( applicationName, objectTypeName );
    }

    public static ObjectType getType() {
        return smType;
    }

    public String getPrefix() {
        return "fild";
    }

    public Class getKeyClass() {
        return FieldKey.class;
    }

    //////////////////////////////////////////////////////////////////////////
    //  Operation support
    //////////////////////////////////////////////////////////////////////////

    private static HashMap mOperationMap = new HashMap();

    /**
     * A missing or null name finds no entry and raises the exception with the shared type.
     */
    public Operation findOperationByName( String operationName )
            throws NoSuchOperationException {
        Operation operation = (Operation) mOperationMap.get( operationName );
        if ( operation == null ) {
            throw new NoSuchOperationException( operationName, getType() );
        }
        return operation;
    }

    //////////////////////////////////////////////////////////////////////////
    //  Field support
    //////////////////////////////////////////////////////////////////////////
    public AbstractFields getFields() {
        // Field is in an optional component, so we need to
        // load the fields dynamically.
        try {
            // Makes a new FieldFields object per call. It returns null on ClassNotFoundException
            // and wraps instantiation or access failures in SfSystemException.
            return (AbstractFields) Class.forName(
                    "com.jalvinex.sf.server.fields.sfmain.FieldFields" ).newInstance();
        }
        catch ( InstantiationException e ) {
            throw new SfSystemException( e );
        }
        catch ( IllegalAccessException e ) {
            throw new SfSystemException( e );
        }
        catch ( ClassNotFoundException e ) {
            return null;
        }
    }

}
