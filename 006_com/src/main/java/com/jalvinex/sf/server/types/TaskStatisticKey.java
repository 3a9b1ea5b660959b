/*
 * Wraps a guid as a key for TaskStatistic objects through ObjectKey. generateId asks IdGenerator
 * for an id for the shared TaskStatisticType instance, which getObjectType also returns.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

public class TaskStatisticKey extends ObjectKey {

    public TaskStatisticKey(String guid) {
        super(guid);
    }

    public TaskStatisticKey(SfKey key) {
        this(key.getGuid());
    }

    public static TaskStatisticKey generateId() {
        return new TaskStatisticKey(IdGenerator.generateId(TaskStatisticType.getType()));
    }

    public static TypeHandler typeHandler() {
        return new TaskStatisticKey("tsks0000");
    }

    public ObjectType getObjectType() {
        return TaskStatisticType.getType();
    }

    /**
     * Uses the given string directly as the guid.
     */
    public Object convertFromString(String on) {
        return new TaskStatisticKey(on);
    }

}
