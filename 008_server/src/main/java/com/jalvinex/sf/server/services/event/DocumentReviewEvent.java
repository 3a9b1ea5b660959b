package com.jalvinex.sf.server.services.event;

import com.jalvinex.sf.server.services.attachment.AttachmentDO;
import com.jalvinex.sf.server.services.auditing.AuditChangeStatus;
import com.jalvinex.sf.server.services.core.ObjectDO;
import com.jalvinex.sf.server.services.docman.DocumentReviewDO;

/**
 * Represents an Event that occurred with a DocumentReview.
 *
 */
public class DocumentReviewEvent extends ObjectEvent {
    // Static Member Data
    private static final long serialVersionUID = -6160487857042151008L;
    /**
     * Lies under "object", so eventInCategory("object") matches these events.
     */
    public static final String DOCUMENT_REVIEW_CATEGORY = "object.DocumentReview";

    /**
     * Only allowing static instantiation within this class.
     *
     * @param eventOperation Operation that this DocumentReviewEvent represents (usually create, delete, update)
     * @param originalDO     Original DocumentReview prior to the operation associated with this DocumentReviewEvent
     * @param updatedDO      Updated DocumentReview following the operation associated with this DocumentReviewEvent
     * @param comment        Comment associated with this event (could be null)
     * @param attachments    Attachments on this event (could be null/empty)
     * @param auditStatus    The status of the auditing changes.
     */
    private DocumentReviewEvent(String eventOperation, ObjectDO originalDO, ObjectDO updatedDO,
                                String comment, AttachmentDO[] attachments, AuditChangeStatus auditStatus) {
        super(DOCUMENT_REVIEW_CATEGORY, eventOperation, originalDO, updatedDO,
                comment, attachments, auditStatus);
    }

    /**
     * Creates a DocumentReviewEvent and notifies the EventService of its arrival.
     *
     * @param eventOperation Operation that this DocumentReviewEvent represents (usually create, delete, update)
     * @param originalDO     Original DocumentReview prior to the operation associated with this DocumentReviewEvent
     * @param updatedDO      Updated DocumentReview following the operation associated with this DocumentReviewEvent
     * @param comment        Comment associated with this event (could be null)
     * @param attachments    Attachments on this event (could be null/empty)
     */
    private static void notifyEvent(String eventOperation,
                                    DocumentReviewDO originalDO, DocumentReviewDO updatedDO,
                                    String comment, AttachmentDO[] attachments) {
        // Every event built here marks its audit changes as SET.
        DocumentReviewEvent event = new DocumentReviewEvent(eventOperation, originalDO, updatedDO,
                comment, attachments, AuditChangeStatus.SET);
        // Calls the inherited instance notifyEvent(), not this static overload.
        event.notifyEvent();
    }

    /**
     * Notifies about a DocumentReview being created.
     *
     * @param documentReviewDO The newly created DocumentReview
     */
    public static void notifyCreate(DocumentReviewDO documentReviewDO) {
        // Create passes the new review as both original and updated, with no comment or
        // attachments.
        notifyEvent("create", documentReviewDO, documentReviewDO, null, null);
    }

    /**
     * Notified about a DocumentReview being deleted.
     *
     * @param documentReviewDO DocumentReview being deleted.
     */
    public static void notifyDelete(DocumentReviewDO documentReviewDO) {
        // Delete also passes the same review twice, rather than a null updated object.
        notifyEvent("delete", documentReviewDO, documentReviewDO, null, null);
    }

    /**
     * Notified about a DocumentReview being updated.
     *
     * @param originalDocReviewDO DocumentReview before updated.
     * @param updatedDocReviewDO  DocumentReview after updated.
     * @param comment             The optional comment.
     * @param attachments         The optional attachments.
     */
    public static void notifyUpdate(DocumentReviewDO originalDocReviewDO,
                                    DocumentReviewDO updatedDocReviewDO,
                                    String comment, AttachmentDO[] attachments) {
        // Only updates carry a comment and attachments, and either may be null.
        notifyEvent("update", originalDocReviewDO, updatedDocReviewDO,
                comment, attachments);
    }
}
