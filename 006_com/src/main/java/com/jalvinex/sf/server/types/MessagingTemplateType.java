/*
 * Describes the MessagingTemplate type of the SfMain application as one shared instance, which
 * keys reach through getType. It pairs the type with MessagingTemplateKey and the msgt prefix,
 * resolves operation names from a static map, and loads its field set by reflection.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.fields.AbstractFields;
import com.jalvinex.sf.server.services.application.NoSuchOperationException;

import java.io.Serializable;
import java.util.HashMap;

public class MessagingTemplateType extends ObjectType implements Serializable {
    /**
     * Built once during class initialization through the private constructor, and getType always
     * hands back this same object.
     */
    private static ObjectType smType = new MessagingTemplateType();

    // Constructors
    private MessagingTemplateType() {
        super("SfMain", "MessagingTemplate");
    }

    protected MessagingTemplateType(String applicationName, String objectTypeName) {
        super(applicationName, objectTypeName);
    }

    // Static methods
    public static ObjectType getType() {
        return smType;
    }

    // Inherited methods
    public String getPrefix() {
        return "msgt";
    }

    public Class getKeyClass() {
        return MessagingTemplateKey.class;
    }

    /**
     * Shared by all instances, and findOperationByName only reads it.
     */
    private static HashMap mOperationMap = new HashMap();

    public Operation findOperationByName(String operationName) throws NoSuchOperationException {
        Operation operation = (Operation)mOperationMap.get(operationName);
        if (operation == null) {
            // Any name without an entry in the map ends here, a null name included.
            throw new NoSuchOperationException(operationName, getType());
        }
        return operation;
    }

    public AbstractFields getFields() {
        try {
            return (AbstractFields)Class
                    .forName("com.jalvinex.sf.server.fields.sfmain.MessagingTemplateFields")
                    .newInstance();
        }
        catch (InstantiationException e) {
            throw new SfSystemException(e);
        }
        catch (IllegalAccessException e) {
            throw new SfSystemException(e);
        }
        catch (ClassNotFoundException e) {
            // A missing fields class yields null rather than an exception, so callers of getFields
            // must check for null.
            return null;
        }
    }
}
