/*
 * Escapes string arguments before they go into HTML, leaving the caller's array unchanged.
 */
package com.jalvinex.sf.common.util;

import org.apache.commons.lang.StringEscapeUtils;

/**
 * HTML-encodes values that are put into HTML pages.
 */
public class HTMLEncoder {

	/**
	 * Encodes the string arguments for HTML (&lt; &gt; &amp; &quot; and non-ASCII characters as
	 * entities). Arguments that are not strings, and nulls, are returned as they are.
	 * 
	 * @param args
	 *            the arguments, e.g. of a MessageFormat
	 * @return a new array with the encoded arguments
	 */
	public static Object[] encode(Object[] args) {
		Object[] encoded = new Object[args.length];
		for (int i = 0; i < args.length; i++) {
			// Only String instances are escaped, so "a<b" becomes "a&lt;b". Numbers or dates pass
			// through and are formatted later without escaping.
			encoded[i] = (args[i] instanceof String) ? StringEscapeUtils.escapeHtml((String) args[i]) : args[i];
		}
		return encoded;
	}
}
