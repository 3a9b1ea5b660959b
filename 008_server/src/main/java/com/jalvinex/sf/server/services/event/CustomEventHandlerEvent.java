package com.jalvinex.sf.server.services.event;

import com.jalvinex.sf.server.services.core.ObjectDO;

/**
 * Represents an Event that occurred with a CustomEventHandler.
 *
 */
public class CustomEventHandlerEvent extends ObjectEvent {

    // Static Member Data
    private static final long serialVersionUID = 3323347342852027901L;
    /**
     * Lies under "object", so the monitoring filter's "object" match admits these events.
     */
    public static final String CUSTOM_EVENT_CATEGORY = "object.CustomEventEvent";

    /**
     * Creates a CustomEventHandlerEvent with the input data.
     *
     * @param eventOperation The event operation
     * @param originalDO     Original CustomEventHandler DO
     * @param updatedDO      Updated CustomEventHandler DO
     */
    CustomEventHandlerEvent(String eventOperation, CustomEventHandlerDO originalDO,
                           CustomEventHandlerDO updatedDO) {
        // Casting through Object lets this compile whatever CustomEventHandlerDO's declared type
        // is. At run time each non-null DO must still be an ObjectDO, or a ClassCastException
        // follows.
        super(CUSTOM_EVENT_CATEGORY, eventOperation, (ObjectDO) (Object) originalDO, (ObjectDO) (Object) updatedDO);
    }

    /**
     * Creates a CustomEventHandlerEvent with the input data and notifies the event service.
     *
     * @param preNotify      Unused
     * @param eventOperation The event operation
     * @param originalDO     Original CustomEventHandler DO
     * @param updatedDO      Updated CustomEventHandler DO
     */
    private static void customEventHandlerNotifyEvent(boolean preNotify, String eventOperation,
                                                     CustomEventHandlerDO originalDO,
                                                     CustomEventHandlerDO updatedDO) {
        CustomEventHandlerEvent customEventEvent = new CustomEventHandlerEvent(eventOperation,
                originalDO, updatedDO);
        customEventEvent.notifyEvent();
    }

    /**
     * Sends a create event notification
     *
     * @param updatedDO The updated object
     */
    public static void notifyCreate(CustomEventHandlerDO updatedDO) {
        // Create passes the new object as both the original and the updated object.
        customEventHandlerNotifyEvent(false, "create", updatedDO, updatedDO);
    }

    /**
     * Sends an update event notification
     *
     * @param originalDO The original object
     * @param updatedDO  The updated object
     */
    public static void notifyUpdate(CustomEventHandlerDO originalDO, CustomEventHandlerDO updatedDO) {
        customEventHandlerNotifyEvent(false, "update", originalDO, updatedDO);
    }

    /**
     * Sends a delete event notification
     *
     * @param originalDO The original object
     */
    public static void notifyDelete(CustomEventHandlerDO originalDO) {
        // Delete has no updated object, so null goes in its place.
        customEventHandlerNotifyEvent(false, "delete", originalDO, null);
    }
}
