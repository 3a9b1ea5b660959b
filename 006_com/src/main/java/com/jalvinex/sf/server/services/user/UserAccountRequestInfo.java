/*
 * Carries the three outcomes of an add-my-account request back to the caller as one serializable
 * value. All fields are set once in the constructor and only read afterwards.
 */
package com.jalvinex.sf.server.services.user;

import com.jalvinex.sf.server.services.user.UserRequestDO;

import java.io.Serializable;

/**
 * What an "add my user account" request gave: whether the account was created by it (because it
 * did not exist before), the user account and the user request.
 */
public class UserAccountRequestInfo implements Serializable {

    private final boolean mUserCreated;

    private final UserDO mUser;

    private final UserRequestDO mRequest;

    /**
     * No argument is checked, so a null user or request is stored and later returned as null.
     */
    public UserAccountRequestInfo(boolean userCreated, UserDO user, UserRequestDO request) {
        mUserCreated = userCreated;
        mUser = user;
        mRequest = request;
    }

    public boolean isUserCreated() {
        return mUserCreated;
    }

    public UserDO getUserDO() {
        return mUser;
    }

    public UserRequestDO getRequestDO() {
        return mRequest;
    }
}
