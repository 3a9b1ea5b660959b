/*
 * Declares getters only, with no setters, for a user's username, email, full name, locale, time
 * zone, status and three boolean flags.
 */
package com.jalvinex.sf.customization;

import com.jalvinex.sf.common.user.UserStatus;

import java.util.Locale;
import java.util.TimeZone;

public interface IUserData {

    public String getUsername();

    public String getEmail();

    public String getFullName();

    public Locale getLocale();

    public TimeZone getTimeZone();

    public boolean getIsSuperUser();

    public boolean getIsRestrictedUser();

    public UserStatus getStatus();

    public boolean getIsEulaAccepted();

}
