/*
 * Single shared descriptor for planning folders in the Planning application. It names the key
 * class and the "plan" prefix, declares artifacts as the folder's contents, and creates its fields
 * object by reflection. No operations are registered, so findOperationByName throws for every
 * name.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.fields.AbstractFields;
import com.jalvinex.sf.server.services.application.NoSuchOperationException;

import java.io.Serializable;
import java.util.HashMap;

public class PlanningFolderType extends FolderType implements Serializable {
    //
    // The singleton instance
    //
    private static ObjectType smType = new PlanningFolderType();

    //
    // Constructor
    //
    private PlanningFolderType() {
        super("Planning", "PlanningFolder");
    }

    protected PlanningFolderType(String applicationName, String objectTypeName) {
        super(applicationName, objectTypeName);
    }

    public static ObjectType getType() {
        return smType;
    }

    @Override
    public String getPrefix() {
        return "plan";
    }

    public Class getKeyClass() {
        return PlanningFolderKey.class;
    }

    //
    // Operations
    //
    private static HashMap mOperationMap = new HashMap();

    @Override
    public Operation findOperationByName(String operationName)
            throws NoSuchOperationException {

        // The map stays empty in this class, so the lookup result is always null.
        Operation operation = (Operation) mOperationMap.get(operationName);
        if (operation == null) {
            throw new NoSuchOperationException(operationName,
                    this.getType());

        }
        return operation;

    }

    /**
     * @see FolderType
     */
    @Override
    public ObjectType getContainedType() {
        // Planning folders hold artifacts, one level below the application folder that holds
        // planning folders.
        return ArtifactType.getType();
    }

    @Override
    public AbstractFields getFields() {
        try {
            // Returns null when the fields class is not on the classpath, so callers must handle a
            // null result.
            return (AbstractFields) Class.forName(
                    "com.jalvinex.sf.server.fields.planning.PlanningFolderFields")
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
