/*
 * SOAP bean for one user group, with full name and description on top of the common object fields,
 * and an Axis mapping that also covers ObjectSoapDO.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * A user group in SOAP form.
 */
public class UserGroupSoapDO extends ObjectSoapDO {
    /**
     * No validation here; null and empty strings are both held as given.
     */
    private String fullName;
    private String description;

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Registers the bean serializer and deserializer of this type with the call,
     * then those of the types it extends or holds.
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = UserGroupSoapDO.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));

        // The parent's mapping is registered after this one, so a call using this bean can also
        // handle its inherited type.
        ObjectSoapDO.registerTypeMappings(call);
    }
}
