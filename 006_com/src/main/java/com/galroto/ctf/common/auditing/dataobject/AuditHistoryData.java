package com.galroto.ctf.common.auditing.dataobject;

import com.galroto.ctf.dataobject.attachment.AttachmentData;
import com.galroto.ctf.dataobject.comment.CommentData;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Audit history of one transaction on one object. The constructor seeds operations with one
 * AuditOperation, so the list has at least one entry until setOperations replaces it. Getters
 * return the live lists, and setters store the caller's list as is, including null.
 */
public class AuditHistoryData {

    private String objectId;

    private String transactionId;

    private String createdByUsername;

    private String createdByFullname;

    private Date dateCreated;

    private List<AuditOperation> operations;

    private List<CommentData> comments;

    private List<AttachmentData> attachments;

    /**
     * Internal class used to store audit operation data
     */

    public class AuditOperation {

        /**
         * AuditOperation is a non-static inner class, so every instance holds a reference to its
         * enclosing AuditHistoryData. Outside this class it has to be created as history.new
         * AuditOperation(...).
         */
        private String auditEntryId;

        private String operation;

        private Date dateCreated;

        /**
         * Stored as passed in, with no range check.
         */
        private int changeStatus;

        private List<AuditChangeData> auditChanges;

        /**
         * Constructor for the "AuditOperation" data structure
         *
         * @param auditEntryId the global audit entry id
         * @param operation the operation label for this entry
         * @param dateCreated the date/time this entry was created
         * @param changeStatus the change status of this audit entry
         */
        public AuditOperation(String auditEntryId, String operation, Date dateCreated, int changeStatus) {
            // Starts as an empty list rather than null, so callers can add changes to
            // getAuditChanges() right away. setAuditChanges can still replace it with null.
            auditChanges = new ArrayList<AuditChangeData>();
            this.auditEntryId = auditEntryId;
            this.operation = operation;
            this.dateCreated = dateCreated;
            this.changeStatus = changeStatus;
        }

        /**
         * Get the audit entry Id
         *
         * @return the audit Entry Id
         */
        public String getAuditEntryId() {
            return auditEntryId;
        }

        /**
         * Set the audit entry Id
         *
         * @param auditEntryId the audit entry Id to set
         */
        public void setAuditEntryId(String auditEntryId) {
            this.auditEntryId = auditEntryId;
        }

        /**
         * Get the operation
         *
         * @return the operation for this audit entry
         */
        public String getOperation() {
            return operation;
        }

        /**
         * Set the operation
         *
         * @param operation the operation to set
         */
        public void setOperation(String operation) {
            this.operation = operation;
        }

        /**
         * Get the date created
         *
         * @return the dateCreated
         */
        public Date getDateCreated() {
            return dateCreated;
        }

        /**
         * Set the date created
         *
         * @param dateCreated the dateCreated to set
         */
        public void setDateCreated(Date dateCreated) {
            this.dateCreated = dateCreated;
        }

        /**
         * Get the change status
         *
         * @return the changeStatus
         */
        public int getChangeStatus() {
            return changeStatus;
        }

        /**
         * Set the change status
         *
         * @param changeStatus the changeStatus to set
         */
        public void setChangeStatus(int changeStatus) {
            this.changeStatus = changeStatus;
        }

        /**
         * Get the auditChanges
         *
         * @return the auditChanges
         */
        public List<AuditChangeData> getAuditChanges() {
            // Returns the internal list itself, so adding to the result changes this operation's
            // changes.
            return auditChanges;
        }

        /**
         * Set the auditChanges
         *
         * @param auditChanges the auditChanges to set
         */
        public void setAuditChanges(List<AuditChangeData> auditChanges) {
            this.auditChanges = auditChanges;
        }

        @Override
        public String toString() {
            return "AuditOperation{" +
                    "auditEntryId='" + auditEntryId + '\'' +
                    ", operation='" + operation + '\'' +
                    ", dateCreated=" + dateCreated +
                    ", changeStatus=" + changeStatus +
                    ", auditChanges=" + auditChanges +
                    '}';
        }
    }

