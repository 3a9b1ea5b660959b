/*
 * Bean for one sort key, serialized by Axis through its getters and setters after
 * registerTypeMappings. equals compares direction and name, null-safely, and hashCode uses the
 * same two fields, so equal keys hash alike.
 */
package com.galroto.ce.soap60.types;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * A sort key passed by SOAP clients to list operations: the column name and the direction.
 * Keys are equal when name and direction are.
 */
public class SoapSortKey
{
    private String mName;
    /**
     * Stays false until setAscending(true) is called.
     */
    private boolean mAscending;

    public String getName()
    {
        return mName;
    }

    public void setName(String name)
    {
        mName = name;
    }

    public boolean isAscending()
    {
        return mAscending;
    }

    public void setAscending(boolean ascending)
    {
        mAscending = ascending;
    }

    public boolean equals(Object obj)
    {
        if (!(obj instanceof SoapSortKey))
        {
            return false;
        }
        SoapSortKey other = (SoapSortKey) obj;
        return mAscending == other.mAscending
            && (mName == null ? other.mName == null : mName.equals(other.mName));
    }

    public int hashCode()
    {
        // Doubling the name hash leaves the low bit for the direction: name "a" (hash 97) gives
        // 195 ascending and 194 descending. A null name gives 0 or 1; overflow wraps as int
        // arithmetic does.
        return (mName == null ? 0 : mName.hashCode()) * 2 + (mAscending ? 1 : 0);
    }

    /**
     * Registers the bean serializer and deserializer for this type
     * with the given call.
     *
     * @param call
     */
    public static void registerTypeMappings(Call call)
    {
        Class myClass = SoapSortKey.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(
                myClass, qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn)
        );
    }
}
