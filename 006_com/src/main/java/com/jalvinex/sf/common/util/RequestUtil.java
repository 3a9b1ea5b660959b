package com.jalvinex.sf.common.util;

import com.galroto.ctf.access.service.RestrictedAccessControlService;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.core.service.RestrictedCoreService;
import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.configuration.SfConfiguration;
import com.jalvinex.sf.common.user.UserConstants;
import com.jalvinex.sf.server.services.ServiceUtilRestrictedIF;
import com.jalvinex.sf.server.services.authentication.InvalidSessionKeyException;
import com.jalvinex.sf.server.services.configuration.ConfigurationDO;
import com.jalvinex.sf.server.services.core.FolderDO;
import com.jalvinex.sf.server.services.core.InvalidPathException;
import com.jalvinex.sf.server.services.core.ItemDO;
import com.jalvinex.sf.server.services.core.PathList;
import com.jalvinex.sf.server.services.core.PathRow;
import com.jalvinex.sf.server.services.group.InvalidGroupnameException;
import com.jalvinex.sf.server.services.user.UserDO;
import com.jalvinex.sf.server.types.CategoryType;
import com.jalvinex.sf.server.types.FolderKey;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.GroupKey;
import com.jalvinex.sf.server.types.GroupType;
import com.jalvinex.sf.server.types.IntegrationType;
import com.jalvinex.sf.server.types.ItemKey;
import com.jalvinex.sf.server.types.ItemPath;
import com.jalvinex.sf.server.types.ObjectKey;
import com.jalvinex.sf.server.types.ObjectType;
import com.jalvinex.sf.server.types.Path;
import com.jalvinex.sf.server.types.ProjectGroupType;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.ProjectType;
import com.jalvinex.sf.server.types.ReportKey;
import com.jalvinex.sf.server.types.RoleType;
import com.jalvinex.sf.server.types.SysToolsType;
import com.jalvinex.sf.server.types.TeamKey;
import com.jalvinex.sf.server.types.UserKey;
import com.jalvinex.sf.server.types.UserSessionKey;
import com.jalvinex.sf.server.types.UserType;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;

/**
 * A set of static helper methods for dealing with requests.
 */
public class RequestUtil {

	/**
	 * SoapAttribute name for the original requests URL.
	 */
	public static final String REQUEST_URL = "_originalRequestUrl";
	/**
	 * SoapAttribute name for the original requests URI.
	 */
	public static final String REQUEST_URI = "_originalRequestUri";
	/**
	 * SoapAttribute name for the query string of original request.
	 */
	public static final String QUERY_STRING = "_originalRequestQueryString";

	/**
	 * SoapAttribute name for the url that user wants to return to after performing a specific task.
	 */
	public static final String RETURN_URL = "_returnUrl";
	/**
	 * SoapAttribute name for the uri that user wants to return to after performing a specific task.
	 */
	public static final String RETURN_URI = "_returnUri";

	/**
	 * SoapAttribute name for the input action.
	 */
	public static final String INPUT_ACTION = "inputAction";
	/**
	 * SoapAttribute name for the module path.
	 */
	public static final String MODULEPATH = "modulePath";
	/**
	 * SoapAttribute name for the project path.
	 */
	public static final String PROJECTPATH = "projectPath";
	/**
	 * SoapAttribute name for the folder key.
	 */
	public static final String FOLDERKEY = "folderKey";
	/**
	 * SoapAttribute name for the item path.
	 */
	public static final String ITEMPATH = "itemPath";
	/**
	 * SoapAttribute name for the extra item data appended to the item path (i.e. "attachmentList").
	 */
	public static final String ITEMDATA = "itemData";
	/**
	 * SoapAttribute name for the "go" path.
	 */
	public static final String GO_PATH = "goPath";

	public static final String DEFAULT_APP_NAME = "_defaultApp";

	public static final String IS_LOGGED_IN = "isLoggedIn";

	public static final String IS_SUPER_USER = "isSuperUser";

	/**
	 * Returns the original URL of the request.
	 *
	 *
	 * @param request a <code>ServletRequest</code> from which to extract the original URL
	 * @return a <code>String</code> containing the original URL of the request
	 */
	public static String getRequestUrl(ServletRequest request) {
		// REQUEST_URL must be set before any caller gets here. The team and report lookups depend
		// on it.
		String requestUrl = (String)request.getAttribute(REQUEST_URL);
		if (requestUrl == null) {
			throw new SfSystemException(); // shouldn't happen
		}
		return requestUrl;
	}

