package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.services.access.rbac.OperationCategory;

/**
 * Object type for SCM commits.
 */
public class CommitType extends ItemType implements java.io.Serializable {
    /**
     * Singleton instance of the type handler.
     */
    private static ObjectType smType = new CommitType();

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
            // Must match the "view" half of the "view.view" map key and the category name given to
            // VIEW.
            return "view";
        }

        /**
         * Get the object type for which this operation applies.
         *
         * @return object type for which this applies.
         */
        public final ObjectType getObjectType() {
            // This is read at call time. VIEW reads smType while CATEGORY_VIEW is built during
            // class initialization, which works only because smType is declared above
            // CATEGORY_VIEW.
            return CommitType.smType;
        }

        /**
         * The view operation.
         */
        public final Operation VIEW = new Operation(CommitType.smType, "view", "view", "View Commit", "View Commit details.");

        /**
         * Get an array of all operations in this operation category.
         *
         * @return All operations in this operation category.
         */
        public final com.jalvinex.sf.common.access.rbac.Operation[] getOperationArray() {
            // Returns a new array on each call. VIEW is an instance field, so only CATEGORY_VIEW
            // holds the operation registered in the map.
            return new com.jalvinex.sf.common.access.rbac.Operation[]{VIEW};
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
            // Must match the "edit" half of the "edit.edit" map key.
            return "edit";
        }

        /**
         * Get the object type for which this operation applies.
         *
         * @return object type for which this applies.
         */
        public final ObjectType getObjectType() {
            // Same ordering rule as ViewCategory: smType must be set before CATEGORY_EDIT is
            // built.
            return CommitType.smType;
        }

        /**
         * The edit operation.
         */
        public final Operation EDIT = new Operation(CommitType.smType, "edit", "edit", "Edit", "Edit the data associated with a Commit, such as associations.");

        /**
         * Get an array of all operations in this operation category.
         *
         * @return All operations in this operation category.
         */
        public final com.jalvinex.sf.common.access.rbac.Operation[] getOperationArray() {
            // Returns a new array on each call, so callers may change it freely.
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
     * Construct an object that represents this type.
     */
    private CommitType() {
        // Belongs to the "Scm" application, unlike the Categorization and SfMain types.
        super("Scm", "Commit");
    }

    /**
     * Protected constructor, for subclasses to override.
     *
     * @param applicationName
     *            the application name.
     * @param objectTypeName
     *            the object type name.
     */
    protected CommitType(String applicationName, String objectTypeName) {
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
        return "cmmt";
    }

    /**
     * Get the class associated with the key of the object instance.
     *
     * @see com.jalvinex.sf.server.types.ObjectType#getKeyClass()
     *  (overridden)
     */
    public java.lang.Class getKeyClass() {
        return CommitKey.class;
    }

    /**
     * Hash map to go from operation category name+operation name to an
     * Operation object.
     */
    private static java.util.HashMap mOperationMap = new java.util.HashMap();

    static {
        // Keys are "category.operation". Only these two are registered, so any other name is
        // rejected. The block runs after the CATEGORY_ constants and the map, which are declared
        // above it.
        mOperationMap.put("view.view", CATEGORY_VIEW.VIEW);

        mOperationMap.put("edit.edit", CATEGORY_EDIT.EDIT);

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
        // Lookup is exact and case-sensitive. Null and unknown names throw
        // NoSuchOperationException.
        com.jalvinex.sf.common.access.rbac.Operation operation = (com.jalvinex.sf.common.access.rbac.Operation) mOperationMap.get(operationName);
        if (operation == null) {
            throw new com.jalvinex.sf.server.services.application.NoSuchOperationException(operationName, getType());
        }
        return operation;
    }

    /**
     * Get the field definitions associated with this object type handler.
     *
     * @return the fields.  If this is null, there are no field definitions
     *  associated with this object type handler.
     */
    public com.jalvinex.sf.server.fields.AbstractFields getFields() {
        try {
            // Looked up by name on each call, with a new instance returned. A missing class gives
            // null for no fields; other reflection failures are wrapped in SfSystemException.
            return (com.jalvinex.sf.server.fields.AbstractFields) java.lang.Class.forName("com.jalvinex.sf.server.fields.scm.CommitFields").newInstance();
        } catch (java.lang.InstantiationException inste) {
            throw new com.jalvinex.sf.common.SfSystemException(inste);
        } catch (java.lang.IllegalAccessException ille) {
            throw new com.jalvinex.sf.common.SfSystemException(ille);
        } catch (java.lang.ClassNotFoundException cnfe) {
            return null;
        }
    }
 
}
