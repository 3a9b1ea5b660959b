/*
 * Describes the Role object type of the SfMain application and the operations that can be granted
 * on roles. Operations are grouped into five nested categories, view, edit, create, admin and
 * delete, each exposing its Operation objects as fields and as an array. A static block then
 * indexes every operation under a "category.name" key, which findOperationByName uses to resolve
 * names. Static fields initialise in source order, so the type instance must exist before the
 * categories build their operations, and the categories must exist before the map is filled.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.fields.AbstractFields;
import com.jalvinex.sf.server.services.access.rbac.OperationCategory;
import com.jalvinex.sf.server.services.application.NoSuchOperationException;

import java.io.Serializable;
import java.util.HashMap;

public class RoleType extends ObjectType implements Serializable {

    /**
     * Must stay declared before the category fields: their operations read smType while being
     * built, and if it came later they would capture null.
     */
    private static ObjectType smType = new RoleType();

    public static ObjectType getType() {
        return smType;
    }

    /**
     * Role keys are built with this prefix, as in the sample key returned by RoleKey.typeHandler.
     */
    public String getPrefix() {
        return "role";
    }

    public Class getKeyClass() {
        return RoleKey.class;
    }

    protected RoleType(String applicationName, String objectTypeName) {
        super(applicationName, objectTypeName);
    }

    private RoleType() {
        super("SfMain", "Role");
    }

    /**
     * Each category is a single shared instance; its operations are instance fields, so they are
     * created once, when this constant is built.
     */
    public static final ViewCategory CATEGORY_VIEW = new ViewCategory();

    public static final class ViewCategory extends OperationCategory {

        public String getName() {
            return "view";
        }

        public ObjectType getObjectType() {
            return RoleType.getType();
        }
        /**
         * The second argument matches the category name from getName and the third is the suffix
         * used in the lookup key, here giving view.view.
         */
        public final Operation VIEW = new Operation(smType, "view", "view", "View Role", "View role details.");
        public final Operation LIST = new Operation(smType, "view", "list", "List Roles", "Display a list of roles.");

        /**
         * Returns a new array on each call, so a caller that changes it does not affect other
         * callers.
         */
        public Operation[] getOperationArray() {
            return new Operation[] {VIEW, LIST};
        }

    }

    public static final EditCategory CATEGORY_EDIT = new EditCategory();

    public static final class EditCategory extends OperationCategory {

        public String getName() {
            return "edit";
        }

        public ObjectType getObjectType() {
            return RoleType.getType();
        }
        /**
         * Seven edit operations; each also appears in getOperationArray and in the static map
         * under "edit." plus its third argument, and all three places must be kept in step when
         * one is added.
         */
        public final Operation ADD_DEFAULT_USER_CLASS = new Operation(smType, "edit", "addDefaultUserClass", "Add Default User Class", "Add a default user class to an existing role");
        public final Operation REMOVE_USER = new Operation(smType, "edit", "removeUser", "Remove User", "Remove a user from a role");
        public final Operation ADD_OPERATION = new Operation(smType, "edit", "addOperation", "Add Operation", "Add an operation to an existing role");
        public final Operation REMOVE_OPERATION = new Operation(smType, "edit", "removeOperation", "Remove Operation", "Remove an operation from a role");
        public final Operation EDIT = new Operation(smType, "edit", "edit", "Edit Role", "Edit role properties.");
        public final Operation ADD_USER = new Operation(smType, "edit", "addUser", "Add User", "Add a user to an existing role");
        public final Operation REMOVE_DEFAULT_USER_CLASS = new Operation(smType, "edit", "removeDefaultUserClass", "Remove Default User Class", "Remove a default user class from a role");

        public Operation[] getOperationArray() {
            return new Operation[] {ADD_DEFAULT_USER_CLASS, REMOVE_USER, ADD_OPERATION, REMOVE_OPERATION, EDIT, ADD_USER, REMOVE_DEFAULT_USER_CLASS};
        }

    }

    public static final CreateCategory CATEGORY_CREATE = new CreateCategory();

    public static final class CreateCategory extends OperationCategory {

        public String getName() {
            return "create";
        }

        public ObjectType getObjectType() {
            return RoleType.getType();
        }
        public final Operation CREATE = new Operation(smType, "create", "create", "Create Role", "Create a role.");

        public Operation[] getOperationArray() {
            return new Operation[] {CREATE};
        }

    }

    public static final AdminCategory CATEGORY_ADMIN = new AdminCategory();

    public static final class AdminCategory extends OperationCategory {

        public String getName() {
            return "admin";
        }

        public ObjectType getObjectType() {
            return RoleType.getType();
        }
        public final Operation ADMIN = new Operation(smType, "admin", "admin", "Role Administration", "Role administration.");

        public Operation[] getOperationArray() {
            return new Operation[] {ADMIN};
        }

    }

    public static final DeleteCategory CATEGORY_DELETE = new DeleteCategory();

    public static final class DeleteCategory extends OperationCategory {

        public String getName() {
            return "delete";
        }

        public ObjectType getObjectType() {
            return RoleType.getType();
        }
        public final Operation DELETE = new Operation(smType, "delete", "delete", "Delete Role", "Delete a role.");

        public Operation[] getOperationArray() {
            return new Operation[] {DELETE};
        }

    }

    /**
     * Declared after the categories so that it is filled only once they exist; the static block
     * below runs after this line.
     */
    private static HashMap mOperationMap = new HashMap();

    static {
        // Keys join the category name and the operation name with a dot, so twelve entries cover
        // all five categories; a lookup with a bare name such as addUser finds nothing.
        mOperationMap.put("view.view", CATEGORY_VIEW.VIEW);
        mOperationMap.put("view.list", CATEGORY_VIEW.LIST);
        mOperationMap.put("edit.addDefaultUserClass", CATEGORY_EDIT.ADD_DEFAULT_USER_CLASS);
        mOperationMap.put("edit.removeUser", CATEGORY_EDIT.REMOVE_USER);
        mOperationMap.put("edit.addOperation", CATEGORY_EDIT.ADD_OPERATION);
        mOperationMap.put("edit.removeOperation", CATEGORY_EDIT.REMOVE_OPERATION);
        mOperationMap.put("edit.edit", CATEGORY_EDIT.EDIT);
        mOperationMap.put("edit.addUser", CATEGORY_EDIT.ADD_USER);
        mOperationMap.put("edit.removeDefaultUserClass", CATEGORY_EDIT.REMOVE_DEFAULT_USER_CLASS);
        mOperationMap.put("create.create", CATEGORY_CREATE.CREATE);
        mOperationMap.put("admin.admin", CATEGORY_ADMIN.ADMIN);
        mOperationMap.put("delete.delete", CATEGORY_DELETE.DELETE);
    }

    /**
     * Expects the dotted form: for example edit.removeUser returns CATEGORY_EDIT.REMOVE_USER,
     * while an unknown or null name raises NoSuchOperationException carrying this type.
     */
    public Operation findOperationByName(String operationName) throws NoSuchOperationException {
        Operation operation = (Operation) mOperationMap.get(operationName);
        if (operation == null)
            throw new NoSuchOperationException(operationName, getType());
        return operation;
    }

    public AbstractFields getFields() {
        try {
            // Creates a new fields instance by reflection on each call; returns null when that
            // class cannot be found, and wraps instantiation or access failures in
            // SfSystemException.
            return (AbstractFields) Class.forName("com.jalvinex.sf.server.fields.sfmain.RoleFields").newInstance();
        } catch (InstantiationException e) {
            throw new SfSystemException(e);
        } catch (IllegalAccessException e) {
            throw new SfSystemException(e);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
