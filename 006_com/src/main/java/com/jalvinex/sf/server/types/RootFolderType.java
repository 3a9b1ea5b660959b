/*
 * Describes the RootFolder type of the SfMain application as a folder type with one shared
 * instance, supplying the prefix and key class used by RootFolderKey, an operation lookup and a
 * reflective fields loader.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.fields.AbstractFields;
import com.jalvinex.sf.server.services.application.NoSuchOperationException;

import java.io.Serializable;
import java.util.HashMap;

public class RootFolderType extends FolderType implements Serializable {

    private static ObjectType smType = new RootFolderType();

    public static ObjectType getType() {
        return smType;
    }

    public String getPrefix() {
        return "fold";
    }

    public Class getKeyClass() {
        return RootFolderKey.class;
    }

    protected RootFolderType(String applicationName, String objectTypeName) {
        super(applicationName, objectTypeName);
    }

    private RootFolderType() {
        super("SfMain", "RootFolder");
    }

    private static HashMap mOperationMap = new HashMap();

    /**
     * No entries are put into this map here, so every name raises NoSuchOperationException.
     */
    public Operation findOperationByName(String operationName) throws NoSuchOperationException {
        Operation operation = (Operation) mOperationMap.get(operationName);
        if (operation == null)
            throw new NoSuchOperationException(operationName, getType());
        return operation;
    }

    public ObjectType getContainedType() {
        // Returns null, so code that asks a folder type for its contained type must handle null
        // for the root folder.
        return null;
    }

    public AbstractFields getFields() {
        try {
            // Null is returned only when the fields class is missing; other reflection errors
            // become SfSystemException.
            return (AbstractFields) Class.forName("com.jalvinex.sf.server.fields.sfmain.RootFolderFields").newInstance();
        } catch (InstantiationException e) {
            throw new SfSystemException(e);
        } catch (IllegalAccessException e) {
            throw new SfSystemException(e);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
