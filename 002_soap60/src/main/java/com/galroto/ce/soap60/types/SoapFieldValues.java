/*
 * Bean that carries flex field values over SOAP. registerTypeMappings binds the class to its
 * QName, so Axis serializes it through its getters and setters. The three arrays must keep the
 * same length, with one slot per value.
 */
package com.galroto.ce.soap60.types;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * Flex field values in SOAP form: three arrays paired by index, giving each value its field name
 * and its value type ("String", "Date" or "User"). A field with several values appears once per
 * value.
 */
public class SoapFieldValues
{
    private String[] mNames;
    /**
     * Each slot holds a String, a Date, a user name, or null for a field that has no value.
     */
    private Object[] mValues;
    private String[] mTypes;

    public String[] getNames()
    {
        return mNames;
    }

    public void setNames(String[] names)
    {
        mNames = names;
    }

    public Object[] getValues()
    {
        return mValues;
    }

    public void setValues(Object[] values)
    {
        mValues = values;
    }

    public String[] getTypes()
    {
        return mTypes;
    }

    public void setTypes(String[] types)
    {
        mTypes = types;
    }

    /**
     * Registers the bean serializer and deserializer for this type
     * with the given call.
     *
     * @param call
     */
    public static void registerTypeMappings(Call call)
    {
        Class myClass = SoapFieldValues.class;
        // The local part is "SoapFieldValues", in SfQName's namespace.
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(
                myClass, qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn)
        );
    }
}
