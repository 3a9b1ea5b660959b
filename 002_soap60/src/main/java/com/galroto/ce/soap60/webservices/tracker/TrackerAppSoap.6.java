package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.fault.DependencyViolationFault;
import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.InconsistentFieldValueFault;
import com.galroto.ce.soap60.fault.InvalidSessionFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.fault.PlanningFolderRuleViolationFault;
import com.galroto.ce.soap60.fault.SystemFault;
import com.galroto.ce.soap60.fault.VersionMismatchFault;
import com.galroto.ce.soap60.fault.WorkflowViolationFault;
import com.galroto.ce.soap60.webservices.WebService;
import com.galroto.ctf.base.SfSystemException;
import com.galroto.ctf.base.logging.Logger;
import com.galroto.ctf.base.text.StringUtil;
import com.galroto.ctf.common.exceptions.InvalidTagException;
import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.PermissionDeniedException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.jalvinex.sf.server.services.field.FieldValueLengthException;
import com.jalvinex.sf.server.services.field.InvalidFieldValueException;
import com.jalvinex.sf.server.services.field.TransitionViolationException;
import com.jalvinex.sf.server.services.filestorage.StoredFileDO;
import com.jalvinex.sf.server.services.tracker.ArtifactDO;
import com.jalvinex.sf.server.services.tracker.ArtifactFieldRequiredException;
import com.jalvinex.sf.server.services.tracker.DependencyViolationException;
import com.jalvinex.sf.server.services.tracker.PlanningFolderRuleViolationException;
import com.jalvinex.sf.server.services.tracker.TeamAssignmentRuleViolationException;
import com.jalvinex.sf.server.types.ArtifactKey;
import com.jalvinex.sf.server.types.ArtifactType;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.ItemPath;
import com.jalvinex.sf.server.types.PathHelper;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.ReleaseType;
import com.jalvinex.sf.server.types.TrackerType;
import com.jalvinex.sf.server.types.UserSessionKey;

/**
 * SOAP operations on tracker artifacts: reading artifact data in its three layouts and storing
 * changes to an artifact, with their permission checks and fault translation.
 */
public class TrackerAppSoap extends WebService implements ITrackerAppSoap {
    
    private static final Logger smLogger = Logger.getLogger(TrackerAppSoap.class);

