package com.galroto.ctf.planning.service;

import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.common.exceptions.PermissionDeniedException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.galroto.ctf.common.server.types.EnumPlanningFolderType;
import com.galroto.ctf.core.IFolder;
import com.galroto.ctf.common.chart.dataobject.ReleaseBurndownSummary;
import com.galroto.ctf.dataobject.planning.PlanningFolderSummaryData;
import com.galroto.ctf.planning.model.PlanningFolderStatsSnapshots;
import com.jalvinex.sf.common.InvalidNameException;
import com.jalvinex.sf.common.filter.Filter;
import com.jalvinex.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.jalvinex.sf.server.services.core.FolderList;
import com.jalvinex.sf.server.services.field.DisabledAndRequiredException;
import com.jalvinex.sf.server.services.field.FieldDO;
import com.jalvinex.sf.server.services.field.FieldException;
import com.jalvinex.sf.server.services.field.FieldValueAlreadyExistsException;
import com.jalvinex.sf.server.services.field.FieldValueLengthException;
import com.jalvinex.sf.server.services.field.FieldValueRequiredException;
import com.jalvinex.sf.server.services.field.HiddenAndRequiredException;
import com.jalvinex.sf.server.services.field.InvalidDefaultFieldValueException;
import com.jalvinex.sf.server.services.field.InvalidFieldPatternException;
import com.jalvinex.sf.server.services.field.InvalidFieldUserFilterException;
import com.jalvinex.sf.server.services.field.InvalidFieldValueException;
import com.jalvinex.sf.server.services.field.InvalidFlagFieldHierarchyException;
import com.jalvinex.sf.server.services.field.InvalidParentFieldException;
import com.jalvinex.sf.server.services.planning.PlanningFolderDO;
import com.jalvinex.sf.server.services.planning.PlanningFolderList;
import com.jalvinex.sf.server.services.planning.PlanningFolderStatsSnapshotsList;
import com.jalvinex.sf.server.services.search.SearchQuerySyntaxException;
import com.jalvinex.sf.server.services.tracker.ArtifactDO;
import com.jalvinex.sf.server.services.tracker.CannotDisableFieldException;
import com.jalvinex.sf.server.services.tracker.DependencyViolationException;
import com.jalvinex.sf.server.services.tracker.FieldValueInUseException;
import com.jalvinex.sf.server.services.tracker.PlanningFolderRuleViolationException;
import com.jalvinex.sf.server.services.tracker.PlanningToolFieldMissingException;
import com.jalvinex.sf.server.types.FolderKey;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.PlanningFolderKey;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.ReleaseKey;
import com.jalvinex.sf.server.types.TrackerKey;
import com.jalvinex.sf.server.types.TrackerUnitKey;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.Date;
import java.util.List;

/*-[ PlanningFolderService Interface ]-----------------------------------------------*/

public interface PlanningFolderService
{
    /**
     * Plain string constant, kept separate from the two lookup names below, so changing it does
     * not change either of them.
     */
    String SERVICE_NAME = "PlanningFolderService";
    /**
     * Follows the portable global JNDI form java:global/app/module/bean!interface. The text after
     * "!" must stay the fully qualified name of this interface, so renaming or moving the
     * interface means updating the string by hand. The compiler will not catch it.
     */
    String GLOBAL_JNDI_NAME = "java:global" + "/teamforge" + "/tracker" 
        + "/PlanningFolderServiceImpl!com.galroto.ctf.planning.service.PlanningFolderService";
    /**
     * Uses the same app, module and bean segments as the global name, but the view after "!" is a
     * separate PlanningFolderServiceRemote type, not this interface. The bean segments in both
     * names must change together if the bean is renamed.
     */
    String REMOTE_JNDI_NAME = "ejb:teamforge" + "/tracker" 
        + "/PlanningFolderServiceImpl!com.galroto.ctf.planning.service.PlanningFolderServiceRemote"; 
        
    /*-[ System Methods ]---------------------------------------------------------*/
    void copyPlanningFolderStatus(ProjectKey sourceProjectKey,
                                   ProjectKey targetProjectKey,
                                   UserSessionKey... sessionKey)
    throws VersionMismatchException,
            NoSuchObjectException,
            FieldException,
            InvalidFieldValueException,
            CannotDisableFieldException,
            FieldValueAlreadyExistsException,
            FieldValueRequiredException,
            InvalidDefaultFieldValueException,
            DisabledAndRequiredException,
            FieldValueLengthException,
            InvalidFieldPatternException,
            InvalidParentFieldException,
            InvalidFlagFieldHierarchyException,
            HiddenAndRequiredException;



