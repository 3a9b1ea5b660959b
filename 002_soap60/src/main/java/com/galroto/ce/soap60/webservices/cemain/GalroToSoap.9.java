package com.galroto.ce.soap60.webservices.cemain;
import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.InvalidSessionFault;
import com.galroto.ce.soap60.fault.LoginFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.fault.SystemFault;
import com.galroto.ce.soap60.fault.VersionMismatchFault;
import com.galroto.ce.soap60.webservices.WebService;
import com.galroto.ctf.base.SfSystemException;
import com.galroto.ctf.base.logging.Logger;
import com.galroto.ctf.base.text.StringUtil;
import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.galroto.ctf.linkedapplication.service.LinkedApplicationService;
import com.galroto.ctf.pluggable.service.PluggableService;
import com.nimbusds.jwt.ReadOnlyJWTClaimsSet;
import com.jalvinex.sf.common.configuration.SfConfiguration;
import com.jalvinex.sf.common.user.UserConstants;
import com.jalvinex.sf.server.services.ServiceUtil;
import com.jalvinex.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.jalvinex.sf.server.services.authentication.InvalidTokenException;
import com.jalvinex.sf.server.services.field.FieldValueLengthException;
import com.jalvinex.sf.server.services.filestorage.StoredFileDO;
import com.jalvinex.sf.server.services.linkedapplication.LinkedApplicationDO;
import com.jalvinex.sf.server.types.LinkedApplicationKey;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.UserSessionKey;
import java.text.ParseException;

/**
 * SOAP entry points for turning one-time tokens into session ids and for creating, reading and
 * editing linked applications. Each public call validates the session first and maps service
 * exceptions to SOAP faults.
 */
public class GalroToSoap extends WebService implements IGalroToSoap {
    private static final Logger smLogger = Logger.getLogger(GalroToSoap.class);

