/*
 * Bean describing one custom field defined for document folders: what it is called and how it is
 * typed and shown, which flags govern it, which values it offers and which parent field it depends
 * on. DocumentFolderFieldSoapDOMarshaler builds it from a FieldDO and turns it back into one.
 * registerTypeMappings maps the class as an Axis bean, then the value, named-values and object
 * types it uses, so one call covers the whole structure.
 */
package com.galroto.ce.soap60.webservices.docman;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.types.SoapNamedValues;
import com.galroto.ce.soap60.webservices.cemain.ObjectSoapDO;
import com.galroto.ce.soap60.webservices.tracker.TrackerFieldValueSoapDO;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * SOAP form of DocumentFolderField data object.
 */
public class DocumentFolderFieldSoapDO extends ObjectSoapDO {
    private String mName;
    /**
     * The SOAP name of the field's display type. The marshaler maps it to a FieldDisplayType
     * through TrackerFieldSoapDOMarshaler's table and rejects any name the table lacks.
     */
    private String mFieldType;
    private String mValueType;
    private boolean mRequired;
    private boolean mDisabled;
    private boolean mHiddenOnCreate;
    /**
     * Choices for non-text fields. The marshaler reads them only when the display type is not
     * text, and leaves this null when the FieldDO has no values.
     */
    private TrackerFieldValueSoapDO[] mFieldValues;
    /**
     * GUID of the parent field, or null when the field has no parent; soapToRmi uses it to fetch
     * the parent field from the field service.
     */
    private String mParentFieldId;
    /**
     * Set only by rmiToSoap, from the parent field's relationships; soapToRmi does not read it.
     */
    private SoapNamedValues mParentChildFieldValueMap;
    private int mDisplaySize;
    private int mDisplayLines;
    /**
     * Copied to the FieldDO only for text fields; soapToRmi ignores it for any other display type.
     */
    private String mDefaultTextValue;
    private String mHelpText;
    private String mPattern;

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getFieldType() {
        return mFieldType;
    }

    public void setFieldType(String fieldType) {
        mFieldType = fieldType;
    }

    public String getValueType() {
        return mValueType;
    }

    public void setValueType(String valueType) {
        mValueType = valueType;
    }

    public boolean getRequired() {
        return mRequired;
    }

    public void setRequired(boolean required) {
        mRequired = required;
    }

    public boolean getDisabled() {
        return mDisabled;
    }

    public void setDisabled(boolean disabled) {
        mDisabled = disabled;
    }

    public boolean getHiddenOnCreate() {
        return mHiddenOnCreate;
    }

    public void setHiddenOnCreate(boolean hiddenOnCreate) {
        mHiddenOnCreate = hiddenOnCreate;
    }

    public TrackerFieldValueSoapDO[] getFieldValues() {
        return mFieldValues;
    }

    public void setFieldValues(TrackerFieldValueSoapDO[] fieldValues) {
        mFieldValues = fieldValues;
    }

    public String getParentFieldId() {
        return mParentFieldId;
    }

    public void setParentFieldId(String parentFieldId) {
        mParentFieldId = parentFieldId;
    }

    public SoapNamedValues getParentChildFieldValueMap() {
        return mParentChildFieldValueMap;
    }

    public void setParentChildFieldValueMap(SoapNamedValues parentChildFieldValueMap) {
        mParentChildFieldValueMap = parentChildFieldValueMap;
    }

    public int getDisplaySize() {
        return mDisplaySize;
    }

    public void setDisplaySize(int displaySize) {
        mDisplaySize = displaySize;
    }

    public int getDisplayLines() {
        return mDisplayLines;
    }

    public void setDisplayLines(int displayLines) {
        mDisplayLines = displayLines;
    }

    public String getDefaultTextValue() {
        return mDefaultTextValue;
    }

    public void setDefaultTextValue(String defaultTextValue) {
        mDefaultTextValue = defaultTextValue;
    }

    public String getHelpText() {
        return mHelpText;
    }

    public void setHelpText(String helpText) {
        mHelpText = helpText;
    }

    public String getPattern() {
        return mPattern;
    }

    public void setPattern(String pattern) {
        mPattern = pattern;
    }

    /**
     * Registers this type and the types it holds with the given call.
     *
     * @param call the Call to register to
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = DocumentFolderFieldSoapDO.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
        TrackerFieldValueSoapDO.registerTypeMappings(call);
        SoapNamedValues.registerTypeMappings(call);
        ObjectSoapDO.registerTypeMappings(call);
    }
}