    /*-[ Create/Set Data Methods ]-----------------------------------------------*/

    void setPlanningFolderData(PlanningFolderDO planningFolder, UserSessionKey... sessionKey)
            throws VersionMismatchException,
            NoSuchObjectException,
            FieldException,
            InvalidFieldValueException;

    /**
     * Like most methods here, this ends with a UserSessionKey varargs parameter, so calls with no
     * key, one key or several keys all compile. What the implementation does with zero or extra
     * keys is not fixed by this signature.
     */
    void setFieldData(FieldDO field, UserSessionKey... sessionKey)
            throws VersionMismatchException,
            FieldException,
            FieldValueAlreadyExistsException,
            ObjectAlreadyExistsException,
            FieldValueRequiredException,
            NoSuchObjectException,
            InvalidFieldValueException,
            InvalidDefaultFieldValueException,
            DisabledAndRequiredException,
            CannotDisableFieldException,
            FieldValueInUseException,
            FieldValueLengthException,
            InvalidFieldUserFilterException,
            DependencyViolationException,
            InvalidFieldPatternException,
            InvalidParentFieldException,
            InvalidFlagFieldHierarchyException, 
            HiddenAndRequiredException;


    /**
     * Full form of the creator. rank and score are primitive ints, so callers must always supply a
     * number. releaseKey, description and iterationPlan are references and can be passed as null.
     * The types alone do not require endDate to be after startDate.
     */
    PlanningFolderDO createPlanningFolder(FolderPath planningFolderFolderPath,
                                             EnumPlanningFolderType type,
                                             String releaseShortName,
                                             String version,
                                             String name,
                                             Date startDate,
                                             Date endDate,
                                             String description,
                                             int rank,
                                             int score,
                                             ReleaseKey releaseKey,
                                             TrackerUnitKey trackerUnitKey,
                                             String iterationPlan,
                                             UserSessionKey... sessionKey)
            throws ObjectAlreadyExistsException,
            InvalidNameException;
    
    /**
     * Short form of the creator, without description, rank, score, releaseKey and iterationPlan.
     * The parameters it does take keep the same order as the full form, so calls can switch
     * between the two by adding or dropping the trailing arguments.
     */
    PlanningFolderDO createPlanningFolder(FolderPath planningFolderFolderPath,
            EnumPlanningFolderType type,
            String releaseShortName,
            String version,
            String name,
            Date startDate,
            Date endDate,
            TrackerUnitKey trackerUnitKey,
            UserSessionKey... sessionKey)
           throws ObjectAlreadyExistsException,
           InvalidNameException;
    /*-[ List/Get Data Methods ]---------------------------------------------------*/

    PlanningFolderStatsSnapshotsList getPlanningFolderStatsSnapshots(PlanningFolderKey planningFolderKey, UserSessionKey... sessionKey)
            throws NoSuchObjectException;
    /**
     * Creates planning folder stats snapshots for the given project.
     * @param projectKey
     * @param date date of the snapshots
     * @throws ObjectAlreadyExistsException
     */
    List createPlanningFolderStatsSnapshots(ProjectKey projectKey, Date date, UserSessionKey... sessionKey)
            throws ObjectAlreadyExistsException;


    /**
     * Gets the resultset of the planning folder, based on the association
     * This returns a List<FolderData> object
     *
     * @param folderPath           Path of the source that needs to be processed
     * @param filter               Filter that needs to be processed
     * @param returnAllTheChildren true - Returns all the children planning folder
     * @return List<FolderData>
     * @throws SearchQuerySyntaxException
     * @throws RBACPermissionDeniedException
     */
    FolderList listPlanningFolders(FolderPath folderPath, Filter filter, boolean returnAllTheChildren, UserSessionKey... sessionKey)
            throws SearchQuerySyntaxException, RBACPermissionDeniedException;

    /**
     * Gets the resultset of the planning folder, based on the association
     * This returns a List<FolderData> object
     *
     * @param folderPath           Path of the source that needs to be processed
     * @param filter               Filter that needs to be processed
     * @param returnAllTheChildren true - Returns all the children planning folder
     * @param limitResult          Number of result to be returned
     *
     * @return List<FolderData>
     * @throws SearchQuerySyntaxException
     * @throws RBACPermissionDeniedException
     */
    FolderList listPlanningFolders(FolderPath folderPath,
                                   Filter filter,
                                   boolean returnAllTheChildren,
                                   int limitResult,
                                   UserSessionKey... sessionKey)
            throws SearchQuerySyntaxException,
            RBACPermissionDeniedException;


