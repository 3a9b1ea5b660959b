/*
 * Defines the singleton object type 'GlobalPlugComponent' under application "Pluggable", paired
 * with GlobalPlugComponentKey and the prefix "glpl". It registers no operations, so
 * findOperationByName always throws NoSuchOperationException. It reports its keys as not user
 * friendly. getFields instantiates the fields class by name each time it is called.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.fields.AbstractFields;
import com.jalvinex.sf.server.services.application.NoSuchOperationException;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Class that represents the type 'GlobalPlugComponent'.
 */
public class GlobalPlugComponentType extends ObjectType implements Serializable {

    private static ObjectType smType = new GlobalPlugComponentType();

    private GlobalPlugComponentType() {
            super("Pluggable", "GlobalPlugComponent");

    }

    protected GlobalPlugComponentType(String applicationName,
        String objectTypeName) {
            super(applicationName, objectTypeName);

    }

    public static ObjectType getType() {
        return smType;
    }

    /**
     * GlobalPlugComponentKey.generateId passes this prefix to GuidGenerator.newGuid, so it feeds
     * every newly generated key; it also matches the literal "glpl0000" in that key's typeHandler.
     */
    public String getPrefix() {
        return "glpl";
    }

    public Class getKeyClass() {
        return GlobalPlugComponentKey.class;
    }

    /**
     * Answers false for every instance of this type, whatever the inherited method returns.
     */
    public boolean isKeyUserFriendly() {
	return false;
    }

    private static HashMap mOperationMap = new HashMap();

    /**
     * Map a name of an <code>Operation</code> to the <code>Operation</code> itself.
     */
    public Operation findOperationByName(String operationName)
        throws NoSuchOperationException {

        com.jalvinex.sf.common.access.rbac.Operation operation =
            (com.jalvinex.sf.common.access.rbac.Operation) mOperationMap.get(operationName);
        if (operation == null) {
            throw new NoSuchOperationException(operationName, getType());
        }
        return operation;
    }


    /**
     * A missing fields class gives null, and an instantiation or access failure is rethrown as
     * SfSystemException.
     */
    public AbstractFields getFields() {
        try {
            return (AbstractFields)
                Class.forName("com.jalvinex.sf.server.fields.pluggable.GlobalPlugComponentFields").newInstance();
        } catch (InstantiationException e) {
            throw new SfSystemException(e);
        } catch (IllegalAccessException e) {
            throw new SfSystemException(e);
        } catch (ClassNotFoundException e) {
            // we choose to return null here if we don't have one for this one
            return null;
        }
    }

}