	/**
	 * Returns the original URI of the request.
	 *
	 *
	 * @param request a <code>ServletRequest</code> from which to extract the original URI
	 * @return a <code>String</code> containing the original URI of the request
	 */
	public static StringBuffer getRequestUri(ServletRequest request) {
		// REQUEST_URI must be set. A null attribute makes the StringBuffer constructor throw.
		return new StringBuffer((String)request.getAttribute(REQUEST_URI));
	}

	/**
	 * Returns return URL.
	 *
	 *
	 * @param request a <code>ServletRequest</code> to get the return URL from
	 * @return a <code>String</code> containing the return URL of
	 * <code>response</code>
	 */
	public static String getReturnUrl(ServletRequest request) {
		return (String)request.getAttribute(RETURN_URL);
	}

	/**
	 * Returns the return URI for the request.
	 *
	 *
	 * @param request a <code>ServletRequest</code> to get the return URI from
	 * @return a <code>String</code> containing the return URI of
	 * <code>response</code>
	 */
	public static String getReturnUri(ServletRequest request) {
		return (String)request.getAttribute(RETURN_URI);
	}

	// Sanitizes forwardUrl by stripping off everything up to and including
	// /sf.
	public static String sanitzeForwardUrl(String forwardUrl) {
		// Null comes back as null. With no "/sf" at all, or with no "/sf/" and "/sf" not at the
		// very end, the result is the my-page path. So "/sfmain/do/x" also falls back to the
		// default.
		String sanizedUrl = forwardUrl;
		if(sanizedUrl != null) {
			boolean setUrlToDefault = false;
			int sfUrlIndex = forwardUrl.indexOf("/sf");
			// Returning myPage if request does not contain /sf
			if(sfUrlIndex == -1) {
				setUrlToDefault = true;
			} else if (forwardUrl.indexOf("/sf/") == -1){
				// It's good if request contains "/sf/" string,
				// if not, then make sure that /sf occurs only in
				// the end.
				setUrlToDefault = (sfUrlIndex != (forwardUrl.length()-3));
			}
			if(setUrlToDefault) {
				sanizedUrl = "/sfmain/do/myPage" ;
			} else if(sfUrlIndex != -1) {
				sanizedUrl = forwardUrl.substring((sfUrlIndex+3));
				if (StringUtil.isEmpty(sanizedUrl)) {
					sanizedUrl = "/";
				}
			}
		}
		return sanizedUrl;
	}

	/**
	 * Returns the value of the query string of the orginal request.
	 *
	 *
	 * @param request a <code>ServletRequest</code> to get the query string from
	 * @return an empty string if a query string is not on the original request
	 */
	public static String getQueryString(ServletRequest request) {
		String queryString = (String)request.getAttribute(QUERY_STRING);

		if (queryString == null) {
			return "";
		}

		return queryString;
	}

	/**
	 * Returns the value of the <code>inputAction</code> parameter.
	 *
	 *
	 * @param request a <code>ServletRequest</code> to obtain the value of
	 * <code>inputAction</code>
	 * @return a <code>String</code> containing the
	 * <code>inputAction</code> parameter's value
	 */
	public static String getInputAction(ServletRequest request) {
		return (String)request.getAttribute(INPUT_ACTION);
	}

	public static ProjectPath getProjectPath(ServletRequest request) {
		return (ProjectPath)request.getAttribute(PROJECTPATH);
	}

	public static ProjectKey getProjectKey(ServletRequest request) {
		// The looked-up key is cached as a request attribute, so later calls skip the service. The
		// cast needs an HttpServletRequest whenever the key is not yet cached.
		ProjectKey projectKey = (ProjectKey)request.getAttribute(PROJECTKEY);

		if (projectKey == null) {
			ProjectPath projectPath = getProjectPath(request);

			if (projectPath == null) return null;

			projectKey =
				getCoreService().getProjectKey(projectPath, getUserSessionKey((HttpServletRequest)request));
			request.setAttribute(PROJECTKEY, projectKey);
		}

		return projectKey;
	}

