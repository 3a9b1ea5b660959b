/*
 * Tests sign-in and sessions with one admin session. A plain login is refused because no licence
 * is valid, so the admin token from BehindLicence carries every later call. Two one-time tokens
 * are drawn from that session, then each is spent once, one by getSessionId and one by
 * loginWithToken, and a second spend must fault. The order matters: both tokens are issued before
 * either is spent, and all steps share the same session token.
 */
package com.galroto.ce.soap60.webservices.cemain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.galroto.ce.soap60.fault.InvalidSessionFault;
import com.galroto.ce.soap60.fault.LoginFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.SystemFault;
import com.galroto.ce.soap60.webservices.BehindLicence;

import org.junit.Test;

/**
 * Sign-in and sessions, through GalroToSoap: login stops at the licence check; behind it, the
 * session token, the user's data and one-time tokens.
 */
public class SignInTest {

    /**
     * Shared instance that works behind the licence check, unlike the new GalroToSoap built for
     * the login attempt below.
     */
    private final GalroToSoap soap = BehindLicence.GALROTO;

    @Test
    public void sessionUserDataAndOneTimeTokens() throws Exception {
        String admin = BehindLicence.adminSetting("username");
        String token = BehindLicence.adminToken();
        try {
            // A new instance rather than the shared one, so this login meets the licence check and
            // must end in LoginFault.
            new GalroToSoap().login(admin, BehindLicence.adminSetting("password"));
            fail("no licence is valid");
        } catch (LoginFault expected) {
        }
        soap.keepAlive(token);
        assertEquals("6.9.3.0", soap.getVersion(token));
        UserSoapDO user = soap.getUserData(token, admin);
        assertEquals(admin, user.getUsername());
        assertTrue(user.getSuperUser());
        assertEquals(admin, soap.getCurrentUserData(token).getUsername());
        try {
            // The nanoTime suffix gives a user name that no earlier run can have created.
            soap.getUserData(token, "nobody-" + System.nanoTime());
            fail("unknown user");
        } catch (NoSuchObjectFault expected) {
        }

        String first = soap.getOneTimeToken(token);
        String second = soap.getOneTimeToken(token);
        // Each call issues a distinct token, even for the same session.
        assertTrue(!first.equals(second));
        String session = soap.getSessionId(first);
        // Spending a one-time token resolves it back to the session it was drawn from, not to a
        // new one.
        assertEquals(token, session);
        soap.keepAlive(session);
        try {
            soap.getSessionId(first);
            fail("a one-time token serves once");
        } catch (SystemFault expected) {
        }
        // The second token, still unspent, logs the admin in again and yields the same session
        // token.
        assertEquals(token, soap.loginWithToken(admin, second));
        try {
            soap.loginWithToken(admin, second);
            fail("a one-time token serves once");
        } catch (LoginFault expected) {
        }
        try {
            // One extra character is enough to make the string an invalid session token.
            soap.keepAlive(token + "x");
            fail("not a session token");
        } catch (InvalidSessionFault expected) {
        }
    }
}
