/*
 * A checked exception that wraps a single message string and nothing else.
 */
package com.galroto.teamforge.actionhub.common;

public class InvalidProjectNameException extends Exception {
	
	private static final long serialVersionUID = 7424499213838464598L;

	public InvalidProjectNameException(String string) {
		super(string);
	}

}
