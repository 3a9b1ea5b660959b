/*
 * Exception naming the special user whose protected property was touched. The second constructor
 * also passes on an underlying exception.
 */
package com.galroto.ctf.common.exceptions;

public class IllegalUserModificationException extends SfApplicationException {

	private static final String MESSAGE = "User attempted to modify protected property on special user: ";

	public IllegalUserModificationException(String name) {
		super(MESSAGE + name);
	}

	public IllegalUserModificationException(String name, Exception e) {
		super(MESSAGE + name, e);
	}
}
