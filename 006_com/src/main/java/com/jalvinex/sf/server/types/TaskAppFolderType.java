/*
 * Describes the TaskAppFolder folder type of the TaskMgr application, whose contained type is
 * TaskGroupType. A single instance is built at class load. Three operation categories, view, admin
 * and create, each hold their Operation objects, and a static map indexes those by "category.name"
 * strings for findOperationByName. The categories read smType and the map reads the categories, so
 * the declaration order of these static fields matters.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.fields.AbstractFields;
import com.jalvinex.sf.server.services.access.rbac.OperationCategory;
import com.jalvinex.sf.server.services.application.NoSuchOperationException;

import java.util.HashMap;

public class TaskAppFolderType extends FolderType implements java.io.Serializable {
    /**
     * Assigned before any category is created, so every Operation below is bound to this instance
     * and not to null.
     */
    private static ObjectType smType = new TaskAppFolderType();

    private TaskAppFolderType() {
        super("TaskMgr", "TaskAppFolder");
    }

    protected TaskAppFolderType(String applicationName, String name) {
        super(applicationName, name);
    }

    public static ObjectType getType() {
        return smType;
    }

    public String getPrefix() {
        // A mixed-case prefix, unlike the lower-case prefixes of the other types in this document.
        return "TaskApp";
    }

    public Class getKeyClass() {
        return TaskAppFolderKey.class;
    }

    /**
     * Each category pairs a name with Operation instance fields that are created with the category
     * instance. getOperationArray builds a new array on each call.
     */
    public static final class ViewCategory extends OperationCategory {
        public final String getName() {
            return "view";
        }

        public final ObjectType getObjectType() {
            return smType;
        }

        public final Operation VIEW =
                new Operation(smType,
                        "view",
                        "view",
                        "View Task Summary",
                        "View task summary.");
        public final Operation[] getOperationArray() {
            return new Operation[]{VIEW};
        }
    }

    public static final ViewCategory CATEGORY_VIEW = new ViewCategory();

    public static final class AdminCategory extends OperationCategory {
        public final String getName() {
            return "admin";
        }

        public final ObjectType getObjectType() {
            return smType;
        }

        public final Operation ADMIN =
                new Operation(smType,
                        "admin",
                        "admin",
                        "Admin Task Manager",
                        "Administer changes to the task manager.");
        public final Operation[] getOperationArray() {
            return new Operation[]{ADMIN};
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

        /**
         * The operation is named createRootTaskGroup, so its lookup key is
         * "create.createRootTaskGroup" and not "create.create".
         */
        public final Operation CREATE_ROOT_TASK_GROUP =
                new Operation(smType,
                        "create",
                        "createRootTaskGroup",
                        "Create Task Group",
                        "Create root level task group.");
        public final Operation[] getOperationArray() {
            return new Operation[]{CREATE_ROOT_TASK_GROUP};
        }
    }

    public static final CreateCategory CATEGORY_CREATE = new CreateCategory();

    private static HashMap mOperationMap = new HashMap();

    static {
        // Filled after all three categories exist, with three entries. For example, "admin.admin"
        // gives CATEGORY_ADMIN.ADMIN, and any other string fails the lookup.
        mOperationMap.put("view.view", CATEGORY_VIEW.VIEW);
        mOperationMap.put("admin.admin", CATEGORY_ADMIN.ADMIN);
        mOperationMap.put("create.createRootTaskGroup", CATEGORY_CREATE.CREATE_ROOT_TASK_GROUP);

    }

    public Operation findOperationByName(String operationName) throws NoSuchOperationException {
        Operation o = (Operation) mOperationMap.get(operationName);
        if (o == null) {
            throw new NoSuchOperationException(operationName, getType());
        } else {
            return o;
        }
    }

    /**
     * Marks task groups as what this folder holds, and TaskGroupType in turn holds tasks.
     */
    public ObjectType getContainedType() {
        return TaskGroupType.getType();
    }

    /**
     * Returns null if TaskAppFolderFields is absent, and other reflective errors surface as
     * SfSystemException.
     */
    public AbstractFields getFields() {
        try {
            return (AbstractFields) Class.forName("com.jalvinex.sf.server.fields.taskmgr.TaskAppFolderFields")
                    .newInstance();
        } catch (InstantiationException e) {
            throw new SfSystemException(e);
        } catch (IllegalAccessException e) {
            throw new SfSystemException(e);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

}
