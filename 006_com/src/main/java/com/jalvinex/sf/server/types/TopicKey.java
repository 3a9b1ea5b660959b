/*
 * Identifies a Topic folder by its guid and resolves to TopicType for type lookups and for
 * generating new ids.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

public class TopicKey extends FolderKey
{
    public TopicKey(String id)
    {
        super(id);
    }

    public TopicKey(SfKey sfKey)
    {
        this(sfKey.getGuid());
    }

    public static TopicKey generateId()
    {
        return new TopicKey(IdGenerator.generateId(TopicType.getType()));
    }

    public static TypeHandler typeHandler()
    {
        // The returned handler is a key built from the fixed guid "topc0000", whose first four
        // letters match TopicType's prefix.
        return new TopicKey("topc0000");
    }

    @Override
    public ObjectType getObjectType()
    {
        return TopicType.getType();
    }

    @Override
    public Object convertFromString(String guid)
    {
        // Wraps the string without checking it, so any text becomes a TopicKey.
        return new TopicKey(guid);
    }
}
