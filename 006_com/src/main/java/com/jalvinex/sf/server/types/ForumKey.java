/*
 * Key for forums. It extends FolderKey rather than ObjectKey directly, and it creates new ids and
 * its object type through ForumType.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

public class ForumKey extends FolderKey
{
    public ForumKey(String guid)
    {
        super(guid);
    }

    public ForumKey(SfKey sfKey)
    {
        this(sfKey.getGuid());
    }

    /**
     * Create a ForumKey with a generated unique id.
     *
     * @return the new ForumKey
     */
     public static ForumKey generateId()
     {
        // IdGenerator receives the ForumType singleton and supplies the guid stored in the new
        // key.
        return new ForumKey(IdGenerator.generateId(ForumType.getType()));
     }

     public static TypeHandler typeHandler()
     {
        // The fixed guid starts with forum, the prefix ForumType reports. No method of this class
        // reads it.
        return new ForumKey("forum0000");
     }

     public ObjectType getObjectType()
     {
        return ForumType.getType();
     }

     public Object convertFromString(String typeAsString) {
          return new ForumKey(typeAsString);
     }
}