    public ArtifactSoapDO getArtifactData(String sessionId,
                                          String artifactId)
        throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
        SystemFault {

        try {
          // The session is validated and the artifact view permission is checked before any
          // artifact data is read.
          String loggedInUser = validateTokenAndExactUsername(sessionId);
          ItemPath artifactPath = getItemPath(artifactId, ArtifactType.getType(), loggedInUser);
          checkPermission(artifactPath, ArtifactType.CATEGORY_VIEW.VIEW, loggedInUser);

          ArtifactKey artifactKey = new ArtifactKey(artifactId);

          ArtifactDO artifactData = getTracker()
              .getArtifactData(artifactKey, new UserSessionKey[] {createUserSessionKey(loggedInUser)});
          // Fields come from the marshaler for this layout. Only the two release ids are adjusted
          // afterwards.
          ArtifactSoapDO result = (ArtifactSoapDO)ArtifactSoapDOMarshaler
              .getInstance(createUserSessionKey(loggedInUser)).rmiToSoap(artifactData);

          FolderPath releasePath = artifactData.getReleasePath();
          // A null release path means no reported release is set, and the marshaled value is kept.
          // If the caller can see the artifact but not the release, the release id is masked as
          // "--unknown--" instead of failing the whole call.
          if (releasePath != null) {
              ProjectPath projectPath = PathHelper.getProjectPath(releasePath);
              if (!getAccessControlService().hasPermission(loggedInUser, projectPath,
                      ReleaseType.CATEGORY_VIEW.VIEW, releasePath, new UserSessionKey[]{
                              createUserSessionKey(loggedInUser)})) {
                  result.setReportedReleaseId("--unknown--");
              }
          }

          FolderPath resolvedReleasePath = artifactData.getResolvedReleasePath();
          // The resolved release is masked the same way as the reported release, with its own view
          // check in its own project.
          if (resolvedReleasePath != null) {
              ProjectPath projectPath = PathHelper.getProjectPath(resolvedReleasePath);
              if (!getAccessControlService().hasPermission(loggedInUser, projectPath,
                      ReleaseType.CATEGORY_VIEW.VIEW, resolvedReleasePath, new UserSessionKey[]{
                              createUserSessionKey(loggedInUser)})) {
                  result.setResolvedReleaseId("--unknown--");
              }
          }

          return result;
        } catch (InvalidUsernameException exception) {
          // This is logged only when debug is enabled; the fault is still thrown either way.
          if (smLogger.isDebugEnabled()) {
              smLogger.error("InvalidUsernameException: ", exception);
          }
          throw new SystemFault(exception);
        } catch (SfSystemException exception) {
          if (smLogger.isDebugEnabled()) {
              smLogger.error("SfSystemException: ", exception);
          }
          // Unlike the other handlers, a system exception is always logged at error level, whether
          // or not debug is enabled.
          smLogger.error("Unexpected System Exception", exception);
            
          throw new SystemFault(exception);
        } catch (NoSuchObjectException exception) {
          if (smLogger.isDebugEnabled()) {
              smLogger.error("NoSuchObjectException: ", exception);
          }
          throw new NoSuchObjectFault(exception);
        } catch (final RuntimeException exception) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RuntimeException: ", exception);
            }
            smLogger.error("Unexpected Runtime Exception", exception);
            throw exception;
        }
    }

    /**
     * This is the same read as getArtifactData, including the permission check and release
     * masking, but it returns the Artifact2SoapDO layout.
     */
    public Artifact2SoapDO getArtifactData2(String sessionId,
                                            String artifactId)
        throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
        SystemFault {

        try {
          String loggedInUser = validateTokenAndExactUsername(sessionId);
          ItemPath artifactPath = getItemPath(artifactId, ArtifactType.getType(), loggedInUser);
          checkPermission(artifactPath, ArtifactType.CATEGORY_VIEW.VIEW, loggedInUser);

          ArtifactKey artifactKey = new ArtifactKey(artifactId);

          ArtifactDO artifactData = getTracker()
              .getArtifactData(artifactKey, new UserSessionKey[] {createUserSessionKey(loggedInUser)});
          Artifact2SoapDO result = (Artifact2SoapDO)Artifact2SoapDOMarshaler
              .getInstance(createUserSessionKey(loggedInUser)).rmiToSoap(artifactData);

          FolderPath releasePath = artifactData.getReleasePath();
          if (releasePath != null) {
              ProjectPath projectPath = PathHelper.getProjectPath(releasePath);
              if (!getAccessControlService().hasPermission(loggedInUser, projectPath,
                      ReleaseType.CATEGORY_VIEW.VIEW, releasePath, new UserSessionKey[]{
                              createUserSessionKey(loggedInUser)})) {
                  result.setReportedReleaseId("--unknown--");
              }
          }

          FolderPath resolvedReleasePath = artifactData.getResolvedReleasePath();
          if (resolvedReleasePath != null) {
              ProjectPath projectPath = PathHelper.getProjectPath(resolvedReleasePath);
              if (!getAccessControlService().hasPermission(loggedInUser, projectPath,
                      ReleaseType.CATEGORY_VIEW.VIEW, resolvedReleasePath, new UserSessionKey[]{
                              createUserSessionKey(loggedInUser)})) {
                  result.setResolvedReleaseId("--unknown--");
              }
          }

          return result;
        } catch (InvalidUsernameException exception) {
          if (smLogger.isDebugEnabled()) {
              smLogger.error("InvalidUsernameException: ", exception);
          }
          throw new SystemFault(exception);
        } catch (SfSystemException exception) {
          if (smLogger.isDebugEnabled()) {
              smLogger.error("SfSystemException: ", exception);
          }
          smLogger.error("Unexpected System Exception", exception);

          throw new SystemFault(exception);
        } catch (NoSuchObjectException exception) {
          if (smLogger.isDebugEnabled()) {
              smLogger.error("NoSuchObjectException: ", exception);
          }
          throw new NoSuchObjectFault(exception);
        } catch (final RuntimeException exception) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RuntimeException: ", exception);
            }
            smLogger.error("Unexpected Runtime Exception", exception);
            throw exception;
        }
    }

    /**
     * This is the same read as getArtifactData, including the permission check and release
     * masking, but it returns the Artifact3SoapDO layout.
     */
    public Artifact3SoapDO getArtifactData3(String sessionId,
                                            String artifactId)
        throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
        SystemFault {

        try {
          String loggedInUser = validateTokenAndExactUsername(sessionId);
          ItemPath artifactPath = getItemPath(artifactId, ArtifactType.getType(), loggedInUser);
          checkPermission(artifactPath, ArtifactType.CATEGORY_VIEW.VIEW, loggedInUser);

          ArtifactKey artifactKey = new ArtifactKey(artifactId);

          ArtifactDO artifactData = getTracker()
              .getArtifactData(artifactKey, new UserSessionKey[] {createUserSessionKey(loggedInUser)});
          Artifact3SoapDO result = (Artifact3SoapDO)Artifact3SoapDOMarshaler
              .getInstance(createUserSessionKey(loggedInUser)).rmiToSoap(artifactData);

          FolderPath releasePath = artifactData.getReleasePath();
          if (releasePath != null) {
              ProjectPath projectPath = PathHelper.getProjectPath(releasePath);
              if (!getAccessControlService().hasPermission(loggedInUser, projectPath,
                      ReleaseType.CATEGORY_VIEW.VIEW, releasePath, new UserSessionKey[]{
                              createUserSessionKey(loggedInUser)})) {
                  result.setReportedReleaseId("--unknown--");
              }
          }

          FolderPath resolvedReleasePath = artifactData.getResolvedReleasePath();
          if (resolvedReleasePath != null) {
              ProjectPath projectPath = PathHelper.getProjectPath(resolvedReleasePath);
              if (!getAccessControlService().hasPermission(loggedInUser, projectPath,
                      ReleaseType.CATEGORY_VIEW.VIEW, resolvedReleasePath, new UserSessionKey[]{
                              createUserSessionKey(loggedInUser)})) {
                  result.setResolvedReleaseId("--unknown--");
              }
          }

          return result;
        } catch (InvalidUsernameException exception) {
          if (smLogger.isDebugEnabled()) {
              smLogger.error("InvalidUsernameException: ", exception);
          }
          throw new SystemFault(exception);
        } catch (SfSystemException exception) {
          if (smLogger.isDebugEnabled()) {
              smLogger.error("SfSystemException: ", exception);
          }
          smLogger.error("Unexpected System Exception", exception);

          throw new SystemFault(exception);
        } catch (NoSuchObjectException exception) {
          if (smLogger.isDebugEnabled()) {
              smLogger.error("NoSuchObjectException: ", exception);
          }
          throw new NoSuchObjectFault(exception);
        } catch (final RuntimeException exception) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RuntimeException: ", exception);
            }
            smLogger.error("Unexpected Runtime Exception", exception);
            throw exception;
        }
    }

    /**
     * Stores the submitted artifact fields over the stored artifact, with an optional comment and
     * attachment. The caller's permission depends on whether anything changed, and a new assignee
     * must also be able to edit the artifact. Tracker exceptions are translated into SOAP faults.
     */
    public void setArtifactData(String sessionId,
            ArtifactSoapDO artifactData,
            String comment,
            String attachmentFileName,
            String attachmentMimeType,
            String attachmentFileId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
            VersionMismatchFault, IllegalArgumentFault, SystemFault,
            WorkflowViolationFault, DependencyViolationFault,
            PlanningFolderRuleViolationFault, InconsistentFieldValueFault {

        // These checks run before the session token is validated, so bad field values are reported
        // first.
        validateString("title", artifactData.getTitle());
        validateString("description", artifactData.getDescription());

        // The priority must be one of 0 through 5.
        validateChoice("priority",
                new int[]{0,5,4,3,2,1},
                artifactData.getPriority());

        try {

          String loggedInUser = validateTokenAndExactUsername(sessionId);
          // The submitted id locates the stored artifact. Its path is the one used by the
          // permission checks, whatever other fields the caller sent.
          ItemPath artifactPath = getItemPath(artifactData.getId(), ArtifactType.getType(), loggedInUser);
          ArtifactKey artifactKey = new ArtifactKey(artifactData.getId());
          ArtifactDO originalDO = getTracker()
              .getArtifactData(artifactKey, new UserSessionKey[]{createUserSessionKey(loggedInUser)});
          // The stored artifact is cloned before the submitted values are merged in, so originalDO
          // keeps the stored state. The permission choice and the assignee check below both
          // compare the merged copy against it.
          ArtifactDO artifactDO = (ArtifactDO)ArtifactSoapDOMarshaler
              .getInstance(createUserSessionKey(loggedInUser)).updateRmiObjectWithSoapObject(
                  artifactData, (ArtifactDO)originalDO.clone());
           
          //an unchanged artifact submitted by its creator only needs TrackerType.CATEGORY_CREATE
          //permission on the tracker; otherwise ArtifactType.CATEGORY_EDIT is required on the artifact
          if (artifactDO.equals(originalDO) &&
              loggedInUser.equals(artifactDO.getCreatedBy())){
            checkPermission(artifactPath.getFolderPath(), TrackerType.CATEGORY_CREATE.CREATE_ARTIFACT, loggedInUser);
          }             
          else{
            checkPermission(artifactPath, ArtifactType.CATEGORY_EDIT.EDIT, loggedInUser);
          }

          // If the assignedTo field has changed, make sure the new assignedTo user
          // has edit permission on the artifact.
          try {
            // The assignee check runs only when the assignee is set, is not "nobody", and differs
            // from the stored value. Clearing the assignee or keeping it unchanged skips the
            // check.
            if (!StringUtil.isEmpty(artifactDO.getAssignedTo()) &&
                !artifactDO.getAssignedTo().equals("nobody") &&
                !artifactDO.getAssignedTo().equals(originalDO.getAssignedTo())) {

              ProjectPath projectPath = artifactDO.getPath().getProjectPath();

              // Check that the assignedTo user can edit the artifact.
              if (!getAccessControlService().hasPermission(artifactDO.getAssignedTo(),
                  projectPath, ArtifactType.CATEGORY_EDIT.EDIT, artifactDO.key(), new UserSessionKey[] {createUserSessionKey(loggedInUser)} ) ) {
                throw new IllegalArgumentFault("artifactData.assignedTo", "The user, " +  artifactDO.getAssignedTo() + ", does not have edit access on the artifact, and cannot be assigned.");
              }
            }
          } catch (InvalidUsernameException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidUsernameException: ", e);
            }
            // An unknown assignee name found here is rewrapped as SfSystemException. It therefore
            // reaches the caller as SystemFault, not as the IllegalArgumentFault that the outer
            // InvalidUsernameException handler produces.
            throw new SfSystemException(e);
          }

          // The attachment is stored together with the field changes and the comment in a single
          // tracker call.
          StoredFileDO[] storedFiles = makeStoredFileDO(attachmentFileName, attachmentMimeType,
                                                        attachmentFileId, loggedInUser);
          getTracker().setArtifactDataWithAttachments(artifactDO, comment,
                  storedFiles, new UserSessionKey[] {createUserSessionKey(loggedInUser)});
        } catch (VersionMismatchException exception) {
          if (smLogger.isDebugEnabled()) {
             smLogger.error("VersionMismatchException: ", exception);
          }
          throw new VersionMismatchFault(exception);
        } catch (NoSuchObjectException exception) {
          if (smLogger.isDebugEnabled()) {
             smLogger.error("NoSuchObjectException: ", exception);
          }
          throw new NoSuchObjectFault(exception);
        } catch (ArtifactFieldRequiredException exception) {
          if (smLogger.isDebugEnabled()) {
             smLogger.error("ArtifactFieldRequiredException: ", exception);
          }
          throw new IllegalArgumentFault(exception);
        } catch (InvalidUsernameException e) {
          if (smLogger.isDebugEnabled()) {
             smLogger.error("InvalidUsernameException: ", e);
          }
          throw new IllegalArgumentFault(e);
        } catch (IllegalArgumentException e) {
          if (smLogger.isDebugEnabled()) {
             smLogger.error("IllegalArgumentException: ", e);
          }
           throw new IllegalArgumentFault(e);
        } catch (CloneNotSupportedException e) {
          if (smLogger.isDebugEnabled()) {
             smLogger.error("CloneNotSupportedException: ", e);
          }
           throw new SystemFault(e);
        } catch (SfSystemException e) {
          if (smLogger.isDebugEnabled()) {
             smLogger.error("SfSystemException: ", e);
          }
           throw new SystemFault(e);
        } catch (FieldValueLengthException e) {
          if (smLogger.isDebugEnabled()) {
             smLogger.error("FieldValueLengthException: ", e);
          }
           throw new IllegalArgumentFault(e);
        } catch (InvalidFieldValueException e) {
          if (smLogger.isDebugEnabled()) {
             smLogger.error("InvalidFieldValueException: ", e);
          }
          // Values of a hierarchy-type field map to InconsistentFieldValueFault. All other invalid
          // values map to IllegalArgumentFault.
          if (e.isIsFieldHierarchyType()) {
              throw new InconsistentFieldValueFault(e);
          } else {
              throw new IllegalArgumentFault(e);
          }
        } catch (TransitionViolationException e) {
          if (smLogger.isDebugEnabled()) {
             smLogger.error("TransitionViolationException: ", e);
          }
          String errorMsg = e.getMessage();
          // Hour field names in the workflow message are renamed to their effort names. For
          // example, "actualHours is required" becomes "actualEffort is required". Other messages
          // are passed through as the original exception.
          if (errorMsg.indexOf("actualHours") > -1 || errorMsg.indexOf("estimatedHours") > -1) {
              errorMsg = errorMsg.replaceAll("actualHours", "actualEffort").replaceAll("estimatedHours", "estimatedEffort");
              throw new WorkflowViolationFault(errorMsg);
          } else {
              throw new WorkflowViolationFault(e);
          }
        } catch (DependencyViolationException e) {
          if (smLogger.isDebugEnabled()) {
             smLogger.error("DependencyViolationException: ", e);
          }
          throw new DependencyViolationFault(e);
        } catch (PlanningFolderRuleViolationException e) {
          if (smLogger.isDebugEnabled()) {
             smLogger.error("PlanningFolderRuleViolationException: ", e);
          }
          throw new PlanningFolderRuleViolationFault(e);
        } catch (TeamAssignmentRuleViolationException e) {
          if (smLogger.isDebugEnabled()) {
             smLogger.error("TeamAssignmentRuleViolationException: ", e);
          }
          throw new IllegalArgumentFault(e);
        } catch (InvalidTagException e) {
          if (smLogger.isDebugEnabled()) {
             smLogger.error("InvalidTagException: ", e);
          }
          throw new SystemFault(e);
        } catch (PermissionDeniedException e) {
          if (smLogger.isDebugEnabled()) {
             smLogger.error("PermissionDeniedException: ", e);
          }
          throw new PermissionDeniedFault(e);
        }
    }

}
