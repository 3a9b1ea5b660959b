/*
 * Describes the TaskGroup folder type of the TaskMgr application, which holds tasks and is itself
 * held by TaskAppFolderType. One instance is created at class load. Four categories, view, edit,
 * create and delete, own the type's Operation objects, and a static map keyed by "category.name"
 * lets findOperationByName turn a string into one of them. The field order matters: smType comes
 * first, then the categories that read it, then the map filled from them.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.fields.AbstractFields;
import com.jalvinex.sf.server.services.access.rbac.OperationCategory;
import com.jalvinex.sf.server.services.application.NoSuchOperationException;

import java.util.HashMap;

public class TaskGroupType extends FolderType implements java.io.Serializable {
    /**
     * Must be set before the category fields below, otherwise each Operation would be built with a
     * null type.
     */
    private static ObjectType smType = new TaskGroupType();

    private TaskGroupType() {
        super("TaskMgr", "TaskGroup");
    }

    protected TaskGroupType(String applicationName, String name) {
        super(applicationName, name);
    }

    public static ObjectType getType() {
        return smType;
    }

    public String getPrefix() {
        return "taskgrp";
    }

    public Class getKeyClass() {
        return TaskGroupKey.class;
    }

    /**
     * Names the category view and gives VIEW as its only operation.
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
                        "View Task Group",
                        "View task group details.");
        public final Operation[] getOperationArray() {
            return new Operation[]{VIEW};
        }
    }

    public static final ViewCategory CATEGORY_VIEW = new ViewCategory();

    /**
     * Holds the single edit operation, whose key in the lookup map is "edit.edit".
     */
    public static final class EditCategory extends OperationCategory {
        public final String getName() {
            return "edit";
        }

        public final ObjectType getObjectType() {
            return smType;
        }

        public final Operation EDIT =
                new Operation(smType,
                        "edit",
                        "edit",
                        "Edit Task Group",
                        "Edit task group properties.");
        public final Operation[] getOperationArray() {
            return new Operation[]{EDIT};
        }
    }

    public static final EditCategory CATEGORY_EDIT = new EditCategory();

    /**
     * The only category here with two operations. Both share the category name create and differ
     * by operation name, and getOperationArray returns them in the order CREATE_TASK,
     * CREATE_TASK_GROUP.
     */
    public static final class CreateCategory extends OperationCategory {
        public final String getName() {
            return "create";
        }

        public final ObjectType getObjectType() {
            return smType;
        }

        public final Operation CREATE_TASK =
                new Operation(smType,
                        "create",
                        "createTask",
                        "Create Task",
                        "Create a new task.");
        /**
         * Its lookup key is "create.createTaskGroup", while TaskAppFolderType uses
         * "create.createRootTaskGroup" for its own group creation.
         */
        public final Operation CREATE_TASK_GROUP =
                new Operation(smType,
                        "create",
                        "createTaskGroup",
                        "Create Task Group",
                        "Create a new task group under the root task group.");
        public final Operation[] getOperationArray() {
            return new Operation[]{CREATE_TASK, CREATE_TASK_GROUP};
        }
    }

    public static final CreateCategory CATEGORY_CREATE = new CreateCategory();

    /**
     * Holds the delete operation, which is found as "delete.delete".
     */
    public static final class DeleteCategory extends OperationCategory {
        public final String getName() {
            return "delete";
        }

        public final ObjectType getObjectType() {
            return smType;
        }

        public final Operation DELETE =
                new Operation(smType,
                        "delete",
                        "delete",
                        "Delete Task Group",
                        "Delete a task group.");
        public final Operation[] getOperationArray() {
            return new Operation[]{DELETE};
        }
    }

    public static final DeleteCategory CATEGORY_DELETE = new DeleteCategory();

    private static HashMap mOperationMap = new HashMap();

    static {
        // Runs after all four categories are assigned and adds five entries, one for each
        // Operation. For example, "create.createTask" resolves to CATEGORY_CREATE.CREATE_TASK.
        mOperationMap.put("view.view", CATEGORY_VIEW.VIEW);
        mOperationMap.put("edit.edit", CATEGORY_EDIT.EDIT);
        mOperationMap.put("create.createTask", CATEGORY_CREATE.CREATE_TASK);
        mOperationMap.put("create.createTaskGroup", CATEGORY_CREATE.CREATE_TASK_GROUP);
        mOperationMap.put("delete.delete", CATEGORY_DELETE.DELETE);

    }

    /**
     * Looks the exact string up in the shared map. Unknown names, null included, throw
     * NoSuchOperationException with this type attached.
     */
    public Operation findOperationByName(String operationName) throws NoSuchOperationException {
        Operation o = (Operation) mOperationMap.get(operationName);
        if (o == null) {
            throw new NoSuchOperationException(operationName, getType());
        } else {
            return o;
        }
    }

    /**
     * Tasks are the contained type, which completes the chain from TaskAppFolder to TaskGroup to
     * Task.
     */
    public ObjectType getContainedType() {
        return TaskType.getType();
    }

    /**
     * Creates a new TaskGroupFields on each call. A missing class returns null, and other
     * reflective failures throw SfSystemException.
     */
    public AbstractFields getFields() {
        try {
            return (AbstractFields) Class.forName("com.jalvinex.sf.server.fields.taskmgr.TaskGroupFields")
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
