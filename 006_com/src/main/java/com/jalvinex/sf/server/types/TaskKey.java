/*
 * Key for Task items, built on ItemKey rather than ObjectKey or FolderKey. New ids and
 * getObjectType both rely on the shared TaskType instance.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

public class TaskKey extends ItemKey {

    public TaskKey(String guid) {
        super(guid);
    }

    /**
     * Passes the guid of the given SfKey to the string constructor.
     */
    public TaskKey(SfKey key) {
        this(key.getGuid());
    }

    public static TaskKey generateId() {
        return new TaskKey(IdGenerator.generateId(TaskType.getType()));
    }

    public static TypeHandler typeHandler() {
        return new TaskKey("task0000");
    }

    public ObjectType getObjectType() {
        return TaskType.getType();
    }

    public Object convertFromString(String on) {
        return new TaskKey(on);
    }

}
