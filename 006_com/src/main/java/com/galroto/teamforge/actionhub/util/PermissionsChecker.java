package com.galroto.teamforge.actionhub.util;

import com.galroto.ce.soap60.webservices.ClientSoapStubFactory;
import com.galroto.ce.soap60.webservices.cemain.IGalroToSoap;
import com.galroto.ce.soap60.webservices.cemain.ProjectSoapDO;
import com.galroto.ce.soap60.webservices.cemain.UserSoapDO;
import com.galroto.ce.soap60.webservices.pluggable.IPluggableAppSoap;
import com.galroto.teamforge.actionhub.common.InsufficientPermissionsException;
import com.galroto.teamforge.actionhub.models.OAuthToken;
import com.galroto.teamforge.common.Constants;

import java.rmi.RemoteException;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.HttpSessionRequiredException;

/**
 * Checks permissions against TF for current project
 */
public class PermissionsChecker {

	/**
	 * The constructor performs all the SOAP lookups up front. The getters then return the resolved
	 * user, project and plug ids.
	 */
	private static final Logger log = LoggerFactory
			.getLogger(PermissionsChecker.class);
	private IGalroToSoap galroToSoap;
	private IPluggableAppSoap plugSoap;
	private OAuthToken oAuthToken;
	private String sessionId;
	private UserSoapDO user;
	private String userName;
	private ProjectSoapDO project;
	private String projectId;
	private String projectPath;
	private String plugId;
	private String linkPlugId;
	private String jSessionId;
	
	/**
	 * Retrieves basic components necessary to check permissions
	 * 
	 * @param tfUrl				- base url server of teamforge 
	 * @param eventRouterIAFUrl	- base server url of the IAF module
	 * @param projName			- project name to check permissions in
	 * @param loginToken		- TF soap login token
	 * @param sessionId			- TF Auth token
	 * @throws RemoteException
	 */
	public PermissionsChecker(String tfUrl, String eventRouterIAFUrl, String projName, String loginToken, 
			String sessionId) throws RemoteException {

		galroToSoap = (IGalroToSoap) ClientSoapStubFactory.getSoapStub(IGalroToSoap.class, tfUrl
				+ "/ce-soap60/services/GalroTo");
		plugSoap = (IPluggableAppSoap) ClientSoapStubFactory.getSoapStub(IPluggableAppSoap.class,
				tfUrl + "/ce-soap60/services/PluggableApp");

		// Logs only whether a login token was supplied, never the token itself.
		log.info("Login token provided:" + ((loginToken != null) && !loginToken.isEmpty()));
		// With a login token, it is exchanged in turn for a SOAP session, a one-time token, a
		// JSESSIONID and an OAuth token. The OAuth access token becomes the session id. Without
		// one, the given sessionId is used unchanged.
		if ((loginToken != null) && !loginToken.isEmpty()) {
			String oneTimeToken = galroToSoap.getOneTimeToken(galroToSoap
					.getSessionId(loginToken));
			jSessionId = galroToSoap.getJSessionId(oneTimeToken);
			oAuthToken = RestRequestHandler.getTFOAuthToken(jSessionId, tfUrl);
			this.sessionId = oAuthToken.getAccess_token();
		}
		else {
			this.sessionId = sessionId;
		}

		user = galroToSoap.getCurrentUserData(this.sessionId);
		// Project name "alpha" gives path "projects.alpha".
		projectPath = "projects." + projName;
		project = galroToSoap.getProjectByPath(this.sessionId, projectPath);
		projectId = project.getId();
		userName = user.getUsername();

		log.info("Setting up permission checker for " + userName + " for project " + projName + " pid:" + projectId);
		log.info("The IAF base url is " + eventRouterIAFUrl);

		// The plug id identifies the IAF by its base url and is embedded in every permission name
		// checked.
		plugId = plugSoap.getPlugIdByBaseUrl(this.sessionId, eventRouterIAFUrl);
		linkPlugId = plugSoap.getLinkPlugId(this.sessionId, projectPath, eventRouterIAFUrl);
		log.info("The pluggable id is " + plugId);
	}

	/**
	 * A user has the minimum requested permission when they have
	 * the requested permission or any permission ordered after it
	 * for the project.
	 * 
	 * @param requestedPermission	- requested permission level
	 * @return boolean
	 */
	public boolean hasMinimumPermission(Constants.IAF.Permission requestedPermission) {
		boolean result = false;

		/*
		 * Check the requested permission and every permission ordered after it;
		 * the first one the user has is enough.
		 */
		for (Constants.IAF.Permission perm : Constants.IAF.Permission.values()) {
			// This relies on enum declaration order: constants declared later count as higher. It
			// stops at the first granted permission, making one SOAP call per candidate checked.
			if (perm.compareTo(requestedPermission) >= 0) {
				result = hasSpecificPermission(perm);
				if (result)	{
					return result;
				}
			}
		}
		
		return result;
	}	

	/**
	 * Returns certain permissions the user has retrieved from teamforge
	 * for given project path and pluggable link id
	 * 
	 * * true 	- if user has the permission 
	 * * false	- otherwise
	 * 
	 * @param requestedPermission	- permission to check
	 */
	public boolean hasSpecificPermission(Constants.IAF.Permission requestedPermission) {
		boolean result = false;
		try {
			result = galroToSoap.hasGeneralPermission(sessionId, 
					user.getUsername(), 
					project.getId(),
					getPermissionName(plugId,
							requestedPermission.toString()),
					plugId);
		} 
		catch (RemoteException e) {
			log.error("Unable to check permissions", e);
		}
		
		return result;
	}

	/**
	 * Checks a flag cached in the session under permissionName + projectId, with no TeamForge
	 * call. getSession(false) avoids creating a new session, so an expired session raises
	 * HttpSessionRequiredException.
	 */
	public static void hasMinimumPermissionInSession(HttpServletRequest request,
			String permissionName, String projectId)
	throws InsufficientPermissionsException, HttpSessionRequiredException {
		boolean hasPermission = false;
		
		if (request.getSession(false) == null) {
			throw new HttpSessionRequiredException("The session has expired.");
		}
		
		hasPermission = (Boolean) request.getSession().getAttribute(
				SessionHelper.GetSessionKey(permissionName, projectId));
		
		if(!hasPermission) {
			throw new InsufficientPermissionsException("The user does not have sufficient " +
					"permissions to perform this action.");
		}
	}

	/**
	 * The operation appears twice: plugId "p5" and operation "ADMIN" give
	 * "PluggableLink.p5.ADMIN.ADMIN".
	 */
	private String getPermissionName(String plugId, String operation) {
		return "PluggableLink." + plugId + "." + operation + "." + operation;
	}
	
	public OAuthToken getOAuthToken() {
		return oAuthToken;
	}

	public String getSessionId() {
		return sessionId;
	}

	public String getUserName() {
		return userName;
	}

	public String getProjectId() {
		return projectId;
	}

	public String getProjectPath() {
		return projectPath;
	}

	public String getLinkPlugId() {
		return linkPlugId;
	}
	
	public String getJSessionId() {
		return jSessionId;
	}
}
