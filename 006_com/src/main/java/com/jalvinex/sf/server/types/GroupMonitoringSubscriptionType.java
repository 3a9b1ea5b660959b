/*
 * Defines the singleton object type 'GroupMonitoringSubscription' in application "SfMain", with
 * key class GroupMonitoringSubscriptionKey and prefix "gmns". No operations are registered, so
 * findOperationByName always throws NoSuchOperationException. Its keys are reported as not user
 * friendly. getFields loads the fields class by name on each call.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.fields.AbstractFields;
import com.jalvinex.sf.server.services.application.NoSuchOperationException;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Class that represents the type 'GroupMonitoringSubscription'.
 */
public class GroupMonitoringSubscriptionType extends ObjectType implements Serializable {

    private static ObjectType smType = new GroupMonitoringSubscriptionType();

    private GroupMonitoringSubscriptionType() {
            super("SfMain", "GroupMonitoringSubscription");

    }

    protected GroupMonitoringSubscriptionType(String applicationName,
        String objectTypeName) {
            super(applicationName, objectTypeName);

    }

    public static ObjectType getType() {
        return smType;
    }

    /**
     * GroupMonitoringSubscriptionKey.generateId passes this prefix to GuidGenerator.newGuid, and
     * its typeHandler uses the matching literal "gmns0000".
     */
    public String getPrefix() {
        return "gmns";
    }

    public Class getKeyClass() {
        return GroupMonitoringSubscriptionKey.class;
    }

    /**
     * Answers false for every instance of this type.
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

        // The map is private and never filled, so every name, null included, ends in
        // NoSuchOperationException.
        com.jalvinex.sf.common.access.rbac.Operation operation =
            (com.jalvinex.sf.common.access.rbac.Operation) mOperationMap.get(operationName);
        if (operation == null) {
            throw new NoSuchOperationException(operationName, getType());
        }
        return operation;
    }


    /**
     * Returns null when the fields class is missing, so callers must check for null before using
     * the result.
     */
    public AbstractFields getFields() {
        try {
            return (AbstractFields)
                Class.forName("com.jalvinex.sf.server.fields.sfmain.GroupMonitoringSubscriptionFields").newInstance();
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
