/*
 * Describes the SearchOrFilterField type of the Search application through one instance made at
 * class load, giving its srchFld key prefix and key class, resolving operation names and loading
 * its fields class by reflection.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.fields.AbstractFields;
import com.jalvinex.sf.server.services.application.NoSuchOperationException;

import java.io.Serializable;
import java.util.HashMap;

public class SearchOrFilterFieldType extends ObjectType implements Serializable
{

    private static ObjectType smType = new SearchOrFilterFieldType();

    public static ObjectType getType()
    {
        return smType;
    }

    public String getPrefix()
    {
        return "srchFld";
    }

    public Class getKeyClass()
    {
        return SearchOrFilterFieldKey.class;
    }

    protected SearchOrFilterFieldType(String applicationName, String objectTypeName)
    {
        super(applicationName, objectTypeName);
    }

    private SearchOrFilterFieldType()
    {
        super("Search", "SearchOrFilterField");
    }

    private static HashMap mOperationMap = new HashMap();

    public Operation findOperationByName(String operationName) throws NoSuchOperationException
    {
        // The map stays empty in this class, so any name raises NoSuchOperationException naming
        // this type.
        Operation operation = (Operation) mOperationMap.get(operationName);
        if (operation == null)
            throw new NoSuchOperationException(operationName, getType());
        return operation;
    }

    public AbstractFields getFields()
    {
        try
        {
            // Each call builds a new fields object; when the class is not found the method returns
            // null instead of failing, and instantiation or access problems are wrapped in
            // SfSystemException.
            return (AbstractFields) Class.forName("com.jalvinex.sf.server.fields.search.SearchOrFilterFieldFields").newInstance();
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
