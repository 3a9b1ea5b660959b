package com.jalvinex.sf.server.services.event;

/**
 * An event which is fired when the state of a Custom Event Handler object changes.  Custom architecture events are
 * have category: "object.CustomEventEvent" and operation create, update or delete.
 *
 *
 */
public class CustomEventHandlerEvent extends ObjectEvent {

    private static final long serialVersionUID = 3323347342852027901L;
    public static final String CUSTOM_EVENT_CATEGORY = "object.CustomEventEvent";

    /**
     * Package-private, so events are built only through the static notify methods. The category is
     * always CUSTOM_EVENT_CATEGORY.
     */
    CustomEventHandlerEvent(String eventOperation, CustomEventHandlerDO originalDO,
            CustomEventHandlerDO updatedDO) {
        super(CUSTOM_EVENT_CATEGORY, eventOperation, originalDO, updatedDO);
    }

    /**
     * @noinspection AccessStaticViaInstance
     */
    private static void customEventHandlerNotifyEvent(boolean preNotify, String eventOperation, CustomEventHandlerDO originalDO,
                                  CustomEventHandlerDO updatedDO) {
        // Each call builds a new event. Its time, user and bypass flags are therefore read on the
        // calling thread at this moment.
        CustomEventHandlerEvent event = new CustomEventHandlerEvent(eventOperation, originalDO, updatedDO);
        event.notifyEvent();
    }

    /**
     * Create the AfterCreate custom event
     * @param customEventHandlerDO the new custom event handler
     */
    public static void notifyCreate(CustomEventHandlerDO customEventHandlerDO) {
        // On create the same object is passed as both original and updated, so the two sides show
        // no change.
        customEventHandlerNotifyEvent(false, "create", customEventHandlerDO, customEventHandlerDO);
    }

    /**
     * Update the AfterUpdate custom event
     * @param originalDO the original custom event handler
     * @param updatedDO the changed custom event handler
     */
    public static void notifyUpdate(CustomEventHandlerDO originalDO, CustomEventHandlerDO updatedDO) {
        customEventHandlerNotifyEvent(false, "update", originalDO, updatedDO);
    }

    /**
     * Delete the AfterDelete custom event handler
     * @param originalDO the original custom event handler
     */
    public static void notifyDelete(CustomEventHandlerDO originalDO) {
        // Delete passes null as the updated object, so listeners must not assume an updated DO is
        // present.
        customEventHandlerNotifyEvent(false, "delete", originalDO, null);
    }
}
