/*
 * Signals a problem with an event JAR, carrying a message and optionally a cause.
 */
package com.jalvinex.sf.server.apps.sfmain.event;

import com.galroto.ctf.common.exceptions.SfApplicationException;

public class InvalidEventJarException extends SfApplicationException {

    public InvalidEventJarException(String message) {
        super("JAR Parse Exception: " + message);
    }

    /**
     * Unlike the one-argument form, this message gets no "JAR Parse Exception: " prefix.
     */
    public InvalidEventJarException(String message, Exception cause) {

        super(message, cause);
    }
}
