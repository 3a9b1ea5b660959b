/*
 * Describes the file-release application folder type and its two permission operations. A view
 * category and a create category each build Operation fields bound to the shared smType. A static
 * block registers them under category-dot-name keys for findOperationByName. As a folder type it
 * reports Package as its contained type, and it loads FrsAppFolderFields by reflection. Field
 * order matters here too: smType first, then the categories, then the map and the block that fills
 * it.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.fields.AbstractFields;
import com.jalvinex.sf.server.services.access.rbac.OperationCategory;
import com.jalvinex.sf.server.services.application.NoSuchOperationException;

import java.io.Serializable;
import java.util.HashMap;

/**
 * FrsAppFolder
 */
public class FrsAppFolderType extends FolderType implements Serializable
{
    /**
     * Must come before CATEGORY_VIEW and CATEGORY_CREATE, because their Operation fields read it
     * while static initialization runs in textual order.
     */
    private static ObjectType smType = new FrsAppFolderType();
    
    /**
     * Operations in the view category.
     */
    public static final ViewCategory CATEGORY_VIEW = new ViewCategory();
    
    /**
     * Operations in the view category.
     */
    public static final class ViewCategory extends OperationCategory
    {
        public final String getName()
        {
            return "view";
        }

        public final ObjectType getObjectType()
        {
            return smType;
        }

        /**
         * Stored in mOperationMap under view.view, the category name and operation name joined by
         * a dot.
         */
        public final Operation VIEW =
            new Operation
            (
                smType,
                "view",
                "view",
                "View FRS Summary",
                "View FRS summary."
            );

        /**
         * A new array is built on each call, so callers may change it freely.
         */
        public final Operation[] getOperationArray()
        {
            return new Operation[]
            {
                VIEW,
            };
        }
    }
    
    /**
     * Operations in the create category.
     */
    public static final CreateCategory CATEGORY_CREATE = new CreateCategory();
    
    /**
     * Operations in the create category.
     */
    public static final class CreateCategory extends OperationCategory
    {
        public final String getName()
        {
            return "create";
        }

        public final ObjectType getObjectType()
        {
            return smType;
        }

        /**
         * Registered as create.createPackage. A create permission on this folder type matches
         * getContainedType returning PackageType.
         */
        public final Operation CREATE_PACKAGE =
            new Operation
            (
                smType,
                "create",
                "createPackage",
                "Create Package",
                "Create a new package."
            );

        public final Operation[] getOperationArray()
        {
            return new Operation[]
            {
                CREATE_PACKAGE,
            };
        }
    }
    
    /**
     * Builds the singleton. Its first string, Frs, equals FrsApplication.getName.
     */
    private FrsAppFolderType()
    {
        super("Frs", "FrsAppFolder");
    }

    protected FrsAppFolderType(String name, String family)
    {
        super(name, family);
    }

    public static ObjectType getType()
    {
        return smType;
    }

    public String getPrefix()
    {
        // Mixed case, unlike the other type prefixes here. FrsAppFolderKey.typeHandler's guid
        // starts with these exact characters.
        return "FrsApp";
    }

    public java.lang.Class getKeyClass() {
        return FrsAppFolderKey.class;
    }

    /**
     * Filled by the static block below, which must stay after both this declaration and the
     * category constants to avoid null references.
     */
    private static HashMap mOperationMap = new HashMap();

    static
    {
        mOperationMap.put("view.view", CATEGORY_VIEW.VIEW);
        mOperationMap.put("create.createPackage", CATEGORY_CREATE.CREATE_PACKAGE);
    }
    
    /**
     * {@inheritDoc}
     * @see com.jalvinex.sf.server.types.ObjectType#findOperationByName(java.lang.String)
     */
    public Operation findOperationByName(String name) throws NoSuchOperationException
    {
        // Only view.view and create.createPackage resolve. Any other name, or a differently cased
        // one, throws with the FrsAppFolderType singleton.
        Operation op = (Operation)mOperationMap.get(name);
        if (op == null) {
            throw new NoSuchOperationException(name, FrsAppFolderType.getType());
        }

        return op;
    }

    /**
     * Get the type of object contained in this folder.
     *
     * @return the ObjectType of the entities contained by this folder
     */
    public ObjectType getContainedType()
    {
        // Entities inside this folder are packages.
        return PackageType.getType();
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
            // Loads the fields class from the frs package. A missing class returns null, and
            // instantiation or access failures are wrapped in SfSystemException.
            return (AbstractFields)Class.forName("com.jalvinex.sf.server.fields.frs.FrsAppFolderFields").newInstance();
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
