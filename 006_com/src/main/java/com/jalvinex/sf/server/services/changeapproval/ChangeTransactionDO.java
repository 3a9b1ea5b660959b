package com.jalvinex.sf.server.services.changeapproval;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.server.services.auditing.AuditChange;
import com.jalvinex.sf.server.services.auditing.AuditingPropertyType;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.services.core.EntityDO;
import com.jalvinex.sf.server.services.core.ObjectDO;
import com.jalvinex.sf.server.types.ChangeTransactionKey;
import com.jalvinex.sf.server.types.ChangeTransactionType;
import com.jalvinex.sf.server.types.ObjectKey;
import com.jalvinex.sf.server.types.ObjectType;
import com.jalvinex.sf.server.types.SfTypeHelper;

import java.io.Serializable;
import java.util.Collection;

/**
 * This class models a transaction which can contain many changes.
 *
 */
public class ChangeTransactionDO
    extends ObjectDO
    implements Cloneable, Serializable
{
    /** The status of this transaction */
    private String status;

    /** The id of the object being changed */
    private ObjectKey targetId;

    /** The comment describing the change */
    private String changeComment;

    /** The comment describing why the change is closed */
    private String closingComment;

    /**
     * Clones this object and copies its fields into the clone.
     *
     * @throws CloneNotSupportedException  If cloning is not supported.
     */
    public Object clone() throws CloneNotSupportedException {
        // After the superclass copy, all four fields are set again explicitly, so the clone
        // carries the status, target and both comments. The target key is passed over as the same
        // reference.
        ChangeTransactionDO cloneObj = (ChangeTransactionDO) super.clone();

        cloneObj.setStatus(this.getStatus());

        cloneObj.setTargetId(this.getTargetId());

        cloneObj.setChangeComment(this.getChangeComment());

        cloneObj.setClosingComment(this.getClosingComment());

        return cloneObj;
    }

    /**
     * The status of this transaction
     */
    public String getStatus() {
        return this.status;
    }

    /**
     * Semantically sets the Status of this
     * ChangeTransactionDO.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Compares the Status of two ChangeTransactionDOs.
     */
    private boolean compareStatus(ChangeTransactionDO otherDO) {
        return (DOUtil.compare(this.getStatus(), otherDO.getStatus()));
    }

    /**
     * The id of the object being changed
     */
    public ObjectKey getTargetId() {
        return this.targetId;
    }

    /**
     * Semantically sets the TargetId of this
     * ChangeTransactionDO.
     */
    public void setTargetId(ObjectKey targetId) {
        this.targetId = targetId;
    }

    /**
     * Compares the TargetId of two ChangeTransactionDOs.
     */
    private boolean compareTargetId(ChangeTransactionDO otherDO) {
        return (DOUtil.compare(this.getTargetId(), otherDO.getTargetId()));
    }

    /**
     * The comment describing the change
     */
    public String getChangeComment() {
        return this.changeComment;
    }

    /**
     * Semantically sets the ChangeComment of this
     * ChangeTransactionDO.
     */
    public void setChangeComment(String changeComment) {
        this.changeComment = changeComment;
    }

    /**
     * Compares the ChangeComment of two ChangeTransactionDOs.
     */
    private boolean compareChangeComment(ChangeTransactionDO otherDO) {
        return (DOUtil.compare(this.getChangeComment(), otherDO.getChangeComment()));
    }

    /**
     * The comment describing why the change is closed
     */
    public String getClosingComment() {
        return this.closingComment;
    }

    /**
     * Semantically sets the ClosingComment of this
     * ChangeTransactionDO.
     */
    public void setClosingComment(String closingComment) {
        this.closingComment = closingComment;
    }

    /**
     * Compares the ClosingComment of two ChangeTransactionDOs.
     */
    private boolean compareClosingComment(ChangeTransactionDO otherDO) {
        return (DOUtil.compare(this.getClosingComment(), otherDO.getClosingComment()));
    }

    /**
     * Compares two ChangeTransactionDOs by their values.
     */
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        if (this.getClass() != object.getClass()) {
            return false;
        }

        ChangeTransactionDO otherDO = (ChangeTransactionDO) object;

        // The classes must match exactly, as checked above. The superclass state is compared
        // first, then the four fields in declaration order.
        return super.equals(otherDO) &&
                compareStatus(otherDO) &&
                compareTargetId(otherDO) &&
                compareChangeComment(otherDO) &&
                compareClosingComment(otherDO);
    }

    /**
     * Equality requires super.equals, so the superclass hash stays consistent with this equals,
     * provided the superclass pair is consistent.
     */
    public int hashCode() {
        return super.hashCode();
    }

    /**
     * Returns a string representation of this ChangeTransactionDO.
     */
    public String toString() {
        StringBuffer buffer = new StringBuffer("[ChangeTransactionDO ");

        buffer.append("status = " + this.status + ", ");
        buffer.append("targetId = " + this.targetId + ", ");
        buffer.append("changeComment = " + this.changeComment + ", ");
        buffer.append("closingComment = " + this.closingComment + ", ");

        buffer.append(super.toString() + "]");

        return buffer.toString();
    }

    /**
     * The argument must be a ChangeTransactionDO, or the cast throws ClassCastException. Values
     * from this object are recorded as old and values from the argument as new, so call this on
     * the earlier state and pass the later one. The superclass changes come first. Then one
     * AuditChange is appended for each property that differs, in the order status, targetId,
     * changeComment, closingComment. Properties that compare equal add nothing.
     */
    public Collection auditableChanges(EntityDO object) {
        ChangeTransactionDO otherDO = (ChangeTransactionDO) object;

        // Get superclass changes
        Collection changes = super.auditableChanges(otherDO);

        // Property: status

        if (!compareStatus(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;

            boolean changeAdded = false;

            propertyType = AuditingPropertyType.STRING;
            oldValue = this.getStatus();
            newValue = otherDO.getStatus();

            if (!changeAdded) {
                changes.add(new AuditChange("status", propertyType, oldValue,
                                            newValue));
            }
        }

        // Property: targetId

        if (!compareTargetId(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;

            boolean changeAdded = false;

            // The target key is the only property not stored as a plain string. It is converted to
            // text with the "ObjectKey" property type, so the old and new values in the audit
            // entry are both strings.
            propertyType = AuditingPropertyType.lookup("ObjectKey");
            oldValue = SfTypeHelper.convertToString(propertyType.toString(),
                                                    this.getTargetId());
            newValue = SfTypeHelper.convertToString(propertyType.toString(),
                                                    otherDO.getTargetId());

            if (!changeAdded) {
                changes.add(new AuditChange("targetId", propertyType, oldValue,
                                            newValue));
            }
        }

        // Property: changeComment

        if (!compareChangeComment(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;

            boolean changeAdded = false;

            // A comment is already a String, so it goes into the audit entry unchanged, under the
            // STRING property type.
            propertyType = AuditingPropertyType.STRING;
            oldValue = this.getChangeComment();
            newValue = otherDO.getChangeComment();

            if (!changeAdded) {
                changes.add(new AuditChange("changeComment", propertyType,
                                            oldValue, newValue));
            }
        }

        // Property: closingComment

        if (!compareClosingComment(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;

            boolean changeAdded = false;

            propertyType = AuditingPropertyType.STRING;
            oldValue = this.getClosingComment();
            newValue = otherDO.getClosingComment();

            if (!changeAdded) {
                changes.add(new AuditChange("closingComment", propertyType,
                                            oldValue, newValue));
            }
        }

        return changes;
    }

    /**
     * Gets the ObjectType for the instance.
     *
     * @return The ObjectType for the instance
     */
    public ObjectType getType() {
        return ChangeTransactionType.getType();
    }

    /**
     * The type of this object is fixed. Nothing is stored here; the call only checks the given
     * type. A different type string throws SfSystemException, and a null objectType throws
     * NullPointerException.
     */
    public void setType(ObjectType objectType) {
        if (!objectType.getTypeString().equals(ChangeTransactionType.getType().getTypeString())) {
            throw new SfSystemException();
        }
    }

    /**
     * Gets the Concrete Key for the instance.
     *
     * @return A Key which points to this instance
     */
    public ChangeTransactionKey key() {
        // The key is built from the guid of the current id, so the id must be set first. A new key
        // object is returned on each call.
        return new ChangeTransactionKey(this.getId().getGuid());
    }

}
