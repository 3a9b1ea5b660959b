/*
 * Adds a visible flag and a tool type to LinkedApplicationSoapDO and keeps every property of the
 * parent bean. registerTypeMappings binds this class and then calls
 * ItemSoapDO.registerTypeMappings on the same Call.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * A linked application of a project in SOAP form, with its visibility and tool type.
 */
public class LinkedApplication2SoapDO extends LinkedApplicationSoapDO {
    /**
     * A primitive read through getVisible rather than isVisible; JavaBean introspection accepts a
     * get prefix for boolean, and an unset value is false.
     */
    private boolean visible;
    private String toolType;

    public boolean getVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public String getToolType() {
        return toolType;
    }

    public void setToolType(String toolType) {
        this.toolType = toolType;
    }

    /**
     * Registers the bean serializer and deserializer of this type with the call,
     * then those of the types it extends or holds.
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = LinkedApplication2SoapDO.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));

        ItemSoapDO.registerTypeMappings(call);
    }
}
