/*
 * Defines the singleton item type for FRS files (application "Frs", type "FrsFile") and the
 * access-control operations that apply to them. Three nested categories, view, edit and delete,
 * each build one Operation against the shared smType. A static map keyed "category.operation" lets
 * findOperationByName resolve a name to that same Operation instance. Static fields initialize top
 * to bottom: smType first, then the category singletons, then the map and the block that fills it.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.fields.AbstractFields;
import com.jalvinex.sf.server.services.access.rbac.OperationCategory;
import com.jalvinex.sf.server.services.application.NoSuchOperationException;

import java.io.Serializable;
import java.util.HashMap;

public class FrsFileType extends ItemType implements Serializable {

    /**
     * Must stay the first static field, because each category's Operation initializer reads smType
     * and would capture null if this were declared below them.
     */
    private static ObjectType smType = new FrsFileType();

    public static final class ViewCategory extends OperationCategory {
        public final String getName() {
            return "view";
        }

        public final ObjectType getObjectType() {
            return smType;
        }

        /**
         * An instance field, so each new ViewCategory makes its own Operation object, and the map
         * holds only the one built inside CATEGORY_VIEW.
         */
        public final Operation VIEW =
            new Operation(smType, "view", "view", "View FRS File",
                "View FRS File details.");

        public final Operation[] getOperationArray() {
            return new Operation[] {
                VIEW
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

		public final Operation EDIT =
            new Operation(smType, "edit", "edit", "Edit Frs File",
                "Edit a file's details.");

        public final Operation[] getOperationArray() {
            return new Operation[] {
                EDIT
            };
        }
    }

    public static final EditCategory CATEGORY_EDIT = new EditCategory();

    public static final class DeleteCategory extends OperationCategory {
        public final String getName() {
            return "delete";
        }

        public final ObjectType getObjectType() {
            return smType;
        }

		public final Operation DELETE =
            new Operation(smType, "delete", "delete", "Delete Frs File",
                "Delete a file from a release");

        public final Operation[] getOperationArray() {
            return new Operation[] {
                DELETE
            };
        }
    }

    public static final DeleteCategory CATEGORY_DELETE = new DeleteCategory();


    /**
     * Private, so smType is the only instance this class creates itself.
     */
    private FrsFileType() {
            super("Frs", "FrsFile");

    }

    protected FrsFileType(String applicationName,
        String objectTypeName) {
            super(applicationName, objectTypeName);

    }

    public static ObjectType getType() {
        return smType;
    }

    public String getPrefix() {
        return "frs";
    }

    public Class getKeyClass() {
        return FrsFileKey.class;
    }

    /**
     * Keys join an Operation's category and operation strings with a dot, e.g. "delete.delete",
     * and the static block filling it must come after the CATEGORY_* fields it reads.
     */
    private static HashMap mOperationMap = new HashMap();

    static {
        mOperationMap.put("view.view", CATEGORY_VIEW.VIEW);
        mOperationMap.put("edit.edit", CATEGORY_EDIT.EDIT);
        mOperationMap.put("delete.delete", CATEGORY_DELETE.DELETE);
    }

    /**
     * Map a name of an <code>Operation</code> to the <code>Operation</code> itself.
     */
    public Operation findOperationByName(String operationName)
        throws NoSuchOperationException {

        com.jalvinex.sf.common.access.rbac.Operation operation =
            (com.jalvinex.sf.common.access.rbac.Operation) mOperationMap.get(operationName);
        // Any name outside the three registered keys, null included, ends here; e.g. "view.list"
        // is not registered for this type and throws.
        if (operation == null) {
            throw new NoSuchOperationException(operationName, getType());
        }
        return operation;
    }


    /**
     * Creates a new fields object by reflection on each call; a missing class yields null, and an
     * instantiation or access failure becomes SfSystemException.
     */
    public AbstractFields getFields() {
        try {
            return (AbstractFields)
                Class.forName("com.jalvinex.sf.server.fields.frs.FrsFileFields").newInstance();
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
