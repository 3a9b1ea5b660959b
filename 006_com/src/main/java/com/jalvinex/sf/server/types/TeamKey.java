/*
 * Identifies a Team object by its guid string and resolves to TeamType when the object type is
 * looked up or a new id is generated.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

/**
 * Key to a Team.
 */
public class TeamKey extends ObjectKey
{
    public TeamKey(String guid)
    {
        super(guid);
    }

    /**
     * Copies only the guid, and no type check is made. A null key throws NullPointerException.
     */
    public TeamKey(SfKey key)
    {
        this(key.getGuid());
    }

    public static TeamKey generateId()
    {
        return new TeamKey(IdGenerator.generateId(TeamType.getType()));
    }

    public static TypeHandler typeHandler()
    {
        // The key itself is returned as the TypeHandler, built from the fixed guid "team0000".
        return new TeamKey("team0000");
    }

    @Override
    public ObjectType getObjectType()
    {
        return TeamType.getType();
    }

    @Override
    public Object convertFromString(String guid)
    {
        return new TeamKey(guid);
    }
}
