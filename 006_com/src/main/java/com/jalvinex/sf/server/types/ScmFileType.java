/*
 * Describes the ScmFile type of the Scm application as one shared instance, giving its scmf key
 * prefix and key class, an operation lookup and a fields loader that works by reflection.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.fields.AbstractFields;
import com.jalvinex.sf.server.services.application.NoSuchOperationException;

import java.io.Serializable;
import java.util.HashMap;

public class ScmFileType extends ObjectType implements Serializable {

    private static ObjectType smType = new ScmFileType();

    public static ObjectType getType() {
        return smType;
    }

    public String getPrefix() {
        return "scmf";
    }

    public Class getKeyClass() {
        return ScmFileKey.class;
    }

    protected ScmFileType(String applicationName, String objectTypeName) {
        super(applicationName, objectTypeName);
    }

    private ScmFileType() {
        super("Scm", "ScmFile");
    }

    private static HashMap mOperationMap = new HashMap();

    /**
     * Nothing is added to this map, so every name, null included, raises NoSuchOperationException
     * for this type.
     */
    public Operation findOperationByName(String operationName) throws NoSuchOperationException {
        Operation operation = (Operation) mOperationMap.get(operationName);
        if (operation == null)
            throw new NoSuchOperationException(operationName, getType());
        return operation;
    }

    public AbstractFields getFields() {
        try {
            // A new instance is made on each call; a missing class returns null, so callers must
            // allow for null, while instantiation or access errors become SfSystemException.
            return (AbstractFields) Class.forName("com.jalvinex.sf.server.fields.scm.ScmFileFields").newInstance();
        } catch (InstantiationException e) {
            throw new SfSystemException(e);
        } catch (IllegalAccessException e) {
            throw new SfSystemException(e);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
