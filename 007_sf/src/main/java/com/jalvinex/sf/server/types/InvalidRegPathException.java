package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.SfSystemException;

/**
 * This exception gets thrown when an invalid registry path is provided.
 */
public class InvalidRegPathException extends SfSystemException
{
	/**
	 * Constant indicating that a invalid registry path was provided
	 */
	private static final String CODE_INVALID_REGPATH =
		"Invalid registry path: ";

	/**
	 * Exception that gets thrown when an invalid reg path is specified.
	 *
	 * @param keyPath path to the registry key or node requested.
	 * @param causedBy Exception that caused this object to get thrown (if any).
	 */
	public InvalidRegPathException(String keyPath, Exception causedBy)
	{
		// The message is the prefix plus the path: "a/b" gives "Invalid registry path: a/b", and a
		// null path gives "Invalid registry path: null".
		super(CODE_INVALID_REGPATH + keyPath, causedBy);
	}

	/**
	 * Exception that gets thrown when an invalid reg path is specified.
	 *
	 * @param keyPath path to the registry key or node requested.
	 */
	public InvalidRegPathException(String keyPath)
	{
		super(CODE_INVALID_REGPATH + keyPath);
	}
}
