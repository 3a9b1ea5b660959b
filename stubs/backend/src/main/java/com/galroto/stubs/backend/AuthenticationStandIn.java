// Stand-in for the backend's host side: AuthenticationService, sign-in's user check, passwords, one-time tokens.
package com.galroto.stubs.backend;

import static com.galroto.stubs.backend.Store.STORE;

import com.galroto.ctf.common.exceptions.InvalidPasswordException;
import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.exceptions.UserLoginException;
import com.galroto.ctf.common.server.user.domain.User;
import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.server.services.authentication.InvalidTokenException;
import com.jalvinex.sf.server.services.user.UserDO;
import com.jalvinex.sf.server.types.UserSessionKey;
import com.jalvinex.sf.server.types.UserTokenKey;

import java.util.Date;

/**
 * A one-time token is an id in the store, below its user, standing for the session token it was
 * asked with; it is good until it is removed.
 */
public class AuthenticationStandIn extends StandIn {

    private static final String ONE_TIME_TOKEN = "ott";

    /** The name of the user whose change this thread publishes (see Dos.publish), or null. */
    static final ThreadLocal<String> SESSION = new ThreadLocal<String>();

    /**
     * Refuses an unknown user or a wrong password. No password expires here, so ignoreExpired
     * changes nothing.
     */
    public void validateLoginCredentials(char[] loginName, char[] loginPassword, boolean ignoreExpired,
            UserTokenKey tokenKey) throws UserLoginException {
        String username = new String(loginName);
        try {
            if (!Users.passwordMatches(username, loginPassword)) {
                throw new UserLoginException(username);
            }
        } catch (InvalidPasswordException e) {
            throw new UserLoginException(username, e);
        }
    }

    public UserDO getCurrentUserData(UserSessionKey... userSessionKey) {
        return getCurrentUserData(false, userSessionKey);
    }

    public UserDO getCurrentUserData(boolean includeActions, UserSessionKey... userSessionKey) {
        try {
            return Dos.copy(Users.caller(userSessionKey));
        } catch (InvalidUsernameException e) {
            throw new SfSystemException(e);
        }
    }

    public void setPassword(String userId, char[] password, UserSessionKey... userSessionKey)
            throws InvalidUsernameException, InvalidPasswordException {
        UserDO user = Users.get(userId);
        Users.setPassword(user, password);
        user.setLastPasswordChange(new Date());
    }

    /** Read as the SOAP layer passes it: the user name, then the password given for it. */
    public boolean verifyUserPassword(char[] username, char[] password, UserSessionKey... userSessionKey) {
        try {
            return Users.passwordMatches(new String(username), password);
        } catch (InvalidPasswordException e) {
            return false;
        }
    }

    public String getOneTimeToken(String sessionId, UserSessionKey... userSessionKey) {
        try {
            String token = STORE.newId(ONE_TIME_TOKEN);
            STORE.put(token, Users.caller(userSessionKey).getId().getGuid(), sessionId);
            return token;
        } catch (InvalidUsernameException e) {
            throw new SfSystemException(e);
        }
    }

    public String getAccessTokenFromOneTimeToken(String oneTimeToken, UserSessionKey... userSessionKey)
            throws InvalidTokenException {
        String sessionId = oneTimeToken.startsWith(ONE_TIME_TOKEN) ? STORE.get(oneTimeToken, String.class) : null;
        if (sessionId == null) {
            throw new InvalidTokenException(oneTimeToken);
        }
        return sessionId;
    }

    /** There are no web sessions here: the session token stands for one. */
    public String getJSessionIdFromOneTimeToken(String oneTimeToken, UserSessionKey... userSessionKey)
            throws InvalidTokenException {
        return getAccessTokenFromOneTimeToken(oneTimeToken, userSessionKey);
    }

    /**
     * Read as the SOAP layer passes it: the user name, then the token, which must be that user's;
     * it is used up.
     */
    public String loginWithOneTimeToken(String username, String oneTimeToken, UserSessionKey... userSessionKey)
            throws InvalidTokenException, UserLoginException {
        String sessionId = getAccessTokenFromOneTimeToken(oneTimeToken);
        UserDO user = Users.find(username, false);
        if (user == null || !user.getId().getGuid().equals(STORE.parentOf(oneTimeToken))) {
            throw new UserLoginException(username);
        }
        STORE.remove(oneTimeToken);
        return sessionId;
    }

    /** Read as the SOAP layer passes it: the one-time token first. */
    public void removeOneTimeToken(String oneTimeToken, UserSessionKey usersessionKey,
            UserSessionKey... userSessionKey) {
        if (oneTimeToken.startsWith(ONE_TIME_TOKEN)) {
            STORE.remove(oneTimeToken);
        }
    }

    /**
     * The stand-in binds a session to the calling thread only while it publishes a change (see
     * Dos.publish), that of the user who made it: outside that there is none.
     */
    public boolean isActiveSession() {
        return SESSION.get() != null;
    }

    /** @return the user of the session bound to the thread, as the newer services hand users out */
    public User getCurrentUserPOJO(UserSessionKey... userSessionKey) {
        return UserProxyStandIn.user(Users.find(SESSION.get(), false));
    }
}
