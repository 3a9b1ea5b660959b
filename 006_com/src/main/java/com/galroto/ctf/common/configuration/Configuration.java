/*
 * Declares the accessors an implementation must provide for server-wide settings: server name and
 * root URL, system and admin email, default locale, password and activation rules, username modes,
 * external authentication, account approval and SaaS mode. Most properties come as getter and
 * setter pairs. The password rule getters, minimum lengths, batch size, profile-picture flag,
 * no-password-on-creation flag, MTA host and application host are read-only here. The interface
 * holds no state or logic, so where values come from and how they are checked is left to
 * implementations.
 */
package com.galroto.ctf.common.configuration;

import java.util.Locale;

/**
 * Operations on objects with configurable properties
 *
 */
public interface Configuration {
	public abstract String getServerName();

	public abstract void setServerName(String serverName);

	public abstract String getSystemEmail();

	public abstract void setSystemEmail(String systemEmail);

	public abstract String getSystemEmailName();

	public abstract void setSystemEmailName(String systemEmailName);

	public abstract String getRootUrl();

	public abstract void setRootUrl(String rootUrl);

	public abstract boolean getDisableProfilePicture();

	public abstract void setAdminEmail(String adminEmail);

	public abstract String getAdminEmail();

	public abstract Locale getSystemDefaultLocale();

	public abstract void setSystemDefaultLocale(Locale systemDefaultLocale);

	public abstract boolean getRequireRandomAdminPassword();

	public abstract void setRequireRandomAdminPassword(
			boolean requireRandomAdminPassword);

	public abstract boolean getRequireUserPasswordChange();

	public abstract void setRequireUserPasswordChange(
			boolean requireUserPasswordChange);
	
	public abstract String getScmUserEncryptedPassword();

	public abstract void setScmUserEncryptedPassword(String scmUserEncryptedPassword);
	
	public abstract String getScmAdminPassword();

	public abstract void setScmAdminPassword(String scmAdminPassword);	

	/**
	 * A single String rather than a collection, so how several users are packed into it is up to
	 * implementations and their callers.
	 */
	public abstract String getUsersWithNoExpiryPassword();

	public abstract void setUsersWithNoExpiryPassword(
			String usersWithNoExpiryPassword);

	public abstract int getLoginAttemptLock();

	public abstract void setLoginAttemptLock(int loginAttemptLock);

	public abstract boolean getRequirePasswordSecurity();

	public abstract void setRequirePasswordSecurity(
			boolean requirePasswordSecurity);

	/**
	 * Both activation timeouts are Strings, so any numeric parsing and unit handling happens
	 * outside this interface.
	 */
	public abstract String getInitialPasswordChangeActivationCodeTimeout();

	public abstract void setInitialPasswordChangeActivationCodeTimeout(
			String initialPasswordChangeActivationCodeTimeout);

	public abstract String getActivationCodeTimeout();

	public abstract void setActivationCodeTimeout(String activationCodeTimeout);

	/**
	 * Under JavaBeans naming these get-prefixed accessors form properties such as
	 * isRelaxedUsernameMode rather than relaxedUsernameMode, which matters to anything that binds
	 * them by name.
	 */
	public abstract boolean getIsRelaxedUsernameMode();

	public abstract void setIsRelaxedUsernameMode(boolean isRelaxedUsernameMode);

	public abstract boolean getIsLinuxUsernameMode();

	public abstract void setIsLinuxUsernameMode(boolean isLinuxUsernameMode);

	public abstract boolean getIsUsingExternalUserAuthentication();

	public abstract void setIsUsingExternalUserAuthentication(
			boolean isUsingExternalUserAuthentication);

	public abstract boolean getApproveNewUserAccounts();

	public abstract void setApproveNewUserAccounts(boolean approveNewUserAccounts);

	public abstract boolean getIsSaasMode();

	public abstract void setIsSaasMode(boolean isSaasMode);

	public abstract boolean getPasswordRequiresMixedCase();

	/**
	 * Declared ahead of its getter, which follows two lines below; together the two form one
	 * read-write property.
	 */
	public abstract void setNotifySiteAdminsForSiteActivities(
			boolean notifySiteAdminsForSiteActivities);

	public abstract boolean getNotifySiteAdminsForSiteActivities();

	public abstract boolean getPasswordRequiresNonAlphaNum();

	public abstract boolean getPasswordRequiresNumber();

	public abstract String getForbiddenPassword();

	public abstract int getMinimumPasswordLength();

	public abstract boolean getAllowPasswordDictionaryWord();

	public abstract boolean getAllowUsernameInPassword();

	public abstract int getBatchSize();

	public abstract int getMinimumUsernameLength();

	public abstract boolean getIsAllowNoPasswordOnUserCreation();

	public abstract String getMTAHost();

	public abstract String getApplicationHost();
}
