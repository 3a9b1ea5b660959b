/*
 * Exposes integrated-application (pluggable component) operations as SOAP calls. Each request is
 * turned into calls on the pluggable service, and the results are marshaled back into SOAP data
 * objects. Nearly every method first resolves the session id to a user name and checks either a
 * project permission or site-administrator status. It then wraps that user in a one-element
 * UserSessionKey array for each service call. Numbered create, get and edit variants share private
 * cores and differ mainly in which versioned marshaler converts the data. Icon uploads pass
 * through a check, store, measure and delete-if-oversized sequence before an application is
 * created or changed, and service exceptions are rethrown as matching SOAP faults.
 */
package com.galroto.ce.soap60.webservices.pluggable;

import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.IntegratedAppDisabledFault;
import com.galroto.ce.soap60.fault.InvalidSessionFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.ObjectAlreadyExistsFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.fault.SystemFault;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.types.NamedValuesMarshaler;
import com.galroto.ce.soap60.types.SoapNamedValues;
import com.galroto.ce.soap60.webservices.WebService;
import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.logger.Logger;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.pluggable.service.PluggableService;
import com.jalvinex.sf.common.filestorage.RawFileStorage;
import com.jalvinex.sf.common.user.UserConstants;
import com.jalvinex.sf.common.util.PluggablePrefixUtil;
import com.jalvinex.sf.common.util.StringUtil;
import com.jalvinex.sf.server.apps.pluggable.InvalidApplicationProperties;
import com.jalvinex.sf.server.apps.pluggable.InvalidDeploymentProperties;
import com.jalvinex.sf.server.services.ServiceUtil;
import com.jalvinex.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.jalvinex.sf.server.services.pluggable.IntegratedAppDisabledException;
import com.jalvinex.sf.server.services.pluggable.LinkPluggableComponentList;
import com.jalvinex.sf.server.services.pluggable.PluggableComponentDO;
import com.jalvinex.sf.server.services.pluggable.PluggableComponentList;
import com.jalvinex.sf.server.services.pluggable.PluggableComponentParameterDO;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.GlobalPlugComponentKey;
import com.jalvinex.sf.server.types.GuidKey;
import com.jalvinex.sf.server.types.IntegratedAppObjectKey;
import com.jalvinex.sf.server.types.LinkPluggableComponentFolderKey;
import com.jalvinex.sf.server.types.NamedValues;
import com.jalvinex.sf.server.types.ObjectKey;
import com.jalvinex.sf.server.types.PluggableComponentKey;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.ProjectType;
import com.jalvinex.sf.server.types.StoredFileKey;
import com.jalvinex.sf.server.types.UserKey;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Holds no per-request state; the only fields are static, so every call rebuilds its user session
 * key from the validated session. Project-scoped operations check ADMIN rights on the owning
 * project for changes and VIEW rights for reads. Creating, editing or deleting an application
 * itself, or setting its icon or message resources, requires a site administrator instead.
 */
public class PluggableAppSoap extends WebService implements IPluggableAppSoap {

	/**
	 * Shared by every method. Most catch blocks write at error level only when debug logging is
	 * enabled, so in normal operation a failure is turned into a fault without a log entry. The
	 * name lookup, the icon deletion path and the duplicate-name path on create also log
	 * unconditionally.
	 */
	private static final Logger smLogger = Logger.getLogger(PluggableAppSoap.class);

	/** The maximum size in bytes allowed for a pluggable icon image. */
    private static final int MAXIMUM_ICON_SIZE = 10240;

	@Override
	public PluggableComponentSoapList listPluggableComponents(String sessionId)
	throws InvalidSessionFault, PermissionDeniedFault, SystemFault {
		// Only a valid session is required here; no permission check is made before listing. The
		// caller's session key goes to the service, and any RBACPermissionDeniedException it
		// raises becomes PermissionDeniedFault.
		String loggedInUser = validateTokenAndExactUsername(sessionId);

		try {
			PluggableComponentList pcList = getPluggableComponent()
                    .listPluggableComponents(new UserSessionKey[] {
                            createUserSessionKey(loggedInUser) });
            // The cast is needed because rmiToSoap is used through a general return type; this
            // marshaler yields the first SOAP list shape for the same service result that
            // listPluggableComponents2 converts differently.
            return (PluggableComponentSoapList) PluggableComponentSoapListMarshaler
                    .getInstance().rmiToSoap(pcList);
		}
		catch (SfSystemException e) {
			if (smLogger.isDebugEnabled()) smLogger.error("SfSystemException: ", e);
			throw new SystemFault(e);
		}
        catch (RBACPermissionDeniedException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("RBACPermissionDeniedException: ", e);
            throw new PermissionDeniedFault(e);
        }
	}

