/*
 * Key for TaskAppFolder folders, built on FolderKey rather than ObjectKey. New ids come from
 * IdGenerator given the shared TaskAppFolderType instance.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

public class TaskAppFolderKey extends FolderKey {

    public TaskAppFolderKey(String guid) {
        super(guid);
    }

    public TaskAppFolderKey(SfKey key) {
        this(key.getGuid());
    }

    public static TaskAppFolderKey generateId() {
        return new TaskAppFolderKey(IdGenerator.generateId(TaskAppFolderType.getType()));
    }

    /**
     * The fixed guid begins with TaskApp, in the same mixed case that TaskAppFolderType.getPrefix
     * returns.
     */
    public static TypeHandler typeHandler() {
        return new TaskAppFolderKey("TaskApp0000");
    }

    public ObjectType getObjectType() {
        return TaskAppFolderType.getType();
    }

    public Object convertFromString(String on) {
        return new TaskAppFolderKey(on);
    }

}
