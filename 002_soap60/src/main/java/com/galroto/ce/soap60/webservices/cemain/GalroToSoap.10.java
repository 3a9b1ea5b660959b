package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.InvalidSessionFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.fault.SystemFault;
import com.galroto.ce.soap60.fault.VersionMismatchFault;
import com.galroto.ce.soap60.webservices.WebService;
import com.galroto.ctf.access.service.AccessControlService;
import com.galroto.ctf.base.SfSystemException;
import com.galroto.ctf.base.logging.Logger;
import com.galroto.ctf.base.text.StringUtil;
import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.galroto.ctf.linkedapplication.service.LinkedApplicationService;
import com.galroto.ctf.oauth.SoapAccessTokenParseException;
import com.galroto.ctf.pluggable.service.PluggableService;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.common.configuration.SfConfiguration;
import com.jalvinex.sf.common.user.UserStatus;
import com.jalvinex.sf.server.services.ServiceUtil;
import com.jalvinex.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.jalvinex.sf.server.services.configuration.ConfigurationDO;
import com.jalvinex.sf.server.services.filestorage.StoredFileDO;
import com.jalvinex.sf.server.services.linkedapplication.LinkedApplicationDO;
import com.jalvinex.sf.server.services.linkedapplication.LinkedApplicationList;
import com.jalvinex.sf.server.services.user.UserDO;
import com.jalvinex.sf.server.types.GuidKey;
import com.jalvinex.sf.server.types.IntegrationType;
import com.jalvinex.sf.server.types.LinkedApplicationKey;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.ProjectType;
import com.jalvinex.sf.server.types.StoredFileKey;
import com.jalvinex.sf.server.types.UserSessionKey;
import com.jalvinex.sf.server.types.UserTokenKey;
import com.jalvinex.sf.server.types.UserType;
import java.util.Arrays;
import java.util.List;

public class GalroToSoap extends WebService implements IGalroToSoap {

    private static final Logger smLogger = Logger.getLogger(
            GalroToSoap.class);

    private static final List<String> TOOL_TYPE =
            Arrays.asList("other", "jira", "gerrit", "jenkins", "crucible", "teamCity",
                    "externalGit", "externalSubversion");

    private void validateToolType(LinkedApplicationDO currentDO, LinkedApplicationDO newDO)
            throws IllegalArgumentFault {

        String projectKey = getCoreService().
                getProjectKey(ProjectPath.SITE_LINKED_APPLICATIONS_BRANCH,
                        new UserSessionKey[]{}).getGuid();


        // A linked app whose project is the site linked-applications branch is site-wide. Its
        // visibility and tool type are fixed, so any non-null tool type is rejected, even one
        // equal to the current value.
        if (currentDO.getProjectId().getGuid().equals(projectKey)) {
            // Visibility is compared by reference with !=. Whether that is a value comparison
            // depends on the getter's return type.
            if (currentDO.getVisible() != newDO.getVisible() || newDO.getTooltype() != null) {
                throw new IllegalArgumentFault("tool type" +
                        " and visible cannot be modified");
            }
        } else if (StringUtil.isEmpty(currentDO.getTooltype())) {
            // A project app with no tool type yet may take one only from TOOL_TYPE. The match is
            // exact and case-sensitive ("teamCity"), and a null tool type is rejected here.
            if (!TOOL_TYPE.contains(newDO.getTooltype())) {
                throw new IllegalArgumentFault("Provide a valid option for tool type");
            }
        } else if (!currentDO.getTooltype().equals(newDO.getTooltype())) {
            throw new IllegalArgumentFault("tool type cannot be modified");
        }

    }

    private boolean updateIconRequired(StoredFileKey currentIconKey, String iconKey) {
        // A null iconKey means "leave the icon alone". Any other value that differs from the
        // current stored file's GUID triggers an update, as does any value when no icon exists
        // yet.
        return iconKey != null && (currentIconKey == null || (!iconKey.equals(currentIconKey.getGuid())));

    }

    private StoredFileDO getIconFile(String iconKey,
                                     String iconFileName,
                                     String iconMimeType, String loggedInUser)
            throws IllegalArgumentFault,
            InvalidSessionFault,
            NoSuchObjectFault,
            SystemFault {
        // Null or empty means no new icon, and the caller gets null. Name and MIME type are
        // checked before storeFile, so a rejected icon is never stored.
        if (iconKey != null && !iconKey.isEmpty()) {
            validateIconFile(iconFileName, iconMimeType);
            GuidKey key = storeFile(iconKey, loggedInUser);

            StoredFileDO iconFileDO = new StoredFileDO();

            iconFileDO.setRawFileId(key);
            iconFileDO.setFileName(iconFileName);
            iconFileDO.setMimeType(iconMimeType);
            return iconFileDO;
        }

        return null;
    }

