/*
 * Single shared descriptor for the PasswordHistory object type in the SfMain application. It names
 * the key class and the key prefix, reports keys as not user friendly, and builds its fields
 * object by reflection. No operations are put into its map, so operation lookups always fail.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.fields.AbstractFields;
import com.jalvinex.sf.server.services.application.NoSuchOperationException;

import java.io.Serializable;
import java.util.HashMap;

public class PasswordHistoryType extends ObjectType implements Serializable {
    /**
     * Created while the class loads; the private constructor keeps this the only instance the
     * class itself builds.
     */
    private static ObjectType smType = new PasswordHistoryType();

    private PasswordHistoryType() {
        super("SfMain", "PasswordHistory");
    }

    protected PasswordHistoryType(String applicationName, String objectTypeName) {
        super(applicationName, objectTypeName);
    }

    public static ObjectType getType() {
        return smType;
    }

    @Override
    public String getPrefix() {
        return "pwhs";
    }

    public Class getKeyClass() {
        return PasswordHistoryKey.class;
    }

    @Override
    public boolean isKeyUserFriendly() {
        return false;
    }

    //
    // Operations
    //
    private static HashMap mOperationMap = new HashMap();

    @Override
    public Operation findOperationByName(String operationName)
            throws NoSuchOperationException {

        // The map receives no entries in this class, so any name, null included, reaches the
        // exception.
        Operation operation = (Operation) mOperationMap.get(operationName);
        if (operation == null) {
            throw new NoSuchOperationException(operationName,
                    this.getType());
        }
        return operation;

    }

    @Override
    public AbstractFields getFields() {
        try {
            // A missing fields class yields null; instantiation and access failures become
            // SfSystemException.
            return (AbstractFields) Class.forName(
                    "com.jalvinex.sf.server.fields.sfmain.PasswordHistoryFields")
                    .newInstance();
        }
        catch (InstantiationException e) {
            throw new SfSystemException(e);
        }
        catch (IllegalAccessException e) {
            throw new SfSystemException(e);
        }
        catch (ClassNotFoundException e) {
            // Fields class is not on the classpath
            return null;
        }
    }
}