    /**
     * Gets the resultset of the planning folder, based on the association
     *
     * @param folderPath           Path of the source that needs to be processed
     * @param filter               Filter that needs to be processed
     * @param returnAllTheChildren true - Returns all the children planning folder
     * @return List<PlanningFolderData>
     * @throws SearchQuerySyntaxException
     * @throws RBACPermissionDeniedException
     */
    PlanningFolderList getPlanningFolderList(FolderPath folderPath,
                                             Filter filter,
                                             boolean returnAllTheChildren,
                                             UserSessionKey... sessionKey)
            throws SearchQuerySyntaxException,
            RBACPermissionDeniedException;

    /**
     * Gets the resultset of the planning folder, based on the association
     *
     * @param folderPath           Path of the source that needs to be processed
     * @param filter               Filter that needs to be processed
     * @param returnAllTheChildren true - Returns all the children planning folder
     * @param includeAcceptanceData Include acceptance criteria data
     * @param includeUserStoryCounts Include user story count data
     * @param sessionKey           Session key
     * @return List<PlanningFolderData>
     * @throws SearchQuerySyntaxException
     * @throws RBACPermissionDeniedException
     */
    PlanningFolderList getPlanningFolderList(FolderPath folderPath,
                                             Filter filter,
                                             boolean returnAllTheChildren,
                                             boolean includeAcceptanceData,
                                             boolean includeUserStoryCounts,
                                             UserSessionKey... sessionKey)
            throws SearchQuerySyntaxException,
            RBACPermissionDeniedException;



    /**
     * Gets the resultset of the planning folder, based on the association
     * Only the folder data would be retrieved as this API is called to
     * process the folder data
     *
     * @param projectPath          Project Path
     * @param filter               Filter that needs to be processed
     * @param returnAllTheChildren true - Returns all the children planning folder
     * @return List<FolderData>
     * @throws SearchQuerySyntaxException
     * @throws RBACPermissionDeniedException
     */
    FolderList listPlanningFoldersBasicFolderLevel(ProjectPath projectPath,
                                                   Filter filter,
                                                   boolean returnAllTheChildren,
                                                   UserSessionKey... sessionKey)
            throws SearchQuerySyntaxException,
            RBACPermissionDeniedException;

    /**
     * Gets the planningFolder data
     * @param planningFolderPath
     */
    PlanningFolderDO getPlanningFolderData(FolderPath planningFolderPath, UserSessionKey... sessionKey);
	/**
	 * Gets the planningFolder data 
	 * @param planningFolderPath folder path of planning folder
	 * @param includeAssociatedData for user stories and defects
	 */
	PlanningFolderDO getPlanningFolderData(FolderPath planningFolderPath, boolean includeAssociatedData, UserSessionKey... sessionKey);
	
    /**
     * Gets the planningFolder data
     * @param planningFolderKey planning folder key
     */
    PlanningFolderDO getPlanningFolderData(PlanningFolderKey planningFolderKey, UserSessionKey... sessionKey)
            throws NoSuchObjectException;
    
    /**
     * Gets the planningFolder data
     * @param planningFolderKey planning folder key
     * @param includeAssociatedData for user stories and defects
     */
    PlanningFolderDO getPlanningFolderData(PlanningFolderKey planningFolderKey, boolean includeAssociatedData, UserSessionKey... sessionKey)
    throws NoSuchObjectException;

    /**
     *  It updates the displayOrder column in PlanningFolder table
     * @param folderPath
     * @param displayOrder
     */
    void setPlanningFolderDisplayOrder(FolderPath folderPath,
                                       PlanningFolderKey[] displayOrder, UserSessionKey... sessionKey);
    /*-[ Planning Folder Methods ]-----------------------------------------------*/

    void initialize(ProjectKey projectKey, FolderKey rootFolderKey, UserSessionKey... sessionKey);

    /**
     * A rule violation and a permission failure come back as two different checked exceptions, so
     * callers can tell them apart. The same source/destination path pair is checked on its own by
     * assertPlanningFolderRuleForPlanningFolderMove.
     */
    void movePlanningFolder(FolderPath sourcePath, FolderPath destPath, UserSessionKey... sessionKey)
 			throws PlanningFolderRuleViolationException,
 			RBACPermissionDeniedException;

