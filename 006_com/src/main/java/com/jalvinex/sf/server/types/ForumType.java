/*
 * Describes the forum object type and its permission operations. Four nested category classes each
 * hold Operation fields and list them through getOperationArray. A static block then indexes every
 * operation under category-dot-name keys, which findOperationByName reads. The type is a folder
 * whose contained type is Topic, and its fields class is loaded by reflection. The order of the
 * static fields matters: smType must exist before any category is built, and the categories must
 * exist before the map is filled.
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
 * Forum
 *
 */
public class ForumType extends FolderType implements Serializable
{
    /**
     * Declared before the category constants on purpose. Each Operation built inside a category
     * reads smType, and static fields initialize in textual order, so placing this after the
     * categories would hand them a null type.
     */
    private static ObjectType smType = new ForumType();
    
    /**
     * Operations in the view category.
     */
    public static final ViewCategory CATEGORY_VIEW = new ViewCategory();
    
    /**
     * Operations in the view category.
     */
    public static final class ViewCategory extends OperationCategory
    {
        /**
         * Category name that prefixes this category's keys in mOperationMap, for example
         * view.viewPrivateForum.
         */
        public final String getName()
        {
            return "view";
        }

        /**
         * Points back to the shared ForumType instance, not to any subclass instance.
         */
        public final ObjectType getObjectType()
        {
            return smType;
        }

        /**
         * Its map key, view.view, repeats the second and third strings joined by a dot. A renamed
         * operation needs a matching change in the static block.
         */
        public final Operation VIEW =
            new Operation
            (
                smType,
                "view",
                "view",
                "View Forum",
                "View Forum details."
            );
        public final Operation VIEW_PRIVATE_FORUM =
            new Operation
            (
                smType,
                "view",
                "viewPrivateForum",
                "View Private Forum",
                "View Private Forum details."
            );

        /**
         * Returns a new array on each call in declaration order, VIEW then VIEW_PRIVATE_FORUM, so
         * changing it does not affect other callers.
         */
        public final Operation[] getOperationArray()
        {
            return new Operation[]
            {
                VIEW,
                VIEW_PRIVATE_FORUM,
            };
        }
    }
    
    /**
     * Operations in the edit category.
     */
    public static final EditCategory CATEGORY_EDIT = new EditCategory();
    
    /**
     * Operations in the edit category.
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
         * Registered as edit.edit in mOperationMap. It is the only operation in this category.
         */
        public final Operation EDIT =
            new Operation
            (
                smType,
                "edit",
                "edit",
                "Edit Forum",
                "Edit Forum properties."
            );

        /**
         * Returns a new single-element array on every call.
         */
        public final Operation[] getOperationArray()
        {
            return new Operation[]
            {
                EDIT,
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
         * Looked up as create.createPrivateTopic. The first string matches this category's
         * getName.
         */
        public final Operation CREATE_PRIVATE_TOPIC =
            new Operation
            (
                smType,
                "create",
                "createPrivateTopic",
                "Create Private Topic",
                "Create a new Private Topic."
            );
        public final Operation CREATE_TOPIC =
            new Operation
            (
                smType,
                "create",
                "createTopic",
                "Create Topic",
                "Create a new Topic."
            );

        /**
         * Lists the two create operations in field order, the private-topic one first.
         */
        public final Operation[] getOperationArray()
        {
            return new Operation[]
            {
                CREATE_PRIVATE_TOPIC,
                CREATE_TOPIC,
            };
        }
    }
    
    /**
     * Operations in the delete category.
     */
    public static final DeleteCategory CATEGORY_DELETE = new DeleteCategory();
    
    /**
     * Operations in the delete category.
     */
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

        /**
         * Looked up as delete.deletePrivateForum, and the plain DELETE below as delete.delete.
         */
        public final Operation DELETE_PRIVATE_FORUM =
            new Operation
            (
                smType,
                "delete",
                "deletePrivateForum",
                "Delete Private Forum",
                "Delete a Private Forum."
            );
        public final Operation DELETE =
            new Operation
            (
                smType,
                "delete",
                "delete",
                "Delete Forum",
                "Delete a Forum."
            );

        public final Operation[] getOperationArray()
        {
            return new Operation[]
            {
                DELETE_PRIVATE_FORUM,
                DELETE,
            };
        }
    }
    
    /**
     * Called once to build smType. It passes Discussion and Forum to FolderType in the same order
     * the protected constructor forwards its name and family.
     */
    private ForumType()
    {
        super("Discussion", "Forum");
    }

    protected ForumType(String name, String family)
    {
        super(name, family);
    }

    public static ObjectType getType()
    {
        return smType;
    }

    public String getPrefix() {
        return "forum";
    }

    public java.lang.Class getKeyClass() {
        return ForumKey.class;
    }

    /**
     * Must be declared before the static block that fills it; otherwise the block would call put
     * on a null map.
     */
    private static HashMap mOperationMap = new HashMap();

    /**
     * This block comes after all four CATEGORY constants, so they are already built when it runs.
     * All seven operations are registered, each under its category name and operation name joined
     * by a dot.
     */
    static
    {
        mOperationMap.put("view.view", CATEGORY_VIEW.VIEW);
        mOperationMap.put("view.viewPrivateForum", CATEGORY_VIEW.VIEW_PRIVATE_FORUM);
        mOperationMap.put("edit.edit", CATEGORY_EDIT.EDIT);
        mOperationMap.put("create.createPrivateTopic", CATEGORY_CREATE.CREATE_PRIVATE_TOPIC);
        mOperationMap.put("create.createTopic", CATEGORY_CREATE.CREATE_TOPIC);
        mOperationMap.put("delete.deletePrivateForum", CATEGORY_DELETE.DELETE_PRIVATE_FORUM);
        mOperationMap.put("delete.delete", CATEGORY_DELETE.DELETE);
    }
    
    /**
     * {@inheritDoc}
     * @see com.jalvinex.sf.server.types.ObjectType#findOperationByName(java.lang.String)
     */
    public Operation findOperationByName(String name) throws NoSuchOperationException
    {
        // Matching is exact and case-sensitive. For example, edit.edit returns EDIT, but edit or
        // Edit.edit finds nothing and throws with the ForumType singleton.
        Operation op = (Operation)mOperationMap.get(name);
        if (op == null) {
            throw new NoSuchOperationException(name, ForumType.getType());
        }

        return op;
    }

    /**
     * Get the type of object contained in this folder.
     *
     * @return the ObjectType of the entities contained by this folder
     */
    public ObjectType getContainedType() {
        // Forums hold topics, so this returns the TopicType singleton.
        return TopicType.getType();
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
            // Loads the forum fields from the discussion package. A missing class yields null, and
            // instantiation or access errors become SfSystemException.
            return (AbstractFields)Class.forName("com.jalvinex.sf.server.fields.discussion.ForumFields").newInstance();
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
