/*
 * Describes the MonitoringSubscriptionException type of the SfMain application as one shared
 * instance, which keys reach through getType. It pairs the type with its key class and the mnse
 * prefix, and reports its keys as not user friendly. It also resolves operations from a static map
 * and loads its field set by reflection.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.fields.AbstractFields;
import com.jalvinex.sf.server.services.application.NoSuchOperationException;

import java.io.Serializable;
import java.util.HashMap;

public class MonitoringSubscriptionExceptionType extends ObjectType implements Serializable {
    /**
     * Created once when the class initializes through the private constructor, and getType always
     * returns this same object.
     */
    private static ObjectType smType = new MonitoringSubscriptionExceptionType();

    // Constructors
    private MonitoringSubscriptionExceptionType() {
        super("SfMain", "MonitoringSubscriptionException");
    }

    protected MonitoringSubscriptionExceptionType(String applicationName, String objectTypeName) {
        super(applicationName, objectTypeName);
    }

    // Static methods
    public static ObjectType getType() {
        return smType;
    }

    // Inherited methods
    public String getPrefix() {
        return "mnse";
    }

    public Class getKeyClass() {
        return MonitoringSubscriptionExceptionKey.class;
    }

    // Public methods
    public boolean isKeyUserFriendly() {
        // Returns false for this type whatever the key's value.
        return false;
    }

    /**
     * Static and shared by every instance, and findOperationByName only reads it.
     */
    private static HashMap mOperationMap = new HashMap();

    public Operation findOperationByName(String operationName) throws NoSuchOperationException {
        Operation operation = (Operation)mOperationMap.get(operationName);
        if (operation == null) {
            // Any name missing from the map ends here, a null name included.
            throw new NoSuchOperationException(operationName, getType());
        }
        return operation;
    }

    public AbstractFields getFields() {
        try {
            return (AbstractFields)Class
                    .forName(
                            "com.jalvinex.sf.server.fields.sfmain.MonitoringSubscriptionExceptionFields")
                    .newInstance();
        }
        catch (InstantiationException e) {
            throw new SfSystemException(e);
        }
        catch (IllegalAccessException e) {
            throw new SfSystemException(e);
        }
        catch (ClassNotFoundException e) {
            // A missing fields class gives null, not an exception, so callers must check for null.
            return null;
        }
    }
}
