/*
 * Holds one audit change for display: the changed object and transaction, the operation, the
 * property with its old and new values, the creator, the creation date, the owning project and a
 * change status. Each field has a getter, a setter and a private compare helper. equals runs
 * super.equals and then every helper, stopping at the first mismatch. getColumnDataById exposes
 * the same fields by a fixed index from 0 to 16. The date is copied both when it is stored and
 * when it is read, and the two value-data arrays read as empty rather than null.
 */
package com.jalvinex.sf.server.services.auditing;

import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.types.ObjectKey;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.TransactionKey;

import java.io.Serializable;
import java.util.Date;

/**
 * This class represents a presentation-specific view to and from the AuditEntry data object
 */
public class AuditHistoryRow extends CustomDataRow implements Cloneable, Serializable {

  private ObjectKey objectId;
  private TransactionKey transactionId;
  private String operation;
  private String propertyName;
  private String propertyType;
  private String oldValue;
  private String newValue;
  /**
   * May be null. getOldValueData and getNewValueData hide the null by returning an empty array,
   * but toString reads these fields directly.
   */
  private Object[] oldValueData;
  private Object[] newValueData;
  /**
   * A nullable Boolean, so an unset value is distinct from false, both in equals and in column 9.
   */
  private Boolean flexField;
  private String createdBy;
  private String creatorFullName;
  /**
   * Kept as a private Date instance. The setter stores a copy and the getter returns a copy, so
   * changing a Date passed in or read out leaves the row unchanged.
   */
  private Date dateCreated;

  //-----------------------------------------------------------------------------------------------------------------
  // Project under which the audit entry was created
  //-----------------------------------------------------------------------------------------------------------------
  private ProjectKey projectKey;
  private String projectTitle;
  private String projectPathString;

  /**
   * A nullable Integer. It is returned as-is for column 16.
   */
  private Integer changeStatus;


  public AuditHistoryRow() {
    super();
  }

  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  public ObjectKey getObjectId() {
    return objectId;
  }

  public void setObjectId(ObjectKey objectId) {
    this.objectId = objectId;
  }

  /**
   * Every compare helper reads both sides through the getters, so the two sides are compared in
   * the form callers see: copied dates and empty arrays instead of null.
   */
  private boolean compareObjectId(AuditHistoryRow otherDO) {
    return DOUtil.compare(getObjectId(), otherDO.getObjectId());
  }

  public TransactionKey getTransactionId() {
    return transactionId;
  }

  public void setTransactionId(TransactionKey transactionId) {
    this.transactionId = transactionId;
  }

  private boolean compareTransactionId(AuditHistoryRow otherDO) {
    return DOUtil.compare(getTransactionId(), otherDO.getTransactionId());
  }

  public String getOperation() {
    return operation;
  }

  public void setOperation(String operation) {
    this.operation = operation;
  }

  private boolean compareOperation(AuditHistoryRow otherDO) {
    return DOUtil.compare(getOperation(), otherDO.getOperation());
  }

  public String getPropertyName() {
    return propertyName;
  }

  public void setPropertyName(String propertyName) {
    this.propertyName = propertyName;
  }

  private boolean comparePropertyName(AuditHistoryRow otherDO) {
    return DOUtil.compare(getPropertyName(), otherDO.getPropertyName());
  }

  public String getPropertyType() {
    return propertyType;
  }

  public void setPropertyType(String propertyType) {
    this.propertyType = propertyType;
  }

  private boolean comparePropertyType(AuditHistoryRow otherDO) {
    return DOUtil.compare(getPropertyType(), otherDO.getPropertyType());
  }

  public String getOldValue() {
    return oldValue;
  }

  public void setOldValue(String oldValue) {
    this.oldValue = oldValue;
  }

  private boolean compareOldValue(AuditHistoryRow otherDO) {
    return DOUtil.compare(getOldValue(), otherDO.getOldValue());
  }

  public String getNewValue() {
    return newValue;
  }

