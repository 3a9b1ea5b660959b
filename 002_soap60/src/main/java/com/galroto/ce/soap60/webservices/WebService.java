/*
 * Provides the shared base for SOAP endpoints: it turns OAuth tokens into usernames, checks RBAC
 * permissions, resolves object ids into typed keys and paths, moves uploaded temp files into
 * permanent storage, and validates request arguments. validateTokenAndExactUsername yields the
 * caller's name, and the other helpers take that name as loggedInUser and build a session key from
 * it through createUserSessionKey for each backend call. Backend exceptions are translated into
 * SOAP faults: missing objects become NoSuchObjectFault, RBAC denials become
 * PermissionDeniedFault, and invalid usernames or IO errors mostly become SystemFault. The class
 * keeps no instance state, and the service getters look up their service on every call.
 */
package com.galroto.ce.soap60.webservices;

import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.InvalidSessionFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.fault.SystemFault;
import com.galroto.ce.soap60.webservices.cemain.AttachmentSoapDO;
import com.galroto.ce.soap60.webservices.cemain.UserSoapList;
import com.galroto.ce.soap60.webservices.cemain.UserSoapRow;
import com.galroto.ce.soap60.webservices.filestorage.FileObject;
import com.galroto.ctf.access.service.AccessControlService;
import com.galroto.ctf.applicationregistry.service.ApplicationRegistryService;
import com.galroto.ctf.attachment.service.AttachmentService;
import com.galroto.ctf.authentication.service.AuthenticationService;
import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.logger.Logger;
import com.galroto.ctf.categorization.service.CategorizationService;
import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.core.service.CoreService;
import com.galroto.ctf.discussion.service.DiscussionService;
import com.galroto.ctf.document.service.DocumentService;
import com.galroto.ctf.filestorage.service.FileStorageService;
import com.galroto.ctf.frs.service.FrsService;
import com.galroto.ctf.integrationdata.service.IntegrationDataService;
import com.galroto.ctf.monitoring.service.MonitoringService;
import com.galroto.ctf.news.service.NewsService;
import com.galroto.ctf.oauth.OAuthSoapTokenParser;
import com.galroto.ctf.oauth.exceptions.AccessTokenParseException;
import com.galroto.ctf.page.service.PageService;
import com.galroto.ctf.planning.service.PlanningFolderService;
import com.galroto.ctf.pluggable.service.PluggableService;
import com.galroto.ctf.rbac.service.RBACService;
import com.galroto.ctf.search.service.SearchService;
import com.galroto.ctf.tag.service.TagService;
import com.galroto.ctf.task.service.TaskService;
import com.galroto.ctf.team.service.TeamService;
import com.galroto.ctf.template.service.TemplateService;
import com.galroto.ctf.tracker.service.TrackerService;
import com.galroto.ctf.user.service.UserService;
import com.galroto.ctf.wiki.service.WikiService;
import com.jalvinex.sf.common.util.StringUtil;
import com.nimbusds.jwt.ReadOnlyJWTClaimsSet;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.common.configuration.SfConfiguration;
import com.jalvinex.sf.common.filestorage.RawFileStorage;
import com.jalvinex.sf.common.filter.Filter;
import com.jalvinex.sf.common.filter.StringFilter;
import com.jalvinex.sf.common.wiki.WikiUtil;
import com.jalvinex.sf.server.common.util.NewServiceLookupUtil;
import com.jalvinex.sf.server.services.ServiceUtil;
import com.jalvinex.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.jalvinex.sf.server.services.application.NoSuchObjectTypeException;
import com.jalvinex.sf.server.services.application.NoSuchOperationException;
import com.jalvinex.sf.server.services.configuration.ConfigurationDO;
import com.jalvinex.sf.server.services.core.FolderList;
import com.jalvinex.sf.server.services.core.FolderRow;
import com.jalvinex.sf.server.services.core.ItemDO;
import com.jalvinex.sf.server.services.core.ProjectMemberList;
import com.jalvinex.sf.server.services.core.ProjectMemberRow;
import com.jalvinex.sf.server.services.filestorage.StoredFileDO;
import com.jalvinex.sf.server.services.search.SearchQuerySyntaxException;
import com.jalvinex.sf.server.services.user.UserDO;
import com.jalvinex.sf.server.services.user.UserListFilter;
import com.jalvinex.sf.server.types.DocManApplication;
import com.jalvinex.sf.server.types.FolderKey;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.GuidKey;
import com.jalvinex.sf.server.types.ItemKey;
import com.jalvinex.sf.server.types.ItemPath;
import com.jalvinex.sf.server.types.ItemType;
import com.jalvinex.sf.server.types.ObjectKey;
import com.jalvinex.sf.server.types.ObjectType;
import com.jalvinex.sf.server.types.Path;
import com.jalvinex.sf.server.types.PathHelper;
import com.jalvinex.sf.server.types.PluggableComponentType;
import com.jalvinex.sf.server.types.PluggableLinkType;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.ProjectType;
import com.jalvinex.sf.server.types.SfNameHandler;
import com.jalvinex.sf.server.types.UserSessionKey;
import com.jalvinex.sf.server.types.UserTokenKey;
import com.jalvinex.sf.server.types.UserType;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.activation.DataHandler;
import javax.enterprise.inject.Instance;
import javax.enterprise.inject.spi.CDI;
import javax.servlet.http.HttpServletResponse;

import org.apache.axis.MessageContext;

/**
 * Top level class from which all web service objects are derived.
 */

public abstract class WebService {
	/**
	 * Shared by all subclasses because it is static; used here for token parse failures and
	 * username lookup failures.
	 */
	private final static Logger logger = Logger.getLogger(WebService.class);

	/**
	 * Check whether a given user has a given permission.
	 * 
	 * @param objectPath
	 *            Path of the object for which permission is being checked.
	 * @param operation
	 *            Operation/permission being checked for.
	 * @throws InvalidSessionFault
	 * @throws PermissionDeniedFault
	 *             User does not have permission.
	 * @throws SystemFault
	 */
	protected void checkPermission(Path objectPath, Operation operation, String loggedInUser) throws InvalidSessionFault, PermissionDeniedFault,
			SystemFault {
		// The project is derived from the object's own path, so callers need only the object path
		// and not a separate project argument.
		ProjectPath projectPath = PathHelper.getProjectPath(objectPath);
		try {
			// Passes both the username and a session key built from it; a null username fails
			// inside createUserSessionKey with InvalidSessionFault before the access control
			// service is called.
			getAccessControlService().checkPermission( loggedInUser, projectPath, operation, objectPath,
					new UserSessionKey[] { createUserSessionKey(loggedInUser) });
		} catch (RBACPermissionDeniedException e) {
			// An RBAC denial becomes a SOAP PermissionDeniedFault, which the client sees as a
			// permission error rather than a server error.
			throw new PermissionDeniedFault(e);
		} catch (InvalidUsernameException e) {
			// An unknown username is treated as a server-side problem, not a permission denial, so
			// it surfaces as SystemFault.
			throw new SystemFault(e);
		}
	}

