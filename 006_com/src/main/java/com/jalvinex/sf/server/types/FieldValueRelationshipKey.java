/*
 * Typed key for field-value-relationship records: it wraps a guid string in ObjectKey and ties
 * that key to the FieldValueRelationshipType singleton. That type's prefix is also what new ids
 * are generated from.
 */
package com.jalvinex.sf.server.types;

import com.galroto.ctf.common.util.GuidGenerator;

public class FieldValueRelationshipKey extends ObjectKey
{
    public FieldValueRelationshipKey(String guid)
    {
        super(guid);
    }

    public FieldValueRelationshipKey(SfKey sfKey)
    {
        this(sfKey.getGuid());
    }
    
    public static FieldValueRelationshipKey generateId()
    {
        // Unlike the other keys here, this one calls GuidGenerator.newGuid with the type prefix
        // instead of IdGenerator.generateId with the type.
        return new FieldValueRelationshipKey(GuidGenerator.newGuid(FieldValueRelationshipType.getType().getPrefix()));
    }

    public static TypeHandler typeHandler()
    {
        // None of this class's own methods read the guid, so this fixed value only gives access to
        // them.
        return new FieldValueRelationshipKey("flvr0000");
     }

     public ObjectType getObjectType()
     {
        return FieldValueRelationshipType.getType();
     }
     
     public Object convertFromString(String typeAsString) {
          return new FieldValueRelationshipKey(typeAsString);
     }

}
