/*
 * Defines the singleton object type 'Group' in application "SfMain" and the access-control
 * operations that apply to groups. Five nested category classes, view, edit, admin, create and
 * delete, each build their Operation objects against the shared smType and list them in
 * getOperationArray. A static map keyed "category.operation" lets findOperationByName resolve
 * names to the same Operation instances held by the CATEGORY_* singletons. Initialization runs top
 * to bottom: smType first, then the category singletons, then the map and its filling block. Keys
 * are GroupKey objects with prefix "group".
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
 * Class that represents the type 'Group'.
 */
public class GroupType extends ObjectType
    implements Serializable {

    /**
     * Must stay the first static field, because the categories' Operation initializers read smType
     * when the CATEGORY_* fields are built and would get null if it came later.
     */
    private static ObjectType smType = new GroupType();

    public static final class ViewCategory extends OperationCategory {
        public final String getName() {
            return "view";
        }

        public final ObjectType getObjectType() {
            return smType;
        }

        /**
         * Instance fields, so each new ViewCategory makes fresh Operation objects, and the map
         * holds only those belonging to CATEGORY_VIEW.
         */
        public final Operation VIEW =
            new Operation(smType, "view", "view", "View Groups",
                "View Group properties.");

        /**
         * Shares the "view" category with VIEW but has its own operation name, giving the map key
         * "view.list".
         */
        public final Operation LIST =
            new Operation(smType, "view", "list", "List Groups",
                "Display a list of groups.");

        public final Operation[] getOperationArray() {
            return new Operation[] {
                VIEW, LIST
            };
        }
    }

    public static final ViewCategory CATEGORY_VIEW = new ViewCategory();

    public static final class EditCategory extends OperationCategory {
        public final String getName() {
            return "edit";
        }

        public final ObjectType getObjectType() {
            return smType;
        }

        public final Operation REMOVE_USER =
            new Operation(smType, "edit", "removeUser", "Remove User",
                "Remove a user from the group");

        public final Operation EDIT =
            new Operation(smType, "edit", "edit", "Edit Group",
                "Edit Group properties.");

        public final Operation ADD_USER =
            new Operation(smType, "edit", "addUser", "Add User",
                "Add a user to an existing group");

        /**
         * Lists all three edit operations in declaration order, and builds a new array on each
         * call.
         */
        public final Operation[] getOperationArray() {
            return new Operation[] {
                REMOVE_USER, EDIT, ADD_USER};
        }
    }

    public static final EditCategory CATEGORY_EDIT = new EditCategory();

    public static final class AdminCategory extends OperationCategory {
        public final String getName() {
            return "admin";
        }

        public final ObjectType getObjectType() {
            return smType;
        }

        public final Operation ADMIN =
            new Operation(smType, "admin", "admin", "Admin for Groups ",
                "Create, edit and administer groups ");

        public final Operation[] getOperationArray() {
            return new Operation[] {
                ADMIN
            };
        }
    }

    public static final AdminCategory CATEGORY_ADMIN = new AdminCategory();

    public static final class CreateCategory extends OperationCategory {
        public final String getName() {
            return "create";
        }

        public final ObjectType getObjectType() {
            return smType;
        }

        public final Operation CREATE =
            new Operation(smType, "create", "create", "Create for groups ",
                "Create groups ");

        public final Operation[] getOperationArray() {
            return new Operation[] {
                CREATE
            };
        }
    }

    public static final CreateCategory CATEGORY_CREATE = new CreateCategory();

    public static final class DeleteCategory extends OperationCategory {
        public final String getName() {
            return "delete";
        }

        public final ObjectType getObjectType() {
            return smType;
        }

        public final Operation DELETE =
            new Operation(smType, "delete", "delete", "Delete Groups",
                "Delete Groups.");

        public final Operation[] getOperationArray() {
            return new Operation[] {
                DELETE
            };
        }
    }

    public static final DeleteCategory CATEGORY_DELETE = new DeleteCategory();


    private GroupType() {
            super("SfMain", "Group");

    }

    protected GroupType(String applicationName,
        String objectTypeName) {
            super(applicationName, objectTypeName);

    }

    public static ObjectType getType() {
        return smType;
    }

    public String getPrefix() {
        return "group";
    }

    public Class getKeyClass() {
        return GroupKey.class;
    }

    /**
     * Declared before the static block that fills it, which in turn must run after the CATEGORY_*
     * fields exist; it ends with eight entries, one per Operation declared above.
     */
    private static HashMap mOperationMap = new HashMap();

    static {
        // Each key is the Operation's category string and operation string joined by a dot, e.g.
        // Operation(smType, "edit", "addUser", ...) is stored under "edit.addUser"; a new
        // Operation must be added here too, or lookups for it will fail.
        mOperationMap.put("view.view", CATEGORY_VIEW.VIEW);
        mOperationMap.put("view.list", CATEGORY_VIEW.LIST);
        mOperationMap.put("edit.removeUser", CATEGORY_EDIT.REMOVE_USER);
        mOperationMap.put("edit.edit", CATEGORY_EDIT.EDIT);
        mOperationMap.put("edit.addUser", CATEGORY_EDIT.ADD_USER);
        mOperationMap.put("admin.admin", CATEGORY_ADMIN.ADMIN);
        mOperationMap.put("create.create", CATEGORY_CREATE.CREATE);
        mOperationMap.put("delete.delete", CATEGORY_DELETE.DELETE);
    }


    /**
     * Map a name of an <code>Operation</code> to the <code>Operation</code> itself.
     */
    public Operation findOperationByName(String operationName)
        throws NoSuchOperationException {

        // A name outside the eight keys, or null, makes get return null, which becomes a
        // NoSuchOperationException carrying the name and this type.
        com.jalvinex.sf.common.access.rbac.Operation operation =
            (com.jalvinex.sf.common.access.rbac.Operation) mOperationMap.get(operationName);
        if (operation == null) {
            throw new NoSuchOperationException(operationName, getType());
        }
        return operation;
    }


    /**
     * Builds a new GroupFields by reflection on each call; a missing class returns null, and other
     * reflection failures become SfSystemException.
     */
    public AbstractFields getFields() {
        try {
            return (AbstractFields)
                Class.forName("com.jalvinex.sf.server.fields.sfmain.GroupFields").newInstance();
        } catch (InstantiationException e) {
            throw new SfSystemException(e);
        } catch (IllegalAccessException e) {
            throw new SfSystemException(e);
        } catch (ClassNotFoundException e) {
            // we choose to return null here if we don't have one for this one
            return null;
        }
    }

}
