/*
 * Carries the fields of one integrated application as a JavaBean that Axis serializes through its
 * getter and setter pairs: id, name, description, baseurl, prefix and an enabled flag.
 * registerTypeMappings maps only this class, and PluggableComponentSoapList calls it when it
 * registers itself.
 */
package com.galroto.ce.soap60.webservices.pluggable;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * One integrated application in a SOAP list.
 */
public class PluggableComponentSoapRow {
    /**
     * Filled by PluggableComponentSoapRowMarshaler with the GUID string of the server row's id.
     */
    private String id;
    private String name;
    private String description;
    private String baseurl;
    private String prefix;
    /**
     * Boxed Boolean rather than boolean, so a missing value stays null instead of defaulting to
     * false.
     */
    private Boolean enabled;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getBaseurl() {
        return baseurl;
    }

    public void setBaseurl(String baseurl) {
        this.baseurl = baseurl;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Registers the bean serializer and deserializer of this type with the call.
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = PluggableComponentSoapRow.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
    }
}
