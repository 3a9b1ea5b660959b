package com.jalvinex.sf.server.services.auditing;

import com.jalvinex.sf.server.services.attachment.AttachmentDO;
import com.jalvinex.sf.server.types.ObjectKey;

import java.util.Collection;

/**
 * This interface denotes that an Event is auditable.
 *
 */
public interface AuditableEvent {
    /**
     * Retrieves the object ID
     * @return The Object ID
     */
    public ObjectKey getObjectId();

    /**
     * Used to determine what auditing operation should be associated with this auditable event.
     * @return auditing operation
     */
    public String getAuditingOperation();

    /**
     * Retrieves the comment
     * @return The comment
     */
    public String getComment();

    /**
     * Retrieves the associated attachments
     * @return The associated attachments
     */
    public AttachmentDO[] getAttachments();

    /**
     * Retrieves the collection of auditing changes
     * @return The collection of auditing changes
     */
    public Collection getAuditingChanges();

    /**
     * Retrieves the status of the auditing changes
     * @return The status of the auditing changes
     */
    public AuditChangeStatus getAuditChangeStatus();

    /**
     * Returns <b>true</b> if this event changed an associated template object; <b>false</b> otherwise
     * @return <b>true</b> if this event changed an associated template object; <b>false</b> otherwise
     */
    public boolean isEventOnTemplate();
}
