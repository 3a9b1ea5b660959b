/*
 * Exception whose message always says filter conversion is unsupported.
 */
package com.galroto.ctf.common.exceptions;

public class FilterConversionNotSupportedException extends
		SfApplicationException {

	public FilterConversionNotSupportedException() {
		super("filter conversion not supported yet");
	}
}
