package com.galroto.ctf.ejb;

import com.galroto.ctf.core.service.CoreService;
import com.jalvinex.sf.common.logger.Logger;

import javax.inject.Inject;
import javax.transaction.Synchronization;

/**
 * Synchronization provider for the JTA transaction. Will clear the locks
 * after the JTA transaction is completed.
 */
public class JTASynchronizationProvider implements SynchronizationProvider {

    private static Logger logger = Logger.getLogger(JTASynchronizationProvider.class);

    @Inject
    private CoreService coreService;

    @Override
    public Synchronization getSynchronization(final String ctfTransactionId) {
        return new JTASynchronization(ctfTransactionId);
    }

    /**
     * Synchronization class which will clear up the locks after the transaction
     * is completed
     */
    class JTASynchronization implements Synchronization {

        private final String ctfTransactionId;

        public JTASynchronization(String ctfTransactionId) {
            this.ctfTransactionId = ctfTransactionId;
        }

        /**
         * Nothing is done before completion; all cleanup waits until the outcome is decided.
         */
        @Override
        public void beforeCompletion() {
        }

        @Override
        public void afterCompletion(int status) {
            // Locks are cleared whatever the status, commit or rollback. Failures are only logged,
            // because the transaction outcome is already fixed and an exception here cannot change
            // it.
            try {
                coreService.unsafeClearLocksByTx(ctfTransactionId);
            } catch (Exception e) {
                logger.warn("Exception while trying to clear the locks=" + e.getMessage()
                        + " - for transaction: " + ctfTransactionId);
            }
        }
    }
}
