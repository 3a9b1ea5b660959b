package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * Registers the type mapping of <code>ObjectSoapDO</code>.
 */
public class SoapTypeMapping {

    /**
     * Register Soap Class Mapping information with the given call
     */
    public static void registerTypeMappings(Call call) {
        // Registers only the base ObjectSoapDO type. Each subclass calls this after registering
        // itself, so it can run several times on one call.
        Class myClass = ObjectSoapDO.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
    }

}
