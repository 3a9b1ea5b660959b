package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.fault.InvalidSessionFault;
import com.galroto.ctf.access.service.AccessControlService;
import com.galroto.ctf.authentication.service.AuthenticationService;
import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.user.UserConstants;
import com.jalvinex.sf.common.util.SharedSecretUtil;
import com.jalvinex.sf.server.services.ServiceUtil;
import com.jalvinex.sf.server.services.authentication.ServerLoginException;
import com.jalvinex.sf.server.services.configuration.ConfigurationDO;
import com.jalvinex.sf.server.services.user.UserDO;
import com.jalvinex.sf.server.types.ServerSessionKey;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Maintains active authenticated sessions from a WebService caller.  A 
 * sticky session is used for Web service to keep state between calls.  The
 * sticky session is removed when the authentication token expires.
 */
public class WebServiceSessionManager implements Runnable{
	
	/**
	 * Keyed by sticky session id. It is a concurrent map because request threads add entries while
	 * the cleaner thread iterates over it and removes them.
	 */
	private Map mSessions = new ConcurrentHashMap();
	
	/**
	 * Single shared instance, created before the static block below starts the cleaner on it.
	 */
	private static WebServiceSessionManager smManager = new WebServiceSessionManager(); 
	
	public static final long SESSION_TIMEOUT_PERIOD;
	
	private ServerSessionKey mServerSessionKey;
	
	
    static {
        
        // Runs once when the class is initialised, so there is only ever one cleaner thread. It is
        // a daemon so it does not keep the JVM alive.
        Thread cleaner = new Thread(smManager);
        cleaner.setDaemon(true);
        cleaner.start();
        
        ConfigurationDO configData = ServiceUtil.getConfigurationService().getConfiguration( 
                 new UserSessionKey[]{ UserConstants.ANONYMOUS_USERSESSION_KEY } );
        // The configured value is in minutes and is converted to milliseconds. For example, 30
        // gives 30 * 60 * 1000 = 1,800,000 ms.
        SESSION_TIMEOUT_PERIOD = configData.getSoapSessionTimeout() * 60 * 1000;
    }
	
	/**
	 * Retrieves a <code>SessionManager</code> singleton for access
	 * to Web Service sticky sessions.
	 * 
	 * @return WebServiceSessionManager - The Web Service Session Manager
	 */
	public static WebServiceSessionManager getInstance() {
		return smManager;
	}
	
	private WebServiceSessionManager() {
	}
	
	public void addSession(WebServiceSession session) throws InvalidSessionFault {
		
		// The license is checked before the put, so a failed check throws InvalidSessionFault and
		// nothing is stored.
		verifyLicense(session.getSessionKey());
		
		mSessions.put(session.getSessionId(), session);
	}

    private void verifyLicense(UserSessionKey userSessionId)
                                                    throws InvalidSessionFault {
        
        boolean success =
            getAccessControlService().isLicenseValid( new UserSessionKey[] {userSessionId} );
        
        if (!success) {
            // The fault carries the user session key's guid, not the sticky session id.
            throw new InvalidSessionFault(userSessionId.getGuid());
        }
    }
	
	/**
	 * Retrieves a <code>WebServiceSession</code> for the sticky session id.
	 * @param sessionId The sticky WebService session id
	 * 
	 * @return WebServiceSession - The Web Session with the specified session id.
	 */
	public WebServiceSession getSession(String sessionId) throws InvalidSessionFault {
	    return this.getSession(sessionId, false);
	}
	   
