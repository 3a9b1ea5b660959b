/*
 * Describes the TrustedUser type in the Discussion application through one shared instance. It
 * gives the key class and prefix, an operation lookup, and a field set loaded by class name at run
 * time. The private constructor builds that instance, and subclasses pass their own names to the
 * protected one.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.fields.AbstractFields;
import com.jalvinex.sf.server.services.application.NoSuchOperationException;

import java.io.Serializable;
import java.util.HashMap;

public class TrustedUserType extends ObjectType implements Serializable {
    private static ObjectType smType = new TrustedUserType();


    private TrustedUserType() {
        super("Discussion", "TrustedUser");
    }

    protected TrustedUserType(String applicationName, String objectTypeName) {
        super(applicationName, objectTypeName);
    }

    public static ObjectType getType() {
        return smType;
    }

    public String getPrefix() {
        return "trust";
    }

    public Class getKeyClass() {
        return TrustedUserKey.class;
    }

    /**
     * Private and left empty by this class, so findOperationByName raises NoSuchOperationException
     * for every name.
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
            // Returns a new TrustedUserFields on each call, or null when the class cannot be
            // found. Instantiation and access errors become SfSystemException.
            return (AbstractFields)Class.forName("com.jalvinex.sf.server.fields.discussion.TrustedUserFields").newInstance();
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
