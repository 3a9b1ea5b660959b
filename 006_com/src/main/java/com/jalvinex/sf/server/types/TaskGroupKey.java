/*
 * Key for TaskGroup folders, built on FolderKey. Generated ids and getObjectType both use the
 * shared TaskGroupType instance.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

public class TaskGroupKey extends FolderKey {

    public TaskGroupKey(String guid) {
        super(guid);
    }

    public TaskGroupKey(SfKey key) {
        this(key.getGuid());
    }

    public static TaskGroupKey generateId() {
        return new TaskGroupKey(IdGenerator.generateId(TaskGroupType.getType()));
    }

    /**
     * The fixed guid starts with taskgrp, the prefix that TaskGroupType.getPrefix returns.
     */
    public static TypeHandler typeHandler() {
        return new TaskGroupKey("taskgrp0000");
    }

    public ObjectType getObjectType() {
        return TaskGroupType.getType();
    }

    public Object convertFromString(String on) {
        return new TaskGroupKey(on);
    }

}
