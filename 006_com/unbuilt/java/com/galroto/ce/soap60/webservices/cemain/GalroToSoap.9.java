/*
 * Serves the SOAP operations that edit, delete and list linked applications for the site or a
 * project, plus a few session and user-detail helpers. Each public call checks and saves the
 * session id first, then checks the caller's rights with verifyLinkedAppPermission, calls the
 * linked application service, and converts between SOAP and service objects through marshalers.
 * Edits reload the stored record, validate the submitted data against it, copy the editable fields
 * onto it with a version check, and save it with or without new icon data. Service exceptions are
 * caught and rethrown as SOAP faults: version conflicts and missing objects keep their own fault
 * types, and most other exceptions become SystemFault.
 */
package com.galroto.ce.soap60.webservices.cemain;
import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.InvalidSessionFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.fault.SystemFault;
import com.galroto.ce.soap60.fault.VersionMismatchFault;
import com.galroto.ce.soap60.webservices.WebService;
import com.galroto.ctf.access.service.AccessControlService;
import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.galroto.ctf.linkedapplication.service.LinkedApplicationService;
import com.galroto.ctf.pluggable.service.PluggableService;
import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.common.logger.Logger;
import com.jalvinex.sf.common.user.UserStatus;
import com.jalvinex.sf.common.util.StringUtil;
import com.jalvinex.sf.server.services.ServiceUtil;
import com.jalvinex.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.jalvinex.sf.server.services.authentication.InvalidSessionKeyException;
import com.jalvinex.sf.server.services.configuration.ConfigurationDO;
import com.jalvinex.sf.server.services.field.FieldValueLengthException;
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
import com.jalvinex.sf.server.types.UserType;
import java.util.Arrays;
import java.util.List;

