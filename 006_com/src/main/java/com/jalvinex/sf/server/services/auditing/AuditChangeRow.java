/*
 * Holds one audit change row: the change id, the id of its audit entry, the object, the change
 * status, the property name and type, the raw old and new values and a flex-field flag.
 * AuditChangeList fills the row through the setters while reading query results. getColumnDataById
 * reads the fields back by the same integer ids from AuditChangeListAlias. Equality compares
 * superclass state and then each of the nine fields through DOUtil.compare, while the hash comes
 * from the superclass alone.
 */
package com.jalvinex.sf.server.services.auditing;

import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.types.GuidKey;
import com.jalvinex.sf.server.types.ObjectKey;

import java.io.Serializable;

@SuppressWarnings("serial")
public class AuditChangeRow extends CustomDataRow implements Cloneable, Serializable {

    /**
     * Each field holds one column. A field stays null when its column is not among those filled by
     * addRow or when the value read is null.
     */
    private GuidKey id;
    private GuidKey auditEntryId;
    private ObjectKey objectId;
    private Integer changeStatus;
    private String propertyName;
    /**
     * Kept as the raw type name string, whereas AuditChange works with an AuditingPropertyType
     * value.
     */
    private String propertyType;
    private String oldValue;
    private String newValue;
    /**
     * Declared as Boolean rather than boolean, so a row can hold null when no flag was read.
     */
    private Boolean flexField;


    @Override
    public Object clone() throws CloneNotSupportedException {
        // Adds no field handling of its own; the superclass clone makes the copy entirely.
        return super.clone();
    }


    public GuidKey getId() {
        return id;
    }


    public void setId(GuidKey id) {
        this.id = id;
    }


    private boolean compareId(AuditChangeRow otherDO) {
        // DOUtil.compare decides how null values compare. Every compare method below uses it in
        // the same way for its own field.
        return DOUtil.compare(getId(), otherDO.getId());
    }


    public GuidKey getAuditEntryId() {
        return auditEntryId;
    }


    public void setAuditEntryId(GuidKey auditEntryId) {
        this.auditEntryId = auditEntryId;
    }


    private boolean compareAuditEntryId(AuditChangeRow otherDO) {
        return DOUtil.compare(getAuditEntryId(), otherDO.getAuditEntryId());
    }


    public ObjectKey getObjectId() {
        return objectId;
    }


    public void setObjectId(ObjectKey objectId) {
        this.objectId = objectId;
    }


    private boolean compareObjectId(AuditChangeRow otherDO) {
        return DOUtil.compare(getObjectId(), otherDO.getObjectId());
    }


    public Integer getChangeStatus() {
        return changeStatus;
    }


    public void setChangeStatus(Integer changeStatus) {
        this.changeStatus = changeStatus;
    }


    private boolean compareChangeStatus(AuditChangeRow otherDO) {
        return DOUtil.compare(getChangeStatus(), otherDO.getChangeStatus());
    }


