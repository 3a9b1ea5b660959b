/*
 * Describes the Topic folder type of the Discussion application, whose contents are posts,
 * together with the operations that govern access to it. Four nested category singletons (view,
 * edit, create and delete) each hold two operations: an ordinary one and a private-topic or
 * private-post variant. Each category returns its operations as a fresh array. A static map built
 * after those categories indexes all eight operations by "category.operation" names for
 * findOperationByName. The single TopicType instance is created before the categories so each
 * Operation refers to it.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.fields.AbstractFields;
import com.jalvinex.sf.server.services.access.rbac.OperationCategory;
import com.jalvinex.sf.server.services.application.NoSuchOperationException;

import java.io.Serializable;
import java.util.HashMap;

public class TopicType extends FolderType implements Serializable
{
    // /CLOVER:OFF

    private static ObjectType smType = new TopicType();


    /**
     * Must stay below smType, because VIEW and VIEW_PRIVATE_TOPIC capture smType when this
     * category is constructed during static initialization.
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

        public final Operation VIEW =
            new Operation(smType, "view", "view", "View Topic", "View Topic details.");
        /**
         * A separate operation with its own key, "view.viewPrivateTopic", so it is looked up and
         * checked independently of VIEW.
         */
        public final Operation VIEW_PRIVATE_TOPIC =
            new Operation(smType, "view", "viewPrivateTopic", "View Private Topic", "View Private Topic details.");

        public final Operation[] getOperationArray()
        {
            return new Operation[]
            {
                VIEW,
                VIEW_PRIVATE_TOPIC,
            };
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
            new Operation(smType, "edit", "edit", "Edit Topic", "Edit Topic properties.");
        public final Operation EDIT_PRIVATE_TOPIC =
            new Operation(smType, "edit", "editPrivateTopic", "Edit Private Topic", "Edit Private Topic properties.");

        public final Operation[] getOperationArray()
        {
            return new Operation[]
            {
                EDIT,
                EDIT_PRIVATE_TOPIC,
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

        public final Operation CREATE_POST =
            new Operation(smType, "create", "createPost", "Create Post", "Create a new Post.");
        /**
         * Its title is the same as CREATE_POST's, so only the operation name and description tell
         * the two apart.
         */
        public final Operation CREATE_PRIVATE_POST =
            new Operation(smType, "create", "createPrivatePost", "Create Post", "Create a new Private Post.");

        public final Operation[] getOperationArray()
        {
            return new Operation[]
            {
                CREATE_POST,
                CREATE_PRIVATE_POST,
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

        public final Operation DELETE_PRIVATE_TOPIC =
            new Operation(smType, "delete", "deletePrivateTopic", "Delete Private Topic", "Delete a Private Topic.");

        public final Operation DELETE =
            new Operation(smType, "delete", "delete", "Delete Topic", "Delete a Topic.");

        /**
         * Unlike the other categories, the private variant comes first, so DELETE_PRIVATE_TOPIC is
         * at index 0 of the returned array.
         */
        public final Operation[] getOperationArray()
        {
            return new Operation[]
            {
                DELETE_PRIVATE_TOPIC,
                DELETE,
            };
        }

    }

    /**
     * Passes the fixed application name "Discussion" and the type name "Topic" to FolderType.
     */
    private TopicType()
    {
        super("Discussion", "Topic");
    }

    protected TopicType(String applicationName, String objectTypeName)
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
        return "topc";
    }

    public Class getKeyClass()
    {
        return TopicKey.class;
    }


    /**
     * Holds one entry per Operation declared above. It is filled only by the static block below,
     * and the shown code only reads it after that.
     */
    private static HashMap mOperationMap = new HashMap();

    /**
     * Static initializers run in textual order, so all four categories exist before these puts.
     * Each key is the Operation's category name, a dot and its operation name, for example
     * "create.createPrivatePost".
     */
    static
    {
        mOperationMap.put("view.view", CATEGORY_VIEW.VIEW);
        mOperationMap.put("view.viewPrivateTopic", CATEGORY_VIEW.VIEW_PRIVATE_TOPIC);
        mOperationMap.put("edit.edit", CATEGORY_EDIT.EDIT);
        mOperationMap.put("edit.editPrivateTopic", CATEGORY_EDIT.EDIT_PRIVATE_TOPIC);
        mOperationMap.put("create.createPost", CATEGORY_CREATE.CREATE_POST);
        mOperationMap.put("create.createPrivatePost", CATEGORY_CREATE.CREATE_PRIVATE_POST);
        mOperationMap.put("delete.deletePrivateTopic", CATEGORY_DELETE.DELETE_PRIVATE_TOPIC);
        mOperationMap.put("delete.delete", CATEGORY_DELETE.DELETE);
    }

    @Override
    public Operation findOperationByName(String operationName)
        throws NoSuchOperationException
    {
        Operation operation = (Operation)mOperationMap.get(operationName);
        if(operation == null)
        {
            // Reached for any name without a map entry, such as "viewPrivateTopic" without its
            // "view." prefix.
            throw new NoSuchOperationException(operationName, getType());
        }
        return operation;
    }

    /**
     * A topic folder reports posts as its contents, which matches the post operations in the
     * create category.
     */
    @Override
    public ObjectType getContainedType()
    {
        return PostType.getType();
    }



    @Override
    public AbstractFields getFields()
    {
        try
        {
            // A new fields object is created on each call from a class loaded by name.
            Class fieldsClass = Class.forName("com.jalvinex.sf.server.fields.discussion.TopicFields");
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
            // A missing fields class returns null, while instantiation failures are wrapped in
            // SfSystemException above.
            return null;
        }
    }

    // /CLOVER:ON
}
