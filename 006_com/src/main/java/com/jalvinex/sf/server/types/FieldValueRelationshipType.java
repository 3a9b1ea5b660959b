/*
 * Describes the field-value-relationship object type through one shared instance. That instance
 * supplies the key prefix and key class, answers operation lookups from a static map, and loads
 * its fields class by name at run time. Keys reach the instance through
 * FieldValueRelationshipKey.getObjectType or the static getType.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.fields.AbstractFields;
import com.jalvinex.sf.server.services.application.NoSuchOperationException;

import java.io.Serializable;
import java.util.HashMap;

public class FieldValueRelationshipType extends ObjectType implements Serializable
{
    /**
     * Built once during class initialization. With the no-argument constructor private, getType
     * hands back this same object on every call.
     */
    private static ObjectType smType = new FieldValueRelationshipType();

    private FieldValueRelationshipType()
    {
        super("SfMain", "FieldValueRelationship");
    }

    protected FieldValueRelationshipType(String name, String family)
    {
        super(name, family);
    }

    public static ObjectType getType()
    {
        return smType;
    }

    public String getPrefix() {
        return "flvr";
    }

    public Class getKeyClass() {
        return FieldValueRelationshipKey.class;
    }

    public boolean isKeyUserFriendly()
    {
        return false;
    }

    /**
     * Nothing in this class puts entries into this map, so every call to findOperationByName ends
     * in NoSuchOperationException.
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
            throw new NoSuchOperationException(name, FieldValueRelationshipType.getType());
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
            // Each call creates a new fields object. If the class is absent the method returns
            // null, so callers must handle null. If the class is abstract, lacks a no-argument
            // constructor or is not accessible, the exception is wrapped in SfSystemException.
            return (AbstractFields)Class.forName("com.jalvinex.sf.server.fields.sfmain.FieldValueRelationshipFields").newInstance();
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
