package com.jalvinex.sf.server.common.util;

import com.jalvinex.sf.common.SfSystemException;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.transaction.TransactionSynchronizationRegistry;

/**
 * Utility methods to allow one to make managed bean requests.
 */
public class JndiUtil {

    /**
     * This must be declared before JNDI_UTIL. Static initializers run in textual order, so
     * declared later, this "= null" would erase the context that the constructor has just created.
     */
    private static Context smInitialContext = null;

    private static final JndiUtil JNDI_UTIL = new JndiUtil();

    private static TransactionSynchronizationRegistry smRegistry;

    /**
     * Private constructor.
     */
    private JndiUtil() {
        // This runs during class initialization. A NamingException therefore appears as
        // ExceptionInInitializerError, and later uses of the class then fail as well.
        initialize();
    }

    /**
     * Singleton method to get the instance.
     *
     * @return the singleton instance
     */
    public static JndiUtil getJndiUtil() {
        return JNDI_UTIL;
    }

    /**
     * initialize routine
     */
    private void initialize() {
        final Hashtable<String, Object> jndiProperties = new Hashtable<String, Object>();
        jndiProperties.put(Context.URL_PKG_PREFIXES, "org.jboss.ejb.client.naming");
        jndiProperties.put("jboss.naming.client.ejb.context", true);

        try {
            smInitialContext = new InitialContext(jndiProperties);
        } catch (NamingException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Looks up the transaction synchronization registry once and caches it.
     *
     * @return the transaction synchronization registry
     */
    public TransactionSynchronizationRegistry lookupTransactionSynchronizationRegistry() {

        // The registry is looked up on first use and cached in a static field. A failed lookup
        // leaves it null, so the next call tries again.
        if (smRegistry == null) {
            final String JNDI_NAME = "java:comp/TransactionSynchronizationRegistry";
            try {
                final Object reg = smInitialContext.lookup(JNDI_NAME);
                smRegistry = (TransactionSynchronizationRegistry) reg;
            } catch (NamingException e) {
                throw new SfSystemException(e);
            }
        }

        return smRegistry;
    }
}