    /**
     * Can also fail with VersionMismatchException. prepareForDeletePlanningFolder works on an
     * IFolder instead and declares no checked exceptions.
     */
    void deletePlanningFolder(FolderPath folderPath, UserSessionKey... sessionKey)
            throws VersionMismatchException,
            RBACPermissionDeniedException,
            NoSuchObjectException,
            PlanningFolderRuleViolationException;


 	/*
 	 * This method will enforce release rules
 	 * 1. Do not allow move from/to release planningFolders with Release type
 	 * 2. Do not allow move from/to release planningFolders with Iteration type
 	 * 3. Do not allow Move of artifacts with Release history to different region
 	 *
 	 * This method returns those artifactDOs which should not be considered
 	 * for row by row updates to save back to database
 	 * */
    List enforcePlanningFolderRuleForArtifactEdit(ArtifactDO oldArtifact, ArtifactDO newArtifact, UserSessionKey... sessionKey)
            throws PlanningFolderRuleViolationException;

    /**
     * Returns a PlanningFolderKey rather than void. A broken rule is reported through the checked
     * exception, not through the return value. trackerKey names the tracker the artifact is being
     * moved to.
     */
    PlanningFolderKey assertPlanningFolderRuleForArtifactMove(ArtifactDO artifact, TrackerKey trackerKey, UserSessionKey... sessionKey)
            throws PlanningFolderRuleViolationException;

    /**
     * Both arguments are ArtifactDO, so passing them in swapped order still compiles. The first is
     * the dependent artifact and the second is the one it requires.
     */
    void assertPlanningFolderRuleForModifyDependency(ArtifactDO dependableArtifact,
                                                     ArtifactDO requiredArtifact,
                                                     UserSessionKey... sessionKey)
        throws PlanningFolderRuleViolationException;

    
    /**
     * Enforces planning folder rule for planning folder move
     * @param sourceFolderPath
     * @param destinationFolderPath
     * @param sessionKey
     * @throws PlanningFolderRuleViolationException
     */
    public void assertPlanningFolderRuleForPlanningFolderMove(FolderPath sourceFolderPath, 
                                    FolderPath destinationFolderPath, UserSessionKey... sessionKey)
        throws PlanningFolderRuleViolationException;
    
    /**
     * It is used to raise artifactUpdateEvents for filtered artifacts
     * @param artifacts artifacts to be raised
     * @param sessionKey user session key
     */
    void raiseArtifactUpdateEvents(List artifacts, UserSessionKey... sessionKey);

    /**
     * Method to get the root nodes for planning folders for display in the folder browser tree
     *
     * @param projectKey the projectKey
     * @param sessionKey the current userSessionKey
     * @throws RBACPermissionDeniedException
     * @throws NoSuchObjectException
     * @throws SearchQuerySyntaxException
     * @throws PermissionDeniedException
     */
    List getPlanningFolderSummaryTreeRootNodes(ProjectKey projectKey, UserSessionKey... sessionKey)
        throws RBACPermissionDeniedException,
        NoSuchObjectException,
        SearchQuerySyntaxException,
        PermissionDeniedException;

    /**
     * method to get the child folders, and artifact counts for a given folder path
     *
     * @param projectKey         the project key
     * @param parentFolderKey    the planning folder key
     * @param sessionKey         the current session key
     *
     * @throws RBACPermissionDeniedException
     * @throws NoSuchObjectException
     * @throws SearchQuerySyntaxException
     * @throws PermissionDeniedException
     */
    List getPlanningFolderSummaryTreeChildNodes(ProjectKey projectKey,
                                                FolderKey parentFolderKey,
                                                UserSessionKey... sessionKey)
        throws RBACPermissionDeniedException,
        NoSuchObjectException,
        SearchQuerySyntaxException,
        PermissionDeniedException;

    /**
     * Works on a whole project, as calculateRanks does. Both report only
     * RBACPermissionDeniedException as a checked failure.
     */
    void resetRanks(ProjectKey projectKey, UserSessionKey... sessionKey)
        throws RBACPermissionDeniedException;

    /**
     * Unlike resetRanks, this also takes the folder path to start from. That path should belong to
     * the given project.
     */
    void calculateRanks(ProjectKey projectKey, FolderPath rootFolderPath, UserSessionKey... sessionKey)
        throws RBACPermissionDeniedException;

