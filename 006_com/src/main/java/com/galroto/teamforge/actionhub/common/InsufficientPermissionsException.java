/*
 * A checked exception that carries only a message text, with no cause.
 */
package com.galroto.teamforge.actionhub.common;

public class InsufficientPermissionsException extends Exception {

	private static final long serialVersionUID = 7217805337198654906L;

	public InsufficientPermissionsException(String string) {
		super(string);
	}

}
