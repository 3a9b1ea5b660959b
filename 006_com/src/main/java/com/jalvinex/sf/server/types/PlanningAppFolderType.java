/*
 * Single shared descriptor for the folder that holds a project's planning folders. Two nested
 * categories build Operation objects from their category name and that shared type. A static block
 * indexes them under "category.operation" names for findOperationByName. The folder's contained
 * type is PlanningFolderType, and its fields class is loaded by reflection when requested.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.fields.AbstractFields;
import com.jalvinex.sf.server.services.access.rbac.OperationCategory;
import com.jalvinex.sf.server.services.application.NoSuchOperationException;

import java.io.Serializable;
import java.util.HashMap;

public class PlanningAppFolderType extends FolderType implements Serializable {
    //
    // The singleton instance
    //
    private static ObjectType smType = new PlanningAppFolderType();

    public static final class AdminCategory extends OperationCategory {
        public final String getName() {
            return "admin";
        }

        public final ObjectType getObjectType() {
            return PlanningAppFolderType.getType();
        }

        public final Operation ADMIN = new Operation(getObjectType(),
                getName(), "admin", "Planning Administration",
                "Planning administration.");

        /**
         * Ranking sits in the "admin" category, so it is looked up as "admin.rank".
         */
        public final Operation RANK = new Operation(getObjectType(),
                getName(), "rank", "Planning Rank",
                "Ability to rank artifacts in planning folders");

        public final Operation [] getOperationArray() {
            return new Operation [] { ADMIN, RANK};
        }
    }

    /**
     * Must come after smType: both category constants build Operations that call getType() during
     * construction, and static fields initialize in source order.
     */
    public static final AdminCategory CATEGORY_ADMIN = new AdminCategory();

    public static final class DeleteCategory extends OperationCategory {
        public final String getName() {
            return "delete";
        }

        public final ObjectType getObjectType() {
            return PlanningAppFolderType.getType();
        }

        public final Operation DELETE = new Operation(getObjectType(),
                getName(), "delete", "Delete Planning Folder",
                "Delete a planning folder");

        public final Operation [] getOperationArray() {
            return new Operation [] { DELETE };
        }
    }

    public static final DeleteCategory CATEGORY_DELETE = new DeleteCategory();

    //
    // Constructor
    //
    private PlanningAppFolderType() {
        super("Planning", "PlanningAppFolder");
    }

    protected PlanningAppFolderType(String applicationName, String objectTypeName) {
        super(applicationName, objectTypeName);
    }

    public static ObjectType getType() {
        return smType;
    }

    @Override
    public String getPrefix() {
        // This prefix is mixed case, unlike the four-letter lowercase prefixes of the other types
        // here; PlanningAppFolderKey's fixed value begins with it.
        return "PlanningApp";
    }

    public Class getKeyClass() {
        return PlanningAppFolderKey.class;
    }

    //
    // Operations
    //
    private static HashMap mOperationMap = new HashMap();


    static {
        // Each key is the category name, a dot, and the operation's third constructor argument. An
        // operation added to a category without an entry here cannot be found by name.
        mOperationMap.put("admin.admin",
                CATEGORY_ADMIN.ADMIN);
        mOperationMap.put("admin.rank",
                CATEGORY_ADMIN.RANK);

        mOperationMap.put("delete.delete",
                CATEGORY_DELETE.DELETE);
    }

    @Override
    public Operation findOperationByName(String operationName)
            throws NoSuchOperationException {

        // Unknown or null names get null from the map and end in NoSuchOperationException, never
        // in a null return.
        Operation operation = (Operation) mOperationMap.get(operationName);
        if (operation == null) {
            throw new NoSuchOperationException(operationName,
                    this.getType());

        }
        return operation;

    }

    /**
     * @see FolderType
     */
    @Override
    public ObjectType getContainedType() {
        // Children of this folder are planning folders, which in turn contain artifacts.
        return PlanningFolderType.getType();
    }

    @Override
    public AbstractFields getFields() {
        try {
            // Resolved at run time. ClassNotFoundException gives null, while instantiation and
            // access failures are wrapped in SfSystemException.
            return (AbstractFields) Class.forName(
                    "com.jalvinex.sf.server.fields.planning.PlanningAppFolderFields")
                    .newInstance();
        }
        catch (InstantiationException e) {
            throw new SfSystemException(e);
        }
        catch (IllegalAccessException e) {
            throw new SfSystemException(e);
        }
        catch (ClassNotFoundException e) {
            // Fields class is not on the classpath
            return null;
        }

    }


}
