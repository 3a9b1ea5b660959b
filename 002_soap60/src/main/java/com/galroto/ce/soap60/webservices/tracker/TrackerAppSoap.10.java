package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.fault.DependencyViolationFault;
import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.InvalidRankFault;
import com.galroto.ce.soap60.fault.InvalidSessionFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.NoSuchRelationshipFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.fault.SystemFault;
import com.galroto.ce.soap60.fault.WorkflowViolationFault;
import com.galroto.ce.soap60.webservices.WebService;
import com.galroto.ctf.base.SfSystemException;
import com.galroto.ctf.base.logging.Logger;
import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.jalvinex.sf.server.services.relationship.NoSuchRelationshipException;
import com.jalvinex.sf.server.services.tracker.ArtifactDO;
import com.jalvinex.sf.server.services.tracker.ArtifactDependencyList;
import com.jalvinex.sf.server.services.tracker.DependencyViolationException;
import com.jalvinex.sf.server.services.tracker.InvalidRankException;
import com.jalvinex.sf.server.services.tracker.PlanningFolderRuleViolationException;
import com.jalvinex.sf.server.types.ArtifactKey;
import com.jalvinex.sf.server.types.ArtifactType;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.ItemPath;
import com.jalvinex.sf.server.types.PlanningAppFolderType;
import com.jalvinex.sf.server.types.PlanningApplication;
import com.jalvinex.sf.server.types.PlanningFolderKey;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.TrackerAppFolderType;
import com.jalvinex.sf.server.types.TrackerApplication;
import com.jalvinex.sf.server.types.TrackerKey;
import com.jalvinex.sf.server.types.TrackerType;
import com.jalvinex.sf.server.types.UserSessionKey;
import java.util.List;

/**
 * SOAP facade over the tracker service. Each method validates the session, checks permissions on
 * paths or keys, calls getTracker(), and maps server exceptions to SOAP faults.
 */
public class TrackerAppSoap extends WebService implements ITrackerAppSoap {

    private static final Logger smLogger =
            Logger.getLogger(TrackerAppSoap.class);

