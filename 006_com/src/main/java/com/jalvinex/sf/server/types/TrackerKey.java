/*
 * Identifies a tracker folder by its guid and resolves to TrackerType for type lookups and for
 * generating new ids.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

public class TrackerKey extends FolderKey
{
    public TrackerKey(String strId)
    {
        super(strId);
    }

    public TrackerKey(SfKey sfKey)
    {
        // Takes only the guid from the given key, and a null key throws NullPointerException.
        this(sfKey.getGuid());
    }

    public static TrackerKey generateId()
    {
        return new TrackerKey(IdGenerator.generateId(TrackerType.getType()));
    }

    public static TypeHandler typeHandler()
    {
        // The key itself serves as the TypeHandler, built from the fixed guid "tracker0000".
        return new TrackerKey("tracker0000");
    }

    @Override
    public ObjectType getObjectType()
    {
        return TrackerType.getType();
    }

    @Override
    public Object convertFromString(String guid)
    {
        return new   TrackerKey(guid);
    }
}
