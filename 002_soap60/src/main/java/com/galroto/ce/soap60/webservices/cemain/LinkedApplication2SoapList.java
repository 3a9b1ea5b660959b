/*
 * Bean that carries an array of linked application rows over SOAP; Axis reads and writes the array
 * through the getter and setter pair.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

public class LinkedApplication2SoapList {

    /**
     * Package-private, and null until setDataRows is called.
     */
    LinkedApplication2SoapRow mDataRows[];
    
    public LinkedApplication2SoapRow[] getDataRows( )
    {
        return mDataRows;
    }

    public void setDataRows( LinkedApplication2SoapRow[] value )
    {
        mDataRows = value;
    }
	    
    public static void registerTypeMappings( Call call )
    {
        Class myClass = LinkedApplication2SoapList.class;
        QName qn=SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn,
            new BeanSerializerFactory(myClass, qn),
            new BeanDeserializerFactory(myClass, qn));
        // The row type is registered too, so the array's elements can be serialized and
        // deserialized.
        LinkedApplication2SoapRow.registerTypeMappings(call);
    }
}
