package com.galroto.ctf.common.auditing.dataobject;

/**
 * Mutable holder for one audited property change. equals and hashCode are not overridden, so two
 * instances with identical fields still compare unequal and behave as distinct keys in hash
 * collections.
 */
public class AuditChangeData {

    private String auditEntryId;

    private String auditChangeId;

    private String propertyName;

    private String propertyType;

    private String oldValue;

    private String newValue;

    private boolean flexField;

    private String formattedOldValue;

    private String formattedNewValue;

    private boolean oldValueDeleted;

    private boolean newValueDeleted;

    /**
     * Constructor
     *
     * @param auditEntryId the audit entry id associated with this change
     * @param auditChangeId the global audit change id
     * @param propertyName property name that is changed
     * @param propertyType type of property
     * @param oldValue old value before change
     * @param newValue new value after change
     * @param flexField whether this is a flex field or not
     */
    public AuditChangeData(String auditEntryId, String auditChangeId, String propertyName, String propertyType,
                           String oldValue, String newValue, boolean flexField) {
        // Only these seven fields are set here. formattedOldValue and formattedNewValue stay null,
        // and both deleted flags stay false, until their setters are called.
        this.auditEntryId = auditEntryId;
        this.auditChangeId = auditChangeId;
        this.propertyName = propertyName;
        this.propertyType = propertyType;
        this.oldValue = oldValue;
        this.newValue = newValue;
        this.flexField = flexField;
    }

    /**
     * Gets the associated audit entry key
     *
     * @return Audit entry key
     */
    public String getAuditEntryId() {
        return auditEntryId;
    }

    /**
     * Sets the associated audit entry key
     *
     * @param auditEntryId Audit entry key
     */
    public void setAuditEntryId(String auditEntryId) {
        this.auditEntryId = auditEntryId;
    }

    /**
     * Gets the associated audit change key
     *
     * @return Audit change key
     */
    public String getAuditChangeId() {
        return auditChangeId;
    }

    /**
     * Sets the associated audit change key
     *
     * @param auditChangeId Audit change key
     */
    public void setAuditChangeId(String auditChangeId) {
        this.auditChangeId = auditChangeId;
    }

    /**
     * Gets the name of the audited property
     *
     * @return Name of the audited property
     */
    public String getPropertyName() {
        return propertyName;
    }

    /**
     * Sets the name of the audited property
     *
     * @param propertyName Name of the audited property
     */
    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    /**
     * The type is stored as the free-form string passed in. Nothing here checks it against a fixed
     * set of values.
     */
    public String getPropertyType() {
        return propertyType;
    }

    public void setPropertyType(String propertyType) {
        this.propertyType = propertyType;
    }

    /**
     * Gets the previous value of the audited property
     *
     * @return Old value of the audited property
     */
    public String getOldValue() {
        return oldValue;
    }

    /**
     * Sets the previous value of the audited property
     *
     * @param oldValue Old value of the audited property
     */
    public void setOldValue(String oldValue) {
        this.oldValue = oldValue;
    }

    /**
     * Gets the new value of the audited property
     *
     * @return New value of the audited property
     */
    public String getNewValue() {
        return newValue;
    }

    /**
     * Sets the new value of the audited property
     *
     * @param newValue New value of the audited property
     */
    public void setNewValue(String newValue) {
        this.newValue = newValue;
    }

    /**
     * Checks whether the audited property is a flex field
     *
     * @return True if the audited property is a flex field
     */
    public boolean isFlexField() {
        return flexField;
    }

    /**
     * Sets whether the audited property is a flex field
     *
     * @param flexfield True if the audited property is a flex field
     */
    public void setFlexField(boolean flexfield) {
        this.flexField = flexfield;
    }

    /**
     * Get a user-friendly representation of the object property's value
     * before the change.
     *
     * @return the formatted old value
     */
    public String getFormattedOldValue() {
        return formattedOldValue;
    }

    /**
     * Set a user-friendly representation of the object property's value
     * before the change.
     *
     * @param formattedOldValue the formatted old value
     */
    public void setFormattedOldValue(String formattedOldValue) {
        this.formattedOldValue = formattedOldValue;
    }

    /**
     * Get a user-friendly representation of the object property's value
     * after the change.
     *
     * @return the formatted new value
     */
    public String getFormattedNewValue() {
        return formattedNewValue;
    }

    /**
     * Set a user-friendly representation of the object property's value
     * after the change.
     *
     * @param formattedNewValue the formatted new value
     */
    public void setFormattedNewValue(String formattedNewValue) {
        this.formattedNewValue = formattedNewValue;
    }

    /**
     * Defaults to false and changes only through setOldValueDeleted. Nothing ties it to oldValue,
     * which keeps its content either way.
     */
    public boolean isOldValueDeleted() {
        return oldValueDeleted;
    }

    public void setOldValueDeleted(boolean oldValueDeleted) {
        this.oldValueDeleted = oldValueDeleted;
    }

    /**
     * Defaults to false and is independent of newValue, in the same way as oldValueDeleted.
     */
    public boolean isNewValueDeleted() {
        return newValueDeleted;
    }

    public void setNewValueDeleted(boolean newValueDeleted) {
        this.newValueDeleted = newValueDeleted;
    }

    /**
     * Prints both raw and formatted old and new values verbatim, so logging an instance exposes
     * the audited property contents. The flex flag appears under the label "flexfield", which a
     * log parser must match.
     */
    @Override
    public String toString() {
        return "AuditChangeData{" +
                "auditEntryId='" + auditEntryId + '\'' +
                ", auditChangeId='" + auditChangeId + '\'' +
                ", propertyName='" + propertyName + '\'' +
                ", propertyType='" + propertyType + '\'' +
                ", oldValue='" + oldValue + '\'' +
                ", newValue='" + newValue + '\'' +
                ", flexfield=" + flexField +
                ", formattedOldValue='" + formattedOldValue + '\'' +
                ", formattedNewValue='" + formattedNewValue + '\'' +
                ", oldValueDeleted=" + oldValueDeleted +
                ", newValueDeleted=" + newValueDeleted +
                '}';
    }
}
