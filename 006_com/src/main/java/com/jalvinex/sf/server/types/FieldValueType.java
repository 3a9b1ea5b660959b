/*
 * Describes the field-value object type through a single static instance. The instance gives the
 * fldv key prefix and FieldValueKey as key class, resolves operation names from a static map, and
 * creates the matching fields object by reflection when that class is on the classpath.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.fields.AbstractFields;
import com.jalvinex.sf.server.services.application.NoSuchOperationException;

import java.io.Serializable;
import java.util.HashMap;

/**
 * FieldValue
 *
 */
public class FieldValueType extends ObjectType implements Serializable
{
    /**
     * Built during class initialization and returned by getType. The private no-argument
     * constructor stops other code from making another plain instance.
     */
    private static ObjectType smType = new FieldValueType();

    private FieldValueType()
    {
        super("SfMain", "FieldValue");
    }

    protected FieldValueType(String name, String family)
    {
        super(name, family);
    }

    public static ObjectType getType()
    {
        return smType;
    }

    public String getPrefix() {
        return "fldv";
    }

    public Class getKeyClass() {
        return FieldValueKey.class;
    }

    /**
     * This class adds no entries to the map, so any name, including null, leads to
     * NoSuchOperationException.
     */
    private static HashMap mOperationMap = new HashMap();
    
    /**
     * {@inheritDoc}
     * @see com.jalvinex.sf.server.types.ObjectType#findOperationByName(java.lang.String)
     */
    public Operation findOperationByName(String name) throws NoSuchOperationException
    {
        Operation op = (Operation)mOperationMap.get(name);
        if (op == null) {
            throw new NoSuchOperationException(name, FieldValueType.getType());
        }

        return op;
    }

    /**
     * {@inheritDoc}
     * @see com.jalvinex.sf.server.types.ObjectType#getFields()
     */
    public AbstractFields getFields()
    {
        // Use reflection to load the next fields class only if it exists.  This
        // allows the fields projects to be compiled in any order without having
        // to worry about dependencies.
        try
        {
            // A fresh fields object is made per call. A missing class gives null, not an error.
            // Instantiation or access failures are wrapped in SfSystemException.
            return (AbstractFields)Class.forName("com.jalvinex.sf.server.fields.sfmain.FieldValueFields").newInstance();
        }
        catch (InstantiationException ex)
        {
            throw new SfSystemException(ex);
        }
        catch (IllegalAccessException ex)
        {
            throw new SfSystemException(ex);
        }
        catch (ClassNotFoundException ex)
        {
            return null;
        }
    }
}