	/**
	 * Returns true if the user is a restricted site admin.
	 * false otherwise.
	 * @param request
	 * @return boolean
	 */
	public static boolean isRestrictedSiteAdmin(HttpServletRequest request){
		RestrictedAccessControlService access = ServiceUtilRestrictedIF.getAccessControlService();
		Set<String> viewPermSet;
		try {
			try {
				// Every service call below runs in this transaction context, and the finally block
				// clears it on every path. A user unknown to the service counts as not an admin.
				// The session user must be present.
				getCoreService().setTransactionContext(getUserSessionKey(request));			
				UserKey currentUserKey = getUserData(request).key();
				viewPermSet = access.getViewPermForAllSiteAdministrationTools(currentUserKey);
			} catch (NoSuchObjectException e) {
				return false;
			} catch (InvalidSessionKeyException e) {
				throw new SfSystemException();
			}
		}finally{
			if(getCoreService().hasTransactionKey()){
				getCoreService().clearTransactionContext();
			}
		}
		// View permission on any one of these eight tool types is enough.
		return (viewPermSet.contains(ProjectType.getType().getTypeString())
				|| viewPermSet.contains(ProjectGroupType.getType().getTypeString())
				|| viewPermSet.contains(UserType.getType().getTypeString())
				|| viewPermSet.contains(GroupType.getType().getTypeString())
				|| viewPermSet.contains(RoleType.getType().getTypeString())
				|| viewPermSet.contains(CategoryType.getType().getTypeString())
				|| viewPermSet.contains(SysToolsType.getType().getTypeString()) 
				|| viewPermSet.contains(IntegrationType.getType().getTypeString()));
	}
	
	/**
	 * Returns the original "go" path.
	 *
	 *
	 * @param request a <code>ServletRequest</code> instance from which to extract the "go" path
	 * @return a <code>String</code> containing the "go" path, or null is none is present
	 */
	public static String getGoPath(ServletRequest request) {
		return (String)request.getAttribute(GO_PATH);
	}

	public static FolderPath getFolderPath(ServletRequest request) {
		return (FolderPath)request.getAttribute(FOLDERPATH);
	}

	public static FolderKey getFolderKey(ServletRequest request) {
		// Same caching as getProjectKey, keyed by folder path.
		FolderKey folderKey = (FolderKey)request.getAttribute(FOLDERKEY);

		if (folderKey == null) {
			FolderPath folderPath = getFolderPath(request);

			if (folderPath == null) return null;

			folderKey =
				getCoreService().getFolderKey(folderPath, getUserSessionKey((HttpServletRequest)request));
			request.setAttribute(FOLDERKEY, folderKey);
		}
		return folderKey;
	}

	public static ItemPath getItemPath(ServletRequest request) {
		return (ItemPath)request.getAttribute(ITEMPATH);
	}

	public static ItemKey getItemKey(ServletRequest request) {
		// Same caching as getProjectKey, keyed by item path.
		ItemKey itemKey = (ItemKey)request.getAttribute(ITEMKEY);

		if (itemKey == null) {
			ItemPath itemPath = getItemPath(request);

			if (itemPath == null) return null;

			itemKey =
				getCoreService().getItemKey(itemPath, getUserSessionKey((HttpServletRequest)request));
			request.setAttribute(ITEMKEY, itemKey);
		}

		return itemKey;
	}

	public static String getItemData(ServletRequest request) {
		return (String)request.getAttribute(ITEMDATA);
	}

	public static String getExtraPath(HttpServletRequest request) {
		ItemPath itemPath = getItemPath(request);
		// The item path wins, then the my-project-group form, then the folder, then the project.
		// Item data is joined with '/', for example "attachmentList".
		if (itemPath != null) {
			String itemData = getItemData(request);
			if (itemData != null) {
				return itemPath.toString() + '/' + itemData;
			} else {
				return itemPath.toString();
			}
		}
		// isProjectGroup guarantees a project path. The attribute appended is "/myProjectGroup",
		// giving the project path followed by "/myProjectGroup".
		if (isProjectGroup(request) && isMyProjectGroup(request)) {
			return getProjectPath(request).toString() + request.getAttribute(MY_PROJECT_GROUP);
		}
		FolderPath folderPath = getFolderPath(request);
		if (folderPath != null) {
			return folderPath.toString();
		}
		ProjectPath projectPath = getProjectPath(request);
		if (projectPath != null) {
			return projectPath.toString();
		}
		return null;
	}

	public static Path getRequestPath(ServletRequest httpServletRequest) {
		// The most specific path wins. The result is null when none is set.
		ItemPath itemPath = RequestUtil.getItemPath(httpServletRequest);
		if (itemPath != null) {
			return itemPath;
		}
		FolderPath folderPath = RequestUtil.getFolderPath(httpServletRequest);
		if (folderPath != null) {
			return folderPath;
		}
		return RequestUtil.getProjectPath(httpServletRequest);
	}

	public static ObjectKey getRequestObjectKey(ServletRequest request) {
		ItemKey itemKey = null;
		try {
			// An unresolvable item path is ignored and the lookup falls back to the folder, team,
			// report and project keys in that order.
			itemKey = getItemKey(request);
			if (itemKey != null){
				return itemKey;
			}
		} catch (InvalidPathException e) {}
		return getRequestFolderOrProjectKey(request);
	}
	
