/*
 * Forwards just a message to SfApplicationException, which supplies the exception id and
 * root-cause lookup.
 */
package com.galroto.ctf.common.exceptions;

/**
 * Thrown when a tag name or a tag id given for an object is not valid.
 */
public class InvalidTagException extends SfApplicationException {

    public InvalidTagException(String message) {
        super(message);
    }
}
