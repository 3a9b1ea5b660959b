/*
 * Describes the package folder type of the "Frs" application: one shared instance, four permission
 * categories (view, edit, create, delete) that each hold one Operation, a static map from
 * "category.operation" strings to those Operations, and a lookup by name of the fields class. Java
 * runs static initializers in textual order. smType must be set before any category builds its
 * Operation, and all four categories must exist before the static block reads their fields.
 * Packages contain releases, as getContainedType reports.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.fields.AbstractFields;
import com.jalvinex.sf.server.services.access.rbac.OperationCategory;
import com.jalvinex.sf.server.services.application.NoSuchOperationException;

import java.io.Serializable;

/**
 * The Package Folder Type.
 */
public class PackageType extends FolderType implements Serializable {
    /**
     * First static field on purpose: the Operations created inside the categories read it during
     * their construction.
     */
    private static ObjectType smType = new PackageType();

    /**
     * Each category returns its own name, and that name forms the first half of its map key.
     */
    public static final class ViewCategory extends OperationCategory {
        public final String getName() {
            return "view";
        }

        public final ObjectType getObjectType() {
            return smType;
        }

        /**
         * Held by the only ViewCategory instance, CATEGORY_VIEW, and stored under "view.view".
         */
        public final Operation VIEW = new Operation(smType, "view", "view",
                "View Package", "View package details.");

        public final Operation[] getOperationArray() {
            return new Operation[] { VIEW, };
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

        /**
         * Stored under "edit.edit".
         */
        public final Operation EDIT = new Operation(smType, "edit", "edit",
                "Edit Package", "Edit package details.");

        public final Operation[] getOperationArray() {
            return new Operation[] { EDIT, };
        }
    }

    public static final EditCategory CATEGORY_EDIT = new EditCategory();

    /**
     * The name of this category differs from its operation name, so its key is
     * "create.createRelease", not "create.create".
     */
    public static final class CreateCategory extends OperationCategory {
        public final String getName() {
            return "create";
        }

        public final ObjectType getObjectType() {
            return smType;
        }

        /**
         * The creation operation for this folder type; getContainedType names ReleaseType as what
         * packages hold.
         */
        public final Operation CREATE_RELEASE = new Operation(smType,
                "create", "createRelease", "Create Release",
                "Create a new release in this package.");

        public final Operation[] getOperationArray() {
            return new Operation[] { CREATE_RELEASE, };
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

        /**
         * Stored under "delete.delete".
         */
        public final Operation DELETE = new Operation(smType, "delete",
                "delete", "Delete Package", "Delete a package");

        public final Operation[] getOperationArray() {
            return new Operation[] { DELETE, };
        }
    }

    public static final DeleteCategory CATEGORY_DELETE = new DeleteCategory();

    /**
     * Reached only by the static smType initializer, which keeps a single PackageType for getType.
     */
    private PackageType() {
        super("Frs", "Package");
    }

    /**
     * Subclasses can choose other names, but getType and the exception in findOperationByName
     * still point at the shared PackageType instance.
     */
    protected PackageType(String applicationName, String objectTypeName) {
        super(applicationName, objectTypeName);
    }

    public static ObjectType getType() {
        return smType;
    }

    /**
     * Also the leading part of the fixed id "pkg0000" returned by PackageKey.typeHandler.
     */
    public String getPrefix() {
        return "pkg";
    }

    public Class getKeyClass() {
        return PackageKey.class;
    }

    /**
     * Raw static map that is filled once with four entries during class initialization and then
     * only read.
     */
    private static java.util.HashMap mOperationMap;
    static {
        mOperationMap = new java.util.HashMap();
        mOperationMap.put("view.view",
                CATEGORY_VIEW.VIEW);
        mOperationMap.put("edit.edit",
                CATEGORY_EDIT.EDIT);
        mOperationMap.put("create.createRelease",
                CATEGORY_CREATE.CREATE_RELEASE);
        mOperationMap.put("delete.delete",
                CATEGORY_DELETE.DELETE);
    }

    /**
     * The match is exact: "create.createRelease" succeeds, while "create.create" or a null name
     * throws NoSuchOperationException with the shared type.
     */
    public Operation findOperationByName(String operationName)
            throws NoSuchOperationException {
        Operation operation = (Operation)mOperationMap.get(operationName);
        if (operation == null) {
            throw new NoSuchOperationException(operationName, getType());
        }
        return operation;
    }

    /**
     * Packages hold releases.
     */
    public ObjectType getContainedType() {
        return ReleaseType.getType();
    }

    /**
     * Loads the fields class by name and returns a new instance each time. A class missing from
     * the classpath gives null, and failures while creating or accessing it are wrapped in
     * SfSystemException.
     */
    public AbstractFields getFields() {
        try {
            Class clazz = Class
                    .forName("com.jalvinex.sf.server.fields.frs.PackageFields");
            return (AbstractFields)clazz.newInstance();
        } catch (InstantiationException e) {
            throw new SfSystemException(e);
        } catch (IllegalAccessException e) {
            throw new SfSystemException(e);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