	public static ObjectKey getRequestFolderOrProjectKey(ServletRequest request) {
		FolderKey folderKey = null;
		try {
			folderKey = getFolderKey(request);
			if (folderKey != null){
				return folderKey;
			}
		} catch (InvalidPathException e) {}
		TeamKey teamKey = getTeamKey(request);
		if (teamKey != null){
			return teamKey;
		}
		ReportKey reportKey = getReportKey(request);
		if (reportKey != null){
			return reportKey;
		}	
				
		ProjectKey projectKey = null; 
		try {
			projectKey = getProjectKey(request);
			return projectKey;
		} catch (InvalidPathException e) {}
		return null;

		
	}

	public static String getApplicationName(HttpServletRequest request) {
		String appName = (String)request.getAttribute(MODULEPATH);
		// A null or empty module path gives DEFAULT_APP_NAME.
		if(StringUtil.isEmpty(appName)){
			appName = DEFAULT_APP_NAME;
		}
		return appName;
	}

	public static ObjectType getRequestedObjectType(HttpServletRequest request) {

		// A stale item or folder key gives null at once; the lookup does not fall through to the
		// project.
		ItemKey itemKey = getItemKey(request);
		if (itemKey != null) {
			try {
				ItemDO itemData =
					getCoreService().getItemData(itemKey, getUserSessionKey(request));
				return itemData.getType();
			}catch (NoSuchObjectException nsoe) {
				return null;
			}			
		}

		FolderKey folderId = getFolderKey(request);
		if (folderId != null) {
			UserSessionKey sessionKey = getUserSessionKey(request);
			try {
				FolderDO folderData = getCoreService().getFolderData(folderId,  new UserSessionKey[] {sessionKey});
				return folderData.getType();
			} catch (NoSuchObjectException nsoe) {
				return null;
			}			
		}

		ProjectKey projectKey = getProjectKey(request);
		if (projectKey != null) {
			return ProjectType.getType();
		}

		return null;
	}

	/**
	 * Returns the submit value from the HttpRequest.
	 *
	 *
	 * @param request Servlet request instance whose submit value must be retrieved.
	 * @return String containing the submit value, <code>null</code> otherwise.
	 */
	public static String getSubmittedValue (ServletRequest request) {
		// "submit" takes precedence over "sfsubmit".
		String submitValue =  request.getParameter(SUBMIT);
		if (submitValue == null) {
			submitValue = request.getParameter("sfsubmit");
		}
		return submitValue;
	}

	/**
	 * Get current module from the HttpRequest.
	 *
	 *
	 * @param request Servlet request instance from which the module must be retrieved.
	 * @return String containing the module value, <code>null</code> otherwise.
	 */
	public static String getModule (HttpServletRequest request) {
		return (String)request.getAttribute(MODULEPATH);
	}

	/**
	 * Returns the currently logged in <code>UserDO</code>.
	 *
	 *
	 * @param request Servlet request instance whose currently logged in
	 * <code>UserDO</code> must be returned.
	 * @return <code>UserDO</code>.
	 */
	public static UserDO getUserData(HttpServletRequest request) {
		return (UserDO) request.getSession().getAttribute(USER);
	}

	/**
	 * This method finds out if the user is logged in.
	 * @param request Servlet request instance.
	 * @return boolean value specifying if the user is logged in.
	 */
	public static boolean isLoggedIn(HttpServletRequest request) {
		Boolean isLoggedIn = (Boolean)request.getAttribute(IS_LOGGED_IN);
		// Only a Boolean true counts as logged in; a missing attribute means false.
		return (isLoggedIn != null && isLoggedIn);
	}

	/**
	 * Returns the license validity for the session of the request.
	 *
	 *
	 * @param request Servlet request instance whose session key is used.
	 * @return boolean value specifying if the license is valid.
	 */
	@Deprecated
	public static boolean isLicenseExpired(HttpServletRequest request) {
		UserSessionKey sessionKey = (UserSessionKey) request.getSession().getAttribute(USER_SESSION_KEY);
		return getAccessControlService().isLicenseValid(sessionKey);
	}

	/**
	 * This method figures out if the license of this installation is valid
	 * @param request Servlet request instance.
	 * @return boolean value specifying if the license is valid.
	 */
	public static boolean isLicenseValid(HttpServletRequest request) {
		UserSessionKey sessionKey = (UserSessionKey) request.getSession().getAttribute(USER_SESSION_KEY);
		boolean valid = getAccessControlService().isLicenseValid(sessionKey);

		return valid;
	}