  public void setNewValue(String newValue) {
    this.newValue = newValue;
  }

  private boolean compareNewValue(AuditHistoryRow otherDO) {
    return DOUtil.compare(getNewValue(), otherDO.getNewValue());
  }

  /**
   * Returns the stored array itself, not a copy, so changes to its elements show up in the row.
   * When unset, a new zero-length array is built on each call.
   */
  public Object[] getOldValueData() {
    return oldValueData == null ? new Object[0] : oldValueData;
  }

  public void setOldValueData(Object[] oldValueData) {
    this.oldValueData = oldValueData;
  }

  /**
   * Because it goes through the getter, a row with null data and a row with an empty array both
   * hand DOUtil.compare zero-length arrays.
   */
  private boolean compareOldValueData(AuditHistoryRow otherDO) {
    return DOUtil.compare(getOldValueData(), otherDO.getOldValueData());
  }

  public Object[] getNewValueData() {
    return newValueData == null ? new Object[0] : newValueData;
  }

  public void setNewValueData(Object[] newValueData) {
    this.newValueData = newValueData;
  }

  private boolean compareNewValueData(AuditHistoryRow otherDO) {
    return DOUtil.compare(getNewValueData(), otherDO.getNewValueData());
  }

  public Boolean getFlexField() {
    return flexField;
  }

  public void setFlexField(Boolean flexField) {
    this.flexField = flexField;
  }

  private boolean compareFlexField(AuditHistoryRow otherDO) {
    return DOUtil.compare(getFlexField(), otherDO.getFlexField());
  }

  public String getCreatedBy() {
    return createdBy;
  }

  public void setCreatedBy(String createdBy) {
    this.createdBy = createdBy;
  }

  private boolean compareCreatedBy(AuditHistoryRow otherDO) {
    return DOUtil.compare(getCreatedBy(), otherDO.getCreatedBy());
  }

  public String getCreatorFullName() {
    return creatorFullName;
  }

  public void setCreatorFullName(String creatorFullName) {
    this.creatorFullName = creatorFullName;
  }

  private boolean compareCreatorFullName(AuditHistoryRow otherDO) {
    return DOUtil.compare(getCreatorFullName(), otherDO.getCreatorFullName());
  }

  public Date getDateCreated() {
    // Null stays null. Otherwise a clone is returned, so callers cannot change the stored
    // timestamp.
    if (dateCreated == null) {
      return null;
    } else {
      return (Date) dateCreated.clone();
    }
  }

  public void setDateCreated(Date dateCreated) {
    if (dateCreated == null) {
      this.dateCreated = null;
    } else {
      // Copies by millisecond value into a plain Date. A Date subclass passed in is stored as a
      // java.util.Date with the same time.
      this.dateCreated = new Date(dateCreated.getTime());
    }
  }

  private boolean compareDateCreated(AuditHistoryRow otherDO) {
    return DOUtil.compare(getDateCreated(), otherDO.getDateCreated());
  }

  public ProjectKey getProjectKey() {
    return projectKey;
  }

  public void setProjectKey(ProjectKey projectKey) {
    this.projectKey = projectKey;
  }

  private boolean compareProjectKey(AuditHistoryRow otherDO) {
    return DOUtil.compare(getProjectKey(), otherDO.getProjectKey());
  }

  public String getProjectTitle() {
    return projectTitle;
  }

  public void setProjectTitle(String projectTitle) {
    this.projectTitle = projectTitle;
  }

  private boolean compareProjectTitle(AuditHistoryRow otherDO) {
    return DOUtil.compare(getProjectTitle(), otherDO.getProjectTitle());
  }

  public String getProjectPathString() {
    return projectPathString;
  }

  public void setProjectPathString(String projectPathString) {
    this.projectPathString = projectPathString;
  }

  private boolean compareProjectPathString(AuditHistoryRow otherDO) {
    return DOUtil.compare(getProjectPathString(), otherDO.getProjectPathString());
  }

