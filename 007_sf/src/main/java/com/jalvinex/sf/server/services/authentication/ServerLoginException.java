package com.jalvinex.sf.server.services.authentication;

import com.galroto.ctf.common.exceptions.SfApplicationException;

/**
 * This class extends SfApplicationException.  This indicates invalid server credentials were passed.
 */
public class ServerLoginException extends SfApplicationException
{
    private static final String CODE_INVALID_CREDENTIALS = "The provided server credentials are not valid.";

    /**
     * Constructs a new instance.
     */
    public ServerLoginException() {
        // Fixed message; the rejected credentials are never included.
        super(CODE_INVALID_CREDENTIALS);
    }
}
