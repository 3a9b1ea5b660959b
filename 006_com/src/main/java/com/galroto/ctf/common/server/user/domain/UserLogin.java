package com.galroto.ctf.common.server.user.domain;

import java.util.Date;

/**
 * Represents a user login information.
 */
public interface UserLogin {

    /**
     * Gets the the surrogate id (primary key).
     * @return the the surrogate id
     */
    public int getId();

    /**
     * Gets the user surrogate id.
     * @return the user surrogate id.
     */
    public int getUserSurrogateId();

    /**
     * Gets the last login date.
     * @return the last login user date
     */
    public Date getLastLogin();

    /**
     * Sets the last login date in order to tell when the last user session start operation has been
     * successfully performed.
     * @param pLastLogin The date when the last user session has started.
     */
    public void setLastLogin(Date pLastLogin);

    /**
     * Gets the previous last login date.
     * @return Get the previous last login user date.
     */
    public Date getPreviousLastLogin();

    /**
     * Sets the previous last login date in order to tell when was the last user session start operation
     * that has been successfully performed before the most recent one.
     * @param pPreviousLastLogin The date when the previous last user session has started.
     */
    public void setPreviousLastLogin(Date pPreviousLastLogin);

    /**
     * Gets the failed login adds count.
     * @return Get the failed login adds count.
     */
    public int getFailedLoginCount();

    /**
     * Sets the failed login adds count.
     * @param pFailedLoginCount The failed login adds count to be set.
     */
    public void setFailedLoginCount(int pFailedLoginCount);
}
