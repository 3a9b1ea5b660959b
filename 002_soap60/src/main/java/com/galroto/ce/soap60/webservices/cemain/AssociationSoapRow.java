/*
 * Bean for one association, serialized by Axis through its getters and setters once
 * registerTypeMappings has run. AssociationSoapRowMarshaler fills it: both ids are guid strings
 * and the description is the forward one.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * One association of an object: its origin, its target and its description.
 */
public class AssociationSoapRow {
    /**
     * Guid string of the origin, taken from getOriginId().getGuid().
     */
    private String originId;
    private String targetId;
    /**
     * Holds the forward description only; no reverse text is carried.
     */
    private String description;

    public String getOriginId() {
        return originId;
    }

    public void setOriginId(String originId) {
        this.originId = originId;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Registers the bean serializer and deserializer of this type with the call.
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = AssociationSoapRow.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
    }
}
