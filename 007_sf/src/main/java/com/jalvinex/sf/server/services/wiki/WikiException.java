package com.jalvinex.sf.server.services.wiki;

import com.galroto.ctf.common.exceptions.SfApplicationException;

/**
 * Wiki failure at application level. The only constructor takes both a message and a cause, which
 * are passed unchanged to the superclass.
 */
public class WikiException extends SfApplicationException
{
	/**
	 * Constructs an WikiException object with a human readable message and the exception
	 * that caused it. (also used by subclasses)
	 *
	 * @param message Human readable description of the error.
	 * @param causedBy Exception that caused this object to get thrown.
	 */
	public WikiException(String message, Exception causedBy)
	{
		super(message, causedBy);
	}
}
