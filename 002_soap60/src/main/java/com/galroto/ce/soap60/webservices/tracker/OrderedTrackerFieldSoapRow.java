package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.types.SoapNamedValues;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * Axis bean for one layout row. Its getter and setter pairs are the properties that go on the
 * wire, so renaming one changes the SOAP schema.
 */
public class OrderedTrackerFieldSoapRow {
    /** Generic separator field type. */
    public static final String FIELD_TYPE_SEPARATOR = "separator";
    /**
     * New separator to display user friendly web form layout. row separator is an indicator to
     * keep each SoapDO as a separate row.
     */
    public static final String ROW_SEPARATOR = "rowSeparator";

    /** Column separator is to display user friendly web form layout. */
    public static final String COLUMN_SEPARATOR = "columnSeparator";

    /** Section separator is to display user friendly web form layout. */
    public static final String SECTION_SEPARATOR = "sectionSeparator";

    /**
     * layoutId, label, fieldName, displayOrder and folderId come from the layout. Everything else
     * stays at its default unless the layout's field is found.
     */
    private String layoutId;
    private String label;
    private int displayOrder;
    private String fieldId;
    private String folderId;
    private String fieldName;
    private String fieldDisplayType;
    private String valueType;
    private boolean required;
    private boolean disabled;
    private boolean hiddenOnCreate;
    private TrackerFieldValueSoapDO[] fieldValues;
    private String parentFieldId;
    private SoapNamedValues parentChildfieldValueMap;
    private int displaySize;
    private int displayLines;
    private String defaultTextValue;
    private String userFilter;
    private String[] defaultUsernames;
    private String helpText;
    private String pattern;

    public String getLayoutId() {
        return layoutId;
    }

    /**
     * @param layoutId
     *        The layoutId to set.
     */
    public void setLayoutId(String layoutId) {
        this.layoutId = layoutId;
    }

    /**
     * @return Returns the fieldDisplayType.
     */
    public String getFieldDisplayType() {
        return fieldDisplayType;
    }