	/**
	 * Returns the user session key of the currently logged user.
	 *
	 *
	 * @param request Servlet request instance whose currently logged
	 * <code>UserSessionKey</code> must be returned.
	 * @return <code>UserSessionKey</code>.
	 */
	public static UserSessionKey getUserSessionKey(HttpServletRequest request) {
		// getSession() creates a session if none exists. Without a stored key the anonymous key is
		// returned, never null.
		UserSessionKey userSessionKey = (UserSessionKey)request.getSession().getAttribute(USER_SESSION_KEY);
		if (userSessionKey != null) {
			return userSessionKey;
		}

		return UserConstants.ANONYMOUS_USERSESSION_KEY;
	}

	public static Locale getUserLocale(HttpServletRequest request) {
		if (request == null) {
			// With no request, English is used.
			return new Locale("en");
		}
				
		if (request.getSession() != null) {			
			// The locale is stored in the session by Struts.
			if (request.getSession().getAttribute("org.apache.struts.action.LOCALE") != null) {
				return (Locale)request.getSession().getAttribute("org.apache.struts.action.LOCALE"); 
			}

			// The client request locale is used.
			return request.getLocale();
		}				
		
		return request.getLocale();		
	}

	public static String getBundle(HttpServletRequest request) {
		return (String)request.getAttribute(MODULEPATH);
	}

	/**
	 * Get the currently viewed <code>GroupKey</code>.
	 *
	 *
	 * @param request a <code>ServletRequest</code> instance from which the <code>GroupKey</code> must
	 * be retrieved
	 * @return a <code>GroupKey</code> instance
	 * @throws InvalidGroupnameException if problems are encountered in retrieving a valid <code>GroupKey</code>
	 */
	public static GroupKey getViewedGroupKey(HttpServletRequest request) throws InvalidGroupnameException {
		String groupId = request.getParameter("groupId");
		// check request attributes
		String[] comps = (String[])(request.getAttribute("urlComponents"));

		// The first URL component overrides the groupId parameter. A rejected id is rethrown as
		// InvalidGroupnameException.
		if (comps != null && comps.length > 0) {
			groupId = comps[0];
		}

		if (groupId != null) {
			try {
				return new GroupKey(groupId);
			}
			catch (IllegalArgumentException e) {
				throw new InvalidGroupnameException(e.getMessage());
			}
		}

		throw new InvalidGroupnameException("Group not specified.");
	}



	public static final String TF_URL_BASE = "tfUrlBase";
	/**
	 * Return the URL base (server name + context)
	 * @param request A request
	 * @return e.g. http://localhost:8080/sf
	 */
	public static String getUrlBase(HttpServletRequest request) {
		String urlBase = (String)request.getAttribute(TF_URL_BASE);
		// Never returns null; an unset base reads as "".
		if (urlBase == null) {
			urlBase = "";
		}
		return urlBase;
	}

	public static void setUrlBase(HttpServletRequest request, String url) {
		String urlBase = (url == null ? "" : url);
		request.setAttribute(TF_URL_BASE, urlBase);
	}

	public static boolean isSiteURL(String url) throws MalformedURLException {
		String siteHostname =
			new URL(SfConfiguration.getConfiguration().getRootUrl()).getHost();
		String givenUrlHostname = new URL(url).getHost();
		if (!givenUrlHostname.equals(siteHostname)
			&& !givenUrlHostname.equals("www." + siteHostname)) {
			return false;
		}
		return true;

	}

	/**
	 * URL Components of a project Group are stored and processed here
	 */
	public static final String URL_COMPONENTS = "pgroupUrlComponents";
	
	/**
	 * User can access the my project group by calling /myProjectGroup or by
	 * providing the ProjectGroupId and the my project group id.
	 * 
	 */

	public static final String MY_PROJECT_GROUP = "myProjectGroup";	
	public static final String MY_PROJECT_LIST = "myProjects";
	
	public static boolean processProjectGroupIdInURL(HttpServletRequest request) {

		int startIndex = 5;
		// The leading "/" yields an empty first element, so "/a/b/c/d/e/f" splits into seven parts
		// and keeps ["e", "f"]. Fewer than five parts sets no attribute, and exactly five stores
		// an empty array.
		String[] allUrlComponents = request.getRequestURI().split("/");
		int splitLength = allUrlComponents.length;
		if (splitLength >= startIndex) {
			String[] urlComponents =
				new String[splitLength - startIndex];
			for (int i = 0; i < urlComponents.length; i++) {
				urlComponents[i] = allUrlComponents[i + startIndex];
			}
			request.setAttribute(URL_COMPONENTS, urlComponents);
		}
		// Always true, whatever the URI holds.
		return true;
	}
	
