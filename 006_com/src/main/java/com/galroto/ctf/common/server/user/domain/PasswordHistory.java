package com.galroto.ctf.common.server.user.domain;

import java.util.Date;

/**
 * Register password changes.
 */
public interface PasswordHistory {

    /**
     * Gets the HASHED password that was used on the change.
     * @return the HASHED password.
     */
    public String getPassword();

    /**
     * Sets the HASHED password (a previous one).
     * @param pPassword The HASHED password to set.
     */
    public void setPassword(String pPassword);

    /**
     * Gets the user surrogate id.
     * @return the user surrogate id.
     */
    public int getUserSurrogateId();

    /**
     * Sets the user surrogate id.
     * @param pUserSurrogateId The user surrogate id to set.
     */
    public void setUserSurrogateId(int pUserSurrogateId);

    /**
     * Gets the date when this password was changed.
     */
    public Date getDateChanged();

    /**
     * Sets the date when this password was changed.
     * @param pDateChanged The date to set.
     */
    public void setDateChanged(Date pDateChanged);

    /**
     * Gets the id (primary key).
     * @return the id.
     */
    public int getId();
}
