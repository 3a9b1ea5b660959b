/*
 * Application exception for an unrecognised site mode, thrown with or without the mode value in
 * the message.
 */
package com.jalvinex.sf.common;

import com.galroto.ctf.common.exceptions.SfApplicationException;

/**
 * Exception thrown when given site mode is invalid
 */
public class InvalidSiteModeException extends SfApplicationException {

	public static final String CODE_INVALID_FORMAT = "Given site mode is invalid";

	public InvalidSiteModeException() {
		super(CODE_INVALID_FORMAT);
	}
	
	/**
	 * Builds its own text instead of using CODE_INVALID_FORMAT: "x" gives "Given site mode is
	 * invalid:x".
	 */
	public InvalidSiteModeException(String sitemode) {
		super("Given site mode is invalid:" + sitemode);
	}
}
