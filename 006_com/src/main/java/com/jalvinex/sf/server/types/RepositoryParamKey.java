/*
 * Keys a RepositoryParam; unlike most keys here, new ids come from GuidGenerator given the type
 * prefix, and RepositoryParamType's isKeyUserFriendly returns false.
 */
package com.jalvinex.sf.server.types;

import com.galroto.ctf.common.util.GuidGenerator;

/**
 *
 * The identifier class for a RepositoryParam object.
 */
public class RepositoryParamKey extends ObjectKey
{

    /**
     * @exclude
     */
    public RepositoryParamKey(String id)
    {
        super(id);
    }

    /**
     * @exclude
     */
    public RepositoryParamKey(SfKey key)
    {
        this(key.getGuid());
    }

    /**
     * @exclude
     */
    public static RepositoryParamKey generateId()
    {
        // getType() returns the singleton, and its getPrefix yields "repp", so that prefix is what
        // the guid generator receives.
        return (new RepositoryParamKey(GuidGenerator.newGuid(RepositoryParamType.getType().getPrefix())));
    }

    /**
     * @exclude
     */
    public static TypeHandler typeHandler()
    {
        // The same prefix "repp" followed by 0000.
        return (TypeHandler)(new RepositoryParamKey("repp0000"));
    }

    /**
     * @exclude
     */
    public ObjectType getObjectType()
    {
        return RepositoryParamType.getType();
    }

    /**
     * @exclude
     */
    public Object convertFromString(String value)
    {
        return new RepositoryParamKey(value);
    }

}
