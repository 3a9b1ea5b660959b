/*
 * Represents the DatamartDrillDownProperty object type of the Datamart application as one shared
 * instance. It names DatamartDrillDownPropertyKey as the key class and gives "dmdy" as the prefix,
 * which that key's generateId passes to GuidGenerator. It also marks its keys as not user
 * friendly. Operation lookup consults a private map that nothing in this class fills, so every
 * name fails.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.fields.AbstractFields;
import com.jalvinex.sf.server.services.application.NoSuchOperationException;

import java.io.Serializable;
import java.util.HashMap;

public class DatamartDrillDownPropertyType extends ObjectType implements Serializable {
    private static ObjectType smType = new DatamartDrillDownPropertyType();

    private DatamartDrillDownPropertyType() {
        super("Datamart", "DatamartDrillDownProperty");
    }

    protected DatamartDrillDownPropertyType(String applicationName, String objectTypeName) {
        super(applicationName, objectTypeName);
    }

    public static ObjectType getType() {
        return smType;
    }

    /**
     * Changing this alters the prefix passed for every newly generated
     * DatamartDrillDownPropertyKey.
     */
    public String getPrefix() {
        return "dmdy";
    }

    public Class getKeyClass() {
        return DatamartDrillDownPropertyKey.class;
    }

    public boolean isKeyUserFriendly() {
        return false;
    }

    private static HashMap mOperationMap = new HashMap();


    public com.jalvinex.sf.common.access.rbac.Operation findOperationByName(java.lang.String name)
            throws NoSuchOperationException {
        // Null and unknown names both miss the map and raise NoSuchOperationException for this
        // type.
        Operation operation = (Operation) mOperationMap.get(name);
        if (operation == null) {
            throw new NoSuchOperationException(name, getType());
        }

        return operation;
    }

    /**
     * @see com.jalvinex.sf.server.types.ObjectType#getFields()
     */
    public AbstractFields getFields() {
        AbstractFields fields = null;
        try {
            // A fields class loaded by name on each call; if it is missing the result stays null,
            // and instantiation or access failures are rethrown wrapped in SfSystemException.
            fields =
                    (AbstractFields) Class.forName(
                            "com.jalvinex.sf.server.fields.datamart.DatamartDrillDownPropertyFields").newInstance();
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
