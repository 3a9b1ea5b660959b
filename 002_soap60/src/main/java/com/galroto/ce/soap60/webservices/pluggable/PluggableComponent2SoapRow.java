/*
 * A plain bean for one row of an integrated-application list. It has no logic beyond getters,
 * setters and the registration of its own Axis bean mapping.
 */
package com.galroto.ce.soap60.webservices.pluggable;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * One integrated application in a SOAP list: name, base URL, state and category.
 */
public class PluggableComponent2SoapRow {
    private String name;
    private String baseurl;
    /**
     * enabled and isBaseApp are Boolean objects rather than primitives, so they can be null,
     * unlike a primitive that defaults to false.
     */
    private Boolean enabled;
    private String category;
    /**
     * The getter is named getIsBaseApp, so the bean property the serializer sees is isBaseApp.
     */
    private Boolean isBaseApp;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBaseurl() {
        return baseurl;
    }

    public void setBaseurl(String baseurl) {
        this.baseurl = baseurl;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public Boolean getIsBaseApp() {
        return isBaseApp;
    }

    public void setIsBaseApp(Boolean isBaseApp) {
        this.isBaseApp = isBaseApp;
    }

    /**
     * Registers the bean serializer and deserializer of this type with the call.
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = PluggableComponent2SoapRow.class;
        QName qn = SfQName.getQName(myClass);
        // Only this class is mapped; its fields are Strings and Booleans, so it holds no other
        // bean types that would need registering.
        call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
    }
}
