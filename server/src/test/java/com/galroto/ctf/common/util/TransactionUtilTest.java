/*
 * Checks how TransactionUtil sets up the core service's transaction context for the anonymous, a
 * named and the system user, with JNDI lookups answered by proxies. Beans serves every lookup with
 * a proxy of the named interface; those proxies append each call to calls and answer from answers
 * by method name. Both maps are static so the proxies and the tests share them, and they are
 * cleared before each test.
 */
package com.galroto.ctf.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.galroto.ctf.common.server.user.domain.User;
import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.user.UserConstants;
import com.jalvinex.sf.server.services.authentication.InvalidSessionKeyException;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import javax.naming.Context;
import javax.naming.spi.InitialContextFactory;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Setting up and clearing the core service's transaction context for the anonymous user and for
 * a named user. The services are looked up through JNDI, here a context whose beans record the
 * calls made on them and give the answers set in {@link #answers}.
 */
public class TransactionUtilTest {

    /**
     * Each entry is a method name, followed by a space and the first argument unless the call had
     * no arguments or the first one is an array.
     */
    static final List<String> calls = new ArrayList<String>();
    static final Map<String, Object> answers = new HashMap<String, Object>();

    /** Binds, for any name "...!interface", a recording bean of that interface. */
    public static class Beans implements InitialContextFactory {
        @Override
        public Context getInitialContext(Hashtable<?, ?> environment) {
            // Every lookup name must contain "!" followed by a fully qualified interface name, or
            // the split or class load fails; all other Context methods return null.
            return (Context) Proxy.newProxyInstance(Context.class.getClassLoader(), new Class<?>[] {Context.class},
                (p, m, a) -> "lookup".equals(m.getName()) ? bean(Class.forName(((String) a[0]).split("!")[1])) : null);
        }
    }

    static Object bean(Class<?> type) {
        // An Exception stored as the answer is thrown instead of returned. A method with no answer
        // returns null, and for a primitive return type such as hasTransactionKey's boolean the
        // proxy then throws NullPointerException, so tests must always set those answers.
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, a) -> {
            calls.add(m.getName() + (a == null || a.length == 0 || a[0] instanceof Object[] ? "" : " " + a[0]));
            Object answer = answers.get(m.getName());
            if (answer instanceof Exception) {
                throw (Exception) answer;
            }
            return answer;
        });
    }

    /** A user that prints as its name. */
    static User user(String name) {
        return (User) Proxy.newProxyInstance(User.class.getClassLoader(), new Class<?>[] {User.class},
            (p, m, a) -> "toString".equals(m.getName()) ? name : null);
    }

    @BeforeClass
    public static void useBeans() {
        // New InitialContext instances read this property to choose Beans; it is cleared after the
        // class so other tests get the normal JNDI setup.
        System.setProperty(Context.INITIAL_CONTEXT_FACTORY, Beans.class.getName());
    }

    @AfterClass
    public static void dropBeans() {
        System.clearProperty(Context.INITIAL_CONTEXT_FACTORY);
    }

    @Before
    public void reset() {
        calls.clear();
        answers.clear();
    }

    @Test
    public void anonymousContextOnlyWhenNoneExists() {
        // With no transaction key, the context is set with the anonymous session key and the
        // nobody user, and the method returns true.
        answers.put("hasTransactionKey", false);
        answers.put("getNobodyUserData", user("nobody-user"));
        assertTrue(TransactionUtil.createAnonymousUserTransaction());
        assertTrue(calls.contains("setTransactionContext " + UserConstants.ANONYMOUS_USERSESSION_KEY));
        assertTrue(calls.contains("setCurrentUserPOJO nobody-user"));

        calls.clear();
        // When a key already exists, the method returns false, and hasTransactionKey must be the
        // only call made, so an existing context is left untouched.
        answers.put("hasTransactionKey", true);
        assertFalse(TransactionUtil.createAnonymousUserTransaction());
        assertEquals("[hasTransactionKey]", calls.toString());
    }

    @Test
    public void userContextUsesANewSessionOfThatUser() {
        // A session is created for "alice" without credentials, and its key is the one set as the
        // transaction context before that user's data becomes the current user.
        UserSessionKey key = new UserSessionKey("session1");
        answers.put("hasTransactionKey", false);
        answers.put("createUserSessionWithoutCredentials", key);
        answers.put("getUserData", user("alice-user"));
        TransactionUtil.createUserTransaction("alice");
        assertTrue(calls.contains("createUserSessionWithoutCredentials alice"));
        assertTrue(calls.contains("setTransactionContext " + key));
        assertTrue(calls.contains("getUserData alice"));
        assertTrue(calls.contains("setCurrentUserPOJO alice-user"));
    }

    @Test
    public void rejectedSessionKeyIsASystemError() {
        answers.put("hasTransactionKey", false);
        // A rejected session key must come out as an SfSystemException with the
        // InvalidSessionKeyException as its cause; because getUserData has no answer, a
        // current-user call after the failure would be recorded as "setCurrentUserPOJO null",
        // which must be absent.
        answers.put("setTransactionContext", new InvalidSessionKeyException(UserConstants.SYSTEM_USERSESSION_KEY));
        try {
            TransactionUtil.createSystemUserTransaction();
            fail();
        } catch (SfSystemException e) {
            assertTrue(e.getCause() instanceof InvalidSessionKeyException);
        }
        assertFalse(calls.contains("setCurrentUserPOJO null"));
    }
}
