/*
 * Describes the folder-preference object type through one static instance. It is set up with
 * Tracker rather than SfMain, and it loads its fields class from the tracker fields package.
 * Operation lookups use a static map, and key creation goes through FolderPreferenceKey.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.fields.AbstractFields;
import com.jalvinex.sf.server.services.application.NoSuchOperationException;

import java.io.Serializable;
import java.util.HashMap;

/**
 * FolderPreference
 *
 */
public class FolderPreferenceType extends ObjectType implements Serializable {
    /**
     * Created during class initialization. getType and NoSuchOperationException both use this
     * instance.
     */
    private static ObjectType smType = new FolderPreferenceType();

    private FolderPreferenceType() {
        super("Tracker", "FolderPreference");
    }

    protected FolderPreferenceType(String name, String family) {
        super(name, family);
    }

    public static ObjectType getType() {
        return smType;
    }

    public String getPrefix() {
        return "tkpf";
    }

    public Class getKeyClass() {
        return FolderPreferenceKey.class;
    }

    /**
     * The map stays empty in this class, so each findOperationByName call throws
     * NoSuchOperationException with the requested name.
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
            throw new NoSuchOperationException(name, FolderPreferenceType.getType());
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
            // A missing class returns null, which callers must be ready for.
            // InstantiationException and IllegalAccessException are wrapped in SfSystemException.
            // Each call constructs a new fields object.
            return (AbstractFields)Class.forName("com.jalvinex.sf.server.fields.tracker.FolderPreferenceFields").newInstance();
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
