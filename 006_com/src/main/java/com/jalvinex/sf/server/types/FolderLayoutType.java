/*
 * Describes the folder-layout object type through one static instance. The instance reports the
 * fldly key prefix and key class, looks operations up in a static map, and loads
 * FolderLayoutFields by reflection on each getFields call.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.fields.AbstractFields;
import com.jalvinex.sf.server.services.application.NoSuchOperationException;

import java.io.Serializable;
import java.util.HashMap;

public class FolderLayoutType extends ObjectType implements Serializable {
    /**
     * The single shared instance, returned by getType. It is also the type passed with
     * NoSuchOperationException.
     */
    private static ObjectType smType = new FolderLayoutType();

    private FolderLayoutType() {
        super("SfMain", "FolderLayout");
    }

    protected FolderLayoutType(String name, String family) {
        super(name, family);
    }

    public static ObjectType getType() {
        return smType;
    }

    public String getPrefix() {
        return "fldly";
    }

    public Class getKeyClass() {
        return FolderLayoutKey.class;
    }

    /**
     * No entries are added to this map in this class, so findOperationByName throws for every
     * name.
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
            throw new NoSuchOperationException(name, FolderLayoutType.getType());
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
            // Returns null when the fields class is not on the classpath. Instantiation and access
            // errors become SfSystemException. No instance is cached, so each call builds a new
            // one.
            return (AbstractFields)Class.forName("com.jalvinex.sf.server.fields.sfmain.FolderLayoutFields").newInstance();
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
