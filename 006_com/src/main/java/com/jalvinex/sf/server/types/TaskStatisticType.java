/*
 * Describes the TaskStatistic object type of the Statistics application through one shared
 * instance. That instance supplies the key prefix, the key class and a fields object to code that
 * works with task statistics. Operation names are resolved against a static map, and getFields
 * builds its fields object by loading a class by name at run time.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.fields.AbstractFields;
import com.jalvinex.sf.server.services.application.NoSuchOperationException;

import java.io.Serializable;
import java.util.HashMap;

public class TaskStatisticType extends ObjectType implements Serializable
{
    // /CLOVER:OFF

    private static ObjectType smType = new TaskStatisticType();

    /**
     * Private, so getType always hands out the smType instance built here. Subclasses go through
     * the protected constructor instead.
     */
    private TaskStatisticType()
    {
        super("Statistics", "TaskStatistic");
    }

    protected TaskStatisticType(String applicationName, String objectTypeName)
    {
        super(applicationName, objectTypeName);
    }

    public static ObjectType getType()
    {
        return smType;
    }

    @Override
    public String getPrefix()
    {
        return "tsks";
    }

    public Class getKeyClass()
    {
        return TaskStatisticKey.class;
    }


    // No operations are registered for this type, so every lookup fails.
    private static HashMap mOperationMap = new HashMap();

    @Override
    public Operation findOperationByName(String operationName)
        throws NoSuchOperationException
    {
        // A name with no entry in the map falls through to the exception below rather than
        // returning null.
        Operation operation = (Operation) mOperationMap.get(operationName);
        if(operation == null)
        {
            throw new NoSuchOperationException(operationName, getType());
        }
        return operation;
    }


    @Override
    public AbstractFields getFields()
    {
        try
        {
            // Loading by name means this class has no compile-time reference to the fields class.
            // A new fields object is created on every call.
            Class fieldsClass = Class.forName("com.jalvinex.sf.server.fields.statistics.TaskStatisticFields");
            return (AbstractFields)fieldsClass.newInstance();

        }
        catch (InstantiationException e)
        {
            // An existing class that cannot be instantiated is treated as a system failure, not as
            // a missing class.
            throw new SfSystemException(e);
        }
        catch (IllegalAccessException e)
        {
            throw new SfSystemException(e);
        }
        catch (ClassNotFoundException e)
        {
            // A missing fields class yields null instead of an error, so callers must check the
            // result.
            return null;
        }
    }



    // /CLOVER:ON
}
