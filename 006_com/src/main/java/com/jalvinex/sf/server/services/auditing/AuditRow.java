package com.jalvinex.sf.server.services.auditing;

import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.types.GuidKey;
import com.jalvinex.sf.server.types.ObjectKey;
import com.jalvinex.sf.server.types.TransactionKey;

import java.io.Serializable;

/**
 * A data row for one audit entry. getColumnDataById numbers its nine fields 0 to 8 in declaration
 * order, so adding, removing or reordering a field means changing that switch too.
 */
public class AuditRow extends CustomDataRow implements Cloneable, Serializable {

    private GuidKey id;
    private ObjectKey objectId;
    private TransactionKey transactionId;
    private String operation;
    private String createdBy;
    private String creatorFullName;
    private java.util.Date dateCreated;
    private AuditChange[] auditingChanges;
    private Integer changeStatus;

    /**
     * Create a copy of this object.
     *
     * @return a copy of this object
     */
    public Object clone() throws CloneNotSupportedException {
        // Only the superclass copy is made here. This class copies none of its own fields,
        // including the auditingChanges array.
        return super.clone();
    }

    /**
     * Get the id property.
     *
     * @return the id property, or null if not set
     */
    public GuidKey getId() {
        return this.id;
    }

    /**
     * Set the id property.
     *
     * @param id the new id property
     */
    public void setId(GuidKey id) {
        this.id = id;
    }

    /**
     * @return <code>true</code> if <code>this</code> and <code>otherDO</code>
     *         have the same id property
     */
    private boolean compareId(AuditRow otherDO) {
        return DOUtil.compare(this.getId(), otherDO.getId());
    }

    /**
     * Get the objectId property.
     *
     * @return the objectId property, or null if not set
     */
    public ObjectKey getObjectId() {
        return this.objectId;
    }

    /**
     * Set the objectId property.
     *
     * @param objectId the new objectId property
     */
    public void setObjectId(ObjectKey objectId) {
        this.objectId = objectId;
    }

    /**
     * @return <code>true</code> if <code>this</code> and <code>otherDO</code>
     *         have the same objectId property
     */
    private boolean compareObjectId(AuditRow otherDO) {
        return DOUtil.compare(this.getObjectId(), otherDO.getObjectId());
    }

    /**
     * Get the transactionId property.
     *
     * @return the transactionId property, or null if not set
     */
    public TransactionKey getTransactionId() {
        return this.transactionId;
    }

    /**
     * Set the transactionId property.
     *
     * @param transactionId the new transactionId property
     */
    public void setTransactionId(TransactionKey transactionId) {
        this.transactionId = transactionId;
    }

    /**
     * @return <code>true</code> if <code>this</code> and <code>otherDO</code>
     *         have the same transactionId property
     */
    private boolean compareTransactionId(AuditRow otherDO) {
        return DOUtil.compare(this.getTransactionId(), otherDO.getTransactionId());
    }

    /**
     * Get the operation property.
     *
     * @return the operation property, or null if not set
     */
    public String getOperation() {
        return this.operation;
    }

    /**
     * Set the operation property.
     *
     * @param operation the new operation property
     */
    public void setOperation(String operation) {
        this.operation = operation;
    }

    /**
     * @return <code>true</code> if <code>this</code> and <code>otherDO</code>
     *         have the same operation property
     */
    private boolean compareOperation(AuditRow otherDO) {
        return DOUtil.compare(this.getOperation(), otherDO.getOperation());
    }

    /**
     * Get the createdBy property.
     *
     * @return the createdBy property, or null if not set
     */
    public String getCreatedBy() {
        return this.createdBy;
    }

    /**
     * Set the createdBy property.
     *
     * @param createdBy the new createdBy property
     */
    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    /**
     * @return <code>true</code> if <code>this</code> and <code>otherDO</code>
     *         have the same createdBy property
     */
    private boolean compareCreatedBy(AuditRow otherDO) {
        return DOUtil.compare(this.getCreatedBy(), otherDO.getCreatedBy());
    }

    /**
     * Get the creatorFullName property.
     *
     * @return the creatorFullName property, or null if not set
     */
    public String getCreatorFullName() {
        return this.creatorFullName;
    }

    /**
     * Set the creatorFullName property.
     *
     * @param creatorFullName the new creatorFullName property
     */
    public void setCreatorFullName(String creatorFullName) {
        this.creatorFullName = creatorFullName;
    }

    /**
     * @return <code>true</code> if <code>this</code> and <code>otherDO</code>
     *         have the same creatorFullName property
     */
    private boolean compareCreatorFullName(AuditRow otherDO) {
        return DOUtil.compare(this.getCreatorFullName(), otherDO.getCreatorFullName());
    }

    /**
     * Get the dateCreated property.
     *
     * @return a copy of the dateCreated property, or null if not set
     */
    public java.util.Date getDateCreated() {
        // Returns a copy, so callers cannot change the stored date through the returned object.
        // Null stays null.
        if (this.dateCreated == null) {
            return null;
        }
        return (java.util.Date) dateCreated.clone();
    }

    /**
     * Set the dateCreated property.
     *
     * @param dateCreated the new dateCreated property
     */
    public void setDateCreated(java.util.Date dateCreated) {
        if (dateCreated == null) {
            this.dateCreated = null;
        } else {
            // Copies the incoming date by its millisecond value, so later changes to the caller's
            // Date do not reach this row.
            this.dateCreated = new java.util.Date(dateCreated.getTime());
        }
    }

