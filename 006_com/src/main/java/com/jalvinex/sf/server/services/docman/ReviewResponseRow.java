/*
 * Holds one response to a document review: its key, the author's login and full name, the creation
 * time, a comment text and its attachments. The fields are set and read through the accessors, and
 * getColumnDataById reads the same values by column number. Equality first defers to the inherited
 * custom data, then compares each field through DOUtil.compare. The Date field is copied on the
 * way in and on the way out, so the row never shares a Date with callers.
 */
package com.jalvinex.sf.server.services.docman;

import com.jalvinex.sf.server.services.attachment.AttachmentDO;
import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.types.DocumentReviewKey;

import java.io.Serializable;
import java.util.Date;

public class ReviewResponseRow extends CustomDataRow
        implements Cloneable, Serializable {

    private DocumentReviewKey id;

    private String createdBy;

    private String createdByFullname;

    private Date dateCreated;

    private String comment;

    private AttachmentDO[] attachmentDOs;

    /**
     * Delegates to the parent's clone, so what gets copied is decided by CustomDataRow.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }


    public DocumentReviewKey getId() {
        return id;
    }


    public void setId(DocumentReviewKey id) {
        this.id = id;
    }

    private boolean compareId(ReviewResponseRow otherDO) {
        return DOUtil.compare(getId(), otherDO.getId());
    }


    public String getCreatedBy() {
        return createdBy;
    }


    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    private boolean compareCreatedBy(ReviewResponseRow otherDO) {
        return DOUtil.compare(getCreatedBy(), otherDO.getCreatedBy());
    }


    public String getCreatedByFullname() {
        return createdByFullname;
    }


    public void setCreatedByFullname(String createdByFullname) {
        this.createdByFullname = createdByFullname;
    }

    private boolean compareCreatedByFullname(ReviewResponseRow otherDO) {
        return DOUtil.compare(getCreatedByFullname(), otherDO.getCreatedByFullname());
    }


    /**
     * Returns a fresh copy so a caller changing the returned Date cannot alter this row's
     * timestamp.
     */
    public Date getDateCreated() {
        if (dateCreated == null) {
            return null;
        } else {
            return (Date) dateCreated.clone();
        }
    }


    /**
     * Copies the millisecond value instead of keeping the caller's Date, so later changes to the
     * argument do not reach this row.
     */
    public void setDateCreated(Date dateCreated) {
        if (dateCreated == null) {
            this.dateCreated = null;
        } else {
            this.dateCreated = new Date(dateCreated.getTime());
        }
    }

    private boolean compareDateCreated(ReviewResponseRow otherDO) {
        return DOUtil.compare(getDateCreated(), otherDO.getDateCreated());
    }


    public String getComment() {
        return comment;
    }


    public void setComment(String comment) {
        this.comment = comment;
    }

    private boolean compareComment(ReviewResponseRow otherDO) {
        return DOUtil.compare(getComment(), otherDO.getComment());
    }


    /**
     * Null is reported as a zero-length array, so callers need no null check, and
     * compareAttachmentDOs sees a row holding null and one holding an empty array as both holding
     * empty arrays.
     */
    public AttachmentDO[] getAttachmentDOs() {
        if (attachmentDOs == null) {
            return new AttachmentDO[0];
        }

        return attachmentDOs;
    }


    public void setAttachmentDOs(AttachmentDO[] attachmentDOs) {
        this.attachmentDOs = attachmentDOs;
    }

    private boolean compareAttachmentDOs(ReviewResponseRow otherDO) {
        return DOUtil.compare(getAttachmentDOs(), otherDO.getAttachmentDOs());
    }


    /**
     * Column numbers follow field order: 0 id, 1 createdBy, 2 full name, 3 date (a copy), 4
     * comment, 5 attachments. Any other number, e.g. 6, throws IllegalArgumentException with
     * message "columnId: 6".
     */
    public Object getColumnDataById(int columnId) {
        switch (columnId) {
            case 0:
                return getId();
            case 1:
                return getCreatedBy();
            case 2:
                return getCreatedByFullname();
            case 3:
                return getDateCreated();
            case 4:
                return getComment();
            case 5:
                return getAttachmentDOs();
            default:
                String msg = "columnId: " + columnId;
                throw new IllegalArgumentException(msg);
        }
    }


    public boolean equals(Object object) {
        // Requires the exact same class rather than instanceof, so a subclass instance is never
        // equal to a plain ReviewResponseRow.
        if (object == null || this.getClass() != object.getClass()) {
            return false;
        }

        ReviewResponseRow otherDO = (ReviewResponseRow) object;
        // The inherited custom data must match before any field here is compared; the checks below
        // stop at the first mismatch.
        if (!super.equals(otherDO)) {
            return false;
        }

        if (!compareId(otherDO)) {
            return false;
        }
        if (!compareCreatedBy(otherDO)) {
            return false;
        }
        if (!compareCreatedByFullname(otherDO)) {
            return false;
        }
        if (!compareDateCreated(otherDO)) {
            return false;
        }
        if (!compareComment(otherDO)) {
            return false;
        }
        if (!compareAttachmentDOs(otherDO)) {
            return false;
        }

        return true;
    }


    /**
     * Hashes only the inherited state; rows found equal have already passed super.equals, so they
     * get the same hash as long as the parent's equals and hashCode agree.
     */
    public int hashCode() {
        return super.hashCode();
    }


    public String toString() {
        // Reads fields directly, so a null attachment array prints as "null" rather than empty,
        // and a non-null one prints as the array's default identity text.
        return "[ReviewResponseRow id = " + id + ", "
                + "createdBy = " + createdBy + ", "
                + "createdByFullname = " + createdByFullname + ", "
                + "dateCreated = " + dateCreated + ", "
                + "comment = " + comment + ", "
                + "attachmentDOs = " + attachmentDOs + ", "
                + super.toString()
                + "]";
    }


}