	public static boolean isMyProjectGroup(ServletRequest request) {
		String myProjectGroup = (String)request.getAttribute(MY_PROJECT_GROUP);
		return "/myProjectGroup".equals(myProjectGroup);
	}
	public static void setMyProjectGroup(ServletRequest request) {
		request.setAttribute(MY_PROJECT_GROUP, "/myProjectGroup");
	}

	public static void setMyProjectGroupByParam(ServletRequest request, String param) {
		if (isMyProjectGroup(request)) {
			return;
		}
		// The parameter must equal "myProjectGroup" without a slash, and it is stored as
		// "/myProjectGroup".
		if (MY_PROJECT_GROUP.equals(request.getParameter(param))) {
			setMyProjectGroup(request);
		}
	}

	public static boolean isProjectGroup(ServletRequest request) {
		ProjectPath projectPath = RequestUtil.getProjectPath(request);
		boolean isProjectGroup = false;
		// True only when the project path string starts with the project-groups branch.
		if ((projectPath != null) && (projectPath.getProjectPathString()
				.indexOf(ProjectPath.PROJECT_GROUPS_BRANCH.getProjectPathString()) == 0)) {
			isProjectGroup = true;
		}
		return isProjectGroup;
	}
	
	public static boolean isIE6or7(HttpServletRequest request) {
		String browserType = request.getHeader("User-Agent");
		if (browserType != null) {
			if (browserType.indexOf("MSIE") != -1
					|| browserType.indexOf("msie") != -1) {
				String tempStr = null;
				int msieIndex = browserType.indexOf("MSIE");
				if (msieIndex == -1) {
					msieIndex = browserType.indexOf("msie");
				}
				tempStr = browserType.substring(msieIndex, browserType.length());
				// "MSIE 7.0; Windows" has ';' at 8, giving " 7.0" and then "7.0", which is true. A
				// ';' at 4 or earlier means no version text, and "MSIE 10.0" does not match. Only
				// all-upper or all-lower "msie" is found.
				if (tempStr != null && tempStr.indexOf(";") > 4) {
					String version=tempStr.substring(4, tempStr.indexOf(";"));
					if (version != null && (version.trim().startsWith("7.") || version.trim().startsWith("6."))) {
						return true;
					}
				}
			}
		}
		return false;
	}
	
	public static boolean isPlanningFolderBoardSwimLane(HttpServletRequest request) {
		String appName = RequestUtil.getApplicationName(request);
		return PLANNING_BOARD_APP_NAME.equals(appName);
	}
	
	public static final String PLANNING_BOARD_APP_NAME = "projectboards";	

	/**
	 * This method tells if an SSO setting can be edited or not
	 * @param request Servlet request instance whose currently
	 * @return boolean - true if SSO editable, false otherwise
	 */
	public static boolean isSSOEditable(HttpServletRequest request) {
		// The session must hold a user. Editing is allowed unless the configuration limits it to
		// site admins.
		boolean isSiteAdmin = getUserData(request).getIsSuperUser();
		boolean onlySiteAdminCanEditSSO =
			SfConfiguration.getConfiguration().getOnlySiteAdminCanEditSingleSignOn();
		return !onlySiteAdminCanEditSSO || isSiteAdmin;
	}


	// picks the first Accept-Language locale whose language the system supports
	public static Locale getLocale(HttpServletRequest request,
		ConfigurationDO configDO) {
		Locale locale = null;
		String header = request.getHeader(ACCEPT_LANGUAGE);
		if (!StringUtil.isEmpty(header)) {
			StringTokenizer tok = new StringTokenizer(header, LOCALE_SEPARATOR);
			List<AcceptLanguage> locales = new ArrayList<>();

			while (tok.hasMoreTokens()) {
				AcceptLanguage acceptLang = new AcceptLanguage();
				String element = tok.nextToken().trim();
				int index;
				if ((index = element.indexOf(QUALITY_SEPARATOR)) != -1) {
					// q starts at the ';', for example ";q=0.8". An unparsable value leaves the
					// default quality 1.0 in place.
					String q = element.substring(index);
					element = element.substring(0, index);

					if ((index = q.indexOf(EQUAL)) != -1) {
						try {
							acceptLang.setQuality(Float.valueOf(q
								.substring(index + 1)));
						}
						catch (NumberFormatException nfe) {
							// ignored
						}
					}
				}
				element = element.trim();

				// Only the first '-' splits, so everything after it becomes the country part.
				if ((index = element.indexOf('-')) == -1) {
					acceptLang.setLocale(new Locale(element, ""));
				}
				else {
					acceptLang.setLocale(new Locale(element.substring(0, index),
						element.substring(index + 1)));
				}
				locales.add(acceptLang);
			}

			if (!locales.isEmpty()) {

				// sort the ones with quality assigned in descending order
				Collections.sort(locales, Collections.reverseOrder());

				Locale userLocale = null;
				Iterator<AcceptLanguage> i = locales.iterator();
				// Matching is by language only, and the user's own locale (country included) is
				// returned. A supported "fr" accepts "fr-CA" as fr_CA.
				while (i.hasNext() && locale == null) {
					AcceptLanguage lang = i.next();
					userLocale = lang.getLocale();
					Iterator<Locale> j =
						configDO.getSystemSupportedLocales().iterator();
					while (j.hasNext()) {
						Locale loc = j.next();
						if (loc.getLanguage().equals(userLocale.getLanguage()))
							locale = userLocale;
					}
				}
				// The configured default applies only when the header was non-empty but nothing
				// matched. An empty header goes straight to the request locale.
				if (locale == null) {
					// use default set in the configuration if that is supported
					if (configDO.getSystemDefaultLocale() != null) {
						locale = configDO.getSystemDefaultLocale();
					}
				}
			}
		}
		if (locale == null) {
			locale = request.getLocale();
		}
		return locale;
	}

