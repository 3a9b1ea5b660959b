// Stand-in for the backend's host side: AuthenticationService, the user check of sign-in.
package com.galroto.stubs.backend;

import com.galroto.ctf.common.exceptions.InvalidPasswordException;
import com.galroto.ctf.common.exceptions.UserLoginException;
import com.jalvinex.sf.server.types.UserTokenKey;

public class AuthenticationStandIn extends StandIn {

    private final Users users;

    AuthenticationStandIn(Users users) {
        this.users = users;
    }

    /**
     * Refuses an unknown user or a wrong password. No password expires here, so ignoreExpired
     * changes nothing.
     */
    public void validateLoginCredentials(char[] loginName, char[] loginPassword, boolean ignoreExpired,
            UserTokenKey tokenKey) throws UserLoginException {
        String username = new String(loginName);
        try {
            if (!users.passwordMatches(username, loginPassword)) {
                throw new UserLoginException(username);
            }
        } catch (InvalidPasswordException e) {
            throw new UserLoginException(username, e);
        }
    }

    /** The stand-in binds no session to the calling thread: outside a call with a session key there is none. */
    public boolean isActiveSession() {
        return false;
    }
}
