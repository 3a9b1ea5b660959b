/*
 * Holds the state of one tracker field as a plain bean that Apache Axis serializes and
 * deserializes through its getter and setter pairs. Setters store values as given, without
 * validation. The two array getters turn an unset array into an empty one, so callers never
 * receive null from them. registerTypeMappings prepares an Axis Call for this type: it registers
 * this class, then the nested value, named-values and ObjectSoapDO types its properties and parent
 * class use.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.types.SoapNamedValues;
import com.galroto.ce.soap60.webservices.tracker.TrackerFieldValueSoapDO;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * SOAP representation of a tracker field.
 */
public class TrackerFieldSoapDO extends ObjectSoapDO {

    /**
     * These are plain strings. Nothing in this class checks that fieldType holds one of them, so
     * setFieldType accepts any string, including null.
     */
    public static final String FIELD_TYPE_TEXT = "text";
    public static final String FIELD_TYPE_FOLDER = "folder";
    public static final String FIELD_TYPE_SINGLE_SELECT = "single-select";
    public static final String FIELD_TYPE_MULTISELECT = "multi-select";
    public static final String FIELD_TYPE_MULTISELECT_USER = "multi-select-user";
    public static final String FIELD_TYPE_DATE = "date";

    /**
     * valueType and userFilter are likewise stored as given, with no comparison against these
     * values or the user filter constants below.
     */
    public static final String FIELD_VALUE_TYPE_STRING = "String";
    public static final String FIELD_VALUE_TYPE_INTEGER = "Integer";
    public static final String FIELD_VALUE_TYPE_USER = "User";
    public static final String FIELD_VALUE_TYPE_DATE = "Date";

    public static final String FIELD_USER_FILTER_PROJECT_MEMBER = "user_proj_member";
    public static final String FIELD_USER_FILTER_ALL = "user_all";

    private String name;
    private String fieldType;
    private String valueType;

    private boolean required;
    private boolean disabled;
    private boolean hiddenOnCreate;

    /**
     * Stays null until setFieldValues is called; getFieldValues hides that from callers.
     */
    private TrackerFieldValueSoapDO[] fieldValues;

    private String parentFieldId;
    /**
     * Unlike the two array properties, this one has no null guard, so its getter returns null when
     * it was never set.
     */
    private SoapNamedValues parentChildFieldValueMap;

    /**
     * Both display values are 0 when never set.
     */
    private int displaySize;
    private int displayLines;

    private String defaultTextValue;

    private String userFilter;
    private String[] defaultUsernames;
    private String helpText;
    /** Regular expression pattern */
    private String pattern;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFieldType() {
        return fieldType;
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    public String getValueType() {
        return valueType;
    }

    public void setValueType(String valueType) {
        this.valueType = valueType;
    }

    public boolean getRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public boolean getDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public boolean getHiddenOnCreate() {
        return hiddenOnCreate;
    }

    public void setHiddenOnCreate(boolean hiddenOnCreate) {
        this.hiddenOnCreate = hiddenOnCreate;
    }

    public TrackerFieldValueSoapDO[] getFieldValues() {
        // A new zero-length array is built on each call while the field is null, so elements
        // written into it are not kept. A set array is returned by reference, so changes to it
        // change this object.
        if (fieldValues == null) {
            return new TrackerFieldValueSoapDO[0];
        }
        return fieldValues;
    }

    public void setFieldValues(TrackerFieldValueSoapDO[] fieldValues) {
        this.fieldValues = fieldValues;
    }

    public String getParentFieldId() {
        return parentFieldId;
    }

    public void setParentFieldId(String parentFieldId) {
        this.parentFieldId = parentFieldId;
    }

    public SoapNamedValues getParentChildFieldValueMap() {
        return parentChildFieldValueMap;
    }

    public void setParentChildFieldValueMap(
            SoapNamedValues parentChildFieldValueMap) {
        this.parentChildFieldValueMap = parentChildFieldValueMap;
    }

    public int getDisplaySize() {
        return displaySize;
    }

    public void setDisplaySize(int displaySize) {
        this.displaySize = displaySize;
    }

    public int getDisplayLines() {
        return displayLines;
    }

    public void setDisplayLines(int displayLines) {
        this.displayLines = displayLines;
    }

    public String getDefaultTextValue() {
        return defaultTextValue;
    }

    public void setDefaultTextValue(String defaultTextValue) {
        this.defaultTextValue = defaultTextValue;
    }

    public String getUserFilter() {
        return userFilter;
    }

    public void setUserFilter(String userFilter) {
        this.userFilter = userFilter;
    }

    public String[] getDefaultUsernames() {
        // Same rule as getFieldValues: an unset list of default usernames reads as a fresh empty
        // array, never null.
        if (defaultUsernames == null) {
            return new String[0];
        }
        return defaultUsernames;
    }

    public void setDefaultUsernames(String[] defaultUsernames) {
        this.defaultUsernames = defaultUsernames;
    }

    public String getHelpText() {
        return helpText;
    }

    public void setHelpText(String helpText) {
        this.helpText = helpText;
    }

    public String getPattern() {
        return pattern;
    }

    public void setPattern(String pattern) {
        this.pattern = pattern;
    }

    /**
     * Register Soap Class Mapping information with the given call
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = TrackerFieldSoapDO.class;
        QName qn = SfQName.getQName(myClass);
        // The serializer and deserializer factories use the same class and QName, so a value
        // written under this name is read back as this class.
        call.registerTypeMapping(myClass, qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));

        // The nested types are registered as well because the properties hold
        // TrackerFieldValueSoapDO arrays and SoapNamedValues. SoapTypeMapping then adds
        // ObjectSoapDO, the parent class.
        TrackerFieldValueSoapDO.registerTypeMappings(call);
        SoapNamedValues.registerTypeMappings(call);
        SoapTypeMapping.registerTypeMappings(call);
    }
}
