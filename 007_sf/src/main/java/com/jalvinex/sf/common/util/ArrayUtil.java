package com.jalvinex.sf.common.util;

/**
 * Array helpers.
 */
public class ArrayUtil {

	/**
	 * Splits a string at every occurrence of the separator (taken literally). "a,b" with "," gives
	 * {"a", "b"}; empty values are kept.
	 * 
	 * @param value
	 *            the string to split, or null
	 * @param separator
	 *            the separator
	 * @return the values, an empty array for null
	 */
	public static String[] stringtoArray(String value, String separator) {
		if (value == null) {
			return new String[0];
		}
		return value.split(java.util.regex.Pattern.quote(separator), -1);
	}
}