	private static class AcceptLanguage implements Comparable<AcceptLanguage> {

		Locale mLocale;
		Float mQuality = DEFAULT_QUALITY;

		private void setLocale(Locale locale) {
			mLocale = locale;
		}

		private Locale getLocale() {
			return mLocale;
		}

		private void setQuality(Float quality) {
			mQuality = quality;
		}

		private Float getQuality() {
			return mQuality;
		}

		public int compareTo(AcceptLanguage acceptLang) {
			// Ordering uses quality alone, while equals also compares the locale.
			return mQuality.compareTo(acceptLang.getQuality());
		}

		public boolean equals(Object o) {
			if (o == null || !(o instanceof AcceptLanguage)) {
				return false;
			}
			AcceptLanguage lang = (AcceptLanguage)o;
			return (mQuality != null && mQuality.equals(lang.getQuality()))
				&& (mLocale != null && mLocale.equals(lang.getLocale()));
		}

		public int hashCode() {
			return super.hashCode();
		}

	}

	private static final String ACCEPT_LANGUAGE = "Accept-Language";
	private static final String LOCALE_SEPARATOR = ",";
	private static final char QUALITY_SEPARATOR = ';';
	private static final char EQUAL = '=';
	/**
	 * A language with no q value ranks as q=1, the HTTP default.
	 */
	private static final Float DEFAULT_QUALITY = new Float(1.0f);


	/** A hook to redirect this controller response to the tracker tab */
	public static String prepareTrackersTabURI(HttpServletRequest request){
		String tabRedirectionURI = "/tracker/do/listTrackers/" + RequestUtil.getProjectPath(request) + "/tracker";
		// getQueryString never returns null. With no query the URI ends in a bare "?".
		tabRedirectionURI += "?" + RequestUtil.getQueryString(request);

		return tabRedirectionURI;
	}
	/**
	 * Get the TeamKey from the URL
	 *
	 * @param request
	 * @return TeamKey
	 */
	public static TeamKey getTeamKey(ServletRequest request) {
		// "team" needs at least four digits: "team1234" matches and "team123" does not. With
		// several matches the last one wins. For "sf/go" URLs the whole URL is searched, and for
		// the listed pages only the query string.
		final Pattern teamKeyPattern = Pattern.compile("team\\d{4,}");
		String queryString = RequestUtil.getQueryString(request);
		// Throws when REQUEST_URL is unset, so every caller of getRequestFolderOrProjectKey needs
		// that attribute.
		String requestURL = RequestUtil.getRequestUrl(request);
		TeamKey teamKey = null;
		Matcher matcher = null;
		if(requestURL.contains("sf/go") ) {
			matcher = teamKeyPattern.matcher(requestURL);
		} else if (StringUtils.isNotEmpty(queryString)
				&& ( requestURL.contains("sf/teams/do/viewTeam")
						|| requestURL.contains("sf/sfmain/do/monitor/")
						|| requestURL.contains("sf/sfmain/do/unMonitor")
						|| requestURL.contains("sf/sfmain/do/listMonitoringUsers/")
						|| requestURL.contains("sf/sfmain/do/userPicker/"))) {
			matcher = teamKeyPattern.matcher(queryString);
		}
		if(matcher != null) {
			while (matcher.find())  {
				teamKey = new TeamKey(matcher.group());
			}
		}
		return teamKey;
	}

