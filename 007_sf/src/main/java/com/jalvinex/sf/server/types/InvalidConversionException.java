package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.SfSystemException;

/**
 * This exception signifies that there was an error converting a string
 * representation back-and-forth from/to an object.
 */
public class InvalidConversionException extends SfSystemException
{
	/**
	 * Formatting error code for general errors.
	 */
	public static final String CODE_ERROR_GENERAL = "Type Conversion Error: ";

	/**
	 * Error code indicating that an invalid SfType
	 * was passed to a routine.
	 */
	public static final String CODE_INVALID_TYPE = "Invalid SfType: ";

	/**
	 * Error code indicating that an error occurred converting
	 * from a string to an object.
	 */
	public static final String CODE_INVALID_FROM_STRING = "Error converting from a string to object: ";

	/**
	 * Error code indicating that an error occurred converting
	 * from an object to a string.
	 */
	public static final String CODE_INVALID_TO_STRING = "Error converting from object to string: ";
    
    /**
     * Creates a new InvalidConverstionException with default message
     */
    public InvalidConversionException(){
        // Message is the general prefix alone, with no cause.
        super(CODE_ERROR_GENERAL,null);
    }
    
	/**
	 * Creates a new InvalidConversionException from the given error code and
	 * the value that was to be converted.
	 *
	 * @param errorCode the code representing the error being returned.
	 * @param value the value that was to be converted.
	 */
	public InvalidConversionException(String errorCode, Object value)
	{
		// Only the error code reaches the superclass. The value is neither stored nor added to the
		// message.
		super(errorCode);
	}

	/**
	 * Creates a new InvalidConversionException from the given error code, the object
	 * and the the reason for the conversion failure.
	 *
	 * @param errorCode the code representing the error being returned.
	 * @param value the value that was to be converted to a string.
	 * @param causedByException the exception that caused the conversion to fail.
	 */
	public InvalidConversionException(String errorCode, Object value,
		Exception causedByException)
	{
		// As above, the value is dropped; only the code and the cause are kept.
		super(errorCode, causedByException);
	}
}
