/*
 * Describes the MonitoringTemplateLink type of the SfMain application as one shared instance,
 * which keys reach through getType. It links the type to MonitoringTemplateLinkKey and the mntl
 * prefix, resolves operation names from a static map, and creates its field set by reflection.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.fields.AbstractFields;
import com.jalvinex.sf.server.services.application.NoSuchOperationException;

import java.io.Serializable;
import java.util.HashMap;

public class MonitoringTemplateLinkType extends ObjectType implements Serializable {
    /**
     * Created once during class initialization, and getType always returns this same object.
     */
    private static ObjectType smType = new MonitoringTemplateLinkType();

    // Constructors
    private MonitoringTemplateLinkType() {
        super("SfMain", "MonitoringTemplateLink");
    }

    protected MonitoringTemplateLinkType(String applicationName, String objectTypeName) {
        super(applicationName, objectTypeName);
    }

    // Static methods
    public static ObjectType getType() {
        return smType;
    }

    // Inherited methods
    public String getPrefix() {
        return "mntl";
    }

    public Class getKeyClass() {
        return MonitoringTemplateLinkKey.class;
    }

    /**
     * Static and shared by all instances, and findOperationByName only reads from it.
     */
    private static HashMap mOperationMap = new HashMap();

    public Operation findOperationByName(String operationName) throws NoSuchOperationException {
        Operation operation = (Operation)mOperationMap.get(operationName);
        if (operation == null) {
            // Any name the map has no entry for ends here, a null name included.
            throw new NoSuchOperationException(operationName, getType());
        }
        return operation;
    }

    public AbstractFields getFields() {
        try {
            return (AbstractFields)Class
                    .forName("com.jalvinex.sf.server.fields.sfmain.MonitoringTemplateLinkFields")
                    .newInstance();
        }
        catch (InstantiationException e) {
            throw new SfSystemException(e);
        }
        catch (IllegalAccessException e) {
            throw new SfSystemException(e);
        }
        catch (ClassNotFoundException e) {
            // A missing fields class yields null instead of an exception, so callers must check
            // for null.
            return null;
        }
    }
}
