/*
 * Stores an integrated app's session details in a browser cookie and reads them back. AuthParams
 * is a plain holder. setAuthParams joins its fields with '&' into one session cookie on path "/",
 * and getAuthParams splits that value and fills a new AuthParams by position. The two must agree
 * on field order: admin cookies carry SOAP session id, app id and project id, while per-app
 * cookies carry SOAP session id, web session id, app URL, project path and the logged-in flag.
 */
package com.galroto.ce.soap60.integratedapps.util;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Helper method wrappers to get/set the cookies used by integrated apps.
 */
public class IntegratedAppCookie {

	// Cookie name prefix for an integrated app; the app id is appended to it.
	// When on admin page the cookie is further defined as the IntAppAdmin cookie
	private static final String INT_APP_COOKIE = "IntApp_";
	private static final String INT_APP_ADMIN_COOKIE = "IntAppAdmin";

	/**
	 * This class handles the auth info needed to communicate SOAP and web
	 * session ids back to our server.
	 */
	public static class AuthParams {
		private String mSoapSessionId;
		private String mWebSessionId;
		private String mIntegratedAppUrl;
		private String mProjectPath;
		private boolean mIsAdminPage;
		private String mProjectId;
		private String mIntegratedAppid;
		/**
		 * Held as a string: getAuthParams stores "true" for admin cookies and the fifth field for
		 * per-app ones.
		 */
		private String mIsLoggedIn;

		/**
		 * Is the integrated app logged in
		 */
		public String isLoggedIn() {
			return mIsLoggedIn;
		}

		/**
		 * Set the value of the integrated app logged in flag
		 * @param loggedIn
		 */
		public void setLoggedIn(String loggedIn) {
			mIsLoggedIn = loggedIn;
		}
		
		/**
		 * Return the integrated app id.
		 */
		public String getIntegratedAppid() {
			return mIntegratedAppid;
		}

		/**
		 * Set the value of the integrated app id.
		 * @param mIntegratedAppid
		 */
		public void setIntegratedAppid(String mIntegratedAppid) {
			this.mIntegratedAppid = mIntegratedAppid;
		}

		/**
		 * Return the project id 
		 */
		public String getProjectId() {
			return mProjectId;
		}

		/**
		 * Set the value of the project id
		 * 
		 * @param mProjectId
		 */
		public void setProjectId(String mProjectId) {
			this.mProjectId = mProjectId;
		}

		public String getIntegratedAppURL() {
			return mIntegratedAppUrl;
		}

		/**
		 * Set the url for the integrated app.
		 * 
		 * @param integratedAppUrl
		 */
		public void setIntegratedAppURL(String integratedAppUrl) {
			this.mIntegratedAppUrl = integratedAppUrl;
		}

		public String getProjectPath() {
			return mProjectPath;
		}

		public void setProjectPath(String projectPath) {
			this.mProjectPath = projectPath;
		}

		public String getSoapSessionId() {
			return mSoapSessionId;
		}

		public void setSoapSessionId(String soapSessionId) {
			this.mSoapSessionId = soapSessionId;
		}

		public String getWebSessionId() {
			return mWebSessionId;
		}

		public void setWebSessionId(String webSessionId) {
			this.mWebSessionId = webSessionId;
		}
	}

	/**
	 * Return the values stored in the cookie.
	 * 
	 * @param request
	 */
	public static AuthParams getAuthParams(String integratedAppId,
			HttpServletRequest request, boolean isAdminPage) {
		AuthParams authParams = null;

		// getCookies may return null when the request has none, and then the method returns null.
		Cookie[] cookies = request.getCookies();
		// loop through all the int app cookies so we may find one that maps to
		// this int app
		if (cookies != null) {

			if (isAdminPage) {
				for (int i = 0; i < cookies.length; i++) {					
					// If several cookies match, the last one wins, because each match replaces
					// authParams.
					if (INT_APP_ADMIN_COOKIE.equals(cookies[i].getName())) {
						authParams = new AuthParams();
						String cookie = cookies[i].getValue();						
						// Positions follow setAuthParams for the admin case; a value with fewer
						// than three fields throws ArrayIndexOutOfBoundsException, and an '&'
						// inside a field shifts every later field.
						String[] params = cookie.split("&");
						authParams.setSoapSessionId(params[0]);						
						authParams.setIntegratedAppid(params[1]);
						authParams.setProjectId(params[2]);
						// Admin cookies carry no logged-in field, so finding one counts as logged
						// in.
						authParams.setLoggedIn("true");			
					}
				}
			} else if (integratedAppId == null) {
				authParams = null;
			} else {
				for (int i = 0; i < cookies.length; i++) {					
					// The cookie name is the prefix plus the app id, so app id 42 looks for
					// IntApp_42.
					if ((INT_APP_COOKIE + integratedAppId).equals(cookies[i].getName())) {
						authParams = new AuthParams();
						String cookie = cookies[i].getValue();						
						String[] params = cookie.split("&");
						authParams.setSoapSessionId(params[0]);
						authParams.setWebSessionId(params[1]);
						authParams.setIntegratedAppURL(params[2]);
						authParams.setProjectPath(params[3]);
						authParams.setLoggedIn(params[4]);
					}
				}
			}	
		}
		return authParams;
	}

	/**
	 * Stores the auth info in a session cookie.
	 * 
	 * @param response
	 * @param authParams
	 */

	public static void setAuthParams(String integratedAppId,
			AuthParams authParams, HttpServletResponse response,
			boolean isAdminPage) {

		String name = null;
		String value = null;

		if (isAdminPage) {
			name = INT_APP_ADMIN_COOKIE;
			// A null field is written as the text "null" and read back by getAuthParams as that
			// string.
			value = authParams.getSoapSessionId() + "&"
					+ authParams.getIntegratedAppid() + "&"
					+ authParams.getProjectId();
		} else {
			name = INT_APP_COOKIE + integratedAppId;
			value = authParams.getSoapSessionId() + "&"
					+ authParams.getWebSessionId() + "&"
					+ authParams.getIntegratedAppURL() + "&"
					+ authParams.getProjectPath() + "&"
					+ authParams.isLoggedIn();
		}

		Cookie cookie = new Cookie(name, value);
		// A negative max age makes this a session cookie that is dropped when the browser closes,
		// and path "/" shares it across the whole site.
		cookie.setMaxAge(-1);
		cookie.setPath("/");
		response.addCookie(cookie);
	}
}
