/*
 * Holds one review of a document version as a mutable row of fourteen columns. These are keys for
 * the review, the document and the version, text fields, an int version number, due and end dates,
 * a status, username and fullname arrays for required and optional reviewers, and a search score.
 * Callers fill the row through setters and read it through getters or by numeric column through
 * getColumnDataById. Equality checks the superclass and then every field through DOUtil.compare,
 * while hashing and cloning are left to CustomDataRow. Date fields are copied on the way in and
 * out, but array fields are stored and returned as the same reference.
 */
package com.jalvinex.sf.server.services.docman;

import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.types.DocumentKey;
import com.jalvinex.sf.server.types.DocumentReviewKey;
import com.jalvinex.sf.server.types.DocumentVersionKey;

import java.io.Serializable;
import java.util.Date;

/**
 * Document Review.
 *
 * Data object for a review of a document version.
 */
public class DocumentReviewRow extends CustomDataRow implements Cloneable, Serializable {

    //
    // Accessors
    //

    public Object clone() throws CloneNotSupportedException {
        // Delegates entirely to the superclass clone and adds no copying of its own, so whether
        // the date and array fields end up shared with the copy depends on CustomDataRow.
        return super.clone();
    }


    //
    // Data Fields
    //

    /**
     * id.
     *
     * Primary key of the Document Review.
     */
    private DocumentReviewKey id;
    public DocumentReviewKey getId() {
        return this.id;
    }
    public void setId(DocumentReviewKey newValue) {
        this.id = newValue;
    }
    /**
     * Each private compare helper reads both sides through the public getters, so the values
     * compared are what a caller would see, such as date copies and empty arrays in place of null.
     */
    private boolean compareId(DocumentReviewRow otherDO) {
        return DOUtil.compare(getId(), otherDO.getId());
    }

    /**
     * documentId.
     */
    private DocumentKey documentId;
    public DocumentKey getDocumentId() {
        return this.documentId;
    }
    public void setDocumentId(DocumentKey newValue) {
        this.documentId = newValue;
    }
    private boolean compareDocumentId(DocumentReviewRow otherDO) {
        return DOUtil.compare(getDocumentId(), otherDO.getDocumentId());
    }

    /**
     * title.
     *
     * Title for the review.
     */
    private java.lang.String title;
    public java.lang.String getTitle() {
        return this.title;
    }
    public void setTitle(java.lang.String newValue) {
        this.title = newValue;
    }
    private boolean compareTitle(DocumentReviewRow otherDO) {
        return DOUtil.compare(getTitle(), otherDO.getTitle());
    }

    /**
     * description.
     *
     * Description of the review.
     */
    private java.lang.String description;
    public java.lang.String getDescription() {
        return this.description;
    }
    public void setDescription(java.lang.String newValue) {
        this.description = newValue;
    }
    private boolean compareDescription(DocumentReviewRow otherDO) {
        return DOUtil.compare(getDescription(), otherDO.getDescription());
    }

    /**
     * document version key.
     */
    private DocumentVersionKey documentVersionKey;
    public DocumentVersionKey getDocumentVersionKey() {
        return this.documentVersionKey;
    }
    public void setDocumentVersionKey(DocumentVersionKey newValue) {
        this.documentVersionKey = newValue;
    }
    private boolean compareDocumentVersionKey(DocumentReviewRow otherDO) {
        return DOUtil.compare(getDocumentVersionKey(), otherDO.getDocumentVersionKey());
    }

    /**
     * document version.
     *
     * Version of the document being reviewed.
     */
    private int documentVersion;
    public int getDocumentVersion() {
        return this.documentVersion;
    }
    public void setDocumentVersion(int newValue) {
        this.documentVersion = newValue;
    }
    private boolean compareDocumentVersion(DocumentReviewRow otherDO) {
        return DOUtil.compare(getDocumentVersion(), otherDO.getDocumentVersion());
    }

    /**
     * due date.
     *
     * Date the review must be completed by.
     */
    private java.util.Date dueDate;
    public java.util.Date getDueDate() {
        // Returns a copy, so a caller that mutates the returned Date, for example with setTime,
        // cannot change the stored due date.
        if (dueDate == null) { return null; }
        return (java.util.Date) dueDate.clone();
    }
    public void setDueDate(java.util.Date newValue) {
        // A null argument clears the field. Otherwise only the millisecond value is kept in a
        // fresh Date, so later changes to the caller's object do not reach this row.
        if (newValue == null) {
            this.dueDate = null;
        }
        else {
            // Building from getTime also means a Date subclass passed in is stored as a plain
            // java.util.Date.
            this.dueDate = new java.util.Date(newValue.getTime());
        }
    }
    private boolean compareDueDate(DocumentReviewRow otherDO) {
        return DOUtil.compare(getDueDate(), otherDO.getDueDate());
    }

