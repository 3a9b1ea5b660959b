/*
 * Describes the artifact item type in the Tracker application as one shared instance, with prefix
 * "artf" and ArtifactKey as its key class. Three nested categories, view, edit and delete, each
 * expose one Operation, and a static block registers them in a map under dotted names for
 * findOperationByName. The fields class is loaded by name when it is requested.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.fields.AbstractFields;
import com.jalvinex.sf.server.services.access.rbac.OperationCategory;
import com.jalvinex.sf.server.services.application.NoSuchOperationException;

import java.io.Serializable;
import java.util.HashMap;

public class ArtifactType
        extends ItemType
        implements Serializable {

    /**
     * Declared before the category constants, so that each category's Operation gets a non-null
     * type when the categories are built during class initialization.
     */
    private static ObjectType smType = new ArtifactType();

    /**
     * Names its category "view" and lists VIEW as its only operation; the edit and delete
     * categories follow the same pattern.
     */
    public static final class ViewCategory
            extends OperationCategory {

        public final String getName() {
            return "view";
        }

        public final ObjectType getObjectType() {
            return ArtifactType.smType;
        }

        public final Operation VIEW = new Operation(smType, "view", "view", "View Artifact", 
            "View artifact details.");

        public final Operation[] getOperationArray() {
            return new Operation[] {
                VIEW
            };
        }

    }

    public static final ViewCategory CATEGORY_VIEW = new ViewCategory();

    public static final class EditCategory
            extends OperationCategory {

        public final String getName() {
            return "edit";
        }

        public final ObjectType getObjectType() {
            return ArtifactType.smType;
        }

        public final Operation EDIT = new Operation(smType, "edit", "edit", "Edit Artifact",
            "Edit artifact properties.");

        public final Operation[] getOperationArray() {
            return new Operation[] {
                EDIT
            };
        }

    }

    public static final EditCategory CATEGORY_EDIT = new EditCategory();

    public static final class DeleteCategory
            extends OperationCategory {

        public final String getName() {
            return "delete";
        }

        public final ObjectType getObjectType() {
            return ArtifactType.smType;
        }

        public final Operation DELETE = new Operation(smType, "delete", "delete", "Delete Artifact", 
            "Delete an artifact.");

        public final Operation[] getOperationArray() {
            return new Operation[] {
                DELETE
            };
        }

    }

    public static final DeleteCategory CATEGORY_DELETE = new DeleteCategory();

    private ArtifactType() {
        super("Tracker", "Artifact");
    }

    protected ArtifactType(String applicationName, String name) {
        super(applicationName, name);
    }

    public static ObjectType getType() {
        return smType;
    }

    public String getPrefix() {
        return "artf";
    }

    public Class getKeyClass() {
        return ArtifactKey.class;
    }

    /**
     * Each key is a category name, a dot and a second part, for example "edit.edit" for
     * CATEGORY_EDIT.EDIT. The static block that fills the map must come after this declaration.
     */
    private static HashMap mOperationMap = new HashMap();

    /**
     * Looks up the dotted name. A null or unknown name, such as "edit" alone, throws
     * NoSuchOperationException with this type's singleton.
     */
    public Operation findOperationByName(String operationName)
            throws NoSuchOperationException {
        Operation operation = (Operation) mOperationMap.get(operationName);
        if (operation == null) { throw new NoSuchOperationException(operationName, getType()); }
        return operation;
    }

    /**
     * Creates a new ArtifactFields instance on each call. Instantiation and access failures are
     * rethrown as SfSystemException, and a missing class gives null.
     */
    public AbstractFields getFields() {
        try {
            return (AbstractFields) Class.forName(
                "com.jalvinex.sf.server.fields.tracker.ArtifactFields").newInstance();
        } catch (InstantiationException e) {
            throw new SfSystemException(e);
        } catch (IllegalAccessException e) {
            throw new SfSystemException(e);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    static {
        // Runs after all three category constants exist, so none of these values is null.
        mOperationMap.put("view.view", CATEGORY_VIEW.VIEW);
        mOperationMap.put("edit.edit", CATEGORY_EDIT.EDIT);
        mOperationMap.put("delete.delete", CATEGORY_DELETE.DELETE);
    }

}
