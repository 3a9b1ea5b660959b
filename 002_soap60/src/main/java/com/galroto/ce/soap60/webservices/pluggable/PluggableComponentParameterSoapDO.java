/*
 * A bean for one configuration parameter that extends ObjectSoapDO. Its fields hold text
 * attributes, a maximum length, an editable flag and an array of value options. Its registration
 * method maps this class, then ObjectSoapDO and the option type, so one call covers everything the
 * bean can carry.
 */
package com.galroto.ce.soap60.webservices.pluggable;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.webservices.cemain.ObjectSoapDO;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * A configuration parameter of an integrated application in SOAP form, with its value options.
 */
public class PluggableComponentParameterSoapDO extends ObjectSoapDO {
    private String name;
    private String title;
    private String description;
    /**
     * Kept as a string whatever the parameter's valueType; this bean converts nothing.
     */
    private String defaultValue;
    /**
     * displayType and valueType are free strings; the bean does not check them against any fixed
     * set.
     */
    private String displayType;
    private String valueType;
    /**
     * This is a primitive int, so a parameter with no length set reads 0.
     */
    private int maxLength;
    /**
     * This is a primitive boolean, so it is false when never set.
     */
    private boolean editable;
    /**
     * The options are value beans of their own type, registered along with this one. The array is
     * null when no options were set.
     */
    private PluggableComponentParameterValueSoapDO[] options;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public String getDisplayType() {
        return displayType;
    }

    public void setDisplayType(String displayType) {
        this.displayType = displayType;
    }

    public String getValueType() {
        return valueType;
    }

    public void setValueType(String valueType) {
        this.valueType = valueType;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public boolean getEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public PluggableComponentParameterValueSoapDO[] getOptions() {
        return options;
    }

    public void setOptions(PluggableComponentParameterValueSoapDO[] options) {
        this.options = options;
    }

    /**
     * Registers the bean serializer and deserializer of this type with the call,
     * then those of the types it extends or holds.
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = PluggableComponentParameterSoapDO.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));

        ObjectSoapDO.registerTypeMappings(call);
        // Needed because options carries PluggableComponentParameterValueSoapDO beans.
        PluggableComponentParameterValueSoapDO.registerTypeMappings(call);
    }
}
