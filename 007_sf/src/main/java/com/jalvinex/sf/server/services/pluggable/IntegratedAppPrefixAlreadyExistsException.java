/*
 * Signals that an integrated application prefix already exists, and keeps the given prefix as the
 * exception's whole message.
 */
package com.jalvinex.sf.server.services.pluggable;

import com.jalvinex.sf.server.services.application.ApplicationTemplatingException;

/**
 * Integrated Application Prefix already exists
 */
public class IntegratedAppPrefixAlreadyExistsException extends ApplicationTemplatingException {

    private String mErrorMessage = new String();

    /** Integrated Application already exists exception **/
    public IntegratedAppPrefixAlreadyExistsException(String prefix) {
        super(prefix);
        mErrorMessage = prefix;
    }

    /**
     * Returns only the stored prefix, whatever message the parent class builds from the same
     * argument.
     */
    @Override
    public String getMessage() {
        return mErrorMessage;
    }

}
