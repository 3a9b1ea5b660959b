/*
 * Bean for one filter, serialized by Axis through its getters and setters once
 * registerTypeMappings has run on the call. equals and hashCode both use the name and the value,
 * null-safely, so filters work as map keys and set members. FilterUtils looks values up by name.
 */
package com.galroto.ce.soap60.types;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * A filter passed by SOAP clients to list operations: a filter name and the value to filter on.
 * Filters are equal when name and value are.
 */
public class SoapFilter
{
    private String mName;
    private String mValue;

    public String getName()
    {
        return mName;
    }

    public void setName(String name)
    {
        mName = name;
    }

    public String getValue()
    {
        return mValue;
    }

    public void setValue(String value)
    {
        mValue = value;
    }

    public boolean equals(Object obj)
    {
        // Uses instanceof, so an instance of a subclass can equal a SoapFilter.
        if (!(obj instanceof SoapFilter))
        {
            return false;
        }
        SoapFilter other = (SoapFilter) obj;
        // Two nulls count as equal; null and non-null do not.
        return (mName == null ? other.mName == null : mName.equals(other.mName))
            && (mValue == null ? other.mValue == null : mValue.equals(other.mValue));
    }

    public int hashCode()
    {
        // The name hash is weighted by 29 and the value hash added; with both null the hash is 0.
        // Equal filters get equal hashes because both methods read the same two fields.
        return (mName == null ? 0 : mName.hashCode()) * 29
            + (mValue == null ? 0 : mValue.hashCode());
    }

    /**
     * Registers the bean serializer and deserializer for this type
     * with the given call.
     *
     * @param call
     */
    public static void registerTypeMappings(Call call)
    {
        Class myClass = SoapFilter.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(
                myClass, qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn)
        );
    }
}
