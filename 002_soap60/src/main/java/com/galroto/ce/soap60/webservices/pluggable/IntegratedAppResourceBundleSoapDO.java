/*
 * A bean carrying one locale string and its resources as SoapNamedValues. Its method registers the
 * bean's own Axis mapping and then that of SoapNamedValues.
 */
package com.galroto.ce.soap60.webservices.pluggable;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.types.SoapNamedValues;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * The messages of an integrated application for one locale.
 */
public class IntegratedAppResourceBundleSoapDO {
    /**
     * The marshaler copies this as is to and from the RMI bundle; nothing here parses or checks
     * the locale.
     */
    private String locale;
    /**
     * Null means no resources; the marshaler turns that into an empty map on the RMI side.
     */
    private SoapNamedValues resources;

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public SoapNamedValues getResources() {
        return resources;
    }

    public void setResources(SoapNamedValues resources) {
        this.resources = resources;
    }

    /**
     * Registers the bean serializer and deserializer of this type with the call,
     * then those of the types it extends or holds.
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = IntegratedAppResourceBundleSoapDO.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));

        SoapNamedValues.registerTypeMappings(call);
    }
}