	/**
	 * Check whether a given user has a given permission.
	 * 
	 * @param objectId
	 *            ID of object.
	 * @param operation
	 *            Operation/permission being checked for.
	 * @throws InvalidSessionFault
	 * @throws PermissionDeniedFault
	 *             User does not have permission.
	 * @throws SystemFault
	 */
	protected void checkPermission(ObjectKey objectId, Operation operation, ProjectPath projectPath, String loggedInUser) throws InvalidSessionFault,
			PermissionDeniedFault, SystemFault {
			// Unlike the path-based overload, the caller supplies the project path, which saves a
			// path lookup when the caller already knows the project.
			try {
				getAccessControlService().checkPermission( loggedInUser, projectPath, operation, objectId,
														   new UserSessionKey[] { createUserSessionKey(loggedInUser) });
			} catch (RBACPermissionDeniedException e) {
				throw new PermissionDeniedFault(e);
			} catch (InvalidUsernameException e) {
 			    // Same mapping as the path-based overload: unknown usernames become SystemFault.
 			    throw new SystemFault(e);
			}
	}

	/**
	 * Check whether a given user has general permission.
	 * 
	 * @param path
	 *            Path in which permission is being checked.
	 * @param operation
	 *            General Operation/permission being checked for.
	 * @throws InvalidSessionFault
	 * @throws PermissionDeniedFault
	 *             User does not have permission.
	 * @throws SystemFault
	 */
	protected void checkGeneralPermission(Path path, Operation operation, String loggedInUser) throws InvalidSessionFault, PermissionDeniedFault,
			SystemFault {
		// General permissions are checked against the enclosing project of the given path, not
		// against a specific object.
		ProjectPath projectPath = PathHelper.getProjectPath(path);
		try {
			// Only the session key is passed here; the username reaches the service solely through
			// that key.
			getAccessControlService().checkGeneralPermission(projectPath, operation,
					new UserSessionKey[] { createUserSessionKey(loggedInUser) });
		} catch (RBACPermissionDeniedException e) {
			throw new PermissionDeniedFault(e);
		} catch (InvalidUsernameException e) {
			throw new SystemFault(e);
		}
	}

	/**
	 * Returns the permission outcome as a boolean instead of throwing, so callers can combine it
	 * with other conditions, as requireProjectMembership does.
	 */
	protected boolean hasPermission(ObjectKey objectId, Operation operation, ProjectPath projectPath, String loggedInUser) throws InvalidSessionFault,
			SystemFault {
		try {

			return getAccessControlService().hasPermission(loggedInUser, projectPath, operation, objectId,
					new UserSessionKey[] { createUserSessionKey(loggedInUser) });
		} catch (InvalidUsernameException e) {
			// A denial is simply false, so only the invalid-username case needs translating.
			throw new SystemFault(e);
		}
	}

	/**
	 * Site-wide means a general permission checked at the root project path, so it covers the
	 * whole site rather than one project.
	 */
	protected boolean hasSiteWidePermission(Operation operation, String loggedInUser) throws InvalidSessionFault, SystemFault {
		return getAccessControlService().hasGeneralPermission(ProjectPath.ROOT_PROJECT_PATH, operation,
				new UserSessionKey[] { createUserSessionKey(loggedInUser) });
	}

	/**
	 * Throwing counterpart of hasSiteWidePermission; the fault carries a fixed message and no
	 * cause.
	 */
	protected void checkSiteWidePermission(Operation operation, String loggedInUser) throws InvalidSessionFault, SystemFault, PermissionDeniedFault {
		if (!hasSiteWidePermission(operation, loggedInUser)) {
			throw new PermissionDeniedFault("User does not have permissions to perform the operation");
		}
	}
	
	/**
	 * Validates the raw OAuth token and returns its claims; every token-based entry point in this
	 * class goes through here.
	 */
	private ReadOnlyJWTClaimsSet parseToken (String oAuthToken) throws InvalidSessionFault{
		// A missing token is reported as an invalid session, not as an illegal argument.
		if (oAuthToken == null) {
			throw new InvalidSessionFault(oAuthToken);
		}

		ReadOnlyJWTClaimsSet readOnlyJWTClaimsSet = null;
		// The parser is fetched from CDI on each call rather than held in a field, so it is tied
		// to this one validation.
		Instance<OAuthSoapTokenParser> instance = CDI.current().select(OAuthSoapTokenParser.class);
		final OAuthSoapTokenParser oAuthSoapTokenParser = instance.get();
		try {
			readOnlyJWTClaimsSet = oAuthSoapTokenParser.validateOAuthToken(oAuthToken);
		} catch (AccessTokenParseException e) {
			logger.error(e + e.getErrorMessage());
			// Parse failures are logged and then reported to the client only as an invalid session
			// for the given token.
			throw new InvalidSessionFault(oAuthToken);
		} finally {
			// Destroying the instance in finally releases the CDI-managed parser whether
			// validation succeeded or threw.
			instance.destroy(oAuthSoapTokenParser);
		}
		return readOnlyJWTClaimsSet;
	}
	
	/**
	 * Convenience form that always runs the license check and returns only the token's subject,
	 * which is used as the username.
	 */
	protected String validateTokenAndExactUsername(String oAuthToken) throws InvalidSessionFault {
		return validateTokenAndExactUsername(oAuthToken, true).getSubject();
	}
	
	/**
	 * Order matters: the token is parsed first, then the license is checked, and only then is the
	 * username written to the HTTP response; a failed license check leaves the response header
	 * unset.
	 */
	protected ReadOnlyJWTClaimsSet validateTokenAndExactUsername(String oAuthToken, boolean triggerLicenseCheck) throws InvalidSessionFault {
		
		ReadOnlyJWTClaimsSet readOnlyJWTClaimsSet = parseToken(oAuthToken);
		
		if (triggerLicenseCheck) {
			// The license is checked with a key built from the subject, so an expired or exhausted
			// license rejects an otherwise valid token as an invalid session.
			verifyLicense(UserTokenKey.getUserTokenKey(readOnlyJWTClaimsSet.getSubject()));
		}
		
		setUserNameToResponse(readOnlyJWTClaimsSet.getSubject());
		
		return readOnlyJWTClaimsSet;
	}