  public Integer getChangeStatus() {
    return changeStatus;
  }

  public void setChangeStatus(Integer changeStatus) {
    this.changeStatus = changeStatus;
  }

  private boolean compareChangeStatus(AuditHistoryRow otherDO) {
    return DOUtil.compare(getChangeStatus(), otherDO.getChangeStatus());
  }

  /**
   * Uses its own numbering, in field order: 0 is objectId and 16 is changeStatus. This is not the
   * AuditListAlias numbering, where 3 is operation rather than propertyName. Each case goes
   * through the getter, so 7 and 8 never give null and 12 gives a copy of the date.
   */
  public Object getColumnDataById(int columnId) {
    switch (columnId) {
      case 0:
        return getObjectId();
      case 1:
        return getTransactionId();
      case 2:
        return getOperation();
      case 3:
        return getPropertyName();
      case 4:
        return getPropertyType();
      case 5:
        return getOldValue();
      case 6:
        return getNewValue();
      case 7:
        return getOldValueData();
      case 8:
        return getNewValueData();
      case 9:
        return getFlexField();
      case 10:
        return getCreatedBy();
      case 11:
        return getCreatorFullName();
      case 12:
        return getDateCreated();
      case 13:
        return getProjectKey();
      case 14:
        return getProjectTitle();
      case 15:
        return getProjectPathString();
      case 16:
        return getChangeStatus();
      // Any id outside 0 to 16 ends here. For example, 17 throws IllegalArgumentException with the
      // message "columnId: 17".
      default:
        String msg = "columnId: " + columnId;
        throw new IllegalArgumentException(msg);
    }
  }

  public boolean equals(Object object) {
    // The exact runtime class must match, so an instance of a subclass is never equal to a plain
    // AuditHistoryRow, or the other way round.
    if (object == null || this.getClass() != object.getClass()) {
      return false;
    }
    AuditHistoryRow otherDO = (AuditHistoryRow) object;
    // The superclass state is checked first. The && chain stops at the first field that differs,
    // so later compare helpers are not called.
    if (super.equals(otherDO) &&
        compareObjectId(otherDO) &&
        compareTransactionId(otherDO) &&
        compareOperation(otherDO) &&
        comparePropertyName(otherDO) &&
        comparePropertyType(otherDO) &&
        compareOldValue(otherDO) &&
        compareNewValue(otherDO) &&
        compareOldValueData(otherDO) &&
        compareNewValueData(otherDO) &&
        compareFlexField(otherDO) &&
        compareCreatedBy(otherDO) &&
        compareCreatorFullName(otherDO) &&
        compareDateCreated(otherDO) &&
        compareProjectKey(otherDO) &&
        compareProjectTitle(otherDO) &&
        compareProjectPathString(otherDO) &&
        compareChangeStatus(otherDO)) {
      return true;
    } else {
      return false;
    }
  }

  public int hashCode() {
    // Delegates entirely to CustomDataRow, so the fields declared in this class do not feed the
    // hash.
    return super.hashCode();
  }

  public String toString() {
    // Reads the fields directly rather than through the getters. Unset arrays therefore print as
    // null, and set arrays print with Object's default toString instead of their contents.
    return "[AuditHistoryRow" +
        " objectId = " + objectId +
        ", transactionId = " + transactionId +
        ", operation = " + operation +
        ", propertyName = " + propertyName +
        ", propertyType = " + propertyType +
        ", oldValue = " + oldValue +
        ", newValue = " + newValue +
        ", oldValueData = " + oldValueData +
        ", newValueData = " + newValueData +
        ", flexField = " + flexField +
        ", createdBy = " + createdBy +
        ", creatorFullName = " + creatorFullName +
        ", dateCreated = " + dateCreated +
        ", projectKey = " + projectKey +
        ", projectTitle = " + projectTitle +
        ", projectPathString = " + projectPathString +
        ", changeStatus = " + changeStatus +
        ", " + super.toString() +
        "]";
  }
}
