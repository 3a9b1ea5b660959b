package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.services.access.rbac.OperationCategory;

/**
 * Object type for categories.
 */
public class CategoryType extends FolderType implements java.io.Serializable {
    /**
     * Singleton instance of the type handler.
     */
    private static ObjectType smType = new CategoryType();

    /**
     * This defines the operation category for the operations.
     */
    public static final class ViewCategory extends OperationCategory {
        /**
         * Get the textual name of the operation category.
         *
         * @return Name of this operation category.
         */
        public final String getName() {
            // "view" is the first half of the map keys "view.view" and "view.list", and the
            // category name given to VIEW and LIST.
            return "view";
        }

        /**
         * Get the object type for which this operation applies.
         *
         * @return object type for which this applies.
         */
        public final ObjectType getObjectType() {
            // This is read at call time. The operation fields read smType while CATEGORY_VIEW is
            // built during class initialization. That works only because smType is declared, and
            // so set, above CATEGORY_VIEW; moved below it, these operations would get a null type.
            return CategoryType.smType;
        }

        /**
         * The view operation.
         */
        public final Operation VIEW = new Operation(CategoryType.smType, "view", "view", "View Category", "View category details.");
        /**
         * The list operation.
         */
        public final Operation LIST = new Operation(CategoryType.smType, "view", "list", "List Categories", "Display a list of categories.");

        /**
         * Get an array of all operations in this operation category.
         *
         * @return All operations in this operation category.
         */
        public final com.jalvinex.sf.common.access.rbac.Operation[] getOperationArray() {
            // Returns a new array on each call, so callers may change it without affecting the
            // category. VIEW and LIST are instance fields, so only CATEGORY_VIEW holds the objects
            // registered in the map.
            return new com.jalvinex.sf.common.access.rbac.Operation[]{VIEW, LIST};
        }
    }

    /**
     * An instance object containing all the operations of the category. This
     * may be used to obtain access to both the category and its operations
     * as a container.
     */
    public static final ViewCategory CATEGORY_VIEW = new ViewCategory();

    /**
     * This defines the operation category for the operations.
     */
    public static final class EditCategory extends OperationCategory {
        /**
         * Get the textual name of the operation category.
         *
         * @return Name of this operation category.
         */
        public final String getName() {
            // Must match the "edit" prefix of the "edit.edit" map key.
            return "edit";
        }

        /**
         * Get the object type for which this operation applies.
         *
         * @return object type for which this applies.
         */
        public final ObjectType getObjectType() {
            return CategoryType.smType;
        }

        /**
         * The edit operation.
         */
        public final Operation EDIT = new Operation(CategoryType.smType, "edit", "edit", "Edit Category", "Edit category properties.");

        /**
         * Get an array of all operations in this operation category.
         *
         * @return All operations in this operation category.
         */
        public final com.jalvinex.sf.common.access.rbac.Operation[] getOperationArray() {
            // A new array per call; EDIT is the only operation in this category.
            return new com.jalvinex.sf.common.access.rbac.Operation[]{EDIT};
        }
    }

    /**
     * An instance object containing all the operations of the category. This
     * may be used to obtain access to both the category and its operations
     * as a container.
     */
    public static final EditCategory CATEGORY_EDIT = new EditCategory();

    /**
     * This defines the operation category for the operations.
     */
    public static final class AdminCategory extends OperationCategory {
        /**
         * Get the textual name of the operation category.
         *
         * @return Name of this operation category.
         */
        public final String getName() {
            // Must match the "admin" prefix of the "admin.admin" map key.
            return "admin";
        }

        /**
         * Get the object type for which this operation applies.
         *
         * @return object type for which this applies.
         */
        public final ObjectType getObjectType() {
            return CategoryType.smType;
        }

        /**
         * The admin operation.
         */
        public final Operation ADMIN = new Operation(CategoryType.smType, "admin", "admin", "Admin for Category", "Privilege to administer, create, edit, delete and view category details.");

        /**
         * Get an array of all operations in this operation category.
         *
         * @return All operations in this operation category.
         */
        public final com.jalvinex.sf.common.access.rbac.Operation[] getOperationArray() {
            // A new array per call. ADMIN is a single operation that, by its description, covers
            // administering, creating, editing, deleting and viewing.
            return new com.jalvinex.sf.common.access.rbac.Operation[]{ADMIN};
        }
    }

    /**
     * An instance object containing all the operations of the category. This
     * may be used to obtain access to both the category and its operations
     * as a container.
     */
    public static final AdminCategory CATEGORY_ADMIN = new AdminCategory();

    /**
     * This defines the operation category for the operations.
     */
    public static final class CreateCategory extends OperationCategory {
        /**
         * Get the textual name of the operation category.
         *
         * @return Name of this operation category.
         */
        public final String getName() {
            // Must match the "create" prefix of the "create.create" map key.
            return "create";
        }

        /**
         * Get the object type for which this operation applies.
         *
         * @return object type for which this applies.
         */
        public final ObjectType getObjectType() {
            return CategoryType.smType;
        }

        /**
         * The create operation.
         */
        public final Operation CREATE = new Operation(CategoryType.smType, "create", "create", "Create Category", "Create a category.");

        /**
         * Get an array of all operations in this operation category.
         *
         * @return All operations in this operation category.
         */
        public final com.jalvinex.sf.common.access.rbac.Operation[] getOperationArray() {
            return new com.jalvinex.sf.common.access.rbac.Operation[]{CREATE};
        }
    }

