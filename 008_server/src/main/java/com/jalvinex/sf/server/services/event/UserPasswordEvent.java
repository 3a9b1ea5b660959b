package com.jalvinex.sf.server.services.event;

import com.jalvinex.sf.server.types.SfKey;

/**
 * The system event for recording when user change the password. This event should be sent out when ever a user try to
 * change his password.
 */
public class UserPasswordEvent extends Event {
    /**
     * Password change event under "userPassword". It carries the username plus both password
     * forms, and has no object key.
     */
    private static final long serialVersionUID = 346133646707068080L;

    public static final String USER_PASSWORD_CATEGORY = "userPassword";
    public static final String CHANGE_USER_PASSWORD_OPERATION = "changeUserPassword";

    private String mUsername;
    private String mPassword;
    private String mCryptedPassword;

    /**
     * Private constructor. Construction of an UserPasswordEvent should be done with notifyChange.
     */
    private UserPasswordEvent(String operation, String username, String updatedPassword, String cryptedPassword) {
        // Stored as given: the plain and crypted values are not derived from each other here.
        super(USER_PASSWORD_CATEGORY, operation);
        mUsername = username;
        mPassword = updatedPassword;
        mCryptedPassword = cryptedPassword;
    }

    /**
     * Send a user password event for the given operation, username and password.
     * 
     * @param operation
     * @param username
     * @param password
     */
    private static void notifyUserEvent(String operation, String username, String password, String cryptedPassword) {
        UserPasswordEvent userEvent = new UserPasswordEvent(operation, username, password, cryptedPassword);
        userEvent.notifyEvent();
    }

    /**
     * Notify when user change the password
     * 
     * @param username
     * @param password
     */
    public static void notifyChange(String username, String password, String md5Password) {
        // The third argument is kept as the crypted password that getCryptedPassword returns.
        notifyUserEvent(CHANGE_USER_PASSWORD_OPERATION, username, password, md5Password);
    }

    /**
     * Get the user name.
     * 
     * @return Returns the username.
     */
    @Override
    public String getUsername() {
        return mUsername;
    }

    public String getPassword() {
        return mPassword;
    }

    /**
     * @return Returns the crypted password.
     */
    public String getCryptedPassword() {
        return mCryptedPassword;
    }

    /**
     * @see com.jalvinex.sf.server.services.event.Event#getKey()
     */
    @Override
    public SfKey getKey() {
        // Always null, since this event is not tied to a keyed object.
        return null;
    }
}
