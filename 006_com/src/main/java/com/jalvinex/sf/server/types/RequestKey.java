/*
 * Keys a Request object, wrapping its string id in an ObjectKey and tying it to RequestType's
 * singleton through getObjectType.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

/**
 * The identifier class for a Request object.
 */
public class RequestKey extends ObjectKey
{

    /**
     * @exclude
     */
    public RequestKey(String id)
    {
        super(id);
    }

    /**
     * @exclude
     */
    public RequestKey(SfKey key)
    {
        // Copies just the guid, so a null key throws NullPointerException before any key is made.
        this(key.getGuid());
    }

     /**
     * @exclude
     */
    public static RequestKey generateId()
    {
        return (new RequestKey(IdGenerator.generateId(RequestType.getType())));
    }

    /**
     * @exclude
     */
    public static TypeHandler typeHandler()
    {
        // The string constructor is called directly, so the id "rqst0000" does not come from
        // IdGenerator.
        return (TypeHandler)(new RequestKey("rqst0000"));
    }

    /**
     * @exclude
     */
    public ObjectType getObjectType()
    {
        return RequestType.getType();
    }

    /**
     * @exclude
     */
    public Object convertFromString(String value)
    {
        return new RequestKey(value);
    }

}
