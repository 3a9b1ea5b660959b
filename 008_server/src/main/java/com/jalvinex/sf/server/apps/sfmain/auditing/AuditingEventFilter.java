package com.jalvinex.sf.server.apps.sfmain.auditing;

import com.jalvinex.sf.server.services.auditing.AuditableEvent;
import com.jalvinex.sf.server.services.event.Event;
import com.jalvinex.sf.server.services.event.EventFilter;
import com.jalvinex.sf.server.services.event.MassUpdateArtifactsEvent;
import com.jalvinex.sf.server.types.ArtifactHistoryType;

/**
 * The auditing event filter filters out item events raised while a project is
 * being deleted, mass artifact updates and artifact history events.
 */
public class AuditingEventFilter implements EventFilter {

    /**
     * Each thread starts with FALSE until it sets its own value, and a value set on one thread is
     * never seen by another.
     */
    public static final ThreadLocal<Boolean> RECENT_ACCESS_OVERRIDE_SET_TO_FALSE =
            new ThreadLocal<Boolean>() {
                @Override
                protected Boolean initialValue() {
                    return Boolean.FALSE;
                }
            };

    @Override
    public boolean filterPass(Event event) {
        if (/* an item event raised while its project is being deleted */
                (event.isProjectDeleteContext()
                        && event.eventInCategory("object.item"))
                ||
                /* an artifact is being mass-updated */
                (event instanceof MassUpdateArtifactsEvent)
           ) {
            return false;
        }

        if (event instanceof AuditableEvent) {
            AuditableEvent auditableEvent = (AuditableEvent) event;
            // Artifact history objects are matched by object type, so any AuditableEvent on such
            // an object is dropped, whatever its category.
            if (ArtifactHistoryType.getType().equals(
                    auditableEvent.getObjectId().getObjectType())) {

                /* ignore all artifact history objects */
                return false;
            }
        }

        return true;
    }
}