	/**
	 * Throws InvalidSessionFault carrying the key's GUID when the access control service reports
	 * the license as invalid for that key.
	 */
	private void verifyLicense(UserSessionKey sessionKey)
			throws InvalidSessionFault {
		if (!getAccessControlService().isLicenseValid(
				new UserSessionKey[] { sessionKey })) {
			throw new InvalidSessionFault(sessionKey.getGuid());
		}
	}
	
	/**
	 * Parses the token a second time through getUsername, so this also fails with
	 * InvalidSessionFault on a null or invalid token.
	 */
	protected void verifyLicense(String oAuthToken) throws InvalidSessionFault {
		verifyLicense(UserTokenKey.getUserTokenKey((getUsername(oAuthToken))));
	}
	
	/**
	 * Returns the subject claim without any license check and without touching the HTTP response.
	 */
	protected String getUsername (String oAuthToken) throws InvalidSessionFault {
		ReadOnlyJWTClaimsSet readOnlyJWTClaimsSet = parseToken(oAuthToken);
		return readOnlyJWTClaimsSet.getSubject();
	}

	
	/**
	 * Does nothing outside a SOAP message context or when no servlet response is attached;
	 * otherwise it sets the CtfUserName header, writing "-" for a null name.
	 */
	protected void setUserNameToResponse(String userName) {
		MessageContext msgCtx = MessageContext.getCurrentContext();
		if (msgCtx != null) {
			HttpServletResponse response = (HttpServletResponse) msgCtx.getProperty("transport.http.servletResponse");
			if (response != null) {
				response.setHeader("CtfUserName", (userName == null)? "-": userName);
			}
		}
	}

	/**
	 * Creates a user session object from the given username.
	 * 
	 * @param username
	 *            full username.
	 * @return User session object.
	 * @throws InvalidSessionFault
	 *             if {@code username} is {@code null}.
	 */
	protected UserSessionKey createUserSessionKey(String username) throws InvalidSessionFault {
		// A null name means the caller never established who they are, which is why this is a
		// session fault and not an argument fault.
		if (username == null) {
			throw new InvalidSessionFault("NO ACTIVE SESSION");
		}
		// The key is derived purely from the username; no token or password is involved at this
		// point.
		return UserTokenKey.getUserTokenKey(username);
	}

	/**
	 * Fetches the user's record using a key built from that same username, so the lookup runs as
	 * the user being looked up.
	 */
	protected UserDO getUserData(String username) {
		try {
			return getUserService().getUserData( username, new UserSessionKey[] { UserTokenKey.getUserTokenKey(username) });
		} catch (InvalidUsernameException ex) {
			if (logger.isDebugEnabled()) {
				logger.error("InvalidUsernameException: ", ex);
			}
			// Wraps the failure in an unchecked SfSystemException, so callers such as isSuperUser
			// declare no fault for it.
			throw new SfSystemException(ex);
		}
	}
	
	/**
	 * Determines if the given user is a super user.
	 * 
	 * @param username
	 * @return true if the super user attribute is set.
	 */
	protected boolean isSuperUser(String username) {
		// Performs a full user lookup on every call; there is no caching of the result.
		return getUserData(username).getIsSuperUser();
	}

	/**
	 * Requires the project-level ADMIN operation; resolving the project path first means an id
	 * that is not a project fails with NoSuchObjectFault before any permission check.
	 */
	protected void requireProjectAdminPermission(String projectId, String loggedInUser) throws PermissionDeniedFault, InvalidSessionFault, SystemFault,
			NoSuchObjectFault {
		try {
			checkPermission(new ProjectKey(projectId), ProjectType.CATEGORY_ADMIN.ADMIN, getProjectPath(projectId, loggedInUser), loggedInUser);
		} catch (PermissionDeniedFault e) {
			throw new PermissionDeniedFault(e);
		}
	}


	/**
	 * Passes if the user is a project admin or appears in the project's member list; otherwise
	 * PermissionDeniedFault is thrown.
	 */
	protected void requireProjectMembership(String projectId, String loggedInUser) throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
			SystemFault {
		try {
			// Filters the member query down to rows whose username equals the caller's, so a
			// non-empty result means the caller is a member.
			Filter projectMemberFilter = StringFilter.newEqualsFilter(UserListFilter.USERNAME, loggedInUser);
			ProjectKey projetKey = new ProjectKey(projectId);
			ProjectMemberList projectMember = getCoreService().getProjectMembers(projetKey, projectMemberFilter, true,
					new UserSessionKey[] { createUserSessionKey(loggedInUser) });
			// Both the membership query and the admin check always run; the admin check lets
			// project admins pass even when they are not listed members.
			boolean isAdmin = hasPermission(projetKey, ProjectType.CATEGORY_ADMIN.ADMIN, getProjectPath(projectId, loggedInUser), loggedInUser);
			// Example: a non-admin with zero matching member rows is denied; an admin with zero
			// rows, or anyone with one or more rows, passes.
			if (!isAdmin && projectMember.size() == 0) {
				throw new PermissionDeniedFault("User " + loggedInUser + " has insufficient privilege");
			}
		} catch (NoSuchObjectException e) {
			throw new NoSuchObjectFault(e);
		} catch (SearchQuerySyntaxException e) {
			// A filter syntax error here is an internal problem with the built filter, so it is
			// reported as SystemFault.
			throw new SystemFault(e);
		}
	}

	/**
	 * Resolves an id of any type into its typed key; an unknown id becomes NoSuchObjectFault.
	 */
	protected ObjectKey getObjectKey(String objectId, String loggedInUser) throws InvalidSessionFault, NoSuchObjectFault {
		try {
			return getCoreService().getObjectKey(objectId, new UserSessionKey[] { createUserSessionKey(loggedInUser) });
		} catch (NoSuchObjectException e) {
			throw new NoSuchObjectFault(e);
		}
	}

