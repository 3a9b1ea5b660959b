/*
 * Exposes pluggable (integrated) application operations as SOAP calls. Each public method checks
 * the session, then a permission: site administrator, or project admin or view rights on a project
 * found from an id, path or link id. It then converts SOAP value objects to server objects through
 * marshaler singletons, calls the PluggableService returned by getPluggableComponent(), and
 * marshals the result back. Checked server exceptions become SOAP faults, and their stack traces
 * are logged only when debug is on. The numbered variants of one operation share private helpers:
 * getPluggableComponentDO builds the server object, the createIntegratedApplication overloads do
 * the admin check and creation, and storeIconFile stores an icon and enforces the size limit.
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
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.pluggable.service.PluggableService;
import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.filestorage.RawFileStorage;
import com.jalvinex.sf.common.logger.Logger;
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
 * The Pluggable Application Web Service class <code>PluggableAppSoap</code>
 * implements the Pluggable Application SOAP Implementation, the web service
 * methods are registered.
 *
 */
public class PluggableAppSoap extends WebService implements IPluggableAppSoap {

    /**
     * Logger for this class
     */
    private static final Logger smLogger = Logger
            .getLogger(PluggableAppSoap.class);

    /**
     * Upper bound on a stored icon: 10 * 1024 = 10240 bytes. The checks use a strict greater-than,
     * so an icon of exactly 10240 bytes is accepted and one of 10241 bytes is deleted and rejected
     * with the 10 KB message.
     */
    private static final int MAXIMUM_ICON_SIZE = 10 * 1024; // in bytes

    /**
     * Searches for the PluggableComponentDOList and converts to SOAP --> List
     * of PluggableComponentSoapDO
     *
     * @param sessionId the session id/key
     * @return PluggableComponentSoapList
     * @throws InvalidSessionFault if session id is invalid
     * @throws PermissionDeniedFault if the user is not authorized to perform
     *             this operation
     * @throws SystemFault if the web service has encountered an unexpected
     *             error during processing
     */
    @Override
    public PluggableComponentSoapList listPluggableComponents(String sessionId)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault {
        // The session check sits before the try, so any fault it raises reaches the caller
        // unchanged instead of passing through the catch blocks below.
        checkAndSaveSessionId(sessionId);

        try {
            // Lists the pluggable components for the caller's session. This service overload takes
            // an array of session keys, so the single key is wrapped in a one-element array.
            PluggableComponentList pcList = getPluggableComponent()
                .listPluggableComponents(new UserSessionKey[] {this.getSessionKey()});

            // The whole server list is converted in one marshaler call to the first-generation
            // SOAP list type. listPluggableComponents2 runs the same query and differs only in
            // using the 2 marshaler.
            return (PluggableComponentSoapList)PluggableComponentSoapListMarshaler
                .getInstance().rmiToSoap(pcList);
        }
        catch (SfSystemException e) {
            // The stack trace is logged at error level, but only when debug logging is on.
            // Otherwise the exception is only handed to the fault thrown below. Every catch block
            // in this class follows the same pattern.
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            // Server-side system failures reach the SOAP caller as SystemFault.
            throw new SystemFault(e);
        }
        catch (RBACPermissionDeniedException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            // An RBAC denial raised inside the service maps to PermissionDeniedFault, the same
            // fault type that a failed local permission check produces.
            throw new PermissionDeniedFault(e);
        }
    }


    /**
     * Searches for the PluggableComponentDOList and converts to SOAP --> List
     * of PluggableComponent2SoadDO
     *
     * @param sessionId the session id/key
     * @return PluggableComponent2SoapList
     * @throws InvalidSessionFault if session id is invalid
     * @throws PermissionDeniedFault if the user is not authorized to perform
     *             this operation
     * @throws SystemFault if the web service has encountered an unexpected
     *             error during processing
     */
    @Override
    public PluggableComponent2SoapList listPluggableComponents2(String sessionId)
            throws InvalidSessionFault, SystemFault, PermissionDeniedFault {
        // The session check comes first and sits outside the try, as in the other list methods.
        checkAndSaveSessionId(sessionId);

        try {
            // Same service query as listPluggableComponents, so both methods return the same
            // components and differ only in the SOAP shape of the result.
            PluggableComponentList pcList = getPluggableComponent()
                .listPluggableComponents(new UserSessionKey[] {this.getSessionKey()});
            return (PluggableComponent2SoapList)PluggableComponent2SoapListMarshaler
                .getInstance().rmiToSoap(pcList);
        }
        catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (RBACPermissionDeniedException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        }
    }

    /**
     * Lists only the components of the given category and returns them in the 2 list shape. The
     * category string is passed to the service unchecked. The boolean argument is always false
     * here, so callers cannot change that service option.
     */
    @Override
    public PluggableComponent2SoapList listPluggableComponentsByCategory(
            String sessionId, String category) throws InvalidSessionFault,
            PermissionDeniedFault, SystemFault {
        checkAndSaveSessionId(sessionId);

        try {
            // The project-independent overload of listPluggableComponents, which takes a category
            // and a flag in front of the session key array.
            PluggableComponentList pcList = getPluggableComponent()
                .listPluggableComponents(category, false, new UserSessionKey[] {this.getSessionKey()});
            return (PluggableComponent2SoapList)PluggableComponent2SoapListMarshaler
                .getInstance().rmiToSoap(pcList);
        }
        catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (RBACPermissionDeniedException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        }
    }

