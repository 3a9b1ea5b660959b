/*
 * Declares no properties of its own and inherits them all from ExternalSystemSoapList, giving the
 * list its own SOAP type name through registerTypeMappings. That method maps this class on the
 * Call and then registers ExternalSystemSoapRow; it does not register ExternalSystemSoapList
 * itself.
 */
package com.galroto.ce.soap60.webservices.scm;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * A list of external systems (SCM integrations).
 */
public class ExternalSystem2SoapList extends ExternalSystemSoapList {
    /**
     * Registers the bean serializer and deserializer of this type with the call,
     * then those of the types it extends or holds.
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = ExternalSystem2SoapList.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));

        ExternalSystemSoapRow.registerTypeMappings(call);
    }
}
