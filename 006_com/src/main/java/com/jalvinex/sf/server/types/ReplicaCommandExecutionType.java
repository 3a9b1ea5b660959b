package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.fields.AbstractFields;
import com.jalvinex.sf.server.services.application.NoSuchOperationException;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Represents the meta-information of a ReplicaCommandExecution. This class is a Singleton.
 * 
 */
public class ReplicaCommandExecutionType extends ObjectType implements Serializable
{
    /**
     * Created during class initialisation; getType always hands back this one instance.
     */
    private static ObjectType smType = new ReplicaCommandExecutionType();

    /**
     * Private, so the field above is the only place the default instance is made.
     */
    private ReplicaCommandExecutionType()
    {
        super("Scm", "ReplicaCommandExecution");
    }

    /**
     * @exclude
     */
    protected ReplicaCommandExecutionType(String applicationName, String objectTypeName)
    {
        super(applicationName, objectTypeName);
    }

    /**
     * Gets the Singleton instance of this class.
     * @return the singleton.
     */
    public static ObjectType getType()
    {
        return smType;
    }

    /**
     * Gets the prefix for the Object Type. The prefix is used in URLs. This must be unique within the
     * application.
     * @return the prefix string
     */
    public String getPrefix()
    {
        return "cmdexec";
    }

    public Class getKeyClass()
    {
        return ReplicaCommandExecutionKey.class;
    }

    public boolean isEJB3Object()
    {
        return true;
    }

    /**
     * Nothing is ever put into this map, so findOperationByName throws NoSuchOperationException
     * for every name, null included.
     */
    private static HashMap mOperationMap = new HashMap();

    /**
     * Maps an operation name to an operation
     * @exclude
     * @throws NoSuchOperationException if the operation does not exist.
     * @see com.jalvinex.sf.server.services.access.rbac.RbacService
     */
    public Operation findOperationByName(String operationName) throws NoSuchOperationException
    {
        Operation operation = (Operation)mOperationMap.get(operationName);
        if (operation == null)
        {
            throw new NoSuchOperationException(operationName, getType());
        }
        return operation;
    }

    /**
     * Gets the fields associated with this type. There is one toplevel field object
     * for each type in the database.
     * @return the fields
     */
    public AbstractFields getFields()
    {
        try
        {
            // Looked up by name at call time, and a new fields object is built on each call.
            return (AbstractFields)Class.forName(
                    "com.jalvinex.sf.server.fields.scm.ReplicaCommandExecutionFields").newInstance();
        }
        catch (InstantiationException e)
        {
            // Instantiation and access failures are wrapped and rethrown rather than returned.
            throw new SfSystemException(e);
        }
        catch (IllegalAccessException e)
        {
            throw new SfSystemException(e);
        }
        catch (ClassNotFoundException e)
        {
            // A missing fields class gives null instead of an error, so callers must check the
            // result.
            return null;
        }
    }

}
