/*
 * Holds one permission of an integrated application as three strings for SOAP: the permission, the
 * dapMappedTo value and the isAdminTool flag. Axis reads and writes it through the getter and
 * setter pairs once registerTypeMappings has mapped the class on a Call, and
 * PluggablePermissionSoapDOMarshaler copies it to and from PluggablePermissionDO.
 */
package com.galroto.ce.soap60.webservices.pluggable;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * A permission that an integrated application defines, and the permission it is mapped to.
 */
public class PluggablePermissionSoapDO {
    private String permission;
    private String dapMappedTo;
    /**
     * Kept as a String, not a boolean; the marshaler copies the text across unchanged and never
     * parses it.
     */
    private String isAdminTool;

    public String getPermission() {
        return permission;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    public String getDapMappedTo() {
        return dapMappedTo;
    }

    public void setDapMappedTo(String dapMappedTo) {
        this.dapMappedTo = dapMappedTo;
    }

    public String getIsAdminTool() {
        return isAdminTool;
    }

    public void setIsAdminTool(String isAdminTool) {
        this.isAdminTool = isAdminTool;
    }

    /**
     * Registers the bean serializer and deserializer of this type with the call.
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = PluggablePermissionSoapDO.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
    }
}
