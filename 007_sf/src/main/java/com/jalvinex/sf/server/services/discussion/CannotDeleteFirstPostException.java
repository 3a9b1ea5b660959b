/*
 * Signals a refused request to delete the opening post of a topic, always with the fixed
 * CODE_GENERAL message.
 */
package com.jalvinex.sf.server.services.discussion;

import com.galroto.ctf.common.exceptions.SfApplicationException;

public class CannotDeleteFirstPostException extends SfApplicationException {

    public static final String CODE_GENERAL = "The first post in a topic cannot be deleted";

    public CannotDeleteFirstPostException() {
        super(CODE_GENERAL);
    }
}
