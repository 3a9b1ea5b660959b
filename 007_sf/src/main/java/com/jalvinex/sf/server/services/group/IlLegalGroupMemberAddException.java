package com.jalvinex.sf.server.services.group;

import com.galroto.ctf.common.exceptions.SfApplicationException;

/**
 * Thrown when there is an attempt to add an user to pre-defined system group.
 *
 */
public class IlLegalGroupMemberAddException extends SfApplicationException {

    /**
     * The username given to either constructor is appended directly after this text to form the
     * exception message.
     */
    private static final String MESSAGE = "User attempted to add existing user to "
        + "system created group: System created group comprises of all users in the system";

    /**
     * Takes the username of the user whose addition to the system group was refused.
     */
    public IlLegalGroupMemberAddException(final String username) {
        super(MESSAGE + username);
    }

    /**
     * Builds the same message and keeps the lower-level exception as the cause.
     */
    public IlLegalGroupMemberAddException(final String username, final Exception e) {
        super(MESSAGE + username, e);
    }

}
