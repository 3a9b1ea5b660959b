package com.jalvinex.sf.server.services;

import com.jalvinex.sf.common.SfSystemException;

/**
 * Indicates that a call was made to the service system requesting a service that either hasn't been deployed
 * (or isn't started) or doesn't exist.
 */
public class NoSuchServiceException extends SfSystemException {
    /**
     * Prefix of the exception message.
     */
    private static final String CODE_NO_SUCH_SERVICE = "No such service: ";

    /**
     * Constructor that requires the name of the service.
     *
     * @param serviceName the name of the service
     */
    public NoSuchServiceException(String serviceName) {
        // The message is the prefix plus the name, for example "No such service: mail", and a null
        // name shows as "null".
        super(CODE_NO_SUCH_SERVICE + serviceName);
    }
}
