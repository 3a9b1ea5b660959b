/*
 * A bean carrying one option of a tracker field in SOAP form: its id, its text, its value class
 * and whether it is a default. TrackerFieldValueSoapDOMarshaler copies it to and from
 * FieldValueDO.
 */
package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * SOAP form of TrackerFieldValue data object.
 */
public class TrackerFieldValueSoapDO {
    /**
     * Null marks a value without an id, which the marshaler turns into a FieldValueDO whose id is
     * left unset.
     */
    private String mId;
    private String mValue;
    private String mValueClass;
    private boolean mIsDefault;

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getValue() {
        return mValue;
    }

    public void setValue(String value) {
        mValue = value;
    }

    public String getValueClass() {
        return mValueClass;
    }

    public void setValueClass(String valueClass) {
        mValueClass = valueClass;
    }

    /**
     * The getter name getIsDefault gives the bean property isDefault, so that is the element name
     * Axis uses.
     */
    public boolean getIsDefault() {
        return mIsDefault;
    }

    public void setIsDefault(boolean isDefault) {
        mIsDefault = isDefault;
    }

    /**
     * Registers this type and the types it holds with the given call.
     *
     * @param call the Call to register to
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = TrackerFieldValueSoapDO.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
    }
}
