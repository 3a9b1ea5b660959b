/*
 * Matches the type name without regard to letter case and applies that type's check to the value,
 * giving a three-way result. A null or unrecognised type name always yields -1.
 */
package com.jalvinex.sf.common.util;

/**
 * Checks values of SCM adapter parameters against the type the adapter declares for them.
 */
public class AdapterParamTypeUtil {

	/**
	 * Checks a value against a parameter type: "boolean" (true or false, any letter case),
	 * "integer" (a whole number), "url" (see {@link StringUtil#isValidURL(String)}) or "string"
	 * (any value but null).
	 * 
	 * @param type
	 *            the declared type
	 * @param value
	 *            the value
	 * @return 1 if the value is valid, 0 if it is not, -1 if the type is unknown
	 */
	public static int validate(String type, String value) {
		if ("string".equalsIgnoreCase(type)) {
			return value != null ? 1 : 0;
		}
		if ("boolean".equalsIgnoreCase(type)) {
			return "true".equalsIgnoreCase(value) || "false".equalsIgnoreCase(value) ? 1 : 0;
		}
		if ("integer".equalsIgnoreCase(type)) {
			try {
				// Parsing as a long means "-12" and "+7" pass. "1.5", " 3", a null value and
				// anything beyond the long range, such as "9223372036854775808", give 0.
				Long.parseLong(value);
				return 1;
			} catch (NumberFormatException e) {
				return 0;
			}
		}
		if ("url".equalsIgnoreCase(type)) {
			return StringUtil.isValidURL(value) ? 1 : 0;
		}
		return -1;
	}
}
