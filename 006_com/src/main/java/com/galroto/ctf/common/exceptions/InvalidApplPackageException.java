/*
 * Carries only a message, which it passes up to SfApplicationException.
 */
package com.galroto.ctf.common.exceptions;

/**
 * Thrown when an application package or its attributes are not valid.
 */
public class InvalidApplPackageException extends SfApplicationException {

    public InvalidApplPackageException(String message) {
        super(message);
    }
}
