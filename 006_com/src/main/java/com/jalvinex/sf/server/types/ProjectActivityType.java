/*
 * Describes the ProjectActivity object type of the SfMain application as one shared instance,
 * returned by getType. The type pairs the key prefix "prac" with the key class ProjectActivityKey.
 * No operations are ever registered, so findOperationByName rejects every name with
 * NoSuchOperationException. getFields builds the fields object by loading a class by name.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.fields.AbstractFields;
import com.jalvinex.sf.server.services.application.NoSuchOperationException;

import java.io.Serializable;
import java.util.HashMap;

/**
 * The ProjectActivityType class
 *
 */
public class ProjectActivityType extends ObjectType implements Serializable
{
    private static ObjectType smType = new ProjectActivityType();
    
    /**
     * Private, so the only object this constructor creates is smType. Subclasses go through the
     * protected constructor.
     */
    private ProjectActivityType()
    {
        super("SfMain", "ProjectActivity");
    }
    
    protected ProjectActivityType(String applicationName, String objectTypeName)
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
        return "prac";
    }
    
    public Class getKeyClass()
    {
        return ProjectActivityKey.class;
    }
    
    /**
     * Stays empty, since nothing in this class adds entries and the private modifier keeps it out
     * of reach of other classes.
     */
    private static HashMap mOperationMap = new HashMap();
    
    @Override
    public Operation findOperationByName(String name) throws NoSuchOperationException
    {
        Operation operation = (Operation) mOperationMap.get(name);
        if (operation == null)
        {
            throw new NoSuchOperationException(name, getType());
        }
        return operation;
    }
    
    @Override
    public AbstractFields getFields()
    {
        try
        {
            // Instantiated anew on each call. Instantiation or access failures become
            // SfSystemException, while a class absent from the classpath gives null.
            return (AbstractFields) Class.forName("com.jalvinex.sf.server.fields.sfmain.ProjectActivityFields").newInstance();
        }
        catch (InstantiationException e)
        {
            throw new SfSystemException(e);
        }
        catch (IllegalAccessException e)
        {
            throw new SfSystemException(e);
        }
        catch (ClassNotFoundException e)
        {
            return null;
        }
    }
}
