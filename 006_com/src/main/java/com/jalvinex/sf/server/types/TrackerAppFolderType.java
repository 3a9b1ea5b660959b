/*
 * Describes the folder type that holds trackers in the Tracker application, together with three
 * permission categories: view the summary, create a tracker, and administer settings. Each nested
 * category singleton holds one Operation and returns it in a fresh array. A static map indexes the
 * same three operations by "category.operation" names for findOperationByName. The shared instance
 * is created before the categories so their Operations can refer to it, and getFields loads the
 * fields class by name.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.fields.AbstractFields;
import com.jalvinex.sf.server.services.access.rbac.OperationCategory;
import com.jalvinex.sf.server.services.application.NoSuchOperationException;

import java.io.Serializable;
import java.util.HashMap;

public class TrackerAppFolderType extends FolderType implements Serializable
{
    // /CLOVER:OFF

    // Tracker actions.

    private static ObjectType smType = new TrackerAppFolderType();


    /**
     * Must stay below smType, since static fields initialize top to bottom and VIEW captures
     * smType when this category is built.
     */
    public static final ViewCategory CATEGORY_VIEW = new ViewCategory();

    public static final class ViewCategory
        extends OperationCategory
    {
        public final String getName()
        {
            return "view";
        }

        public final ObjectType getObjectType()
        {
            return smType;
        }

        public final Operation VIEW =
            new Operation(smType, "view", "view", "View Tracker Summary", "View tracker summary.");

        public final Operation[] getOperationArray()
        {
            return new Operation[]
            {
                VIEW,
            };
        }

    }

    public static final CreateCategory CATEGORY_CREATE = new CreateCategory();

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
         * Registered below under "create.createTracker", the category name and the operation name
         * joined by a dot.
         */
        public final Operation CREATE_TRACKER =
            new Operation(smType, "create", "createTracker", "Create Tracker", "Create a new tracker.");

        public final Operation[] getOperationArray()
        {
            return new Operation[]
            {
                CREATE_TRACKER,
            };
        }

    }

    public static final AdminCategory CATEGORY_ADMIN = new AdminCategory();

    public static final class AdminCategory extends OperationCategory
    {
        public final String getName()
        {
            return "admin";
        }

        public final ObjectType getObjectType()
        {
            return smType;
        }

        public final Operation ADMIN =
            new Operation(smType, "admin", "admin", "Admin tracker settings", "Admin tracker settings.");

        public final Operation[] getOperationArray()
        {
            return new Operation[]
            {
                ADMIN,
            };
        }

    }

    private TrackerAppFolderType()
    {
        // The application name comes from TrackerApplication.getName(), so this type reports the
        // name that TrackerApplication defines.
        super(TrackerApplication.getName(), "TrackerAppFolder");
    }

    protected TrackerAppFolderType(String applicationName, String objectTypeName)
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
        // TrackerAppFolderKey.typeHandler uses a guid that starts with this prefix.
        return "TrackerApp";
    }

    public Class getKeyClass()
    {
        return TrackerAppFolderKey.class;
    }


    /**
     * Filled once by the static block below with three entries, one per Operation above, and only
     * read afterwards in the shown code.
     */
    private static HashMap mOperationMap = new HashMap();

    static
    {
        mOperationMap.put("view.view", CATEGORY_VIEW.VIEW);
        mOperationMap.put("create.createTracker", CATEGORY_CREATE.CREATE_TRACKER);
        mOperationMap.put("admin.admin", CATEGORY_ADMIN.ADMIN);
    }

    @Override
    public Operation findOperationByName(String operationName)
        throws NoSuchOperationException
    {
        Operation operation = (Operation)mOperationMap.get(operationName);
        if(operation == null)
        {
            // Any name without an entry, including one missing its "category." prefix, raises this
            // exception.
            throw new NoSuchOperationException(operationName, getType());
        }
        return operation;
    }


    @Override
    public ObjectType getContainedType()
    {
        // Trackers are what this folder type contains, matching the create category's single
        // createTracker operation.
        return TrackerType.getType();
    }


    @Override
    public AbstractFields getFields()
    {
        try
        {
            // The fields class is loaded by name, and a new instance is returned on each call.
            Class fieldsClass = Class.forName("com.jalvinex.sf.server.fields.tracker.TrackerAppFolderFields");
            return (AbstractFields)fieldsClass.newInstance();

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
            // A missing fields class gives null rather than an exception, so callers must check
            // the result.
            return null;
        }
    }

    // /CLOVER:ON
}
