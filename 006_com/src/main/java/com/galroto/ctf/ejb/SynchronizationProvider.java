/*
 * Returns the JTA Synchronization to register for the CTF transaction whose id is passed in.
 */
package com.galroto.ctf.ejb;

import javax.transaction.Synchronization;

/**
 * Provides the synchronization that is registered with a JTA transaction for a CTF transaction.
 */
public interface SynchronizationProvider {

    Synchronization getSynchronization(String ctfTransactionId);
}
