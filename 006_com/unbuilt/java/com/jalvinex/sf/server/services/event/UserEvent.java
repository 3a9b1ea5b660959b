/*
 * Sends create, delete and update events for a user, all routed through notifyUserEvent, which
 * builds the event under the fixed user category and notifies at once.
 */
package com.jalvinex.sf.server.services.event;

import com.jalvinex.sf.server.services.user.UserDO;

/**
 * Notifies observers of an event related to user.
 * 
 * 
 */

public class UserEvent extends ObjectEvent {

	private static final long serialVersionUID = -2515007189783839761L;

	public static final String USER_CATEGORY = "object.user";

	/**
	 * Private, so events come only from the static notifiers; create and delete pass the same user
	 * as both the original and the updated state.
	 */
	private UserEvent(String userOperation, UserDO originalDO, UserDO updateDO) {
		super(USER_CATEGORY, userOperation, originalDO, updateDO);
	}

	private static void notifyUserEvent(String userOperation,
			UserDO originalDO, UserDO updateDO) {
		UserEvent userEvent = new UserEvent(userOperation, originalDO, updateDO);
		userEvent.notifyEvent();
	}

	public static void notifyCreate(UserDO userDO) {
		notifyUserEvent("create", userDO, userDO);
	}

	public static void notifyDelete(UserDO userDO) {
		notifyUserEvent("delete", userDO, userDO);
	}

	public static void notifyUpdate(UserDO originalDO, UserDO updateDO) {
		notifyUserEvent("update", originalDO, updateDO);
	}

}
