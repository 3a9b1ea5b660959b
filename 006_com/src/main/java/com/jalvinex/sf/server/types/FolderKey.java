package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.services.ServiceUtilRestrictedIF;

/**
 * Base class that represents a key for a folder entity.  These keys uniquely
 * identify a ForumKey, PackageKey, TrackerKey, etc.
 */
public abstract class FolderKey extends ObjectKey
{
    protected FolderKey(String guid)
    {
        super(guid);
    }

    /**
     * Get the proper FolderKey based on the given guid.  This allows you retrieve
     * the correct key (ForumKey, PackageKey, TrackerKey, etc) without having
     * to know which type it is until runtime.
     *
     * @param guid The entities guid; the prefix should indicate which type of
     * @return The appropriate folder key.
     */
    public static FolderKey createFolderKey(String guid)
    {
        // The cast throws ClassCastException when the guid resolves to a key that is not a
        // FolderKey subclass.
        return (FolderKey)ServiceUtilRestrictedIF.getAppRegistryService().getObjectKey(guid);
    }

    public static FolderKey createFolderKey(String keyClass, String guid)
    {
        // keyClass names the key class to build. The same cast applies, so it must name a
        // FolderKey subclass.
        return (FolderKey)ObjectKey.createObjectKey(keyClass, guid);

    }
}
