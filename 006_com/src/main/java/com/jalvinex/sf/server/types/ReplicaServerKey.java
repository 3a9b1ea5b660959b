/*
 * Wraps a string id as the key of a ReplicaServer object; ReplicaServerType names this class in
 * getKeyClass, and getObjectType returns that type's singleton, so key and type point at each
 * other.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

/**
 *
 * The identifier class for a ReplicaServer object.
 */
public class ReplicaServerKey extends ObjectKey
{

    /**
     * @exclude
     */
    public ReplicaServerKey(String id)
    {
        super(id);
    }

    /**
     * @exclude
     */
    public ReplicaServerKey(SfKey key)
    {
        // Only the guid of the given key is read, so any SfKey becomes a ReplicaServerKey; a null
        // key throws NullPointerException.
        this(key.getGuid());
    }

     /**
     * @exclude
     */
    public static ReplicaServerKey generateId()
    {
        return (new ReplicaServerKey(IdGenerator.generateId(ReplicaServerType.getType())));
    }

    /**
     * @exclude
     */
    public static TypeHandler typeHandler()
    {
        // The id is the type's prefix "replica" followed by 0000.
        return (TypeHandler)(new ReplicaServerKey("replica0000"));
    }

    /**
     * @exclude
     */
    public ObjectType getObjectType()
    {
        return ReplicaServerType.getType();
    }

    /**
     * @exclude
     */
    public Object convertFromString(String value)
    {
        return new ReplicaServerKey(value);
    }

}
