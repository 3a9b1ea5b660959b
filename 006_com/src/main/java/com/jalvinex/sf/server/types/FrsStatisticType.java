/*
 * Defines the singleton object type 'FrsStatistic' under application "Statistics", with key class
 * FrsStatisticKey and key prefix "frss". Its operation map is never filled, so every
 * findOperationByName call throws NoSuchOperationException. getFields loads the fields class
 * reflectively.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.fields.AbstractFields;
import com.jalvinex.sf.server.services.application.NoSuchOperationException;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Class that represents the type 'FrsStatistic'.
 */
public class FrsStatisticType extends ObjectType implements Serializable {

    /**
     * Built once when the class loads; getType() and FrsStatisticKey.getObjectType() both hand out
     * this instance.
     */
    private static ObjectType smType = new FrsStatisticType();

    private FrsStatisticType() {
            super("Statistics", "FrsStatistic");

    }

    protected FrsStatisticType(String applicationName,
        String objectTypeName) {
            super(applicationName, objectTypeName);

    }

    public static ObjectType getType() {
        return smType;
    }

    /**
     * Matches the literal "frss0000" that FrsStatisticKey.typeHandler uses for its handler key.
     */
    public String getPrefix() {
        return "frss";
    }

    public Class getKeyClass() {
        return FrsStatisticKey.class;
    }

    private static HashMap mOperationMap = new HashMap();

    /**
     * Map a name of an <code>Operation</code> to the <code>Operation</code> itself.
     */
    public Operation findOperationByName(String operationName)
        throws NoSuchOperationException {

        com.jalvinex.sf.common.access.rbac.Operation operation =
            (com.jalvinex.sf.common.access.rbac.Operation) mOperationMap.get(operationName);
        if (operation == null) {
            throw new NoSuchOperationException(operationName, getType());
        }
        return operation;
    }


    /**
     * Returns null rather than failing when the fields class is absent; other reflection failures
     * are wrapped in SfSystemException.
     */
    public AbstractFields getFields() {
        try {
            return (AbstractFields)
                Class.forName("com.jalvinex.sf.server.fields.statistics.FrsStatisticFields").newInstance();
        } catch (InstantiationException e) {
            throw new SfSystemException(e);
        } catch (IllegalAccessException e) {
            throw new SfSystemException(e);
        } catch (ClassNotFoundException e) {
            // we choose to return null here if we don't have one for this one
            return null;
        }
    }

}