public class GalroToSoap
        extends WebService
        implements IGalroToSoap {
    /**
     * Shared by every method. When debug is on, the catch blocks log the exception at error level
     * with its type, and several blocks then log it once more unconditionally, so one failure may
     * appear twice.
     */
    private static final Logger smLogger = Logger.getLogger(GalroToSoap.class);
    // Linked Application permissions
    protected enum LinkedAppOperation {
        create,
        delete,
        edit,
        view
    }

    @Override
    public void setLinkedApplicationData(String sessionId,
            LinkedApplicationSoapDO linkedApplicationSoapDO, String iconKey,
            String iconFileName, String iconMimeType) throws InvalidSessionFault, PermissionDeniedFault,
            NoSuchObjectFault, SystemFault, IllegalArgumentFault,
            VersionMismatchFault {
    	// Faults raised directly inside this block are not caught below and reach the caller
    	// unchanged. These include InvalidSessionFault from the session check and
    	// PermissionDeniedFault from the permission check. Only the listed service exceptions are
    	// translated.
    	try {
			checkAndSaveSessionId(sessionId);
			LinkedApplicationService linkedApp = ServiceUtil
					.getLinkedApplicationService();
			// The marshaled object serves only as the source of the id, the version and the
			// editable fields. The object that is saved is the reloaded linkedAppDO.
			LinkedApplicationDO newData = (LinkedApplicationDO) LinkedApplicationSoapDOMarshaler.getInstance().soapToRmi(linkedApplicationSoapDO);
			// The stored record is reloaded by the submitted id, so the permission check uses the
			// project the app really belongs to, not one supplied by the caller.
			LinkedApplicationDO linkedAppDO = linkedApp.getLinkedApplicationData(new LinkedApplicationKey(newData.getId()),getSessionKey());
			String projectId = linkedAppDO.getProjectId().getGuid();
			verifyLinkedAppPermission(projectId, LinkedAppOperation.edit);
			// Unlike setLinkedApplicationData2, this method runs no tool-type check before the
			// copy, so the submitted tool type is stored as given.
			updateLinkedAppData(linkedAppDO, newData);
			// An empty icon key that differs from the current one also lands here. getIconFile
			// then returns null, so the edit is sent without icon data.
			if(updateIconRequired(linkedAppDO.getIconKey(), iconKey)){
				StoredFileDO iconData = getIconFile(iconKey, iconFileName, iconMimeType);
				linkedApp.editLinkedApplicationData(linkedAppDO, iconData, getSessionKey());
			}
			else {
				// A null or empty icon key clears the stored icon key before the save.
				if(iconKey == null || iconKey.isEmpty()){
					linkedAppDO.setIconKey(null);
				}
				linkedApp.setLinkedApplicationData(linkedAppDO, getSessionKey());
			}
		} catch (SfSystemException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("SfSystemException: ", e);
			}
			smLogger.error("Unexpected System Exception", e);
			throw new SystemFault(e);
		}  catch (ObjectAlreadyExistsException e) {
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
		}  catch (FieldValueLengthException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("FieldValueLengthException: ", e);
			}
			throw new SystemFault(e);
		}  catch (InvalidUsernameException e) {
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
     * Enhanced version of the API set setLinkedApplicationData
     */
    @Override
    public void setLinkedApplicationData2(String sessionId, LinkedApplication2SoapDO linkedApplication2SoapDO,
                                          String iconKey, String iconFileName, String iconMimeType)
            throws InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault,
            SystemFault, IllegalArgumentFault, VersionMismatchFault {
        try {
            checkAndSaveSessionId(sessionId);
            LinkedApplicationService linkedApp =
                    ServiceUtil.getLinkedApplicationService();
            // The second marshaler reads a LinkedApplication2SoapDO but yields the same
            // LinkedApplicationDO type, so the rest of the flow matches setLinkedApplicationData.
            LinkedApplicationDO newData =
                    (LinkedApplicationDO) LinkedApplication2SoapDOMarshaler.getInstance().soapToRmi(linkedApplication2SoapDO);
            LinkedApplicationDO linkedAppDO =
                    linkedApp.getLinkedApplicationData(new LinkedApplicationKey(newData.getId()),
                            getSessionKey());
            String projectId = linkedAppDO.getProjectId().getGuid();
            // Permission is checked before the tool-type rules, so a caller without edit rights
            // gets PermissionDeniedFault even when the tool type is invalid.
            verifyLinkedAppPermission(projectId, LinkedAppOperation.edit);
            // Validate whether the tool type and visibility can be modified or not.
            validateToolType(linkedAppDO, newData);
            // validateToolType has to read currentDO before this copy overwrites its tool type; if
            // it ran afterwards, the stored value would already equal the submitted one. Because
            // it also runs before the version check, an invalid tool type is rejected even on a
            // stale update.
            updateLinkedAppData(linkedAppDO, newData);

            // Update the linked app with same icon or with new/no icon
            if (updateIconRequired(linkedAppDO.getIconKey(), iconKey)) {
                StoredFileDO iconData =
                        getIconFile(iconKey, iconFileName, iconMimeType);
                linkedApp.editLinkedApplicationData(linkedAppDO, iconData, getSessionKey());
            } else {
                // No icon key given: clear the linked app's icon key
                if (iconKey == null || iconKey.isEmpty()) {
                    linkedAppDO.setIconKey(null);
                }
                linkedApp.setLinkedApplicationData(linkedAppDO, getSessionKey());
            }

        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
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
     * Updates linked app from the newly provided data.
     *
     * @param currentData current data of Linked App
     * @param newData     updated data of Linked App which is provided as input by the user
    **/
    private void updateLinkedAppData(LinkedApplicationDO currentData,
            LinkedApplicationDO newData)
            throws  VersionMismatchException, InvalidSessionFault{
        // The version check comes before any field is copied, so a stale update is rejected with
        // VersionMismatchFault before the stored data is touched.
        currentData.checkVersionMismatch(newData);
        // Only these seven fields are copied. Everything else on currentData, such as the project
        // id and the icon key, keeps its stored value here.
        currentData.setTitle(newData.getTitle());
        currentData.setApplicationType(newData.getApplicationType());
        currentData.setApplicationUrl(newData.getApplicationUrl());
        currentData.setDisplayOrder(newData.getDisplayOrder());
        currentData.setVisible(newData.getVisible());
        // The SSO flag is passed through shouldEnableSSO rather than copied, so the stored value
        // may differ from the submitted one.
        boolean ssoEnabled = shouldEnableSSO(newData.getSingleSignonEnabled());
        currentData.setSingleSignonEnabled(ssoEnabled);
        currentData.setTooltype(newData.getTooltype());
    }

    /**
     * Validates whether the tool type and visibility can be modified or not.
     * For site level tools neither the visibility nor the tool type can be modified.
     * For project level tools a tool type from the known tool types can be set when none is set yet;
     * an existing tool type cannot be modified.
     *
     * @param currentDO current data of Linked App
     * @param newDO     updated data of Linked App which is provided as input by the user
     */
    private void validateToolType(LinkedApplicationDO currentDO, LinkedApplicationDO newDO) throws IllegalArgumentFault {

        // The site branch's key is looked up on every call and compared with the app's project as
        // a guid string.
        String projectKey =
                getCoreService().getProjectKey(ProjectPath.SITE_LINKED_APPLICATIONS_BRANCH).getGuid();
        // A site-level tool is detected by its project guid matching the key of the site linked
        // applications branch.
        if (currentDO.getProjectId().getGuid().equals(projectKey)) {

            // For site-level tools, any non-null tool type is rejected, even one equal to the
            // current value. Visibility must stay exactly as stored.
            if (currentDO.getVisible() != newDO.getVisible() || newDO.getTooltype() != null) {
                throw new IllegalArgumentFault("tool type and visible cannot be modified");
            }
        } else {
            // A project tool with no tool type yet accepts only a value from TOOL_TYPE. A null
            // value is rejected because the list holds no null.
            if(StringUtil.isEmpty(currentDO.getTooltype())) {
                if ((!TOOL_TYPE.contains(newDO.getTooltype()))) {
                    throw new IllegalArgumentFault("Provide a valid option for tool type");
                }
            }
            else if (!currentDO.getTooltype().equals(newDO.getTooltype())) {
                throw new IllegalArgumentFault ("tool type cannot be modified");
            }
        }
    }

    /**
     * This is true only when a non-null icon key differs from the current icon's guid. An equal
     * key keeps the icon as it is. A null key takes the other branch in the callers, where the
     * icon key is cleared.
     */
    private boolean updateIconRequired(StoredFileKey currentIconKey, String iconKey) {
        // For example, a current guid "abc" with key "abc" gives false, and key "def" gives true.
        // With no current icon, any non-null key gives true, even an empty one.
        return (iconKey != null) && (currentIconKey == null ||
                !iconKey.equals(currentIconKey.getGuid()));
    }

    /**
     * A null or empty key returns null without validating or storing anything. Otherwise the name
     * and MIME type are checked before storeFile, so an invalid icon never stores a file.
     */
    private StoredFileDO getIconFile(String iconKey, String iconFileName, String iconMimeType) throws IllegalArgumentFault, InvalidSessionFault, NoSuchObjectFault, SystemFault {
        if((iconKey != null) && (!iconKey.isEmpty())){
            validateIconFile(iconFileName, iconMimeType);
            // storeFile turns the client's icon key into the stored file's GuidKey. That key, not
            // the raw string, becomes the raw file id, while the name and MIME type are passed on
            // unchanged.
            GuidKey key = storeFile(iconKey);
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
			throws InvalidSessionFault, NoSuchObjectFault,
			IllegalArgumentFault, PermissionDeniedFault,
			VersionMismatchFault, SystemFault {
    	try {
    		// The key is built from the raw id before the session is checked.
    		LinkedApplicationKey linkedAppKey = new LinkedApplicationKey(linkedAppId);
    		checkAndSaveSessionId(sessionId);
			LinkedApplicationService linkedApp = ServiceUtil
					.getLinkedApplicationService();
			// Setting the PluggableService
			PluggableService pluggableService = ServiceUtil.getPluggableService();
			// The stored app is loaded before the delete because the permission check needs the
			// project it belongs to.
			LinkedApplicationDO linkedAppDO = linkedApp.getLinkedApplicationData((LinkedApplicationKey)linkedAppKey, getSessionKey());
			verifyLinkedAppPermission(linkedAppDO.getProjectId().toString(), LinkedAppOperation.delete);
			// Tool mappings are removed only after the linked app delete returns. If removing the
			// mappings fails, the app stays deleted.
			linkedApp.deleteLinkedApplication((LinkedApplicationKey) linkedAppKey,
					getSessionKey());
			// Deleting tool mappings belong to the deleted tool.
			pluggableService.deleteToolMappingById(linkedAppId, getSessionKey());
		} catch (RBACPermissionDeniedException e) {
			if (smLogger.isDebugEnabled()){
				smLogger.error("RBACPermissionDeniedException: ", e);
			}
			throw new PermissionDeniedFault(e);
		}  catch (NoSuchObjectException e) {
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
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault, NoSuchObjectFault {

        // Passing a null project id selects the site-wide branch in listLinkedApps and in the
        // permission check.
        return listLinkedApps(sessionId, null);
    }

    @Override
    public LinkedApplicationSoapList listProjectLinkedApps(String sessionId,
                                                           String projectId)
            throws IllegalArgumentFault, InvalidSessionFault,
            PermissionDeniedFault, SystemFault, NoSuchObjectFault {
        // An invalid project id is rejected here, before any session check. So this call never
        // falls through to the site-wide list.
        validateString("projectId", projectId);
        return listLinkedApps(sessionId, projectId);
    }

    /**
     * Enhanced version of the API set listProjectLinkedApps
     */
    @Override
    public LinkedApplication2SoapList listProjectLinkedApps2(String sessionId, String projectId)
            throws IllegalArgumentFault,
            InvalidSessionFault,
            PermissionDeniedFault, SystemFault, NoSuchObjectFault {
        // Runs the same checks as listProjectLinkedApps, but the result goes through the second
        // list marshaler.
        validateString("projectId", projectId);
        return listLinkedApps2(sessionId, projectId);
    }

    private LinkedApplicationSoapList listLinkedApps(String sessionId, String projectId)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault, NoSuchObjectFault {
    	try {
			checkAndSaveSessionId(sessionId);
			// The steps run in order: session, then view permission, then listing. A denied caller
			// never reaches the registry lookup or the list service.
			verifyLinkedAppPermission(projectId, LinkedAppOperation.view);
			LinkedApplicationService linkedApplications = ServiceUtil.getLinkedApplicationService();
			// The project id is resolved through the application registry and cast to ProjectKey.
			// An id of another object type fails the cast.
			LinkedApplicationList linkedAppList = projectId == null ? linkedApplications.listSiteLinkedApplications(getSessionKey())
					: linkedApplications.listLinkedApplications(
							(ProjectKey) ServiceUtil.getApplicationRegistryService()
									.getObjectKey(projectId), getSessionKey());
			return (LinkedApplicationSoapList) LinkedApplicationSoapListMarshaler.getInstance().rmiToSoap(linkedAppList);
		} catch (SfSystemException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("SfSystemException: ", e);
			}
			smLogger.error("Unexpected System Exception", e);
			throw new SystemFault(e);
		} catch (RBACPermissionDeniedException e) {
			if (smLogger.isDebugEnabled()){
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

    private LinkedApplication2SoapList listLinkedApps2(String sessionId, String projectId)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault, NoSuchObjectFault {
        try {
            checkAndSaveSessionId(sessionId);
            // The two list methods share every step except the return marshaler, so they behave
            // alike only as long as both are changed together.
            verifyLinkedAppPermission(projectId,LinkedAppOperation.view);
            LinkedApplicationService linkedApplications =
                    ServiceUtil.getLinkedApplicationService();
            LinkedApplicationList linkedAppList =
                    projectId == null ? linkedApplications.listSiteLinkedApplications(getSessionKey())
                            : linkedApplications.listLinkedApplications(
                            (ProjectKey) ServiceUtil.getApplicationRegistryService().getObjectKey(projectId),
                            getSessionKey());
            return (LinkedApplication2SoapList) LinkedApplication2SoapListMarshaler.getInstance().rmiToSoap(linkedAppList);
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
     * Only view is told apart here. Create, delete and edit all need the same right: EDIT_SWLA for
     * site-wide linked apps, or project ADMIN inside a project.
     */
    private Operation getRbacOperation(LinkedAppOperation operation, boolean isSiteWide) {
    	boolean viewOnly = LinkedAppOperation.view.equals(operation);
    	// For example, delete on a project app gives ProjectType ADMIN, and view on the site-wide
    	// list gives IntegrationType VIEW_SWLA.
    	if(viewOnly)
    		return isSiteWide ? IntegrationType.CATEGORY_VIEW.VIEW_SWLA : ProjectType.CATEGORY_VIEW.VIEW;
    	else
    		return isSiteWide ? IntegrationType.CATEGORY_EDIT.EDIT_SWLA : ProjectType.CATEGORY_ADMIN.ADMIN;
    }

    private void verifyLinkedAppPermission(String projectId, LinkedAppOperation linkedAppOperation)
    		throws PermissionDeniedFault, InvalidUsernameException, InvalidSessionFault, NoSuchObjectFault {
    	// A null project id means the site-wide list, and a project whose path is the root project
    	// is treated as site-wide too. Site-wide checks always run against the root project path.
    	boolean isSiteWide = (projectId == null) || ProjectPath.ROOT_PROJECT_PATH.equals(getProjectPath(projectId));
    	// The operation follows isSiteWide, so a project whose path resolves to the root is
    	// checked with the site-wide SWLA rights rather than project rights.
    	Operation operation = getRbacOperation(linkedAppOperation, isSiteWide);
    	// The enum constant's name goes into the message, for example "User does not have
    	// permission to delete linked app in proj1234". Renaming a constant changes this text.
    	String permissionDeniedMsg = "User does not have permission to " + linkedAppOperation;
    	ProjectPath projectPath;
    	if(isSiteWide){
    		projectPath = ProjectPath.ROOT_PROJECT_PATH;
    		permissionDeniedMsg += " site-wide linked app";
    	} else{
    		// getProjectPath runs a second time for the same id here; the first call only served
    		// the site-wide test.
    		projectPath = getProjectPath(projectId);
    		permissionDeniedMsg += " linked app in " + projectId;
    	}
		AccessControlService accessControlService = ServiceUtil.getAccessControlService();
		// Every caller in this class checks the session before calling this method. Only a false
		// answer is turned into the fault, carrying the message built above.
		boolean hasPermission = accessControlService.hasGeneralPermission(getUserName(), projectPath, operation, getSessionKey());
		if (!hasPermission) {
			throw new PermissionDeniedFault(permissionDeniedMsg);
		}
	}

    /**
     * The title and URL must be non-empty, and the URL must be valid. A null application type is
     * allowed; otherwise it must be "same", "new" or "iframe".
     */
    private void validateLinkedAppData(String title, String applicationUrl, String applicationType) throws IllegalArgumentFault {
        // Blank values are rejected before the URL is parsed. For the type, "same" passes, "Same"
        // and "" fail, and null passes.
        if (StringUtil.isEmpty(title) || StringUtil.isEmpty(applicationUrl)) {
            throw new IllegalArgumentFault("Application title or url cannot be blank");
        } else if(!StringUtil.isValidURL(applicationUrl)) {
        	throw new IllegalArgumentFault("Invalid application url");
        }else if (applicationType != null
        		&& (!applicationType.equals("same") && !applicationType
						.equals("new") && !applicationType
						.equals("iframe"))) {
        	throw new IllegalArgumentFault("Provide a valid option for application type");
        }
    }

    @Override
    public boolean isSoapRedirectPostOnlyMode(String sessionId) throws InvalidSessionFault {
        // The session must be checked and saved first, because getSessionKey reads the saved
        // session.
        checkAndSaveSessionId(sessionId);
        return getConfigurationService().getConfiguration(getSessionKey()).getIsSoapRedirectPostOnlyMode();
    }

    @Override
    public String getOneTimeToken(String sessionId) throws InvalidSessionFault {
        // The session check runs outside the try, so its own InvalidSessionFault is not caught
        // here. Only an InvalidSessionKeyException from the token request is translated.
        checkAndSaveSessionId(sessionId);
        try {
            return getAuthenticationService().getOneTimeToken(getSessionKey());
        } catch (InvalidSessionKeyException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidSessionKeyException: ", e);
            }
            // The fault carries the session id the caller sent, not the server-side key.
            throw new InvalidSessionFault(sessionId);
        }
    }

    /**
     * The permission is always checked against the root project path, so this answers only
     * site-wide questions.
     */
    private boolean hasGeneralPermission(Operation operation)
            throws InvalidSessionFault, NoSuchObjectFault,
            IllegalArgumentFault, SystemFault {
        try {
            ProjectPath path = ProjectPath.ROOT_PROJECT_PATH;
            // Unlike verifyLinkedAppPermission, this passes no user name, only the session key.
            return getAccessControlService().hasGeneralPermission(path, operation, getSessionKey());
        } catch (IllegalArgumentException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("IllegalArgumentException: ", e);
            }
            smLogger.warn("Illegal Argument", e);
            throw new IllegalArgumentFault(e);
        }
    }

    /**
     * Fields are only removed, never added. superUser is forced to false, so a hidden admin flag
     * is not exposed as true. With full rights the DO is left untouched.
     */
    private void setPartialOrFullUserData(UserDO userData,
                                          UserSoapDO userSoapDO)
            throws InvalidSessionFault, NoSuchObjectFault, IllegalArgumentFault, SystemFault {
        // Only the SOAP object is changed. userData serves only to decide, through
        // canGiveFullUserDetails, whether fields are stripped.
        boolean canDisplayFullUserDetails = canGiveFullUserDetails(userData);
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
     * Strips the same fields as setPartialOrFullUserData, for the User2SoapDO type.
     */
    private void setPartialOrFullUserData2(UserDO userData,
                                          User2SoapDO userSoapDO)
            throws InvalidSessionFault, NoSuchObjectFault, IllegalArgumentFault, SystemFault {
        boolean canDisplayFullUserDetails = canGiveFullUserDetails(userData);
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
     * When the configuration does not require permission, full details are always given. Otherwise
     * they are given only to the viewed user themselves or to holders of site-wide user VIEW.
     */
    private boolean canGiveFullUserDetails(UserDO viewedUserDO) throws InvalidSessionFault, NoSuchObjectFault, IllegalArgumentFault,
            SystemFault {
        ConfigurationDO configDO = getConfigurationService().getConfiguration(getSessionKey());
        boolean needPermissionToViewFullUserDetails = configDO.getNeedPermissionToViewFullUserDetails();
        boolean canView = false;
        // The current user is loaded only when the setting is on. The || below then skips the
        // permission lookup when a user views their own record.
        if (needPermissionToViewFullUserDetails) {
            UserDO currentUserDO = getAuthenticationService().
                    getCurrentUserData(false, new UserSessionKey[]{getSessionKey()});
            boolean isViewingSelf = viewedUserDO.key().equals(currentUserDO.key());
            canView = isViewingSelf || hasSiteWidePermission(UserType.CATEGORY_VIEW.VIEW);
        }
        // For example, with the setting off the result is true. With it on, viewing another user's
        // record without user VIEW gives false.
        return !needPermissionToViewFullUserDetails || canView;
    }

    /**
     * Throws instead of returning false, so a caller's normal path continues only for an active
     * user.
     */
    private void checkUserActiveStatus(String userName)
            throws InvalidUsernameException, InvalidSessionFault {

        UserDO userData = getUserService().getUserData(userName, getSessionKey());
        // A null status becomes an empty string. This fails the ACTIVE comparison, so a user with
        // no status is treated as inactive.
        String userStatus = "";
        if (userData.getStatus() != null) {
            userStatus = userData.getStatus().getValue();
        }

        if (!userStatus.equals(UserStatus.ACTIVE.getValue())) {
            // The message carries the user name followed by the status value, which may be empty.
            throw new InvalidUsernameException(userName + " " + userStatus, true);
        }
    }

    /**
     * Matching is exact and case-sensitive. "teamCity" is accepted, "teamcity" is not.
     */
    private static final List<String> TOOL_TYPE = Arrays.asList(
            "other", "jira", "gerrit", "jenkins", "crucible", "teamCity", "externalGit", "externalSubversion");
}