    /**
     * Retrieves a <code>WebServiceSession</code> for the sticky session id.
     * @param sessionId The sticky WebService session id
     * @param isLogout is this call part of logout
     * 
     * @return WebServiceSession - The Web Session with the specified session id.
     */
    public WebServiceSession getSession(String sessionId, boolean isLogout) throws InvalidSessionFault {

		WebServiceSession session = (WebServiceSession) mSessions.get(sessionId);
		
		// look to see if the session id is a IC6.0 style userSessionId
		// in this case we need to create a new sticky session if the
		// sessionKey is valid
		if (session == null && sessionId.startsWith("uses")) {
			// The new session is stored under its own generated sticky id, not under the "uses" id
			// passed in.
			try {
				UserSessionKey sessionKey = new UserSessionKey(sessionId);
				UserDO user = getAuthenticationService().getCurrentUserData(new UserSessionKey[] {sessionKey});
				// create a session for this older as this never timed out
				session = new WebServiceSession(false);
				session.setUserData(user);
				session.setSessionKey(sessionKey);
				WebServiceSessionManager sessionManager = WebServiceSessionManager.getInstance();
				sessionManager.addSession(session);
			}
			catch (Exception e) {
				// Any failure here, including a failed license check in addSession, is reported as
				// an invalid session rather than passed on.
				session = null;
			}
		} else if (!isLogout && session != null){
		    // verify license is checked only for normal WS calls, not for explicit logout calls		    
		    verifyLicense(session.getSessionKey());
		}

		// An expired or ended session is rejected here but left in the map; the cleaner removes it
		// later.
		if (session != null && !session.isSessionValid()) {
			session = null;
		}
		
		if (session == null){
			// Callers never get null back. Every failure path ends in this fault, carrying the id
			// that was asked for.
			throw new InvalidSessionFault(sessionId);
		}
		return session;
	}

	/**
	 * Retrieves the <code>UserSessionKey</code> for a validated sticky session.
	 * 
	 * @param stickySessionId - the sticky session id
	 * @return UserSessionKey The validated sticky user session key
	 */
	public static UserSessionKey getSessionKey(String stickySessionId) throws InvalidSessionFault {
		WebServiceSessionManager instance = WebServiceSessionManager.getInstance();
		WebServiceSession session = instance.getSession(stickySessionId);
		// Runs the full lookup, including the license check, and returns only the user key.
		return session.getSessionKey();
	}

	/**
	 * Every ten minutes, deletes the server-side user session of each timed-out session that is
	 * still active. It then drops every session that is timed out or ended. Ended sessions are
	 * dropped without that delete.
	 */
	public void run( ) {
		
		while (true) {
			
			Set entrySet = mSessions.entrySet();
			Iterator iterator = entrySet.iterator();
			while (iterator.hasNext()){
				Map.Entry entry = (Map.Entry) iterator.next();
				WebServiceSession session = (WebServiceSession) entry.getValue();
				
				// only going to delete the timed out session once
				if (session.isTimedOut() && session.isActive()) {
				    try {
                        getAuthenticationService().deleteUserSession(this.getSoapServerKey(), session.getSessionKey());
                    }
                    catch (Exception e) {
                        // we might not be able to delete user session if 
                        // it has already been deleted. so ignore it.
                    }
				}
				if (session.isTimedOut() || !session.isActive()){
					// Removing through a ConcurrentHashMap view iterator is allowed during
					// concurrent updates and does not throw ConcurrentModificationException.
					iterator.remove();
				}
			}
			
			// sleep 10 minutes
			try {
				Thread.sleep(600000);
			}
			catch (InterruptedException e) {
				// An interrupt ends the cleaner by throwing, and no further passes run after that.
				throw new SfSystemException(e);
			}
		}
	}
	
    public ServerSessionKey getSoapServerKey(){
        
        // Created on first use and reused after that. A login failure is rethrown unchecked as
        // SfSystemException.
        if (null == mServerSessionKey){
            try {
                mServerSessionKey = getAuthenticationService()
                    .createServerSession(SharedSecretUtil.getSharedSecretAsCharArray());
            } catch (ServerLoginException e){
                throw new SfSystemException(e);
            }   
        }
        return mServerSessionKey;
    }
 
    private static AccessControlService getAccessControlService() {
        return ServiceUtil.getAccessControlService();
    }
    
	private static AuthenticationService getAuthenticationService() {
		return ServiceUtil.getAuthenticationService();
	}
	
}
