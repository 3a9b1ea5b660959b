/*
 * Describes the TransitionRequiredField type of the SfMain application through one shared
 * instance. It gives the key class and the prefix that TransitionRequiredFieldKey uses for new
 * ids, marks keys as not user friendly, and offers an operation lookup and a field set loaded by
 * class name.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.fields.AbstractFields;
import com.jalvinex.sf.server.services.application.NoSuchOperationException;

import java.io.Serializable;
import java.util.HashMap;

public class TransitionRequiredFieldType extends ObjectType implements Serializable {
    private static ObjectType smType = new TransitionRequiredFieldType();


    private TransitionRequiredFieldType() {
        super("SfMain", "TransitionRequiredField");
    }

    protected TransitionRequiredFieldType(String applicationName, String objectTypeName) {
        super(applicationName, objectTypeName);
    }

    public static ObjectType getType() {
        return smType;
    }

    public String getPrefix() {
        return "trnf";
    }

    public Class getKeyClass() {
        return TransitionRequiredFieldKey.class;
    }

    /**
     * Always false for keys of this type.
     */
    public boolean isKeyUserFriendly() {
        return false;
    }

    /**
     * Private and never filled here, so every findOperationByName call raises
     * NoSuchOperationException.
     */
    private static HashMap mOperationMap = new HashMap();

    public Operation findOperationByName(String operationName) throws NoSuchOperationException {
        Operation operation = (Operation)mOperationMap.get(operationName);
        if (operation == null) {
            throw new NoSuchOperationException(operationName, getType());
        }
        return operation;
    }

    public AbstractFields getFields() {
        try {
            // Returns a new TransitionRequiredFieldFields on each call, or null if the class
            // cannot be found. Instantiation and access failures are wrapped as SfSystemException.
            return (AbstractFields)Class.forName("com.jalvinex.sf.server.fields.sfmain.TransitionRequiredFieldFields").newInstance();
        }
        catch (InstantiationException e) {
            throw new com.jalvinex.sf.common.SfSystemException(e);
        }
        catch (IllegalAccessException e) {
            throw new com.jalvinex.sf.common.SfSystemException(e);
        }
        catch (ClassNotFoundException e) {
            return null;
        }
    }

}