    /**
     * end date the review.
     *
     * Date the review was completed by.
     */
    private java.util.Date endDate;
    public java.util.Date getEndDate() {
        // Same copy-out rule as the due date, and a null end date stays null.
        if (endDate == null) { return null; }
        return (java.util.Date) endDate.clone();
    }
    public void setEndDate(java.util.Date newValue) {
        if (newValue == null) {
            this.endDate = null;
        }
        else {
            this.endDate = new java.util.Date(newValue.getTime());
        }
    }
    private boolean compareEndDate(DocumentReviewRow otherDO) {
        return DOUtil.compare(getEndDate(), otherDO.getEndDate());
    }

    /**
     * status.
     *
     * Status of the review.
     */
    private java.lang.String status;
    public java.lang.String getStatus() {
        return this.status;
    }
    public void setStatus(java.lang.String newValue) {
        this.status = newValue;
    }
    private boolean compareStatus(DocumentReviewRow otherDO) {
        return DOUtil.compare(getStatus(), otherDO.getStatus());
    }

    /**
     * required reviewers usernames.
     *
     * List of usernames of the required reviewers.
     */
    private java.lang.String[] requiredReviewersUsernames;
    public java.lang.String[] getRequiredReviewersUsernames() {
        // A null field is reported as a new zero-length array, so callers can iterate without a
        // null check. A fresh array is allocated on every such call.
        if(requiredReviewersUsernames == null)
            return new java.lang.String[0];
        // A stored array is returned as the same reference, not a copy, so writing into its
        // elements changes this row.
        return requiredReviewersUsernames;
    }
    public void setRequiredReviewersUsernames(java.lang.String[] newValue) {
        // Keeps the caller's array itself. Null is accepted and is later read back as an empty
        // array.
        this.requiredReviewersUsernames = newValue;
    }
    private boolean compareRequiredReviewersUsernames(DocumentReviewRow otherDO) {
        // Because this goes through the getters, a null field and a stored zero-length array reach
        // DOUtil.compare in the same form.
        return DOUtil.compare(getRequiredReviewersUsernames(), otherDO.getRequiredReviewersUsernames());
    }

    /**
     * required reviewers fullnames.
     *
     * List of fullnames of the required reviewers.
     */
    private java.lang.String[] requiredReviewersFullnames;
    public java.lang.String[] getRequiredReviewersFullnames() {
        // Same null-to-empty rule as the required usernames.
        if(requiredReviewersFullnames == null)
            return new java.lang.String[0];
        return requiredReviewersFullnames;
    }
    public void setRequiredReviewersFullnames(java.lang.String[] newValue) {
        this.requiredReviewersFullnames = newValue;
    }
    private boolean compareRequiredReviewersFullnames(DocumentReviewRow otherDO) {
        return DOUtil.compare(getRequiredReviewersFullnames(), otherDO.getRequiredReviewersFullnames());
    }

    /**
     * optional reviewers usernames.
     *
     * List of usernames of the optional reviewers.
     */
    private java.lang.String[] optionalReviewersUsernames;
    public java.lang.String[] getOptionalReviewersUsernames() {
        // Same null-to-empty rule for the optional reviewer usernames.
        if(optionalReviewersUsernames == null)
            return new java.lang.String[0];
        return optionalReviewersUsernames;
    }
    public void setOptionalReviewersUsernames(java.lang.String[] newValue) {
        this.optionalReviewersUsernames = newValue;
    }
    private boolean compareOptionalReviewersUsernames(DocumentReviewRow otherDO) {
        return DOUtil.compare(getOptionalReviewersUsernames(), otherDO.getOptionalReviewersUsernames());
    }

    /**
     * optional reviewers fullnames.
     *
     * List of fullnames of the optional reviewers.
     */
    private java.lang.String[] optionalReviewersFullnames;
    public java.lang.String[] getOptionalReviewersFullnames() {
        // Same null-to-empty rule for the optional reviewer fullnames.
        if(optionalReviewersFullnames == null)
            return new java.lang.String[0];
        return optionalReviewersFullnames;
    }
    public void setOptionalReviewersFullnames(java.lang.String[] newValue) {
        this.optionalReviewersFullnames = newValue;
    }
    private boolean compareOptionalReviewersFullnames(DocumentReviewRow otherDO) {
        return DOUtil.compare(getOptionalReviewersFullnames(), otherDO.getOptionalReviewersFullnames());
    }

