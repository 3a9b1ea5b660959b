/*
 * Wraps EJB business calls to bind them to a user session and to tie a CTF transaction key to the
 * JTA transaction. Before proceeding, it reads the current session and CTF keys from
 * TransactionService and verifies a session key passed as the last argument. For calls that change
 * data and have no key yet, it registers a synchronization for that key. If the call then throws,
 * it marks the transaction rollback-only.
 */
package com.galroto.ctf.ejb;

import com.galroto.ctf.core.service.CoreService;
import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.logger.Logger;
import com.jalvinex.sf.server.types.UserSessionKey;
import com.jalvinex.sf.server.types.UserTokenKey;

import javax.annotation.Resource;
import javax.ejb.EJBContext;
import javax.inject.Inject;
import javax.interceptor.AroundInvoke;
import javax.interceptor.InvocationContext;
import javax.transaction.Synchronization;
import javax.transaction.TransactionSynchronizationRegistry;

public class SessionContextInterceptor {

    private static Logger logger = Logger.getLogger(SessionContextInterceptor.class);

    @Inject
    private CoreService coreService;

    @Inject
    private SynchronizationProvider synchronizationProvider;

    @Inject
    private TransactionService transactionService;

    @Inject
    private LocatorService serviceLocator;

    @Resource
    private EJBContext context;

    @AroundInvoke
    public Object checkUserSessionBean(final InvocationContext ic)
            throws Exception {
        TransactionSynchronizationRegistry transactionSynchronizationRegistry = serviceLocator
                .getTransactionSynchronizationRegistry();

        String methodName = ic.getMethod().getName();

        String ctfTransactionKey = null;
        boolean needSynchronization = false;
        try {
            int numParameters = ic.getParameters().length;

            //calling the transaction service to find out whether the user session and transaction is already in progress
            String userSessionKey = transactionService.getUserSessionKey();
            ctfTransactionKey = transactionService
                    .getCtfTransactionKey();
            // A synchronization is needed only for calls that are not getters, that have a
            // registry available and that have no CTF key yet. For example, updateItem with no key
            // qualifies, and getItem never does.
            if (methodName != null && transactionSynchronizationRegistry != null
                    && !methodName.startsWith("get")
                    && ctfTransactionKey == null) {
                needSynchronization = true;
            }
            // The argument is read only when no session is bound yet. By convention, the last
            // parameter is a String array holding zero or one session key.
            if (numParameters >= 1 && userSessionKey == null) {
                try {
                    final String[] userSessionKeyParams = (String[]) ic
                            .getParameters()[ic.getParameters().length - 1];
                    // An empty array means no session, so only a key for the synchronization is
                    // fetched. An array longer than one is ignored.
                    if (userSessionKeyParams.length == 0) {
                        if (needSynchronization) {
                            ctfTransactionKey = coreService
                                    .unsafeGetTransactionKeyId();
                        }
                    } else if (userSessionKeyParams.length == 1) {
                        final String userSessionKeyParam = userSessionKeyParams[0];
                        if (logger.isDebugEnabled()) {
                            logger.debug("*** checkUserSessionBean Interceptor invoked for "
                                    + ic.getTarget() + " ***");
                        }
                        // Verifying the session also yields the CTF key used for the
                        // synchronization below.
                        ctfTransactionKey = coreService
                                .verifyTransactionContext(getUserSessionKey(userSessionKeyParam));
                    }
                } catch (ClassCastException ne) {
                    // If the last argument is of any other type, the whole call fails.
                    throw new SfSystemException("last parameter should be an array of string", ne);
                }

            } else if (numParameters == 0 && methodName != null) {
                // Any zero-argument call is rejected, whether or not a session is already bound.
                throw new SfSystemException("should expect at least one parameter");
            }
        } catch (IllegalStateException e) {
            // This exception is only logged. The call goes on with whatever flag and key had been
            // reached.
            logger.warn("caught IllegalStateException while trying to register a synchronization");
        }

        if (needSynchronization) {
            // If verification gave no key, a new one is fetched for the synchronization.
            if (ctfTransactionKey == null) {
                ctfTransactionKey = coreService.unsafeGetTransactionKeyId();
            }
            Synchronization synchronization = synchronizationProvider.getSynchronization(ctfTransactionKey);
            transactionSynchronizationRegistry.registerInterposedSynchronization(synchronization);
        }

        try {
            return ic.proceed();
        } catch (Throwable e) {
            if (needSynchronization) {
                // Rollback is forced only when this call registered the synchronization, and the
                // error is rethrown unchanged.
                context.setRollbackOnly();
            }
            throw e;
        }
    }

    /**
     * Given a userSessionKey returns SF userSessionKey object
     *
     * @param userSessionKeyStr
     * @return UserSessionKey SF User Session Key Obj
     */
    private UserSessionKey getUserSessionKey(final String userSessionKeyStr) {
        UserSessionKey userSessionKey = null;

        // Token-formatted strings become UserTokenKey objects and other strings become plain
        // UserSessionKey objects; null gives null.
        if (userSessionKeyStr != null &&
                UserTokenKey.isUserTokenKey(userSessionKeyStr)) {
            userSessionKey = UserTokenKey.getUserTokenKey(userSessionKeyStr);
        } else if (userSessionKeyStr != null) {
            userSessionKey = new UserSessionKey(userSessionKeyStr);
        }
        return userSessionKey;
    }
}
