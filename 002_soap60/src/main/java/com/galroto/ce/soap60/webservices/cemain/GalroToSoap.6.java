package com.galroto.ce.soap60.webservices.cemain;
import com.galroto.ce.soap60.fault.ChildProjectsFoundFault;
import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.InvalidSessionFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.ParentRoleUsedInChildProjectsFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.fault.SystemFault;
import com.galroto.ce.soap60.webservices.WebService;
import com.galroto.ctf.base.SfSystemException;
import com.galroto.ctf.base.logging.Logger;
import com.galroto.ctf.base.text.StringUtil;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.PermissionDeniedException;
import com.jalvinex.sf.common.ChildProjectsFoundException;
import com.jalvinex.sf.common.ParentRoleUsedInChildProjectsException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.common.configuration.SfConfiguration;
import com.jalvinex.sf.common.filter.FilterAndCombiner;
import com.jalvinex.sf.common.filter.NumericFilter;
import com.jalvinex.sf.common.util.LicenseType;
import com.jalvinex.sf.server.services.ServiceUtil;
import com.jalvinex.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.jalvinex.sf.server.services.application.NoSuchOperationException;
import com.jalvinex.sf.server.services.auditing.AuditChangeStatus;
import com.jalvinex.sf.server.services.auditing.AuditHistoryList;
import com.jalvinex.sf.server.services.auditing.AuditHistoryListFilter;
import com.jalvinex.sf.server.services.comment.CommentList;
import com.jalvinex.sf.server.services.configuration.ConfigurationDO;
import com.jalvinex.sf.server.services.core.InvalidPathException;
import com.jalvinex.sf.server.services.core.VersionInformationList;
import com.jalvinex.sf.server.services.docman.DocumentDO;
import com.jalvinex.sf.server.services.docman.DocumentReviewDO;
import com.jalvinex.sf.server.services.relationship.GenericRelationshipList;
import com.jalvinex.sf.server.services.relationship.NoSuchRelationshipException;
import com.jalvinex.sf.server.services.search.SearchQuerySyntaxException;
import com.jalvinex.sf.server.types.ArtifactType;
import com.jalvinex.sf.server.types.DocumentReviewKey;
import com.jalvinex.sf.server.types.FolderKey;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.GlobalPlugComponentKey;
import com.jalvinex.sf.server.types.ObjectKey;
import com.jalvinex.sf.server.types.Path;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.ProjectType;
import com.jalvinex.sf.server.types.TaskType;
import com.jalvinex.sf.server.types.UserSessionKey;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * SOAP entry points. Each method validates the session first, resolves ids to keys, checks RBAC
 * permission on the object's path, and turns service exceptions into SOAP faults. A new user
 * session key array is built for every service call.
 */
public class GalroToSoap extends WebService implements IGalroToSoap {

    // for logging
    private static final Logger smLogger = Logger.getLogger(GalroToSoap.class);

    /**
     * Resolves permissionName against the object's own type and checks it on the object's path.
     * Document reviews are the exception and are checked through their document.
     */
    private void verifyCTFObjectPermissionForAssociation(ObjectKey objectKey, String permissionName, String loggedInUser)
            throws NoSuchObjectException, InvalidSessionFault, PermissionDeniedFault, SystemFault, NoSuchObjectFault {
        // A review is checked against the document its version belongs to, using the document's
        // type and path.
        if (objectKey instanceof DocumentReviewKey) {
            verifyDocumentReviewObjectPermission((DocumentReviewKey) objectKey, permissionName, loggedInUser);
        } else {
            Operation operationType = objectKey.getObjectType().findOperationByName(permissionName);

            // Check association permission
            checkPermission(
                    getCoreService().getObjectPath(objectKey,
                            new UserSessionKey[]{createUserSessionKey(loggedInUser)}), operationType, loggedInUser);
        }
    }

