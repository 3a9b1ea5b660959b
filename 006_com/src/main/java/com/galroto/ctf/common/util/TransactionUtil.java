package com.galroto.ctf.common.util;

import com.galroto.ctf.authentication.service.AuthenticationService;
import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.exceptions.UserLoginException;
import com.galroto.ctf.common.services.user.UserService;
import com.galroto.ctf.core.service.CoreService;
import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.user.UserConstants;
import com.jalvinex.sf.server.common.util.NewServiceLookupUtil;
import com.jalvinex.sf.server.services.ServiceUtil;
import com.jalvinex.sf.server.services.authentication.InvalidSessionKeyException;
import com.jalvinex.sf.server.types.GuidKey;
import com.jalvinex.sf.server.types.UserSessionKey;

/**
 * Methods to set up and clear a {@link CoreService} transaction context for
 * a given user.
 * 
 */
public class TransactionUtil {

	/**
	 * Sets the anonymous user session key in the {@link CoreService}
	 * transaction context if none exists yet.
	 * @return true if a new transaction context was set, false if one
	 * already existed.
	 */
	public static boolean createAnonymousUserTransaction() {		
		// A context is set only when none exists, so an existing one is kept whatever its user.
		// The return value tells the caller whether it owns the new context and should clear it.
		boolean newContextCreated = false;
		CoreService coreService = ServiceUtil.getCoreService();
	    AuthenticationService authService = ServiceUtil.getAuthenticationService();
	    UserService userService = NewServiceLookupUtil.getInstance().getNewUserService();
		if (!coreService.hasTransactionKey()) {
			try {
				// The session key is set before the current user, so a rejected key leaves the
				// user unchanged.
				coreService.setTransactionContext(UserConstants.ANONYMOUS_USERSESSION_KEY);
			    authService.setCurrentUserPOJO(userService.getNobodyUserData());
				newContextCreated = true;
			} catch (InvalidSessionKeyException e) {
				throw new SfSystemException(e);
			}
		}
		return newContextCreated;
	}
	
	/**
	 * Sets the system user session key in the {@link CoreService}
	 * transaction context if none exists yet.
	 * @return true if a new transaction context was set, false if one
	 * already existed.
	 */
	public static boolean createSystemUserTransaction() {
		// Same as the anonymous case, but with the system user's key and data.
		boolean newContextCreated = false;
		CoreService coreService = ServiceUtil.getCoreService();
	    AuthenticationService authService = ServiceUtil.getAuthenticationService();
	    UserService userService = NewServiceLookupUtil.getInstance().getNewUserService();
		if (!coreService.hasTransactionKey()) {
			try {
				coreService.setTransactionContext(UserConstants.SYSTEM_USERSESSION_KEY);
				authService.setCurrentUserPOJO(userService.getSystemUserData());
				newContextCreated = true;
			} catch (InvalidSessionKeyException e) {
				throw new SfSystemException(e);
			}
		}
		return newContextCreated;
	}

	/**
	 * Creates a UserSessionKey for a user without credentials and sets it in
	 * the {@link CoreService} transaction context if none exists yet.
	 * @param username the name of the user which the user session key is created.
	 */
	public static void createUserTransaction(String username) {
		CoreService coreService = ServiceUtil.getCoreService();
		AuthenticationService authService = ServiceUtil.getAuthenticationService();
		UserService userService = NewServiceLookupUtil.getInstance().getNewUserService();
		// Nothing is returned, so callers cannot tell whether this call created the context or
		// found one already there.
		if (!coreService.hasTransactionKey()) {
			try {
				// Each new session gets a fresh GUID key, and no password is checked.
				UserSessionKey userSessionKey = authService.createUserSessionWithoutCredentials(username, GuidKey.newKey().getGuid());
				coreService.setTransactionContext(userSessionKey);
				authService.setCurrentUserPOJO(userService.getUserData(username));
			} catch (UserLoginException | InvalidUsernameException
					| InvalidSessionKeyException e) {
				// Checked login and session failures are rethrown unchecked.
				throw new SfSystemException(e);
			}
		}
	}
	
	/**
	 * Clears the Transaction Context in the {@link CoreService}.
	 */
	public static void clearTransactionContext() {
		// Clears whatever context is present, including one this class did not create.
		CoreService coreService = ServiceUtil.getCoreService();
		coreService.clearTransactionContext();		
	}
	
}
