package com.jalvinex.sf.server.services.event;

import com.jalvinex.sf.server.services.attachment.AttachmentDO;
import com.jalvinex.sf.server.services.auditing.AuditChangeStatus;
import com.jalvinex.sf.server.services.auditing.AuditableEvent;
import com.jalvinex.sf.server.services.field.FieldDO;

/**
 * Represents an Event that occurred with an Field.
 *
 */
public class FieldEvent extends ObjectEvent implements AuditableEvent {

    // Static Member Data
    private static final long serialVersionUID = -4654142936428915950L;
    /**
     * Lies under "object", so the monitoring filter's "object" match admits field events.
     */
    public static final String FIELD_CATEGORY = "object.field";

    /**
     * Only allowing static instantiation within this class.
     *
     * @param eventOperation Operation represented (create, update, delete)
     * @param originalDO     Original Field DO for the Event
     * @param updateDO       Updated Field DO for the Event
     * @param comment        Comment associated with the Event
     * @param attachments    Attachments associated with the Event
     * @param auditStatus    The status of the auditing changes.
     */
    private FieldEvent(String eventOperation, FieldDO originalDO, FieldDO updateDO,
                       String comment, AttachmentDO[] attachments, AuditChangeStatus auditStatus) {
        // The constructor is private, so field events are created only through the notify methods
        // below.
        super(FIELD_CATEGORY, eventOperation, originalDO, updateDO, comment, attachments, auditStatus);
    }

    /**
     * Notifies about a Field Event.
     *
     * @param eventOperation Operation represented (create, update, delete)
     * @param originalDO     Original Field DO for the Event
     * @param updateDO       Updated Field DO for the Event
     * @param comment        Comment associated with the Event
     * @param attachments    Attachments associated with the Event
     * @param auditStatus    The status of the auditing changes.
     */
    private static void notifyFieldEvent(String eventOperation,
                                         FieldDO originalDO,
                                         FieldDO updateDO,
                                         String comment,
                                         AttachmentDO[] attachments,
                                         AuditChangeStatus auditStatus) {
        FieldEvent fieldEvent = new FieldEvent(eventOperation,
                originalDO,
                updateDO,
                comment,
                attachments,
                auditStatus);
        fieldEvent.notifyEvent();
    }

    /**
     * Notifies about a Field being created.
     *
     * @param fieldDO The newly created Field
     */
    public static void notifyCreate(FieldDO fieldDO) {
        // Create passes the new field as both the original and the updated object.
        notifyFieldEvent("create",
                fieldDO,
                fieldDO,
                null,
                null,
                AuditChangeStatus.SET);
    }

    /**
     * Notifies about a Field being deleted.
     *
     * @param fieldDO     The deleted Field
     */
    public static void notifyDelete(FieldDO fieldDO) {
        // Delete passes the same field twice, rather than a null updated object.
        notifyFieldEvent("delete",
                fieldDO,
                fieldDO,
                null,
                null,
                AuditChangeStatus.SET);
    }

    /**
     * Notifies about a Field being updated.
     * @param originalDO Contains the field values before the update.
     * @param updateDO   Contains the field values after the update.
     */
    public static void notifyUpdate(FieldDO originalDO, FieldDO updateDO) {
        // Delegates with no comment and the status SET.
        FieldEvent.notifyUpdate(originalDO, updateDO, null, AuditChangeStatus.SET);
    }

    /**
     * Notifies about a Field being updated.
     *
     * @param comment    comment to add.
     * @param originalDO Contains the field values before the update.
     * @param updateDO   Contains the field values after the update.
     */
    public static void notifyUpdate(FieldDO originalDO, FieldDO updateDO, String comment) {
        // Delegates with the status SET.
        FieldEvent.notifyUpdate(originalDO, updateDO, comment, AuditChangeStatus.SET);
    }

    /**
     * Notifies about a Field being updated.
     *
     * @param originalDO    Contains the field values before the update.
     * @param updateDO      Contains the field values after the update.
     * @param comment       comment to add.
     * @param changedStatus The status of changed properties.
     */
    public static void notifyUpdate(FieldDO originalDO, FieldDO updateDO, String comment,
                                    AuditChangeStatus changedStatus) {
        // Attachments are always null for field events. The status is SET unless the caller of the
        // four-argument update supplies another.
        FieldEvent.notifyFieldEvent("update",
                originalDO, updateDO, comment, null, changedStatus);
    }
}