	/**
	 * Resolves a project id to its project path, first resolving the id to a key and then the key
	 * to a path.
	 */
	protected ProjectPath getProjectPath(String projectId, String loggedInUser) throws InvalidSessionFault, NoSuchObjectFault {
		try {
			ObjectKey objectKey = getCoreService().getObjectKey(projectId, new UserSessionKey[] { createUserSessionKey(loggedInUser) });
			// An id that exists but is not a project is reported exactly like an unknown id, so
			// clients cannot tell the two cases apart.
			if (!objectKey.getObjectType().equals(ProjectType.getType()))
				throw new NoSuchObjectException(projectId);
			return (ProjectPath) getCoreService().getObjectPath(objectKey, new UserSessionKey[] { createUserSessionKey(loggedInUser) });
		} catch (NoSuchObjectException e) {
			throw new NoSuchObjectFault(e);
		}
	}

	/**
	 * Derives the enclosing project from any folder or object path without a backend call.
	 */
	protected ProjectPath getProjectPath(Path fullfolderPath) {
		return PathHelper.getProjectPath(fullfolderPath);
	}

	/**
	 * No type restriction: any object whose path is a folder path is accepted.
	 */
	protected FolderPath getFolderPath(String folderId, String loggedInUser) throws InvalidSessionFault, NoSuchObjectFault {
		return getFolderPath(folderId, null, null, loggedInUser);
	}
	
	protected FolderPath getFolderPath(String folderId, ObjectType folderType,
					   String loggedInUser) 
	    throws InvalidSessionFault, NoSuchObjectFault {
	    return getFolderPath(folderId, folderType, null, loggedInUser);
	}

	/**
	 * When folderType is null no type check is made; otherwise the object must match folderType
	 * or, if given, appFolderType.
	 */
	protected FolderPath getFolderPath(String folderId, ObjectType folderType, ObjectType appFolderType, String loggedInUser) throws InvalidSessionFault, NoSuchObjectFault {
		try {
			ObjectKey objectKey = getCoreService().getObjectKey(folderId, new UserSessionKey[] { createUserSessionKey(loggedInUser) });
			ObjectType objectType = objectKey.getObjectType();
			// Example: with folderType A and appFolderType B, an object of type B passes, an
			// object of type C fails, and with appFolderType null only type A passes.
			if (folderType != null && !objectType.equals(folderType)
					&& (appFolderType == null || !objectType.equals(appFolderType))) {
				throw new NoSuchObjectException(folderId);
			}
			// The path returned is cast to FolderPath, so with no type given it relies on the
			// object's path being a folder path.
			return (FolderPath) getCoreService().getObjectPath(objectKey, new UserSessionKey[] { createUserSessionKey(loggedInUser) });
		} catch (NoSuchObjectException e) {
			throw new NoSuchObjectFault(e);
		}
	}

	/**
	 * Any object whose key is not a FolderKey is reported as a missing object rather than as a
	 * type error.
	 */
	protected FolderKey getFolderKey(String folderId, String loggedInUser) throws InvalidSessionFault, NoSuchObjectFault {
		try {
			ObjectKey objectKey = getCoreService().getObjectKey(folderId, new UserSessionKey[] { createUserSessionKey(loggedInUser) });
			return (FolderKey) objectKey;
		} catch (NoSuchObjectException e) {
			throw new NoSuchObjectFault(e);
		} catch (ClassCastException e) {
			throw new NoSuchObjectFault(e);
		}
	}

	/**
	 * Accepts any item type, since the check is for ItemType membership rather than one exact
	 * type.
	 */
	protected ItemPath getItemPath(String itemId, String loggedInUser) throws InvalidSessionFault, NoSuchObjectFault {
		try {
			ObjectKey objectKey = getCoreService().getObjectKey(itemId, new UserSessionKey[] { createUserSessionKey(loggedInUser) });
			if (!(objectKey.getObjectType() instanceof ItemType))
				throw new NoSuchObjectException(itemId);
			return (ItemPath) getCoreService().getObjectPath(objectKey, new UserSessionKey[] { createUserSessionKey(loggedInUser) });
		} catch (NoSuchObjectException e) {
			throw new NoSuchObjectFault(e);
		}
	}

	/**
	 * Unlike the one-type-free overload, the object's type must equal itemType exactly.
	 */
	protected ItemPath getItemPath(String itemId, ObjectType itemType, String loggedInUser) throws InvalidSessionFault, NoSuchObjectFault {
		try {
			ObjectKey objectKey = getCoreService().getObjectKey(itemId, new UserSessionKey[] { createUserSessionKey(loggedInUser) });
			if (!objectKey.getObjectType().equals(itemType))
				throw new NoSuchObjectException(itemId);
			return (ItemPath) getCoreService().getObjectPath(objectKey, new UserSessionKey[] { createUserSessionKey(loggedInUser) });
		} catch (NoSuchObjectException e) {
			throw new NoSuchObjectFault(e);
		}
	}

	/**
	 * Returns the path of any object regardless of type, so callers that need a specific kind of
	 * path must check the type themselves.
	 */
	protected Path getObjectPath(String objectId, String loggedInUser) throws InvalidSessionFault, NoSuchObjectFault {
		try {
			ObjectKey objectKey = getCoreService().getObjectKey(objectId, new UserSessionKey[] { createUserSessionKey(loggedInUser) });
			return getCoreService().getObjectPath(objectKey, new UserSessionKey[] { createUserSessionKey(loggedInUser) });
		} catch (NoSuchObjectException e) {
			throw new NoSuchObjectFault(e);
		}
	}

	/**
	 * Decides from the id prefix alone, without checking that the project exists.
	 */
	protected boolean isProjectId(String objectId) {
		return objectId.startsWith(ProjectType.getType().getPrefix());
	}

	/**
	 * Returns null when the title cannot be turned into a valid name; otherwise returns a name
	 * made unique within the folder at folderPath.
	 */
	protected String generateFolderName(FolderPath folderPath, String title, String loggedInUser) throws InvalidSessionFault, SystemFault {
		String folderName = SfNameHandler.convertToValidSfName(title);
		if (folderName == null) {
			return (null);
		}
		try {
			FolderKey folderId = getCoreService().getFolderKey(folderPath, new UserSessionKey[] { createUserSessionKey(loggedInUser) });
			return getCoreService().makeUniqueFolderName(folderId, folderName, new UserSessionKey[] { createUserSessionKey(loggedInUser) });
		} catch (ObjectAlreadyExistsException e) {
			// The caller is told only of a server error if making the name unique fails with an
			// existing-object error.
			throw new SystemFault(e);
		} catch (NoSuchObjectException e) {
			// A missing parent folder is thrown unchecked, so it is not declared in the method's
			// faults.
			throw new SfSystemException(e);
		}
	}

