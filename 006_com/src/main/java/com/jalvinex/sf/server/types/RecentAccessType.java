/*
 * Describes the recent-access object type of the "SfMain" application through one shared instance,
 * giving its prefix, key class and fields class. It declares no operation categories, and its
 * operation map never receives entries, so findOperationByName has nothing to return.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.fields.AbstractFields;
import com.jalvinex.sf.server.services.application.NoSuchOperationException;

import java.io.Serializable;
import java.util.HashMap;

public class RecentAccessType extends ObjectType implements Serializable {
    private static ObjectType smType = new RecentAccessType();

    /**
     * Called only to build the shared instance; subclasses use the protected constructor instead.
     */
    private RecentAccessType() {
        super("SfMain", "RecentAccess");
    }

    protected RecentAccessType(String applicationName, String objectTypeName) {
        super(applicationName, objectTypeName);
    }

    public static ObjectType getType() {
        return smType;
    }

    @Override
    public String getPrefix() {
        return "reac";
    }

    public Class getKeyClass() {
        return RecentAccessKey.class;
    }

    private static HashMap mOperationMap = new HashMap();

    /**
     * Because the private map is never filled, every name, null included, ends in
     * NoSuchOperationException naming the string and this type.
     */
    @Override
    public Operation findOperationByName(String operationName)
        throws NoSuchOperationException {
        Operation operation = (Operation) mOperationMap.get(operationName);
        if (operation == null) {
            throw new NoSuchOperationException(operationName, getType());
        }
        return operation;
    }

    /**
     * Returns a new RecentAccessFields on each call, or null when that class cannot be found;
     * instantiation and access errors become SfSystemException.
     */
    @Override
    public AbstractFields getFields() {
        AbstractFields fields = null;
        try {
            Class fieldsClass = Class.forName("com.jalvinex.sf.server.fields.sfmain.RecentAccessFields");
            Object obj = fieldsClass.newInstance();
            fields = (AbstractFields) obj;
        } catch (InstantiationException ex) {
            throw new SfSystemException(ex);
        } catch (IllegalAccessException ex) {
            throw new SfSystemException(ex);
        } catch (java.lang.ClassNotFoundException ex) {
            fields = null;
        }
        return fields;
    }
}
