/*
 * Row form of a tag in listings. It adds no fields to TagSoapDO, but it is registered under its
 * own QName, which SfQName derives from the TagSoapRow class, so rows carry a type name of their
 * own.
 */
package com.galroto.ce.soap60.webservices.tag;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * SOAP form of Tag row.
 */
public class TagSoapRow extends TagSoapDO {
    /**
     * Registers this type and the types it holds with the given call.
     *
     * @param call the Call to register to
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = TagSoapRow.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
    }
}