	/**
	 * Whitespace counts as content here; validateStringWithTrim is the variant that rejects blank
	 * strings.
	 */
	protected boolean isStrEmpty(String s) {
		return (s == null || s.length() == 0);
	}

	/**
	 * Writes the text to raw file storage at the configured location and returns the new file's
	 * key; loggedInUser is not used.
	 */
	protected GuidKey storeTextFile(String text, String loggedInUser) throws InvalidSessionFault, SystemFault {
		try {
			RawFileStorage fileStorage = new RawFileStorage(new File(SfConfiguration.getConfiguration().getFileStorageLocation()));
			return fileStorage.storeTextFile(text);
		} catch (IOException e) {
			throw new SystemFault(e);
		}
	}

	/**
	 * Moves an uploaded temp file into permanent storage and returns the permanent key; the upload
	 * record is consumed, so the same fileId cannot be stored twice.
	 */
	protected GuidKey storeFile(String fileId, String loggedInUser) throws InvalidSessionFault, NoSuchObjectFault, SystemFault {
			// The lock is the fileId String object itself, so only calls that pass the same String
			// instance are serialized with each other.
			synchronized(fileId) {
				FileObject fileObject = (FileObject) getFileStorageService().getFileObject(loggedInUser, fileId, new UserSessionKey[] { UserTokenKey.getUserTokenKey(loggedInUser) });
				// Only uploads whose status is FILE_UPLOADED can be stored; a missing or
				// still-pending upload becomes NoSuchObjectFault.
				if (fileObject == null || fileObject.getStatus() != FileObject.FILE_UPLOADED) {
					throw new NoSuchObjectFault(fileId);
				}
				try {
					RawFileStorage fileStorage = new RawFileStorage(new File(SfConfiguration.getConfiguration().getFileStorageLocation()));
					// The copy is made before the temp file is deleted, so an IO failure during
					// the copy leaves the upload and its record intact.
					GuidKey storedFileKey = fileStorage.copyTempFile(fileObject.getFileKey());
					fileStorage.deleteTempFile(fileObject.getFileKey());
					// Removing the upload record last means it is dropped only after the permanent
					// copy exists and the temp file is gone.
					getFileStorageService().removeFileObject(loggedInUser, fileId, new UserSessionKey[] { UserTokenKey.getUserTokenKey(loggedInUser) });
					return storedFileKey;
				} catch (IOException e) {
					throw new SystemFault(e);
				}
			}
	}

	/**
	 * Reads the size of an already stored file; a missing file becomes SystemFault.
	 */
	protected long getStoredFileSize(GuidKey fileKey, String loggedInUser) throws InvalidSessionFault, SystemFault {
		try {
			RawFileStorage fileStorage = new RawFileStorage(new File(SfConfiguration.getConfiguration().getFileStorageLocation()));
			return fileStorage.getFileSize(fileKey);
		} catch (FileNotFoundException e) {
			throw new SystemFault(e);
		}
	}

	protected String getStoredFileText(GuidKey fileKey, String loggedInUser) throws InvalidSessionFault, SystemFault {
		try {
            // A null key yields an empty string, so callers can treat no file and empty text the
            // same way.
            if(fileKey == null)
                return "";

            RawFileStorage fileStorage = new RawFileStorage(new File(SfConfiguration.getConfiguration().getFileStorageLocation()));
			// Stored text is always decoded as UTF-8.
			return fileStorage.getFileText(fileKey, "utf-8");
		} catch (IOException e) {
			throw new SystemFault(e);
		}
	}

	/**
	 * Wraps the stored file's URL in a DataHandler so the SOAP layer can stream it as an
	 * attachment.
	 */
	protected DataHandler downloadFile(GuidKey fileKey, String loggedInUser) throws InvalidSessionFault, SystemFault {
		try {
			RawFileStorage fileStorage = new RawFileStorage(new File(SfConfiguration.getConfiguration().getFileStorageLocation()));
			return new DataHandler(fileStorage.fetchStoredFile(fileKey).toURL());
		} catch (MalformedURLException e) {
			throw new SystemFault(e);
		} catch (FileNotFoundException e) {
			throw new SystemFault(e);
		}
	}

	/**
	 * Returns the path of the single folder directly under the project's document application
	 * folder; any other count of child folders is an SfSystemException.
	 */
	protected FolderPath getDocumentRootFolder(String projectId, String loggedInUser) throws NoSuchObjectFault, InvalidSessionFault {
		ProjectPath projectPath = getProjectPath(projectId, loggedInUser);
		FolderPath folderPath = DocManApplication.getApplicationFolder(projectPath);
		FolderKey folderId = getCoreService().getFolderKey(folderPath, new UserSessionKey[] { createUserSessionKey(loggedInUser) });
		try {
			FolderList folderList = getCoreService().listFolders(folderId, false, new UserSessionKey[] { createUserSessionKey(loggedInUser) });
			// Exactly one child is required; zero or several children mean the project's document
			// tree is not in the expected shape.
			if (folderList.size() == 1) {
				FolderRow folderRow = (FolderRow) folderList.get(0);
				return folderRow.getPath();
			} else
				throw new SfSystemException();
		} catch (NoSuchObjectException e) {
			throw new SfSystemException(e);
		}
	}

	/**
	 * Each service getter looks up its service from ServiceUtil on every call; none of them caches
	 * the result in a field.
	 */
	protected TemplateService getTemplate() {
		return ServiceUtil.getTemplateService();
	}

	protected PageService getPages() {
		return ServiceUtil.getPageService();
	}

	protected TaskService getTaskMgr() {
		return ServiceUtil.getTaskService();
	}

	protected PlanningFolderService getPlanning() {
		return ServiceUtil.getPlanningFolderService();
	}

	protected TrackerService getTracker() {
		return ServiceUtil.getTrackerService();
	}

	protected AttachmentService getAttachment() {
		return ServiceUtil.getAttachmentService();
	}

	protected CoreService getCoreService() {
		return ServiceUtil.getCoreService();
	}

	/**
	 * Static, like getAccessControlService, so it can be called from static code without an
	 * instance.
	 */
	protected static UserService getUserService() {
		return ServiceUtil.getUserService();
	}

	protected AuthenticationService getAuthenticationService() {
		return ServiceUtil.getAuthenticationService();
	}
	
	protected static AccessControlService getAccessControlService() {
		return ServiceUtil.getAccessControlService();
	}

