/*
 * Describes the Moderator type of the Discussion application as one shared instance, which
 * ModeratorKey reaches through getType. It links the type to ModeratorKey and the modrt prefix,
 * resolves operation names from a static map, and loads its field set by reflection.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.fields.AbstractFields;
import com.jalvinex.sf.server.services.application.NoSuchOperationException;

import java.io.Serializable;
import java.util.HashMap;

public class ModeratorType extends ObjectType implements Serializable {
    /**
     * Built once during class initialization by the private constructor, and getType always
     * returns this same object.
     */
    private static ObjectType smType = new ModeratorType();

    // Constructors
    private ModeratorType() {
        super("Discussion", "Moderator");
    }

    protected ModeratorType(String applicationName, String objectTypeName) {
        super(applicationName, objectTypeName);
    }

    // Static methods
    public static ObjectType getType() {
        return smType;
    }

    // Inherited methods
    public String getPrefix() {
        return "modrt";
    }

    public Class getKeyClass() {
        return ModeratorKey.class;
    }

    /**
     * Static and shared by all instances, and findOperationByName only reads it.
     */
    private static HashMap mOperationMap = new HashMap();

    public Operation findOperationByName(String operationName) throws NoSuchOperationException {
        Operation operation = (Operation)mOperationMap.get(operationName);
        if (operation == null) {
            // Reached for any name the map lacks, a null name included.
            throw new NoSuchOperationException(operationName, getType());
        }
        return operation;
    }

    public AbstractFields getFields() {
        try {
            return (AbstractFields)Class
                    .forName("com.jalvinex.sf.server.fields.discussion.ModeratorFields")
                    .newInstance();
        }
        catch (InstantiationException e) {
            throw new SfSystemException(e);
        }
        catch (IllegalAccessException e) {
            throw new SfSystemException(e);
        }
        catch (ClassNotFoundException e) {
            // When the fields class is absent the result is null rather than an exception, so
            // callers must check for null.
            return null;
        }
    }
}