    @Override
    public void deleteLinkedApp(String sessionId, String linkedAppId)
            throws InvalidSessionFault,
            NoSuchObjectFault,
            IllegalArgumentFault,
            PermissionDeniedFault,
            VersionMismatchFault,
            SystemFault {
        try {
            final LinkedApplicationKey linkedAppKey = new LinkedApplicationKey(linkedAppId);
            String loggedInUser = validateTokenAndExactUsername(sessionId);

            LinkedApplicationService linkedApp =
                    ServiceUtil.getLinkedApplicationService();
            PluggableService pluggableService =
                    ServiceUtil.getPluggableService();

            // The app is loaded first to learn its owning project, which decides whether site-wide
            // or project admin rights apply.
            LinkedApplicationDO linkedAppDO = linkedApp.getLinkedApplicationData(linkedAppKey, createUserSessionKey(loggedInUser));

            verifyLinkedAppPermission(linkedAppDO.getProjectId().toString(),
                    LinkedAppOperation.delete,
                    loggedInUser);

            // The app is deleted before its tool mapping. If the mapping delete throws, the app is
            // already gone.
            linkedApp.deleteLinkedApplication(linkedAppKey, createUserSessionKey(loggedInUser));
            pluggableService.deleteToolMappingById(linkedAppId, createUserSessionKey(loggedInUser));

        } catch (RBACPermissionDeniedException e) {
            // These exceptions are logged at error level, but only when debug logging is on.
            // Otherwise they reach the caller only as faults.
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        } catch (InvalidUsernameException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidUsernameException: ", e);
            }
            throw new SystemFault(e);
        } catch (VersionMismatchException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("VersionMismatchException: ", e);
            }
            throw new VersionMismatchFault(e);
        }

    }

    @Override
    public LinkedApplicationSoapList listSiteWideLinkedApps(String sessionId)
            throws InvalidSessionFault,
            PermissionDeniedFault,
            SystemFault,
            NoSuchObjectFault {
        // A null projectId is how the shared helper selects the site-wide list and site-wide
        // permissions.
        return listLinkedApps(sessionId, null);
    }

    @Override
    public LinkedApplicationSoapList listProjectLinkedApps(String sessionId, String projectId)
            throws IllegalArgumentFault,
            InvalidSessionFault,
            PermissionDeniedFault,
            SystemFault,
            NoSuchObjectFault {
        // The id is checked here because listLinkedApps would treat a null projectId as a
        // site-wide request.
        validateString("projectId", projectId);
        return listLinkedApps(sessionId, projectId);
    }

    @Override
    public LinkedApplication2SoapList listProjectLinkedApps2(
            final String sessionId, final String projectId)
            throws IllegalArgumentFault,
            InvalidSessionFault,
            PermissionDeniedFault,
            SystemFault,
            NoSuchObjectFault {
        validateString("projectId", projectId);
        return listLinkedApps2(sessionId, projectId);

    }

    private LinkedApplicationSoapList listLinkedApps(final String sessionId,
                                                     final String projectId)
            throws InvalidSessionFault,
            PermissionDeniedFault,
            SystemFault,
            NoSuchObjectFault {
        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);

            // Permission is checked before any data is read, so a denied caller learns nothing
            // about the apps.
            verifyLinkedAppPermission(projectId, LinkedAppOperation.view, loggedInUser);

            LinkedApplicationService linkedApplications =
                    ServiceUtil.getLinkedApplicationService();

            LinkedApplicationList linkedAppList = projectId == null ?
                    linkedApplications.listSiteLinkedApplications(
                            createUserSessionKey(loggedInUser)) :
                    linkedApplications.listLinkedApplications((ProjectKey) ServiceUtil.
                            getApplicationRegistryService().
                            getObjectKey(projectId), createUserSessionKey(loggedInUser));

            return (LinkedApplicationSoapList) LinkedApplicationSoapListMarshaler.getInstance().
                    rmiToSoap(linkedAppList);

        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            // System exceptions are always logged at error level, and again in detail when debug
            // is on.
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        } catch (RBACPermissionDeniedException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        } catch (InvalidUsernameException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidUsernameException: ", e);
            }
            throw new SystemFault(e);
        }

    }

    private LinkedApplication2SoapList listLinkedApps2(final String sessionId,
                                                       final String projectId)
            throws InvalidSessionFault,
            PermissionDeniedFault,
            SystemFault,
            NoSuchObjectFault {
        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);

            // The same permission rule as listLinkedApps applies. The two differ only in the
            // marshaler and list type returned.
            verifyLinkedAppPermission(projectId, LinkedAppOperation.view, loggedInUser);

            LinkedApplicationService linkedApplications =
                    ServiceUtil.getLinkedApplicationService();

            LinkedApplicationList linkedAppList = projectId == null ?
                    linkedApplications.listSiteLinkedApplications(
                            createUserSessionKey(loggedInUser)) :
                    linkedApplications.listLinkedApplications((ProjectKey) ServiceUtil.
                            getApplicationRegistryService().
                            getObjectKey(projectId), createUserSessionKey(loggedInUser));

            return (LinkedApplication2SoapList) LinkedApplication2SoapListMarshaler.getInstance().
                    rmiToSoap(linkedAppList);

        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        } catch (RBACPermissionDeniedException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        } catch (InvalidUsernameException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidUsernameException: ", e);
            }
            throw new SystemFault(e);
        }

    }

    /**
     * The constant names appear in permission-denied messages through string concatenation, e.g.
     * "User does not have permission to delete ...".
     */
    protected static enum LinkedAppOperation {
        create, delete, edit, view
    }

    private Operation getRbacOperation(final LinkedAppOperation operation, final boolean isSiteWide) {

        // Only view maps to a view permission. create, delete and edit all need the edit
        // (site-wide) or admin (project) permission.
        boolean viewOnly = LinkedAppOperation.view.equals(operation);

        if (viewOnly) {
            return isSiteWide ? IntegrationType.CATEGORY_VIEW.VIEW_SWLA : ProjectType.CATEGORY_VIEW.VIEW;
        } else {
            return isSiteWide ? IntegrationType.CATEGORY_EDIT.EDIT_SWLA : ProjectType.CATEGORY_ADMIN.ADMIN;
        }

    }

    private void verifyLinkedAppPermission(final String projectId,
                                           final LinkedAppOperation linkedAppOperation,
                                           final String loggedInUser)
            throws PermissionDeniedFault, InvalidUsernameException, InvalidSessionFault, NoSuchObjectFault {

        // A project resolving to the root path counts as site-wide, so it is checked against the
        // site-wide operations on the root path.
        final boolean isSiteWide = projectId == null || ProjectPath.ROOT_PROJECT_PATH.equals(getProjectPath(projectId, loggedInUser));
        final Operation operation = getRbacOperation(linkedAppOperation, isSiteWide);
        String permissionDeniedMsg = "User does not have permission to " + linkedAppOperation;
        ProjectPath projectPath;

        if (isSiteWide) {
            projectPath = ProjectPath.ROOT_PROJECT_PATH;
            permissionDeniedMsg += " site-wide linked app";
        } else {
            // This is a second path lookup for the same project. It is the one used for the
            // permission check.
            projectPath = getProjectPath(projectId, loggedInUser);
            permissionDeniedMsg += " linked app in " + projectId;
        }
        final AccessControlService accessControlService = ServiceUtil.getAccessControlService();
        final boolean hasPermission = accessControlService.
                hasGeneralPermission(loggedInUser, projectPath, operation, createUserSessionKey(loggedInUser));

        if (!hasPermission) {
            throw new PermissionDeniedFault(permissionDeniedMsg);
        }

    }

    private void validateLinkedAppData(final String title,
                                       final String applicationUrl,
                                       final String applicationType)
            throws IllegalArgumentFault {
        // Blank checks run first, so an empty URL reports "blank" rather than "Invalid application
        // url".
        if (StringUtil.isEmpty(title) || StringUtil.isEmpty(applicationUrl)) {
            throw new IllegalArgumentFault("Application title or url cannot be blank");
        }

        if (!StringUtil.isValidURL(applicationUrl)) {
            throw new IllegalArgumentFault("Invalid application url");
        }

        // A null application type is accepted. Otherwise only "same", "new" or "iframe" are
        // allowed, matched case-sensitively.
        if (applicationType != null && !applicationType.equals("same")
                && !applicationType.equals("new") && !applicationType.equals("iframe")) {
            throw new IllegalArgumentFault("Provide a valid option for application type");
        }

    }

    @Override
    public boolean isSoapRedirectPostOnlyMode(final String sessionId) throws InvalidSessionFault {
        // The result is a global setting, but the session must still be valid to read it.
        validateTokenAndExactUsername(sessionId);
        return SfConfiguration.getConfiguration().getIsSoapRedirectPostOnlyMode();
    }

    @Override
    public String getOneTimeToken(final String sessionId) throws InvalidSessionFault {
        String loggedInUser = validateTokenAndExactUsername(sessionId);
        try {
            return getAuthenticationService().getOneTimeToken(sessionId, UserTokenKey.getUserTokenKey(loggedInUser));
        } catch (SoapAccessTokenParseException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SoapAccessTokenParseException: ", e);
            }
            // A token parse failure is reported to the caller as an invalid session, not as a
            // system fault.
            throw new InvalidSessionFault(sessionId);
        }

    }

    /**
     * This works on an already marshaled SOAP object. Without full-detail rights, the organization
     * and all email fields are cleared and superUser is forced to false. Other fields are left as
     * marshaled.
     */
    private void setPartialOrFullUserData(UserDO userData,
                                          UserSoapDO userSoapDO,
                                          String loggedInUser) throws InvalidSessionFault, NoSuchObjectFault, IllegalArgumentFault, SystemFault {
        boolean canDisplayFullUserDetails = canGiveFullUserDetails(userData, loggedInUser);

        if (!canDisplayFullUserDetails) {
            userSoapDO.setOrganization(null);
            userSoapDO.setEmail(null);
            userSoapDO.setSuperUser(false);
            userSoapDO.setAlternateEmail1(null);
            userSoapDO.setAlternateEmail2(null);
            userSoapDO.setAlternateEmail3(null);
        }
    }

    /**
     * This is the same masking as setPartialOrFullUserData, for the User2SoapDO shape. Keep the
     * two field lists in step.
     */
    private void setPartialOrFullUserData2(UserDO userData,
                                           User2SoapDO userSoapDO,
                                           String loggedInUser) throws InvalidSessionFault, NoSuchObjectFault, IllegalArgumentFault, SystemFault {
        boolean canDisplayFullUserDetails = canGiveFullUserDetails(userData, loggedInUser);

        if (!canDisplayFullUserDetails) {
            userSoapDO.setOrganization(null);
            userSoapDO.setEmail(null);
            userSoapDO.setSuperUser(false);
            userSoapDO.setAlternateEmail1(null);
            userSoapDO.setAlternateEmail2(null);
            userSoapDO.setAlternateEmail3(null);
        }
    }

    /**
     * If the site does not require permission, everyone gets full details and the current user is
     * never loaded. If it does, the caller must be viewing themselves or hold site-wide user VIEW.
     */
    private boolean canGiveFullUserDetails(UserDO viewedUserDO, String loggedInUser) throws InvalidSessionFault, NoSuchObjectFault, IllegalArgumentFault, SystemFault {
        ConfigurationDO configDO = SfConfiguration.getConfiguration();
        boolean needPermissionToViewFullUserDetails = configDO.getNeedPermissionToViewFullUserDetails();
        boolean canView = false;
        if (needPermissionToViewFullUserDetails) {
            UserDO currentUserDO = getAuthenticationService().getCurrentUserData(false, createUserSessionKey(loggedInUser));
            // Users are compared by key, not by name.
            boolean isViewingSelf = viewedUserDO.key().equals(currentUserDO.key());

            canView = isViewingSelf ||
                    hasSiteWidePermission(UserType.CATEGORY_VIEW.VIEW, loggedInUser);
        }
        return !needPermissionToViewFullUserDetails || canView;
    }

    private void checkUserActiveStatus(String userName, String loggedInUser) throws InvalidUsernameException, InvalidSessionFault {
        UserDO userData = getUserService().getUserData(userName, createUserSessionKey(loggedInUser));
        // A null status is compared as an empty string, which avoids a NullPointerException. The
        // exception message then shows an empty status.
        String userStatus = "";
        if (userData.getStatus() != null) {
            userStatus = userData.getStatus().getValue();
        }
        // Any status other than ACTIVE is rejected, and the offending status is appended to the
        // username in the message.
        if (!userStatus.equals(UserStatus.ACTIVE.getValue())) {
            throw new InvalidUsernameException(userName + " " + userStatus, true);
        }
    }
}
