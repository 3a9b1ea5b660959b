package com.jalvinex.sf.server.apps.sfmain.event;

import com.galroto.ctf.common.exceptions.SfApplicationException;

/**
 * Thrown when a data object cannot be marshaled into a SOAP DO class.
 *
 */
public class UnsupportedEventObjectTypeException extends SfApplicationException {

    /**
     * ApiHelper passes the data object's fully qualified class name.
     */
    public UnsupportedEventObjectTypeException(String className) {
        super("No valid marshaler for class: " + className);
    }
}