    /**
     * searchScore.
     *
     * Search score.
     */
    private java.lang.Float searchScore;
    /**
     * searchScore is a boxed Float, so unlike documentVersion it can be null.
     */
    public java.lang.Float getSearchScore() {
        return this.searchScore;
    }
    public void setSearchScore(java.lang.Float newValue) {
        this.searchScore = newValue;
    }
    private boolean compareSearchScore(DocumentReviewRow otherDO) {
        return DOUtil.compare(getSearchScore(), otherDO.getSearchScore());
    }


    //
    // Behavior Methods
    //

    public Object getColumnDataById(int columnId) {
        // Column ids follow the field declaration order, from 0 for id through 13 for searchScore.
        // For example, 5 yields documentVersion and 9 the required usernames.
        switch(columnId){
            case 0: return getId();
            case 1: return getDocumentId();
            case 2: return getTitle();
            case 3: return getDescription();
            case 4: return getDocumentVersionKey();
            // The int version is boxed so every column comes back as an Object. A version of 3 is
            // returned as Integer 3.
            case 5: return new Integer(getDocumentVersion());
            // Dates come back as copies and the reviewer arrays as empty arrays when unset,
            // because each case reads through the getter rather than the field.
            case 6: return getDueDate();
            case 7: return getEndDate();
            case 8: return getStatus();
            case 9: return getRequiredReviewersUsernames();
            case 10: return getRequiredReviewersFullnames();
            case 11: return getOptionalReviewersUsernames();
            case 12: return getOptionalReviewersFullnames();
            case 13: return getSearchScore();

            // Any id outside 0 to 13, negative ids included, fails with the id in the message, for
            // example "columnId: 14".
            default: {
                String msg = "columnId: " + columnId;
                throw new IllegalArgumentException(msg);
            }
        }
    }

    public boolean equals(Object object) {
        // The exact runtime class must match, so a subclass instance is never equal to a plain
        // DocumentReviewRow even when every field matches.
        if (object == null || this.getClass() != object.getClass()) { return false; }
        DocumentReviewRow otherDO = (DocumentReviewRow) object;
        // The superclass check runs first and the && chain stops at the first differing field, so
        // no later comparison runs once one fails.
        if (super.equals(otherDO) &&
            compareId(otherDO) &&
            compareDocumentId(otherDO) &&
            compareTitle(otherDO) &&
            compareDescription(otherDO) &&
            compareDocumentVersionKey(otherDO) &&
            compareDocumentVersion(otherDO) &&
            compareDueDate(otherDO) &&
            compareEndDate(otherDO) &&
            compareStatus(otherDO) &&
            compareRequiredReviewersUsernames(otherDO) &&
            compareRequiredReviewersFullnames(otherDO) &&
            compareOptionalReviewersUsernames(otherDO) &&
            compareOptionalReviewersFullnames(otherDO) &&
            compareSearchScore(otherDO)) {
          return true;
        }
        else {
          return false;
        }
    }

    public int hashCode() {
        // Only the superclass hash is used, so changing any field declared here leaves the hash
        // code unchanged.
        return super.hashCode();
    }

    public String toString() {
        // Fields are read directly, not through getters. Null dates and arrays print as null, and
        // the arrays print through Object.toString as a type and hash rather than their elements.
        return "[DocumentReviewRow " +
				"id = " +id +", " +
                "documentId = " +documentId +", " +
                "title = " +title +", " +
                "description = " +description +", " +
                "documentVersionKey = " +documentVersionKey +", " +
                "documentVersion = " +documentVersion +", " +
                "dueDate = " +dueDate +", " +
                "endDate = " +endDate +", " +
                "status = " +status +", " +
                "requiredReviewersUsernames = " +requiredReviewersUsernames +", " +
                "requiredReviewersFullnames = " +requiredReviewersFullnames +", " +
                "optionalReviewersUsernames = " +optionalReviewersUsernames +", " +
                "optionalReviewersFullnames = " +optionalReviewersFullnames +", " +
                "searchScore = " +searchScore +", " +
		        super.toString() + "]";
    }
}
