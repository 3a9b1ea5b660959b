/*
 * Describes the MonitoringSubscription type of the SfMain application as one shared instance,
 * which keys reach through getType. It pairs the type with MonitoringSubscriptionKey and the mnsb
 * prefix, and marks its keys as not user friendly. It also resolves operation names from a static
 * map and loads its field set by reflection.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.fields.AbstractFields;
import com.jalvinex.sf.server.services.application.NoSuchOperationException;

import java.io.Serializable;
import java.util.HashMap;

public class MonitoringSubscriptionType extends ObjectType implements Serializable {
    /**
     * Built once during class initialization by the private constructor, and getType always hands
     * back this same object.
     */
    private static ObjectType smType = new MonitoringSubscriptionType();

    // Constructors
    private MonitoringSubscriptionType() {
        super("SfMain", "MonitoringSubscription");
    }

    protected MonitoringSubscriptionType(String applicationName, String objectTypeName) {
        super(applicationName, objectTypeName);
    }

    // Static methods
    public static ObjectType getType() {
        return smType;
    }

    // Inherited methods
    public String getPrefix() {
        return "mnsb";
    }

    public Class getKeyClass() {
        return MonitoringSubscriptionKey.class;
    }

    // Public methods
    public boolean isKeyUserFriendly() {
        // Returns false for this type whatever the key.
        return false;
    }

    /**
     * Static and shared across instances, and findOperationByName only reads it.
     */
    private static HashMap mOperationMap = new HashMap();

    public Operation findOperationByName(String operationName) throws NoSuchOperationException {
        Operation operation = (Operation)mOperationMap.get(operationName);
        if (operation == null) {
            // Any name with no entry in the map throws here, a null name included.
            throw new NoSuchOperationException(operationName, getType());
        }
        return operation;
    }

    public AbstractFields getFields() {
        try {
            return (AbstractFields)Class
                    .forName("com.jalvinex.sf.server.fields.sfmain.MonitoringSubscriptionFields")
                    .newInstance();
        }
        catch (InstantiationException e) {
            throw new SfSystemException(e);
        }
        catch (IllegalAccessException e) {
            throw new SfSystemException(e);
        }
        catch (ClassNotFoundException e) {
            // If the fields class cannot be found the result is null rather than an exception, so
            // callers must check for null.
            return null;
        }
    }
}