	/**
	 * Get the ReportKey from the URL
	 *
	 * @param request
	 * @return ReportKey
	 */
	public static ReportKey getReportKey(ServletRequest request) {
		// Same rules as getTeamKey, with "report" and only the viewReport page.
		final Pattern reportKeyPattern = Pattern.compile("report\\d{4,}");
		String queryString = RequestUtil.getQueryString(request);
		String requestURL = RequestUtil.getRequestUrl(request);
		ReportKey reportKey = null;
		Matcher matcher = null;
		if(requestURL.contains("sf/go") ) {
			matcher = reportKeyPattern.matcher(requestURL);
		} else if (requestURL.contains("sf/reporting/do/viewReport") && StringUtils.isNotEmpty(queryString) ) {
			matcher = reportKeyPattern.matcher(queryString);
		}
		if(matcher != null) {
			while (matcher.find())  {
				reportKey = new ReportKey(matcher.group());
			}
		}
		return reportKey;
	}
		
	private static RestrictedCoreService getCoreService() {
		return ServiceUtilRestrictedIF.getCoreService();
	}
	
	private static RestrictedAccessControlService getAccessControlService() {
		return ServiceUtilRestrictedIF.getAccessControlService();
	}

	public static final String IS_LICENSE_EXPIRED = "isLicenseExpired";

	// Folder breadcrumb constant path
	public static final String TYPE_RELEASE = "release";
	/**
	 * This and TYPE_RELEASE are case labels in getNewPfPathForDisplay, so they must stay
	 * compile-time string constants.
	 */
	public static final String TYPE_ITERATION = "iteration";
	public static final String TYPE_FOLDER = "standard";
	
	public static String getFolderFullDisplayPath(PathList paths) {
		return getFolderFullDisplayPath(paths, " > ");
	}

	public static String[] getNewPfPathForDisplay(PathList paths) {
		return getNewPfPathForDisplay(paths, " > ");
	}
	public static String getFolderFullDisplayPath(PathList paths, String separator) {
		StringBuffer buf = new StringBuffer();
		// Rows from index 2 on are joined, so [p0, p1, A, B] gives "A > B". Three rows or fewer
		// leave no separator.
		for (int i = 2; i < paths.size(); i++) { //the first two are always project path
			PathRow pathRow = (PathRow) paths.get(i);
			if (i != 2) {
				buf.append(separator);
			}
			buf.append(pathRow.getTitle());
		}
		return buf.toString();
	}
	
	/*
	 * return String[]{release/iteration path (include last separator), release/iteration image, folder path} 
	 */
	public static String[] getNewPfPathForDisplay(PathList paths, String separator) {
		String[] pfPath = new String[3];
		String img = null;
		StringBuffer buf = new StringBuffer();

		if (paths == null || paths.isEmpty()) {
			img = "<img src=\"/sf-images/pngs/folder_closed.png\"/>";
			pfPath[1] = img;
			pfPath[2] = " None";
			return pfPath;
		}
		for (int i = 2; i < paths.size(); i++) { //the first two are always project path
			PathRow pathRow = (PathRow) paths.get(i);
			if (i != 2) {
				buf.append(separator);
			}
			if (i == (paths.size() - 1)) {
				// Only the last row picks the image. A switch on a null String throws
				// NullPointerException, so the last row must have a type name.
				switch (pathRow.getPlanningFolderTypeName()) {
					case TYPE_RELEASE:
						img = "<img src=\"/sf-images/pngs/release_active.png\"/>";
						break;
					case TYPE_ITERATION:
						img = "<img src=\"/sf-images/pngs/iteration_active.png\"/>";
						break;
					default:
						img = "<img src=\"/sf-images/pngs/folder_closed.png\"/>";
						break;
				}
			}
			buf.append(pathRow.getTitle());
		}

		String temp = buf.toString();
		pfPath[1] = img;
		if (buf.lastIndexOf(separator)!=-1) {
			// With the default " > " separator the +2 stops one character short of the separator's
			// end. So titles "A > B" split into "A >" and " B", and the last title keeps a leading
			// space, the same as the " None" used for an empty list.
			pfPath[0] = temp.substring(0, temp.lastIndexOf(separator) + 2);
			pfPath[2] = temp.substring(temp.lastIndexOf(separator) + 2);
		} else {
			pfPath[2] = temp;
		}
		return pfPath;
	}

	public static final String IS_SEARCH_RESULT_TRUNCATED = "isSearchResultTruncated";

	public static final String FOLDERPATH = "folderPath";

	public static final String PROJECTKEY = "projectKey";

	public static final String USER = "theUser";
	public static final String USER_SESSION_KEY = "theUserSessionKey";

	public static final String ITEMKEY = "itemKey";

	public static final String SUBMIT = "submit";

}