    /**
     * The checked exceptions include InvalidUsernameException and
     * PlanningToolFieldMissingException in addition to field and version errors, so callers must
     * handle all six.
     */
    void setPlanningFolderUnitToBaseUnitBasedOnCurrentUnit(TrackerUnitKey trackerUnitKey, UserSessionKey... sessionKey)
        throws NoSuchObjectException,
        VersionMismatchException,
        InvalidUsernameException, 
        PlanningToolFieldMissingException, FieldException, InvalidFieldValueException; 
        
//      functions using PlanningFolderStatsSnapshots
 	PlanningFolderStatsSnapshots createPlanningFolderStatsSnapshots(PlanningFolderKey planningFolderKey, 
                            					   int openArtifactCount, int noOfStoryPoints,
                            					   int totalBugCount, int totalBugsInPlan, int newBugsOutsidePlan,
                            					   int resolvedBugCount, int verifiedBugCount, int totalDefectsEdited,
                            					   int totalArtifactsInPlan, int newArtifactsOutsidePlan, int totalArtifactsEdited, int totalArtifacts,
                            					   int newArtifactCount, int usStoryCountPO, int defectCountPO,
                            					   int usTotalHoursPO, int defectTotalHoursPO,
                            					   int addedStoryPoints,
                            					   int resolvedStoryPoints, int totalTaskCount,  int totalUAT,
                            					   int resolvedStoryPointsInBurndown,
                            					   int addedStoryPointsInBurndown,
                            					   int statsValue24, int statsValue25, int statsValue26,
                            					   int statsValue27, int statsValue28, int statsValue29,
                            					   int statsValue30, int statsValue31, int statsValue32,
                            					   Date snapshotTime,
                            					   UserSessionKey... sessionKey);  	
 	 	
 	/**
 	 * Takes the same PlanningFolderStatsSnapshots type that the per-folder create overload above
 	 * returns. That overload takes a long run of positional ints, so swapping two counts compiles
 	 * without warning.
 	 */
 	void flushPlanningFolderStatsSnapshotsPendingChanges(PlanningFolderStatsSnapshots snapshots, UserSessionKey... sessionKey);

	/**
	 * One of the few methods here with no session key. It works on plain string ids instead of
	 * typed keys, and returns ids as strings as well.
	 */
	public List<String> getActivePlanningFolderIds(String projectId, List<String> planningFolderIds);
    /**
     * The planning folder is given as a String id here, not as a PlanningFolderKey or a
     * FolderPath.
     */
    ReleaseBurndownSummary getReleaseBurndownSummary(String planningFolder, UserSessionKey... sessionKey)
                                                     throws NoSuchObjectException;

    /**
     * Despite the "is" prefix, this returns rows of Object[] rather than a boolean. The row layout
     * is not declared by the type, so callers rely on the column order the implementation returns.
     */
    List<Object[]> isArtifactMoved(String artifactId, UserSessionKey... sessionKey)
                                   throws NoSuchObjectException;
    
    /**
     * Returns a long, and takes the folder as a String id.
     */
    long getPlanningFolderVelocity(String planningFolderId, UserSessionKey... sessionKey);

    /**
     * Both the input and the returned children are String ids.
     */
    List<String> getChildIterationIds(String iterationId, UserSessionKey... sessionKey);

    /**
     * planningFolderKey is a String here, while the priority-based variant below takes a typed
     * PlanningFolderKey. The project is passed as a FolderPath. accessibleOnly is a plain flag
     * that callers must set explicitly.
     */
    PlanningFolderSummaryData getPlanningFolderSummaryCounts(String planningFolderKey, FolderPath projectPath,
                                                                                       boolean accessibleOnly, UserSessionKey... sessionKey) 
                                                                                       throws PermissionDeniedException;
    /**
     * Takes a typed PlanningFolderKey, unlike getPlanningFolderSummaryCounts. Like that method, it
     * reports access failures as PermissionDeniedException.
     */
    PlanningFolderSummaryData getPlanningFolderSummaryPriorityBasedCounts(PlanningFolderKey planningFolderKey, UserSessionKey... sessionKey) 
                                                                                       throws PermissionDeniedException;
	/**
	 * Has no session key parameter. Copies from parentProjectKey into newProjectKey, and both are
	 * ProjectKey, so swapped arguments still compile.
	 */
	void copyApplicationFolders(ProjectKey parentProjectKey, ProjectKey newProjectKey)
			throws RBACPermissionDeniedException, NoSuchObjectException;
    
	/**
	 * prepareForDeletePlanningFolder - Prepares a planning folder and its child planning folders for deletion by
	 * disassociating them to their respective artifacts
	 * @param folder : folder for the planning folder that needs to be deleted
	 * @param deep : flag to specify whether to disassociate artifacts in child Planning Folders
	 */
	void prepareForDeletePlanningFolder(IFolder folder, boolean deep);

}
