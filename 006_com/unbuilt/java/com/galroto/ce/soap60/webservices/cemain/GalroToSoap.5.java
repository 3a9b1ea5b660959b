package com.galroto.ce.soap60.webservices.cemain;
import com.galroto.ce.soap60.fault.ChildProjectsFoundFault;
import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.InvalidFilterFault;
import com.galroto.ce.soap60.fault.InvalidSessionFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.ParentRoleUsedInChildProjectsFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.fault.SearchQuerySyntaxFault;
import com.galroto.ce.soap60.fault.SystemFault;
import com.galroto.ce.soap60.types.SoapFilter;
import com.galroto.ce.soap60.webservices.WebService;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.jalvinex.sf.common.ChildProjectsFoundException;
import com.jalvinex.sf.common.ParentRoleUsedInChildProjectsException;
import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.common.filter.Filter;
import com.jalvinex.sf.common.logger.Logger;
import com.jalvinex.sf.common.util.StringUtil;
import com.jalvinex.sf.server.services.ServiceUtil;
import com.jalvinex.sf.server.services.access.rbac.CannotEditProjectAccessException;
import com.jalvinex.sf.server.services.application.NoSuchOperationException;
import com.jalvinex.sf.server.services.attachment.AttachmentDO;
import com.jalvinex.sf.server.services.attachment.AttachmentList;
import com.jalvinex.sf.server.services.comment.CommentList;
import com.jalvinex.sf.server.services.configuration.ConfigurationDO;
import com.jalvinex.sf.server.services.core.InvalidPathException;
import com.jalvinex.sf.server.services.docman.DocumentDO;
import com.jalvinex.sf.server.services.docman.DocumentReviewDO;
import com.jalvinex.sf.server.services.relationship.InvalidRelationshipException;
import com.jalvinex.sf.server.services.relationship.NoSuchRelationshipException;
import com.jalvinex.sf.server.services.search.SearchQuerySyntaxException;
import com.jalvinex.sf.server.services.user.UserList;
import com.jalvinex.sf.server.types.AttachmentKey;
import com.jalvinex.sf.server.types.DocumentReviewKey;
import com.jalvinex.sf.server.types.GlobalPlugComponentKey;
import com.jalvinex.sf.server.types.IntegratedAppObjectKey;
import com.jalvinex.sf.server.types.ItemKey;
import com.jalvinex.sf.server.types.ItemPath;
import com.jalvinex.sf.server.types.ObjectKey;
import com.jalvinex.sf.server.types.Path;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.ProjectType;
import com.jalvinex.sf.server.types.UserSessionKey;
import com.jalvinex.sf.server.types.UserType;

/**
 * SOAP entry points for users, project access, comments, attachments, associations and project
 * deletion. Each public method validates the session first, then checks permissions, then calls
 * the service, and maps service exceptions to SOAP faults.
 */
public class GalroToSoap extends WebService implements IGalroToSoap {

    /**
     * Shared by all calls. Most caught exceptions are logged only when debug is enabled, before
     * being rethrown as faults.
     */
    private static final Logger smLogger =
            Logger.getLogger(GalroToSoap.class);

