package com.galroto.ce.soap60.webservices.cemain;

import com.jalvinex.sf.common.util.TokenGenerator;
import com.jalvinex.sf.server.services.user.UserDO;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Maintains information about a WebService caller's authentication and
 * session.  The <code>WebServiceSession</code> can be obtained through a
 * {@link WebServiceSessionManager}.  Once obtained the 
 * <code>WebServiceSession</code> can be used to maintain objects and data
 * between WebService calls.  A sticky session is used for Web service to
 * keep state between calls.  The sticky session is removed when the 
 * authentication token expires.
 */
public class WebServiceSession {
	
	/**
	 * The sticky session id given to callers. It is also the key under which the manager stores
	 * this session, and it never changes for the life of the object.
	 */
	private String mSoapSessionId = TokenGenerator.generateTokenString("soap");
	
	private UserSessionKey mSessionKey;
	
	private UserDO mUserData;
	
	private Date mDateCreated = new Date();
	
	/**
	 * Starts at the creation time, so a session that is never touched times out counted from when
	 * it was built.
	 */
	private Date mDateLastAccessed = mDateCreated;
	
	private boolean mActive;
	
	private boolean mSessionTimeout;
	
	private Map mAttributes = new HashMap();
	
	
	/**
	 * Construct a new <code>WebServiceSession</code> 
	 */
	public WebServiceSession(boolean sessionTimeout) {
		this.mActive = true;
		this.mSessionTimeout = sessionTimeout;
	}
	
	public UserSessionKey getSessionKey() {
		return mSessionKey;
	}
	
	public String getSessionId() {
		return mSoapSessionId;
	}
	
	public void setSessionKey(UserSessionKey sessionKey) {
		this.mSessionKey = sessionKey;
	}

	public UserDO getUserData() {
		return mUserData;
	}

	public void setUserData(UserDO userData) {
		this.mUserData = userData;
	}

	public Date getDateCreated() {
		return mDateCreated;
	}

	public Date getDateLastAccessed() {
		return mDateLastAccessed;
	}
	
	public void notifyActivity() {
		// Resets the idle clock that isTimedOut measures from.
		mDateLastAccessed = new Date();
	}
	
	public Object getAttribute(String name){
		return mAttributes.get(name);
	}
	
	public void setAttribute(String name, Object value){
		mAttributes.put(name, value);
	}
	
	public void removeAttribute(String name){
		mAttributes.remove(name);
	}
	
	public boolean isActive() {
		return this.mActive;
	}
	
	public boolean isSessionValid() {
		
		boolean isValid = false;
		
		// All three must hold: a user session key is set, the idle limit has not passed, and
		// endSession has not been called.
		if ( (mSessionKey != null) && (!isTimedOut()) && (isActive())) {
			isValid = true;
		}
		
		return isValid;
	}
	
	public boolean isTimedOut() {
		
		boolean isTimedOut = false;
		
		// A session built with sessionTimeout false never times out here, however long it sits
		// idle.
		if (mSessionTimeout) {
			Date timeOut = new Date(mDateLastAccessed.getTime() + 
					WebServiceSessionManager.SESSION_TIMEOUT_PERIOD);
			Date now = new Date();
			// The test is strictly greater. With last access at 0 ms and a 1,800,000 ms period,
			// the session is still live at 1,800,000 ms and timed out at 1,800,001 ms.
			if ( now.getTime() > timeOut.getTime() ) {
				isTimedOut = true;
			}
		}
		
		return isTimedOut;
	}
	
	public void endSession() {
		// This only clears the active flag. The session stays in the manager's map until the
		// cleaner thread's next pass removes it.
		this.mActive = false;
	}

}