	protected TeamService getTeam() {
		return ServiceUtil.getTeamService();
	}

	/**
	 * Returns a different UserService type than getUserService, obtained through
	 * NewServiceLookupUtil instead of ServiceUtil.
	 */
	protected com.galroto.ctf.common.services.user.UserService getUser() {
		return NewServiceLookupUtil.getInstance().getNewUserService();
	}

	protected DocumentService getDocMan() {
		return ServiceUtil.getDocumentService();
	}

	protected FileStorageService getFileStorageService() {
		return ServiceUtil.getFileStorageService();
	}

	protected WikiService getWiki() {
		return ServiceUtil.getWikiService();
	}

	protected SearchService getSearch() {
		return ServiceUtil.getSearchService();
	}

	protected DiscussionService getDiscussion() {
		return ServiceUtil.getDiscussionService();
	}

	protected NewsService getNews() {
		return ServiceUtil.getNewsService();
	}
	
	protected FrsService getFrs() {
		return ServiceUtil.getFrsService();
	}

	protected CategorizationService getCategorization() {
		return ServiceUtil.getCategorizationService();
	}
	
	protected IntegrationDataService getIntegrationData() {
		return ServiceUtil.getIntegrationDataService();
	}
	
	protected RBACService getRbac() {
		return ServiceUtil.getRBACService();
	}

	protected MonitoringService getMonitoring() {
		return ServiceUtil.getMonitoringService();
	}
	
	protected ApplicationRegistryService getApplicationRegistryService(){
		return ServiceUtil.getApplicationRegistryService();
	}
	protected TagService getTagService() {
		return ServiceUtil.getTagService();
	}
	
	/**
	 * Rejects null and zero-length values; the fault names the parameter so the client knows which
	 * argument failed.
	 */
	protected void validateString(String name, String value) throws IllegalArgumentFault {
		if (isStrEmpty(value))
			throw new IllegalArgumentFault(name);
	}

	/**
	 * Also rejects values that are only whitespace, e.g. "  " trims to "" and fails.
	 */
	protected void validateStringWithTrim(String name, String value) throws IllegalArgumentFault {
		if ((isStrEmpty(value)) || (isStrEmpty(value.trim())))
			throw new IllegalArgumentFault(name);
	}

	/**
	 * Rejects the array if any element is null or empty; an empty array passes.
	 */
	protected void validateStringArray(String name, String[] values) throws IllegalArgumentFault {
		for (int i = 0; i < values.length; i++) {
			if (isStrEmpty(values[i]))
				throw new IllegalArgumentFault(name);
		}
	}

	/**
	 * The name must already be in the form WikiUtil.cleanLink produces; any value that cleanLink
	 * would change is rejected, not cleaned.
	 */
	protected void validateWikiPageName(String name, String value) throws IllegalArgumentFault {
		if (isStrEmpty(value) || !WikiUtil.cleanLink(value).equals(value))
			throw new IllegalArgumentFault(name);
	}

	/**
	 * Returns silently on the first exact match; otherwise the fault lists all allowed values,
	 * e.g. choices {"a","b","c"} give "Possible values are: a, b, c".
	 */
	protected void validateChoice(String name, String[] choices, String value) throws IllegalArgumentFault {
		for (int i = 0; i < choices.length; i++) {
			String choice = choices[i];
			if (choice.equals(value))
				return;
		}
		// With an empty choices array the loop never matches, so the fault is always thrown with
		// just "Possible values are: ".
		StringBuffer bf = new StringBuffer("Possible values are: ");
		for (int i = 0; i < choices.length; i++) {
			String choice = choices[i];
			if (i != 0)
				bf.append(", ");
			bf.append(choice);
		}
		throw new IllegalArgumentFault(name, bf.toString());
	}

	/**
	 * Integer form of validateChoice: choices {1, 2} with value 3 gives "Possible values are: 1,
	 * 2".
	 */
	protected void validateChoice(String name, int[] choices, int value) throws IllegalArgumentFault {
		for (int i = 0; i < choices.length; i++) {
			int choice = choices[i];
			if (choice == value)
				return;
		}
		StringBuffer bf = new StringBuffer("Possible values are: ");
		for (int i = 0; i < choices.length; i++) {
			int choice = choices[i];
			if (i != 0)
				bf.append(", ");
			bf.append(choice);
		}
		throw new IllegalArgumentFault(name, bf.toString());
	}

	/**
	 * Both name and MIME type must be non-empty, and the type must be exactly image/gif,
	 * image/jpeg or image/png; the comparison is case-sensitive.
	 */
	protected void validateIconFile(String iconFileName, String iconMimeType) throws IllegalArgumentFault {
		validateString("fileName", iconFileName);
		validateString("mimeType", iconMimeType);
		if (!"image/gif".equals(iconMimeType) && !"image/jpeg".equals(iconMimeType) && !"image/png".equals(iconMimeType)) {
			throw new IllegalArgumentFault("Invalid MIME Type of Icon File.");
		}
	}

	/**
	 * Parses a locale of the form ll, ll_CC or ll_CC_variant; other lengths, including 6, are
	 * rejected with IllegalArgumentFault.
	 */
	protected Locale getLocale(String locale) throws IllegalArgumentFault {
		Locale userLocale;
		// Example: "en" gives a language-only locale.
		if (locale.length() == 2) {
			userLocale = new Locale(locale);
		} else if (locale.length() == 5) {
			// Example: "en_US" has its underscore at index 2 and gives language "en" and country
			// "US"; "en-US" is rejected.
			if (!locale.substring(2, 3).equals("_")) {
				throw new IllegalArgumentFault("locale");
			}
			String language = locale.substring(0, 2);
			String country = locale.substring(3, 5);
			userLocale = new Locale(language, country);
		} else if (locale.length() > 6) {
			// Example: "en_US_WIN" has length 9 and an underscore at index 5, giving language
			// "en", country "US" and variant "WIN".
			if (!locale.substring(5, 6).equals("_")) {
				throw new IllegalArgumentFault("locale");
			}
			String language = locale.substring(0, 2);
			String country = locale.substring(3, 5);
			String variant = locale.substring(6);
			userLocale = new Locale(language, country, variant);
		} else {
			throw new IllegalArgumentFault("locale");
		}
		return userLocale;
	}

