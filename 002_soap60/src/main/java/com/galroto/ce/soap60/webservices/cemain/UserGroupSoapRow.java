/*
 * SOAP bean for one user group in a list, holding id, full name and description with no parent
 * class, and registering only itself with Axis.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * One user group in a SOAP list.
 */
public class UserGroupSoapRow {
    /**
     * The group's guid as a string, as set by UserGroupSoapRowMarshaler from the GroupRow's id.
     */
    private String id;
    /**
     * Copied unchanged from the GroupRow's full name, with no trimming or empty check.
     */
    private String fullName;
    private String description;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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
     * Registers the bean serializer and deserializer of this type with the call.
     */
    public static void registerTypeMappings(Call call) {
        // Registers nothing else, since the class holds only strings and extends no other bean.
        Class myClass = UserGroupSoapRow.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
    }
}
