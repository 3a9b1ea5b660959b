/*
 * A checked exception that holds just a message string, with no extra state.
 */
package com.galroto.teamforge.actionhub.common;

public class InvalidApplicationException extends Exception {

	private static final long serialVersionUID = 183551445379046332L;

	public InvalidApplicationException(String string) {
		super(string);
	}

}
