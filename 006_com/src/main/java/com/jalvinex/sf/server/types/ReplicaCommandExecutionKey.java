/*
 * Key for replica command execution records: wraps a guid, reports ReplicaCommandExecutionType as
 * its type, and offers factories for generated ids and parsed strings.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

/**
 * Primary Key Class for com/jalvinex/sf/server/types/ReplicaCommandExecutionKey
 */
public class ReplicaCommandExecutionKey extends ObjectKey {
    public ReplicaCommandExecutionKey(String guid) {
        super(guid);
    }

    /**
     * Copies only the guid from the given key, of any type; a null key fails with
     * NullPointerException when getGuid is called.
     */
    public ReplicaCommandExecutionKey(SfKey key) {
        this(key.getGuid());
    }

    public static ReplicaCommandExecutionKey generateId() {
        return new ReplicaCommandExecutionKey(
            IdGenerator.generateId(ReplicaCommandExecutionType.getType()));
    }

    public static TypeHandler typeHandler() {
        return new ReplicaCommandExecutionKey("cmdexec0000");
    }

    @Override
    public ObjectType getObjectType() {
        return ReplicaCommandExecutionType.getType();
    }

    @Override
    public Object convertFromString(String keyStr) {
        return new ReplicaCommandExecutionKey(keyStr);
    }
}