    @Override
    public void createArtifactDependency(String sessionId, String originId,
			String targetId, String desc) throws InvalidSessionFault,
			NoSuchObjectFault, PermissionDeniedFault, WorkflowViolationFault,
			DependencyViolationFault, SystemFault {

		try {

			String loggedInUser = validateTokenAndExactUsername(sessionId);

			ArtifactKey originKey = new ArtifactKey(originId);
			ArtifactKey targetKey = new ArtifactKey(targetId);

			// The returned paths are unused. These calls run only for their own checks before the
			// permission test, and they must stay ahead of it.
			getItemPath(originId, loggedInUser);
			getItemPath(targetId, loggedInUser);
			// The creation rule is the same as the removal rule: view on both ends and edit on at
			// least one.
			if (!checkPermissionForRemoveDependency(createUserSessionKey(loggedInUser), loggedInUser, originKey, targetKey)) {
				throw new PermissionDeniedFault(
						"Does not have permission to create dependency");
			}

			getTracker().createOrEditDependency(originKey, targetKey, desc,
					new UserSessionKey[] {createUserSessionKey(loggedInUser)});
		} catch (SfSystemException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("SfSystemException: ", e);
			}
			throw new SystemFault(e);
		} catch (NoSuchObjectException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("NoSuchObjectException: ", e);
			}
			throw new NoSuchObjectFault(e);
		} catch (DependencyViolationException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("DependencyViolationException: ", e);
			}
			throw new DependencyViolationFault(e);
		} catch (RBACPermissionDeniedException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("RBACPermissionDeniedException: ", e);
			}
			throw new SystemFault(e);
		} catch (InvalidUsernameException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("InvalidUsernameException: ", e);
			}
			throw new SystemFault(e);
		} catch (PlanningFolderRuleViolationException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("PlanningFolderRuleViolationException: ", e);
			}
			throw new SystemFault(e);
		}
	}

	/**
	 * Shared by both createArtifactDependency and removeArtifactDependency, so a change here
	 * alters who may create as well as who may remove a dependency.
	 */
	private boolean checkPermissionForRemoveDependency(UserSessionKey sessionKey,
			String username, ArtifactKey originKey, ArtifactKey targetKey)
			throws InvalidUsernameException {

		boolean originEdit = getAccessControlService().hasPermission(username,
				ArtifactType.CATEGORY_EDIT.EDIT, originKey,
				new UserSessionKey[] { sessionKey });
		// Edit implies view here: the VIEW lookup runs only when EDIT was denied, which saves one
		// access-control call per artifact.
		boolean originView = originEdit
				|| getAccessControlService().hasPermission(username,
						ArtifactType.CATEGORY_VIEW.VIEW, originKey,
						new UserSessionKey[] { sessionKey });
		boolean targetEdit = getAccessControlService().hasPermission(username,
				ArtifactType.CATEGORY_EDIT.EDIT, targetKey,
				new UserSessionKey[] { sessionKey });
		boolean targetView = targetEdit
				|| getAccessControlService().hasPermission(username,
						ArtifactType.CATEGORY_VIEW.VIEW, targetKey,
						new UserSessionKey[] { sessionKey });
		// Both artifacts must be viewable and at least one editable. With view on the origin and
		// edit on the target this returns true; with view on both and edit on neither it returns
		// false.
		return originView && targetView && (originEdit || targetEdit);
	}

	@Override
	public void removeArtifactDependency(String sessionId, String originId,
			String targetId) throws InvalidSessionFault, NoSuchObjectFault,
			PermissionDeniedFault, WorkflowViolationFault,
			DependencyViolationFault, NoSuchRelationshipFault, SystemFault {

		try {

			String loggedInUser = validateTokenAndExactUsername(sessionId);

			ArtifactKey originKey = new ArtifactKey(originId);
			ArtifactKey targetKey = new ArtifactKey(targetId);

			getItemPath(originId, loggedInUser);
			getItemPath(targetId, loggedInUser);
			if (!checkPermissionForRemoveDependency(createUserSessionKey(loggedInUser), loggedInUser, originKey, targetKey)) {
				throw new PermissionDeniedFault(
						"Does not have permission to remove dependency");
			}

			getTracker().removeDependency(originKey, targetKey,
					new UserSessionKey[] {createUserSessionKey(loggedInUser)});
		} catch (SfSystemException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("SfSystemException: ", e);
			}
			throw new SystemFault(e);
		} catch (NoSuchObjectException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("NoSuchObjectException: ", e);
			}
			throw new NoSuchObjectFault(e);
		} catch (NoSuchRelationshipException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("NoSuchRelationshipException: ", e);
			}
			throw new NoSuchRelationshipFault(e);
		} catch (InvalidUsernameException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("InvalidUsernameException: ", e);
			}
			throw new SystemFault(e);
		}
	}


	// NoSuchObjectFault is thrown if any of the input artifact ids are invalid.
	@Override
	public void setArtifactRank(String sessionId, String planningFolderId,
			String artfToRankId, String artfBeforeId, String artfAfterId)
			throws NoSuchObjectFault, IllegalArgumentFault,
			InvalidSessionFault, PermissionDeniedFault, SystemFault,
			InvalidRankFault {

		try {
			validateString("planningFolderId", planningFolderId);
			validateString("artfToRankId", artfToRankId);
			// Either neighbour may be null on its own, which puts the artifact at one end, but at
			// least one neighbour is required.
			if(artfAfterId == null && artfBeforeId == null)
				throw new InvalidRankFault("Both artifacts before and artifact after can not be null");
			String loggedInUser = validateTokenAndExactUsername(sessionId);
			ItemPath artifactToRankPath = getItemPath(artfToRankId,
					ArtifactType.getType(), loggedInUser);
			// Only VIEW is needed on the ranked artifact and its neighbours. The real gate is
			// ADMIN on the planning application folder of the project that owns the target
			// planning folder.
			checkPermission(artifactToRankPath, ArtifactType.CATEGORY_VIEW.VIEW,
					loggedInUser);
			ArtifactKey artifactBeforeKey = null;
			ArtifactKey artifactAfterKey = null;

			if (artfBeforeId != null) {
				ItemPath artifactBeforePath = getItemPath(artfBeforeId,
						ArtifactType.getType(), loggedInUser);
				checkPermission(artifactBeforePath,
						ArtifactType.CATEGORY_VIEW.VIEW, loggedInUser);
				artifactBeforeKey = new ArtifactKey(artfBeforeId);
			}

			if (artfAfterId != null) {
				ItemPath artifactAfterPath = getItemPath(artfAfterId,
						ArtifactType.getType(), loggedInUser);
				checkPermission(artifactAfterPath,
						ArtifactType.CATEGORY_VIEW.VIEW, loggedInUser);
				artifactAfterKey = new ArtifactKey(artfAfterId);
			}

			FolderPath planningFolderPath = getFolderPath(planningFolderId,
					loggedInUser);
			ProjectPath projectPath = planningFolderPath.getProjectPath();
			FolderPath appFolderPath = PlanningApplication
					.getApplicationFolder(projectPath);
			checkPermission(appFolderPath,
					PlanningAppFolderType.CATEGORY_ADMIN.ADMIN, loggedInUser);
			// Runs only after all view and admin checks, so artifact data is read only for a
			// caller already allowed to rank.
			if(!validateMove(createUserSessionKey(loggedInUser), new ArtifactKey(artfToRankId), 
					artifactBeforeKey, artifactAfterKey, planningFolderPath.getFolderPathString(), loggedInUser))
				throw new InvalidRankFault("exiting relationship between artifacts prevent setting the rank");
			getTracker().setArtifactRank(
					new ArtifactKey(artfToRankId),
					artifactBeforeKey,
					artifactAfterKey,
					new PlanningFolderKey(planningFolderId),
					new UserSessionKey[] { createUserSessionKey(loggedInUser) });

		} catch (NoSuchObjectException ex) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("NoSuchObjectException: ", ex);
			}
				throw new NoSuchObjectFault(ex);
		} catch (InvalidRankException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("InvalidRankException: ", e);
			}
				throw new InvalidRankFault(e);
		}
	}

	/**
	 * Validates that the ranking makes sense before it is done. If nonsensical
	 * relationships already exist, an error is generated.
	 * 
	 * Valid move in same project in this planningfolder Valid move if any of
	 * before and after artifacts are in not in same planning folder
	 */
	private boolean validateMove(UserSessionKey sessionKey,
			ArtifactKey artfToRankId, ArtifactKey artfBeforeId,
			ArtifactKey artfAfterId, String planningFolderPath, String loggedInUser) throws InvalidRankFault, InvalidSessionFault, NoSuchObjectFault {
		try {
			ArtifactDO artfToRank = getTracker().getArtifactData(
					artfToRankId, new UserSessionKey[] { sessionKey });
			ArtifactKey parentForArtfToRank = getParentKeyIfArtifactSeenAsAChildInPf(sessionKey,
					artfToRank, planningFolderPath, loggedInUser);
			if(artfBeforeId != null) {
				ArtifactDO artfBefore = getTracker().getArtifactData(
						artfBeforeId, new UserSessionKey[] { sessionKey });
				if(!artfBefore.getProjectId().equals(artfToRank.getProjectId()))
					throw new InvalidRankFault("can not rank using aliens");
				ArtifactKey parentForArtfBefore = getParentKeyIfArtifactSeenAsAChildInPf(sessionKey,
						artfBefore, planningFolderPath, loggedInUser);
				// Together with the next check this demands equal parents: a non-null neighbour
				// parent must match, and a null one is rejected when the ranked artifact has a
				// parent.
				if(parentForArtfBefore != null && !parentForArtfBefore.equals(
						parentForArtfToRank))
					throw new InvalidRankFault("the artifact can not ranked using the " +
							"artifact before specified: one is a child and not the other");
				if( parentForArtfBefore == null && 
						parentForArtfToRank != null)
					throw new InvalidRankFault("the artifact can not ranked using the " +
					"artifact before specified: one is a child and not the other");
			}
			if(artfAfterId != null) {
				ArtifactDO artfAfter = getTracker().getArtifactData(
						artfAfterId, new UserSessionKey[] { sessionKey });
				if(!artfAfter.getProjectId().equals(artfToRank.getProjectId()))
					throw new InvalidRankFault("can not rank using aliens");
				ArtifactKey parentForArtfAfter = getParentKeyIfArtifactSeenAsAChildInPf(sessionKey,
						artfAfter, planningFolderPath, loggedInUser);
				if(parentForArtfAfter != null && !parentForArtfAfter.equals(
						parentForArtfToRank))
					throw new InvalidRankFault("the artifact can not ranked using the " +
							"artifact after specified: one is a child and not the other");
				if( parentForArtfAfter == null && 
						parentForArtfToRank != null)
					throw new InvalidRankFault("the artifact can not ranked using the " +
					"artifact after specified: one is a child and not the other");
			}
			return true;
		}catch(NoSuchObjectException ex) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("NoSuchObjectException: ", ex);
			}
			return false;
		}
	}
	
	/**
	 * Returns the parent's key only when that parent is planned in this folder or in a folder
	 * whose path contains this path followed by a dot. It returns null when there is no parent,
	 * the parent has no planning folder, or it is planned elsewhere. For folder "a.b", a parent in
	 * "a.b" or "a.b.c" counts and one in "a.bc" does not.
	 */
	private ArtifactKey getParentKeyIfArtifactSeenAsAChildInPf(
			UserSessionKey sessionKey, ArtifactDO artifactDO,
			String planningFolderPath, String loggedInUser) throws NoSuchObjectFault, InvalidSessionFault, NoSuchObjectException {
		ArtifactDO parent = getTracker().getArtifactParent(artifactDO.key(), 
				new UserSessionKey[] { sessionKey });
		if(parent != null) {
			PlanningFolderKey parentPlanningFolderKey = parent.getPlanningFolderId();
			if (parentPlanningFolderKey != null) {
				String parentFolderPath = getFolderPath(parentPlanningFolderKey.getGuid(), loggedInUser).getFolderPathString();
				// contains() matches the dotted prefix anywhere in the parent's path string, not
				// only at its start.
				if(parentFolderPath.equals(planningFolderPath) || parentFolderPath.contains(planningFolderPath + "."))
					return parent.key();
			}
		}
		return null;
	}


    @Override
    public ArtifactDependencySoapList getChildDependencyList(String sessionId,
			String artifactId) throws InvalidSessionFault, NoSuchObjectFault,
			PermissionDeniedFault, WorkflowViolationFault, SystemFault {

		try {

			String loggedInUser = validateTokenAndExactUsername(sessionId);

			ItemPath artifactPath = getItemPath(artifactId,
					ArtifactType.getType(), loggedInUser);
			checkPermission(artifactPath, ArtifactType.CATEGORY_VIEW.VIEW,
					loggedInUser);

			ArtifactKey artifactKey = new ArtifactKey(artifactId);

			ArtifactDependencyList rmiList = getTracker()
					.getChildDependencyList(
							artifactKey,
							true,
							false,
							new UserSessionKey[] {createUserSessionKey(loggedInUser)});

			ArtifactDependencySoapList soapList = (ArtifactDependencySoapList) ArtifactDependencySoapListMarshaler
					.getInstance().rmiToSoap(rmiList);

			return soapList;
		} catch (SfSystemException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("SfSystemException: ", e);
			}
			throw new SystemFault(e);
		} catch (NoSuchObjectException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("NoSuchObjectException: ", e);
			}
			throw new NoSuchObjectFault(e);
		} catch (NoSuchRelationshipException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("NoSuchRelationshipException: ", e);
			}
			return new ArtifactDependencySoapList();
		}
	}

	@Override
	public ArtifactDependencySoapList getParentDependencyList(
			String sessionId, String artifactId) throws InvalidSessionFault,
			NoSuchObjectFault, PermissionDeniedFault, WorkflowViolationFault,
			SystemFault {

		try {

			String loggedInUser = validateTokenAndExactUsername(sessionId);

			ItemPath artifactPath = getItemPath(artifactId,
					ArtifactType.getType(), loggedInUser);
			checkPermission(artifactPath, ArtifactType.CATEGORY_VIEW.VIEW,
					loggedInUser);

			ArtifactKey artifactKey = new ArtifactKey(artifactId);

			ArtifactDependencyList rmiList = getTracker()
					.getParentDependencyList(artifactKey, true,
									new UserSessionKey[] {createUserSessionKey(loggedInUser)});

			ArtifactDependencySoapList soapList = (ArtifactDependencySoapList) ArtifactDependencySoapListMarshaler
					.getInstance().rmiToSoap(rmiList);

			return soapList;
		} catch (SfSystemException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("SfSystemException: ", e);
			}
			throw new SystemFault(e);
		} catch (NoSuchObjectException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("NoSuchObjectException: ", e);
			}
			throw new NoSuchObjectFault(e);
		} catch (NoSuchRelationshipException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("NoSuchRelationshipException: ", e);
			}
			return new ArtifactDependencySoapList();
		}
	}


    @Override
    public void reorderTrackers(String sessionId, String[] trackerIds)
            throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, SystemFault, IllegalArgumentFault {

        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);

            // The session is validated first, so an invalid session is reported ahead of a null
            // array.
            if (trackerIds == null)
                throw new IllegalArgumentFault("trackerIds");

            // Nothing to do
            if (trackerIds.length == 0)
                return;

            FolderPath[] folderPaths = new FolderPath[trackerIds.length];
            for (int i = 0; i < trackerIds.length; i++) {
                folderPaths[i] = getFolderPath(trackerIds[i], loggedInUser);
            }

            // Make sure they all belong to the same project
            ProjectPath projectPath = folderPaths[0].getProjectPath();
            for (int i = 0; i < folderPaths.length; i++) {
                if (!projectPath.equals(folderPaths[i].getProjectPath()))
                    throw new IllegalArgumentFault(
                            "trackerIds",
                            "Ids not belonging to same project");
            }

            // ADMIN is checked on the first tracker's folder only. The loop above guarantees that
            // all trackers share its project.
            checkPermission(folderPaths[0],
                    TrackerType.CATEGORY_ADMIN.ADMIN,
                    loggedInUser);

            ProjectKey projectKey = getCoreService().getProjectKey(projectPath,
                    new UserSessionKey[] { createUserSessionKey(loggedInUser)});

            // Keys keep the input order, and that order becomes the display order. Duplicate ids
            // are not rejected here.
            TrackerKey[] trackerKeys = new TrackerKey[folderPaths.length];
            for (int i = 0; i < trackerIds.length; i++) {
                trackerKeys[i] = new TrackerKey(trackerIds[i]);
            }

            getTracker().setTrackerDisplayOrder(projectKey, trackerKeys,
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) });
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


    @Override
    public TrackerUnitSoapList getUnitsByProject(String sessionId,
                                                 String projectId)
            throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, SystemFault, IllegalArgumentFault {

        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            // A null id is rejected after session validation, but an empty string passes on to
            // getProjectPath.
            if(projectId == null){
                throw new IllegalArgumentFault("projectId");
            }

            ProjectKey projectKey = new ProjectKey(projectId);
            ProjectPath projectPath = getProjectPath(projectId, loggedInUser);

            // Check Permission
            Operation viewOperation =
                TrackerAppFolderType.CATEGORY_VIEW.VIEW;
            // VIEW on the project's tracker application folder is enough to read its unit system.
            checkPermission(TrackerApplication.getApplicationFolder(projectPath),
                            viewOperation, loggedInUser);

            List trackerUnitList = getTracker().getUnitSystem(projectKey,
                                                  new UserSessionKey[] {createUserSessionKey(loggedInUser)});

            return (TrackerUnitSoapList) TrackerUnitSoapListMarshaler.getInstance().rmiToSoap(
                    trackerUnitList);
        }
        catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
        catch (RuntimeException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RuntimeException: ", e);
            }
            smLogger.error("Unexpected Runtime Exception", e);
            throw e;
        }
        catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new IllegalArgumentFault(e);
        }
    }


}