    /**
     * @return <code>true</code> if <code>this</code> and <code>otherDO</code>
     *         have the same dateCreated property
     */
    private boolean compareDateCreated(AuditRow otherDO) {
        return DOUtil.compare(this.getDateCreated(), otherDO.getDateCreated());
    }

    /**
     * Get the auditingChanges property.
     *
     * @return the auditingChanges property, or an empty array if not set
     */
    public AuditChange[] getAuditingChanges() {
        // An unset array reads as a new empty array, never null. A set array is returned as
        // stored, so changes to its elements show up in this row.
        if (this.auditingChanges == null) {
            return new AuditChange[0];
        }
        return this.auditingChanges;
    }

    /**
     * Set the auditingChanges property.
     *
     * @param auditingChanges the new auditingChanges property
     */
    public void setAuditingChanges(AuditChange[] auditingChanges) {
        this.auditingChanges = auditingChanges;
    }

    /**
     * @return <code>true</code> if <code>this</code> and <code>otherDO</code>
     *         have the same auditingChanges property
     */
    private boolean compareAuditingChanges(AuditRow otherDO) {
        // Both sides go through the getter, so an unset array reaches DOUtil.compare as an empty
        // array rather than null.
        return DOUtil.compare(this.getAuditingChanges(), otherDO.getAuditingChanges());
    }

    /**
     * Get the changeStatus property.
     *
     * @return the changeStatus property, or null if not set
     */
    public Integer getChangeStatus() {
        return this.changeStatus;
    }

    /**
     * Set the changeStatus property.
     *
     * @param changeStatus the new changeStatus property
     */
    public void setChangeStatus(Integer changeStatus) {
        this.changeStatus = changeStatus;
    }

    /**
     * @return <code>true</code> if <code>this</code> and <code>otherDO</code>
     *         have the same changeStatus property
     */
    private boolean compareChangeStatus(AuditRow otherDO) {
        return DOUtil.compare(this.getChangeStatus(), otherDO.getChangeStatus());
    }

    /**
     * Get the column value that maps to <code>columnId</code>.
     *
     * @param columnId the position of the column, from 0 to 8
     * @return the value of the column that maps to <code>columnId</code>,
     *         or <code>null</code> if the column value is not yet set
     * @throws IllegalArgumentException if <code>columnId</code> is not
     *                                  a known column
     */
    public Object getColumnDataById(int columnId) {
        // Ids must stay in step with the field order above. Column 6 yields a copy of the date.
        // Column 7 never yields null because getAuditingChanges returns an empty array when unset.
        switch (columnId) {
            case 0:
                return getId();
            case 1:
                return getObjectId();
            case 2:
                return getTransactionId();
            case 3:
                return getOperation();
            case 4:
                return getCreatedBy();
            case 5:
                return getCreatorFullName();
            case 6:
                return getDateCreated();
            case 7:
                return getAuditingChanges();
            case 8:
                return getChangeStatus();
            default:
                String msg = "columnId: " + columnId;
                throw new IllegalArgumentException(msg);
        }
    }

    /**
     * Compare two customized data rows.
     */
    public boolean equals(Object object) {
        // An exact class match is required, so a subclass instance never equals an AuditRow, even
        // with the same fields.
        if (object == null || this.getClass() != object.getClass()) {
            return false;
        }
        AuditRow otherDO = (AuditRow) object;
        // Superclass state is compared first. The fields then follow in declaration order, and the
        // first mismatch ends the check.
        if (!super.equals(otherDO)) {
            return false;
        }
        if (!compareId(otherDO)) {
            return false;
        }
        if (!compareObjectId(otherDO)) {
            return false;
        }
        if (!compareTransactionId(otherDO)) {
            return false;
        }
        if (!compareOperation(otherDO)) {
            return false;
        }
        if (!compareCreatedBy(otherDO)) {
            return false;
        }
        if (!compareCreatorFullName(otherDO)) {
            return false;
        }
        if (!compareDateCreated(otherDO)) {
            return false;
        }
        if (!compareAuditingChanges(otherDO)) {
            return false;
        }
        if (!compareChangeStatus(otherDO)) {
            return false;
        }
        return true;
    }

    /**
     * Compute the hash code for this object.
     */
    public int hashCode() {
        // Only superclass state is hashed. This stays consistent with equals, which never returns
        // true unless super.equals does.
        return super.hashCode();
    }

    public String toString() {
        // Reads the fields directly rather than through the getters. An unset auditingChanges
        // prints as null, and a set one prints as the array's default identity string rather than
        // its elements.
        return "[AuditRow " +
            "id = " + this.id + ", " +
            "objectId = " + this.objectId + ", " +
            "transactionId = " + this.transactionId + ", " +
            "operation = " + this.operation + ", " +
            "createdBy = " + this.createdBy + ", " +
            "creatorFullName = " + this.creatorFullName + ", " +
            "dateCreated = " + this.dateCreated + ", " +
            "auditingChanges = " + this.auditingChanges + ", " +
            "changeStatus = " + this.changeStatus + ", " +
            super.toString() +
            "]";
    }


}
