/*
 * Keys a RequestNamedValue; like RepositoryParamKey, it draws new ids from GuidGenerator using the
 * prefix of its type singleton instead of IdGenerator.
 */
package com.jalvinex.sf.server.types;

import com.galroto.ctf.common.util.GuidGenerator;

/**
 * The identifier class for a RequestNamedValue object.
 */
public class RequestNamedValueKey extends ObjectKey
{

    /**
     * @exclude
     */
    public RequestNamedValueKey(String id)
    {
        super(id);
    }

    /**
     * @exclude
     */
    public RequestNamedValueKey(SfKey key)
    {
        this(key.getGuid());
    }

    /**
     * @exclude
     */
    public static RequestNamedValueKey generateId()
    {
        // getPrefix is called on the object from RequestNamedValueType.getType(), so the guid
        // generator is passed whatever prefix that type returns.
        return (new RequestNamedValueKey(GuidGenerator.newGuid(RequestNamedValueType.getType().getPrefix())));
    }

    /**
     * @exclude
     */
    public static TypeHandler typeHandler()
    {
        return (TypeHandler)(new RequestNamedValueKey("reqv0000"));
    }

    /**
     * @exclude 
     */
    public ObjectType getObjectType()
    {
        return RequestNamedValueType.getType();
    }

    /**
     * @exclude
     */
    public Object convertFromString(String value)
    {
        // The value is wrapped as is, with no parse of its prefix or form.
        return new RequestNamedValueKey(value);
    }

}
