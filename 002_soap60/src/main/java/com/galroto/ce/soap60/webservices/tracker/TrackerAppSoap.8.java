package com.galroto.ce.soap60.webservices.tracker;
import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.InconsistentFieldValueFault;
import com.galroto.ce.soap60.fault.InvalidSessionFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.fault.PlanningFolderRuleViolationFault;
import com.galroto.ce.soap60.fault.SystemFault;
import com.galroto.ce.soap60.types.FieldValueMapMarshaler;
import com.galroto.ce.soap60.types.SoapFieldValues;
import com.galroto.ce.soap60.webservices.WebService;
import com.galroto.ce.soap60.webservices.cemain.AttachmentSoapDO;
import com.galroto.ce.soap60.webservices.tag.TagSoapUtil;
import com.galroto.ctf.base.SfSystemException;
import com.galroto.ctf.base.logging.Logger;
import com.galroto.ctf.common.exceptions.InvalidTagException;
import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.common.exceptions.PermissionDeniedException;
import com.jalvinex.sf.server.services.field.FieldException;
import com.jalvinex.sf.server.services.field.FieldValueLengthException;
import com.jalvinex.sf.server.services.field.InvalidFieldValueException;
import com.jalvinex.sf.server.services.field.TransitionViolationException;
import com.jalvinex.sf.server.services.filestorage.StoredFileDO;
import com.jalvinex.sf.server.services.tracker.ArtifactDO;
import com.jalvinex.sf.server.services.tracker.ArtifactFieldRequiredException;
import com.jalvinex.sf.server.services.tracker.PlanningFolderRuleViolationException;
import com.jalvinex.sf.server.services.tracker.TeamAssignmentRuleViolationException;
import com.jalvinex.sf.server.types.ArtifactKey;
import com.jalvinex.sf.server.types.ArtifactType;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.FolderType;
import com.jalvinex.sf.server.types.ItemPath;
import com.jalvinex.sf.server.types.ItemType;
import com.jalvinex.sf.server.types.PlanningFolderKey;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.ReleaseKey;
import com.jalvinex.sf.server.types.TeamKey;
import com.jalvinex.sf.server.types.TrackerKey;
import com.jalvinex.sf.server.types.TrackerType;
import com.jalvinex.sf.server.types.UserSessionKey;
import com.jalvinex.sf.server.types.ValueMap;
import java.util.Set;

/**
 * SOAP endpoint for artifact creation, moving and deletion. Each operation validates the session,
 * checks permission on the tracker or artifact path, then calls the tracker service. Checked
 * service exceptions are translated into SOAP faults.
 */
public class TrackerAppSoap extends WebService implements ITrackerAppSoap {

    private static final Logger smLogger = Logger.getLogger(TrackerAppSoap.class);

