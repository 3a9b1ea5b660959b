/*
 * Describes the tracker object type through one shared instance: its application and type names,
 * key class, prefix, the artifact type it contains, its field set, and five permission categories
 * that each hold one operation. The static fields must initialise in textual order. smType comes
 * first, so each category's Operation is built with a non-null type. The category constants come
 * next, and then the lookup map is filled from them. findOperationByName resolves a dotted name
 * against that map, and getFields loads the field class by name at run time.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.fields.AbstractFields;
import com.jalvinex.sf.server.services.access.rbac.OperationCategory;
import com.jalvinex.sf.server.services.application.NoSuchOperationException;

import java.io.Serializable;
import java.util.HashMap;

public class TrackerType extends FolderType implements Serializable {
    /**
     * Shared instance returned by getType and passed to every Operation below. It is declared
     * before the categories because their field initialisers read it; if it were declared later,
     * those operations would hold null.
     */
    private static ObjectType smType = new TrackerType();

    /**
     * Each category class is instantiated once, as the CATEGORY_ constant after it, so each of its
     * operations exists once.
     */
    public static final class ViewCategory extends OperationCategory {
        public final String getName() {
            return "view";
        }

        public final ObjectType getObjectType() {
            return smType;
        }

        public final Operation VIEW = new Operation(smType, "view", "view", "View Tracker", "View tracker details.");

        /**
         * Builds a new one-element array on each call, so a caller that changes the array does not
         * affect later calls.
         */
        public final Operation[] getOperationArray() {
            return new Operation[]{VIEW};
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

        public final Operation EDIT = new Operation(smType, "edit", "edit", "Edit Tracker", "Edit tracker properties.");

        public final Operation[] getOperationArray() {
            return new Operation[]{EDIT};
        }

    }

    public static final EditCategory CATEGORY_EDIT = new EditCategory();


    public static final class CreateCategory extends OperationCategory {
        public final String getName() {
            return "create";
        }

        public final ObjectType getObjectType() {
            return smType;
        }

        /**
         * The operation name here differs from the category name, so its lookup key is
         * create.createArtifact rather than create.create.
         */
        public final Operation CREATE_ARTIFACT = new Operation(smType, "create", "createArtifact", "Create Artifact", "Create a new artifact.");

        public final Operation[] getOperationArray() {
            return new Operation[]{CREATE_ARTIFACT};
        }

    }

    public static final CreateCategory CATEGORY_CREATE = new CreateCategory();


    public static final class AdminCategory extends OperationCategory {
        public final String getName() {
            return "admin";
        }

        public final ObjectType getObjectType() {
            return smType;
        }

        public final Operation ADMIN = new Operation(smType, "admin", "admin", "Tracker Adiministration", "Tracker administration.");

        public final Operation[] getOperationArray() {
            return new Operation[]{ADMIN};
        }

    }

    public static final AdminCategory CATEGORY_ADMIN = new AdminCategory();


    public static final class DeleteCategory extends OperationCategory {
        public final String getName() {
            return "delete";
        }

        public final ObjectType getObjectType() {
            return smType;
        }

        public final Operation DELETE = new Operation(smType, "delete", "delete", "Delete Tracker", "Delete a tracker.");

        public final Operation[] getOperationArray() {
            return new Operation[]{DELETE};
        }

    }

    public static final DeleteCategory CATEGORY_DELETE = new DeleteCategory();


    /**
     * Private, so smType is the only instance built with these names; subclasses choose their own
     * names through the protected constructor.
     */
    private TrackerType() {
        super("Tracker", "Tracker");
    }

    protected TrackerType(String applicationName, String objectTypeName) {
        super(applicationName, objectTypeName);
    }

    public static ObjectType getType() {
        return smType;
    }

    public String getPrefix() {
        return "tracker";
    }

    public Class getKeyClass() {
        return TrackerKey.class;
    }

    private static HashMap mOperationMap = new HashMap();

    static {
        // Runs after the CATEGORY_ constants exist, because static initialisers run in textual
        // order; placed earlier, it would store null operations.
        mOperationMap.put("view.view", CATEGORY_VIEW.VIEW);
        mOperationMap.put("edit.edit", CATEGORY_EDIT.EDIT);
        mOperationMap.put("create.createArtifact", CATEGORY_CREATE.CREATE_ARTIFACT);
        mOperationMap.put("admin.admin", CATEGORY_ADMIN.ADMIN);
        mOperationMap.put("delete.delete", CATEGORY_DELETE.DELETE);
    }

    public Operation findOperationByName(String operationName) throws NoSuchOperationException {
        // Example: edit.edit returns CATEGORY_EDIT.EDIT, while edit alone or an unknown name finds
        // no entry and raises NoSuchOperationException for this type. A null name also ends in the
        // exception, since no null key is ever stored.
        Operation operation = (Operation)mOperationMap.get(operationName);
        if (operation == null) {
            throw new NoSuchOperationException(operationName, getType());
        }
        return operation;
    }

    /**
     * Reports ArtifactType's shared instance as the type held inside this folder type.
     */
    public ObjectType getContainedType() {
        return ArtifactType.getType();
    }

    public AbstractFields getFields() {
        try {
            // The class is located by name on every call, so each caller gets a fresh
            // TrackerFields built through its accessible no-argument constructor.
            return (AbstractFields)Class.forName("com.jalvinex.sf.server.fields.tracker.TrackerFields").newInstance();
        }
        catch (InstantiationException e) {
            // Creation failures are rethrown as SfSystemException, which needs no throws clause
            // here.
            throw new com.jalvinex.sf.common.SfSystemException(e);
        }
        catch (IllegalAccessException e) {
            throw new com.jalvinex.sf.common.SfSystemException(e);
        }
        catch (ClassNotFoundException e) {
            // A missing class is not treated as an error; callers receive null and must check for
            // it.
            return null;
        }
    }

}
