/*
 * Describes the CustomEventHandler object type of the SfMain application as one shared instance
 * reached through getType. It supplies the key prefix "cevh" and names CustomEventHandlerKey as
 * the key class. Operation names are resolved against a private static map, and field definitions
 * are loaded by reflection. Nothing in this class puts entries into that map, so
 * findOperationByName fails for every name.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.fields.AbstractFields;
import com.jalvinex.sf.server.services.application.NoSuchOperationException;

import java.io.Serializable;
import java.util.HashMap;

public class CustomEventHandlerType extends ObjectType implements Serializable {
    /**
     * Built once during class initialization through the private constructor, and handed out by
     * getType.
     */
    private static ObjectType smType = new CustomEventHandlerType();

    private CustomEventHandlerType() {
        super("SfMain", "CustomEventHandler");
    }

    protected CustomEventHandlerType(String applicationName, String objectTypeName) {
        super(applicationName, objectTypeName);
    }

    public static ObjectType getType() {
        return smType;
    }

    public String getPrefix() {
        return "cevh";
    }

    public Class getKeyClass() {
        return CustomEventHandlerKey.class;
    }

    private static HashMap mOperationMap = new HashMap();


    /**
     * A null or unknown name finds no entry and raises NoSuchOperationException tagged with this
     * type.
     */
    public com.jalvinex.sf.common.access.rbac.Operation findOperationByName(java.lang.String name) throws NoSuchOperationException {
        Operation operation = (Operation)mOperationMap.get(name);
        if (operation == null)
        {
            throw new NoSuchOperationException(name, getType());
        }

        return operation;
    }


    public AbstractFields getFields() {
        AbstractFields fields = null;
        try {
            // Each call creates a new fields object, and callers must accept null when the class
            // is absent.
            fields = (AbstractFields)Class.forName("com.jalvinex.sf.server.fields.sfmain.CustomEventHandlerFields").newInstance();
        } catch (InstantiationException e) {
            throw new SfSystemException(e);
        } catch (IllegalAccessException e) {
            throw new SfSystemException(e);
        } catch (ClassNotFoundException e) {
            // no fields for this object type
        }
        return fields;
    }
}
