/*
 * Defines the Post object type of the Discussion application as an item type, held as one shared
 * instance that getType returns, with key prefix "post" and key class PostKey. Its permissions
 * fall into three nested OperationCategory classes, view, edit and delete, and each category owns
 * two Operation objects bound to that shared instance. A static block indexes all six operations
 * by "category.name" strings so findOperationByName can resolve them, and getFields loads the Post
 * fields class reflectively.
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
 * The PostType class.
 *
 */
public class PostType extends ItemType implements Serializable {

    /**
     * The single instance.
     */
    private static ObjectType smType = new PostType();

    /**
     * View operations.
     */
    public static final ViewCategory CATEGORY_VIEW = new ViewCategory();


    /**
     * The Operation fields of each category capture smType when CATEGORY_VIEW, CATEGORY_EDIT and
     * CATEGORY_DELETE are constructed during static initialization. That works only because smType
     * is declared, and so initialized, above the category constants; moved below them, the
     * operations would be bound to null. getObjectType, by contrast, reads smType at call time.
     */
    public static final class ViewCategory extends OperationCategory {
        

        public final String getName() {
            return "view";
        }

        public final ObjectType getObjectType() {
            return smType;
        }

        public final Operation VIEW = new Operation(smType, "view", "view", "View Post", "View Post details.");
        public final Operation VIEW_PRIVATE_POST = new Operation(smType, "view", "viewPrivatePost", "View Private Post", "View Private Post details.");
        public final Operation[] getOperationArray() {
            // Returns a fresh array on each call, so callers may change it without affecting the
            // category. The elements follow field declaration order.
            return new Operation[] {VIEW,VIEW_PRIVATE_POST };
        }
    }

    /**
     * Edit operations.
     */
    public static final EditCategory CATEGORY_EDIT = new EditCategory();


    public static final class EditCategory extends OperationCategory {
        

        public final String getName() {
            return "edit";
        }

        public final ObjectType getObjectType() {
            return smType;
        }

        public final Operation EDIT = new Operation(smType, "edit", "edit", "Edit Post", "Edit Post properties.");
        public final Operation EDIT_PRIVATE_POST = new Operation(smType, "edit", "editPrivatePost", "Edit a Private Post", "Edit Private Post properties.");
        public final Operation[] getOperationArray() {
            return new Operation[] {EDIT,EDIT_PRIVATE_POST };
        }
    }

    /**
     * Delete operations.
     */
    public static final DeleteCategory CATEGORY_DELETE = new DeleteCategory();


    public static final class DeleteCategory extends OperationCategory {
        

        public final String getName() {
            return "delete";
        }

        public final ObjectType getObjectType() {
            return smType;
        }

        public final Operation DELETE_PRIVATE_POST = new Operation(smType, "delete", "deletePrivatePost", "Delete Private Post", "Delete a Private Post.");
        public final Operation DELETE = new Operation(smType, "delete", "delete", "Delete Post", "Delete a Post.");
        public final Operation[] getOperationArray() {
            // Lists DELETE_PRIVATE_POST before DELETE, which is the reverse of the view and edit
            // categories and matches the order in which the two fields are declared.
            return new Operation[] {DELETE_PRIVATE_POST,DELETE };
        }
    }

    /**
     * Prevent instantiation.
     */
    private PostType() {
        // Private, so inside this class it is called only to build smType. Subclasses use the
        // protected constructor instead.
        super("Discussion", "Post");
    }

    /**
     * For subclasses.
     */
    protected PostType(String applicationName, String objectTypeName) {
        super(applicationName, objectTypeName);
    }

    /**
     * Returns the type.
     */
    public static ObjectType getType() {
        return smType;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getPrefix() {
        return "post";
    }

    /**
     * {@inheritDoc}
     */
    public Class getKeyClass() {
        return PostKey.class;
    }

    /**
     * Declared after the three category constants and before the static block. When the block
     * runs, every category therefore already holds its operations, and the map already exists.
     */
    private static HashMap mOperationMap = new HashMap();
    
    static {
        // Each key joins an operation's category and name, its second and third constructor
        // arguments, with a dot; for example "edit.editPrivatePost" maps to
        // CATEGORY_EDIT.EDIT_PRIVATE_POST. An operation added to a category but not registered
        // here cannot be found by name.
        mOperationMap.put("view.view", CATEGORY_VIEW.VIEW);
        mOperationMap.put("view.viewPrivatePost", CATEGORY_VIEW.VIEW_PRIVATE_POST);
        mOperationMap.put("edit.edit", CATEGORY_EDIT.EDIT);
        mOperationMap.put("edit.editPrivatePost", CATEGORY_EDIT.EDIT_PRIVATE_POST);
        mOperationMap.put("delete.deletePrivatePost", CATEGORY_DELETE.DELETE_PRIVATE_POST);
        mOperationMap.put("delete.delete", CATEGORY_DELETE.DELETE);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Operation findOperationByName(String name)
        throws NoSuchOperationException {
        // A name without its category part, such as "view" alone, or a null name matches no entry
        // and raises NoSuchOperationException.
        Operation operation = (Operation) mOperationMap.get(name);
        if (operation == null) {
            throw new NoSuchOperationException(name, getType());
        }

        return operation;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public AbstractFields getFields() {
        try {
            return (AbstractFields)Class.forName("com.jalvinex.sf.server.fields.discussion.PostFields").newInstance();
        }
        catch (InstantiationException e) {
            throw new SfSystemException(e);
        }
        catch (IllegalAccessException e) {
            throw new SfSystemException(e);
        }
        catch (ClassNotFoundException e) {
            // A missing PostFields class gives null instead of an exception, so the caller must
            // check the result.
            return null;
        }
    }

}