    /**
     * Single-attachment creation path. The attachment is given as file name, MIME type and file
     * id. There is no team or tag support.
     */
    @Override
    public ArtifactSoapDO createArtifact(
        String sessionId, String trackerId, String title, String description,
        String group, String category, String status, String customer, int priority, int estimatedEffort,
        int remainingEffort, boolean autosumming, int points, String assignedUsername,
        String releaseId, String planningFolderId, SoapFieldValues flexFields,
        String attachmentFileName, String attachmentMimeType, String attachmentFileId
    ) throws InvalidSessionFault, NoSuchObjectFault,
        PermissionDeniedFault, SystemFault, IllegalArgumentFault, 
        InconsistentFieldValueFault {
        
        // check mandatory fields
        validateString("title", title);
        // These checks run before the try block and before the session is validated. Any fault
        // they throw is therefore not translated by the catch blocks below.
        validateString("description", description);
        
        // check priority
        validateChoice("priority", new int[]{0, 5, 4, 3, 2, 1}, priority);

        try {
            // login and context 
            String loggedInUser = validateTokenAndExactUsername(sessionId);

            // Casting through Object lets the compiler accept TrackerType.getType() as a
            // FolderType. If the runtime object is not one, this throws ClassCastException, which
            // none of the catch blocks below map to a fault.
            FolderPath trackerPath = getFolderPath(trackerId, (FolderType) (Object) TrackerType.getType(), loggedInUser);
            // Permission is checked before any key is built or attachment stored, so a denied
            // caller causes no stored files.
            checkPermission(trackerPath, TrackerType.CATEGORY_CREATE.CREATE_ARTIFACT, loggedInUser);

            TrackerKey trackerKey = new TrackerKey(trackerId);

            // stored files
            StoredFileDO[] storedFiles = makeStoredFileDO(attachmentFileName, attachmentMimeType, attachmentFileId, loggedInUser);

            // create artifact
            ReleaseKey releaseKey = isStrEmpty(releaseId) ? null : new ReleaseKey(releaseId);
            // An empty release or planning folder id, as judged by isStrEmpty, is sent as a null
            // key.
            PlanningFolderKey planningFolderKey = isStrEmpty(planningFolderId) ? null : new PlanningFolderKey(planningFolderId);
            // The flex fields are converted with a marshaler bound to the logged-in user. The
            // artifact is created under a single-element session key array for that user.
            ArtifactDO artifactData = this.getTracker().createArtifact(trackerKey, planningFolderKey, title, description, group,
                    category, status, customer, priority, estimatedEffort, remainingEffort, autosumming, points,
                    assignedUsername, releaseKey, (ValueMap)FieldValueMapMarshaler.getInstance(createUserSessionKey(loggedInUser)).soapToRmi(flexFields),
                    storedFiles, null, new UserSessionKey[]{createUserSessionKey(loggedInUser)});

            return (ArtifactSoapDO) ArtifactSoapDOMarshaler.getInstance(createUserSessionKey(loggedInUser)).rmiToSoap(
                    artifactData);
        } catch (FieldException e) {
            // The exception is logged only when debug logging is enabled. It is always rethrown as
            // a SOAP fault wrapping it.
            if (smLogger.isDebugEnabled())
                smLogger.error("FieldException: ", e);
            throw new IllegalArgumentFault(e);
        } catch (InvalidUsernameException e) {
            if (smLogger.isDebugEnabled())
                smLogger.error("InvalidUsernameException: ", e);
            throw new IllegalArgumentFault(e);
        } catch (ArtifactFieldRequiredException e) {
            if (smLogger.isDebugEnabled())
                smLogger.error("ArtifactFieldRequiredException: ", e);
            throw new IllegalArgumentFault(e);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled())
                smLogger.error("NoSuchObjectException: ", e);
            throw new NoSuchObjectFault(e);
        } catch (IllegalArgumentException e) {
            if (smLogger.isDebugEnabled())
                smLogger.error("IllegalArgumentException: ", e);
            throw new IllegalArgumentFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled())
                smLogger.error("SfSystemException: ", e);
            throw new SystemFault(e);
        } catch (FieldValueLengthException e) {
            if (smLogger.isDebugEnabled())
                smLogger.error("FieldValueLengthException: ", e);
            throw new IllegalArgumentFault(e);
        } catch (InvalidFieldValueException e) {
            if (smLogger.isDebugEnabled())
                smLogger.error("InvalidFieldValueException: ", e);
            // Values of hierarchy-type fields are reported as InconsistentFieldValueFault. All
            // other invalid field values become IllegalArgumentFault.
            if (e.isIsFieldHierarchyType())
                throw new InconsistentFieldValueFault(e);
            throw new IllegalArgumentFault(e);
        } catch (TransitionViolationException e) {
            if (smLogger.isDebugEnabled())
                smLogger.error("TransitionViolationException: ", e);
            throw new IllegalArgumentFault(e);
        } catch (PlanningFolderRuleViolationException e) {
            if (smLogger.isDebugEnabled())
                smLogger.error("PlanningFolderRuleViolationException: ", e);
            throw new IllegalArgumentFault(e);
        } catch (TeamAssignmentRuleViolationException e) {
            if (smLogger.isDebugEnabled())
                smLogger.error("TeamAssignmentRuleViolationException: ", e);
            throw new IllegalArgumentFault(e);
        } catch (InvalidTagException e) {
            if (smLogger.isDebugEnabled())
                smLogger.error("InvalidTagValueException: ", e);
            throw new IllegalArgumentFault(e);
        } catch (PermissionDeniedException e) {
            if (smLogger.isDebugEnabled())
                smLogger.error("PermissionDeniedException: ", e);
            throw new PermissionDeniedFault(e);
        }
    }

    /* (non-Javadoc)
    * @see com.galroto.ce.soap60.webservices.tracker.ITrackerAppSoap#createArtifact2
    */
    @Override
    public ArtifactSoapDO createArtifact2(
        String sessionId, String trackerId, String title, String description,
        String group, String category, String status, String customer,
        int priority, int estimatedEffort, int remainingEffort, boolean autosumming,
        int points, String assignedUsername,
        String releaseId, String planningFolderId, SoapFieldValues flexFields,
        AttachmentSoapDO[] attachments
    ) throws InvalidSessionFault, NoSuchObjectFault,
        PermissionDeniedFault, SystemFault, IllegalArgumentFault, 
        InconsistentFieldValueFault {
        // No team or tags are passed, and autoSummingPoints is fixed at false. Unlike
        // createArtifact3 and createArtifact4, effort values are passed through unchanged even
        // when autosumming is true.
        ArtifactDO artifactData = createArtifact(trackerId, title, description, group,
            category, status, customer, priority, estimatedEffort, remainingEffort,
            autosumming, points, false, assignedUsername, releaseId, planningFolderId,
            null, flexFields, attachments, null, sessionId);
        // The username is looked up from the session again here, after the artifact already
        // exists.
        return (ArtifactSoapDO) ArtifactSoapDOMarshaler.getInstance(createUserSessionKey(getUsername(sessionId))).rmiToSoap(
            artifactData);
    }

    /* (non-Javadoc)
    * @see com.galroto.ce.soap60.webservices.tracker.ITrackerAppSoap#createArtifact3
    */
    @Override
    public Artifact2SoapDO createArtifact3(
        String sessionId, String trackerId, String title, String description,
        String group, String category, String status, String customer,
        int priority, int estimatedEffort, int remainingEffort, boolean autosumming,
        int points, boolean autoSummingPoints, String assignedUsername,
        String releaseId, String planningFolderId, String teamId, SoapFieldValues flexFields,
        AttachmentSoapDO[] attachments
    ) throws InvalidSessionFault, NoSuchObjectFault,
        PermissionDeniedFault, SystemFault, IllegalArgumentFault, 
        InconsistentFieldValueFault {
        // With effort autosumming on, the caller's estimated and remaining effort are discarded
        // and sent as 0. For example, 8 and 3 become 0 and 0.
        if (autosumming) {
            estimatedEffort = 0;
            remainingEffort = 0;
        }
        // With points autosumming on, the caller's points are discarded and sent as 0, independent
        // of the effort flag.
        if (autoSummingPoints) {
            points = 0;
        }
        ArtifactDO artifactData = createArtifact(trackerId, title, description, group,
            category, status, customer, priority, estimatedEffort, remainingEffort,
            autosumming, points, autoSummingPoints, assignedUsername, releaseId,
            planningFolderId, teamId, flexFields, attachments, null, sessionId);
        // Same creation path as createArtifact4, marshaled to Artifact2SoapDO.
        return (Artifact2SoapDO) Artifact2SoapDOMarshaler.getInstance(createUserSessionKey(getUsername(sessionId))).rmiToSoap(
            artifactData);
    }

    /* (non-Javadoc)
    * @see com.galroto.ce.soap60.webservices.tracker.ITrackerAppSoap#createArtifact4
    */
    @Override
    public Artifact3SoapDO createArtifact4(
        String sessionId, String trackerId, String title, String description,
        String group, String category, String status, String customer,
        int priority, int estimatedEffort, int remainingEffort, boolean autosumming,
        int points, boolean autoSummingPoints, String assignedUsername,
        String releaseId, String planningFolderId, String teamId, SoapFieldValues flexFields,
        AttachmentSoapDO[] attachments, String[] tagNames
    ) throws InvalidSessionFault, NoSuchObjectFault,
        PermissionDeniedFault, SystemFault, IllegalArgumentFault, 
        InconsistentFieldValueFault {
        if (autosumming) {
            estimatedEffort = 0;
            remainingEffort = 0;
        }
        if (autoSummingPoints) {
            points = 0;
        }
        ArtifactDO artifactData = createArtifact(trackerId, title, description, group,
            category, status, customer, priority, estimatedEffort, remainingEffort,
            autosumming, points, autoSummingPoints, assignedUsername, releaseId,
            planningFolderId, teamId, flexFields, attachments, tagNames, sessionId);
        // Marshaled to Artifact3SoapDO; the two differ in the tagNames passed.
        return (Artifact3SoapDO) Artifact3SoapDOMarshaler.getInstance(createUserSessionKey(getUsername(sessionId))).rmiToSoap(
            artifactData);
    }

    /**
     * Shared body of createArtifact2, 3 and 4. It returns the service-level ArtifactDO so each
     * public version can apply its own SOAP marshaler.
     */
    private ArtifactDO createArtifact(String trackerId,
        String title, String description,
        String group, String category, String status, String customer,
        int priority, int estimatedEffort, int remainingEffort, boolean autosumming,
        int points, boolean autoSummingPoints, String assignedUsername, String releaseId,
        String planningFolderId, String teamId, SoapFieldValues flexFields, AttachmentSoapDO[] attachments, String[] tagNames,
        String sessionId) throws InvalidSessionFault, NoSuchObjectFault,
        PermissionDeniedFault, SystemFault, IllegalArgumentFault, 
        InconsistentFieldValueFault {

        // check mandatory fields
        validateString("title", title);
        // As in the single-attachment overload, input checks come before session validation and
        // outside the try block.
        validateString("description", description);

        // check priority
        validateChoice("priority", new int[]{0, 5, 4, 3, 2, 1}, priority);

        try {
            // login and context
            String loggedInUser = validateTokenAndExactUsername(sessionId);

            FolderPath trackerPath = getFolderPath(trackerId, (FolderType) (Object) TrackerType.getType(), loggedInUser);
            checkPermission(trackerPath, TrackerType.CATEGORY_CREATE.CREATE_ARTIFACT, loggedInUser);

            TrackerKey trackerKey = new TrackerKey(trackerId);

            // stored files
            StoredFileDO[] storedFiles = makeStoredFileDOs(attachments, loggedInUser);

            // create artifact
            ReleaseKey releaseKey = isStrEmpty(releaseId) ? null : new ReleaseKey(releaseId);
            PlanningFolderKey planningFolderKey = isStrEmpty(planningFolderId) ? null : new PlanningFolderKey(planningFolderId);
            // An empty team id is sent as a null key, the same way as release and planning folder.
            TeamKey teamKey = isStrEmpty(teamId) ? null : new TeamKey(teamId);

            // Tag names are resolved within the project that owns the target tracker. The project
            // key is found from the tracker's path for that reason.
            ProjectPath projectPath = trackerPath.getProjectPath();
            ProjectKey projectKey = this.getCoreService().getProjectKey(projectPath, new UserSessionKey[]{createUserSessionKey(
                loggedInUser)});
            String projectId = projectKey.getGuid();
            // createArtifact2 and createArtifact3 pass null tagNames here.
            Set<String> tagIds = TagSoapUtil.convertTagNamesToIds(createUserSessionKey(loggedInUser).getGuid(), projectId,
                tagNames);

            // Same argument order as the service's createArtifact. The team key follows the
            // planning folder key, and autoSummingPoints follows points.
            return this.getTracker().createArtifact(trackerKey, planningFolderKey, teamKey, title, description, group, category, status,
                customer, priority, estimatedEffort, remainingEffort, autosumming, points, autoSummingPoints,
                assignedUsername, releaseKey,
                (ValueMap) FieldValueMapMarshaler.getInstance(createUserSessionKey(loggedInUser)).soapToRmi(flexFields),
                storedFiles, tagIds, new UserSessionKey[]{createUserSessionKey(loggedInUser)});
        } catch (FieldException e) {
            if (smLogger.isDebugEnabled())
                smLogger.error("FieldException: ", e);
            throw new IllegalArgumentFault(e);
        } catch (InvalidUsernameException e) {
            if (smLogger.isDebugEnabled())
                smLogger.error("InvalidUsernameException: ", e);
            throw new IllegalArgumentFault(e);
        } catch (ArtifactFieldRequiredException e) {
            if (smLogger.isDebugEnabled())
                smLogger.error("ArtifactFieldRequiredException: ", e);
            throw new IllegalArgumentFault(e);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled())
                smLogger.error("NoSuchObjectException: ", e);
            throw new NoSuchObjectFault(e);
        } catch (IllegalArgumentException e) {
            if (smLogger.isDebugEnabled())
                smLogger.error("IllegalArgumentException: ", e);
            throw new IllegalArgumentFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled())
                smLogger.error("SfSystemException: ", e);
            throw new SystemFault(e);
        } catch (FieldValueLengthException e) {
            if (smLogger.isDebugEnabled())
                smLogger.error("FieldValueLengthException: ", e);
            throw new IllegalArgumentFault(e);
        } catch (InvalidFieldValueException e) {
            if (smLogger.isDebugEnabled())
                smLogger.error("InvalidFieldValueException: ", e);
            if (e.isIsFieldHierarchyType())
                throw new InconsistentFieldValueFault(e);
            throw new IllegalArgumentFault(e);
        } catch (TransitionViolationException e) {
            if (smLogger.isDebugEnabled())
                smLogger.error("TransitionViolationException: ", e);
            throw new IllegalArgumentFault(e);
        } catch (PlanningFolderRuleViolationException e) {
            if (smLogger.isDebugEnabled())
                smLogger.error("PlanningFolderRuleViolationException: ", e);
            throw new IllegalArgumentFault(e);
        } catch (TeamAssignmentRuleViolationException e) {
            if (smLogger.isDebugEnabled())
                smLogger.error("TeamAssignmentRuleViolationException: ", e);
            throw new IllegalArgumentFault(e);
        } catch (InvalidTagException e) {
            if (smLogger.isDebugEnabled())
                smLogger.error("InvalidTagValueException: ", e);
            throw new IllegalArgumentFault(e);
        } catch (PermissionDeniedException e) {
            if (smLogger.isDebugEnabled())
                smLogger.error("PermissionDeniedException: ", e);
            throw new PermissionDeniedFault(e);
        }
    }

    /* (non-Javadoc)
    * @see com.galroto.ce.soap60.webservices.tracker.ITrackerAppSoap#moveArtifact(String, String, String, String)
    */
    @Override
    public ArtifactSoapDO moveArtifact(
        String sessionId, String artifactId, String targetFolderId, String newAssignee
    ) throws InvalidSessionFault, PermissionDeniedFault, 
            NoSuchObjectFault, SystemFault, IllegalArgumentFault, 
            PlanningFolderRuleViolationFault {

        // Shares moveArtifactData with moveArtifact2; only the returned SOAP type differs.
        ArtifactDO newArtifact = moveArtifactData(artifactId, targetFolderId, newAssignee, sessionId);
        return (ArtifactSoapDO) ArtifactSoapDOMarshaler.getInstance(createUserSessionKey(getUsername(sessionId)))
            .rmiToSoap(newArtifact);
    }

    /**
    * Move an artifact to another tracker and return the moved artifact.
    *
    * @param sessionId the SOAP session ID
    * @param artifactId the ID of the artifact to move
    * @param targetFolderId the ID of the new tracker
    * @param newAssignee the new assignee of the artifact
    * @return the moved artifact.
    */
    @Override
    public Artifact2SoapDO moveArtifact2(
        String sessionId, String artifactId, String targetFolderId, String newAssignee
    ) throws InvalidSessionFault, PermissionDeniedFault, 
            NoSuchObjectFault, SystemFault, IllegalArgumentFault, 
            PlanningFolderRuleViolationFault {
        ArtifactDO newArtifact = moveArtifactData(artifactId, targetFolderId, newAssignee, sessionId);
        return (Artifact2SoapDO) Artifact2SoapDOMarshaler.getInstance(createUserSessionKey(getUsername(sessionId)))
            .rmiToSoap(newArtifact);
    }

    private ArtifactDO moveArtifactData(String artifactId, String targetFolderId,
        String newAssignee, String sessionId)
        throws InvalidSessionFault, PermissionDeniedFault, 
            NoSuchObjectFault, SystemFault, IllegalArgumentFault, 
            PlanningFolderRuleViolationFault {
        try {
            // permission to delete the artifact from its current tracker
            String loggedInUser = validateTokenAndExactUsername(sessionId);

            // Moving needs two permissions: DELETE on the artifact where it is now, and
            // CREATE_ARTIFACT on the target tracker. Both are checked before the move is
            // attempted, so a caller lacking either changes nothing.
            ItemPath artifactPath = getItemPath(artifactId, (ItemType) (Object) ArtifactType.getType(), loggedInUser);
            checkPermission(artifactPath, ArtifactType.CATEGORY_DELETE.DELETE, loggedInUser);

            // permission to create an artifact in the target tracker
            FolderPath trackerPath = getFolderPath(targetFolderId, (FolderType) (Object) TrackerType.getType(), loggedInUser);
            checkPermission(trackerPath, TrackerType.CATEGORY_CREATE.CREATE_ARTIFACT, loggedInUser);

            ArtifactKey artifactKey = new ArtifactKey(artifactId);
            TrackerKey trackerKey = new TrackerKey(targetFolderId);
            // newAssignee is passed to the service unchanged.
            return this.getTracker().moveArtifact(artifactKey, trackerKey, newAssignee, new UserSessionKey
                []{createUserSessionKey(loggedInUser)});
        } catch (InvalidUsernameException e) {
            if (smLogger.isDebugEnabled())
                smLogger.error("InvalidUsernameException: ", e);
            throw new IllegalArgumentFault(e);
        } catch (ObjectAlreadyExistsException e) {
            if (smLogger.isDebugEnabled())
                smLogger.error("ObjectAlreadyExistsException: ", e);
            throw new PermissionDeniedFault(e);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled())
                smLogger.error("NoSuchObjectException: ", e);
            throw new IllegalArgumentFault(e);
        } catch (PlanningFolderRuleViolationException e) {
            if (smLogger.isDebugEnabled())
                smLogger.error("PlanningFolderRuleViolationException: ", e);
            throw new PlanningFolderRuleViolationFault(e);
        }
    }

    /* (non-Javadoc)
    * @see com.galroto.ce.soap60.webservices.tracker.ITrackerAppSoap#deleteArtifact(String, String)
    */
    @Override
    public void deleteArtifact(String sessionId, String artifactId) throws InvalidSessionFault, 
        NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        try {
            // Deleting needs only DELETE permission on the artifact itself.
            String loggedInUser = validateTokenAndExactUsername(sessionId);

            ItemPath artifactPath = getItemPath(artifactId, (ItemType) (Object) ArtifactType.getType(), loggedInUser);
            checkPermission(artifactPath, ArtifactType.CATEGORY_DELETE.DELETE, loggedInUser);

            ArtifactKey artifactKey = new ArtifactKey(artifactId);
            this.getTracker().deleteArtifact(artifactKey, new UserSessionKey[]{createUserSessionKey(loggedInUser)});
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled())
                smLogger.error("SfSystemException: ", e);
            throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled())
                smLogger.error("NoSuchObjectException: ", e);
            throw new NoSuchObjectFault(e);
        } catch (PermissionDeniedException e) {
            // A permission denial from the service becomes PermissionDeniedFault.
            if (smLogger.isDebugEnabled())
                smLogger.error("NoSuchObjectException: ", e);
            throw new PermissionDeniedFault(e);
        }
    }
}