    private void verifyPluggableObjectPermission(GlobalPlugComponentKey plugObjectKey, String loggedInUser)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault, NoSuchObjectException {
        // The second underscore-separated part of the guid is taken as the link id that names the
        // owning project.
        String[] splitObjectId = plugObjectKey.getGuid().split("_");
        if (splitObjectId != null) {
            String projectId =
                    ServiceUtil.getPluggableService().getProjectIdByLinkId(splitObjectId[1],
                            new UserSessionKey[]{createUserSessionKey(loggedInUser)});
            ObjectKey projectKey = getObjectKey(projectId, loggedInUser);
            ProjectPath projectPath =
                    (ProjectPath) getCoreService().getObjectPath(projectKey,
                            new UserSessionKey[]{createUserSessionKey(loggedInUser)});
            // Check association permission
            checkPermission(projectPath, ProjectType.CATEGORY_VIEW.VIEW, loggedInUser);
        } else {
            throw new NoSuchObjectFault(plugObjectKey.getGuid());
        }
    }

    /**
     * Loads the review, then the document of the review's version, and checks the permission named
     * by its operation name on that document. Permission failures from the document service are
     * turned into PermissionDeniedFault.
     */
    private void verifyDocumentReviewObjectPermission(DocumentReviewKey docDocumentReviewObjectKey,
            String permission, String loggedInUser) throws InvalidSessionFault, InvalidPathException,
            NoSuchObjectException, PermissionDeniedFault, SystemFault, NoSuchOperationException {
        try {
            DocumentReviewDO revDO = getDocMan().getDocumentReviewData(docDocumentReviewObjectKey,
                    new UserSessionKey[]{createUserSessionKey(loggedInUser)});
            DocumentDO docDO = getDocMan().getDocumentData(revDO.getDocumentVersionKey(),
                    new UserSessionKey[]{createUserSessionKey(loggedInUser)});
            checkPermission(docDO.getPath(), docDO.getType().findOperationByName(permission), loggedInUser);
        } catch (PermissionDeniedException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("PermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        }
    }

    /**
     * Deletes an association between two objects. The user must have edit permission on the origin or the target
     * object and view permission on the other one.
     *
     * @param sessionId session id returned from login
     * @param originId id of origin object
     * @param targetId id of target object
     * @throws IllegalArgumentFault If either id is empty or the association does not exist
     * @throws InvalidSessionFault If sessionId is not an active session
     * @throws NoSuchObjectFault If either source or target object do not exist
     * @throws PermissionDeniedFault If the user does not have the mentioned permissions
     * @throws SystemFault If an unexpected error occurs.
     */
    @Override
    public void deleteAssociation(String sessionId, String originId, String targetId)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault, NoSuchObjectFault, IllegalArgumentFault {
        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            // Both ids are required before any lookup is made; an empty string is rejected just
            // like null.
            if (StringUtil.isEmpty(originId) || StringUtil.isEmpty(targetId)) {
                throw new IllegalArgumentFault("Both originId and targetID cannot be null");
            }
            ObjectKey originKey = getCoreService().getObjectKey(originId,
                    new UserSessionKey[]{createUserSessionKey(loggedInUser)});
            ObjectKey targetKey = getCoreService().getObjectKey(targetId,
                    new UserSessionKey[]{createUserSessionKey(loggedInUser)});
            // By default the origin holds the edit permission, so view permission is still needed
            // on the target.
            ObjectKey checkViewPermissionFor = targetKey;
            try {
                // Check permissions for origin key
                verifyCTFObjectPermissionForAssociation(originKey, "edit.edit", loggedInUser);
            } catch (PermissionDeniedFault f) {
                // A pluggable target cannot grant the edit permission, so rethrow.
                if (targetKey instanceof GlobalPlugComponentKey) {
                    throw f;
                }
                // Otherwise edit permission on the target key is enough
                try {
                    verifyCTFObjectPermissionForAssociation(targetKey, "edit.edit", loggedInUser);
                    checkViewPermissionFor = originKey;
                } catch (PermissionDeniedFault f2) {
                    // The origin's denial is rethrown, not the target's, so the caller sees the
                    // first failed check whenever neither end grants edit.
                    throw f;
                }
            }
            // Check view permission for source or target key
            if (targetKey instanceof GlobalPlugComponentKey) {
                verifyPluggableObjectPermission((GlobalPlugComponentKey) targetKey, loggedInUser);
            } else {
                verifyCTFObjectPermissionForAssociation(checkViewPermissionFor, "view.view", loggedInUser);
            }
            ServiceUtil.getRelationshipService().deleteGenericRelationship(originKey, targetKey,
                    new UserSessionKey[]{createUserSessionKey(loggedInUser)});
        } catch (NoSuchRelationshipException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchRelationshipException: ", e);
            }
            throw new IllegalArgumentFault(e);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Deletes a project. Returns nothing
     *
     * @param sessionId session id returned from login
     * @param projectId project ID of the project to be deleted
     * @param noNotification if true, no notifications are sent
     * @param forceDeleteEvenIfChildFound should be deleted even if children are found?
     * @throws ChildProjectsFoundFault If Child projects are found for current project
     * @throws InvalidSessionFault If sessionId is not an active session
     * @throws NoSuchObjectFault If Project id is not valid
     * @throws ParentRoleUsedInChildProjectsFault If parent roles are used in the child projects of current project
     * @throws PermissionDeniedFault If the user does not have permission to delete projects
     * @throws SystemFault If an unexpected error occurs.
     */
    @Override
    public void deleteProject(String sessionId, String projectId, boolean noNotification,
            boolean forceDeleteEvenIfChildFound) throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
            SystemFault, ParentRoleUsedInChildProjectsFault, ChildProjectsFoundFault {
        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            // Deletion needs the site-wide project delete permission; a project-level grant is not
            // checked here. projectId is wrapped without a lookup, so an unknown id only shows up
            // as NoSuchObjectException from the core service.
            if (hasSiteWidePermission(ProjectType.CATEGORY_DELETE.DELETE_PROJECT, loggedInUser)) {
                getCoreService().deleteProject(new ProjectKey(projectId), noNotification, forceDeleteEvenIfChildFound,
                        new UserSessionKey[]{createUserSessionKey(loggedInUser)});
            } else {
                throw new PermissionDeniedFault("You must be a site administrator (or) you must have Project Delete "
                        + "permissions to delete a project.");
            }
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        } catch (ParentRoleUsedInChildProjectsException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("ParentRoleUsedInChildProjectsException: ", e);
            }
            throw new ParentRoleUsedInChildProjectsFault(e);
        } catch (ChildProjectsFoundException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("ChildProjectsFoundException: ", e);
            }
            throw new ChildProjectsFoundFault(e);
        }
    }

    /**
     * Gets the list of associations of an object.
     *
     * @param sessionId session id returned from login
     * @param objectId id of the object whose associations are listed
     * @return the associations of the object
     * @throws InvalidSessionFault If the sessionId is not an active session
     * @throws NoSuchObjectFault If the objectid id does not represent a valid object
     * @throws PermissionDeniedFault If the user does not have permission to query the object.
     * @throws SystemFault If an unexpected error occurs.
     */
    @Override
    public AssociationSoapList getAssociationList(String sessionId, String objectId) throws InvalidSessionFault,
            NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        String loggedInUser = validateTokenAndExactUsername(sessionId);
        try {
            ObjectKey objectKey = getCoreService().getObjectKey(objectId,
                    new UserSessionKey[]{createUserSessionKey(loggedInUser)});
            // Pluggable objects are checked by view permission on their owning project, all others
            // by view.view on the object itself.
            if (objectKey instanceof GlobalPlugComponentKey) {
                verifyPluggableObjectPermission((GlobalPlugComponentKey) objectKey, loggedInUser);
            } else {
                verifyCTFObjectPermissionForAssociation(objectKey, "view.view", loggedInUser);
            }
            GenericRelationshipList genericRelationshipList =
                    ServiceUtil.getRelationshipService().listGenericRelationships(objectKey,
                            new UserSessionKey[]{createUserSessionKey(loggedInUser)});
            return (AssociationSoapList) AssociationSoapListMarshaler.getInstance().rmiToSoap(genericRelationshipList);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Returns the audit history of a task or an artifact.
     *
     * @param sessionId session id returned from login
     * @param objectId task or artifact id
     * @param includeDerivedChanges if set to false, the derived changes are omitted from the audit history, otherwise
     *            included
     * @return audit history of the object
     * @throws InvalidSessionFault If the sessionId is not an active session
     * @throws NoSuchObjectFault If the object id does not represent a valid object
     * @throws PermissionDeniedFault If the user does not have permission to query the object
     * @throws IllegalArgumentFault If the object type is not valid
     * @throws SystemFault If an unexpected error occurs.
     */
    @Override
    public AuditHistorySoapList getAuditHistoryList(String sessionId, String objectId, boolean includeDerivedChanges)
            throws InvalidSessionFault, PermissionDeniedFault, IllegalArgumentFault, NoSuchObjectFault, SystemFault {
        String loggedInUser = validateTokenAndExactUsername(sessionId);
        try {
            ObjectKey objectKey = getCoreService().getObjectKey(objectId,
                    new UserSessionKey[]{createUserSessionKey(loggedInUser)});
            Path objectPath = getCoreService().getObjectPath(objectKey,
                    new UserSessionKey[]{createUserSessionKey(loggedInUser)});

            // Only tasks and artifacts have an audit history here. Any other type ends in
            // IllegalArgumentFault, but only after the key and path lookups, so an id that does
            // not exist still gives NoSuchObjectFault.
            if (objectKey.getObjectType().equals(TaskType.getType())
                    || objectKey.getObjectType().equals(ArtifactType.getType())) {

                // Check permission
                checkPermission(objectPath, objectKey.getObjectType().findOperationByName("view.view"), loggedInUser);

                FilterAndCombiner filters = new FilterAndCombiner();
                // Excluding derived changes drops entries whose change status equals DERIVED. When
                // they are included, no filter is added to the combiner.
                if (!includeDerivedChanges) {
                    filters.add(NumericFilter.newNotEqualFilter(AuditHistoryListFilter.CHANGE_STATUS,
                            AuditChangeStatus.DERIVED.getValue()));
                }

                // Retrieve the audit history from the Auditing service
                AuditHistoryList auditHistoryList =
                        ServiceUtil.getAuditingService().getAuditHistory(objectKey, filters, false,
                                new UserSessionKey[]{createUserSessionKey(loggedInUser)});

                // Retrieve comments
                CommentList commentList =
                        ServiceUtil.getCommentService().listComments(objectKey,
                                new UserSessionKey[]{createUserSessionKey(loggedInUser)});

                AuditHistorySoapListMarshaler marshaler =
                        (AuditHistorySoapListMarshaler) AuditHistorySoapListMarshaler.getInstance();
                // Comments are passed with the audit entries so the marshaler can build the list
                // from both.
                return marshaler.rmiToSoap(auditHistoryList, commentList, false);
            } else {
                throw new IllegalArgumentFault("objectId", "Object must be a task or an artifact.");
            }
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        } catch (SearchQuerySyntaxException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SearchQuerySyntaxException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Lists all the versions and display versions of all the work products (documents, release packages, scm artifacts
     * etc) of a release.
     *
     * @param sessionId session id returned from login
     * @param folderId release id whose version information list needs to be returned
     * @return list of version information.
     * @throws InvalidSessionFault If the sessionId is not an active session
     * @throws NoSuchObjectFault If folderId does not exist
     * @throws PermissionDeniedFault if the user does not have VIEW.VIEW permission on the folder
     * @throws SystemFault If an unexpected error occurs.
     */
    @Override
    public VersionInformationSoapList getVersionInformationList(String sessionId, String folderId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {

        String loggedInUser = validateTokenAndExactUsername(sessionId);
        try {
            // folderId is assumed to resolve to a folder, and its path to a folder path.
            FolderKey fKey = (FolderKey) getCoreService().getObjectKey(folderId,
                    new UserSessionKey[]{createUserSessionKey(loggedInUser)});
            FolderPath fPath = (FolderPath) getCoreService().getObjectPath(fKey,
                    new UserSessionKey[]{createUserSessionKey(loggedInUser)});
            // Viewing the release folder is enough to list the versions of everything in it.
            checkPermission(fPath, fKey.getObjectType().findOperationByName("view.view"), loggedInUser);
            VersionInformationList list =
                    getCoreService().getVersionInformationList(fKey,
                            new UserSessionKey[]{createUserSessionKey(loggedInUser)});
            return (VersionInformationSoapList) VersionInformationSoapListMarshaler.getInstance().rmiToSoap(list);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Reindexes object to update the search indexes.
     *
     * @param sessionId session id returned from login
     * @param objectId id of the object; projects and folders are reindexed with their contents.
     * @throws InvalidSessionFault If the sessionId is not an active session
     * @throws NoSuchObjectFault If the object id does not represent a valid object
     * @throws PermissionDeniedFault If the user is not a system administrator
     */
    @Override
    public void reindexObject(String sessionId, String objectId)
            throws InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault {
        String loggedInUser = validateTokenAndExactUsername(sessionId);

        // Throw an exception if not a super user
        if (!isSuperUser(loggedInUser)) {
            throw new PermissionDeniedFault("Only system administrators are allowed to perform this operation");
        }

        ObjectKey objectKey = getObjectKey(objectId, loggedInUser);
        // Call the search service and reindex the object.
        if (objectKey instanceof ProjectKey) {
            getSearch().indexProjectContents((ProjectKey) objectKey,
                    new UserSessionKey[]{createUserSessionKey(loggedInUser)});
        } else if (objectKey instanceof FolderKey) {
            getSearch().indexFolderContents((FolderKey) objectKey,
                    new UserSessionKey[]{createUserSessionKey(loggedInUser)});
        } else {
            getSearch().indexObject(objectKey, new UserSessionKey[]{createUserSessionKey(loggedInUser)});
        }
    }

    /**
     * Gets the current effective mode (SCM/ALM) for a given user.
     *
     * @param sessionId session id returned from login
     * @return returns ALM/SCM based on the user's effective mode.
     */
    @Override
    public String getUserEffectiveMode(String sessionId) throws InvalidSessionFault {
        String loggedInUser = validateTokenAndExactUsername(sessionId);
        // SCM is returned only when the access control service reports the user in SCM mode; every
        // other user gets ALM.
        return getAccessControlService().isUserInScmMode(new UserSessionKey[]{createUserSessionKey(loggedInUser)})
                ? LicenseType.SCM.toString() : LicenseType.ALM.toString();
    }

    /**
     * Retrieves the value of parameter isHostedMode
     * @param sessionId session id returned from login
     * @return true if system is in hosted mode, false otherwise
     */
    @Override
    public boolean isHostedMode(String sessionId) throws InvalidSessionFault {
        // The result does not depend on the user, but the session must still be valid.
        validateTokenAndExactUsername(sessionId);
        return SfConfiguration.getConfiguration().getIsHostedMode();
    }

    /**
     * Gets the project disk usage in bytes.
     *
     * @param sessionId session id returned from login
     * @param projectId project id for which the disk usage needs to be calculated
     * @return project disk usage in bytes
     * @throws InvalidSessionFault If the sessionId is not an active session
     * @throws NoSuchObjectFault If the object id does not represent a valid object
     * @throws PermissionDeniedFault If the user does not have the permissions to perform this operation
     * @throws SystemFault if any unexpected error or exception occurred
     */
    @Override
    public long getProjectDiskUsage(String sessionId, String projectId) throws NoSuchObjectFault, InvalidSessionFault,
            PermissionDeniedFault, SystemFault {
        String loggedInUser = validateTokenAndExactUsername(sessionId);
        ObjectKey objectKey = getObjectKey(projectId, loggedInUser);
        // An id that resolves to anything other than a project is reported as not existing, not as
        // an illegal argument.
        if (objectKey instanceof ProjectKey) {
            try {
                ProjectPath projectPath =
                        (ProjectPath) getCoreService().getObjectPath(objectKey,
                                new UserSessionKey[]{createUserSessionKey(loggedInUser)});
                checkPermission(projectPath, ProjectType.CATEGORY_VIEW.VIEW, loggedInUser);

                return ServiceUtil.getFileStorageService().getProjectDiskUsage((ProjectKey) objectKey,
                        new UserSessionKey[]{createUserSessionKey(loggedInUser)});
            } catch (NoSuchObjectException e) {
                if (smLogger.isDebugEnabled()) {
                    smLogger.error("NoSuchObjectException: ", e);
                }
                // This fault carries only the project id, not the cause, unlike the quota methods.
                throw new NoSuchObjectFault(projectId);
            }
        } else {
            throw new NoSuchObjectFault(projectId);
        }
    }

    /**
     * Returns the project quota in bytes.
     *
     * @param sessionId session id returned from login
     * @param projectId project id for which the quota needs to be retrieved
     * @return project quota in bytes
     * @throws InvalidSessionFault If the sessionId is not an active session
     * @throws NoSuchObjectFault If the object id does not represent a valid object
     * @throws PermissionDeniedFault If the user does not have the permissions to perform this operation
     * @throws SystemFault if any unexpected error or exception occurred
     */
    @Override
    public long getProjectQuota(String sessionId, String projectId) throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, SystemFault {
        String loggedInUser = validateTokenAndExactUsername(sessionId);
        ObjectKey objectKey = getObjectKey(projectId, loggedInUser);
        if (objectKey instanceof ProjectKey) {
            try {
                ProjectPath projectPath =
                        (ProjectPath) getCoreService().getObjectPath(objectKey,
                                new UserSessionKey[]{createUserSessionKey(loggedInUser)});
                checkPermission(projectPath, ProjectType.CATEGORY_VIEW.VIEW, loggedInUser);
                return getCoreService().getProjectQuota((ProjectKey) objectKey,
                        new UserSessionKey[]{createUserSessionKey(loggedInUser)});
            } catch (NoSuchObjectException e) {
                if (smLogger.isDebugEnabled()) {
                    smLogger.error("NoSuchObjectException: ", e);
                }
                throw new NoSuchObjectFault(e);
            }
        } else {
            throw new NoSuchObjectFault(projectId);
        }
    }

    /**
     * Sets the quota in bytes for a project.
     *
     * @param sessionId session id returned from login
     * @param projectId project id for which the quota needs to be set
     * @param quota quota to be set in bytes
     * @throws InvalidSessionFault If the sessionId is not an active session
     * @throws NoSuchObjectFault If the object id does not represent a valid object
     * @throws PermissionDeniedFault If the user does not have the permissions to perform this operation
     * @throws SystemFault if any unexpected error or exception occurred
     */
    @Override
    public void setProjectQuota(String sessionId, String projectId, long quota) throws InvalidSessionFault,
            NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        String loggedInUser = validateTokenAndExactUsername(sessionId);
        ObjectKey objectKey = getObjectKey(projectId, loggedInUser);
        if (objectKey instanceof ProjectKey) {
            try {
                ProjectPath projectPath =
                        (ProjectPath) getCoreService().getObjectPath(objectKey,
                                new UserSessionKey[]{createUserSessionKey(loggedInUser)});
                // Setting the quota needs edit permission on the project, while reading quota or
                // disk usage needs only view.
                checkPermission(projectPath, ProjectType.CATEGORY_EDIT.EDIT, loggedInUser);
                getCoreService().setProjectQuota((ProjectKey) objectKey, quota,
                        new UserSessionKey[]{createUserSessionKey(loggedInUser)});
            } catch (NoSuchObjectException e) {
                if (smLogger.isDebugEnabled()) {
                    smLogger.error("NoSuchObjectException: ", e);
                }
                throw new NoSuchObjectFault(e);
            } catch (RBACPermissionDeniedException e) {
                if (smLogger.isDebugEnabled()) {
                    smLogger.error("RBACPermissionDeniedException: ", e);
                }
                throw new PermissionDeniedFault(e);
            }
        } else {
            throw new NoSuchObjectFault(projectId);
        }
    }

    /**
     * Gets the configuration value based on the key passed as parameter
     * @param sessionId session id returned from login
     * @param keyValue configuration key value
     * @return Configuration value from the configuration service
     */
    @Override
    public String getConfigurationValue(String sessionId, String keyValue) throws InvalidSessionFault, SystemFault {
        validateTokenAndExactUsername(sessionId);
        String invokeMethodValue = null;
        ConfigurationDO config = SfConfiguration.getConfiguration();
        Object objConfigValue = null;
        Method[] allMethods = config.getClass().getMethods();

        // Only these configuration keys are supported
        List configList = new ArrayList();
        configList.add("RequireAssociationOnDocumentCreate");
        configList.add("RequireArtifactToBeOpenOnDocumentAssociation");
        configList.add("AllowedAssociationTypeOnDocumentCreate");
        configList.add("ProjectAccessEditable");
        if (configList.contains(keyValue)) {
            Method method = null;
            for (int i = 0; i < allMethods.length; i++) {
                method = allMethods[i];
                String mname = method.getName();
                // A method matches if its name starts with "get" and contains the key anywhere.
                // getMethods returns methods in no particular order, so if several getters contain
                // the key, which one is used is not fixed. The first matching getter with a
                // non-null result wins.
                if (mname.contains(keyValue) && mname.startsWith("get")) {
                    try {
                        // The getter is called with no arguments. A matching getter that needs
                        // arguments fails here and is reported as SystemFault.
                        objConfigValue = method.invoke(config);
                    } catch (IllegalArgumentException e) {
                        if (smLogger.isDebugEnabled()) {
                            smLogger.error("IllegalArgumentException: ", e);
                        }
                        throw new SystemFault(e);
                    } catch (IllegalAccessException e) {
                        if (smLogger.isDebugEnabled()) {
                            smLogger.error("IllegalAccessException: ", e);
                        }
                        throw new SystemFault(e);
                    } catch (InvocationTargetException e) {
                        if (smLogger.isDebugEnabled()) {
                            smLogger.error("InvocationTargetException: ", e);
                        }
                        throw new SystemFault(e);
                    }
                    if (objConfigValue != null) {
                        invokeMethodValue = objConfigValue.toString();
                        return invokeMethodValue;
                    }
                }
            }
        } else {
            throw new SystemFault("Not Implemented for the Configuration key value passed");
        }
        // Reached with null when no getter matches or every matching getter returned null; a
        // supported key never produces a fault for that reason.
        return invokeMethodValue;
    }

    /**
     * Gets a project by path.
     *
     * @param sessionId session identifier
     * @param projectPath project path
     * @return the project DO if the project is found
     * @throws InvalidSessionFault If the sessionId is not an active session
     * @throws NoSuchObjectFault If the object id does not represent a valid object
     * @throws PermissionDeniedFault If the user does not have the permissions to perform this operation
     * @throws SystemFault if any unexpected error or exception occurred
     */
    @Override
    public ProjectSoapDO getProjectByPath(String sessionId, String projectPath)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        String loggedInUser = validateTokenAndExactUsername(sessionId);
        ProjectPath projPath = new ProjectPath(projectPath);
        // Project groups share the path form but are reported as not found here.
        if (projPath.isProjectGroup()) {
            throw new NoSuchObjectFault(projectPath);
        }
        // Permission is checked on the path before the key is looked up.
        checkPermission(projPath, ProjectType.CATEGORY_VIEW.VIEW, loggedInUser);
        ProjectKey projectKey =
                getCoreService().getProjectKey(projPath, new UserSessionKey[]{createUserSessionKey(loggedInUser)});
        // The data is fetched through the public getProjectData call, which takes the session id,
        // not the user name.
        return getProjectData(sessionId, projectKey.getGuid());
    }
}
