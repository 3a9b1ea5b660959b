/*
 * Describes the request named value object type of the SfMain application as one shared instance
 * made at class load. It supplies the key prefix and key class, reports its keys as not user
 * friendly, resolves operation names through a static map and loads a fields object by class name.
 * No operations are put into that map here, so every lookup, a null name included, ends in
 * NoSuchOperationException.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.fields.AbstractFields;
import com.jalvinex.sf.server.services.application.NoSuchOperationException;

import java.io.Serializable;
import java.util.HashMap;

public class RequestNamedValueType extends ObjectType implements Serializable {

    private static ObjectType smType = new RequestNamedValueType();

    public static ObjectType getType() {
        return smType;
    }

    public String getPrefix() {
        return "reqv";
    }

    public Class getKeyClass() {
        return RequestNamedValueKey.class;
    }

    public boolean isKeyUserFriendly() {
        return false;
    }

    protected RequestNamedValueType(String applicationName, String objectTypeName) {
        super(applicationName, objectTypeName);
    }

    private RequestNamedValueType() {
        super("SfMain", "RequestNamedValue");
    }

    private static HashMap mOperationMap = new HashMap();

    public Operation findOperationByName(String operationName) throws NoSuchOperationException {
        Operation operation = (Operation) mOperationMap.get(operationName);
        if (operation == null)
            throw new NoSuchOperationException(operationName, getType());
        return operation;
    }

    public AbstractFields getFields() {
        try {
            // Each call loads the class by name and builds a new instance. A missing class yields
            // null rather than an error, so callers must check for null, while instantiation or
            // access failures are wrapped in SfSystemException.
            return (AbstractFields) Class.forName("com.jalvinex.sf.server.fields.sfmain.RequestNamedValueFields").newInstance();
        } catch (InstantiationException e) {
            throw new SfSystemException(e);
        } catch (IllegalAccessException e) {
            throw new SfSystemException(e);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
