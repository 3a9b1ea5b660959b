package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.fields.AbstractFields;
import com.jalvinex.sf.server.services.access.rbac.OperationCategory;
import com.jalvinex.sf.server.services.application.NoSuchOperationException;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Team object type. Its application name comes from TeamApplication.getName().
 */
public class TeamType extends ObjectType implements Serializable
{
    // /CLOVER:OFF

    private static ObjectType smType = new TeamType();


    /**
     * smType is declared first because each category's Operation fields read it while CATEGORY_*
     * is built. Static fields initialise in text order, so a later declaration would leave them
     * with a null type.
     */
    public static final ViewCategory CATEGORY_VIEW = new ViewCategory();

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
         * The second argument must match getName(). Joined with a dot to the third, it forms the
         * mOperationMap key, e.g. "view.list".
         */
        public final Operation VIEW =
                new Operation(smType, "view", "view", "View Teams", "View Team properties.");
        public final Operation LIST =
                new Operation(smType, "view", "list", "List Teams", "Display a list of teams.");

        public final Operation[] getOperationArray()
        {
            return new Operation[]{VIEW, LIST};
        }
    }

    public static final EditCategory CATEGORY_EDIT = new EditCategory();

    /**
     * Operations are instance fields, so another EditCategory instance would hold objects
     * different from those in mOperationMap. Use CATEGORY_EDIT.
     */
    public static final class EditCategory extends OperationCategory
    {
        public final String getName()
        {
            return "edit";
        }

        public final ObjectType getObjectType()
        {
            return smType;
        }

             /**
         * Operation to remove users from the team
         */
        public final Operation REMOVE_USER =
                new Operation(smType, "edit", "removeUser", "Remove User", "Remove a user from the team");

             /**
              * Operation to edit teams
         */
        public final Operation EDIT =
                new Operation(smType, "edit", "edit", "Edit Team", "Edit Team properties.");
      /**
        * Operation to add users to an existing team
       */
       public final Operation ADD_USER =
               new Operation(smType, "edit", "addUser", "Add User", "Add a user to an existing team");

        /**
         * A new array per call, so callers cannot change the category's contents.
         */
        public final Operation[] getOperationArray()
        {
             // Simply returns an array of operations (listed above) for this operation category
            return new Operation[]{REMOVE_USER, EDIT,ADD_USER};
        }

    }

    /**
     * Operation category to define admin operation to the team permission
     */
    public static final AdminCategory CATEGORY_ADMIN = new AdminCategory();

    /**
     * Operation category for operations that relate to the team administration
     */
    public static final class AdminCategory extends OperationCategory
    {
        public final String getName()
        {
            return "admin";
        }

        // Returns the object type associated with this operation category
        public final ObjectType getObjectType()
        {
            return smType;
        }

        /**
         * Operation to admin on teams.
         */
        public final Operation ADMIN =
                new Operation(smType, "admin", "admin", "Admin for Teams ", "Create, edit and administer teams ");

        public final Operation[] getOperationArray()
        {
            // Simply returns an array of Admin operations (listed above) for this operation category
            return new Operation[]{ADMIN};
        }

    }

    /**
     * Operation category to define the creation of teams permission
     */
    public static final CreateCategory CATEGORY_CREATE = new CreateCategory();

    /**
     * Operation category for operations that relate to the team creation
     */
    public static final class CreateCategory extends OperationCategory
    {
        public final String getName()
        {
            return "create";
        }

        // Returns the object type associated with this operation category
        public final ObjectType getObjectType()
        {
            return smType;
        }

        /**
         * Operation to Create on teams.
         */
        public final Operation CREATE =
                new Operation(smType, "create", "create", "Create teams ", "Create teams ");

        public final Operation[] getOperationArray()
        {
            // Simply returns an array of Create operations (listed above) for this operation category
            return new Operation[]{CREATE};
        }

    }
    /**
     * Operation category to define the deletion of teams permission
     */
    public static final DeleteCategory CATEGORY_DELETE = new DeleteCategory();

    /**
     * Operation category for operations that relate to the team deletion
     */
    public static final class DeleteCategory extends OperationCategory
    {
        public final String getName()
        {
            return "delete";
        }

        // Returns the object type associated with this operation category
        public final ObjectType getObjectType()
        {
            return smType;
        }

        /**
         * Operation to delete teams.
         */
        public final Operation DELETE =
                new Operation(smType, "delete", "delete", "Delete Teams", "Delete Teams.");

        public final Operation[] getOperationArray()
        {
            // Simply returns an array of Delete operations (listed above) for this operation category
            return new Operation[]{DELETE};
        }

    }


    // Constructor
    private TeamType()
    {
        // Takes the application name from TeamApplication, so the two stay in step.
        super(TeamApplication.getName(), "Team");
    }

    /**
     * Lets subclasses reuse this behaviour under another application and object type name.
     */
    protected TeamType(String applicationName, String objectTypeName)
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
        return "team";
    }

    public Class getKeyClass()
    {
        return TeamKey.class;
    }

    @Override
    public boolean isEJB3MercuryObject()
    {
        return true;
    }

    /**
     * Filled once by the static block, which must follow the CATEGORY_* fields. A new Operation
     * must be listed both in its category array and here, or lookups by name fail.
     */
    private static HashMap mOperationMap = new HashMap();

    static
    {
        mOperationMap.put("view.view", CATEGORY_VIEW.VIEW);
        mOperationMap.put("view.list", CATEGORY_VIEW.LIST);
        mOperationMap.put("edit.removeUser",CATEGORY_EDIT.REMOVE_USER);
        mOperationMap.put("edit.edit", CATEGORY_EDIT.EDIT);
        mOperationMap.put("edit.addUser",CATEGORY_EDIT.ADD_USER);
        mOperationMap.put("admin.admin",CATEGORY_ADMIN.ADMIN);
        mOperationMap.put("create.create", CATEGORY_CREATE.CREATE);
        mOperationMap.put("delete.delete", CATEGORY_DELETE.DELETE);
    }

    /**
     * Keys are "category.operation", e.g. "edit.addUser". An unknown or null name throws
     * NoSuchOperationException.
     */
    @Override
    public Operation findOperationByName(String operationName)
            throws NoSuchOperationException
    {
        Operation operation = (Operation) mOperationMap.get(operationName);
        if (operation == null)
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
            // Loaded by name, with a new instance per call. A missing class gives null; other
            // reflection failures become SfSystemException.
            Class fieldsClass = Class.forName("com.jalvinex.sf.server.fields.team.TeamFields");
            return (AbstractFields) fieldsClass.newInstance();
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

    // /CLOVER:ON
}