	/**
	 * Treats dates before the year 2 as the minimum SOAP date, which stands for no date.
	 * 
	 * @param date
	 *            date possibly holding the minimum SOAP date.
	 * @return {@code null} for a missing or minimum date, otherwise the given date.
	 */
	protected Date getNulledMinSoapDate(Date date) {
		if (date == null)
			return null;
		// Uses the default Calendar, so the year is computed in the server's default time zone and
		// calendar.
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// Example: a date in year 1 returns null, while any date from year 2 onward is returned
		// unchanged.
		if (calendar.get(Calendar.YEAR) < 2) {
			return null;
		} else
			return date;
	}

	/**
	 * Reads the item's data and returns the id of the project that owns it; a missing item is
	 * thrown as NoSuchObjectException, not converted to a fault.
	 */
	protected ProjectKey getProjectId(ItemKey itemKey, String loggedInUser) throws InvalidSessionFault, NoSuchObjectException {
		ItemDO itemData = getCoreService().getItemData(itemKey, new UserSessionKey[] { createUserSessionKey(loggedInUser) });
		return itemData.getProjectId();
	}

	/**
	 * Returns true only for the five listed resource names, matched exactly and case-sensitively.
	 */
	protected static boolean isFolderResource(String resourceName) {
		if (resourceName.equals("folder") 
		    || resourceName.equals("folderExact")
		    || resourceName.equals("taskGroup") 
		    || resourceName.equals("package")
		    || resourceName.equals("forum"))
			return true;
		else
			return false;
	}	

	/**
	 * Returns null when no fileId is given; otherwise a one-element array describing the newly
	 * stored file.
	 */
	protected StoredFileDO[] makeStoredFileDO(String fileName, String mimeType, String fileId, String loggedInUser) throws InvalidSessionFault,
			NoSuchObjectFault, SystemFault {
		StoredFileDO[] storedFiles = null;
		if (!isStrEmpty(fileId)) {
			storedFiles = new StoredFileDO[1];
			// storeFile consumes the upload, so the size is read afterwards from the permanent
			// copy.
			GuidKey fileKey = storeFile(fileId, loggedInUser);
			StoredFileDO fileData = new StoredFileDO();
			fileData.setRawFileId(fileKey);
			fileData.setFileName(fileName);
			fileData.setMimeType(mimeType);
			fileData.setFileSize(getStoredFileSize(fileKey, loggedInUser));
			storedFiles[0] = fileData;
		}
		return storedFiles;
	}

	/**
	 * Returns null for a null or empty input; otherwise an array the same length as the input,
	 * with null left at positions whose attachment has no file id.
	 */
	protected StoredFileDO[] makeStoredFileDOs(AttachmentSoapDO[] attachmentFiles, String loggedInUser) throws InvalidSessionFault, NoSuchObjectFault,
			SystemFault {
		StoredFileDO[] storedFiles = null;
		if (attachmentFiles != null && attachmentFiles.length > 0) {
			storedFiles = new StoredFileDO[attachmentFiles.length];
			for (int i = 0; i < attachmentFiles.length; i++) {
				// Example: three attachments where only the middle one lacks a file id give
				// [stored, null, stored].
				if (!isStrEmpty(attachmentFiles[i].getAttachmentFileId())) {
					GuidKey fileKey = storeFile(attachmentFiles[i].getAttachmentFileId(), loggedInUser);
					StoredFileDO fileData = new StoredFileDO();
					fileData.setRawFileId(fileKey);
					fileData.setFileName(attachmentFiles[i].getAttachmentFileName());
					fileData.setMimeType(attachmentFiles[i].getAttachmentMimeType());
					fileData.setFileSize(getStoredFileSize(fileKey, loggedInUser));
					storedFiles[i] = fileData;
				}
			}
		}
		return storedFiles;
	}
	

	/**
	 * Passes only for projects under the normal projects branch; anything else, including project
	 * groups, is reported as a missing object.
	 */
	protected void assertNormalProject(String objectId, String loggedInUser) throws InvalidSessionFault,NoSuchObjectFault {
		ProjectPath projectPath = getProjectPath (objectId, loggedInUser);
		// The trailing "." matches only children of the branch, not the branch path itself or a
		// sibling whose name merely starts with the same text.
		boolean isNormalProject =  (projectPath != null) 
								&& (projectPath.getPathString().startsWith (ProjectPath.PROJECTS_BRANCH + "."));
		if (isNormalProject)
			return;
		else 
			throw new NoSuchObjectFault(objectId);
	}
	
	/**
	 * True when the project sits under the project-groups branch; an unknown id still throws
	 * NoSuchObjectFault from getProjectPath.
	 */
	protected boolean isProjectGroup(String objectId, String loggedInUser) throws InvalidSessionFault,NoSuchObjectFault {
		ProjectPath projectPath = getProjectPath(objectId, loggedInUser);
		return (projectPath != null) 
				&& (projectPath.getPathString().startsWith(ProjectPath.PROJECT_GROUPS_BRANCH + "."));
	}

	/**
	 * Throwing counterpart of isProjectGroup, reporting a non-group as a missing object.
	 */
	protected void assertProjectGroup(String objectId, String loggedInUser) throws InvalidSessionFault,NoSuchObjectFault {

		if (isProjectGroup (objectId, loggedInUser))
			return;
		else 
			throw new NoSuchObjectFault(objectId);
	}
	
	protected boolean isValidEmail( String value ) {
		return StringUtil.isEmpty(value)? false: value.matches( ".+@.+\\.[a-z]+" );
	}
	
	/**
	 * Given a list of users this method modifies the list to give permitted details to the caller based on if the configuration is set.
	 * @param userSoapList
	 * @param loggedInUser
	 * @throws InvalidSessionFault
	 * @throws SystemFault
	 */
	protected void setPartialOrFullUserData(UserSoapList userSoapList,
			String loggedInUser) throws InvalidSessionFault, SystemFault {
		// Modifies the rows in place; nothing is returned.
		UserSoapRow[] userSoapRows = userSoapList.getDataRows();
		for (int i = 0; i < userSoapRows.length; i++) {
			UserSoapRow row = userSoapRows[i];
			// Decided per row, so each row may repeat the current-user lookup and the permission
			// check.
			boolean canDisplayFullUserDetails = canGiveFullUserDetails(row.getUserName(), loggedInUser);
			// Hidden rows lose organization, all e-mail fields and the super-user flag; the other
			// fields stay as they were.
			if (!canDisplayFullUserDetails) {
				row.setOrganization(null);
				row.setEmail(null);
				row.setSuperUser(false);
				row.setAlternateEmail1(null);
				row.setAlternateEmail2(null);
				row.setAlternateEmail3(null);
			}
		}
	}

