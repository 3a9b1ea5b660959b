/*
 * Holds one comment's seven column values and lets them be read by alias column id, compared field
 * by field and printed. CommentList fills rows through the setters, and getColumnDataById maps the
 * same CommentListAlias ids back to the getters. The creation date is copied on the way in and on
 * the way out, so no caller shares the stored Date. equals requires the exact same class and
 * superclass equality, then compares every field through DOUtil.compare.
 */
package com.jalvinex.sf.server.services.comment;

import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.types.ObjectKey;
import com.jalvinex.sf.server.types.TransactionKey;

import java.io.Serializable;
import java.util.Date;

public class CommentRow extends CustomDataRow implements Cloneable, Serializable {
    private ObjectKey id;
    private ObjectKey objectId;
    private TransactionKey transactionId;
    private String createdBy;
    private String createdByFullname;
    /**
     * Stored as a private copy; the getter and setter both copy it.
     */
    private Date dateCreated;
    private String description;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public ObjectKey getId() {
        return id;
    }

    public void setId(ObjectKey id) {
        this.id = id;
    }

    /**
     * The compare helpers read both rows through their getters and use DOUtil.compare. Being
     * private, they are called only from equals.
     */
    private boolean compareId(CommentRow otherDO) {
        return DOUtil.compare(this.getId(), otherDO.getId());
    }

    public ObjectKey getObjectId() {
        return objectId;
    }

    public void setObjectId(ObjectKey objectId) {
        this.objectId = objectId;
    }

    private boolean compareObjectId(CommentRow otherDO) {
        return DOUtil.compare(this.getObjectId(), otherDO.getObjectId());
    }

    public TransactionKey getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(TransactionKey transactionId) {
        this.transactionId = transactionId;
    }

    private boolean compareTransactionId(CommentRow otherDO) {
        return DOUtil.compare(this.getTransactionId(), otherDO.getTransactionId());
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    private boolean compareCreatedBy(CommentRow otherDO) {
        return DOUtil.compare(this.getCreatedBy(), otherDO.getCreatedBy());
    }

    public String getCreatedByFullname() {
        return createdByFullname;
    }

    public void setCreatedByFullname(String createdByFullname) {
        this.createdByFullname = createdByFullname;
    }

    private boolean compareCreatedByFullname(CommentRow otherDO) {
        return DOUtil.compare(this.getCreatedByFullname(), otherDO.getCreatedByFullname());
    }

    public Date getDateCreated() {
        // A null date stays null rather than being cloned.
        if (dateCreated == null) {
            return null;
        }
        // Returns a copy, so changing the result leaves the row untouched.
        return (Date) dateCreated.clone();
    }

    public void setDateCreated(Date dateCreated) {
        // Null clears the stored date instead of copying it.
        if (dateCreated == null) {
            this.dateCreated = null;
            return;
        }

        // Copies the millisecond value, so later changes to the caller's Date do not reach the
        // row.
        this.dateCreated = new Date(dateCreated.getTime());
    }

    private boolean compareDateCreated(CommentRow otherDO) {
        // Both sides are fresh copies from the getters, so the comparison sees the stored values
        // without exposing them.
        return DOUtil.compare(this.getDateCreated(), otherDO.getDateCreated());
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    private boolean compareDescription(CommentRow otherDO) {
        return DOUtil.compare(this.getDescription(), otherDO.getDescription());
    }

    /**
     * Ids follow CommentListAlias: 5, for example, returns a copy of the creation date. Any id
     * outside 0 to 6 throws IllegalArgumentException.
     */
    public Object getColumnDataById(int columnId) {
        switch (columnId) {
            case CommentListAlias.i_ID:
                return getId();
            case CommentListAlias.i_OBJECT_ID:
                return getObjectId();
            case CommentListAlias.i_TRANSACTION_ID:
                return getTransactionId();
            case CommentListAlias.i_CREATED_BY:
                return getCreatedBy();
            case CommentListAlias.i_CREATED_BY_FULLNAME:
                return getCreatedByFullname();
            case CommentListAlias.i_DATE_CREATED:
                return getDateCreated();
            case CommentListAlias.i_DESCRIPTION:
                return getDescription();
            default: {
                String msg = "columnId: " + columnId;
                throw new IllegalArgumentException(msg);
            }
        }
    }

    @Override
    public boolean equals(Object object) {
        // Uses getClass rather than instanceof, so an instance of a subclass never equals a plain
        // CommentRow.
        if (object == null || this.getClass() != object.getClass()) {
            return false;
        }

        CommentRow otherDO = (CommentRow) object;

        // Checks run in a fixed order and stop at the first mismatch, with superclass state
        // checked first.
        if (!super.equals(otherDO)) {
            return false;
        } else if (!compareId(otherDO)) {
            return false;
        } else if (!compareObjectId(otherDO)) {
            return false;
        } else if (!compareTransactionId(otherDO)) {
            return false;
        } else if (!compareCreatedBy(otherDO)) {
            return false;
        } else if (!compareCreatedByFullname(otherDO)) {
            return false;
        } else if (!compareDateCreated(otherDO)) {
            return false;
        } else if (!compareDescription(otherDO)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Uses only the superclass hash. Any two rows that are equal here have already passed
        // super.equals.
        return super.hashCode();
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();

        buffer.append("[CommentRow ");
        // Fields are read directly, so the date prints from the stored value without a copy, and
        // null fields print as null.
        buffer.append("id = ").append(id).append(", ");
        buffer.append("objectId = ").append(objectId).append(", ");
        buffer.append("transactionId = ").append(transactionId).append(", ");
        buffer.append("createdBy = ").append(createdBy).append(", ");
        buffer.append("createdByFullname = ").append(createdByFullname).append(", ");
        buffer.append("dateCreated = ").append(dateCreated).append(", ");
        buffer.append("description = ").append(description).append(", ");
        // Superclass state is appended last, inside the closing bracket.
        buffer.append(super.toString()).append("]");

        return buffer.toString();
    }

}
