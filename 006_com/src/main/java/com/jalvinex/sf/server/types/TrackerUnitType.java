/*
 * Describes the TrackerUnit type in the Tracker application through one shared instance. It gives
 * the key class and prefix, an operation lookup, and a field set loaded by class name at run time.
 * The private constructor builds that instance, and subclasses use the protected one.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.fields.AbstractFields;
import com.jalvinex.sf.server.services.application.NoSuchOperationException;

import java.io.Serializable;
import java.util.HashMap;

public class TrackerUnitType extends ObjectType implements Serializable {
    private static ObjectType smType = new TrackerUnitType();


    private TrackerUnitType() {
        super("Tracker", "TrackerUnit");
    }

    protected TrackerUnitType(String applicationName, String objectTypeName) {
        super(applicationName, objectTypeName);
    }

    public static ObjectType getType() {
        return smType;
    }

    public String getPrefix() {
        return "tknt";
    }

    public Class getKeyClass() {
        return TrackerUnitKey.class;
    }

    /**
     * Private and never filled in this class, so findOperationByName raises
     * NoSuchOperationException for every name, null included.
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
            // Returns a new TrackerUnitFields on each call, or null when that class cannot be
            // found. Instantiation and access failures become SfSystemException.
            return (AbstractFields)Class.forName("com.jalvinex.sf.server.fields.tracker.TrackerUnitFields").newInstance();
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
