/*
 * A subclass of PluggableComponent4SoapDO that adds no fields. It differs from the parent only in
 * its own class and QName for Axis, and its registration adds this mapping before the parent's.
 */
package com.galroto.ce.soap60.webservices.pluggable;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * An integrated application in SOAP form, as version 6 of the create operations and version 5 of
 * the read and edit operations take and give it. It has the fields of PluggableComponent4SoapDO.
 */
public class PluggableComponent5SoapDO extends PluggableComponent4SoapDO {
    /**
     * Registers the bean serializer and deserializer of this type with the call,
     * then those of the types it extends or holds.
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = PluggableComponent5SoapDO.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));

        // The parent's mapping follows, so a call using this type has both registered.
        PluggableComponent4SoapDO.registerTypeMappings(call);
    }
}