    /**
     * @param fieldDisplayType
     *        The fieldDisplayType to set.
     * 
     * @see TrackerFieldDO#getFieldDisplayType()
     */
    public void setFieldDisplayType(String fieldDisplayType) {
        this.fieldDisplayType = fieldDisplayType;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    /**
     * @return Returns the disabled.
     */
    public boolean getDisabled() {
        return disabled;
    }

    /**
     * @param disabled
     *        The disabled to set.
     */
    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    /**
     * @return Returns the fieldId.
     */
    public String getFieldId() {
        return fieldId;
    }

    /**
     * @param fieldId
     *        The fieldId to set.
     */
    public void setFieldId(String fieldId) {
        this.fieldId = fieldId;
    }

    /**
     * @return Returns the fieldName.
     */
    public String getFieldName() {
        return fieldName;
    }

    /**
     * @param fieldName
     *        The fieldName to set.
     */
    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    /**
     * @return Returns the valueType.
     */
    public String getValueType() {
        return valueType;
    }

    /**
     * @param valueType
     *        The valueType to set.
     */
    public void setValueType(String valueType) {
        this.valueType = valueType;
    }

    /**
     * @return Returns the required.
     */
    public boolean getRequired() {
        return required;
    }

    /**
     * @param required
     *        The required to set.
     */
    public void setRequired(boolean required) {
        this.required = required;
    }

    /**
     * @return Returns the fieldValues.
     */
    public TrackerFieldValueSoapDO[] getFieldValues() {
        // Never returns null: a null array is sent as an empty array. A non-null array is handed
        // out as stored, not copied.
        if (fieldValues == null) {
            return new TrackerFieldValueSoapDO[0];
        }
        return fieldValues;
    }

    /**
     * @param fieldValues
     *        The fieldValues to set.
     */
    public void setFieldValues(TrackerFieldValueSoapDO[] fieldValues) {
        this.fieldValues = fieldValues;
    }

    /**
     * @return Returns the parentFieldId.
     */
    public String getParentFieldId() {
        return parentFieldId;
    }

    /**
     * @param parentFieldId
     *        The parentFieldId to set.
     * 
     * @see TrackerFieldDO#getParentField()
     */
    public void setParentFieldId(String parentFieldId) {
        this.parentFieldId = parentFieldId;
    }

    /**
     * @return Returns the parentChildfieldValueMap.
     */
    public SoapNamedValues getParentChildfieldValueMap() {
        return parentChildfieldValueMap;
    }

    /**
     * @param parentChildfieldValueMap
     *        The parentChildfieldValueMap to set.
     * 
     * @see TrackerFieldDOMarshaler#rmiToSoap(java.lang.Object)
     */
    public void setParentChildfieldValueMap(SoapNamedValues parentChildfieldValueMap) {
        this.parentChildfieldValueMap = parentChildfieldValueMap;
    }

    /**
     * @return Returns the folderId.
     */
    public String getFolderId() {
        return folderId;
    }

    /**
     * @param folderId
     *        The folderId to set.
     * 
     * @see TrackerFieldDO#getFolderId()
     */
    public void setFolderId(String folderId) {
        this.folderId = folderId;
    }

    /**
     * @return Returns the hiddenOnCreate.
     */
    public boolean getHiddenOnCreate() {
        return hiddenOnCreate;
    }

    /**
     * @param hiddenOnCreate
     *        The hiddenOnCreate to set.
     */
    public void setHiddenOnCreate(boolean hiddenOnCreate) {
        this.hiddenOnCreate = hiddenOnCreate;
    }

    /**
     * @return Returns the displaySize.
     */
    public int getDisplaySize() {
        return displaySize;
    }

    /**
     * @param displaySize
     *        The displaySize to set.
     */
    public void setDisplaySize(int displaySize) {
        this.displaySize = displaySize;
    }

    /**
     * @return Returns the displayLines.
     */
    public int getDisplayLines() {
        return displayLines;
    }

    /**
     * @param displayLines
     *        The displayLines to set.
     */
    public void setDisplayLines(int displayLines) {
        this.displayLines = displayLines;
    }

    /**
     * @return Returns the defaultTextValue.
     */
    public String getDefaultTextValue() {
        return defaultTextValue;
    }

    /**
     * @param defaultTextValue
     *        The defaultTextValue to set.
     */
    public void setDefaultTextValue(String defaultTextValue) {
        this.defaultTextValue = defaultTextValue;
    }

    /**
     * @return Returns the userFilter.
     */
    public String getUserFilter() {
        return userFilter;
    }

    /**
     * @param userFilter
     *        The userFilter to set.
     */
    public void setUserFilter(String userFilter) {
        this.userFilter = userFilter;
    }

    /**
     * @return Returns the defaultUsernames.
     */
    public String[] getDefaultUsernames() {
        // Like getFieldValues, a null array reads back as empty, so fields that are not user
        // fields show no default usernames.
        if (defaultUsernames == null) {
            return new String[0];
        }
        return defaultUsernames;
    }

    /**
     * @param defaultUsernames
     *        The defaultUsernames to set.
     */
    public void setDefaultUsernames(String[] defaultUsernames) {
        this.defaultUsernames = defaultUsernames;
    }

    /**
     * @return Returns the helpText.
     */
    public String getHelpText() {
        return helpText;
    }

    /**
     * @param helpText
     *        The helpText to set.
     */
    public void setHelpText(String helpText) {
        this.helpText = helpText;
    }

    /**
     * @return Returns the pattern.
     */
    public String getPattern() {
        return pattern;
    }

    /**
     * @param pattern
     *        The pattern to set.
     */
    public void setPattern(String pattern) {
        this.pattern = pattern;
    }

    /**
     * @param call
     *        the Call to register to
     */
    public static void registerTypeMappings(Call call) {
        // Register the types
        Class myClass = OrderedTrackerFieldSoapRow.class;
        // The XML type name is derived from this class, so moving or renaming the class changes
        // the wire type.
        QName qn = SfQName.getQName(myClass);

        // The bean serializer reads and writes the properties listed above through their getters
        // and setters.
        call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(myClass, qn),
            new BeanDeserializerFactory(myClass, qn));

        // Nested types must be mapped too, or fieldValues and parentChildfieldValueMap cannot be
        // serialized.
        TrackerFieldValueSoapDO.registerTypeMappings(call);
        SoapNamedValues.registerTypeMappings(call);
    }
}
