package com.galroto.ctf.common.server.user.domain;

import com.galroto.ctf.common.server.requestapproval.domain.UserRequest;

import java.io.Serializable;

/**
 * Just a holder for information corresponding to the
 * "add my user account request" request.
 */
public class MyUserAccountRequestInfo implements Serializable {

    //============================================================================================
    // State
    //============================================================================================

    /**
     * Whether the user account was created or not upon this request
     * (because it didn't exist before).
     */
    private boolean mUserCreated;

    /**
     * The associated user account.
     */
    private User mUser;

    /**
     * The associated user request.
     */
    private UserRequest mRequest;

    //============================================================================================
    // Behavior
    //============================================================================================

    /**
     * Constructor.
     * @param pUserCreated Whether the user account was created or not.
     * @param pRequestedUser The associated user account.
     * @param pRequest The associated user request.
     */
    public MyUserAccountRequestInfo(boolean pUserCreated, User pRequestedUser, UserRequest pRequest) {
        // References are stored as given, not copied, so later changes to the passed User or
        // UserRequest show through this holder.
        mUserCreated = pUserCreated;
        mUser = pRequestedUser;
        mRequest = pRequest;
    }

    //
    // Getters and Setters
    //

    public boolean isUserCreated() {
        // True only when this request created the account; false when the account already existed.
        return mUserCreated;
    }

    public void setUserCreated(boolean pUserCreated) {
        mUserCreated = pUserCreated;
    }

    public User getUser() {
        return mUser;
    }

    public void setUser(User pUser) {
        mUser = pUser;
    }

    /**
     * The request accessors carry a DO suffix while the field is mRequest; both refer to the same
     * UserRequest.
     */
    public UserRequest getRequestDO() {
        return mRequest;
    }

    public void setRequestDO(UserRequest pRequest) {
        mRequest = pRequest;
    }
}
