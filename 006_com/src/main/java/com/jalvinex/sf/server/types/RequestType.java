/*
 * Describes the Request object type of the SfMain application through a single instance made at
 * class load, giving its key prefix and key class, an operation lookup and a fields loader.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.fields.AbstractFields;
import com.jalvinex.sf.server.services.application.NoSuchOperationException;

import java.io.Serializable;
import java.util.HashMap;

public class RequestType extends ObjectType implements Serializable {

    private static ObjectType smType = new RequestType();

    public static ObjectType getType() {
        return smType;
    }

    public String getPrefix() {
        return "rqst";
    }

    public Class getKeyClass() {
        return RequestKey.class;
    }

    protected RequestType(String applicationName, String objectTypeName) {
        super(applicationName, objectTypeName);
    }

    private RequestType() {
        super("SfMain", "Request");
    }

    private static HashMap mOperationMap = new HashMap();

    /**
     * Looks the name up in a private map that nothing in this class fills, so any name, including
     * null, raises NoSuchOperationException naming this type.
     */
    public Operation findOperationByName(String operationName) throws NoSuchOperationException {
        Operation operation = (Operation) mOperationMap.get(operationName);
        if (operation == null)
            throw new NoSuchOperationException(operationName, getType());
        return operation;
    }

    public AbstractFields getFields() {
        try {
            // Builds a fresh fields object by reflection on every call; returns null if that class
            // is absent and wraps instantiation or access errors in SfSystemException.
            return (AbstractFields) Class.forName("com.jalvinex.sf.server.fields.sfmain.RequestFields").newInstance();
        } catch (InstantiationException e) {
            throw new SfSystemException(e);
        } catch (IllegalAccessException e) {
            throw new SfSystemException(e);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