    /**
     * Return the list of ALL the users in the system. You must be a site administrator, or you must have List user permission to perform this operation.
     *
     * @param sessionId        This is the globally unique id assigned to all user
     *                         sessions created through the SOAP API.
     * @param soapFilter       SoapFilter expressing the filtering criteria in a
     *                         declarative manner.
     * @return UserSoapList    This is the list of users that meet the specified
     *                         filtering criteria.
     * @throws InvalidSessionFault   Thrown when the specified session id is
     *                               invalid
     * @throws SystemFault           Thrown when an unexpected system exception
     *                               occurs
     * @throws PermissionDeniedFault Thrown when the user does not have the
     *                               required permissions to perform the operation
     * @throws SearchQuerySyntaxFault        Thrown in case of filter (search query)
     *                                       syntax error
     */
    @Override
    public UserSoapList getUserList(String sessionId, SoapFilter soapFilter) throws
            InvalidSessionFault, SearchQuerySyntaxFault, SystemFault, PermissionDeniedFault {
        boolean hasSiteWidePermission = false;
        // Check if the session has timed out and also get the user name
        checkAndSaveSessionId(sessionId);

        ConfigurationDO configuration =
                getConfigurationService().getConfiguration(getSessionKey());

        // In hosted mode only super users may list users, even with site-wide list permission.
        // This test comes before the permission check, so such callers get this message instead.
        if (configuration.getIsHostedMode() && (!isSuperUser())) {
            throw new PermissionDeniedFault(
                    "Only site administrator is allowed to perform this operation in Hosted Mode");
        }

        // Callers who are not super users need site-wide user list view permission. Once past this
        // block, exactly one of the two branches below applies.
        if (!isSuperUser()) {
            hasSiteWidePermission = hasSiteWidePermission(
                    UserType.CATEGORY_VIEW.LIST);
            if (!hasSiteWidePermission) {
                throw new PermissionDeniedFault(
                        "You must be a site administrator (or) you must have user list view permission to perform this operation");
            }
        }
        try {
            UserList userList = null;
            Filter filter = null;
            // A null filter is passed on as null; otherwise it is marshalled first, and a
            // malformed filter surfaces as SystemFault, not SearchQuerySyntaxFault.
            if (soapFilter != null) {
                filter =
                        UserFilterUtil.marshalFilters(soapFilter);
            }
            // Super users list everyone, while permission holders get a list that leaves out super
            // users.
            if (isSuperUser()) {
                userList =
                        getUserService().listUsers(filter, true, getSessionKey());
            } else if (hasSiteWidePermission) {
                userList =
                        getUserService().listNonSuperUsers(filter, getSessionKey());
            }
            return (UserSoapList)
                    UserSoapListMarshaler.getInstance().rmiToSoap(userList);
        } catch (SearchQuerySyntaxException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SearchQuerySyntaxException: ", e);
            }
            throw new SearchQuerySyntaxFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        } catch (InvalidFilterFault e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidFilterFault: ", e);
            }
            smLogger.error("Invalid Filter Exception", e);
            throw new SystemFault(e);
        }
    }

    /**
     * Return the list of ALL the users in the system. You must be a site administrator, or you must have List user permission to perform this operation.
     *
     * @param sessionId        This is the globally unique id assigned to all user
     *                         sessions created through the SOAP API.
     * @param soapFilter       SoapFilter expressing the filtering criteria in a
     *                         declarative manner.
     * @return User2SoapList   This is the list of users that meet the specified
     *                         filtering criteria.
     * @throws InvalidSessionFault   Thrown when the specified session id is
     *                               invalid
     * @throws SystemFault           Thrown when an unexpected system exception
     *                               occurs
     * @throws PermissionDeniedFault Thrown when the user does not have the
     *                               required permissions to perform the operation
     * @throws SearchQuerySyntaxFault        Thrown in case of filter (search query)
     *                                       syntax error
     */
    @Override
    public User2SoapList getUserList2(String sessionId, SoapFilter soapFilter) throws
            InvalidSessionFault, SearchQuerySyntaxFault, SystemFault, PermissionDeniedFault {
        boolean hasSiteWidePermission = false;
        // Check if the session has timed out and also get the user name
        checkAndSaveSessionId(sessionId);

        ConfigurationDO configuration =
                getConfigurationService().getConfiguration(getSessionKey());

        if (configuration.getIsHostedMode() && (!isSuperUser())) {
            throw new PermissionDeniedFault(
                    "Only site administrator is allowed to perform this operation in Hosted Mode");
        }

        if (!isSuperUser()) {
            // Same rules as getUserList: hosted mode admits only super users, and others need
            // site-wide list view permission.
            hasSiteWidePermission = hasSiteWidePermission(
                    UserType.CATEGORY_VIEW.LIST);
            if (!hasSiteWidePermission) {
                throw new PermissionDeniedFault(
                        "You must be a site administrator (or) you must have user list view permission to perform this operation");
            }
        }
        try {
            UserList userList = null;
            Filter filter = null;
            if (soapFilter != null) {
                filter =
                        UserFilterUtil.marshalFilters(soapFilter);
            }
            // Super users see all users, and permission holders see only users who are not super
            // users. Only the marshaller differs from getUserList.
            if (isSuperUser()) {
                userList =
                        getUserService().listUsers(filter, true, getSessionKey());
            } else if (hasSiteWidePermission) {
                userList =
                        getUserService().listNonSuperUsers(filter, getSessionKey());
            }
            return (User2SoapList)
                    User2SoapListMarshaler.getInstance().rmiToSoap(userList);
        } catch (SearchQuerySyntaxException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SearchQuerySyntaxException: ", e);
            }
            throw new SearchQuerySyntaxFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        } catch (InvalidFilterFault e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidFilterFault: ", e);
            }
            smLogger.error("Invalid Filter Exception", e);
            throw new SystemFault(e);
        }
    }

    /**
     * The method returns a defined set of integers corresponding to the
     * access levels on a project. The integers can have the following values.
     *
     * 1 - PUBLIC
     * 2 - OPEN
     * 3 - GATED
     * 4 - PRIVATE
     *
     * @param sessionId This is the globally unique id assigned to all user
     *                  sessions created through the SOAP API.
     * @param projectId Identifier for the project
     * @return accessLevel represents the current access level of the project.
     * @throws InvalidSessionFault   Thrown when a session id passed by the application
     *                               is invalid
     * @throws PermissionDeniedFault Thrown when the authenticated user does not have
     *                               permissions to perform the operation
     * @throws SystemFault           Thrown when some unspecified exception occurs
     * @throws NoSuchObjectFault     Thrown when an object denoted by the unique
     *                               identifier is not found
     */
    @Override
    public int getProjectAccessLevel(String sessionId, String projectId)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
            NoSuchObjectFault {
        // Check if the session has timed out and also get the user name
        checkAndSaveSessionId(sessionId);
        // The project is asserted to be a normal project before its path is resolved and project
        // admin is required; reading the level needs the same right as setting it.
        assertNormalProject(projectId);
        ProjectPath projectPath = getProjectPath(projectId);
        checkPermission(projectPath, ProjectType.CATEGORY_ADMIN.ADMIN);
        Integer accessLevel = getAccessControlService().getProjectAccessLevel(
                new ProjectKey(projectId), getSessionKey());
        return accessLevel.intValue();
    }

    /** This method can be used to set the current access level for a
     * project.If the value provided is not one of the numerals 1,3 or 4, it will
     * throw an IllegalArgumentFault. Following are the interger
     * values and the corresponding domain values for the project access level property.
     *
     * 1 - PUBLIC
     * 3 - GATED
     * 4 - PRIVATE
     *
     * @param sessionId    This is the globally unique id assigned to all user sessions
     *                     created through the SOAP API.
     * @param projectId    The unique identifier for the project
     * @param accessLevel  Indicates the access level to set on the project
     * @throws IllegalArgumentFault  Thrown when the method is called with wrong values as numbers
     *                               for indicating the access level.
     * @throws InvalidSessionFault   Thrown when a session id passed by the application is invalid.
     * @throws PermissionDeniedFault Thrown when the authenticated user does not have permissions
     *                               to perform the operation.
     * @throws SystemFault           Thrown when some unspecified exception occurs.
     * @throws NoSuchObjectFault     Thrown when an object denoted by the unique identifier is not found.
     */
    @Override
    public void setProjectAccessLevel(String sessionId, String projectId,
                                      int accessLevel) throws InvalidSessionFault, PermissionDeniedFault,
            SystemFault, NoSuchObjectFault, IllegalArgumentFault {
        // Check if the session has timed out and also get the user name
        checkAndSaveSessionId(sessionId);
        assertNormalProject(projectId);
        ProjectPath projectPath = getProjectPath(projectId);
        checkPermission(projectPath, ProjectType.CATEGORY_ADMIN.ADMIN);
        try {
            // Only 1, 3 and 4 are accepted, and 2 (OPEN), which the getter can return, is
            // rejected. The value is checked only after the admin permission check, so a caller
            // without admin rights gets PermissionDeniedFault even for an invalid level.
            if (accessLevel == 1) {
                getAccessControlService().makeProjectPublic(new ProjectKey(projectId),
                        getSessionKey());
            } else if (accessLevel == 3) {
                getAccessControlService().makeProjectGatedCommunity(
                        new ProjectKey(projectId), getSessionKey());
            } else if (accessLevel == 4) {
                getAccessControlService().makeProjectPrivate(new ProjectKey(projectId),
                        getSessionKey());
            } else {
                throw new IllegalArgumentFault("accessLevel",
                        "Invalid access level");
            }
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        } catch (CannotEditProjectAccessException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("CannotEditProjectAccessException: ", e);
            }
            smLogger.error("The project access cannot be changed by a " +
                    "non-super-user, when PROJECT_ACCESS_EDITABLE is false", e);
            throw new IllegalArgumentFault(e);
        }
    }

     /*
     * This method returns a list of comments on the object specified.
     * */
    @Override
    public CommentSoapList getCommentList(String sessionId,
                                          String objectId) throws InvalidSessionFault,
            NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);

            ObjectKey objectKey = getCoreService().getObjectKey(objectId,
                    new UserSessionKey[]{getSessionKey()});

            // The object id must resolve to an item key for this cast and the item path lookup to
            // work.
            ItemPath objectPath = getCoreService().getItemPath((ItemKey) objectKey,
                    getSessionKey());

            // View is checked using the object's own type, so the operation name must exist on
            // that type.
            checkPermission(objectPath,
                    objectKey.getObjectType().findOperationByName("view.view"));
            CommentList commentList =
                    ServiceUtil.getCommentService().listComments(objectKey, getSessionKey());
            return (CommentSoapList) CommentSoapListMarshaler.getInstance().rmiToSoap(
                    commentList);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }

    }

    /** List the set of attachments associated with an object ID
     *
     * @param sessionId This is the globally unique id assigned to all user sessions
     *                  created through the SOAP API.
     * @param objectId  The string representation of the objects identifier
     * @return AttachmentSoapList This is the list of attachments associated with the object
     * @throws InvalidSessionFault   Thrown when the specified session id is invalid
     * @throws NoSuchObjectFault     Thrown when an object denoted by the unique identifier is not found
     * @throws PermissionDeniedFault Thrown when the user does not have the required permissions
     *                               to perform the operation
     * @throws SystemFault           Thrown when an unexpected system exception occurs
     */
    @Override
    public AttachmentSoapList listAttachments(String sessionId, String objectId) throws InvalidSessionFault,
            NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        try {
            AttachmentSoapList soapAttachmentList = null;

            checkAndSaveSessionId(sessionId);

            ObjectKey objectKey = getCoreService().getObjectKey(objectId,
                    new UserSessionKey[]{getSessionKey()});

            // Attachments use the generic object path, so this is not limited to items.
            Path objectPath = getCoreService().getObjectPath(objectKey,
                    getSessionKey());

            checkPermission(objectPath,
                    objectKey.getObjectType().findOperationByName("view.view"));

            // The attachments are converted to their SOAP list form as returned by the service,
            // with no extra filtering here.
            AttachmentList attchmentList = getAttachment().listAttachments(objectKey, false,
                    getSessionKey());

            soapAttachmentList =
                (AttachmentSoapList) AttachmentSoapListMarshaler.getInstance().rmiToSoap(
                        attchmentList);

            return soapAttachmentList;
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
    }

    /** Deletes an attachment file
     * @param sessionId     This is the globally unique id assigned to all user sessions
     *                      created through the SOAP API
     * @param objectId      The string representation of the objects identifier
     * @param attachmentId  The string representation of the attachments identifier
     * @throws InvalidSessionFault    Thrown when the specified session id is invalid
     * @throws NoSuchObjectFault      Thrown when an object denoted by the unique identifier is not found
     * @throws PermissionDeniedFault  Thrown when the user does not have the required permissions
     *                                 to perform the operation
     * @throws SystemFault            Thrown when an unexpected system exception occurs
     */
    @Override
    public void deleteAttachment(String sessionId, String objectId, String attachmentId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault{
        try {
            checkAndSaveSessionId(sessionId);

            ObjectKey objectKey = getCoreService().getObjectKey(objectId, new UserSessionKey[]{getSessionKey()});

            Path objectPath = getCoreService().getObjectPath(objectKey,
                    getSessionKey());

            // Deleting an attachment needs edit on the owning object; no separate permission is
            // checked on the attachment itself.
            checkPermission(objectPath, objectKey.getObjectType().
                    findOperationByName("edit.edit"));
            // The attachment data is read before the record is deleted because its stored file id
            // is needed afterwards.
            AttachmentDO attachmentData = getAttachment().getAttachmentData(objectPath,
                    new AttachmentKey(attachmentId), getSessionKey());
            getAttachment().deleteAttachment(
                    attachmentData.getId(), getSessionKey());
            // The stored file is removed only after the attachment record. If the file is already
            // gone, the lookup failure is swallowed and the call still succeeds.
            try {
                ServiceUtil.getFileStorageService().deleteFile(attachmentData.getStoredFileId(), getSessionKey());
            } catch (NoSuchObjectException e) {
                if (smLogger.isDebugEnabled()) {
                    smLogger.error("NoSuchObjectException: ", e);
                }
            }

        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
    }

    /**
     * Create an association between two objects that exist in the Galroto system
     * - document to wiki page, task to document, etc. Users can then navigate from one to
     * the other through these associations. You must have edit access to at least one of the objects.
     *
     * @param sessionId      This is the globally unique id assigned to all user
     *                       sessions created through the SOAP API.
     * @param originId       The string representation of the source objects identifier; this value
     *                       comes from one of the 'list' (a refer) methods or 'query' (not supported yet)
     * @param targetId       The string representation of the target objects identifier
     * @param description    A human comprehendable description of the relationship
     * @throws InvalidSessionFault   Thrown when the specified session id is invalid
     * @throws SystemFault           Thrown when an unexpected system exception occurs
     * @throws PermissionDeniedFault Thrown when the user does not have the required
     *                               permissions to perform the operation
     * @throws NoSuchObjectFault     Thrown when an object denoted by the unique identifier is not found
     * @throws IllegalArgumentFault  Thrown when invalid arguments are passed
     */
    @Override
    public void createAssociation(String sessionId, String originId,
                                  String targetId, String description) throws InvalidSessionFault,
            PermissionDeniedFault, SystemFault, NoSuchObjectFault, IllegalArgumentFault {
        // Both titles are null, so this is the generic association path with no title data.
        createAssociationWithTitles(sessionId, originId, null, targetId, null, description);
    }

    /**
     * Create an association between two objects that exist in the Galroto system
     * - document to wiki page, task to document, etc. Users can then navigate from one to
     * the other through these associations. You must have edit access to at least one of the objects.
     *
     * @param sessionId      This is the globally unique id assigned to all user
     *                       sessions created through the SOAP API.
     * @param originId       The string representation of the source objects identifier; this value
     *                       comes from one of the 'list' (a refer) methods or 'query' (not supported yet)
     * @param originTitle    The title of the origin object; it is not passed on to the relationship service.
     * @param targetId       The string representation of the target objects identifier
     * @param targetTitle    The title of the rich-client (pluggable integrated application) object.
     *                       This is a pass-through parameter, used only when targetID
     *                       provides a pointer to a third party object from an integrated application
     * @param description    A human comprehendable description of the relationship
     * @throws InvalidSessionFault   Thrown when the specified session id is invalid
     * @throws SystemFault           Thrown when an unexpected system exception occurs
     * @throws PermissionDeniedFault Thrown when the user does not have the required
     *                               permissions to perform the operation
     * @throws NoSuchObjectFault     Thrown when an object denoted by the unique identifier is not found
     * @throws IllegalArgumentFault  Thrown when invalid arguments are passed
     */
    @Override
    public void createAssociationWithTitles(String sessionId, String originId, String originTitle,
                                  String targetId, String targetTitle, String description) throws InvalidSessionFault,
            PermissionDeniedFault, SystemFault, NoSuchObjectFault, IllegalArgumentFault {
        try {
            checkAndSaveSessionId(sessionId);

            // This check runs after the session check, so an invalid session is reported before
            // empty ids.
            if (StringUtil.isEmpty(originId) || StringUtil.isEmpty(targetId)) {
                throw new IllegalArgumentFault("Both originId and targetID cannot be null");
            }

            ObjectKey originKey = getCoreService().getObjectKey(originId,
                    new UserSessionKey[]{getSessionKey()});
            ObjectKey targetKey = getCoreService().getObjectKey(targetId,
                    new UserSessionKey[]{getSessionKey()});
            // Keys are compared after resolution, so two different id strings that resolve to the
            // same object are also rejected.
            if (originKey.equals(targetKey)) {
                throw new IllegalArgumentFault("Cannot associate an object with itself.");
            }

            boolean hasOriginPermission = false;
            boolean hasTargetPermission = false;
            boolean isPluggableTarget = false;

            // The target's kind decides both how its permission is checked and which relationship
            // call is made below.
            isPluggableTarget = (targetKey instanceof GlobalPlugComponentKey);

            // Edit on an object is preferred, and view is the fallback. If the view check also
            // fails, its PermissionDeniedFault propagates and the association is refused outright.
            try{
                /*
                 * Check for edit.edit permission before creating the association. If
                 * the host object or the pluggable object does not have permission,
                 * then verify for view permission
                 */
                verifyCTFObjectPermissionForAssociation(originKey, "edit.edit");
                hasOriginPermission = true;
            }catch( PermissionDeniedFault pf ){
                if (smLogger.isDebugEnabled()) {
                    smLogger.error("PermissionDeniedFault: ", pf);
                }
                verifyCTFObjectPermissionForAssociation(originKey, "view.view");
            }
            // A pluggable target gets only a project view check and never sets
            // hasTargetPermission. Linking to a pluggable object therefore always needs edit on
            // the origin.
            if( isPluggableTarget ){
                verifyPluggableObjectPermission((GlobalPlugComponentKey)targetKey);
            }else{
                try{
                    verifyCTFObjectPermissionForAssociation(targetKey, "edit.edit");
                    hasTargetPermission = true;
                }catch( PermissionDeniedFault pf ){
                    if (smLogger.isDebugEnabled()) {
                        smLogger.error("PermissionDeniedFault: ", pf);
                    }
                    verifyCTFObjectPermissionForAssociation(targetKey, "view.view");
                }
            }
            // Both objects are at least viewable here; at least one must also be editable.
            if( !hasOriginPermission && !hasTargetPermission ){
                throw new PermissionDeniedFault("Need to have edit permission on at least one of the objects");
            }
            if( isPluggableTarget ){

                IntegratedAppObjectKey objKey = null;


                // The key is rebuilt from the target's guid only to read its integrated
                // application id.
                objKey = new IntegratedAppObjectKey((targetKey.getGuid()));

                // The origin title is always passed as null, so the originTitle argument has no
                // effect. The target title is passed through as given.
                ServiceUtil.getRelationshipService().createIntegratedAppRelationshipWithTitles(originKey,
                        null, targetKey, targetTitle, description,
                        objKey.getIntegratedAppId(), getSessionKey());

            }else{
                ServiceUtil.getRelationshipService().createGenericRelationship(
                        originKey, targetKey, description, getSessionKey());
            }


        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        } catch (InvalidRelationshipException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidRelationshipException: ", e);
            }
            throw new IllegalArgumentFault(e);
        }

    }

    /**
     * This method allows to change the object title of an Integrated Application(IA) Object
     * If the value provided is not a IA object id, it will throw IllegalArgumentFault
     *
     * @param sessionId              This is the globally unique id assigned to all user
     *                               sessions created through the SOAP API.
     * @param pluggableObjectId      The string representation of the IntegratedApp objects identifier; this value
     *                               comes from one of the 'list' (a refer) methods or 'query' (not supported yet)
     * @param pluggableObjectTitle   The new title of the rich-client (pluggable integrated application) object.
     * @throws InvalidSessionFault   Thrown when the specified session id is invalid
     * @throws SystemFault           Thrown when an unexpected system exception occurs
     * @throws PermissionDeniedFault Thrown when the user does not have the required
     *                               permissions to perform the operation
     * @throws NoSuchObjectFault     Thrown when an object denoted by the unique identifier is not found
     * @throws IllegalArgumentFault  Thrown when invalid arguments are passed
     */
    @Override
    public void changeIAObjectTitle(String sessionId, String pluggableObjectId, String pluggableObjectTitle) throws InvalidSessionFault,
            PermissionDeniedFault, SystemFault, NoSuchObjectFault, IllegalArgumentFault {
        try {
            checkAndSaveSessionId(sessionId);

            ObjectKey iafObjectKey = getCoreService().getObjectKey(pluggableObjectId,
                    new UserSessionKey[]{getSessionKey()});

            boolean isPluggableObject = false;

            isPluggableObject = (iafObjectKey instanceof GlobalPlugComponentKey);

            // Only keys for pluggable objects are accepted; ids of any other object type are
            // refused as bad arguments.
            if (!isPluggableObject){
                throw new IllegalArgumentFault("Title could be updated only for Integrated Application objects");
            }

            // Changing a pluggable object's title needs only view on its project, not edit.
            verifyPluggableObjectPermission((GlobalPlugComponentKey)iafObjectKey);

            ServiceUtil.getRelationshipService().updateObjectTitleForIARelationship(
                    iafObjectKey, pluggableObjectTitle, getSessionKey());

        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Checks the named operation on a CTF object; document reviews are checked
     * against the document they belong to.
     */
    private void verifyCTFObjectPermissionForAssociation(ObjectKey objectKey, String permissionName)
            throws NoSuchObjectException, InvalidSessionFault, PermissionDeniedFault,
                               SystemFault, NoSuchObjectFault {
        // A document review is checked against its document, because the review key is not passed
        // to checkPermission directly.
        if (objectKey instanceof DocumentReviewKey) {
            verifyDocumentReviewObjectPermission((DocumentReviewKey) objectKey, permissionName);
        } else {
            Operation operationType = objectKey.getObjectType().findOperationByName(permissionName);
            checkPermission(getCoreService().getObjectPath(objectKey, getSessionKey()), operationType);
        }
    }

    /**
     * Checks view permission on the project that the pluggable object's link belongs to.
     */
    private void verifyPluggableObjectPermission(GlobalPlugComponentKey plugObjectKey)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault,
            NoSuchObjectException {
        String [] splitObjectId;
        // The link id is the second "_"-separated field of the guid; for a guid of the form
        // "x_y_z" the project is looked up by "y" and later fields are ignored. A guid with no "_"
        // has no second field and fails here with an index error rather than a fault.
        splitObjectId = plugObjectKey.getGuid().split("_");
        if( splitObjectId != null ){
            String projectId = ServiceUtil.getPluggableService().getProjectIdByLinkId(splitObjectId[1], getSessionKey());
            ObjectKey projectKey = getObjectKey(projectId);
            ProjectPath projectPath = (ProjectPath)getCoreService().getObjectPath(projectKey, getSessionKey());
            checkPermission(projectPath, ProjectType.CATEGORY_VIEW.VIEW);
        }else{
            throw new NoSuchObjectFault(plugObjectKey.getGuid());
        }
    }


    /**
     * Checks the named operation on the document that the review belongs to.
     */
    private void verifyDocumentReviewObjectPermission(DocumentReviewKey docDocumentReviewObjectKey,
                                    String permission) throws InvalidSessionFault, InvalidPathException, NoSuchObjectException, PermissionDeniedFault, SystemFault, NoSuchOperationException {
        // The chain runs review, then document version, then document; the operation is looked up
        // on the document's type by the same name.
        DocumentReviewDO revDO = getDocMan().getDocumentReviewData(
                docDocumentReviewObjectKey, new UserSessionKey[]{getSessionKey()});
        DocumentDO docDO = getDocMan().getDocumentData(
                revDO.getDocumentVersionKey(),
                new UserSessionKey[]{getSessionKey()});
        checkPermission(docDO.getPath(),
                docDO.getType().findOperationByName(permission));
    }

    /**
     * Delete the relationship between two objects. The origin object is the one from which the object id was
     * retrieved and target is the one which you are trying to remove association with the original.
     *
     * @param sessionId                  This is the globally unique id assigned to all user
     *                                   sessions created through the SOAP API.
     * @param originId                       The string representation of the source objects identifier; this value
     *                                   comes from one of the 'list' (a refer) methods or 'query' (not supported yet)
     * @param targetId                       The string representation of the target objects identifier
     * @throws InvalidSessionFault       Thrown when the specified session id is invalid
     * @throws SystemFault               Thrown when an unexpected system exception occurs
     * @throws PermissionDeniedFault     Thrown when the user does not have the required permissions to perform the operation
     * @throws NoSuchObjectFault         Thrown when an object denoted by the unique identifier is not found
     * @throws IllegalArgumentFault      Thrown when invalid arguments are passed
     */
    @Override
    public void deleteAssociation(String sessionId, String originId,
                                  String targetId) throws InvalidSessionFault,
            PermissionDeniedFault, SystemFault, NoSuchObjectFault, IllegalArgumentFault {
        try {
            checkAndSaveSessionId(sessionId);

            // Same argument rule as association creation; both ids must be non-empty.
            if (StringUtil.isEmpty(originId) || StringUtil.isEmpty(targetId)) {
                throw new IllegalArgumentFault("Both originId and targetID cannot be null");
            }

            ObjectKey originKey = getCoreService().getObjectKey(originId, new UserSessionKey[]{getSessionKey()});
            ObjectKey targetKey = getCoreService().getObjectKey(targetId, new UserSessionKey[]{getSessionKey()});

            /*
             * We only need edit permission on one of the objects, so make sure we verify
             * permission on the CTF object. If the target object is a pluggable object we
             * dont have a choice other than checking for permission on it
             */
            ObjectKey checkViewPermissionFor = targetKey;
            // Edit is tried on the origin first. If that fails and the target is pluggable, the
            // origin's fault is rethrown, because pluggable targets never count as edit-capable.
            // Otherwise edit on the target is tried, and if that also fails the origin's fault,
            // not the target's, is what the caller sees.
            try{
                verifyCTFObjectPermissionForAssociation(originKey, "edit.edit");
            }catch( PermissionDeniedFault f ){
                if( targetKey instanceof GlobalPlugComponentKey ){
                    throw f;
                }else{
                    try{
                        verifyCTFObjectPermissionForAssociation(targetKey, "edit.edit");
                        // Edit was granted on the target, so the view check below moves to the
                        // origin; by default it runs on the target. Either way one object holds
                        // edit and the other must at least be viewable.
                        checkViewPermissionFor = originKey;
                    }catch( PermissionDeniedFault f2 ){
                        throw f;
                    }
                }
            }

            // A pluggable target is checked only for view on its project, and this branch is
            // reached only when the origin already passed edit.
            if (targetKey instanceof GlobalPlugComponentKey){
                // For a pluggable object, check view permission on the project it belongs to
                verifyPluggableObjectPermission((GlobalPlugComponentKey)targetKey);
            }else{
                // For all CTF objects, since we have checked edit.edit above,
                // we can go ahead and just check for view.view before we delete the relationship
                verifyCTFObjectPermissionForAssociation(checkViewPermissionFor, "view.view");
            }


            // The generic delete is used even when the target is pluggable, although creation uses
            // a separate integrated-app call.
            ServiceUtil.getRelationshipService().deleteGenericRelationship(originKey,
                                                                         targetKey,
                                                                         getSessionKey());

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
     * Enables site administrators, or users with Project Delete permission, to delete a project.
     * If you want, you can also destroy the child projects along with the parent project.
     *
     * @param sessionId This is the globally unique id assigned to all user sessions
     *                  created through the SOAP API.
     * @param projectId       The unique identifier for the project.
     * @param noNotification  When this parameter is false, notification will be
     *                        sent.
     * @param forceDeleteEvenIfChildFound   When this parameter is false, the method throws the
     *                        ChildProjectsFoundFault if child projects are found.
     *                        Set this property as true to delete the parent project
     *                        along with the child projects.
     * @throws InvalidSessionFault           Thrown when a session id passed by
     *                                       the application is invalid
     * @throws SystemFault                   Thrown when some unspecified exception
     *                                       occurs
     * @throws NoSuchObjectFault             Thrown when an object denoted by the
     *                                       unique identifier is not found
     * @throws ParentRoleUsedInChildProjectsFault            Thrown when a parent role used in child projects
     * @throws ChildProjectsFoundFault       Thrown when the is not in force delete
     *                                       mode, and projects are found.
     * @throws PermissionDeniedFault         Thrown when the authenticated user
     *                                       does not have permissions to perform the
     *                                       operation or the sessionId is no more valid
     */
    @Override
    public void deleteProject(String sessionId,
                              String projectId, boolean noNotification,
                              boolean forceDeleteEvenIfChildFound) throws InvalidSessionFault,
            NoSuchObjectFault, PermissionDeniedFault, SystemFault,
            ParentRoleUsedInChildProjectsFault, ChildProjectsFoundFault {
        try {
            checkAndSaveSessionId(sessionId);

            // Only the site-wide Project Delete permission is checked, with no project-level
            // check. An unknown project id comes back as NoSuchObjectFault from the service.
            if (!hasSiteWidePermission(
                    ProjectType.CATEGORY_DELETE.DELETE_PROJECT)) {
                throw new PermissionDeniedFault(
                        "You must be a site administrator (or) you must have Project Delete permissions to delete a project.");
            }
            // Whether child projects block the delete or are deleted with the parent is decided by
            // the service from forceDeleteEvenIfChildFound.
            getCoreService().deleteProject(new ProjectKey(projectId),
                                           noNotification, forceDeleteEvenIfChildFound,
                                           new UserSessionKey[]{getSessionKey()});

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

}
