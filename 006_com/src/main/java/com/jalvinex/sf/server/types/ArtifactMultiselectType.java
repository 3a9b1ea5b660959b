/*
 * Describes the ArtifactMultiselect object type in the Tracker application as one shared instance,
 * with prefix "mval" and ArtifactMultiselectKey as its key class. It reports its keys as not user
 * friendly, defines no operation categories, and loads its fields class by name.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.fields.AbstractFields;
import com.jalvinex.sf.server.services.application.NoSuchOperationException;

import java.io.Serializable;
import java.util.HashMap;

public class ArtifactMultiselectType
        extends ObjectType
        implements Serializable {

    private static ObjectType smType = new ArtifactMultiselectType();

    private ArtifactMultiselectType() {
        super("Tracker", "ArtifactMultiselect");
    }

    protected ArtifactMultiselectType(String applicationName, String name) {
        super(applicationName, name);
    }

    public static ObjectType getType() {
        return smType;
    }

    public String getPrefix() {
        return "mval";
    }

    public Class getKeyClass() {
        return ArtifactMultiselectKey.class;
    }

    public boolean isKeyUserFriendly() {
        return false;
    }

    private static HashMap mOperationMap = new HashMap();

    /**
     * The map gets no entries in this class, so any lookup throws NoSuchOperationException
     * carrying this type's singleton.
     */
    public Operation findOperationByName(String operationName)
            throws NoSuchOperationException {
        Operation operation = (Operation) mOperationMap.get(operationName);
        if (operation == null) { throw new NoSuchOperationException(operationName, getType()); }
        return operation;
    }

    /**
     * Each call creates a new instance of the tracker fields class. Instantiation and access
     * failures are wrapped in SfSystemException, but a missing class returns null.
     */
    public AbstractFields getFields() {
        try {
            return (AbstractFields) Class.forName(
                "com.jalvinex.sf.server.fields.tracker.ArtifactMultiselectFields").newInstance();
        } catch (InstantiationException e) {
            throw new SfSystemException(e);
        } catch (IllegalAccessException e) {
            throw new SfSystemException(e);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
