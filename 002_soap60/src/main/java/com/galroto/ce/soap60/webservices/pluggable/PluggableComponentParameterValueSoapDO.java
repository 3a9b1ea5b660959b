/*
 * A name and value pair for one option of a configuration parameter, extending ObjectSoapDO. Its
 * registration maps this class and then the base type.
 */
package com.galroto.ce.soap60.webservices.pluggable;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.webservices.cemain.ObjectSoapDO;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * One value option of an integrated application's configuration parameter.
 */
public class PluggableComponentParameterValueSoapDO extends ObjectSoapDO {
    private String name;
    /**
     * Both fields are plain strings that the bean serializer copies through without checks.
     */
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Registers the bean serializer and deserializer of this type with the call,
     * then those of the types it extends or holds.
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = PluggableComponentParameterValueSoapDO.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));

        // The base type is mapped too, since the inherited ObjectSoapDO properties are part of
        // every option bean.
        ObjectSoapDO.registerTypeMappings(call);
    }
}
