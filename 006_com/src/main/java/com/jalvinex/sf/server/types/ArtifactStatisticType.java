/*
 * Describes the ArtifactStatistic object type in the Statistics application as one shared
 * instance, with prefix "arts", ArtifactStatisticKey as its key class, and a fields class found by
 * name at runtime. No operation categories are defined, and the operation map is never filled
 * here.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.fields.AbstractFields;
import com.jalvinex.sf.server.services.application.NoSuchOperationException;

import java.io.Serializable;
import java.util.HashMap;

public class ArtifactStatisticType
        extends ObjectType
        implements Serializable {
    private static ObjectType smType = new ArtifactStatisticType();

    private ArtifactStatisticType() {
        super("Statistics", "ArtifactStatistic");
    }

    protected ArtifactStatisticType(String applicationName, String name) {
        super(applicationName, name);
    }

    public static ObjectType getType() {
        return smType;
    }

    public String getPrefix() {
        return "arts";
    }

    public Class getKeyClass() {
        return ArtifactStatisticKey.class;
    }

    private static HashMap mOperationMap = new HashMap();

    /**
     * A null name or any other name throws NoSuchOperationException, because no operation is
     * registered.
     */
    public Operation findOperationByName(String operationName)
            throws NoSuchOperationException {
        Operation operation = (Operation) mOperationMap.get(operationName);
        if (operation == null) {
            throw new NoSuchOperationException(operationName, getType());
        }
        return operation;
    }

    /**
     * Creates a new instance on each call. InstantiationException and IllegalAccessException
     * become SfSystemException, and ClassNotFoundException returns null.
     */
    public AbstractFields getFields() {
        try {
            return (AbstractFields) Class.forName(
                    "com.jalvinex.sf.server.fields.statistics.ArtifactStatisticFields").newInstance();
        } catch (InstantiationException e) {
            throw new SfSystemException(e);
        } catch (IllegalAccessException e) {
            throw new SfSystemException(e);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
