package com.jalvinex.sf.common.util;

import com.galroto.ctf.common.exceptions.SfApplicationException;

/**
 * Application exception for XML errors; messages are prefixed with {@link #XML_ERROR}.
 */
public class XmlException extends SfApplicationException {

	public static final String XML_ERROR = "XML Error: ";

	/**
	 * Creates an XmlException.
	 * 
	 * @param msg
	 *            the detailed error message.
	 */
	public XmlException(String msg) {
		// Both constructors add the prefix, so passing a msg that already starts with "XML Error:
		// " doubles it.
		super(XML_ERROR + msg);
	}

	/**
	 * Creates an XmlException using a base exception.
	 * 
	 * @param msg
	 *            the detailed error message.
	 * @param cause
	 *            the base exception.
	 */
	public XmlException(String msg, Exception cause) {
		super(XML_ERROR + msg, cause);
	}
}