    /**
     * Method implemented to enable deployed application componenets in project.
     *
     * @param sessionId -
     *            session Id/key
     * @param projectID -
     *            ID of the project
     * @param pluggableId -
     *            ID of the pluggable application.
     * @param params -
     *            Array of options/parameters configure from pluggable
     *            application admin to application deployed in the project.
     * @param prefix prefix for the pluggable application that should be used in
     *            the given project.
     * @return NamedValues
     * @throws PermissionDeniedFault if the user is not authorized to perform
     *             this operation
     * @throws NoSuchObjectFault if a required object does not exist
     * @throws InvalidSessionFault if session id is invalid
     * @throws SystemFault if the web service has encountered an unexpected
     *             error during processing
     * @throws IntegratedAppDisabledFault if the integrated applications is
     *             disabled
     */
    @Override
    public SoapNamedValues enablePluggableComponent(String sessionId,
            String projectID, String pluggableId,
            PluggableComponentParameterSoapDO[] params, String prefix)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
            SystemFault, IntegratedAppDisabledFault {
        checkAndSaveSessionId(sessionId);
        // Only an admin of the target project may enable a component. getProjectPath resolves the
        // project id. This check runs before the try, so its faults are not remapped by the catch
        // blocks of this method.
        checkPermission(getProjectPath(projectID), ProjectType.CATEGORY_ADMIN.ADMIN);

        try {

            // A null params array is treated as "no options", so the loop below and the service
            // always get an array. For example, null becomes a length-0 array and rmiOptions is
            // then also length 0.
            if (params == null) {
                params = new PluggableComponentParameterSoapDO[0]; // guaranteed to be nonnull
            }

            // Each SOAP parameter is converted on its own and keeps its position: params[i]
            // becomes rmiOptions[i].
            PluggableComponentParameterDO[] rmiOptions = new PluggableComponentParameterDO[params.length];
            for (int i = 0; i < params.length; i++) {
                rmiOptions[i] = (PluggableComponentParameterDO) PluggableComponentParameterSoapDOMarshaler
                    .getInstance().soapToRmi(params[i]);
            }

            // Calls the service with keys built from the raw id strings; prefix is passed through
            // unchecked. The NamedValues result is only marshaled and returned, with no further
            // processing here.
            NamedValues errMap = getPluggableComponent().enablePluggableComponent(
                new ProjectKey(projectID), new PluggableComponentKey(pluggableId),
                rmiOptions, prefix, this.getSessionKey());

            return (SoapNamedValues)NamedValuesMarshaler.getInstance()
                .rmiToSoap(errMap);
        }
        catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (RBACPermissionDeniedException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        }
        catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            // Unknown project or component ids from the service become NoSuchObjectFault.
            throw new NoSuchObjectFault(e);
        }
        catch (IntegratedAppDisabledException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("IntegratedAppDisabledException: ", e);
            }
            // When integrated applications are disabled, the service exception becomes the
            // matching IntegratedAppDisabledFault.
            throw new IntegratedAppDisabledFault(e);
        }
    }

    /**
     * Rmi implementation to get the project specific configuration data
     * parameters
     *
     * @param sessionId -
     *            session Id/key
     * @param linkId -
     *            id of the integrated application object
     * @return PluggableComponentParameterSoapDO[]
     * @throws InvalidSessionFault Is thrown if the session id is invalid
     * @throws NoSuchObjectFault Is thrown if the specified object cannot be found in
     *             the SourceForge server
     * @throws PermissionDeniedFault Is thrown if the user does not have
     *             permissions to perform the operation
     * @throws SystemFault Is thrown if the web service has encountered an
     *             unexpected error
     */
    @Override
    public PluggableComponentParameterSoapDO[] getProjectConfigParameterData(
            String sessionId, String linkId) throws InvalidSessionFault,
            NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        checkAndSaveSessionId(sessionId);
        // The link id is resolved to its folder first, because the permission check needs the path
        // of the project that owns the link. Only admins of that project may read its parameters.
        FolderPath folderPath = getFolderPath(linkId);
        checkPermission(folderPath.getProjectPath(), ProjectType.CATEGORY_ADMIN.ADMIN);

        try {
            PluggableComponentParameterDO[] rmiParams = getPluggableComponent()
                .getProjectConfigParameterData(
                    new LinkPluggableComponentFolderKey(linkId), this.getSessionKey());

            // The output array has the same length as the service result, so an empty result gives
            // an empty array, not null.
            PluggableComponentParameterSoapDO[] soapParams = new PluggableComponentParameterSoapDO[rmiParams.length];
            for (int i = 0; i < rmiParams.length; i++) {
                PluggableComponentParameterDO rmiDO = rmiParams[i];
                // Each server parameter is marshaled to SOAP at the same index.
                soapParams[i] = (PluggableComponentParameterSoapDO)PluggableComponentParameterSoapDOMarshaler
                    .getInstance().rmiToSoap(rmiDO);
            }
            return soapParams;
        }
        catch (NoSuchObjectException e) {
            // Only NoSuchObjectException is remapped in this method; anything else the service
            // throws propagates as it is.
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Edits project specific configuration parameters and variables.
     * Integrated application administrator defines fields for collecting other
     * data from each project that uses the integrated application, Project
     * Admin configures those data.
     *
     * @param sessionId -
     *            session Id/key
     * @param projectId -
     *            id of the project
     * @param paramDO -
     *            the configuration parameters
     * @return NamedValues
     * @throws PermissionDeniedFault if the user is not authorized to perform
     *             this operation
     * @throws NoSuchObjectFault if a required object does not exist
     * @throws InvalidSessionFault if session id is invalid
     * @throws SystemFault if the web service has encountered an unexpected
     *             error during processing
     */
    @Override
    public SoapNamedValues editProjectConfigurationParameters(
            String sessionId, String projectId, PluggableComponentParameterSoapDO[] paramDO)
            throws NoSuchObjectFault, InvalidSessionFault,
            PermissionDeniedFault, SystemFault {
        // Delegates to the 2 variant with integratedAppId set to null, so both entry points share
        // the session check, permission check and conversion.
        return editProjectConfigurationParameters2(
            sessionId,  null,  projectId, paramDO);
    }

    /**
     * Edits project configuration parameters, with an integrated application id that may be null.
     * The project admin check runs before the null test on paramDO, so even a request with no
     * parameters needs admin rights on the project.
     */
    @Override
    public SoapNamedValues editProjectConfigurationParameters2(
        String sessionId, String integratedAppId, String projectId,
        PluggableComponentParameterSoapDO[] paramDO)
        throws NoSuchObjectFault, InvalidSessionFault,
        PermissionDeniedFault, SystemFault {
        checkAndSaveSessionId(sessionId);
        checkPermission(getProjectPath(projectId), ProjectType.CATEGORY_ADMIN.ADMIN);

        // A null array is a no-op: the service is never called and a new, empty SoapNamedValues is
        // returned. An empty array, unlike null, still goes on to the service with zero options.
        if (paramDO==null) {
            return new SoapNamedValues();
        }
        // Conversion to server objects happens outside the try, so a failure while marshaling is
        // not turned into NoSuchObjectFault.
        PluggableComponentParameterDO[] rmiOptions = new PluggableComponentParameterDO[paramDO.length];
        for (int i = 0; i < paramDO.length; i++) {
            rmiOptions[i] = (PluggableComponentParameterDO)
                PluggableComponentParameterSoapDOMarshaler.getInstance().soapToRmi(paramDO[i]);
        }

        NamedValues errMap;
        try {
            // The service gets the converted options, the integrated app id as given (possibly
            // null), and a key built from the project id.
            errMap = getPluggableComponent().editProjectConfigurationParameters(
                rmiOptions, integratedAppId, new ProjectKey(projectId),
                this.getSessionKey());
        }
        catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
        // The service's NamedValues result is marshaled after the try. Only the service call
        // itself has its NoSuchObjectException remapped.
        return (SoapNamedValues)NamedValuesMarshaler.getInstance().rmiToSoap(errMap);
    }

    /**
     * Method implemented to disable pluggable application component from the
     * project. Project Admin can choose to delete the integrated application.
     *
     * @param sessionId -
     *            session Id/key
     * @param linkId -
     *            id of the integrated application object
     * @throws PermissionDeniedFault if the user is not authorized to perform
     *             this operation
     * @throws NoSuchObjectFault if a required object does not exist
     * @throws InvalidSessionFault if session id is invalid
     * @throws SystemFault if the web service has encountered an unexpected
     *             error during processing
     */
    @Override
    public void removeProjectIntegratedApplication(String sessionId, String linkId)
            throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, SystemFault {
        checkAndSaveSessionId(sessionId);
        // As in getProjectConfigParameterData, the link is resolved to a folder so that project
        // admin rights can be checked on the project that owns it.
        FolderPath folderPath = this.getFolderPath(linkId);
        checkPermission(folderPath.getProjectPath(), ProjectType.CATEGORY_ADMIN.ADMIN);

        try {
            // Two steps in a fixed order: the project's link is removed first, then the tool
            // mapping keyed by the same link id is deleted. If the removal throws, the mapping
            // deletion never runs.
            getPluggableComponent().removeProjectIntegratedApplication(
                new LinkPluggableComponentFolderKey(linkId), new UserSessionKey[] {this.getSessionKey()});
            // Takes the plain link id string and the session key, not a folder key or key array.
            getPluggableComponent().deleteToolMappingById(linkId, getSessionKey());

        }
        catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (RBACPermissionDeniedException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        }
        catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }

    }

    /**
     * List Project Integrated Application. This method lists all the pluggable
     * applications associted with the given project.
     *
     * @param sessionId -
     *            session Id/key
     * @param projectId -
     *            id of the project
     * @return PluggaleAppList
     * @throws PermissionDeniedFault if the user is not authorized to perform
     *             this operation
     * @throws NoSuchObjectFault if a required object does not exist
     * @throws InvalidSessionFault if session id is invalid
     * @throws SystemFault if the web service has encountered an unexpected
     *             error during processing
     */
    @Override
    public LinkPluggableComponentSoapList listPluggableComponentsForProject(
            String sessionId, String projectId) throws InvalidSessionFault,
            NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        checkAndSaveSessionId(sessionId);
        // Listing a project's integrated applications needs only view permission, whereas
        // enabling, configuring or removing them needs project admin rights.
        checkPermission(getProjectPath(projectId), ProjectType.CATEGORY_VIEW.VIEW);
        try {
            // The project-key overload of listPluggableComponents returns a
            // LinkPluggableComponentList, which is marshaled with LinkIASoapListMarshaler rather
            // than the component list marshalers.
            LinkPluggableComponentList pcList = getPluggableComponent()
                .listPluggableComponents(new ProjectKey(projectId), new UserSessionKey[] {this.getSessionKey()});
            return (LinkPluggableComponentSoapList)LinkIASoapListMarshaler
                .getInstance().rmiToSoap(pcList);
        }
        catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (RBACPermissionDeniedException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        }
        catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Gets the link id of the integrated application with the given base URL
     * in the given project.
     *
     * @param sessionId -
     *            session Id/key
     * @param projectPath -
     *            path of the project
     * @param baseUrl -
     *            base URL of the integrated application
     * @return String
     * @throws PermissionDeniedFault if the user is not authorized to perform
     *             this operation
     * @throws NoSuchObjectFault if a required object does not exist
     * @throws InvalidSessionFault if session id is invalid
     * @throws SystemFault if the web service has encountered an unexpected
     *             error during processing
     */
    @Override
    public String getLinkPlugId(String sessionId, String projectPath, String baseUrl)
            throws InvalidSessionFault, NoSuchObjectFault, SystemFault,
            PermissionDeniedFault {
        checkAndSaveSessionId(sessionId);
        // The path string is parsed before the permission check. A project group path is rejected
        // at once as NoSuchObjectFault carrying the path string, so only plain project paths reach
        // the view check.
        ProjectPath projPath = new ProjectPath(projectPath);
        if (projPath.isProjectGroup()) {
            throw new NoSuchObjectFault(projectPath);
        }
        checkPermission(projPath, ProjectType.CATEGORY_VIEW.VIEW);

        // The session key is read once and reused for the three service calls below.
        UserSessionKey sessionKey = this.getSessionKey();
        try {
            PluggableService plugComp = getPluggableComponent();
            // The link id is found in three steps: project path to project key, base URL to
            // pluggable id, then project guid plus pluggable id to the link id.
            ProjectKey projKey = getCoreService().getProjectKey(
                new ProjectPath(projectPath), sessionKey);
            String plugCompId = plugComp.getPlugIdByBaseUrl(baseUrl, sessionKey);
            return plugComp.getLinkIdByProjectAndPlugId(projKey.getGuid(),
                plugCompId, sessionKey);
        }
        catch (Exception e) {
            // Every exception from the three steps, checked or unchecked, is reported as
            // NoSuchObjectFault with the cause attached, and nothing is logged here.
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Gets the path of the project the given integrated application link
     * belongs to.
     *
     * @param sessionId -
     *            session Id/key
     * @param linkId -
     *            id of the integrated application object
     * @return String
     * @throws PermissionDeniedFault if the user is not authorized to perform
     *             this operation
     * @throws NoSuchObjectFault if a required object does not exist
     * @throws InvalidSessionFault if session id is invalid
     * @throws SystemFault if the web service has encountered an unexpected
     *             error during processing
     */
    @Override
    public String getProjectPathByIntegratedAppId(String sessionId, String linkId)
            throws InvalidSessionFault, NoSuchObjectFault, SystemFault,
            PermissionDeniedFault {
        checkAndSaveSessionId(sessionId);

        UserSessionKey sessionKey = this.getSessionKey();
        // The project id is looked up from the link before the permission check, and outside the
        // try, because the view check needs that project's path.
        String projectId = getPluggableComponent()
            .getProjectIdByLinkId(linkId, sessionKey);
        checkPermission(this.getProjectPath(projectId), ProjectType.CATEGORY_VIEW.VIEW);
        try {
            // Loads the project's data and returns its path as a string. A NoSuchObjectException
            // from this read becomes NoSuchObjectFault.
            return getCoreService().getProjectData(
                new ProjectKey(projectId), sessionKey).getPath().getPathString();
        }
        catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Method wrapper to get base URL using Link ID
     *
     * @param sessionId -
     *            session Id/key
     * @param linkId -
     *            id of the integrated application object
     * @return String
     * @throws PermissionDeniedFault if the user is not authorized to perform
     *             this operation
     * @throws NoSuchObjectFault if a required object does not exist
     * @throws InvalidSessionFault if session id is invalid
     * @throws SystemFault if the web service has encountered an unexpected
     *             error during processing
     */
    @Override
    public String getBaseUrlByLinkId(String sessionId, String linkId)
            throws InvalidSessionFault, NoSuchObjectFault, SystemFault,
            PermissionDeniedFault {
        checkAndSaveSessionId(sessionId);

        UserSessionKey key = this.getSessionKey();
        // As in getProjectPathByIntegratedAppId, the link is first mapped to its project id so
        // that view permission can be checked on that project.
        String projectId = getPluggableComponent().getProjectIdByLinkId(linkId, key);
        checkPermission(this.getProjectPath(projectId), ProjectType.CATEGORY_VIEW.VIEW);

        try {
            // After the check passes, the service is asked for the base URL of the same link id.
            return getPluggableComponent().getBaseUrlByLinkId(linkId, key);
        }
        catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Method wrapper to get Plugable ID by base URL
     *
     * @param sessionId -
     *            session Id/key
     * @param baseUrl -
     *            base URL of the integrated application
     * @return String
     * @throws InvalidSessionFault if session id is invalid
     */
    @Override
    public String getPlugIdByBaseUrl(String sessionId, String baseUrl)
            throws InvalidSessionFault {
        checkAndSaveSessionId(sessionId);
        // Only the session is checked: no project or admin permission applies. The service result
        // goes straight back to the caller.
        return getPluggableComponent().getPlugIdByBaseUrl(baseUrl, this.getSessionKey());
    }

    /**
     * Creates a new Integrated Application from the given properties.
     *
     * @param sessionId -
     *            session Id/key
     * @param plugName -
     *            Plugname
     * @param description -
     *            Description of the plugname
     * @param baseUrl -
     *            Base URL
     * @param goUrl -
     *            URL to load the pluggable applicaiton
     * @param prefix -
     *            Prefix used in SCM integration
     * @param isScmRequired -
     *            flag to indicate whether pluggable applicaiton is SCM or not
     * @param requireProjPrefix -
     *            flag to indicate whether pluggable applictaion uses SCM
     *            integration or not
     * @param iconFileId - link to icon file
     * @param endPoint - End Point location
     * @param paramDO SOAP configuration value objects
     * @param adminUrl -
     *            URL to access pluggable application from Site Administrator
     *            Context
     * @param permSoapDO SOAP permission value objects
     * @param pceInputType -
     *            To determine whether local project flag is defined for PCE
     *            applications
     * @param pceResultFormat -
     *            To determine the result format of PCE URL
     * @param pceDescription -
     *            To display description text on Project Admin __PCE
     * @param pceTitle -
     *            To display title on Project Admin __PCE
     * @return PluggableComponentSoapDO
     * @throws InvalidSessionFault if session id is invalid
     * @throws IllegalArgumentFault if any of the given argument is invalid.
     * @throws ObjectAlreadyExistsFault if an object with the same name already
     *             exists in the application server.
     * @throws PermissionDeniedFault if the user is not authorized to perform
     *             this operation
     */
    @Override
    public PluggableComponentSoapDO createIntegratedApplication(
            String sessionId, String plugName, String description,
            String baseUrl, String goUrl, String prefix,
            String isScmRequired, String requireProjPrefix, String iconFileId,
            String endPoint, PluggableComponentParameterSoapDO[] paramDO,
            String adminUrl, PluggablePermissionSoapDO[] permSoapDO,
            String pceInputType, String pceResultFormat,
            String pceDescription, String pceTitle)
            throws InvalidSessionFault, PermissionDeniedFault,
                   IllegalArgumentFault, ObjectAlreadyExistsFault {

        // Builds the server object from the loose fields. Global parameters are null, the page
        // component flag is always "true", and idPattern and serviceType are null, because this
        // first version takes no such arguments.
        PluggableComponentDO plugCompDO = getPluggableComponentDO(plugName,
                 description, baseUrl, goUrl, prefix, isScmRequired,
                 requireProjPrefix, iconFileId, endPoint,
                 paramDO, null, adminUrl, permSoapDO, "true", pceInputType,
                 pceResultFormat, pceDescription, pceTitle, null, null);

        // The shared helper checks the session and site admin rights, then creates. The returned
        // object is the one the service created, not the input object.
        PluggableComponentDO resultPlugCompDO = createIntegratedApplication(
                sessionId, plugCompDO);

        // The result is returned in the original SOAP shape.
        return (PluggableComponentSoapDO)
                PluggableComponentSoapDOMarshaler.getInstance().rmiToSoap(
                            resultPlugCompDO);
    }

    /**
     * Like createIntegratedApplication, except that the caller supplies the page component flag,
     * idPattern and serviceType. The result is marshaled to the 2 shape.
     */
    @Override
    public PluggableComponent2SoapDO createIntegratedApplication2(
            String sessionId, String plugName, String description,
            String baseUrl, String goUrl, String prefix,
            String isScmRequired, String requireProjPrefix, String iconFileId,
            String endPoint, PluggableComponentParameterSoapDO[] paramDO,
            String adminUrl, PluggablePermissionSoapDO[] permSoapDO,
            String isPageComponentRequired, String pceInputType,
            String pceResultFormat, String pceDescription, String pceTitle,
            String idPattern, String serviceType)
            throws InvalidSessionFault, PermissionDeniedFault,
                   IllegalArgumentFault, ObjectAlreadyExistsFault {

        // The caller's page component flag is passed through as given instead of being fixed to
        // "true".
        PluggableComponentDO plugCompDO = getPluggableComponentDO(plugName,
                 description, baseUrl, goUrl, prefix, isScmRequired,
                 requireProjPrefix, iconFileId, endPoint,
                 paramDO, null, adminUrl, permSoapDO, isPageComponentRequired,
                 pceInputType, pceResultFormat, pceDescription, pceTitle,
                 idPattern, serviceType);

        PluggableComponentDO resultPlugCompDO = createIntegratedApplication(
                sessionId, plugCompDO);

        return (PluggableComponent2SoapDO)
                PluggableComponent2SoapDOMarshaler.getInstance().rmiToSoap(
                            resultPlugCompDO);
    }

    /**
     * Takes the icon as an uploaded file key plus name and MIME type instead of an icon id. The
     * builder therefore gets a null icon id, and an icon is attached only through the icon-aware
     * helper.
     */
    @Override
    public PluggableComponent2SoapDO createIntegratedApplication3(
                String sessionId, String plugName, String description,
                String baseUrl, String goUrl, String prefix,
                String isScmRequired, String requireProjPrefix,
                String iconFileKey, String iconFileName, String iconMimeType,
                String endPoint, PluggableComponentParameterSoapDO[] paramDO,
                String adminUrl, PluggablePermissionSoapDO[] permSoapDO,
                String isPageComponentRequired, String pceInputType,
                String pceResultFormat, String pceDescription, String pceTitle,
                String idPattern, String serviceType)
                    throws InvalidSessionFault, PermissionDeniedFault,
                    IllegalArgumentFault, ObjectAlreadyExistsFault,
                    SystemFault, NoSuchObjectFault {

        PluggableComponentDO plugCompDO = getPluggableComponentDO(plugName,
                description, baseUrl, goUrl, prefix, isScmRequired,
                requireProjPrefix, null, endPoint, paramDO, null,
                adminUrl, permSoapDO, isPageComponentRequired, pceInputType,
                pceResultFormat, pceDescription, pceTitle, idPattern, serviceType);

        PluggableComponentDO resultPlugCompDO = null;

        // A non-empty iconFileKey selects the icon path. There iconMimeType must be non-null,
        // because it is lower-cased here, e.g. "image/PNG" becomes "image/png". A null or empty
        // key creates the application with no icon, and the icon name and type are ignored.
        if (!StringUtil.isEmpty(iconFileKey) ) {
            resultPlugCompDO = createIntegratedApplication(
                sessionId, plugCompDO, iconFileKey, iconFileName, iconMimeType.toLowerCase());
        }
        else {
            resultPlugCompDO = createIntegratedApplication(sessionId, plugCompDO);
        }

        return (PluggableComponent2SoapDO)
                PluggableComponent2SoapDOMarshaler.getInstance().rmiToSoap(
                            resultPlugCompDO);
    }

    /**
     * Takes a whole PluggableComponent3SoapDO instead of loose fields. It is marshaled straight to
     * the server object, so getPluggableComponentDO and its fixed defaults are not used.
     */
    @Override
    public PluggableComponent3SoapDO createIntegratedApplication4(
        String sessionId, PluggableComponent3SoapDO soapDO,
        String iconFileKey, String iconFileName, String iconMimeType)
            throws InvalidSessionFault, PermissionDeniedFault,
            IllegalArgumentFault, ObjectAlreadyExistsFault, SystemFault,
            NoSuchObjectFault {
        PluggableComponentDO plugCompDO =
            (PluggableComponentDO) PluggableComponent3SoapDOMarshaler.getInstance()
                .soapToRmi(soapDO);

        PluggableComponentDO resultPlugCompDO = null;

        // Same icon choice as createIntegratedApplication3: a non-empty key needs a non-null
        // iconMimeType, and a null or empty key means no icon.
        if (!StringUtil.isEmpty(iconFileKey) ) {
            resultPlugCompDO = createIntegratedApplication(
                sessionId, plugCompDO, iconFileKey, iconFileName, iconMimeType.toLowerCase());
        }
        else {
            resultPlugCompDO = createIntegratedApplication(sessionId, plugCompDO);
        }

        // The created object is marshaled back with the same 3 marshaler that decoded the request.
        return (PluggableComponent3SoapDO)
                PluggableComponent3SoapDOMarshaler.getInstance().rmiToSoap(
                            resultPlugCompDO);
    }

    /**
     * Identical in flow to createIntegratedApplication4, but the request and the result use the 4
     * SOAP shape and its marshaler.
     */
    @Override
    public PluggableComponent4SoapDO createIntegratedApplication5(
                                            String sessionId,
                                            PluggableComponent4SoapDO soapDO,
                                            String iconFileKey,
                                            String iconFileName,
                                            String iconMimeType)
            throws InvalidSessionFault, PermissionDeniedFault,
            IllegalArgumentFault, ObjectAlreadyExistsFault, SystemFault,
            NoSuchObjectFault {
        PluggableComponentDO plugCompDO =
            (PluggableComponentDO) PluggableComponent4SoapDOMarshaler.getInstance()
                .soapToRmi(soapDO);

        PluggableComponentDO resultPlugCompDO = null;

        // Same icon choice: the icon-aware helper is used only when the key is non-empty.
        if (!StringUtil.isEmpty(iconFileKey) ) {
            resultPlugCompDO = createIntegratedApplication(
                sessionId, plugCompDO, iconFileKey, iconFileName, iconMimeType.toLowerCase());
        }
        else {
            resultPlugCompDO = createIntegratedApplication(sessionId, plugCompDO);
        }

        return (PluggableComponent4SoapDO)
                PluggableComponent4SoapDOMarshaler.getInstance().rmiToSoap(
                            resultPlugCompDO);
    }

    /**
     * Creates the new Integrated Application for the given pluggable component
     * object
     *
     * @param sessionId -
     *            session Id/key
     * @param pluggableComponentDO Value object that describes the integrated app
     * @return Created Pluggable Component DO Object
     * @throws InvalidSessionFault if session id is invalid
     * @throws IllegalArgumentFault if any of the given argument is invalid.
     * @throws ObjectAlreadyExistsFault if an object with the same name already
     *             exists in the application server.
     * @throws PermissionDeniedFault if the user is not authorized to perform
     *             this operation
     */
    private PluggableComponentDO createIntegratedApplication(String sessionId,
            PluggableComponentDO pluggableComponentDO)
            throws InvalidSessionFault, PermissionDeniedFault,
                   ObjectAlreadyExistsFault, IllegalArgumentFault {

        // The session is checked first. Only site administrators may continue, and the permission
        // fault is raised before any service call, so a rejected caller changes nothing.
        checkAndSaveSessionId(sessionId);
        if (!isSuperUser()) {
            throw new PermissionDeniedFault(
                    "You must be a site administrator "
                            + "to create a Integrated Application.");
        }

        try {

            // Validation and creation happen in one service call, and its three checked failures
            // are mapped below.
            return getPluggableComponent().validateAndCreateIntegratedApplication(
                        pluggableComponentDO, getSessionKey());

        } catch (ObjectAlreadyExistsException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("ObjectAlreadyExistsException: ", e);
            }
            // Besides the debug-only error entry, a duplicate is always logged at info level
            // before the fault is thrown.
            smLogger.info("ObjectAlreadyExistsException" + e, e);
            throw new ObjectAlreadyExistsFault(e);
        } catch (InvalidApplicationProperties e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidApplicationProperties: ", e);
            }
            // Invalid application properties reach the caller as IllegalArgumentFault carrying
            // only the message. The XML-based creation path reports the same exception as
            // SystemFault.
            throw new IllegalArgumentFault(e.getMessage());
        } catch (InvalidDeploymentProperties e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidDeploymentProperties: ", e);
            }
            // Invalid deployment properties are handled the same way as invalid application
            // properties.
            throw new IllegalArgumentFault(e.getMessage());
        }
    }

    /**
     * Icon-aware creation. It checks the session and site admin rights, validates the icon name
     * and type, stores the upload, and rejects an icon that is too large. It then creates the
     * application with the stored file's guid, name, type and size.
     */
    private PluggableComponentDO createIntegratedApplication(String sessionId,
            PluggableComponentDO pluggableComponentDO, String iconFileKey,
            String iconFileName, String iconMimeType)
           throws InvalidSessionFault, PermissionDeniedFault,
           ObjectAlreadyExistsFault, IllegalArgumentFault, NoSuchObjectFault,
           SystemFault {

        checkAndSaveSessionId(sessionId);
        if (!isSuperUser()) {
            throw new PermissionDeniedFault(
                "You must be a site administrator "
                        + "to create a Integrated Application.");
        }
        // Validation runs before anything is stored, so a rejected name or MIME type leaves no
        // stored file behind. The type is lower-cased again here, which has no effect on an
        // already lower-cased value.
        validateIconFile(iconFileName, iconMimeType.toLowerCase());
        // storeFile turns the upload key into the guid of a stored file. Its size is read back
        // from storage rather than taken from the request.
        GuidKey iconFileGuid = storeFile(iconFileKey);

        long iconFileSize = getStoredFileSize(iconFileGuid);

        // For example, a 10240-byte icon passes, while a 10241-byte icon is deleted from raw
        // storage and the request fails with IllegalArgumentFault.
        if (iconFileSize > MAXIMUM_ICON_SIZE) {
            RawFileStorage rawFileStorage = ServiceUtil.getFileStorageService()
                    .getRawFileStorage(getSessionKey());
            try {
                // A file that is already gone during cleanup is only logged, and the size fault
                // below is still thrown.
                rawFileStorage.deleteStoredFile(iconFileGuid);
            } catch (FileNotFoundException e) {
                if (smLogger.isDebugEnabled()) {
                    smLogger.error("FileNotFoundException: ", e);
                }
                smLogger.error("Error while deleting stored file " + e);
            }
            throw new IllegalArgumentFault(
                    "Icon file size should not exceed 10 KB.");
        }

        try {

            // The service gets the stored guid, name, MIME type and measured size together with
            // the application object.
            return getPluggableComponent().validateAndCreateIntegratedApplication(
                        pluggableComponentDO, iconFileGuid, iconFileName,
                        iconMimeType, iconFileSize, getSessionKey());

        } catch (ObjectAlreadyExistsException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("ObjectAlreadyExistsException: ", e);
            }
            smLogger.info("ObjectAlreadyExistsException" + e, e);
            // A duplicate application is logged at info level in every case and reported as
            // ObjectAlreadyExistsFault.
            throw new ObjectAlreadyExistsFault(e);
        } catch (InvalidApplicationProperties e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidApplicationProperties: ", e);
            }
            throw new IllegalArgumentFault(e.getMessage());
        } catch (InvalidDeploymentProperties e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidDeploymentProperties: ", e);
            }
            throw new IllegalArgumentFault(e.getMessage());
        }
    }

    /**
     * Copies the loose SOAP arguments onto a new server object, one setter each, with no
     * validation in this method. Every caller in this class passes null for globalConfigParamDO.
     */
    private PluggableComponentDO getPluggableComponentDO(String plugName,
            String description, String baseUrl, String goUrl, String prefix,
            String isScmRequired, String requireProjPrefix, String iconFileId,
            String endPoint,
            PluggableComponentParameterSoapDO[] configParamDO,
            PluggableComponentParameterSoapDO[] globalConfigParamDO,
            String adminUrl, PluggablePermissionSoapDO[] permSoapDO,
            String isPageComponentRequired, String pceInputType,
            String pceResultFormat, String pceDescription, String pceTitle,
            String idPattern, String serviceType) {

        PluggableComponentDO pluggableComponentDO = new PluggableComponentDO();
        pluggableComponentDO.setName(plugName);
        pluggableComponentDO.setDescription(description);
        pluggableComponentDO.setBaseurl(baseUrl);
        pluggableComponentDO.setGourl(goUrl);
        pluggableComponentDO.setPrefix(prefix);
        pluggableComponentDO.setIsScmRequired(isScmRequired);
        // requireProjPrefix is stored through setPrefixinxml, and isScmRequired is stored as the
        // raw string.
        pluggableComponentDO.setPrefixinxml(requireProjPrefix);

        // Null and empty icon ids both leave the icon key null: "" and null give null, and any
        // non-empty string, even one of spaces, is wrapped in a StoredFileKey.
        pluggableComponentDO.setIconKey(iconFileId != null
                && iconFileId.length() > 0 ? new StoredFileKey(iconFileId)
                : null);
        pluggableComponentDO.setEndpoint(endPoint);
        pluggableComponentDO.setAdminurl(adminUrl);
        pluggableComponentDO.setIsPageComponentRequired(isPageComponentRequired);
        pluggableComponentDO.setPceInputType(pceInputType);
        pluggableComponentDO.setPceResultFormat(pceResultFormat);
        pluggableComponentDO.setPceDescription(pceDescription);
        pluggableComponentDO.setPceTitle(pceTitle);
        pluggableComponentDO.setIdPattern(idPattern);
        pluggableComponentDO.setServiceType(serviceType);

        // Config parameters and permissions are converted by static helpers on the marshalers
        // rather than through getInstance, so they accept the raw arrays as received, including
        // null.
        pluggableComponentDO.setConfigParameters(
            PluggableComponentParameterSoapDOMarshaler.soapToRmiConfigParams(configParamDO));

        pluggableComponentDO.setGlobalConfigParameters(
            PluggableComponentParameterSoapDOMarshaler.soapToRmiConfigParams(globalConfigParamDO));

        // Permission objects are converted to their server form and attached in a single setter
        // call.
        pluggableComponentDO.setPermissions(
            PluggablePermissionSoapDOMarshaler.soapToRmiPermissions(permSoapDO));

        return pluggableComponentDO;
    }

    /**
     * Creates the new Integrated Application for the given set of deployment
     * XML and application XML files.
     * 
     * @param sessionId
     *            -
     *            session Id/key
     * @param depXmlByteArray -
     *            deployment xml encoded as bytes
     * @param appXmlByteArray -
     *            application xml encoded as bytes
     * @param iconFileId -
     *            link to icon file
     * @return PluggableComponentDO - Created PluggableComponent DO Object
     * @throws InvalidSessionFault if session id is invalid
     * @throws ObjectAlreadyExistsFault if an object with the same name already
     *             exists in the application server.
     * @throws PermissionDeniedFault if the user is not authorized to perform
     *             this operation
     * @throws SystemFault if the web service has encountered an unexpected
     *             error during processing
     */
    @Override
    public PluggableComponentSoapDO createIntegratedApplicationFromXMLFiles(
            String sessionId, byte[] depXmlByteArray, byte[] appXmlByteArray,
            String iconFileId) throws InvalidSessionFault,
            PermissionDeniedFault, ObjectAlreadyExistsFault, SystemFault {

        // Creation from the deployment and application XML bytes happens in the four-argument
        // helper. This method only marshals the result to the original shape.
        PluggableComponentDO plugCompDO = createIntegratedApplication(
                    sessionId, depXmlByteArray, appXmlByteArray, iconFileId);

        return (PluggableComponentSoapDO)
                PluggableComponentSoapDOMarshaler.getInstance().rmiToSoap(plugCompDO);
    }


    /**
     * Same XML-based creation as the first version, with the result marshaled to the 2 shape.
     */
    @Override
    public PluggableComponent2SoapDO createIntegratedApplicationFromXMLFiles2(
            String sessionId, byte[] depXmlByteArray, byte[] appXmlByteArray,
            String iconFileId) throws InvalidSessionFault,
            PermissionDeniedFault, ObjectAlreadyExistsFault, SystemFault {

        PluggableComponentDO plugCompDO = createIntegratedApplication(
                    sessionId, depXmlByteArray, appXmlByteArray, iconFileId);

        return (PluggableComponent2SoapDO)
                PluggableComponent2SoapDOMarshaler.getInstance().rmiToSoap(plugCompDO);
    }

    /**
     * XML-based creation where the icon is given as an uploaded file key, name and MIME type, with
     * the result in the 2 shape.
     */
    @Override
    public PluggableComponent2SoapDO createIntegratedApplicationFromXMLFiles3(String sessionId,
            byte[] depXmlByteArray, byte[] appXmlByteArray, String iconFileKey,
            String iconFileName, String iconMimeType) throws InvalidSessionFault,
            PermissionDeniedFault, ObjectAlreadyExistsFault, SystemFault,
            IllegalArgumentFault, NoSuchObjectFault {

        PluggableComponentDO plugCompDO = null;

        // A non-empty key takes the icon path and needs a non-null iconMimeType. Otherwise the
        // icon-less helper receives the null or empty key as its icon id, and that helper turns it
        // into a null StoredFileKey, so the application gets no icon.
        if (!StringUtil.isEmpty(iconFileKey) ) {
            plugCompDO = createIntegratedApplication(
                sessionId, depXmlByteArray, appXmlByteArray, iconFileKey,
                iconFileName, iconMimeType.toLowerCase());
        }
        else {
            plugCompDO = createIntegratedApplication(
                sessionId, depXmlByteArray, appXmlByteArray, iconFileKey);
        }

        return (PluggableComponent2SoapDO)
        PluggableComponent2SoapDOMarshaler.getInstance().rmiToSoap(plugCompDO);
    }

    /**
     * Same choice and helpers as createIntegratedApplicationFromXMLFiles3; only the result uses
     * the 3 shape.
     */
    @Override
    public PluggableComponent3SoapDO createIntegratedApplicationFromXMLFiles4(
            String sessionId, byte[] depXmlByteArray, byte[] appXmlByteArray,
            String iconFileKey, String iconFileName, String iconMimeType)
            throws InvalidSessionFault, PermissionDeniedFault,
            ObjectAlreadyExistsFault, SystemFault,
            IllegalArgumentFault, NoSuchObjectFault {

        PluggableComponentDO plugCompDO = null;

        if (!StringUtil.isEmpty(iconFileKey) ) {
            plugCompDO = createIntegratedApplication(
                sessionId, depXmlByteArray, appXmlByteArray, iconFileKey,
                iconFileName, iconMimeType.toLowerCase());
        }
        else {
            plugCompDO = createIntegratedApplication(
                                sessionId, depXmlByteArray, appXmlByteArray, iconFileKey);
        }

        return (PluggableComponent3SoapDO)
        PluggableComponent3SoapDOMarshaler.getInstance().rmiToSoap(plugCompDO);
    }

    /**
     * Same choice and helpers again, with the result in the 4 shape.
     */
    @Override
    public PluggableComponent4SoapDO createIntegratedApplicationFromXMLFiles5(
            String sessionId, byte[] depXmlByteArray, byte[] appXmlByteArray,
            String iconFileKey, String iconFileName, String iconMimeType)
            throws InvalidSessionFault, PermissionDeniedFault,
            ObjectAlreadyExistsFault, SystemFault,
            IllegalArgumentFault, NoSuchObjectFault {

        PluggableComponentDO plugCompDO = null;

        if (!StringUtil.isEmpty(iconFileKey) ) {
            plugCompDO = createIntegratedApplication(
                sessionId, depXmlByteArray, appXmlByteArray, iconFileKey,
                iconFileName, iconMimeType.toLowerCase());
        }
        else {
            plugCompDO = createIntegratedApplication(
                                sessionId, depXmlByteArray, appXmlByteArray, iconFileKey);
        }

        return (PluggableComponent4SoapDO)
        PluggableComponent4SoapDOMarshaler.getInstance().rmiToSoap(plugCompDO);
    }

    /**
     * Creates from the two XML byte arrays after the session and site admin checks. A null or
     * empty icon id gives no icon key, as in getPluggableComponentDO.
     */
    private PluggableComponentDO createIntegratedApplication(String sessionId,
            byte[] depXmlByteArray, byte[] appXmlByteArray, String iconFileId)
            throws InvalidSessionFault, PermissionDeniedFault,
                   ObjectAlreadyExistsFault, SystemFault {

        checkAndSaveSessionId(sessionId);
        if (!isSuperUser()) {
            throw new PermissionDeniedFault(
                    "You must be a site administrator "
                            + "to create an Integrated Application.");
        }

        try {

            // Each byte array is wrapped in its own ByteArrayInputStream. A null array makes that
            // constructor throw before the service is called.
            return getPluggableComponent().createIntegratedApplication(
                            new ByteArrayInputStream(depXmlByteArray),
                            new ByteArrayInputStream(appXmlByteArray),
                            iconFileId != null && iconFileId.length() > 0 ?
                                new StoredFileKey(iconFileId) : null,
                            this.getSessionKey());

        } catch (ObjectAlreadyExistsException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("ObjectAlreadyExistsException: ", e);
            }
            throw new ObjectAlreadyExistsFault(e);
        } catch (RBACPermissionDeniedException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        } catch (IOException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("IOException: ", e);
            }
            throw new SystemFault(e);
        } catch (InvalidApplicationProperties e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidApplicationProperties: ", e);
            }
            // In this path, invalid application or deployment properties become SystemFault with
            // the message, not IllegalArgumentFault as in the field-based creation path.
            throw new SystemFault(e.getMessage());
        } catch (InvalidDeploymentProperties e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidDeploymentProperties: ", e);
            }
            throw new SystemFault(e.getMessage());
        }
    }

    /**
     * Creates the new Integrated Application for the given set of deployment
     * XML and application XML files
     *
     * @param sessionId
     *            -
     *            session Id/key
     * @param depXmlByteArray -
     *            deployment xml encoded as bytes
     * @param appXmlByteArray -
     *            application xml encoded as bytes
     * @param iconFileKey -
     *            link to icon file
     * @param iconFileName -
     *            icon file name
     * @param iconMimeType -
     *            mime type of the icon file
     * @return PluggableComponentDO - Created PluggableComponent DO Object
     * @throws InvalidSessionFault if session id is invalid
     * @throws ObjectAlreadyExistsFault if an object with the same name already
     *             exists in the application server.
     * @throws PermissionDeniedFault if the user is not authorized to perform
     *             this operation
     * @throws SystemFault if the web service has encountered an unexpected
     *             error during processing
     * @throws NoSuchObjectFault if a required object does not exist
     * @throws IllegalArgumentFault if the icon file is invalid
     */
    private PluggableComponentDO createIntegratedApplication(String sessionId,
            byte[] depXmlByteArray, byte[] appXmlByteArray, String iconFileKey,
            String iconFileName, String iconMimeType) throws InvalidSessionFault,
            PermissionDeniedFault, ObjectAlreadyExistsFault, SystemFault,
            IllegalArgumentFault, NoSuchObjectFault {

        // Session and site admin checks come first, so the icon is stored only for an authorized
        // caller.
        checkAndSaveSessionId(sessionId);
        if (!isSuperUser()) {
            throw new PermissionDeniedFault(
                    "You must be a site administrator "
                            + "to create an Integrated Application.");
        }
        // Icon validation, storage and the size limit are handled by storeIconFile, which
        // setIntegratedApplicationIcon uses too.
        GuidKey iconFileGuid = storeIconFile(iconFileKey, iconFileName, iconMimeType);
        // storeIconFile returns only the guid, so the size is read from storage again here to pass
        // to the service.
        long iconFileSize = getStoredFileSize(iconFileGuid);

        try {

            // The service gets fresh streams over both arrays plus the stored icon's guid, name,
            // MIME type and size.
            return getPluggableComponent().createIntegratedApplication(
                            new ByteArrayInputStream(depXmlByteArray),
                            new ByteArrayInputStream(appXmlByteArray),
                            iconFileGuid,
                            iconFileName,
                            iconMimeType,
                            iconFileSize,
                            this.getSessionKey());

        } catch (ObjectAlreadyExistsException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("ObjectAlreadyExistsException: ", e);
            }
            throw new ObjectAlreadyExistsFault(e);
        } catch (RBACPermissionDeniedException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        } catch (IOException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("IOException: ", e);
            }
            throw new SystemFault(e);
        } catch (InvalidApplicationProperties e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidApplicationProperties: ", e);
            }
            throw new SystemFault(e.getMessage());
        } catch (InvalidDeploymentProperties e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidDeploymentProperties: ", e);
            }
            throw new SystemFault(e.getMessage());
        }
    }

    /**
     * Validates the icon name and MIME type, stores the upload, and measures the stored file. An
     * icon larger than MAXIMUM_ICON_SIZE is deleted again and rejected with IllegalArgumentFault.
     * Otherwise the new guid is returned for the caller to attach.
     */
    private GuidKey storeIconFile(String iconFileKey, String iconFileName,
            String iconMimeType) throws IllegalArgumentFault,
            InvalidSessionFault, NoSuchObjectFault, SystemFault {

        // iconMimeType must be non-null here, since it is lower-cased before validation.
        validateIconFile(iconFileName, iconMimeType.toLowerCase());

        GuidKey iconFileGuid = storeFile(iconFileKey);
        long iconFileSize = getStoredFileSize(iconFileGuid);

        // Worked case: a stored size of 10241 exceeds 10240, so the file is removed and the fault
        // is thrown; 10240 or less returns the guid.
        if (iconFileSize > MAXIMUM_ICON_SIZE) {
            RawFileStorage rawFileStorage = ServiceUtil.getFileStorageService()
                    .getRawFileStorage(this.getSessionKey());
            try {
                // A FileNotFoundException during cleanup is only logged, and the size fault is
                // still raised.
                rawFileStorage.deleteStoredFile(iconFileGuid);
            } catch (FileNotFoundException e) {
                if (smLogger.isDebugEnabled()) {
                    smLogger.error("FileNotFoundException: ", e);
                }
                smLogger.error("Error while deleting stored file " + e);
            }
            throw new IllegalArgumentFault(
                    "Icon file size should not exceed 10 KB.");
        }
        return iconFileGuid;
    }

    /**
     * Gets the Integrated Application with the given name.
     * 
     * @param sessionId
     *            -
     *            session Id/key
     * @param plugName -
     *            PluggaleName
     * @return PluggableComponentSoapDO - PluggableComponent SOAP DO Object
     * @throws InvalidSessionFault if session id is invalid
     * @throws NoSuchObjectFault if a required object does not exist
     */
    @Override
    public PluggableComponentSoapDO getIntegratedApplicationByName(
            String sessionId, String plugName) throws InvalidSessionFault,
            NoSuchObjectFault {
        // The name lookup is shared by all four getters, which differ only in the SOAP shape they
        // marshal to.
        PluggableComponentDO pluggableComponentDO = findIntegratedApplicationByName(sessionId, plugName);

        return (PluggableComponentSoapDO) PluggableComponentSoapDOMarshaler
                .getInstance().rmiToSoap(pluggableComponentDO);
    }

    @Override
    public PluggableComponent2SoapDO getIntegratedApplicationByName2(
        String sessionId, String integratedAppName)
        throws InvalidSessionFault, NoSuchObjectFault {

        // Same lookup as getIntegratedApplicationByName; the result is marshaled to the 2 shape.
        PluggableComponentDO pluggableComponentDO =
            findIntegratedApplicationByName(sessionId, integratedAppName);

        return (PluggableComponent2SoapDO) PluggableComponent2SoapDOMarshaler
                .getInstance().rmiToSoap(pluggableComponentDO);
    }

    @Override
    public PluggableComponent3SoapDO getIntegratedApplicationByName3(String sessionId,
            String integratedAppName) throws InvalidSessionFault, NoSuchObjectFault {

        // Same lookup, with the result marshaled to the 3 shape.
        PluggableComponentDO pluggableComponentDO =
            findIntegratedApplicationByName(sessionId, integratedAppName);

        return (PluggableComponent3SoapDO) PluggableComponent3SoapDOMarshaler
                .getInstance().rmiToSoap(pluggableComponentDO);
    }

    @Override
    public PluggableComponent4SoapDO getIntegratedApplicationByName4(String sessionId,
            String integratedAppName) throws InvalidSessionFault, NoSuchObjectFault {

        // Same lookup, with the result marshaled to the 4 shape.
        PluggableComponentDO pluggableComponentDO =
            findIntegratedApplicationByName(sessionId, integratedAppName);

        return (PluggableComponent4SoapDO) PluggableComponent4SoapDOMarshaler
                .getInstance().rmiToSoap(pluggableComponentDO);
    }

    /**
     * Two lookups in order: the name is mapped to a pluggable id, then the full data is loaded by
     * that id, both with the caller's session. No permission beyond a valid session is checked.
     */
    private PluggableComponentDO findIntegratedApplicationByName(String sessionId,
        String integratedAppName) throws InvalidSessionFault, NoSuchObjectFault {

        checkAndSaveSessionId(sessionId);

        try {
            // find the pluggagle application id
            String pluggableId = getPluggableComponent().getPlugIdByPlugName(integratedAppName,
                this.getSessionKey());

            // Both service calls are inside the try, so a failure in either step is reported the
            // same way.
            return getPluggableComponent().getPluggableAppData(
                new PluggableComponentKey(pluggableId), this.getSessionKey());

        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            // A missing application is always logged at error level with its name, in addition to
            // the debug-only entry, and is then reported as NoSuchObjectFault.
            smLogger.error("Integrated Application '" + integratedAppName + "' does not exists", e);
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Edits an Integrated Application; the page component flag is derived
     * from the PCE fields.
     * 
     * @param sessionId
     *            -
     *            session Id/key
     * @param soapDO -
     *            PluggableComponentSoapDO
     * @throws InvalidSessionFault if session id is invalid
     * @throws IllegalArgumentFault if any of the given argument is invalid.
     * @throws PermissionDeniedFault if the user is not authorized to perform
     *             this operation
     * @throws SystemFault if the web service has encountered an unexpected
     *             error during processing
     */
    @Override
    public void editIntegratedApplication(String sessionId,
            PluggableComponentSoapDO soapDO) throws InvalidSessionFault,
            PermissionDeniedFault, IllegalArgumentFault, SystemFault {

        // Session first, then the site admin check, both before any conversion or service call.
        checkAndSaveSessionId(sessionId);
        if (!isSuperUser()) {
            throw new PermissionDeniedFault(
                    "You must be a site"
                            + " administrator to edit a Integrated Application");
        }

        try {
            // Conversion from SOAP happens inside the try, so a SoapMarshalingException becomes
            // SystemFault carrying only its message.
            PluggableComponentDO compDO =
                (PluggableComponentDO)PluggableComponentSoapDOMarshaler.getInstance().
                    soapToRmi(soapDO);
            // The flag becomes "false" only when all four PCE fields are null. For example, only
            // pceTitle set gives "true". Any flag already on the converted object is replaced.
            if ( (compDO.getPceDescription() == null)
                    && (compDO.getPceInputType() == null)
                    && (compDO.getPceResultFormat() == null)
                    && (compDO.getPceTitle() == null)) {

                compDO.setIsPageComponentRequired("false");
            } else {
                compDO.setIsPageComponentRequired("true");
            }

            // The edited object, with the derived flag, goes to the service for validation and
            // saving.
            getPluggableComponent().validateAndEditIntegratedApplication(
                    compDO, this.getSessionKey());

        } catch (SoapMarshalingException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SoapMarshalingException: ", e);
            }
            throw new SystemFault(e.getMessage());
        } catch (IntegratedAppDisabledException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("IntegratedAppDisabledException: ", e);
            }
            // In this first version a disabled application becomes IllegalArgumentFault and a
            // missing one becomes SystemFault, both carrying only the message. The later versions
            // wrap the whole exception and use NoSuchObjectFault for a missing application.
            throw new IllegalArgumentFault(e.getMessage());
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new SystemFault(e.getMessage());
        } catch (InvalidApplicationProperties e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidApplicationProperties: ", e);
            }
            throw new IllegalArgumentFault(e);
        } catch (InvalidDeploymentProperties e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidDeploymentProperties: ", e);
            }
            throw new IllegalArgumentFault(e);
        } catch (ObjectAlreadyExistsException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("ObjectAlreadyExistsException: ", e);
            }
            // A name clash during the edit becomes SystemFault.
            throw new SystemFault(e.getMessage());
        }
    }

    /**
     * Unlike the first version, the page component flag is used exactly as the SOAP object gives
     * it. A missing application becomes NoSuchObjectFault, and exceptions are wrapped whole rather
     * than by message.
     */
    @Override
    public void editIntegratedApplication2(String sessionId,
            PluggableComponent2SoapDO soapDO) throws InvalidSessionFault,
            PermissionDeniedFault, IllegalArgumentFault, SystemFault,
            NoSuchObjectFault {

        checkAndSaveSessionId(sessionId);
        if (!isSuperUser()) {
            throw new PermissionDeniedFault(
                "You must be a site" + " administrator to edit the Integrated Application");
        }

        try {
            PluggableComponentDO compDO =
                (PluggableComponentDO)PluggableComponent2SoapDOMarshaler.getInstance().
                        soapToRmi(soapDO);
            // The object converted by the 2 marshaler goes straight to the service with no field
            // derived here.
            getPluggableComponent().validateAndEditIntegratedApplication(
                compDO, this.getSessionKey());

        } catch (IntegratedAppDisabledException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("IntegratedAppDisabledException: ", e);
            }
            throw new IllegalArgumentFault(e);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        } catch (InvalidApplicationProperties e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidApplicationProperties: ", e);
            }
            throw new IllegalArgumentFault(e);
        } catch (InvalidDeploymentProperties e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidDeploymentProperties: ", e);
            }
            throw new IllegalArgumentFault(e);
        } catch (ObjectAlreadyExistsException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("ObjectAlreadyExistsException: ", e);
            }
            // A name clash is wrapped whole in SystemFault.
            throw new SystemFault(e);
        }
    }

    /**
     * Same flow and fault mapping as editIntegratedApplication2, with input decoded by the 3
     * marshaler.
     */
    @Override
    public void editIntegratedApplication3(String sessionId,
            PluggableComponent3SoapDO soapDO) throws InvalidSessionFault,
        PermissionDeniedFault, IllegalArgumentFault, SystemFault, NoSuchObjectFault {

        checkAndSaveSessionId(sessionId);
        if (!isSuperUser()) {
            throw new PermissionDeniedFault("You must be a site" +
                    " administrator to edit the Integrated Application");
        }

        try {
            PluggableComponentDO compDO =
                (PluggableComponentDO)PluggableComponent3SoapDOMarshaler.getInstance().
                        soapToRmi(soapDO);
            getPluggableComponent().validateAndEditIntegratedApplication(
                compDO, this.getSessionKey());

        } catch (IntegratedAppDisabledException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("IntegratedAppDisabledException: ", e);
            }
            throw new IllegalArgumentFault(e);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        } catch (InvalidApplicationProperties e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidApplicationProperties: ", e);
            }
            throw new IllegalArgumentFault(e);
        } catch (InvalidDeploymentProperties e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidDeploymentProperties: ", e);
            }
            throw new IllegalArgumentFault(e);
        } catch (ObjectAlreadyExistsException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("ObjectAlreadyExistsException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Same flow and fault mapping as editIntegratedApplication2, with input decoded by the 4
     * marshaler.
     */
    @Override
    public void editIntegratedApplication4(String sessionId,
            PluggableComponent4SoapDO soapDO) throws InvalidSessionFault,
        PermissionDeniedFault, IllegalArgumentFault, SystemFault, NoSuchObjectFault {

        checkAndSaveSessionId(sessionId);
        if (!isSuperUser()) {
            throw new PermissionDeniedFault("You must be a site" +
                    " administrator to edit the Integrated Application");
        }

        try {
            PluggableComponentDO compDO =
                (PluggableComponentDO)PluggableComponent4SoapDOMarshaler.getInstance().
                        soapToRmi(soapDO);
            getPluggableComponent().validateAndEditIntegratedApplication(
                compDO, this.getSessionKey());

        } catch (IntegratedAppDisabledException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("IntegratedAppDisabledException: ", e);
            }
            throw new IllegalArgumentFault(e);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        } catch (InvalidApplicationProperties e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidApplicationProperties: ", e);
            }
            throw new IllegalArgumentFault(e);
        } catch (InvalidDeploymentProperties e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidDeploymentProperties: ", e);
            }
            throw new IllegalArgumentFault(e);
        } catch (ObjectAlreadyExistsException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("ObjectAlreadyExistsException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * This method is to edit the deployment xml and application xml directly
     *
     * @param sessionId
     *            -
     *            session Id/key
     * @param integratedAppId -
     *            id of the integrated application
     * @param depXmlByteArray -
     *            deployment xml of the application as byte array
     * @param appXmlByteArray -
     *            application xml of the application as byte array
     * @param iconFileId -
     *            link to icon file
     * @throws InvalidSessionFault if session id is invalid
     * @throws NoSuchObjectFault if a required object does not exist
     * @throws PermissionDeniedFault if the user is not authorized to perform
     *             this operation
     * @throws SystemFault if the web service has encountered an unexpected
     *             error during processing
     * @throws IllegalArgumentFault if the given properties are invalid
     */
    @Override
    public void editIntegratedApplicationFromXMLFiles(String sessionId,
            String integratedAppId, byte[] depXmlByteArray,
            byte[] appXmlByteArray, String iconFileId)
            throws InvalidSessionFault, PermissionDeniedFault,
            NoSuchObjectFault, SystemFault, IllegalArgumentFault {

        checkAndSaveSessionId(sessionId);
        if (!isSuperUser()) {
            throw new PermissionDeniedFault(
                    "You must be a site administrator "
                            + "to edit an Integrated Application.");
        }

        try {
            // Replaces an existing application's definition from new XML bytes. The icon id
            // follows the same null-or-empty rule as creation, so an empty id passes a null key.
            getPluggableComponent().editIntegratedApplication(
                    integratedAppId,
                    new ByteArrayInputStream(depXmlByteArray),
                    new ByteArrayInputStream(appXmlByteArray),
                    iconFileId != null && iconFileId.length() > 0 ?
                        new StoredFileKey(iconFileId) : null,
                    this.getSessionKey());

        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        } catch (InvalidApplicationProperties e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidApplicationProperties: ", e);
            }
            throw new IllegalArgumentFault(e.getMessage());
        } catch (InvalidDeploymentProperties e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidDeploymentProperties: ", e);
            }
            throw new IllegalArgumentFault(e.getMessage());
        } catch (IntegratedAppDisabledException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("IntegratedAppDisabledException: ", e);
            }
            // A disabled application is reported as IllegalArgumentFault carrying the message.
            throw new IllegalArgumentFault(e.getMessage());
        } catch (IOException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("IOException: ", e);
            }
            // IOException from the service becomes SystemFault.
            throw new SystemFault(e);
        }
    }

    /**
     * Set the icon file for the an Integrated Application.
     *
     * @param sessionId         - session Id/key
     * @param integratedAppId   - id of the integrated application
     * @param iconFileKey       - link to icon file
     * @param iconFileName      - icon file name
     * @param iconMimeType      - mime type of the icon file
     *
     * @throws InvalidSessionFault if session id is invalid
     * @throws PermissionDeniedFault if the user is not authorized to perform
     *             this operation
     * @throws IllegalArgumentFault if any of the given argument is invalid.
     * @throws NoSuchObjectFault if a required object does not exist
     * @throws SystemFault if the web service has encountered an unexpected
     *             error during processing
     */
    @Override
    public void setIntegratedApplicationIcon(String sessionId, String integratedAppId,
            String iconFileKey, String iconFileName, String iconMimeType)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
            IllegalArgumentFault, NoSuchObjectFault {

        checkAndSaveSessionId(sessionId);

        // All four strings are validated before the admin check, so a missing argument is reported
        // even to a caller who is not a site administrator.
        validateString("integratedAppId", integratedAppId);
        validateString("iconFileKey", iconFileKey);
        validateString("iconFileName", iconFileName);
        validateString("iconMimeType", iconMimeType);

        if (!isSuperUser()) {
            throw new PermissionDeniedFault("You must be a site"
                    + " administrator to set icon for an Integrated Application");
        }

        // The icon is validated, stored and size-checked before the service call that attaches it
        // to the application.
        GuidKey iconFileGuid = storeIconFile(iconFileKey, iconFileName, iconMimeType);
        // The size is read again because storeIconFile returns only the guid.
        long iconFileSize = getStoredFileSize(iconFileGuid );

        try {

            // The service gets the application id and the stored icon's guid, name, type and size.
            getPluggableComponent().setIntegratedApplicationIcon(
                    integratedAppId, iconFileGuid, iconFileName, iconMimeType,
                            iconFileSize, this.getSessionKey());

        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            // SfSystemException from the service becomes SystemFault.
            throw new SystemFault(e);
        }
    }

    /**
     * Get LinkPluggableApplication Id business method redirection for wsdl
     * implementation.
     *
     * @param sessionId -
     *            session Id/key
     * @param projectId -
     *            Project Id
     * @param pluggableId -
     *            pluggableId
     * @return linkId
     * @throws InvalidSessionFault if session id is invalid
     * @throws NoSuchObjectFault if a required object does not exist
     * @throws PermissionDeniedFault if the user is not authorized to perform
     *             this operation
     * @throws SystemFault if the web service has encountered an unexpected
     *             error during processing
     */
    @Override
    public String getLinkPlugIdByPlugId(String sessionId, String projectId,
            String pluggableId) throws InvalidSessionFault, NoSuchObjectFault,
            SystemFault, PermissionDeniedFault {

        checkAndSaveSessionId(sessionId);
        // Only view permission on the project is needed to read a link id.
        checkPermission(getProjectPath(projectId), ProjectType.CATEGORY_VIEW.VIEW);

        UserSessionKey sessionKey = this.getSessionKey();
        PluggableService plugComp = getPluggableComponent();

        try {
            // Unlike getLinkPlugId, the project id is passed to the service directly, with no path
            // resolution. Every exception becomes NoSuchObjectFault and nothing is logged.
            return plugComp.getLinkIdByProjectAndPlugId(projectId,
                    pluggableId, sessionKey);
        } catch (Exception e) {
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Get Project Prefix by LinkId
     *
     * @param sessionId -
     *            session Id/key
     * @param linkId -
     *            LinkId
     * @return projectPrefix
     * @throws InvalidSessionFault if session id is invalid
     * @throws NoSuchObjectFault if a required object does not exist
     * @throws PermissionDeniedFault if the user is not authorized to perform
     *             this operation
     * @throws SystemFault if the web service has encountered an unexpected
     *             error during processing
     */
    @Override
    public String getProjectPrefix(String sessionId, String linkId)
            throws InvalidSessionFault, NoSuchObjectFault, SystemFault,
            PermissionDeniedFault {

        checkAndSaveSessionId(sessionId);

        UserSessionKey sessionKey = this.getSessionKey();
        // The link is mapped to its project id first so that view permission can be checked on the
        // owning project.
        String projectId = getPluggableComponent()
            .getProjectIdByLinkId(linkId, sessionKey);
        checkPermission(this.getProjectPath(projectId), ProjectType.CATEGORY_VIEW.VIEW);

        PluggableService plugComp = getPluggableComponent();
        try {
            // Returns the prefix the service reports for this link. Only NoSuchObjectException is
            // remapped.
            return plugComp.getPrefixByLinkId(linkId, sessionKey);
        }
        catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
    }

    // update recent access for an integrated application object
    @Override
    public void updateRecentAccess(String userId, String objectId)
        throws IllegalArgumentFault {

        // Takes no session and checks no permission. The id must start with "glpl" and split into
        // exactly five parts on underscores: "glpl_a_b_c_d" passes and "glpl_a_b_c" fails. Because
        // split drops trailing empty strings, "glpl_a_b_c_" also gives four parts and fails.
        if (objectId.startsWith("glpl") && objectId.split("_").length == 5) {
            // The application registry turns the id string into an object key, and the concrete
            // key type decides whether a title is split off below.
            ObjectKey objKey = ServiceUtil.getApplicationRegistryService().getObjectKey(
                        objectId);
            String title = null;

            if (objKey instanceof GlobalPlugComponentKey) {

                // The last underscore in the guid separates key from title. For example, a guid of
                // "p_q_t" gives the key "p_q" and the title "t".
                String id = objKey.getGuid();
                int i = id.lastIndexOf('_');
                objKey = new IntegratedAppObjectKey(id.substring(0, i));
                title  = id.substring(i + 1);
            }

            // For any other key type the title stays null. The user id is wrapped as given, and
            // the auditing call runs under the system session key rather than a caller session.
            ServiceUtil.getAuditingService().updateIntAppObjectRecentAccess(
                new UserKey(userId), objKey, title, UserConstants.SYSTEM_USERSESSION_KEY);
        }
        else {
            // Any id not in the required form is rejected, with the id and the expected form in
            // the fault.
            throw new IllegalArgumentFault(objectId,
                    "ObjectId should be of the form glpl_prplXXXX_prefix_objectId_objectTitle");
        }
    }

    /**
     * Fetch the List of local pluggable components prefixes
     * @param sessionId
     * @return List of local pluggable prefixes
     * @throws InvalidSessionFault
     */
    @Override
    public String[] getIntegratedAppPrefixes(String sessionId)
            throws InvalidSessionFault {

        checkAndSaveSessionId(sessionId);
        // The prefixes come from a shared utility instance, not from the pluggable service, and
        // only a valid session is required.
        ArrayList prefixList = PluggablePrefixUtil.getInstance().getPluggableComponentPrefixes();
        // The result array has the list's size and keeps its order, so an empty list gives an
        // empty array.
        String[] prefixListArray = new String[prefixList.size()];
        for (int i = 0; i < prefixList.size(); i++) {
            // Each element is cast to String because the utility returns a raw ArrayList.
            String prefix = (String)prefixList.get(i);
            prefixListArray[i] = prefix;
        }
        return prefixListArray;
    }

    /**
     * Stores one message resource entry, a key and value for a locale, for a pluggable
     * application. Only site administrators may call it, and all four strings go to the service
     * unchecked, with no exception mapping here.
     */
    @Override
    public void setPluggableAppMessageResource(String sessionId,
        String pluggableId, String locale, String key, String value) throws InvalidSessionFault,
        PermissionDeniedFault{

        checkAndSaveSessionId(sessionId);

        if (!isSuperUser()) {
            throw new PermissionDeniedFault("You must be a site"
                + " administrator to create / update pluggable app message resource");
        }

        getPluggableComponent().setPluggableAppMessageResource(
            pluggableId, locale, key, value, this.getSessionKey());
    }

}
