/*
 * Identifies the tracker application folder by its guid. The key resolves to TrackerAppFolderType
 * for type lookups and for id generation.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

public class TrackerAppFolderKey extends FolderKey
{
    public TrackerAppFolderKey(String id)
    {
        super(id);
    }

    public TrackerAppFolderKey(SfKey sfKey)
    {
        // Only the guid is copied, and calling this with a null SfKey throws NullPointerException.
        this(sfKey.getGuid());
    }

    public static TrackerAppFolderKey generateId()
    {
        return new TrackerAppFolderKey(IdGenerator.generateId(TrackerAppFolderType.getType()));
    }

    public static TypeHandler typeHandler()
    {
        // Returns a key built from the fixed guid "TrackerApp0000", whose leading part matches the
        // "TrackerApp" prefix of TrackerAppFolderType.
        return new TrackerAppFolderKey("TrackerApp0000");
    }

    @Override
    public ObjectType getObjectType()
    {
        return TrackerAppFolderType.getType();
    }

    @Override
    public Object convertFromString(String guid)
    {
        // Any string is accepted unchanged as the guid.
        return new TrackerAppFolderKey(guid);
    }
}
