package com.galroto.ctf.common.server.user.domain;

import com.galroto.ctf.common.server.types.UserStatus;

import java.util.Date;

/**
 * Represents a user.
 */
public interface User {
    /**
     * Gets the surrogate id (primary key).
     * @return the surrogate id
     */
    public int getSurrogateId();

    /**
     * Sets the id.
     * @param pId The id to set.
     */
    public void setId(String pId);

    /**
     * Gets the id.
     * @return the id
     */
    public String getId();

    /**
     * Gets the username.
     * @return the username
     */
    public String getUsername();

    /**
     * Sets the username.
     * @param pUsername The username to set.
     */
    public void setUsername(String pUsername);

    /**
     * Gets the password.
     * @return the HASHED password
     */
    public String getPassword();

    /**
     * Sets the password.
     * @param pPassword The HASHED password to set.
     */
    public void setPassword(String pPassword);

    /**
     * Gets the email.
     * @return the email.
     */
    public String getEmail();

    /**
     * Sets the email.
     * @param pEmail The email to set.
     */
    public void setEmail(String pEmail);

    /**
     * Get the alternate Email1
     * @return
     */
    String getAlternateEmail1();

    /**
     * Set the alternate Email1
     * @param pAlternateEmail1
     */
    void setAlternateEmail1(String pAlternateEmail1);

    /**
     * Get the alternate Email2
     * @return
     */
    String getAlternateEmail2();

    /**
     * Set the alternate Email2
     * @param pAlternateEmail2
     */
    void setAlternateEmail2(String pAlternateEmail2);

    /**
     * Get the alternate Email3
     * @return
     */
    String getAlternateEmail3();

    /**
     * Set the alternate Email3
     * @param pAlternateEmail3
     */
    void setAlternateEmail3(String pAlternateEmail3);

    /**
     * Gets the full name.
     * @return the full name.
     */
    public String getFullName();

    /**
     * Sets the full name.
     * @param pFullName The full name to set.
     */
    public void setFullName(String pFullName);

    /**
     * Gets the company name.
     * @return the company name.
     */
    public String getCompanyName();


    /**
     * Sets the company name.
     * @param pCompanyName The company name to set.
     */
    public void setCompanyName(String pCompanyName);

    /**
     * Tells if the user is a super user or not.
     * @return if the user is a super user or not.
     */
    public boolean isSuperUser();

    /**
     * Sets the super user attribute of the user.
     * @param pIsSuperUser The value to set.
     */
    public void setSuperUser(boolean pIsSuperUser);

    /**
     * Tells if the user is a restricted user or not.
     * @return <code>true</code> if the user is restricted.
     */
    public boolean isRestrictedUser();

    /**
     * <p>
     * Sets the restricted user attribute of the user.
     * </p>
     * <p>
     * A <i>restricted</i> user is one that CAN NOT have memberships on with projects other than
     * the ALM WebApp project. For that reason, if the value to set is <code>true</code>, all
     * the project memberships of the user will be removed.
     * </p>
     * <p>
     * If the value to set is <code>false</code> nothing is done.
     * </p>
     * @param pIsRestricted The value to set.
     */
    public void setRestrictedUser(boolean pIsRestricted);

    /**
     * Gets the status.
     * @return the user status
     */
    public String getStatus();

    /**
     * Sets the user status in the user.
     * <p>
     * Prefer to use {@link #setUserStatus(UserStatus)}.
     * </p>
     * @param pStatus The status.
     */
    public void setStatus(String pStatus);

    /**
     * Tells if the End User License Agreement (EULA) has been accepted or not.
     * @return if the End User License Agreement (EULA) has been accepted or not.
     */
    public boolean isEulaAccepted();

    /**
     * Sets the end user license agreement acceptance status in the user.
     * @param pIsEulaAccepted The acceptance status to set.
     */
    public void setEulaAccepted(boolean pIsEulaAccepted);

    /**
     * Gets the locale
     * @return the locale
     */
    public String getLocale();

    /**
     * Sets the user's string representation (e.g. en-EN) for the locale.
     * <p>
     * TODO: We need to document the exact format of the string.
     * </p>
     * @param pLocale The locale string representation.
     */
    public void setLocale(String pLocale);

    /**
     * Gets the id of the new profile picture for this user, or <code>null</code> if the picture
     * shouldn't be changed. If value is different from <code>null</code> means that
     * the picture information is complete and ready to be persisted and raw file should be removed.
     * @return the id of the new profile picture for this user after a change succeeded, or <code>null</code> if
     * picture shouldn't be changed (or no picture was uploaded).
     */
    public String getProfileFileId();

    /**
     * Sets the id of the new profile picture for this user.
     * @param pProfileFileId The id of the new profile picture for this user after a change succeeded,
     * or <code>null</code> to indicate that it should not be changed (or not set).
     */
    public void setProfileFileId(String pProfileFileId);

    /**
     * Sets the key/reference of for the raw image binary data for this user.
     * <p>
     * This information is not persisted so it should be used when processing the
     * information captured in the HTML profile form.
     *
     * @param pProfileRawFileKey The new key/reference or <code>null</code> if no picture was uploaded.
     */
    public void setProfileRawFileKey(String pProfileRawFileKey);

    /**
     * Gets the temporal key/reference of the raw image binary data for this user profile picture.
     * @return the reference or <code>null</code> if no image was uploaded to the temporal
     * file storage area.
     */
    public String getProfileRawFileKey();

