package com.galroto.ctf.ejb;

import com.jalvinex.sf.server.types.UserSessionKey;

/**
 * Holds the user session key and the CTF transaction key of the current EJB call.
 */
public interface TransactionService {

    /**
     * @return the user session key of the current call, or null if none is set
     */
    String getUserSessionKey();

    /**
     * @return the CTF transaction key of the current call, or null if none is set
     */
    String getCtfTransactionKey();

    /**
     * @return the user session key of the current call, or the anonymous user's session key if
     *         none is set
     */
    UserSessionKey getUserSessionKeyAnonymousIfNull();
}