    public String getPropertyName() {
        return propertyName;
    }


    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }


    private boolean comparePropertyName(AuditChangeRow otherDO) {
        return DOUtil.compare(getPropertyName(), otherDO.getPropertyName());
    }


    public String getPropertyType() {
        return propertyType;
    }


    public void setPropertyType(String propertyType) {
        this.propertyType = propertyType;
    }


    private boolean comparePropertyType(AuditChangeRow otherDO) {
        return DOUtil.compare(getPropertyType(), otherDO.getPropertyType());
    }


    public String getOldValue() {
        return oldValue;
    }


    public void setOldValue(String oldValue) {
        this.oldValue = oldValue;
    }


    private boolean compareOldValue(AuditChangeRow otherDO) {
        return DOUtil.compare(getOldValue(), otherDO.getOldValue());
    }


    public String getNewValue() {
        return newValue;
    }


    public void setNewValue(String newValue) {
        this.newValue = newValue;
    }


    private boolean compareNewValue(AuditChangeRow otherDO) {
        return DOUtil.compare(getNewValue(), otherDO.getNewValue());
    }


    public Boolean getFlexField() {
        return flexField;
    }


    public void setFlexField(Boolean flexField) {
        this.flexField = flexField;
    }


    private boolean compareFlexField(AuditChangeRow otherDO) {
        return DOUtil.compare(getFlexField(), otherDO.getFlexField());
    }


    public Object getColumnDataById(int columnId) {
        // Works as the inverse of the switch in AuditChangeList.addRow; id 6, for example, returns
        // the raw old value. Ids outside 0 to 8 throw IllegalArgumentException with the id in the
        // message.
        switch (columnId) {
            case AuditChangeListAlias.i_ID:
                return getId();
            case AuditChangeListAlias.i_AUDIT_ENTRY_ID:
                return getAuditEntryId();
            case AuditChangeListAlias.i_OBJECT_ID:
                return getObjectId();
            case AuditChangeListAlias.i_CHANGE_STATUS:
                return getChangeStatus();
            case AuditChangeListAlias.i_PROPERTY_NAME:
                return getPropertyName();
            case AuditChangeListAlias.i_PROPERTY_TYPE:
                return getPropertyType();
            case AuditChangeListAlias.i_OLD_VALUE:
                return getOldValue();
            case AuditChangeListAlias.i_NEW_VALUE:
                return getNewValue();
            case AuditChangeListAlias.i_FLEX_FIELD:
                return getFlexField();
            default:
                String msg = "columnId: " + columnId;
                throw new IllegalArgumentException(msg);
        }
    }


    @Override
    public boolean equals(Object object) {
        // Requires an exact class match, so an instance of a subclass is never equal to a plain
        // AuditChangeRow, even when the values are the same.
        if (object == null || this.getClass() != object.getClass()) {
            return false;
        }

        AuditChangeRow otherDO = (AuditChangeRow) object;
        // The checks run left to right and stop at the first mismatch, starting with the
        // superclass state and ending with the flex-field flag.
        if (super.equals(otherDO) &&
                compareId(otherDO) &&
                compareAuditEntryId(otherDO) &&
                compareObjectId(otherDO) &&
                compareChangeStatus(otherDO) &&
                comparePropertyName(otherDO) &&
                comparePropertyType(otherDO) &&
                compareOldValue(otherDO) &&
                compareNewValue(otherDO) &&
                compareFlexField(otherDO)) {
            return true;
        }
        return false;
    }


    @Override
    public int hashCode() {
        // Uses only the superclass hash; none of the nine column fields is mixed in.
        return super.hashCode();
    }


    @Override
    public String toString() {
        // Builds text such as "[AuditChangeRow id = ..., auditEntryId = ..., ... flexField = ...,
        // " followed by the superclass string and a closing bracket. Null fields print as null.
        StringBuilder buffer = new StringBuilder();
        buffer.append("[AuditChangeRow ");
        buffer.append("id = ");
        buffer.append(id);
        buffer.append(", ");
        buffer.append("auditEntryId = ");
        buffer.append(auditEntryId);
        buffer.append(", ");
        buffer.append("objectId = ");
        buffer.append(objectId);
        buffer.append(", ");
        buffer.append("changeStatus = ");
        buffer.append(changeStatus);
        buffer.append(", ");
        buffer.append("propertyName = ");
        buffer.append(propertyName);
        buffer.append(", ");
        buffer.append("propertyType = ");
        buffer.append(propertyType);
        buffer.append(", ");
        buffer.append("oldValue = ");
        buffer.append(oldValue);
        buffer.append(", ");
        buffer.append("newValue = ");
        buffer.append(newValue);
        buffer.append(", ");
        buffer.append("flexField = ");
        buffer.append(flexField);
        buffer.append(", ");
        buffer.append(super.toString());
        buffer.append("]");
        return buffer.toString();
    }

}
