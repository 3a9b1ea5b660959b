/*
 * Defines the project object type of the "SfMain" application as one shared instance, together
 * with the access operations checked against it. Each nested category groups operations under one
 * category name and hands them out through getOperationArray. A static map joins category and
 * operation names as "category.operation", so findOperationByName resolves a string to those same
 * Operation objects. Static fields are built top to bottom: the shared type first, then the
 * categories whose operations point at it, then the lookup map. getFields loads the matching
 * fields class by name on each call.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.fields.AbstractFields;
import com.jalvinex.sf.server.services.access.rbac.OperationCategory;
import com.jalvinex.sf.server.services.application.NoSuchOperationException;

import java.io.Serializable;
import java.util.HashMap;

public class ProjectType extends ObjectType implements Serializable {
    /**
     * Declared before every category because the categories' Operation initializers read smType;
     * declared below them, those operations would be built with a null type.
     */
    private static ObjectType smType = new ProjectType();

    public final static ViewCategory CATEGORY_VIEW = new ViewCategory();

    /**
     * The second Operation argument repeats the category name and the third gives the part after
     * the dot in the lookup key, so LIST is found as "view.list".
     */
    public final static class ViewCategory extends OperationCategory {
        public final String getName() {
            return "view";
        }

        public final ObjectType getObjectType() {
            return smType;
        }

        public final Operation VIEW = new Operation(smType, "view", "view", "View Project",
            "View project details.");

        public final Operation LIST = new Operation(smType, "view", "list", "List Projects",
            "Display a list of projects.");

        /**
         * Builds a new array on each call, so a caller changing it does not alter the category;
         * the order follows the field declarations.
         */
        public final Operation[] getOperationArray() {
            Operation[] operations = new Operation[2];
            operations[0] = VIEW;
            operations[1] = LIST;
            return operations;
        }
    }

    public final static EditCategory CATEGORY_EDIT = new EditCategory();

    public final static class EditCategory extends OperationCategory {
        public final String getName() {
            return "edit";
        }

        public final ObjectType getObjectType() {
            return smType;
        }

        public final Operation EDIT = new Operation(smType, "edit", "edit", "Edit Project",
            "Edit project properties.");

        public final Operation[] getOperationArray() {
            Operation[] operations = new Operation[1];
            operations[0] = EDIT;
            return operations;
        }
    }

    public final static CreateCategory CATEGORY_CREATE = new CreateCategory();

    public final static class CreateCategory extends OperationCategory {
        public final String getName() {
            return "create";
        }

        public final ObjectType getObjectType() {
            return smType;
        }

        public final Operation CREATE_SUB_PROJECT = new Operation(smType, "create", "createSubProject",
            "Create a sub project", "Create a new subproject.");

        public final Operation CREATE_ROLE = new Operation(smType, "create", "createRole", "Create Role",
            "Create a new role.");

        public final Operation CREATE_PROJECT = new Operation(smType, "create", "createProject",
            "Create a project", "Create a new project.");

        public final Operation[] getOperationArray() {
            Operation[] operations = new Operation[3];
            operations[0] = CREATE_SUB_PROJECT;
            operations[1] = CREATE_ROLE;
            operations[2] = CREATE_PROJECT;
            return operations;
        }
    }

    public final static AdminCategory CATEGORY_ADMIN = new AdminCategory();

    /**
     * Operation ids here mix styles, "manage_membership" with an underscore and
     * "siteWideProjectAdmin" in mixed case, and lookups must match these spellings exactly.
     */
    public final static class AdminCategory extends OperationCategory {
        public final String getName() {
            return "admin";
        }

        public final ObjectType getObjectType() {
            return smType;
        }

        public final Operation MANAGE_MEMBERSHIP = new Operation(smType, "admin", "manage_membership",
            "Manage Membership", "Add and remove project members, and approve and reject requests to "
                + "join and leave a project.");

        public final Operation SITE_WIDE_PROJECT_ADMIN = new Operation(smType, "admin", "siteWideProjectAdmin",
            "Site Wide Admin Projects", "Create and approve projects.");

        public final Operation ADMIN = new Operation(smType, "admin", "admin", "Project Administration",
            "Project administration.");

        public final Operation[] getOperationArray() {
            Operation[] operations = new Operation[3];
            operations[0] = MANAGE_MEMBERSHIP;
            operations[1] = SITE_WIDE_PROJECT_ADMIN;
            operations[2] = ADMIN;
            return operations;
        }
    }

    public final static DeleteCategory CATEGORY_DELETE = new DeleteCategory();

    public final static class DeleteCategory extends OperationCategory {
        public final String getName() {
            return "delete";
        }

        public final ObjectType getObjectType() {
            return smType;
        }

        public final Operation DELETE_PROJECT = new Operation(smType, "delete", "deleteProject",
            "Delete a project", "Delete a project.");

        public final Operation DELETE = new Operation(smType, "delete", "delete", "Delete a sub project",
            "Delete a sub project.");

        public final Operation[] getOperationArray() {
            Operation[] operations = new Operation[2];
            operations[0] = DELETE_PROJECT;
            operations[1] = DELETE;
            return operations;
        }
    }

    public final static InfoCategory CATEGORY_INFO = new InfoCategory();

    /**
     * VIEW shares the operation name "view" with ViewCategory.VIEW; only the category prefix tells
     * them apart, so "info.view" and "view.view" map to two distinct Operation objects.
     */
    public final static class InfoCategory extends OperationCategory {
        public final String getName() {
            return "info";
        }

        public final ObjectType getObjectType() {
            return smType;
        }

        public final Operation VIEW = new Operation(smType, "info", "view", "View Project Members",
            "Privilege to View Project members and their role assignments for project users.");

        public final Operation[] getOperationArray() {
            Operation[] operations = new Operation[1];
            operations[0] = VIEW;
            return operations;
        }
    }

    /**
     * Within this class it is called only to build smType; subclasses pass their own application
     * and type names through the protected constructor.
     */
    private ProjectType() {
        super("SfMain", "Project");
    }

    protected ProjectType(String applicationName, String objectTypeName) {
        super(applicationName, objectTypeName);
    }

    /**
     * The declared return type is ObjectType, so callers needing ProjectType members must cast.
     */
    public static ObjectType getType() {
        return smType;
    }

    @Override
    public String getPrefix() {
        return "proj";
    }

    public Class getKeyClass() {
        return ProjectKey.class;
    }

    /**
     * Raw map keyed by "category.operation"; it is filled once by the static block below and only
     * read afterwards, and it must stay declared above that block, which uses it.
     */
    private static HashMap mOperationMap = new HashMap();

    static {
        // Twelve entries, one for each operation in the six categories; each key is the category
        // name, a dot, then the third Operation argument.
        mOperationMap.put("view.view", CATEGORY_VIEW.VIEW);
        mOperationMap.put("view.list", CATEGORY_VIEW.LIST);
        mOperationMap.put("edit.edit", CATEGORY_EDIT.EDIT);
        mOperationMap.put("create.createSubProject", CATEGORY_CREATE.CREATE_SUB_PROJECT);
        mOperationMap.put("create.createRole", CATEGORY_CREATE.CREATE_ROLE);
        mOperationMap.put("create.createProject", CATEGORY_CREATE.CREATE_PROJECT);
        mOperationMap.put("admin.manage_membership", CATEGORY_ADMIN.MANAGE_MEMBERSHIP);
        mOperationMap.put("admin.siteWideProjectAdmin", CATEGORY_ADMIN.SITE_WIDE_PROJECT_ADMIN);
        mOperationMap.put("admin.admin", CATEGORY_ADMIN.ADMIN);
        mOperationMap.put("delete.deleteProject", CATEGORY_DELETE.DELETE_PROJECT);
        mOperationMap.put("delete.delete", CATEGORY_DELETE.DELETE);
        mOperationMap.put("info.view", CATEGORY_INFO.VIEW);
    }

    /**
     * Exact, case-sensitive lookup: "admin.admin" returns CATEGORY_ADMIN.ADMIN, while "admin"
     * alone or "Admin.admin" finds nothing and throws NoSuchOperationException naming the string
     * and this type. A null name also misses, since no null key is put.
     */
    @Override
    public Operation findOperationByName(String operationName)
        throws NoSuchOperationException {
        Operation operation = (Operation) mOperationMap.get(operationName);
        if (operation == null) {
            throw new NoSuchOperationException(operationName, getType());
        }
        return operation;
    }

    /**
     * Creates a new ProjectFields instance on each call. A missing class yields null rather than
     * an error, so callers must handle null; instantiation and access failures are wrapped in
     * SfSystemException.
     */
    @Override
    public AbstractFields getFields() {
        AbstractFields fields = null;
        try {
            Class fieldsClass = Class.forName("com.jalvinex.sf.server.fields.sfmain.ProjectFields");
            Object obj = fieldsClass.newInstance();
            fields = (AbstractFields) obj;
        } catch (InstantiationException ex) {
            throw new SfSystemException(ex);
        } catch (IllegalAccessException ex) {
            throw new SfSystemException(ex);
        } catch (java.lang.ClassNotFoundException ex) {
            fields = null;
        }
        return fields;
    }
}
