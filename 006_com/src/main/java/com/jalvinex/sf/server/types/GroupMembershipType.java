/*
 * Defines the singleton object type 'GroupMembership' in application "SfMain", with key class
 * GroupMembershipKey and prefix "gpmb". Its operation map stays empty, so findOperationByName
 * throws NoSuchOperationException for every name. getFields creates a new GroupMembershipFields
 * instance by reflection, or returns null if that class cannot be found.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.fields.AbstractFields;
import com.jalvinex.sf.server.services.application.NoSuchOperationException;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Class that represents the type 'GroupMembership'.
 */
public class GroupMembershipType extends ObjectType implements Serializable {

    private static ObjectType smType = new GroupMembershipType();

    /**
     * Private, so the only instance this class creates is smType.
     */
    private GroupMembershipType() {
            super("SfMain", "GroupMembership");

    }

    protected GroupMembershipType(String applicationName,
        String objectTypeName) {
            super(applicationName, objectTypeName);

    }

    public static ObjectType getType() {
        return smType;
    }

    /**
     * GroupMembershipKey.generateId hands this type to IdGenerator.generateId, and the key's
     * typeHandler uses the matching literal "gpmb0000".
     */
    public String getPrefix() {
        return "gpmb";
    }

    public Class getKeyClass() {
        return GroupMembershipKey.class;
    }

    private static HashMap mOperationMap = new HashMap();

    /**
     * Map a name of an <code>Operation</code> to the <code>Operation</code> itself.
     */
    public Operation findOperationByName(String operationName)
        throws NoSuchOperationException {

        // Nothing is ever put into mOperationMap, so get returns null for any name and the throw
        // below always runs.
        com.jalvinex.sf.common.access.rbac.Operation operation =
            (com.jalvinex.sf.common.access.rbac.Operation) mOperationMap.get(operationName);
        if (operation == null) {
            throw new NoSuchOperationException(operationName, getType());
        }
        return operation;
    }


    public AbstractFields getFields() {
        try {
            return (AbstractFields)
                Class.forName("com.jalvinex.sf.server.fields.sfmain.GroupMembershipFields").newInstance();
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