	/**
	 * checks if the full user data can be provided to the caller. Needed with configuration and with permissions when required.
	 * @param username
	 * @param loggedInUser
	 * @return
	 * @throws InvalidSessionFault
	 * @throws SystemFault
	 */
	protected boolean canGiveFullUserDetails(String username, String loggedInUser) throws InvalidSessionFault, SystemFault {
		// When the configuration does not require a permission, full details are always given.
		ConfigurationDO configDO = SfConfiguration.getConfiguration();
		boolean needPermissionToViewFullUserDetails = configDO.getNeedPermissionToViewFullUserDetails();
		
		boolean canView = false;
		if(needPermissionToViewFullUserDetails){
			// Looks up the current user through the authentication service and compares usernames
			// to detect self-viewing.
			UserDO currentUserDO =  getAuthenticationService().getCurrentUserData(false, new UserSessionKey[] { createUserSessionKey(loggedInUser) });
			boolean isViewingSelf = username.equals(currentUserDO.getUsername());
			// Users may always see their own full details; others need the site-wide VIEW
			// operation on users.
			canView = isViewingSelf || hasSiteWidePermission(UserType.CATEGORY_VIEW.VIEW, loggedInUser);
		}
		return !needPermissionToViewFullUserDetails || canView;
	}
	
    /**
     * @param operationString
     *            String representation of the operation.
     * @param idForPluggable
     *            Id of pluggable component id or pluggable link id for pluggable component/link
     *            operations.
     * @param sessionKey
     *            the current user's session key.
     * @return Operation
     * @throws IllegalArgumentException
     *             Illegal operation String.
     * @throws NoSuchOperationException
     *             The specified operation does not exist.
     */
    protected Operation getOperation(String operationString, String idForPluggable, UserSessionKey sessionKey) throws IllegalArgumentException,
	    NoSuchOperationException {
	// The operation string has the form Type.operation, e.g. "abc.def" has its dot at index 3,
	// giving type "abc" and operation "def".
	int indexOfDot = operationString.indexOf(".");
	// A missing dot gives -1 and a leading dot gives 0; both are rejected.
	if (indexOfDot <= 0) {
	    throw new IllegalArgumentException("Illegal operation String: " + operationString);
	} else {
	    String objectTypeString = operationString.substring(0, indexOfDot);
	    ObjectType permissionObjectType = null;
	    try {
		permissionObjectType = ObjectType.findObjectType(objectTypeString);
	    } catch (NoSuchObjectTypeException e) {
		// An unknown type prefix is reported as an illegal argument rather than a missing
		// operation.
		throw new IllegalArgumentException("Illegal operation String: " + operationString + " does not have valid object type.");
	    }
	    // if NoSuchOperationException caught, fall through to the next step
	    try {
		// Everything after the first dot is the operation name, so further dots stay part of that
		// name.
		return permissionObjectType.findOperationByName(operationString.substring(indexOfDot + 1));
	    } catch (NoSuchOperationException e) {
		// for pluggable component/link
		if (null != idForPluggable && permissionObjectType instanceof PluggableLinkType) {
		    String plugId = null;
		    try {
			// A link id is turned into a plug id by looking up its prefix and then the plug
			// registered under that prefix.
			if (idForPluggable.startsWith(PluggableLinkType.getType().getPrefix())) {
			    // in case pluggable link
			    String prefix = ServiceUtil.getPluggableService().getPrefixByLinkId(idForPluggable,
				    new UserSessionKey[] { sessionKey });
			    plugId = ServiceUtil.getPluggableService().getPlugIdByPrefix(prefix,
				    new UserSessionKey[] { sessionKey });
			} else if (idForPluggable.startsWith(PluggableComponentType.getType().getPrefix())) {
			    // in case pluggable component
			    plugId = idForPluggable;
			} else {
			    throw new IllegalArgumentException(idForPluggable + " is not either pluggable component id or pluggable link id.");
			}
			// Pluggable operations are named with the plug id in front, e.g. plug id P and
			// operation "def" give "P.def".
			return permissionObjectType.findOperationByName(plugId + "." + operationString.substring(indexOfDot + 1));
		    } catch (NoSuchObjectException ex) {
			// A failed prefix or plug lookup is reported as an illegal argument, not as a missing
			// object.
			throw new IllegalArgumentException("Illegal operation String: " + operationString + " The given " + idForPluggable
				+ " is not either pluggable component id or pluggable link id.");
		    }
		} else {
		    throw e;
		}
	    }
	}
    }

    /**
     * Given a list of usernames, return all users that are not members
     * within the project passed.
     * 
     * @param projectId
     *            the project to which the list of users is to be compared
     * @param userNames
     *            list of usernames to be compared
     * @param loggedInUser
     * @throws InvalidSessionFault
     * @return all users that are NOT members of this project, or null if no usernames were given
     */
    protected List<String> filterInvalidProjMembers(String projectId, List<String> userNames, String loggedInUser) throws InvalidSessionFault, NoSuchObjectException {
	// Stays null when no usernames are given, which callers must distinguish from an empty result.
	List<String> invalidProjectMembers = null;
	if (userNames != null && userNames.size() > 0) {
	    // Fetches the full member list of the project once and compares names locally.
	    ProjectMemberList memberList = getCoreService().getProjectMembers(new ProjectKey(projectId), true,
		    new UserSessionKey[] { createUserSessionKey(loggedInUser) });
	    // usernames of all project members
	    List<String> projectMemberUserNames = new ArrayList<String>();

	    for (Iterator iter = memberList.iterator(); iter.hasNext();) {
		ProjectMemberRow projectMemberRow = (ProjectMemberRow) iter.next();
		projectMemberUserNames.add(projectMemberRow.getUsername());
	    }
	    // Works on a copy, so the caller's list is not changed; input order and duplicates of
	    // non-members are kept.
	    invalidProjectMembers = new ArrayList<String>(userNames);
	    // remove all valid project members of projectId
	    invalidProjectMembers.removeAll(projectMemberUserNames);
	}
	return invalidProjectMembers;
    }

	/**
	 * @return PluggableService which can handle all requests to Pluggable Components and
	 *         their link management.
	 */
	protected PluggableService getPluggableComponent() {
		// Same lookup as used inside getOperation, exposed to subclasses through a getter.
		return ServiceUtil.getPluggableService();
	}

}