    /**
     * Constructor
     * <p/>
     * Constructs the initial contents of the audit history data
     *
     * @param objectId global object id for the object being audited
     * @param transactionId the global transaction id associated with this audit history entry
     * @param createdByUsername username of the user who created this audit history entry
     * @param createdByFullname fullname of the user who created this audit history entry
     * @param auditEntryId the global audit entry id for this operation
     * @param operation the label for this operation
     * @param dateCreated the date/time the operation was created
     * @param changeStatus the global change status for the operation
     */
    public AuditHistoryData(String objectId, String transactionId, String createdByUsername, String createdByFullname,
                            String auditEntryId, String operation, Date dateCreated, int changeStatus) {
        // The lists must exist before the add on the last constructor line, which would otherwise
        // throw NullPointerException. Comments and attachments start empty, not null.
        this.operations = new ArrayList<AuditOperation>();
        this.comments = new ArrayList<CommentData>();
        this.attachments = new ArrayList<AttachmentData>();

        this.objectId = objectId;
        this.transactionId = transactionId;
        this.createdByUsername = createdByUsername;
        this.createdByFullname = createdByFullname;
        this.dateCreated = dateCreated;
        // The seed operation receives the same Date object that was stored as this history's
        // dateCreated. Date is mutable, so calling setTime on either one changes both timestamps.
        this.operations.add(new AuditOperation(auditEntryId, operation, dateCreated, changeStatus));
    }

    /**
     * Get the object id
     *
     * @return the objectId
     */
    public String getObjectId() {
        return objectId;
    }

    /**
     * Set the object id
     *
     * @param objectId the objectId to set
     */
    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    /**
     * Get the transaction id
     *
     * @return the transactionId
     */
    public String getTransactionId() {
        return transactionId;
    }

    /**
     * Set the transaction id
     *
     * @param transactionId the transactionId to set
     */
    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    /**
     * Get the created by username
     *
     * @return the createdByUsername
     */
    public String getCreatedByUsername() {
        return createdByUsername;
    }

    /**
     * Set the created by username
     *
     * @param createdByUsername the createdByUsername to set
     */
    public void setCreatedByUsername(String createdByUsername) {
        this.createdByUsername = createdByUsername;
    }

    /**
     * Get the created by fullname
     *
     * @return the createdByFullname
     */
    public String getCreatedByFullname() {
        return createdByFullname;
    }

    /**
     * Set the created by fullname
     *
     * @param createdByFullname the createdByFullname to set
     */
    public void setCreatedByFullname(String createdByFullname) {
        this.createdByFullname = createdByFullname;
    }

    /**
     * Get the operations
     *
     * @return the operations
     */
    public List<AuditOperation> getOperations() {
        // Returns the live list. Appending to it records further operations under the same
        // transaction without another setter call.
        return operations;
    }

    /**
     * Set the operations
     *
     * @param operations the operations to set
     */
    public void setOperations(List<AuditOperation> operations) {
        // Replaces the seeded operation as well. Passing an empty list or null removes the
        // at-least-one-entry guarantee.
        this.operations = operations;
    }

    /**
     * Get the date created
     *
     * @return the dateCreated
     */
    public Date getDateCreated() {
        return dateCreated;
    }

    /**
     * Set the date created
     *
     * @param dateCreated the dateCreated to set
     */
    public void setDateCreated(Date dateCreated) {
        this.dateCreated = dateCreated;
    }

    /**
     * Get the comments
     *
     * @return the comments
     */
    public List<CommentData> getComments() {
        return comments;
    }

    /**
     * Set the comments
     *
     * @param comments the comments to set
     */
    public void setComments(List<CommentData> comments) {
        this.comments = comments;
    }

    /**
     * Get the attachments
     *
     * @return the attachments
     */
    public List<AttachmentData> getAttachments() {
        return attachments;
    }

    /**
     * Set the attachments
     *
     * @param attachments the attachments to set
     */
    public void setAttachments(List<AttachmentData> attachments) {
        this.attachments = attachments;
    }

    /**
     * Each nested toString is called in turn, so the output includes every AuditChangeData with
     * its raw old and new values. A null list set through a setter prints as "null".
     */
    @Override
    public String toString() {
        return "AuditHistoryData{" +
                "objectId='" + objectId + '\'' +
                ", transactionId='" + transactionId + '\'' +
                ", createdByUsername='" + createdByUsername + '\'' +
                ", createdByFullname='" + createdByFullname + '\'' +
                ", dateCreated=" + dateCreated +
                ", operations=" + operations +
                ", comments=" + comments +
                ", attachments=" + attachments +
                '}';
    }
}
