/*
 * Describes the ProjectMembershipRequest object type of the SfMain application as one shared
 * instance, returned by getType. The type pairs the key prefix "pmrq" with the key class
 * ProjectMembershipRequestKey. Its private operation map is never filled, so findOperationByName
 * throws NoSuchOperationException for every name. getFields instantiates a fields class located by
 * its fully qualified name.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.fields.AbstractFields;
import com.jalvinex.sf.server.services.application.NoSuchOperationException;

import java.io.Serializable;
import java.util.HashMap;

/**
 * The ProjectMembershipRequestType class.
 *
 */
public class ProjectMembershipRequestType extends ObjectType implements Serializable {

    /**
     * The single instance.
     */
    private static ObjectType smType = new ProjectMembershipRequestType();

    /**
     * Prevent instantiation.
     */
    private ProjectMembershipRequestType() {
        super("SfMain", "ProjectMembershipRequest");
    }

    /**
     * For subclasses.
     */
    protected ProjectMembershipRequestType(String applicationName, String objectTypeName) {
        super(applicationName, objectTypeName);
    }

    /**
     * Returns the type.
     */
    public static ObjectType getType() {
        return smType;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getPrefix() {
        return "pmrq";
    }

    /**
     * {@inheritDoc}
     */
    public Class getKeyClass() {
        return ProjectMembershipRequestKey.class;
    }

    /**
     * No entries are ever put here. Because the field is private, neither subclasses nor other
     * classes can add any, so every get returns null.
     */
    private static HashMap mOperationMap = new HashMap();

    /**
     * {@inheritDoc}
     */
    @Override
    public Operation findOperationByName(String name)
        throws NoSuchOperationException {
        Operation operation = (Operation) mOperationMap.get(name);
        if (operation == null) {
            throw new NoSuchOperationException(name, getType());
        }

        return operation;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public AbstractFields getFields() {
        try {
            // Builds a new object on every call through Class.forName and newInstance.
            // Instantiation and access errors are wrapped in SfSystemException.
            return (AbstractFields)Class.forName("com.jalvinex.sf.server.fields.sfmain.ProjectMembershipRequestFields").newInstance();
        }
        catch (InstantiationException e) {
            throw new SfSystemException(e);
        }
        catch (IllegalAccessException e) {
            throw new SfSystemException(e);
        }
        catch (ClassNotFoundException e) {
            // A class missing from the classpath makes this method return null rather than throw,
            // so the caller must handle null.
            return null;
        }
    }

}
