package com.jalvinex.sf.server.common.util;

import com.galroto.ctf.core.service.CoreService;
import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.logger.Logger;
import com.jalvinex.sf.server.services.ServiceUtil;
import com.jalvinex.sf.server.services.authentication.InvalidSessionKeyException;
import com.jalvinex.sf.server.services.core.NoActiveTransactionException;
import com.jalvinex.sf.server.types.SessionKey;

/**
 * Transaction related utility functions.
 */
public class TransactionUtil {
    private static Logger smLogger = Logger.getLogger(TransactionUtil.class);

    /**
     * Sets the CTF transaction context with the current request user.
     * 
     * @param pUserSessionKey key of the session which should be used to fetch the user who performed the
     * operation
     */
    public void setContextInNewTransaction(SessionKey pUserSessionKey) {
        // A null key leaves the transaction context untouched and does not throw.
        if (pUserSessionKey == null) {
            return;
        }

        CoreService coreService = ServiceUtil.getCoreService();
        try {
            coreService.checkAndSetTransactionContext(pUserSessionKey);
        }
        catch (InvalidSessionKeyException e) {
            // Wrapped in the unchecked SfSystemException, so callers need not declare the checked
            // exception.
            throw new SfSystemException(e);
        }

    }

    /**
     * clear any locks for the current transaction
     */
    public void clearNewTransaction() {
        CoreService coreService = ServiceUtil.getCoreService();
        try {
            // Current locks are cleared before finished-transaction locks. With no active
            // transaction only a warning is logged.
            coreService.clearLocks();
            coreService.clearFinishedTransactionLocks();
        }
        catch (NoActiveTransactionException e) {
            // this should never happen if we are being correctly called
            smLogger.warn("trying to clear locks when no ctf transaction");
        }

    }
}