    /**
     * Gets additional details information.
     * @return additional detail data.
     */
    public String getDetail();

    /**
     * Sets additional detail information.
     * @param pDetail The additional information to set.
     */
    public void setDetail(String pDetail);

    /**
     * Gets the last password change date.
     * @return the last password change date.
     */
    public Date getLastPasswordChange();

    /**
     * Sets the last password change date.
     * For manipulating the last password change date trigger use {@link #setPassword(String)}
     * @param pLastPasswordChange The last password change date.
     */
    public void setLastPasswordChange(Date pLastPasswordChange);

    /**
     * Gets the user id of the last admin to modify the user.
     * @return the last modified by id
     */
    public String getLastModifiedById();

    /**
     * Sets the user id of the last admin to modify the user, should be the same user from the
     * database transaction context.
     * @param pLastModifiedById The admin user id.
     */
    public void setLastModifiedById(String pLastModifiedById);

    /**
     * Gets the user id of the user to create the user account or
     * <code>null</code> if the user register himself.
     * @return the created by id.
     */
    public String getCreatedById();

    /**
     * Sets the user id of the user to create the user account or
     * <code>null</code> if the user register himself.
     * @param pCreatedById The created by id (if any).
     */
    public void setCreatedById(String pCreatedById);

    /**
     * Gets the date when the user entry was last modified.
     * @return the date when the user entry was modified for the last time.
     */
    public Date getDateLastModified();

    /**
     * Sets the date when the user entry was last modified.
     * @param pDateLastModified The date when the user entry was modified for the last time.
     */
    public void setDateLastModified(Date pDateLastModified);

    /**
     * Gets the time zone.
     * @return The time zone (e,g, "GMT+2:00").
     */
    public String getTimeZone();

    /**
     * Sets the time zone representation.
     * @param pTimeZone The time zone representation (e.g, "GMT+2:00") to set.
     */
    public void setTimeZone(String pTimeZone);

    /**
     * Gets the activation code.
     * @return the activation code.
     */
    public String getActivationCode();

    /**
     * Sets the activation code.
     * @param pActivationCode The activation code to set.
     */
    public void setActivationCode(String pActivationCode);

    /**
     * Returns the email verification code stored for this user.
     * @return the email verification code.
     */
    public String getEmailVerificationCode();

    /**
     * Sets the email verification code.
     * @param pEmailVerificationCode The new email verification code.
     */
    public void setEmailVerificationCode(String pEmailVerificationCode);

    /**
     * Gets the license type.
     * @return the license type.
     */
    public String getLicenseType();

    /**
     * Sets the license type.
     * @param pLicenseType The license type to set.
     */
    public void setLicenseType(String pLicenseType);

    /**
     * Gets the row version (for optimistic locking).
     * @return the row version.
     */
    public int getVersion();

    /**
     * Sets the row version (for optimistic locking).
     * @param pVersion The row version to set.
     */
    public void setVersion(int pVersion);

    /**
     * Gets the date when the row was created on the database (by the app server).
     * @return the date when the row was created on the database.
     */
    public Date getDateCreated();

    /**
     * Sets the date when the row was created on the database.
     * @param pDateCreated The date when the row was created o the database.
     */
    public void setDateCreated(Date pDateCreated);

    /**
     * Gets the user status as an enum value. Prefer to use this instead then
     * {@link #getStatus()}.
     * @return The user status.
     */
    public UserStatus getUserStatus();

    /**
     * Sets the user status as an enum value. Prefer to use this instead then
     * {@link #setStatus(String)}.
     * @param pUserStatus the user status to set.
     */
    public void setUserStatus(UserStatus pUserStatus);

    /**
     * Gets the boolean value indicating whether the profile picture should be removed or not.
     * @return true or false based on what the user chose in the form.
     */
    public boolean isRemovePicture();

    /**
     * Sets the boolean value indicating whether the profile picture should be removed or not.
     * @param pRemovePicture the boolean value, true if the profile picture should be removed, otherwise false.
     */
    public void setRemovePicture(boolean pRemovePicture);

    /**
     * Sets the mime type string of the profile picture for this user.
     *
     * @param pProfileMimeType the new mime type string associated with this profile picture, '/small' will be appended to this to get the
     * small image from repository.
     */
    void setProfileMimeType(String pProfileMimeType);

    /**
     * Returns the mime type string associated with this profile picture, or null if none has been set.
     *
     *
     * @return the mime type string associated with this profile picture, or null if none has been set.
     */
    String getProfileMimeType();

    /**
     * Sets the size of the profile image for this user in bytes.
     *
     * @param pProfileFileSize the size in bytes of the profile picture for this user.
     */
    void setProfileFileSize(long pProfileFileSize);

    /**
     * Returns the size of the profile image for this user in bytes.
     * 
     * @return the size in bytes of the profile picture for this user.
     */
    long getProfileFileSize();

    /**
     * Sets the Project Path, this is where the project properties for the Profile picture can be fetched from.
     *
     * @param pProfilePictureLink The project path used to get the user picture
     */
    void setProfilePictureLink(String pProfilePictureLink);

    /**
     *
     * @return the profile picture link string.  This will give the project path to the picture config at /p/{pProfilePictureLink}/PictureConfig,
     * any top level will inherit project properties from above.  If this is null return the $defaultPicture$
     */
    String getProfilePictureLink();
}
