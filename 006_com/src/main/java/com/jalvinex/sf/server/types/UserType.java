/*
 * Describes the User object type of the SfMain application as one shared instance and declares the
 * access-control operations that can be granted on users. Operations are grouped into five
 * category singletons (view, edit, admin, create, delete). Each category exposes its operations as
 * fields and through getOperationArray. A static map indexes the same operations under
 * "category.operation" strings so that findOperationByName can resolve a name to its Operation.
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
 * Implementation of UserType
 *
 */

public class UserType extends ObjectType implements Serializable {

    /**
     * Static initialization runs in textual order, so this instance is created before the category
     * fields below; each Operation is built with smType, and moving this block after them would
     * give those operations a null type.
     */
    private static ObjectType smType;
    static {
        smType = new UserType();
    }

    private UserType() {
        super("SfMain", "User");
    }

    /**
     * Lets subclasses pass another application and type name; the categories and operation map
     * still refer to the shared smType, not to the subclass instance.
     */
    protected UserType(String applicationName, String objectTypeName) {
        super(applicationName, objectTypeName);

    }

     /**
      * Callers reach operations through these shared category instances, e.g.
      * UserType.CATEGORY_EDIT.DISABLE.
      */
     public static final ViewCategory CATEGORY_VIEW = new ViewCategory();

    public static final class ViewCategory extends OperationCategory {
        public final String getName() {
            return "view";
        }

        public final ObjectType getObjectType() {
            return smType;
        }

        /**
         * The second and third arguments repeat the category name and operation name, which
         * together form the lookup key "view.view" in the map below; the last two are a display
         * label and a description.
         */
        public final Operation VIEW = new Operation(
                smType,
                "view",
                "view",
                "View Users",
                "View Users properties."
        );

        public final Operation LIST = new Operation(
                smType,
                "view",
                "list",
                "List Users",
                "Display a list of users."
        );

        /**
         * Builds a new array on each call listing every operation in this category; a new
         * operation must be added here and to the static map.
         */
        public final Operation[] getOperationArray() {
            return new Operation[] {
                    VIEW,
                    LIST
            };
        }
    }
     public static final EditCategory CATEGORY_EDIT = new EditCategory();

    public static final class EditCategory extends OperationCategory {
        public final String getName() {
            return "edit";
        }

        public final ObjectType getObjectType() {
            return smType;
        }

        public final Operation MANAGE_PREFERENCE = new Operation(
                smType,
                "edit",
                "managePreference",
                "Manage Preference",
                "Manage the user's preferences."
        );

        public final Operation EDIT = new Operation(
                smType,
                "edit",
                "edit",
                "Edit Users",
                "Edit Users properties."
        );

        public final Operation DISABLE = new Operation(
                smType,
                "edit",
                "disable",
                "Disable user",
                "Disable the user."
        );

        public final Operation ACTIVATE = new Operation(
                smType,
                "edit",
                "activate",
                "Activate user",
                "Activate the user."
        );

        public final Operation MANAGE_KEYS = new Operation(
                smType,
                "edit",
                "manageKeys",
                "Manage Keys",
                "Manage the user's authorization keys."
        );

        /**
         * Lists the five edit operations; this list, the fields above and the edit.* map entries
         * must stay in step.
         */
        public final Operation[] getOperationArray() {
            return new Operation[] {
                    MANAGE_PREFERENCE,
                    EDIT,
                    DISABLE,
                    ACTIVATE,
                    MANAGE_KEYS
            };
        }
    }

    public static final AdminCategory CATEGORY_ADMIN = new AdminCategory();

    public static final class AdminCategory extends OperationCategory {
        public final String getName() {
            return "admin";
        }

        public final ObjectType getObjectType() {
            return smType;
        }

        public final Operation ADMIN = new Operation(
                smType,
                "admin",
                "admin",
                "Admin for users ",
                "Create, edit and administer users "
        );

        public final Operation[] getOperationArray() {
            return new Operation[] {
                    ADMIN
            };
        }
    }
    public static final CreateCategory CATEGORY_CREATE = new CreateCategory();

    public static final class CreateCategory extends OperationCategory {
        public final String getName() {
            return "create";
        }

        public final ObjectType getObjectType() {
            return smType;
        }

        public final Operation CREATE = new Operation(
                smType,
                "create",
                "create",
                "Create for users ",
                "Create users"
        );

        public final Operation[] getOperationArray() {
            return new Operation[] {
                    CREATE
            };
        }
    }
    public static final DeleteCategory CATEGORY_DELETE = new DeleteCategory();

    public static final class DeleteCategory extends OperationCategory {
        public final String getName() {
            return "delete";
        }

        public final ObjectType getObjectType() {
            return smType;
        }

        public final Operation DELETE = new Operation(
                smType,
                "delete",
                "delete",
                "Delete Users",
                "Delete Users ."
        );

        public final Operation[] getOperationArray() {
            return new Operation[] {
                    DELETE
            };
        }
    }
    /**
     * Returns the singleton created in the static block; every category and operation refers to
     * this same instance.
     */
    public static ObjectType getType() {
        return smType;
    }

    /**
     * Prefix for ids of this type; the fixed id in UserKey.typeHandler begins with it.
     */
    public String getPrefix() {
        return "user";
    }

    public Class getKeyClass() {
        return UserKey.class;
    }

    public boolean isEJB3MercuryObject() {
    	return true;
    }

    /**
     * Maps "category.operation" names to the Operation instances declared above; it is declared
     * before the block that fills it, which static-initialization order requires.
     */
    private static HashMap mOperationMap = new HashMap();

    static {
        // Ten entries, one per operation in the five categories; e.g.
        // findOperationByName("edit.disable") returns CATEGORY_EDIT.DISABLE, while a bare
        // "disable" is not found.
        mOperationMap.put("view.view", CATEGORY_VIEW.VIEW);
        mOperationMap.put("view.list", CATEGORY_VIEW.LIST);
        mOperationMap.put("edit.managePreference", CATEGORY_EDIT.MANAGE_PREFERENCE);
        mOperationMap.put("edit.edit", CATEGORY_EDIT.EDIT);
        mOperationMap.put("edit.disable", CATEGORY_EDIT.DISABLE);
        mOperationMap.put("edit.activate", CATEGORY_EDIT.ACTIVATE);
        mOperationMap.put("edit.manageKeys", CATEGORY_EDIT.MANAGE_KEYS);
        mOperationMap.put("admin.admin", CATEGORY_ADMIN.ADMIN);
        mOperationMap.put("create.create", CATEGORY_CREATE.CREATE);
        mOperationMap.put("delete.delete", CATEGORY_DELETE.DELETE);
    }

    public Operation findOperationByName(String operationName)
            throws NoSuchOperationException {

        // A null lookup result, whether from an unknown name or a null argument, becomes
        // NoSuchOperationException carrying the name and this type.
        Operation operation = (Operation) mOperationMap.get(operationName);
        if (operation == null) {
            throw new NoSuchOperationException(operationName, getType());
        }
        return operation;
    }

    public AbstractFields getFields() {
        try {
            // Loads the fields class by name at runtime; a missing class yields null rather than
            // an error, while instantiation and access failures are wrapped in SfSystemException.
            return (AbstractFields) Class.forName("com.jalvinex.sf.server.fields.sfmain.UserFields").newInstance();
        } catch (InstantiationException e) {
            throw new SfSystemException(e);
        } catch (IllegalAccessException e) {
            throw new SfSystemException(e);
        }catch (ClassNotFoundException e) {
                    return null;
                }

    }
}
