// Stand-in for the backend's host side: the container's TransactionSynchronizationRegistry.
package com.galroto.stubs.backend;

/**
 * The stand-in runs no transactions, so a resource of the current transaction can be neither
 * read nor put: it refuses, as the registry does outside a transaction.
 */
public class TransactionRegistryStandIn extends StandIn {

    /**
     * Within a transaction the registry returns it; this always throws.
     */
    public Object getResource(Object key) {
        throw new IllegalStateException("No transaction is running in the backend stand-in");
    }

    public void putResource(Object key, Object value) {
        throw new IllegalStateException("No transaction is running in the backend stand-in");
    }

}
