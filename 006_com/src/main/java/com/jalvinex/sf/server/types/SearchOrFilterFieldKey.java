/*
 * Key type for SearchOrFilterField objects. Keys wrap a string id, take the GUID of another key,
 * or are generated for the SearchOrFilterField type, and convertFromString rebuilds a key from its
 * string form; the sample key from typeHandler starts with the srchFld prefix.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

public class SearchOrFilterFieldKey extends ObjectKey
{

    public SearchOrFilterFieldKey(String id)
    {
        super(id);
    }

    public SearchOrFilterFieldKey(SfKey key)
    {
        this(key.getGuid());
    }

    public static SearchOrFilterFieldKey generateId()
    {
        return new SearchOrFilterFieldKey(IdGenerator.generateId(SearchOrFilterFieldType.getType()));
    }

    public static TypeHandler typeHandler()
    {
        return new SearchOrFilterFieldKey("srchFld0000");
    }

    public ObjectType getObjectType()
    {
        return SearchOrFilterFieldType.getType();
    }

    public Object convertFromString(String stringValue)
    {
        return new SearchOrFilterFieldKey(stringValue);
    }
}
