/*
 * Key for TaskAlertPreference objects of the TaskMgr application that stores a guid through
 * ObjectKey. Generated ids and getObjectType both refer to the shared TaskAlertPreferenceType
 * instance.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

public class TaskAlertPreferenceKey extends ObjectKey {

    public TaskAlertPreferenceKey(String guid) {
        super(guid);
    }

    public TaskAlertPreferenceKey(SfKey key) {
        this(key.getGuid());
    }

    public static TaskAlertPreferenceKey generateId() {
        return new TaskAlertPreferenceKey(IdGenerator.generateId(TaskAlertPreferenceType.getType()));
    }

    /**
     * Its fixed guid begins with talpr, the prefix that TaskAlertPreferenceType returns.
     */
    public static TypeHandler typeHandler() {
        return new TaskAlertPreferenceKey("talpr0000");
    }

    public ObjectType getObjectType() {
        return TaskAlertPreferenceType.getType();
    }

    public Object convertFromString(String on) {
        return new TaskAlertPreferenceKey(on);
    }

}
