package com.jalvinex.sf.server.services.event;

import com.jalvinex.sf.server.services.user.UserDO;

/**
 * The system event for recording when users are created, updated, and deleted. This event should be sent out when ever
 * a user is created, updated, or deleted.
 */
public class UserEvent extends ObjectEvent {
    /**
     * User event under "object.user". Create and delete pass the same DO as both original and
     * updated, so listeners see no difference between the two for those operations.
     */
    private static final long serialVersionUID = -2515007189783839761L;
    public static final String USER_CATEGORY = "object.user";

    /**
     * Private constructor. Construction of an UserEvent should be done with notifyCreate, notifyUpdate, or notifyDelete.
     */
    private UserEvent(String userOperation, UserDO originalDO, UserDO updateDO) {
        super(USER_CATEGORY, userOperation, originalDO, updateDO);
    }

    /**
     * Send a user event for the given operation and user DO
     * 
     * @param userOperation
     * @param originalDO
     * @param updateDO
     */
    private static void notifyUserEvent(String userOperation, UserDO originalDO, UserDO updateDO) {
        // Published at once from inside the helper. Callers never hold the event object.
        UserEvent userEvent = new UserEvent(userOperation, originalDO, updateDO);
        userEvent.notifyEvent();
    }

    /**
     * Send a user create event.
     */
    public static void notifyCreate(UserDO userDO) {
        notifyUserEvent("create", userDO, userDO);
    }

    /**
     * Send a user delete event.
     */
    public static void notifyDelete(UserDO userDO) {
        notifyUserEvent("delete", userDO, userDO);
    }

    /**
     * Send a user update event.
     */
    public static void notifyUpdate(UserDO originalDO, UserDO updateDO) {
        notifyUserEvent("update", originalDO, updateDO);
    }
}