    /**
     * An instance object containing all the operations of the category. This
     * may be used to obtain access to both the category and its operations
     * as a container.
     */
    public static final CreateCategory CATEGORY_CREATE = new CreateCategory();

    /**
     * This defines the operation category for the operations.
     */
    public static final class DeleteCategory extends OperationCategory {
        /**
         * Get the textual name of the operation category.
         *
         * @return Name of this operation category.
         */
        public final String getName() {
            // Must match the "delete" prefix of the "delete.delete" map key.
            return "delete";
        }

        /**
         * Get the object type for which this operation applies.
         *
         * @return object type for which this applies.
         */
        public final ObjectType getObjectType() {
            return CategoryType.smType;
        }

        /**
         * The delete operation.
         */
        public final Operation DELETE = new Operation(CategoryType.smType, "delete", "delete", "Delete Category", "Delete a category.");

        /**
         * Get an array of all operations in this operation category.
         *
         * @return All operations in this operation category.
         */
        public final com.jalvinex.sf.common.access.rbac.Operation[] getOperationArray() {
            return new com.jalvinex.sf.common.access.rbac.Operation[]{DELETE};
        }
    }

    /**
     * An instance object containing all the operations of the category. This
     * may be used to obtain access to both the category and its operations
     * as a container.
     */
    public static final DeleteCategory CATEGORY_DELETE = new DeleteCategory();

    /**
     * Construct an object that represents this type.
     */
    private CategoryType() {
        // This runs for smType before any operation category is built, because smType is declared
        // first.
        super("Categorization", "Category");
    }

    /**
     * Protected constructor, for subclasses to override.
     *
     * @param applicationName
     *            the application name.
     * @param objectTypeName
     *            the object type name.
     */
    protected CategoryType(String applicationName, String objectTypeName) {
        super(applicationName, objectTypeName);
    }

    /**
     * Return the singleton instance.
     *
     * @return The singleton instance.
     */
    public static ObjectType getType() {
        return smType;
    }

    /**
     * Returns the prefix used for keys.
     *
     * @return key prefix.
     */
    public String getPrefix() {
        // "cat" is also the start of the prefixes "catApp" and "catln", so a startsWith test on
        // "cat" alone matches all three types.
        return "cat";
    }

    /**
     * Get the class associated with the key of the object instance.
     *
     * @see com.jalvinex.sf.server.types.ObjectType#getKeyClass()
     *  (overridden)
     */
    public java.lang.Class getKeyClass() {
        return CategoryKey.class;
    }

    /**
     * Hash map to go from operation category name+operation name to an
     * Operation object.
     */
    private static java.util.HashMap mOperationMap = new java.util.HashMap();

    static {
        // Keys are "category.operation", from the category and operation names given to each
        // Operation; for example, "view.list" maps to LIST. This block runs after the CATEGORY_
        // constants and the map are set, because they are declared above it. Every operation in a
        // getOperationArray() result must be added here, or findOperationByName will reject it.
        mOperationMap.put("view.view", CATEGORY_VIEW.VIEW);
        mOperationMap.put("view.list", CATEGORY_VIEW.LIST);

        mOperationMap.put("edit.edit", CATEGORY_EDIT.EDIT);

        mOperationMap.put("admin.admin", CATEGORY_ADMIN.ADMIN);

        mOperationMap.put("create.create", CATEGORY_CREATE.CREATE);

        mOperationMap.put("delete.delete", CATEGORY_DELETE.DELETE);

    }

    /**
     * Map an operation name to an operation object.
     *
     * @param operationName
     *            string encoding category name and operation name.
     * @return The operation object.
     * @throws com.jalvinex.sf.server.services.application.NoSuchOperationException
     *             if we could not find the operation.
     */
    public com.jalvinex.sf.common.access.rbac.Operation findOperationByName(String operationName)
            throws com.jalvinex.sf.server.services.application.NoSuchOperationException {
        // Lookup is exact and case-sensitive, so "View.view" fails. Null and unregistered names
        // throw NoSuchOperationException.
        com.jalvinex.sf.common.access.rbac.Operation operation = (com.jalvinex.sf.common.access.rbac.Operation) mOperationMap.get(operationName);
        if (operation == null) {
            throw new com.jalvinex.sf.server.services.application.NoSuchOperationException(operationName, getType());
        }
        return operation;
    }

    /**
     * The type of object contained in this one.
     *
     * @return Type of object contained in this one.
     */
    public ObjectType getContainedType() {
        // Categories hold category links and are held by categorization application folders.
        return CategoryLinkType.getType();
    }

    /**
     * Get the field definitions associated with this object type handler.
     *
     * @return the fields.  If this is null, there are no field definitions
     *  associated with this object type handler.
     */
    public com.jalvinex.sf.server.fields.AbstractFields getFields() {
        try {
            // The class is looked up by name on each call, and each call returns a new instance. A
            // missing class gives null, meaning no fields; other failures become
            // SfSystemException.
            return (com.jalvinex.sf.server.fields.AbstractFields) java.lang.Class.forName("com.jalvinex.sf.server.fields.categorization.CategoryFields").newInstance();
        } catch (java.lang.InstantiationException inste) {
            throw new com.jalvinex.sf.common.SfSystemException(inste);
        } catch (java.lang.IllegalAccessException ille) {
            throw new com.jalvinex.sf.common.SfSystemException(ille);
        } catch (java.lang.ClassNotFoundException cnfe) {
            return null;
        }
    }
 
}
