/*
 * Describes the Task object type of the TaskMgr application and the permissions checked against
 * it. Three nested category singletons (view, edit and delete) each own their Operation constants
 * and return them as arrays. A static map indexes the same constants by "category.operation"
 * strings, so findOperationByName can resolve a name such as "edit.administerChange". The single
 * TaskType instance is created before the categories so every Operation can refer back to it, and
 * getFields builds the matching fields object reflectively.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.fields.AbstractFields;
import com.jalvinex.sf.server.services.access.rbac.OperationCategory;
import com.jalvinex.sf.server.services.application.NoSuchOperationException;

import java.io.Serializable;
import java.util.HashMap;

public class TaskType extends ItemType implements Serializable
{
    // /CLOVER:OFF

    private static ObjectType smType = new TaskType();


    /**
     * Static fields initialize top to bottom, so smType is already set when this category builds
     * its Operations. If smType moved below this line, the Operations would hold null.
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
         * The arguments are type, category name, operation name, title and description. The
         * category and operation names together form the map key "view.view" registered below.
         */
        public final Operation VIEW =
                new Operation(smType, "view", "view", "View Task", "View task details.");

        public final Operation[] getOperationArray()
        {
            // A new array is built on each call, so a caller that changes it leaves the category
            // untouched.
            return new Operation[]{VIEW};
        }

    }

    public static final EditCategory CATEGORY_EDIT = new EditCategory();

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

        public final Operation EDIT =
                new Operation(smType, "edit", "edit", "Edit Task", "Edit task properties.");

        /**
         * Shares the edit category with EDIT, so its lookup key is "edit.administerChange".
         */
        public final Operation ADMINISTER_CHANGE =
                new Operation(smType, "edit", "administerChange",
                        "Approve/Reject Change Transactions", "Ability to approve and reject change transactions.");

        public final Operation[] getOperationArray()
        {
            return new Operation[]
            {
                EDIT,
                ADMINISTER_CHANGE,
            };
        }

    }

    public static final DeleteCategory CATEGORY_DELETE = new DeleteCategory();

    public static final class DeleteCategory extends OperationCategory
    {
        public final String getName()
        {
            return "delete";
        }

        public final ObjectType getObjectType()
        {
            return smType;
        }

        public final Operation DELETE =
                new Operation(smType, "delete", "delete", "Delete Task", "Delete a task.");

        public final Operation[] getOperationArray()
        {
            return new Operation[]{DELETE};
        }

    }

    /**
     * Private so the static smType is the only TaskType built through this constructor.
     */
    private TaskType()
    {
        super("TaskMgr", "Task");
    }

    protected TaskType(String applicationName, String objectTypeName)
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
        return "task";
    }

    public Class getKeyClass()
    {
        return TaskKey.class;
    }

    /**
     * Keys must equal the category name, a dot and the operation name given to each Operation. An
     * entry that does not follow this pattern cannot be found under the Operation's own names.
     */
    private static HashMap mOperationMap = new HashMap();

    /**
     * Runs after the category fields above because static initializers execute in textual order,
     * so every constant stored here already exists.
     */
    static
    {
        mOperationMap.put("view.view", CATEGORY_VIEW.VIEW);
        mOperationMap.put("edit.edit", CATEGORY_EDIT.EDIT);
        mOperationMap.put("edit.administerChange", CATEGORY_EDIT.ADMINISTER_CHANGE);
        mOperationMap.put("delete.delete", CATEGORY_DELETE.DELETE);
    }

    @Override
    public Operation findOperationByName(String operationName)
            throws NoSuchOperationException
    {
        Operation operation = (Operation) mOperationMap.get(operationName);
        if (operation == null)
        {
            // Any name not in the map ends here, including a bare operation name such as "edit"
            // without its category, or null.
            throw new NoSuchOperationException(operationName, getType());
        }
        return operation;
    }


    @Override
    public AbstractFields getFields()
    {
        try
        {
            // The fields class is loaded by name, and a new instance is returned on each call.
            Class fieldsClass = Class.forName("com.jalvinex.sf.server.fields.taskmgr.TaskFields");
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
            // A missing fields class returns null instead of throwing, so callers must handle
            // null.
            return null;
        }
    }



    // /CLOVER:ON
}