    private String getSessionId(String oneTimeToken, boolean invalidateToken) throws SystemFault,
    LoginFault {
		try {
			// In case of successful call, returns of a valid session id. In
			// the case of
			// any failure, throws an exception.
			String sessionID = getAuthenticationService()
                    .getAccessTokenFromOneTimeToken(oneTimeToken,
							new UserSessionKey[] { UserConstants.SYSTEM_USERSESSION_KEY });
			// The license is checked before the token is removed, so a license failure leaves the
			// one-time token in place.
			verifyLicense(sessionID);
			// Callers that need the token again pass false and remove it themselves afterwards, as
			// getWebAndSoapSessionId() does.
			if (invalidateToken){
				//Remove the token access is a one time event
	            getAuthenticationService().removeOneTimeToken(oneTimeToken,
	                    null,
	                    new UserSessionKey[] {UserConstants.SYSTEM_USERSESSION_KEY});
			}
			return sessionID;

		} catch (InvalidTokenException e) {
            // With debug enabled the full stack trace is logged. The info line below is always
            // written with the message only.
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidTokenException: ", e);
            }
            smLogger.info("getSessionId(): " + e.toString());
			// A bad or expired token is reported as a SystemFault, not as a LoginFault. Only
			// InvalidSessionFault becomes a LoginFault.
			throw new SystemFault(e);
		} catch (InvalidSessionFault e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidSessionFault: ", e);
            }
			throw new LoginFault(e);
		} catch (SfSystemException e) {
			smLogger.error("Unexpected System Exception", e);
			throw new SystemFault(e);
		} catch (RuntimeException e) {
			smLogger.error("Unexpected Runtime Exception", e);
			// Runtime exceptions are logged and rethrown unchanged, not wrapped in a fault.
			throw e;
		}
	}

    /**
     * {@inheritDoc}
     */
    @Override
    public String getJSessionId(String oneTimeToken) throws SystemFault {
        // The public variant always consumes the token.
        return getJSessionId(oneTimeToken, true);
    }

    private String getJSessionId(String oneTimeToken, boolean invalidateToken)
            throws SystemFault {
		String jSessionId = null;
		// A null token skips the service call and returns null, and nothing is removed.
		if (oneTimeToken != null) {
			try {
				jSessionId = getAuthenticationService().getJSessionIdFromOneTimeToken(oneTimeToken,
                        new UserSessionKey[] { UserConstants.SYSTEM_USERSESSION_KEY });
                if (invalidateToken) {
				//Remove the token access is a one time event
				    getAuthenticationService().removeOneTimeToken(oneTimeToken,
	                    null, new UserSessionKey[] {UserConstants.SYSTEM_USERSESSION_KEY});
                }

			} catch (InvalidTokenException e) {
                if (smLogger.isDebugEnabled()) {
                    smLogger.error("InvalidTokenException: ", e);
                }
                // The message is tagged "login()" although it comes from this method.
                smLogger.info("login(): " + e.toString());
				throw new SystemFault(e);
			} catch (SfSystemException e) {
                if (smLogger.isDebugEnabled()) {
                    smLogger.error("SfSystemException: ", e);
                }
				smLogger.error("Unexpected System Exception", e);
				throw new SystemFault(e);
			} catch (RuntimeException e) {
                if (smLogger.isDebugEnabled()) {
                    smLogger.error("RuntimeException: ", e);
                }
				smLogger.error("Unexpected Runtime Exception", e);
				throw e;
			}
		}
		return jSessionId;
	}

    /**
     * {@inheritDoc}
     */
    @Override
    public String getWebAndSoapSessionId(String oneTimeToken)
			throws SystemFault, LoginFault {
        // Only call one-token, one time
		String sessionIds = getJSessionId(oneTimeToken, false) + '&'
				+ getSessionId(oneTimeToken,false);
		
		//But remove when done
		getAuthenticationService().removeOneTimeToken(oneTimeToken,
			    null, new UserSessionKey[] {UserConstants.SYSTEM_USERSESSION_KEY});
		
		return sessionIds;
	}
    /**
     * {@inheritDoc}
     */
	@Override
	public String getBroadCastMessage(String sessionID) throws InvalidSessionFault{
		// The broadcast message is read with the caller's own session key, not the system key.
		String loggedInUser = validateTokenAndExactUsername(sessionID);
		return getCoreService().getBroadcastMessage("BROADCAST_MESSAGE",
                new UserSessionKey[] { this
                        .createUserSessionKey(loggedInUser) });
	}

    /**
     * {@inheritDoc}
     */
    @Override
    public String getJSessionBySoapId(String soapId) throws InvalidSessionFault {
        ReadOnlyJWTClaimsSet claimsSet = validateTokenAndExactUsername(soapId, true);
        String jSessionId = null;
        try {
            // The session token may carry a web session id as a claim. When it has none, the SOAP
            // id itself is returned, so callers always get a non-null id for a valid token.
            jSessionId = claimsSet.getStringClaim("claim_jsessionid");
            if (jSessionId == null) {
                return soapId;
            }
        } catch (ParseException e) {
            // A claim that cannot be parsed is treated the same as an invalid session.
            smLogger.error("Parse exception in token while fetching claims");
            throw new InvalidSessionFault(soapId);
        }
        return jSessionId;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getUserSessionBySoapId(String soapId) throws InvalidSessionFault {
        // Returns whatever was passed in once it has been validated; an invalid
        // session makes validateTokenAndExactUsername() fail.
        validateTokenAndExactUsername(soapId);
        return soapId;
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public String createSiteWideLinkedApp(String sessionId, String title,
            String applicationUrl, String applicationType, boolean singleSignon)
            throws InvalidSessionFault, NoSuchObjectFault, IllegalArgumentFault,
            PermissionDeniedFault, SystemFault {
        // Site-wide apps have no project, icon or tool id. Passing a null projectId is what
        // selects the site-wide branch in createLinkedApp().
        return createLinkedApp(sessionId, null, title, applicationUrl, null,
                null, null, singleSignon, applicationType, null);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String createProjectLinkedApp(String sessionId, String projectId,
            String title, String applicationUrl, String iconKey,
            String iconFileName, String iconMimeType, boolean singleSignon)
            throws InvalidSessionFault, NoSuchObjectFault, IllegalArgumentFault,
            PermissionDeniedFault, SystemFault {
        return createLinkedApp(sessionId, projectId, title, applicationUrl,
                iconKey, iconFileName, iconMimeType, singleSignon, null, null);
    }

    @Override
    public String createProjectLinkedApp2(String sessionId, String projectId,
            String title, String applicationUrl, String iconKey,
            String iconFileName, String iconMimeType, boolean singleSignon,
            String toolId)
            throws InvalidSessionFault, NoSuchObjectFault, IllegalArgumentFault,
            PermissionDeniedFault, SystemFault {

        return createLinkedApp(sessionId, projectId, title, applicationUrl,
                iconKey, iconFileName, iconMimeType, singleSignon, null, toolId);
    }

    /**
     * Shared by the site-wide and project variants. A null projectId means a site-wide app, and
     * applicationType is only used on that path. Validation and the permission check run before
     * anything is created.
     */
    private String createLinkedApp(String sessionId, String projectId,
            String title, String applicationUrl, String iconKey,
            String iconFileName, String iconMimeType, boolean singleSignon,
            String applicationType, String toolId)
            throws InvalidSessionFault, NoSuchObjectFault, IllegalArgumentFault,
            PermissionDeniedFault, SystemFault {
        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            validateLinkedAppData(title, applicationUrl, applicationType);
            verifyLinkedAppPermission(projectId, LinkedAppOperation.create, loggedInUser);
            LinkedApplicationService linkedApplications = ServiceUtil.getLinkedApplicationService();
            PluggableService pluggableService = ServiceUtil.getPluggableService();
            LinkedApplicationDO linkedAppData;
            if (projectId == null) {
                boolean isSiteAdmin = getAuthenticationService().getCurrentUserData(false,
                        new UserSessionKey[] {createUserSessionKey(loggedInUser)}).getIsSuperUser();
                // For site-wide apps single sign on needs a site admin, whatever the configuration
                // says. Project apps go through shouldEnableSSO(), which also honours
                // getOnlySiteAdminCanEditSingleSignOn().
                boolean ssoEnabled = isSiteAdmin && singleSignon;
                linkedAppData = linkedApplications.createSiteLinkedApplication(title, applicationUrl,
                        applicationType, ssoEnabled, new UserSessionKey[] {createUserSessionKey(loggedInUser)});
            } else {
                // Icon arguments are only used for project apps. They are ignored on the site-wide
                // path.
                StoredFileDO iconFileDO = getIconFile(iconKey, iconFileName, iconMimeType, loggedInUser);
                ProjectKey projectKey = (ProjectKey)ServiceUtil.getApplicationRegistryService().
                         getObjectKey(projectId);
                boolean ssoEnabled = shouldEnableSSO(singleSignon, loggedInUser);
                // The tool id must not be mapped yet. A successful lookup means it is taken and
                // becomes ObjectAlreadyExistsException, which is reported as a SystemFault.
                // NoSuchObjectException is the expected outcome and is swallowed. This check runs
                // before the app is created, so a duplicate tool id leaves no app behind.
                if (!StringUtil.isEmpty(toolId)) {
                    try{
                        pluggableService.
                                findToolMappingByToolId(toolId,
                                        new UserSessionKey[] { createUserSessionKey(loggedInUser) });
                        throw new ObjectAlreadyExistsException(toolId);
                    } catch (NoSuchObjectException e) {
                        if (smLogger.isDebugEnabled()) {
                            smLogger.error("NoSuchObjectException: ", e);
                        }
                    }//If no exception, then the tool already exists, which is an error.
                }

                linkedAppData = linkedApplications.createLinkedApplication(projectKey, title, applicationUrl,
                        iconFileDO, ssoEnabled, new UserSessionKey[] {createUserSessionKey(loggedInUser)});
                // The mapping needs the new app's id, so it can only be created after the app
                // exists. An empty or null toolId creates no mapping.
                if (!StringUtil.isEmpty(toolId)) {
                    pluggableService.createToolMapping(linkedAppData.getId().toString(), toolId,
                            new UserSessionKey[] { createUserSessionKey(loggedInUser) });

                }

            }

            // The GUID of the new app's key is returned, not the full key string used for the tool
            // mapping.
            return linkedAppData.getId().getGuid();
        } catch (RBACPermissionDeniedException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        } catch (ObjectAlreadyExistsException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("ObjectAlreadyExistsException: ", e);
            }
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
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
        }
    }
    
    /**
     * Single sign on is on only if it was requested and either the user is a site admin or the
     * configuration does not restrict it to site admins. For example, a request from a non-admin
     * with the restriction set gives false. A request with singleSignon false always gives false.
     */
    private boolean shouldEnableSSO(boolean singleSignon, String loggedInUser) throws InvalidSessionFault {
        boolean isSiteAdmin = getAuthenticationService()
                .getCurrentUserData(false, new UserSessionKey[] { createUserSessionKey(loggedInUser) })
                .getIsSuperUser();
        boolean onlySiteAdminCanEditSSO = SfConfiguration.getConfiguration()
                .getOnlySiteAdminCanEditSingleSignOn();
        return (isSiteAdmin || !onlySiteAdminCanEditSSO) && singleSignon;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public LinkedApplicationSoapDO getLinkedApplicationData(String sessionId,
            String linkedAppId)
            throws IllegalArgumentFault, InvalidSessionFault, NoSuchObjectFault,
            SystemFault, PermissionDeniedFault {
        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            LinkedApplicationService linkedApp = ServiceUtil.getLinkedApplicationService();
            LinkedApplicationDO rmiDO =
                linkedApp.getLinkedApplicationData(new LinkedApplicationKey(linkedAppId),
                        new UserSessionKey[] {createUserSessionKey(loggedInUser)});

            // Permission is checked after the record is loaded, because the project is only known
            // from the stored app.
            String projectId = getProjectIdForLinkedApp(rmiDO.getProjectId().getGuid(), loggedInUser);
            verifyLinkedAppPermission(projectId, LinkedAppOperation.view, loggedInUser);
            LinkedApplicationSoapDO soapDO = (LinkedApplicationSoapDO)LinkedApplicationSoapDOMarshaler.
                        getInstance().rmiToSoap(rmiDO);

            return soapDO;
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
        }
    }

    @Override
    public LinkedApplication2SoapDO getLinkedApplicationData2(String sessionId,
            String linkedAppId)
            throws IllegalArgumentFault, InvalidSessionFault, NoSuchObjectFault,
            SystemFault, PermissionDeniedFault {
        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            LinkedApplicationService linkedApp = ServiceUtil.getLinkedApplicationService();
            LinkedApplicationDO rmiDO =
                    linkedApp.getLinkedApplicationData(new LinkedApplicationKey(linkedAppId),
                            new UserSessionKey[] {createUserSessionKey(loggedInUser)});

            String projectId = getProjectIdForLinkedApp(rmiDO.getProjectId().getGuid(), loggedInUser);
            verifyLinkedAppPermission(projectId, LinkedAppOperation.view, loggedInUser);
            LinkedApplication2SoapDO soapDO = (LinkedApplication2SoapDO)LinkedApplication2SoapDOMarshaler.
                    getInstance().rmiToSoap(rmiDO);

            return soapDO;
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
        }
    }

    /**
     * An app in the root project is treated as site-wide: null is returned, which is the same
     * value createLinkedApp() uses for site-wide apps. Any other project id is returned unchanged.
     */
    private String getProjectIdForLinkedApp(String projectId, String loggedInUser)
            throws IllegalArgumentFault, InvalidSessionFault, NoSuchObjectFault {
        validateString("projectId", projectId);
        ProjectPath projectPath = getProjectPath(projectId, loggedInUser);
        if (ProjectPath.ROOT_PROJECT_PATH.equals(projectPath)) {
            return null;
        }
        return projectId;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setLinkedApplicationData(
            String sessionId,
            LinkedApplicationSoapDO linkedApplicationSoapDO,
            String iconKey,
            String iconFileName,
            String iconMimeType) throws InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault,
            SystemFault, IllegalArgumentFault, VersionMismatchFault {
        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);

            LinkedApplicationService linkedApp = ServiceUtil.getLinkedApplicationService();
            LinkedApplicationDO newData =
                (LinkedApplicationDO)LinkedApplicationSoapDOMarshaler.getInstance().soapToRmi(linkedApplicationSoapDO);
            LinkedApplicationDO linkedAppDO =
                linkedApp.getLinkedApplicationData(new LinkedApplicationKey(newData.getId()),
                        new UserSessionKey[] {createUserSessionKey(loggedInUser)});
            // Permission is checked against the project of the stored app, not against anything
            // the client sent in the SOAP object.
            String projectId = linkedAppDO.getProjectId().getGuid();
            verifyLinkedAppPermission(projectId, LinkedAppOperation.edit, loggedInUser);

            // This runs first so that a stale version fails before any write. It copies the
            // editable fields onto the stored record.
            updateLinkedAppData(linkedAppDO, newData, loggedInUser);
            // When a new icon is needed, the fields and the icon are saved in one edit call.
            // Otherwise a null or empty iconKey clears the stored icon key, and any other iconKey
            // keeps the current icon.
            if (updateIconRequired(linkedAppDO.getIconKey(), iconKey)) {
                StoredFileDO iconData = getIconFile(iconKey, iconFileName, iconMimeType, loggedInUser);
                linkedApp.editLinkedApplicationData(linkedAppDO, iconData,
                        new UserSessionKey[] {createUserSessionKey(loggedInUser)});
            } else {
                if (iconKey == null || iconKey.isEmpty()) {
                    linkedAppDO.setIconKey(null);
                }
                linkedApp.setLinkedApplicationData(linkedAppDO,
                        new UserSessionKey[] { createUserSessionKey(loggedInUser) });
            }

        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            smLogger.error("Unexpected System Exception", e);

        } catch (ObjectAlreadyExistsException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("ObjectAlreadyExistsException: ", e);
            }
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        } catch (VersionMismatchException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("VersionMismatchException: ", e);
            }
            throw new VersionMismatchFault(e);
        } catch (FieldValueLengthException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("FieldValueLengthException: ", e);
            }
            throw new SystemFault(e);
        } catch (InvalidUsernameException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidUsernameException: ", e);
            }
            throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
    }

    @Override
    public void setLinkedApplicationData2(
            String sessionId,
            LinkedApplication2SoapDO linkedApplication2SoapDO,
            String iconKey,
            String iconFileName,
            String iconMimeType) throws InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault,
            SystemFault, IllegalArgumentFault, VersionMismatchFault {
        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);

            LinkedApplicationService linkedApp = ServiceUtil.getLinkedApplicationService();
            LinkedApplicationDO newData =
                    (LinkedApplicationDO)LinkedApplication2SoapDOMarshaler.getInstance().soapToRmi(linkedApplication2SoapDO);
            LinkedApplicationDO linkedAppDO =
                    linkedApp.getLinkedApplicationData(new LinkedApplicationKey(newData.getId()),
                            new UserSessionKey[] {createUserSessionKey(loggedInUser)});
            String projectId = linkedAppDO.getProjectId().getGuid();
            verifyLinkedAppPermission(projectId, LinkedAppOperation.edit, loggedInUser);
            // This runs before updateLinkedAppData(), which overwrites the tool type. That way the
            // stored value can still be compared with the requested one.
            validateToolType(linkedAppDO, newData);
            updateLinkedAppData(linkedAppDO, newData, loggedInUser);
            if (updateIconRequired(linkedAppDO.getIconKey(), iconKey)) {
                StoredFileDO iconData = getIconFile(iconKey, iconFileName, iconMimeType, loggedInUser);
                linkedApp.editLinkedApplicationData(linkedAppDO, iconData,
                        new UserSessionKey[] {createUserSessionKey(loggedInUser)});
            } else {
                if (iconKey == null || iconKey.isEmpty()) {
                    linkedAppDO.setIconKey(null);
                }
                linkedApp.setLinkedApplicationData(linkedAppDO,
                        new UserSessionKey[] { createUserSessionKey(loggedInUser) });
            }

        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            smLogger.error("Unexpected System Exception", e);

        } catch (ObjectAlreadyExistsException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("ObjectAlreadyExistsException: ", e);
            }
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        } catch (VersionMismatchException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("VersionMismatchException: ", e);
            }
            throw new VersionMismatchFault(e);
        } catch (FieldValueLengthException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("FieldValueLengthException: ", e);
            }
            throw new SystemFault(e);
        } catch (InvalidUsernameException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidUsernameException: ", e);
            }
            throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Only the fields below are copied. The id, the project and the icon key of currentData are
     * kept. The version check runs first, so nothing is changed on currentData when the versions
     * differ.
     */
    private void updateLinkedAppData(LinkedApplicationDO currentData, LinkedApplicationDO newData, String loggedInUser)
            throws VersionMismatchException, InvalidSessionFault {
        currentData.checkVersionMismatch(newData);
        currentData.setTitle(newData.getTitle());
        currentData.setApplicationType(newData.getApplicationType());
        currentData.setApplicationUrl(newData.getApplicationUrl());
        currentData.setDisplayOrder(newData.getDisplayOrder());
        currentData.setVisible(newData.getVisible());
        // Single sign on stays enabled only if requested and the logged in user
        // is a site admin or the configuration lets other users edit it.
        boolean ssoEnabled = shouldEnableSSO(newData.getSingleSignonEnabled(), loggedInUser);
        currentData.setSingleSignonEnabled(ssoEnabled);
        currentData.setTooltype(newData.getTooltype());
    }

    /**
     * The operation passed to verifyLinkedAppPermission() to choose which permission is checked.
     */
    protected enum LinkedAppOperation {
        create,
        delete,
        edit,
        view
    }
}