    @Override
    public PluggableComponent2SoapList listPluggableComponents2(String sessionId)
            throws InvalidSessionFault, SystemFault, PermissionDeniedFault {
        String loggedInUser = validateTokenAndExactUsername(sessionId);

        try {
            // Fetches exactly the same list as listPluggableComponents; only the marshaler below
            // differs, producing the version-2 SOAP list shape.
            PluggableComponentList pcList = getPluggableComponent()
                    .listPluggableComponents(new UserSessionKey[] { createUserSessionKey(loggedInUser) });
            return (PluggableComponent2SoapList) PluggableComponent2SoapListMarshaler.getInstance()
                    .rmiToSoap(pcList);
        }
        catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("SfSystemException: ", e);
            throw new SystemFault(e);
        }
        catch (RBACPermissionDeniedException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("RBACPermissionDeniedException: ", e);
            throw new PermissionDeniedFault(e);
        }
    }

    @Override
    public PluggableComponent2SoapList listPluggableComponentsByCategory(
                                            String sessionId, String category)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault{
        String loggedInUser = validateTokenAndExactUsername(sessionId);

        try {
            // The list is filtered by the given category string, and this endpoint always passes
            // false for the service's boolean argument.
            PluggableComponentList pcList = getPluggableComponent()
                    .listPluggableComponents(category, false, new UserSessionKey[] { createUserSessionKey(loggedInUser) });
            return (PluggableComponent2SoapList) PluggableComponent2SoapListMarshaler.getInstance()
                    .rmiToSoap(pcList);
        }
        catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("SfSystemException: ", e);
            throw new SystemFault(e);
        }
        catch (RBACPermissionDeniedException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("RBACPermissionDeniedException: ", e);
            throw new PermissionDeniedFault(e);
        }
    }

	@Override
	public SoapNamedValues enablePluggableComponent(
			String sessionId,
			String projectID,
			String pluggableId,
			PluggableComponentParameterSoapDO[] params,
			String prefix)
			throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
			SystemFault, IntegratedAppDisabledFault {
		String loggedInUser = validateTokenAndExactUsername(sessionId);
		// The ADMIN check runs before the try block, so its faults come straight from the
		// inherited helper rather than through the catch clauses below.
		checkPermission(getProjectPath(projectID, loggedInUser), ProjectType.CATEGORY_ADMIN.ADMIN , loggedInUser);
		try {
			// A missing params array is treated as no parameters, so the loop and the service call
			// always see a non-null array; an empty array passes through the same way.
			if(params==null) {
				params = new PluggableComponentParameterSoapDO[0];
			}
			PluggableComponentParameterDO[] rmiOptions = new PluggableComponentParameterDO[params.length];
			// Each SOAP parameter is converted one-to-one at the same index, so rmiOptions[i]
			// always corresponds to params[i].
			for(int i=0; i<params.length; i++) {
				rmiOptions[i] = (PluggableComponentParameterDO) PluggableComponentParameterSoapDOMarshaler.getInstance().soapToRmi(params[i]);
			}
            // The NamedValues returned by the service reaches the caller unchanged apart from SOAP
            // marshaling. The prefix argument is forwarded as given, with no check in this method.
            NamedValues errMap= getPluggableComponent().enablePluggableComponent(
                    new ProjectKey(projectID), new PluggableComponentKey(pluggableId), rmiOptions,prefix,
                    new UserSessionKey[] {createUserSessionKey(loggedInUser)});
            return (SoapNamedValues) NamedValuesMarshaler.getInstance().rmiToSoap(errMap);
		}
		catch (SfSystemException e) {
			if (smLogger.isDebugEnabled()) smLogger.error("SfSystemException: ", e);
			throw new SystemFault(e);
		}
        catch (RBACPermissionDeniedException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("RBACPermissionDeniedException: ", e);
            throw new PermissionDeniedFault(e);
        }
        catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("NoSuchObjectException: ", e);
            throw new NoSuchObjectFault(e);
        }
        catch (IntegratedAppDisabledException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("IntegratedAppDisabledException: ", e);
            throw new IntegratedAppDisabledFault(e);
        }
	}

	@Override
	public PluggableComponentParameterSoapDO[] getProjectConfigParameterData(
			String sessionId,
			String linkId)
			throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {
		String loggedInUser = validateTokenAndExactUsername(sessionId);
		// The permission check needs a project, which is taken from the folder path that the link
		// id resolves to; nothing reaches the service until that resolution and the ADMIN check
		// succeed.
		FolderPath folderPath = getFolderPath(linkId, loggedInUser);
        checkPermission(folderPath.getProjectPath(), ProjectType.CATEGORY_ADMIN.ADMIN , loggedInUser);
		try {
			PluggableComponentParameterDO[] rmiParams =
				getPluggableComponent().getProjectConfigParameterData(
						new LinkPluggableComponentFolderKey(linkId), new UserSessionKey[] {
								createUserSessionKey(loggedInUser) });
			// The output array is sized from the service result, so an application with no
			// configuration parameters yields an empty array; only NoSuchObjectException is
			// translated into a fault below.
			PluggableComponentParameterSoapDO[] soapParams = new PluggableComponentParameterSoapDO[rmiParams.length];
			for(int i=0; i<rmiParams.length; i++) {
				PluggableComponentParameterDO rmiDO = rmiParams[i];
				soapParams[i] = (PluggableComponentParameterSoapDO) PluggableComponentParameterSoapDOMarshaler.getInstance().rmiToSoap(rmiDO);
			}
			return soapParams;
		}
		catch (NoSuchObjectException e) {
			if (smLogger.isDebugEnabled()) smLogger.error("NoSuchObjectException: ", e);
			throw new NoSuchObjectFault(e);
		}
	}

	@Override
	public SoapNamedValues editProjectConfigurationParameters(
			String sessionId,
			String projectId,
			PluggableComponentParameterSoapDO[] paramDO)
			throws NoSuchObjectFault, InvalidSessionFault, PermissionDeniedFault, SystemFault {
		// This form has no integrated-app id, so it delegates with null for that argument and
		// otherwise behaves exactly like the version-2 method.
		return editProjectConfigurationParameters2(sessionId, null, projectId, paramDO);
	}

	@Override
	public SoapNamedValues editProjectConfigurationParameters2(
			String sessionId,
			String integratedAppId,
			String projectId,
			PluggableComponentParameterSoapDO[] paramDO)
			throws NoSuchObjectFault, InvalidSessionFault, PermissionDeniedFault, SystemFault {
		String loggedInUser = validateTokenAndExactUsername(sessionId);
		// The ADMIN check comes before the null test, so even an empty request requires admin
		// rights on the project.
		checkPermission(getProjectPath(projectId, loggedInUser), ProjectType.CATEGORY_ADMIN.ADMIN, loggedInUser);
		// A null array short-circuits to an empty SoapNamedValues without calling the service. A
		// zero-length array, by contrast, still goes through the service call with an empty
		// rmiOptions.
		if (paramDO == null) {
			return new SoapNamedValues();
		}
		// Conversion happens outside the try block, so a marshaling problem is not turned into
		// NoSuchObjectFault by the catch below.
		PluggableComponentParameterDO[] rmiOptions = new PluggableComponentParameterDO[paramDO.length];
		for(int i=0;i<paramDO.length;i++) {
			rmiOptions[i] = (PluggableComponentParameterDO) PluggableComponentParameterSoapDOMarshaler.getInstance().soapToRmi(paramDO[i]);
		}
        NamedValues errMap;
        try {
            errMap = getPluggableComponent().editProjectConfigurationParameters(rmiOptions, integratedAppId,
                new ProjectKey(projectId), new UserSessionKey[] { createUserSessionKey(loggedInUser) });
        }
        catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("NoSuchObjectException: ", e);
            throw new NoSuchObjectFault(e);
        }
		// Marshaling the result is also outside the try, because only the service call is expected
		// to raise NoSuchObjectException.
		return (SoapNamedValues) NamedValuesMarshaler.getInstance().rmiToSoap(errMap);
	}

    @Override
    public void removeProjectIntegratedApplication(String sessionId, String linkId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {
		String loggedInUser = validateTokenAndExactUsername(sessionId);
		FolderPath folderPath = getFolderPath(linkId, loggedInUser);
		checkPermission(folderPath.getProjectPath(), ProjectType.CATEGORY_ADMIN.ADMIN , loggedInUser);
		try {
			// Removal and tool-mapping deletion run in this order inside one try. If removal
			// throws, the mappings for linkId are left untouched; if the mapping deletion throws
			// after a successful removal, the link is already gone when the fault reaches the
			// caller.
			getPluggableComponent().removeProjectIntegratedApplication(
							  new LinkPluggableComponentFolderKey(linkId),
									  new UserSessionKey[] { createUserSessionKey(loggedInUser) });
            // delete the toolMappings for the linkId also
            getPluggableComponent().deleteToolMappingById(linkId, new UserSessionKey[] { createUserSessionKey(loggedInUser) });

		}
		catch (SfSystemException e) {
			if (smLogger.isDebugEnabled()) smLogger.error("SfSystemException: ", e);
			throw new SystemFault(e);
		}
        catch (RBACPermissionDeniedException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("RBACPermissionDeniedException: ", e);
            throw new PermissionDeniedFault(e);
        }
        catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("NoSuchObjectException: ", e);
            throw new NoSuchObjectFault(e);
        }
    }

    @Override
    public LinkPluggableComponentSoapList listPluggableComponentsForProject(String sessionId, String projectId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {
		String loggedInUser = validateTokenAndExactUsername(sessionId);
	    // Listing the applications linked to a project needs only VIEW rights, unlike the enable,
	    // edit and remove operations, which need ADMIN.
	    checkPermission(getProjectPath(projectId, loggedInUser), ProjectType.CATEGORY_VIEW.VIEW , loggedInUser);
		try {
			LinkPluggableComponentList pcList = getPluggableComponent()
                    .listPluggableComponents(new ProjectKey(projectId), new UserSessionKey[] { createUserSessionKey(loggedInUser) });
            // LinkIASoapListMarshaler converts the project-scoped LinkPluggableComponentList, a
            // different type from the site-wide PluggableComponentList converted by the listing
            // methods above.
            return (LinkPluggableComponentSoapList) LinkIASoapListMarshaler.getInstance().rmiToSoap(pcList);
		}
		catch (SfSystemException e) {
			if (smLogger.isDebugEnabled()) smLogger.error("SfSystemException: ", e);
			throw new SystemFault(e);
		}
        catch (RBACPermissionDeniedException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("RBACPermissionDeniedException: ", e);
            throw new PermissionDeniedFault(e);
        }
        catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("NoSuchObjectException: ", e);
            throw new NoSuchObjectFault(e);
        }
    }

    @Override
    public String getLinkPlugId(String sessionId, String projectPath, String baseUrl)
            throws InvalidSessionFault, NoSuchObjectFault, SystemFault, PermissionDeniedFault {
		String loggedInUser = validateTokenAndExactUsername(sessionId);
        // The path string is parsed once here for the group test and the permission check, and
        // parsed again for the project key lookup inside the try.
        ProjectPath projPath = new ProjectPath(projectPath);
        // Only plain project paths are accepted, not project groups.
        if (projPath.isProjectGroup()) {
            // Because a group path is rejected before the permission check, the caller gets the
            // same NoSuchObjectFault for a group path as for a project or link that cannot be
            // found.
            throw new NoSuchObjectFault(projectPath);
        }
        checkPermission(projPath, ProjectType.CATEGORY_VIEW.VIEW, loggedInUser);
        UserSessionKey sessionKey = createUserSessionKey(loggedInUser);
        try {
            PluggableService plugComp = getPluggableComponent();
            // The chain runs from project path to project key, from base URL to plug id, then from
            // project guid plus plug id to link id; each step needs the previous result.
            ProjectKey projKey = getCoreService().
                    getProjectKey(new ProjectPath(projectPath), new UserSessionKey[] { sessionKey });
            // Get the appropriate plugComp based on the baseUrl
            String plugCompId = plugComp.getPlugIdByBaseUrl(baseUrl, new UserSessionKey[] { sessionKey });
            // Now get the link to this project
            return plugComp.getLinkIdByProjectAndPlugId(projKey.getGuid(), plugCompId, new UserSessionKey[] { sessionKey });     
        }
        catch(Exception e) {
            // Every exception inside the try, whatever its kind, is reported as NoSuchObjectFault
            // with the cause attached. Callers therefore cannot tell a missing project, an unknown
            // base URL or a system error apart by fault type alone.
            throw new NoSuchObjectFault(e);
        }
    }

    @Override
    public String getProjectPathByIntegratedAppId(String sessionId, String linkId)
            throws InvalidSessionFault, NoSuchObjectFault, SystemFault, PermissionDeniedFault {
        String loggedInUser = validateTokenAndExactUsername(sessionId);
        UserSessionKey sessionKey = createUserSessionKey(loggedInUser);
        // The project is found from the link before the permission check, since the VIEW right
        // must be checked on the project that owns the link. This lookup is outside the try, so
        // its exceptions are not translated by the catch below.
        String projectId = getPluggableComponent().getProjectIdByLinkId(linkId,
                new UserSessionKey[] { sessionKey });
        checkPermission(getProjectPath(projectId, loggedInUser), ProjectType.CATEGORY_VIEW.VIEW, loggedInUser);
        try {
            // The project data is loaded by key only to read its path, and the path's string form
            // is what the caller receives.
            return (getCoreService().getProjectData(new ProjectKey(projectId),
                    new UserSessionKey[] { sessionKey })).getPath().getPathString();
        }
        catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("NoSuchObjectException: ", e);
            throw new NoSuchObjectFault(e);
        }
    }

    @Override
    public String getBaseUrlByLinkId(String sessionId, String linkId)
            throws InvalidSessionFault, NoSuchObjectFault, SystemFault, PermissionDeniedFault {
        String loggedInUser = validateTokenAndExactUsername(sessionId);
        UserSessionKey key = createUserSessionKey(loggedInUser);
        // Uses the same link-to-project lookup as getProjectPathByIntegratedAppId, so the VIEW
        // check on the owning project happens before the base URL is returned.
        String projectId = getPluggableComponent().getProjectIdByLinkId(linkId,
                new UserSessionKey[] { key });
        checkPermission(getProjectPath(projectId, loggedInUser), ProjectType.CATEGORY_VIEW.VIEW, loggedInUser);
        try {
            return getPluggableComponent().getBaseUrlByLinkId(linkId,
                    new UserSessionKey[] { key });
        }
        catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("NoSuchObjectException: ", e);
            throw new NoSuchObjectFault(e);
        }
    }

    @Override
    public String getPlugIdByBaseUrl(String sessionId, String baseUrl)
            throws InvalidSessionFault {
        String loggedInUser = validateTokenAndExactUsername(sessionId);
        // Only a valid session is needed. No project or administrator check is made, and since
        // only InvalidSessionFault is declared, nothing from the service is translated into
        // another fault here.
        return getPluggableComponent().getPlugIdByBaseUrl(baseUrl, new UserSessionKey[] { createUserSessionKey(loggedInUser) });
    }

    @Override
    public PluggableComponentSoapDO createIntegratedApplication(
                    String sessionId, 
                    String plugName,
                    String description,
                    String baseUrl,
                    String goUrl,
                    String prefix,
                    String isScmRequired,
                    String requireProjPrefix,
                    String iconFileId,
                    String endPoint,
                    PluggableComponentParameterSoapDO[] paramDO,
                    String adminUrl,
                    PluggablePermissionSoapDO[] permSoapDO,
                    String pluggableComponentEventInputType,
                    String pluggableComponentEventResultFormat,
                    String pluggableComponentEventDescription,
                    String pluggableComponentEventTitle)
            throws InvalidSessionFault, PermissionDeniedFault, IllegalArgumentFault, ObjectAlreadyExistsFault {
        // The first create variant fixes isPageComponentRequired to "false" and passes null for
        // the global parameters, idPattern and serviceType. Applications created through it
        // therefore carry none of those settings.
        PluggableComponentDO plugCompDO = getPluggableComponentDO(
                plugName, description, baseUrl, goUrl, prefix, isScmRequired,
                requireProjPrefix, iconFileId, endPoint, paramDO, null, adminUrl,
                permSoapDO, "false", pluggableComponentEventInputType,
                pluggableComponentEventResultFormat,
                pluggableComponentEventDescription,
                pluggableComponentEventTitle, null,null);

        // The administrator check, validation and creation all happen in the private overload;
        // this method only builds the input and marshals the output.
        PluggableComponentDO resultPlugCompDO = createIntegratedApplication(sessionId, plugCompDO);

        return (PluggableComponentSoapDO)
            PluggableComponentSoapDOMarshaler.getInstance().rmiToSoap(resultPlugCompDO);
    }

    @Override
    public PluggableComponent2SoapDO createIntegratedApplication2(
                    String sessionId,
                    String plugName,
                    String description,
                    String baseUrl,
                    String goUrl,
                    String prefix,
                    String isScmRequired,
                    String requireProjPrefix,
                    String iconFileId,
                    String endPoint,
                    PluggableComponentParameterSoapDO[] paramDO,
                    String adminUrl,
                    PluggablePermissionSoapDO[] permSoapDO,
                    String isPageComponentRequired,
                    String pluggableComponentEventInputType,
                    String pluggableComponentEventResultFormat,
                    String pluggableComponentEventDescription,
                    String pluggableComponentEventTitle,
                    String idPattern,
                    String serviceType)
            throws InvalidSessionFault, PermissionDeniedFault, IllegalArgumentFault, ObjectAlreadyExistsFault {
        // Unlike the first variant, the caller's isPageComponentRequired, idPattern and
        // serviceType are carried through; the global parameters are still null.
        PluggableComponentDO plugCompDO = getPluggableComponentDO(
                plugName, description, baseUrl, goUrl, prefix, isScmRequired,
                requireProjPrefix, iconFileId, endPoint, paramDO, null, adminUrl,
                permSoapDO, isPageComponentRequired, pluggableComponentEventInputType,
                pluggableComponentEventResultFormat,
                pluggableComponentEventDescription,
                pluggableComponentEventTitle, idPattern, serviceType);

        PluggableComponentDO resultPlugCompDO = createIntegratedApplication(sessionId, plugCompDO);

        return (PluggableComponent2SoapDO)
            PluggableComponent2SoapDOMarshaler.getInstance().rmiToSoap(resultPlugCompDO);
    }
    
    @Override
    public PluggableComponent2SoapDO createIntegratedApplication3(
            String sessionId,
            String plugName,
            String description,
            String baseUrl,
            String goUrl,
            String prefix,
            String isScmRequired,
            String requireProjPrefix,
            String iconFileKey,
            String iconFileName,
            String iconMimeType,
            String endPoint,
            PluggableComponentParameterSoapDO[] paramDO,
            String adminUrl,
            PluggablePermissionSoapDO[] permSoapDO,
            String isPageComponentRequired,
            String pluggableComponentEventInputType,
            String pluggableComponentEventResultFormat,
            String pluggableComponentEventDescription,
            String pluggableComponentEventTitle,
            String idPattern,
            String serviceType)
    throws InvalidSessionFault, PermissionDeniedFault, IllegalArgumentFault, ObjectAlreadyExistsFault, SystemFault, NoSuchObjectFault {

        // The iconFileId slot gets null because in this variant the icon arrives as a key, name
        // and MIME type. It is attached through the five-argument overload rather than as a
        // stored-file key on the data object.
        PluggableComponentDO plugCompDO = getPluggableComponentDO(
                plugName, description, baseUrl, goUrl, prefix, isScmRequired,
                requireProjPrefix, null, endPoint, paramDO, null, adminUrl,
                permSoapDO, isPageComponentRequired, pluggableComponentEventInputType,
                pluggableComponentEventResultFormat,
                pluggableComponentEventDescription,
                pluggableComponentEventTitle, idPattern, serviceType);
        
        PluggableComponentDO resultPlugCompDO = null;
        
        // An empty or null iconFileKey means no icon, so the plain overload is used. Otherwise the
        // icon path needs iconMimeType, which is lower-cased before it is checked and stored.
        if(!StringUtil.isEmpty(iconFileKey)){
            resultPlugCompDO = createIntegratedApplication(
                    sessionId, plugCompDO, iconFileKey, iconFileName,
                    iconMimeType.toLowerCase());
        } else {
            resultPlugCompDO = createIntegratedApplication(
                    sessionId, plugCompDO);
        }
        // Both branches return the stored data object, which is marshaled to the version-2 SOAP
        // shape used by createIntegratedApplication2 as well.
        return (PluggableComponent2SoapDO)
            PluggableComponent2SoapDOMarshaler.getInstance().rmiToSoap(resultPlugCompDO);
        
    }
    
    @Override
    public PluggableComponent3SoapDO createIntegratedApplication4(String sessionId,
            PluggableComponent3SoapDO soapDO,
            String iconFileKey,
            String iconFileName,
            String iconMimeType) throws InvalidSessionFault, PermissionDeniedFault,
            IllegalArgumentFault, ObjectAlreadyExistsFault, SystemFault, NoSuchObjectFault {

        // Variants 4 to 6 receive a whole SOAP data object instead of separate fields. It is
        // converted directly by the matching version's marshaler, so getPluggableComponentDO
        // applies none of its fixed values here.
        PluggableComponentDO plugCompDO = (PluggableComponentDO)PluggableComponent3SoapDOMarshaler
                .getInstance().soapToRmi(soapDO);
        
        PluggableComponentDO resultPlugCompDO = null;
        
        // This is the same icon branch as createIntegratedApplication3. The result is marshaled
        // back by the same version's marshaler that read the input, so the caller gets the shape
        // it sent.
        if(!StringUtil.isEmpty(iconFileKey)){
            resultPlugCompDO = createIntegratedApplication(
                    sessionId, plugCompDO, iconFileKey, iconFileName, iconMimeType.toLowerCase());
        } else {
            resultPlugCompDO = createIntegratedApplication(sessionId, plugCompDO);
        }
        
        return (PluggableComponent3SoapDO)
            PluggableComponent3SoapDOMarshaler.getInstance().rmiToSoap(resultPlugCompDO);
    }
    
    @Override
    public PluggableComponent4SoapDO createIntegratedApplication5(String sessionId,
            PluggableComponent4SoapDO soapDO,
            String iconFileKey,
            String iconFileName,
            String iconMimeType) throws InvalidSessionFault, PermissionDeniedFault,
            IllegalArgumentFault, ObjectAlreadyExistsFault, SystemFault, NoSuchObjectFault {

        // Identical flow to createIntegratedApplication4, except that the version-4 marshaler is
        // used in both directions.
        PluggableComponentDO plugCompDO = (PluggableComponentDO)PluggableComponent4SoapDOMarshaler
                .getInstance().soapToRmi(soapDO);
        
        PluggableComponentDO resultPlugCompDO = null;
        
        if(!StringUtil.isEmpty(iconFileKey)){
            resultPlugCompDO = createIntegratedApplication(
                    sessionId, plugCompDO, iconFileKey, iconFileName, iconMimeType.toLowerCase());
        } else {
            resultPlugCompDO = createIntegratedApplication(sessionId, plugCompDO);
        }
        
        return (PluggableComponent4SoapDO)
            PluggableComponent4SoapDOMarshaler.getInstance().rmiToSoap(resultPlugCompDO);
    }
    
    @Override
    public PluggableComponent5SoapDO createIntegratedApplication6(String sessionId,
            PluggableComponent5SoapDO soapDO,
            String iconFileKey,
            String iconFileName,
            String iconMimeType) throws InvalidSessionFault, PermissionDeniedFault,
            IllegalArgumentFault, ObjectAlreadyExistsFault, SystemFault, NoSuchObjectFault {

        // Identical flow to createIntegratedApplication4, except that the version-5 marshaler is
        // used in both directions.
        PluggableComponentDO plugCompDO = (PluggableComponentDO)PluggableComponent5SoapDOMarshaler
                .getInstance().soapToRmi(soapDO);
        
        PluggableComponentDO resultPlugCompDO = null;
        
        if(!StringUtil.isEmpty(iconFileKey)){
            resultPlugCompDO = createIntegratedApplication(
                    sessionId, plugCompDO, iconFileKey, iconFileName, iconMimeType.toLowerCase());
        } else {
            resultPlugCompDO = createIntegratedApplication(sessionId, plugCompDO);
        }
        
        return (PluggableComponent5SoapDO)
            PluggableComponent5SoapDOMarshaler.getInstance().rmiToSoap(resultPlugCompDO);
    }

    /**
     * Core creation without an icon upload. It validates the session, confirms the caller is a
     * site administrator, then asks the service to validate and create the application. Duplicate
     * names become ObjectAlreadyExistsFault, and invalid application or deployment properties
     * become IllegalArgumentFault carrying only the message. The public callers do not validate
     * the session themselves, so this is where it happens for their no-icon path.
     */
    private PluggableComponentDO createIntegratedApplication(
                String sessionId,
                PluggableComponentDO pluggableComponentDO)
            throws InvalidSessionFault, PermissionDeniedFault, ObjectAlreadyExistsFault, IllegalArgumentFault {

		String loggedInUser = validateTokenAndExactUsername(sessionId);

		// Creation is gated on site-administrator status, not on any project permission; the
		// message string is the whole content of the fault.
		if(!isSuperUser(loggedInUser)) {
			throw new PermissionDeniedFault("You must be a site administrator to create a Integrated Application.");
		}

        UserSessionKey userSessionKey = createUserSessionKey(loggedInUser);
        try {
            // The object returned by the service replaces the argument, so the caller receives
            // what the service produced rather than the request object it built.
            pluggableComponentDO =
                getPluggableComponent().validateAndCreateIntegratedApplication(pluggableComponentDO, new UserSessionKey[] { userSessionKey });
        }
        catch (ObjectAlreadyExistsException e) {
    	    if (smLogger.isDebugEnabled()) smLogger.error("ObjectAlreadyExistsException: ", e);
    	    // A duplicate is also logged at info level unconditionally, in addition to the
    	    // debug-gated error entry.
    	    smLogger.info("ObjectAlreadyExistsException" + e,e);
            throw new ObjectAlreadyExistsFault(e);
    	}
        catch (InvalidApplicationProperties e) {
            if (smLogger.isDebugEnabled()) smLogger.error("InvalidApplicationProperties: ", e);
            throw new IllegalArgumentFault(e.getMessage());
    	}
        catch (InvalidDeploymentProperties e) {
            if (smLogger.isDebugEnabled()) smLogger.error("InvalidDeploymentProperties: ", e);
            throw new IllegalArgumentFault(e.getMessage());
    	}
	    return pluggableComponentDO;
    }
    
    /**
     * Core creation with an icon upload, where the order matters. The administrator check comes
     * first, so no file is stored for a non-admin. Name and MIME type are checked before storing,
     * so a bad icon fails without leaving a file. The size is known only after storing, so an
     * oversized file is deleted before the fault is raised. Only then is the application created
     * with the stored icon's key, name, type and size.
     */
    private PluggableComponentDO createIntegratedApplication(
            String sessionId,
            PluggableComponentDO pluggableComponentDO,
            String iconFileKey,
            String iconFileName,
            String iconMimeType) throws InvalidSessionFault, PermissionDeniedFault,
            ObjectAlreadyExistsFault, IllegalArgumentFault, NoSuchObjectFault, SystemFault {

        String loggedInUser = validateTokenAndExactUsername(sessionId);

        if(!isSuperUser(loggedInUser)) {
            throw new PermissionDeniedFault(
                    "You must be a site administrator to create a Integrated Application.");
        }

        // Verify icon file before creating the Integrated Application to make sure that there are no
        // errors related to icon file after creating the Integrated Application
        validateIconFile(iconFileName, iconMimeType.toLowerCase());

        // From here on the icon is referenced by the returned GuidKey. Its size is read back from
        // storage because the request itself carries no size.
        GuidKey iconFileGuid = storeFile(iconFileKey, loggedInUser);
        
        long iconFileSize = getStoredFileSize(iconFileGuid, loggedInUser);
        // Example: a 12000-byte icon exceeds 10240, so it is deleted and IllegalArgumentFault is
        // thrown before any application exists, while a 9000-byte icon continues to creation.
        if (iconFileSize > MAXIMUM_ICON_SIZE) {
            RawFileStorage rawFileStorage = ServiceUtil.getFileStorageService().getRawFileStorage(
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) });
            try {
                rawFileStorage.deleteStoredFile(iconFileGuid);
            }
            catch (FileNotFoundException e) {
                // A file that is already gone is only logged, and the size fault below is still
                // thrown, so the caller always learns the icon was too large.
                if (smLogger.isDebugEnabled()) smLogger.error("FileNotFoundException: ", e);
                smLogger.error("Error while deleting stored file " + e);
            }
            throw new IllegalArgumentFault("Icon file size should not exceed 10 KB.");
        }
       
        try {
            // The stored icon's key, name, lower-cased MIME type and measured size go to the
            // service together with the data object, and the same fault mapping as the no-icon
            // overload applies.
            pluggableComponentDO = getPluggableComponent()
                    .validateAndCreateIntegratedApplication(pluggableComponentDO, iconFileGuid,
                                                            iconFileName, iconMimeType,
                                                            iconFileSize, new UserSessionKey[] { createUserSessionKey(loggedInUser) });
        }
        catch (ObjectAlreadyExistsException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("ObjectAlreadyExistsException: ", e);
            smLogger.info("ObjectAlreadyExistsException" + e,e);
            throw new ObjectAlreadyExistsFault(e);
        }
        catch (InvalidApplicationProperties e) {
            if (smLogger.isDebugEnabled()) smLogger.error("InvalidApplicationProperties: ", e);
            throw new IllegalArgumentFault(e.getMessage());
        }
        catch (InvalidDeploymentProperties e) {
            if (smLogger.isDebugEnabled()) smLogger.error("InvalidDeploymentProperties: ", e);
            throw new IllegalArgumentFault(e.getMessage());
       }
       return pluggableComponentDO;
    }

    /**
     * Builds a fresh PluggableComponentDO from loose SOAP fields by plain setter copying. No field
     * is checked here, so null or empty values reach validateAndCreateIntegratedApplication
     * unchanged. Only the icon id is transformed, and the parameter and permission arrays are
     * converted through the static marshaler helpers.
     */
    private PluggableComponentDO getPluggableComponentDO(String plugName,
            String description, String baseUrl, String goUrl, String prefix,
            String isScmRequired, String requireProjPrefix, String iconFileId,
            String endPoint, PluggableComponentParameterSoapDO[] configParamDO,
            PluggableComponentParameterSoapDO[] globalConfigParamDO,
            String adminUrl, PluggablePermissionSoapDO[] permSoapDO,
            String isPageComponentRequired,
            String pluggableComponentEventInputType,
            String pluggableComponentEventResultFormat,
            String pluggableComponentEventDescription,
            String pluggableComponentEventTitle, String idPattern, String serviceType) {
        PluggableComponentDO pluggableComponentDO = new PluggableComponentDO();
        pluggableComponentDO.setName(plugName);
        pluggableComponentDO.setDescription(description);
        pluggableComponentDO.setBaseurl(baseUrl);
        pluggableComponentDO.setGourl(goUrl);
        pluggableComponentDO.setPrefix(prefix);
        pluggableComponentDO.setIsScmRequired(isScmRequired);
        // requireProjPrefix is stored through setPrefixinxml; the SOAP argument and the
        // data-object property have different names.
        pluggableComponentDO.setPrefixinxml(requireProjPrefix);
        // Example: iconFileId "" gives no icon key and "abc" gives new StoredFileKey("abc"). A
        // null check alone would let the empty string through as a key.
        pluggableComponentDO.setIconKey(iconFileId != null && iconFileId.length() > 0 ? new StoredFileKey(iconFileId) : null);
        pluggableComponentDO.setEndpoint(endPoint);
        pluggableComponentDO.setAdminurl(adminUrl);
        // Transfer fields for PageComponent Support
        pluggableComponentDO.setIsPageComponentRequired(isPageComponentRequired);
        pluggableComponentDO.setPceInputType(pluggableComponentEventInputType);
        pluggableComponentDO.setPceResultFormat(pluggableComponentEventResultFormat);
        pluggableComponentDO.setPceDescription(pluggableComponentEventDescription);
        pluggableComponentDO.setPceTitle(pluggableComponentEventTitle);
        pluggableComponentDO.setIdPattern(idPattern);
        pluggableComponentDO.setServiceType(serviceType);

        // Convert DO from SOAP to RMI
        pluggableComponentDO.setConfigParameters(PluggableComponentParameterSoapDOMarshaler.soapToRmiConfigParams(configParamDO));
        // Every caller in this class passes null for globalConfigParamDO, so the value set here is
        // whatever soapToRmiConfigParams returns for null.
        pluggableComponentDO.setGlobalConfigParameters(PluggableComponentParameterSoapDOMarshaler.soapToRmiConfigParams(globalConfigParamDO));
        pluggableComponentDO.setPermissions(PluggablePermissionSoapDOMarshaler.soapToRmiPermissions(permSoapDO));
        
        return pluggableComponentDO;
    }

    @Override
    public PluggableComponentSoapDO createIntegratedApplicationFromXMLFiles(String sessionId,
            byte[] depXmlByteArray, byte[] appXmlByteArray, String iconFileId)
            throws InvalidSessionFault, PermissionDeniedFault, ObjectAlreadyExistsFault, SystemFault {
        
            // Creates from uploaded deployment and application XML documents. The first two
            // versions take only an optional stored-file icon id and differ solely in the output
            // marshaler.
            PluggableComponentDO  plugCompDO = createIntegratedApplication(sessionId, 
                    depXmlByteArray, appXmlByteArray, iconFileId);
        
            return (PluggableComponentSoapDO)
                PluggableComponentSoapDOMarshaler.getInstance().rmiToSoap(plugCompDO);
    }
    
    @Override
    public PluggableComponent2SoapDO createIntegratedApplicationFromXMLFiles2(String sessionId,
            byte[] depXmlByteArray, byte[] appXmlByteArray, String iconFileId)
            throws InvalidSessionFault, PermissionDeniedFault, ObjectAlreadyExistsFault, SystemFault {
        
            PluggableComponentDO  plugCompDO = createIntegratedApplication(sessionId, 
                    depXmlByteArray, appXmlByteArray, iconFileId);
        
            return (PluggableComponent2SoapDO)
                PluggableComponent2SoapDOMarshaler.getInstance().rmiToSoap(plugCompDO);
    }
    
    @Override
    public PluggableComponent2SoapDO createIntegratedApplicationFromXMLFiles3(
            String sessionId,
            byte[] depXmlByteArray,
            byte[] appXmlByteArray,
            String iconFileKey,
            String iconFileName,
            String iconMimeType) throws InvalidSessionFault, PermissionDeniedFault,
            ObjectAlreadyExistsFault, SystemFault, IllegalArgumentFault, NoSuchObjectFault {
        PluggableComponentDO plugCompDO = null;
        
        // With an icon key, the icon is checked, stored and measured before creation. Without one,
        // the empty or null key goes to the plain overload, which turns it into no icon at all.
        if(!StringUtil.isEmpty(iconFileKey)){
            plugCompDO =createIntegratedApplication(sessionId, depXmlByteArray, appXmlByteArray,
                    iconFileKey, iconFileName, iconMimeType.toLowerCase());
        } else {
            plugCompDO = createIntegratedApplication(sessionId, depXmlByteArray, appXmlByteArray, iconFileKey);
        }
    
        return (PluggableComponent2SoapDO)
            PluggableComponent2SoapDOMarshaler.getInstance().rmiToSoap(plugCompDO);
    }
    
    @Override
    public PluggableComponent3SoapDO createIntegratedApplicationFromXMLFiles4(String sessionId,
            byte[] depXmlByteArray,
            byte[] appXmlByteArray,
            String iconFileKey,
            String iconFileName,
            String iconMimeType) throws InvalidSessionFault, PermissionDeniedFault,
            ObjectAlreadyExistsFault, SystemFault, IllegalArgumentFault, NoSuchObjectFault {
        PluggableComponentDO plugCompDO = null;
        
        if(!StringUtil.isEmpty(iconFileKey)){
            plugCompDO = createIntegratedApplication(sessionId, depXmlByteArray, appXmlByteArray,
                    iconFileKey, iconFileName, iconMimeType.toLowerCase());
        } else {
            plugCompDO = createIntegratedApplication(sessionId, depXmlByteArray, appXmlByteArray, iconFileKey);
        }
    
        return (PluggableComponent3SoapDO)
            PluggableComponent3SoapDOMarshaler.getInstance().rmiToSoap(plugCompDO);
    }
    
    @Override
    public PluggableComponent4SoapDO createIntegratedApplicationFromXMLFiles5(
            String sessionId,
            byte[] depXmlByteArray,
            byte[] appXmlByteArray,
            String iconFileKey,
            String iconFileName,
            String iconMimeType) throws InvalidSessionFault, PermissionDeniedFault,
            ObjectAlreadyExistsFault, SystemFault, IllegalArgumentFault, NoSuchObjectFault {
        PluggableComponentDO plugCompDO = null;
        
        if(!StringUtil.isEmpty(iconFileKey)){
            plugCompDO = createIntegratedApplication(sessionId, depXmlByteArray, appXmlByteArray,
                    iconFileKey, iconFileName, iconMimeType.toLowerCase());
        } else {
            plugCompDO = createIntegratedApplication(sessionId, depXmlByteArray, appXmlByteArray,
                    iconFileKey);
        }
    
        return (PluggableComponent4SoapDO)
            PluggableComponent4SoapDOMarshaler.getInstance().rmiToSoap(plugCompDO);
    }
    
    @Override
    public PluggableComponent5SoapDO createIntegratedApplicationFromXMLFiles6(
            String sessionId,
            byte[] depXmlByteArray,
            byte[] appXmlByteArray,
            String iconFileKey,
            String iconFileName,
            String iconMimeType) throws InvalidSessionFault, PermissionDeniedFault,
            ObjectAlreadyExistsFault, SystemFault, IllegalArgumentFault, NoSuchObjectFault {
        PluggableComponentDO plugCompDO = null;
        
        if(!StringUtil.isEmpty(iconFileKey)){
            plugCompDO = createIntegratedApplication(sessionId, depXmlByteArray, appXmlByteArray,
                    iconFileKey, iconFileName, iconMimeType.toLowerCase());
        } else {
            plugCompDO = createIntegratedApplication(sessionId, depXmlByteArray, appXmlByteArray,
                    iconFileKey);
        }
    
        return (PluggableComponent5SoapDO)
            PluggableComponent5SoapDOMarshaler.getInstance().rmiToSoap(plugCompDO);
    }

    /**
     * Wraps the two XML byte arrays as streams and creates the application from them after the
     * site-administrator check. Unlike the data-object path, invalid application or deployment
     * properties are reported as SystemFault with the message rather than IllegalArgumentFault. An
     * IOException from the service also becomes SystemFault.
     */
    private PluggableComponentDO createIntegratedApplication(String sessionId, byte[] depXmlByteArray,
            byte[] appXmlByteArray, String iconFileId)
            throws InvalidSessionFault, PermissionDeniedFault, ObjectAlreadyExistsFault, SystemFault {

		String loggedInUser = validateTokenAndExactUsername(sessionId);

		if(!isSuperUser(loggedInUser)) {
			throw new PermissionDeniedFault("You must be a site administrator to create an Integrated Application.");
		}

        UserSessionKey userSessionKey = createUserSessionKey(loggedInUser);
        try {
            // Each byte array gets its own ByteArrayInputStream over the caller's bytes. An empty
            // or null iconFileId becomes a null icon key, as in getPluggableComponentDO.
            PluggableComponentDO plugCompDO = getPluggableComponent().
                createIntegratedApplication(new ByteArrayInputStream(depXmlByteArray),
                                                  new ByteArrayInputStream(appXmlByteArray),
                                                  iconFileId != null && iconFileId.length() > 0 ? new StoredFileKey(iconFileId) : null,
                                                  new UserSessionKey[] { userSessionKey });
            return plugCompDO;
        }
        catch (ObjectAlreadyExistsException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("ObjectAlreadyExistsException: ", e);
            throw new ObjectAlreadyExistsFault(e);
        }
        catch (RBACPermissionDeniedException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("RBACPermissionDeniedException: ", e);
            throw new PermissionDeniedFault(e);
        }
        catch (IOException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("IOException: ", e);
            throw new SystemFault(e);
        }
        catch (InvalidApplicationProperties e) {
            if (smLogger.isDebugEnabled()) smLogger.error("InvalidApplicationProperties: ", e);
            throw new SystemFault(e.getMessage());
        }
        catch (InvalidDeploymentProperties e) {
            if (smLogger.isDebugEnabled()) smLogger.error("InvalidDeploymentProperties: ", e);
            throw new SystemFault(e.getMessage());
        }
    }
    
    /**
     * Icon variant of XML creation. storeIconFile checks, stores and enforces the size limit
     * first, so an application is created only once the icon is accepted. The size is read again
     * afterwards because that helper returns only the key.
     */
    private PluggableComponentDO createIntegratedApplication(String sessionId, byte[] depXmlByteArray,
            byte[] appXmlByteArray, String iconFileKey, String iconFileName, String iconMimeType)
            throws InvalidSessionFault, PermissionDeniedFault, ObjectAlreadyExistsFault,
            SystemFault, IllegalArgumentFault, NoSuchObjectFault {

        String loggedInUser = validateTokenAndExactUsername(sessionId);

        if(!isSuperUser(loggedInUser)) {
            throw new PermissionDeniedFault("You must be a site administrator to create an Integrated Application.");
        }

        GuidKey iconFileGuid = storeIconFile(iconFileKey, iconFileName, iconMimeType, loggedInUser);
        long iconFileSize = getStoredFileSize(iconFileGuid, loggedInUser);
        
        try {
            PluggableComponentDO plugCompDO = getPluggableComponent().
                createIntegratedApplication(new ByteArrayInputStream(depXmlByteArray),
                                                  new ByteArrayInputStream(appXmlByteArray),
                                                  iconFileGuid, iconFileName, iconMimeType, iconFileSize,
                                                  new UserSessionKey[] { createUserSessionKey(loggedInUser) });
            return plugCompDO;
        }
        catch (ObjectAlreadyExistsException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("ObjectAlreadyExistsException: ", e);
            throw new ObjectAlreadyExistsFault(e);
        }
        catch (RBACPermissionDeniedException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("RBACPermissionDeniedException: ", e);
            throw new PermissionDeniedFault(e);
        }
        catch (IOException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("IOException: ", e);
            throw new SystemFault(e);
        }
        catch (InvalidApplicationProperties e) {
            if (smLogger.isDebugEnabled()) smLogger.error("InvalidApplicationProperties: ", e);
            throw new SystemFault(e.getMessage());
        }
        catch (InvalidDeploymentProperties e) {
            if (smLogger.isDebugEnabled()) smLogger.error("InvalidDeploymentProperties: ", e);
            throw new SystemFault(e.getMessage());
        }
    }

    
    /**
     * Shared icon intake for the XML-based create and for setIntegratedApplicationIcon. It checks
     * name and MIME type, stores the file, and deletes it again with IllegalArgumentFault if it
     * exceeds MAXIMUM_ICON_SIZE; on success it returns the stored file's GuidKey.
     */
    private GuidKey storeIconFile(String iconFileKey, String iconFileName, String iconMimeType,
            String loggedInUser) throws IllegalArgumentFault, InvalidSessionFault,
            NoSuchObjectFault, SystemFault {
        
        // Verify icon file before creating the Integrated Application to make sure that there are no
        // errors related to icon file after creating the Integrated Application
        validateIconFile(iconFileName, iconMimeType.toLowerCase());
        
        GuidKey iconFileGuid = storeFile(iconFileKey, loggedInUser);
        long iconFileSize = getStoredFileSize(iconFileGuid, loggedInUser);
        // Same strict limit as in the data-object path: a file of exactly 10240 bytes is returned,
        // and one byte more is deleted and rejected.
        if (iconFileSize > MAXIMUM_ICON_SIZE) {
            RawFileStorage rawFileStorage = ServiceUtil.getFileStorageService().getRawFileStorage(
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) });
            try {
                rawFileStorage.deleteStoredFile(iconFileGuid);
            }
            catch (FileNotFoundException e) {
                if (smLogger.isDebugEnabled()) smLogger.error("FileNotFoundException: ", e);
                smLogger.error("Error while deleting stored file " + e);
            }
            throw new IllegalArgumentFault("Icon file size should not exceed 10 KB.");
        }
        return iconFileGuid;
    }

    @Override
    public PluggableComponentSoapDO getIntegratedApplicationByName(String sessionId, String plugName)
            throws InvalidSessionFault, NoSuchObjectFault {
        // Each getIntegratedApplicationByName variant runs the same name lookup and differs only
        // in which versioned marshaler shapes the result. No administrator or project check is
        // made; a valid session is enough.
        PluggableComponentDO pluggableComponentDO = findIntegratedApplicationByName(sessionId, plugName);
        return (PluggableComponentSoapDO)
            PluggableComponentSoapDOMarshaler.getInstance().rmiToSoap(pluggableComponentDO);
    }
    
    @Override
    public PluggableComponent2SoapDO getIntegratedApplicationByName2(String sessionId, String integratedAppName)
            throws InvalidSessionFault, NoSuchObjectFault {
        PluggableComponentDO pluggableComponentDO = findIntegratedApplicationByName(sessionId, integratedAppName);
        return (PluggableComponent2SoapDO)
               PluggableComponent2SoapDOMarshaler.getInstance().rmiToSoap(pluggableComponentDO);
    }
    
    @Override
    public PluggableComponent3SoapDO getIntegratedApplicationByName3(String sessionId, String integratedAppName)
            throws InvalidSessionFault, NoSuchObjectFault {
        PluggableComponentDO pluggableComponentDO = findIntegratedApplicationByName(sessionId, integratedAppName);
        return (PluggableComponent3SoapDO)
               PluggableComponent3SoapDOMarshaler.getInstance().rmiToSoap(pluggableComponentDO);
    }
    
    @Override
    public PluggableComponent4SoapDO getIntegratedApplicationByName4(String sessionId, String integratedAppName)
            throws InvalidSessionFault, NoSuchObjectFault {
        PluggableComponentDO pluggableComponentDO = findIntegratedApplicationByName(sessionId, integratedAppName);
        return (PluggableComponent4SoapDO)
               PluggableComponent4SoapDOMarshaler.getInstance().rmiToSoap(pluggableComponentDO);
    }
    
    @Override
    public PluggableComponent5SoapDO getIntegratedApplicationByName5(String sessionId, String integratedAppName)
        throws InvalidSessionFault, NoSuchObjectFault {
        PluggableComponentDO pluggableComponentDO = findIntegratedApplicationByName(sessionId, integratedAppName);
        return (PluggableComponent5SoapDO)
               PluggableComponent5SoapDOMarshaler.getInstance().rmiToSoap(pluggableComponentDO);
    }
    
    @Override
    public void deleteIntegratedApplication(String sessionId, String integratedAppName)
            throws InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault {
        String loggedInUser = validateTokenAndExactUsername(sessionId);
        // The administrator check precedes the lookup, so a non-admin receives
        // PermissionDeniedFault even for a name that does not exist.
        if (!isSuperUser(loggedInUser)) {
            throw new PermissionDeniedFault(
                    "You must be a site administrator to delete a Integrated Application");
        }
        try {
            // The service deletes by the guid of the found object's id.
            // findIntegratedApplicationByName validates the session a second time and already
            // turns an unknown name into NoSuchObjectFault, so the catch below covers only the
            // delete call itself.
            getPluggableComponent().deleteIntegratedApplication(
                    findIntegratedApplicationByName(sessionId, integratedAppName).getId().getGuid(),
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) });
        }
        catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("NoSuchObjectException: ", e);
            throw new NoSuchObjectFault(e);
        }
    }

    @Override
    public String getBaseUrlByName(String sessionId, String integratedAppName)
            throws InvalidSessionFault, NoSuchObjectFault {
        // Any valid session may read the base URL; an unknown name surfaces as NoSuchObjectFault
        // from the lookup.
        return findIntegratedApplicationByName(sessionId, integratedAppName).getBaseurl();
    }

    /**
     * Two-step lookup: the name is mapped to a plug id, then the id to the full data object. A
     * failure at either step is logged at error level with the name and rethrown as
     * NoSuchObjectFault.
     */
    private PluggableComponentDO findIntegratedApplicationByName(String sessionId, String integratedAppName)
            throws InvalidSessionFault, NoSuchObjectFault {
        String loggedInUser = validateTokenAndExactUsername(sessionId);

        try {
            String pluggableId = getPluggableComponent().getPlugIdByPlugName(integratedAppName,
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) });
            return getPluggableComponent().getPluggableAppData(new PluggableComponentKey(pluggableId),
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) });
        }
        catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("NoSuchObjectException: ", e);
            smLogger.error("Integrated Application '" + integratedAppName + "' does not exists", e);
            throw new NoSuchObjectFault(e);
        }
    }

    @Override
    public void editIntegratedApplication(String sessionId, PluggableComponentSoapDO soapDO)
            throws InvalidSessionFault, PermissionDeniedFault, IllegalArgumentFault, SystemFault {
        String loggedInUser = validateTokenAndExactUsername(sessionId);

        if(!isSuperUser(loggedInUser)) {
            throw new PermissionDeniedFault(
                    "You must be a site administrator to edit a Integrated Application");
        }

        try {
            // Only this first edit variant derives isPageComponentRequired; versions 2 to 5 send
            // the value produced by their marshaler unchanged.
            PluggableComponentDO compDO = (PluggableComponentDO)PluggableComponentSoapDOMarshaler
                    .getInstance().soapToRmi(soapDO);
            
            // isPageComponentRequired is derived from the 4 page component event parameters.
            if (compDO.getPceDescription() == null && compDO.getPceInputType() == null 
                && compDO.getPceResultFormat() == null && compDO.getPceTitle() == null) {
                // Reached only when all four page component event fields are null. Example: a
                // request with only the title set takes the else branch and gives "true". An empty
                // string is not null, so a field sent as "" still counts as present.
                compDO.setIsPageComponentRequired("false");
            }else {
                compDO.setIsPageComponentRequired("true");
            }
            UserSessionKey userSessionKey = createUserSessionKey(loggedInUser);
            getPluggableComponent().validateAndEditIntegratedApplication(compDO, new UserSessionKey[] { userSessionKey });
        }
        catch (SoapMarshalingException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("SoapMarshalingException: ", e);
            throw new SystemFault(e.getMessage());
        }
        catch (IntegratedAppDisabledException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("IntegratedAppDisabledException: ", e);
            throw new IllegalArgumentFault(e.getMessage());
        }
        catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("NoSuchObjectException: ", e);
            // This first edit variant maps a missing object, and a name clash further down, to
            // SystemFault with the message only, while the later edit variants report a missing
            // object as NoSuchObjectFault.
            throw new SystemFault(e.getMessage());
        }
        catch (InvalidApplicationProperties e) {
            if (smLogger.isDebugEnabled()) smLogger.error("InvalidApplicationProperties: ", e);
            throw new IllegalArgumentFault(e);
        }
        catch (InvalidDeploymentProperties e) {
            if (smLogger.isDebugEnabled()) smLogger.error("InvalidDeploymentProperties: ", e);
            throw new IllegalArgumentFault(e);
        }
        catch (ObjectAlreadyExistsException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("ObjectAlreadyExistsException: ", e);
            throw new SystemFault(e.getMessage());
        }
    }

    @Override
    public void editIntegratedApplication2(String sessionId, PluggableComponent2SoapDO soapDO)
            throws InvalidSessionFault,
                   PermissionDeniedFault,
                   IllegalArgumentFault,
                   SystemFault,
                   NoSuchObjectFault {
        String loggedInUser = validateTokenAndExactUsername(sessionId);

        if(!isSuperUser(loggedInUser)) {
            throw new PermissionDeniedFault(
                    "You must be a site administrator to edit the Integrated Application");
        }

        try {
            // Converted straight from the version-2 SOAP shape with no derived fields; the later
            // edit variants differ only in the marshaler used.
            PluggableComponentDO compDO = (PluggableComponentDO)PluggableComponent2SoapDOMarshaler
                    .getInstance().soapToRmi(soapDO);
            
            UserSessionKey userSessionKey = createUserSessionKey(loggedInUser);
            getPluggableComponent().validateAndEditIntegratedApplication(compDO, new UserSessionKey[] { userSessionKey });
        }
        catch (IntegratedAppDisabledException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("IntegratedAppDisabledException: ", e);
            // A disabled application is reported as IllegalArgumentFault with the cause kept, not
            // as the IntegratedAppDisabledFault that enablePluggableComponent uses.
            throw new IllegalArgumentFault(e);
        }
        catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("NoSuchObjectException: ", e);
            throw new NoSuchObjectFault(e);
        }
        catch (InvalidApplicationProperties e) {
            if (smLogger.isDebugEnabled()) smLogger.error("InvalidApplicationProperties: ", e);
            throw new IllegalArgumentFault(e);
        }
        catch (InvalidDeploymentProperties e) {
            if (smLogger.isDebugEnabled()) smLogger.error("InvalidDeploymentProperties: ", e);
            throw new IllegalArgumentFault(e);
        }
        catch (ObjectAlreadyExistsException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("ObjectAlreadyExistsException: ", e);
            // A name clash on edit becomes SystemFault, because this method does not declare
            // ObjectAlreadyExistsFault.
            throw new SystemFault(e);
        }
    }
    
    @Override
    public void editIntegratedApplication3(String sessionId, PluggableComponent3SoapDO soapDO)
    throws InvalidSessionFault,
           PermissionDeniedFault,
           IllegalArgumentFault,
           SystemFault,
           NoSuchObjectFault {
        String loggedInUser = validateTokenAndExactUsername(sessionId);

        if(!isSuperUser(loggedInUser)) {
            throw new PermissionDeniedFault(
                    "You must be a site administrator to edit the Integrated Application");
        }

        try {
            // Same conversion and fault mapping as editIntegratedApplication2, using the version-3
            // marshaler.
            PluggableComponentDO compDO = (PluggableComponentDO)PluggableComponent3SoapDOMarshaler
                    .getInstance().soapToRmi(soapDO);
            
            UserSessionKey userSessionKey = createUserSessionKey(loggedInUser);
            getPluggableComponent().validateAndEditIntegratedApplication(compDO, new UserSessionKey[] { userSessionKey });
        }
        catch (IntegratedAppDisabledException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("IntegratedAppDisabledException: ", e);
            throw new IllegalArgumentFault(e);
        }
        catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("NoSuchObjectException: ", e);
            throw new NoSuchObjectFault(e);
        }
        catch (InvalidApplicationProperties e) {
            if (smLogger.isDebugEnabled()) smLogger.error("InvalidApplicationProperties: ", e);
            throw new IllegalArgumentFault(e);
        }
        catch (InvalidDeploymentProperties e) {
            if (smLogger.isDebugEnabled()) smLogger.error("InvalidDeploymentProperties: ", e);
            throw new IllegalArgumentFault(e);
        }
        catch (ObjectAlreadyExistsException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("ObjectAlreadyExistsException: ", e);
            throw new SystemFault(e);
        }
    }
    
    @Override
    public void editIntegratedApplication4(String sessionId, PluggableComponent4SoapDO soapDO)
    throws InvalidSessionFault,
           PermissionDeniedFault,
           IllegalArgumentFault,
           SystemFault,
           NoSuchObjectFault {
        String loggedInUser = validateTokenAndExactUsername(sessionId);

        if(!isSuperUser(loggedInUser)) {
            throw new PermissionDeniedFault(
                    "You must be a site administrator to edit the Integrated Application");
        }

        try {
            // Same conversion and fault mapping as editIntegratedApplication2, using the version-4
            // marshaler.
            PluggableComponentDO compDO = (PluggableComponentDO)PluggableComponent4SoapDOMarshaler
                    .getInstance().soapToRmi(soapDO);
            
            UserSessionKey userSessionKey = createUserSessionKey(loggedInUser);
            getPluggableComponent().validateAndEditIntegratedApplication(compDO, new UserSessionKey[] { userSessionKey });
        }
        catch (IntegratedAppDisabledException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("IntegratedAppDisabledException: ", e);
            throw new IllegalArgumentFault(e);
        }
        catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("NoSuchObjectException: ", e);
            throw new NoSuchObjectFault(e);
        }
        catch (InvalidApplicationProperties e) {
            if (smLogger.isDebugEnabled()) smLogger.error("InvalidApplicationProperties: ", e);
            throw new IllegalArgumentFault(e);
        }
        catch (InvalidDeploymentProperties e) {
            if (smLogger.isDebugEnabled()) smLogger.error("InvalidDeploymentProperties: ", e);
            throw new IllegalArgumentFault(e);
        }
        catch (ObjectAlreadyExistsException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("ObjectAlreadyExistsException: ", e);
            throw new SystemFault(e);
        }
    }
    
    @Override
    public void editIntegratedApplication5(String sessionId, PluggableComponent5SoapDO soapDO)
    throws InvalidSessionFault,
           PermissionDeniedFault,
           IllegalArgumentFault,
           SystemFault,
           NoSuchObjectFault {
        String loggedInUser = validateTokenAndExactUsername(sessionId);

        if(!isSuperUser(loggedInUser)) {
            throw new PermissionDeniedFault(
                    "You must be a site administrator to edit the Integrated Application");
        }

        try {
            // Same conversion and fault mapping as editIntegratedApplication2, using the version-5
            // marshaler.
            PluggableComponentDO compDO = (PluggableComponentDO)PluggableComponent5SoapDOMarshaler
                    .getInstance().soapToRmi(soapDO);
            
            UserSessionKey userSessionKey = createUserSessionKey(loggedInUser);
            getPluggableComponent().validateAndEditIntegratedApplication(compDO, new UserSessionKey[] { userSessionKey });
        }
        catch (IntegratedAppDisabledException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("IntegratedAppDisabledException: ", e);
            throw new IllegalArgumentFault(e);
        }
        catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("NoSuchObjectException: ", e);
            throw new NoSuchObjectFault(e);
        }
        catch (InvalidApplicationProperties e) {
            if (smLogger.isDebugEnabled()) smLogger.error("InvalidApplicationProperties: ", e);
            throw new IllegalArgumentFault(e);
        }
        catch (InvalidDeploymentProperties e) {
            if (smLogger.isDebugEnabled()) smLogger.error("InvalidDeploymentProperties: ", e);
            throw new IllegalArgumentFault(e);
        }
        catch (ObjectAlreadyExistsException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("ObjectAlreadyExistsException: ", e);
            throw new SystemFault(e);
        }
    }

    @Override
    public void editIntegratedApplicationFromXMLFiles(String sessionId, String integratedAppId,
            byte[] depXmlByteArray, byte[] appXmlByteArray, String iconFileId)
            throws InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault, SystemFault, IllegalArgumentFault {

		String loggedInUser = validateTokenAndExactUsername(sessionId);

		if(!isSuperUser(loggedInUser)) {
			throw new PermissionDeniedFault("You must be a site administrator to edit an Integrated Application.");
		}

        try {
            // Edits the existing application in place from new XML documents, and an empty or null
            // iconFileId leaves the icon key null. Unlike the XML create path, invalid properties
            // and a disabled application here all become IllegalArgumentFault with the message.
            getPluggableComponent().editIntegratedApplication(integratedAppId, new ByteArrayInputStream(depXmlByteArray),
                                                        new ByteArrayInputStream(appXmlByteArray),
                                                        iconFileId != null && iconFileId.length() > 0 ? new StoredFileKey(iconFileId) : null,
                                                        new UserSessionKey[] { createUserSessionKey(loggedInUser) });
        }
        catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("NoSuchObjectException: ", e);
            throw new NoSuchObjectFault(e);
        }
        catch (InvalidApplicationProperties e) {
            if (smLogger.isDebugEnabled()) smLogger.error("InvalidApplicationProperties: ", e);
            throw new IllegalArgumentFault(e.getMessage());
        }
        catch (InvalidDeploymentProperties e) {
            if (smLogger.isDebugEnabled()) smLogger.error("InvalidDeploymentProperties: ", e);
            throw new IllegalArgumentFault(e.getMessage());
        }
        catch (IntegratedAppDisabledException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("IntegratedAppDisabledException: ", e);
            throw new IllegalArgumentFault(e.getMessage());
        }
        catch (IOException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("IOException: ", e);
            throw new SystemFault(e);
        }
    }

    /**
     * Set the icon of the existing Integrated Application.
     */
    @Override
    public void setIntegratedApplicationIcon(
                String sessionId,
                String integratedAppId,
                String iconFileKey,
                String iconFileName,
                String iconMimeType)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault, IllegalArgumentFault, NoSuchObjectFault {
        String loggedInUser = validateTokenAndExactUsername(sessionId);

        // The four string checks run before the administrator test, so a blank argument is
        // reported as a bad argument even to a non-admin caller.
        validateString("integratedAppId", integratedAppId);
        validateString("iconFileKey", iconFileKey);
        validateString("iconFileName", iconFileName);
        validateString("iconMimeType", iconMimeType);

        if(!isSuperUser(loggedInUser)) {
            throw new PermissionDeniedFault("You must be a site administrator to set icon for an Integrated Application");
        }

        // Reusing storeIconFile applies the same name and MIME check and the same 10240-byte limit
        // as at creation; the size is read again for the service call.
        GuidKey iconFileGuid = storeIconFile(iconFileKey, iconFileName, iconMimeType, loggedInUser);
        long iconFileSize = getStoredFileSize(iconFileGuid, loggedInUser);
        
        try {
            getPluggableComponent().setIntegratedApplicationIcon(
                    integratedAppId, iconFileGuid, iconFileName, iconMimeType, iconFileSize,
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) });
        }
        catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("NoSuchObjectException: ", e);
            throw new NoSuchObjectFault(e);
        }
        catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("SfSystemException: ", e);
            throw new SystemFault(e);
        }
    }

    @Override
    public String getLinkPlugIdByPlugId(String sessionId, String projectId, String pluggableId)
            throws InvalidSessionFault, NoSuchObjectFault, SystemFault, PermissionDeniedFault {
		String loggedInUser = validateTokenAndExactUsername(sessionId);
        // Unlike getLinkPlugId, the project id is given directly, so there is no path parsing or
        // group check, and it is passed as-is where that method passes the project key's guid.
        checkPermission(getProjectPath(projectId, loggedInUser), ProjectType.CATEGORY_VIEW.VIEW , loggedInUser);
        UserSessionKey sessionKey = createUserSessionKey(loggedInUser);
        PluggableService plugComp = getPluggableComponent();
        try {
            // Now get the link to this project
            return plugComp.getLinkIdByProjectAndPlugId(projectId, pluggableId, new UserSessionKey[] { sessionKey });     
        }
        catch(Exception e) {
        	// As in getLinkPlugId, any exception from the lookup is reported as NoSuchObjectFault.
        	throw new NoSuchObjectFault(e);
        }
    }
    
    @Override
    public String getProjectPrefix(String sessionId, String linkId)
            throws InvalidSessionFault, NoSuchObjectFault, SystemFault, PermissionDeniedFault {
		String loggedInUser = validateTokenAndExactUsername(sessionId);
        UserSessionKey sessionKey = createUserSessionKey(loggedInUser);
        // The link's project is found first so that the VIEW check applies to the right project;
        // the prefix itself is then read by link id.
        String projectId = getPluggableComponent().getProjectIdByLinkId(linkId, new UserSessionKey[] { sessionKey });
        checkPermission(getProjectPath(projectId, loggedInUser), ProjectType.CATEGORY_VIEW.VIEW , loggedInUser);
        PluggableService plugComp = getPluggableComponent();
        try {
            // Get the project prefix for this link
            return plugComp.getPrefixByLinkId(linkId, new UserSessionKey[] { sessionKey });     
        }
        catch(NoSuchObjectException e) {
        	if (smLogger.isDebugEnabled()) smLogger.error("NoSuchObjectException: ", e);
        	throw new NoSuchObjectFault(e);
        }
    }
    
    @Override
    public void updateRecentAccess(String userId, String objectId)
			     throws IllegalArgumentFault {
    	
    	// The id must start with "glpl" and split on underscores into exactly five parts. Example:
    	// "glpl_p1_pre_42_Title" gives five parts and is accepted. A title containing an
    	// underscore gives six parts and is rejected. "glpl_p1_pre_42_" gives only four parts,
    	// because String.split drops trailing empty strings.
    	if (objectId.startsWith("glpl") && objectId.split("_").length == 5){
    		Object objectKey = ServiceUtil.getApplicationRegistryService().getObjectKey(objectId);
    		String title = null;
    		// When the registry maps the id to a global pluggable-component key, its guid is split
    		// at the last underscore. The part before becomes an IntegratedAppObjectKey and the
    		// part after becomes the title. Example: guid "a_b_T" gives key "a_b" and title "T";
    		// any other key type keeps a null title.
    		if (objectKey instanceof GlobalPlugComponentKey) {
    			String id =((ObjectKey)objectKey).getGuid();
    			int i = id.lastIndexOf('_');
    			objectKey = new IntegratedAppObjectKey(id.substring(0,i));
    			title = id.substring(i+1);  			
    		}
		    // userId is taken as given, and no caller session is validated; the update runs under
		    // the system session key, and the cast requires the registry to have returned an
		    // ObjectKey.
		    ServiceUtil.getAuditingService().updateIntAppObjectRecentAccess(new UserKey(userId),
				  (ObjectKey)objectKey,title,new UserSessionKey[] { UserConstants.SYSTEM_USERSESSION_KEY });
    	} else {
    		throw new IllegalArgumentFault(objectId, "ObjectId should be of the form glpl_prplXXXX_prefix_objectId_objectTitle");
    	}
	}
    
    /** Returns the list of prefixes get from PluggablePrefixUtil class */
    @Override
    public String[] getIntegratedAppPrefixes(String sessionId) throws InvalidSessionFault {
        validateTokenAndExactUsername(sessionId);
        // The raw list is copied element by element into a String array in the same order, and an
        // empty list yields a zero-length array; a valid session is the only requirement.
        ArrayList prefixList = PluggablePrefixUtil.getInstance().getPluggableComponentPrefixes();
        String[] prefixListArray = new String[prefixList.size()];
        for (int i = 0; i < prefixList.size(); i++) {
            String prefix = (String) prefixList.get(i);
            prefixListArray[i] = prefix;
        }
        return prefixListArray;
    }
    @Override
    public void setPluggableAppMessageResource(
            String sessionId,
            String pluggableId,
            String locale,
            String key,
            String value)
    throws InvalidSessionFault, PermissionDeniedFault {
        String loggedInUser = validateTokenAndExactUsername(sessionId);

        // Only site administrators may write message resources. Locale, key and value are
        // forwarded without checks, and service exceptions are not translated into faults here.
        if (!isSuperUser(loggedInUser)) {
            throw new PermissionDeniedFault(
            "You must be a site administrator to create / update pluggable app message resource");
        }

        // set or update the resource
        getPluggableComponent().setPluggableAppMessageResource(pluggableId, locale, key, value, new UserSessionKey[] { createUserSessionKey(loggedInUser) });
    }
}
