/*
 * Defines the release folder type of the "Frs" application as one shared instance and lists what
 * can be done to a release. Four categories hold one operation each, and the static map resolves
 * strings such as "create.createFrsFile" to those same objects for findOperationByName. Releases
 * contain FrsFile objects, and getFields loads the release fields class by name. Static fields
 * initialize in textual order: the shared type, then the categories, then the map.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.fields.AbstractFields;
import com.jalvinex.sf.server.services.access.rbac.OperationCategory;
import com.jalvinex.sf.server.services.application.NoSuchOperationException;

import java.io.Serializable;
import java.util.HashMap;

public class ReleaseType extends FolderType implements Serializable {
    /**
     * Declared ahead of the categories because their Operation initializers read smType; placed
     * later, those operations would hold null.
     */
    private static ObjectType smType = new ReleaseType();

    public final static ViewCategory CATEGORY_VIEW = new ViewCategory();

    public final static class ViewCategory extends OperationCategory {
        public final String getName() {
            return "view";
        }

        public final ObjectType getObjectType() {
            return smType;
        }

        public final Operation VIEW = new Operation(smType, "view", "view", "View Release",
            "View release details.");

        public final Operation[] getOperationArray() {
            Operation[] operations = new Operation[1];
            operations[0] = VIEW;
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

        public final Operation EDIT = new Operation(smType, "edit", "edit", "Edit Release",
            "Edit release details.");

        public final Operation[] getOperationArray() {
            Operation[] operations = new Operation[1];
            operations[0] = EDIT;
            return operations;
        }
    }

    public final static CreateCategory CATEGORY_CREATE = new CreateCategory();

    /**
     * The only create operation adds a file to the release; its id "createFrsFile" must be matched
     * exactly, case included, in lookups.
     */
    public final static class CreateCategory extends OperationCategory {
        public final String getName() {
            return "create";
        }

        public final ObjectType getObjectType() {
            return smType;
        }

        public final Operation CREATE_FRS_FILE = new Operation(smType, "create", "createFrsFile",
            "Create FrsFile", "Create a new file in this release.");

        public final Operation[] getOperationArray() {
            Operation[] operations = new Operation[1];
            operations[0] = CREATE_FRS_FILE;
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

        public final Operation DELETE = new Operation(smType, "delete", "delete", "Delete Release",
                "Delete a release");

        public final Operation[] getOperationArray() {
            Operation[] operations = new Operation[1];
            operations[0] = DELETE;
            return operations;
        }
    }

    /**
     * Used here only for the shared instance, with application "Frs" rather than the "SfMain" of
     * the other types here.
     */
    private ReleaseType() {
        super("Frs", "Release");
    }

    protected ReleaseType(String applicationName, String objectTypeName) {
        super(applicationName, objectTypeName);
    }

    public static ObjectType getType() {
        return smType;
    }

    @Override
    public String getPrefix() {
        // ReleaseKey.typeHandler also starts its guid with "rel".
        return "rel";
    }

    public Class getKeyClass() {
        return ReleaseKey.class;
    }

    /**
     * Filled once by the static block that follows, then only read.
     */
    private static HashMap mOperationMap = new HashMap();

    static {
        // Four entries, one per category operation; each key is the category name, a dot, then the
        // third Operation argument.
        mOperationMap.put("view.view", CATEGORY_VIEW.VIEW);
        mOperationMap.put("edit.edit", CATEGORY_EDIT.EDIT);
        mOperationMap.put("create.createFrsFile", CATEGORY_CREATE.CREATE_FRS_FILE);
        mOperationMap.put("delete.delete", CATEGORY_DELETE.DELETE);
    }

    /**
     * Case-sensitive exact match: "delete.delete" returns CATEGORY_DELETE.DELETE, but
     * "delete.deleteRelease" or "Delete.delete" throws NoSuchOperationException carrying the name
     * and this type.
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
     * A release's folder contents are FrsFile objects.
     */
    @Override
    public ObjectType getContainedType() {
        return FrsFileType.getType();
    }

    /**
     * Creates a new ReleaseFields from the frs fields package on each call. It returns null when
     * the class is absent and wraps instantiation or access failures in SfSystemException.
     */
    @Override
    public AbstractFields getFields() {
        AbstractFields fields = null;
        try {
            Class fieldsClass = Class.forName("com.jalvinex.sf.server.fields.frs.ReleaseFields");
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
