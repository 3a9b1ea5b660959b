/*
 * Builds an auditable object event for changes to objects and publishes it. The public
 * notifyUpdate overloads fill in defaults and funnel into one private helper, which constructs the
 * event and calls notifyEvent. Because the constructor is private, instances come only from that
 * helper.
 */
package com.galroto.ctf.scm.service;

import com.jalvinex.sf.server.services.auditing.AuditChangeStatus;
import com.jalvinex.sf.server.services.auditing.AuditableEvent;
import com.jalvinex.sf.server.services.core.ObjectDO;
import com.jalvinex.sf.server.services.event.ObjectEvent;

public class ExternalIntegrationUpdateEvent extends ObjectEvent implements
        AuditableEvent {

    private static final long serialVersionUID = 2109616972452922093L;

    /**
     * Prefix of every event category; the object's type name is appended after a dot.
     */
    public static final String ITEM_CATEGORY = "object.externalIntegrationUpdate";

    private ExternalIntegrationUpdateEvent(String eventOperation,
            ObjectDO original, ObjectDO updated, String comment,
            AuditChangeStatus changeStatus) {
        // For an object whose type name is "x", the category becomes
        // "object.externalIntegrationUpdate.x". Original must be non-null, since its type is read
        // here. The extra null argument is passed to ObjectEvent between comment and status.
        super(ITEM_CATEGORY + "." + original.getType().getObjectTypeName(),
                eventOperation, original, updated, comment, null, changeStatus);
    }

    private static void notifyExternalIntegrationUpdateEvent(
            String eventOperation, ObjectDO original, ObjectDO updated,
            String comment, AuditChangeStatus changeStatus) {

        ExternalIntegrationUpdateEvent event =
                new ExternalIntegrationUpdateEvent(eventOperation, original,
                        updated, comment, changeStatus);
        // Publishing happens right after construction, so callers never hold the event object.
        event.notifyEvent();
    }

    public static void notifyCreate(ObjectDO obj) {
    }

    public static void notifyDelete(ObjectDO obj) {
    }

    public static void notifyMove(ObjectDO oldValue, ObjectDO newValue) {
    }

    public static void notifyUpdate(ObjectDO oldValue, ObjectDO newValue) {
        // Defaults to no comment and AuditChangeStatus.SET, the same status the comment-only
        // overload uses.
        notifyUpdate(oldValue, newValue, null, AuditChangeStatus.SET);
    }

    public static void notifyUpdate(ObjectDO oldValue, ObjectDO newValue,
            String comment) {
        notifyUpdate(oldValue, newValue, comment, AuditChangeStatus.SET);
    }

    public static void notifyUpdate(ObjectDO oldValue, ObjectDO newValue,
            String comment, AuditChangeStatus changeStatus) {
        // The operation string is always "update" on this path.
        notifyExternalIntegrationUpdateEvent("update", oldValue, newValue,
                comment, changeStatus);
    }
}
