package com.galroto.ctf.ejb;

import javax.transaction.TransactionSynchronizationRegistry;

/**
 * Locates the container resources that the EJB interceptors need.
 */
public interface LocatorService {

    /**
     * @return the container's transaction synchronization registry, or null if there is none
     */
    TransactionSynchronizationRegistry getTransactionSynchronizationRegistry();
}
