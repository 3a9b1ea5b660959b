package com.jalvinex.sf.server.services.auditing;

import java.io.Serializable;

/**
 * Information about a property change.
 */
@SuppressWarnings("serial")
public class AuditChange implements Serializable {
    /**
     * Raw values are stored as given; the formatted values and deleted flags below are derived
     * from them once, in the constructor.
     */
    private String mPropertyName;
    private AuditingPropertyType mPropertyType;
    private String mOldValue;
    private String mNewValue;

    /**
     * No public setters exist, so the formatted values and deleted flags can never drift from the
     * raw values after construction.
     */
    private String mFormattedOldValue;
    private String mFormattedNewValue;
    private boolean mOldValueDeleted;
    private boolean mNewValueDeleted;

    private boolean mFlexField;

    /**
     * Reserved property names for changes that are not edits of an ordinary field. Every one
     * except MONITORING_PROPERTY begins with "$".
     */
    public static final String CREATE_PROPERTY = "$create";
    public static final String DELETE_PROPERTY = "$delete";
    public static final String ADD_ATTACHMENT_PROPERTY = "$add_attachment";
    public static final String DELETE_ATTACHMENT_PROPERTY = "$delete_attachment";
    public static final String MONITORING_PROPERTY = "monitoring";
    public static final String ENABLE_PROPERTY = "$enable";
    public static final String DISABLE_PROPERTY = "$disable";

    /**
     * Create a new property change that is not a flex field change.  <B>DEPRECATED</B>
     *
     * @param propertyName name of the changed property
     * @param propertyType type of the changed property
     * @param oldValue raw old value
     * @param newValue raw new value
     */
    @Deprecated
    public AuditChange(String propertyName, AuditingPropertyType propertyType,
                       String oldValue, String newValue) {
        // Always records the change as a non-flex-field change.
        this(propertyName, false, propertyType, oldValue, newValue);
    }

    /**
     * Create a new property change.  <B>DEPRECATED</B>
     *
     * @param propertyName name of the changed property
     * @param flexField whether the property is a flex field
     * @param propertyType type of the changed property
     * @param oldValue raw old value
     * @param newValue raw new value
     */
    @Deprecated
    public AuditChange(String propertyName, boolean flexField, AuditingPropertyType propertyType,
                       String oldValue, String newValue) {
        mPropertyName = propertyName;
        mPropertyType = propertyType;
        mOldValue = oldValue;
        mNewValue = newValue;

        // Old and new values are formatted separately with the same property type. Each result
        // carries its own deleted flag, so one side can be marked deleted while the other is not.
        AuditDataFormat.FormattedData oldFormattedData = AuditDataFormat.getFormattedValue(propertyType, oldValue);
        mFormattedOldValue = oldFormattedData.getFormattedValue();
        setOldValueDeleted(oldFormattedData.isValueDeleted());

        AuditDataFormat.FormattedData newFormattedData = AuditDataFormat.getFormattedValue(propertyType, newValue);
        mFormattedNewValue = newFormattedData.getFormattedValue();
        mNewValueDeleted = newFormattedData.isValueDeleted();
        
        mFlexField = flexField;
    }

    /**
     * Is this a flex field value change
     * @return if field is flex field
     */
    public boolean isFlexField() {
        return mFlexField;
    }
    
    /**
     * Get the name of the property that changed.
     *
     * @return Property name
     */
    public String getPropertyName() {
        return mPropertyName;
    }

    /**
     * Get the type of the property that changed.
     *
     * @return Property type
     */
    public AuditingPropertyType getPropertyType() {
        return mPropertyType;
    }

    /**
     * Get the raw old value of this property.
     *
     * @return Raw old value of this property
     */
    public String getOldValue() {
        return mOldValue;
    }

    /**
     * Get the raw new value of this property
     *
     * @return Raw new value of this property
     */
    public String getNewValue() {
        return mNewValue;
    }

    /**
     * Get the formatted old value of this property.
     *
     * @return Formatted old value of this property
     */
    public String getFormattedOldValue() {
        return mFormattedOldValue;
    }

    /**
     * Get the formatted new value of this property.
     *
     * @return Formatted new value of this property
     */
    public String getFormattedNewValue() {
        return mFormattedNewValue;
    }

    /**
     * Is the new value no longer available.
     */
    public boolean isNewValueDeleted() {
        return mNewValueDeleted;
    }

    /**
     * Is the old value no longer available.
     */
    public boolean isOldValueDeleted() {
        return mOldValueDeleted;
    }

    /**
     * Called only from the constructor, which sets the new-value flag directly to the same effect.
     */
    private void setOldValueDeleted(boolean deleted) {
        mOldValueDeleted = deleted;
    }

    @Override
    public String toString() {
        // Shows the formatted values rather than the raw ones.
        return "<AuditChange " + getPropertyName() + ": " + getFormattedOldValue() + " -> " + getFormattedNewValue() + ">";
    }
}
