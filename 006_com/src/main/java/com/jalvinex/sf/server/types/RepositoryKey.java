/*
 * Keys a Repository as a FolderKey; RepositoryType returns this class from getKeyClass and gives
 * Commit as its contained type.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

/**
 * The identifier class for a Repository object.
 */
public class RepositoryKey extends FolderKey
{

    /**
     * @exclude
     */
    public RepositoryKey(String id)
    {
        super(id);
    }

    /**
     * @exclude
     */
    public RepositoryKey(SfKey key)
    {
        // Only getGuid is read from the given key, so a key of any SfKey class is retyped as a
        // repository key.
        this(key.getGuid());
    }

    /**
     * @exclude
     */
    public static RepositoryKey generateId()
    {
        return (new RepositoryKey(IdGenerator.generateId(RepositoryType.getType())));
    }

    /**
     * @exclude
     */
    public static TypeHandler typeHandler()
    {
        // "reps" is the prefix RepositoryType returns.
        return (TypeHandler)(new RepositoryKey("reps0000"));
    }

    /**
     * @exclude
     */
    public ObjectType getObjectType()
    {
        return RepositoryType.getType();
    }

    /**
     * @exclude
     */
    public Object convertFromString(String value)
    {
        return new RepositoryKey(value);
    }

}
