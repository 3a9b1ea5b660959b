/*
 * Describes the artifact history item type as one shared instance in the Etl application, with
 * prefix "artfhis", ArtifactHistoryKey as its key class and a fields class loaded by reflection.
 * It defines no operation categories, and nothing here adds entries to its operation map.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.fields.AbstractFields;
import com.jalvinex.sf.server.services.application.NoSuchOperationException;

import java.io.Serializable;
import java.util.HashMap;

public class ArtifactHistoryType
        extends ItemType
        implements Serializable {

    private static ObjectType smType = new ArtifactHistoryType();

    
    private ArtifactHistoryType() {
        super("Etl", "ArtifactHistory");
    }

    protected ArtifactHistoryType(String applicationName, String name) {
        super(applicationName, name);
    }

    public static ObjectType getType() {
        return smType;
    }

    public String getPrefix() {
        return "artfhis";
    }

    public Class getKeyClass() {
        return ArtifactHistoryKey.class;
    }

    public boolean isEJB3Object() {
        return true;
    }

    private static HashMap mOperationMap = new HashMap();

    /**
     * The map stays empty in this class, so every name, null included, ends in
     * NoSuchOperationException.
     */
    public Operation findOperationByName(String operationName)
            throws NoSuchOperationException {
        Operation operation = (Operation) mOperationMap.get(operationName);
        if (operation == null) { throw new NoSuchOperationException(operationName, getType()); }
        return operation;
    }

    /**
     * Creates a new fields instance on each call. Instantiation and access failures are wrapped in
     * SfSystemException, and a class missing from the classpath returns null.
     */
    public AbstractFields getFields() {
        try {
            return (AbstractFields) Class.forName(
                "com.jalvinex.sf.server.fields.etl.ArtifactHistoryFields").newInstance();
        } catch (InstantiationException e) {
            throw new SfSystemException(e);
        } catch (IllegalAccessException e) {
            throw new SfSystemException(e);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
