package com.jalvinex.sf.server.services.core;

import com.jalvinex.sf.common.SfSystemException;

/**
 * Thrown when a transaction-based method is called without an active transaction.
 */
public class NoActiveTransactionException extends SfSystemException {

    /**
     * The message
     */
    private static final String NO_ACTIVE_TRANSACTION = "Current thread has no active transaction";

    /**
     * Constructor.
     */
    public NoActiveTransactionException() {
        // The message is fixed, so it never says which thread or method was involved.
        super(NO_ACTIVE_TRANSACTION);
    }
}
