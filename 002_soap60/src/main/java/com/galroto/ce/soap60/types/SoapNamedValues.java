/*
 * Bean carrying name/value pairs over SOAP, filled and read by NamedValuesMarshaler. Axis
 * serializes it through its getters and setters once registerTypeMappings has run. Index k of the
 * two arrays forms one pair, so both need the same length.
 */
package com.galroto.ce.soap60.types;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * Name/value pairs in SOAP form: two string arrays paired by index.
 */
public class SoapNamedValues
{
    private String[] mNames;
    /**
     * May hold nulls; soapToRmi passes them through as they are.
     */
    private String[] mValues;

    public String[] getNames()
    {
        return mNames;
    }

    public void setNames(String[] names)
    {
        mNames = names;
    }

    public String[] getValues()
    {
        return mValues;
    }

    public void setValues(String[] values)
    {
        mValues = values;
    }

    /**
     * Registers the bean serializer and deserializer for this type
     * with the given call.
     *
     * @param call
     */
    public static void registerTypeMappings(Call call)
    {
        Class myClass = SoapNamedValues.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(
                myClass, qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn)
        );
    }
}
