package com.galroto.ctf.common.exceptions;

/**
 * Indicates that a property with the given name is not known.
 */
public class UnknownPropertyException extends SfApplicationException {

    private static final String CODE_GENERAL_ERROR = "Unknown Property: ";

    /**
     * The property name "foo" gives "Unknown Property: foo".
     */
    public UnknownPropertyException(String propertyName) {
        super(CODE_GENERAL_ERROR + propertyName);
    }
}
