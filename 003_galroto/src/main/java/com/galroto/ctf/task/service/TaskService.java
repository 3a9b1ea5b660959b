package com.galroto.ctf.task.service;

import com.galroto.ctf.common.exceptions.ChangeApprovalException;
import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.common.exceptions.PendingChangesConflictException;
import com.galroto.ctf.common.exceptions.UnknownPropertyException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.galroto.ctf.core.IFolder;
import com.galroto.ctf.core.IItem;
import com.galroto.ctf.task.model.TaskAlertPreference;
import com.jalvinex.sf.common.InvalidNameException;
import com.jalvinex.sf.common.filter.Filter;
import com.jalvinex.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.jalvinex.sf.server.services.changeapproval.ChangeApprovalItemList;
import com.jalvinex.sf.server.services.core.DataList;
import com.jalvinex.sf.server.services.core.InvalidDestinationPathException;
import com.jalvinex.sf.server.services.core.ProjectMemberList;
import com.jalvinex.sf.server.services.field.FieldValueLengthException;
import com.jalvinex.sf.server.services.relationship.InvalidRelationshipException;
import com.jalvinex.sf.server.services.relationship.NoSuchRelationshipException;
import com.jalvinex.sf.server.services.relationship.Relatable;
import com.jalvinex.sf.server.services.relationship.RelationshipDO;
import com.jalvinex.sf.server.services.search.SearchQuerySyntaxException;
import com.jalvinex.sf.server.services.taskmgr.InvalidRollupPreferenceException;
import com.jalvinex.sf.server.services.taskmgr.InvalidStartEndDateException;
import com.jalvinex.sf.server.services.taskmgr.InvalidStatusException;
import com.jalvinex.sf.server.services.taskmgr.InvalidWeekendDateException;
import com.jalvinex.sf.server.services.taskmgr.TaskAlertPreferenceDO;
import com.jalvinex.sf.server.services.taskmgr.TaskCountSummaryList;
import com.jalvinex.sf.server.services.taskmgr.TaskDO;
import com.jalvinex.sf.server.services.taskmgr.TaskDisplaySummaryList;
import com.jalvinex.sf.server.services.taskmgr.TaskGraphList;
import com.jalvinex.sf.server.services.taskmgr.TaskGroupDO;
import com.jalvinex.sf.server.services.taskmgr.TaskGroupList;
import com.jalvinex.sf.server.services.taskmgr.TaskList;
import com.jalvinex.sf.server.services.taskmgr.UserDisplaySummariesList;
import com.jalvinex.sf.server.types.ChangeTransactionKey;
import com.jalvinex.sf.server.types.FolderKey;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.ItemPath;
import com.jalvinex.sf.server.types.NamedValues;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.TaskGroupKey;
import com.jalvinex.sf.server.types.TaskKey;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.Date;
import java.util.Map;

/**
 * Service that exports functionality for the task manager module.
 */
public interface TaskService {

    /**
     * Global JNDI name for local lookups. The part after "!" must match this interface.
     */
    String GLOBAL_JNDI_NAME = "java:global/teamforge/task/TaskServiceImpl!com.galroto.ctf.task.service.TaskService";

    /**
     * Remote lookups bind to TaskServiceRemote, not this interface.
     */
    String REMOTE_JNDI_NAME = "ejb:teamforge/task/TaskServiceImpl!com.galroto.ctf.task.service.TaskServiceRemote";

    // Task creation
    TaskDO createTask(FolderPath parentFolderPath,
                      String description,
                      String summary,
                        int priority, int eeffort, int aeffort,
                        java.util.Date startDate, java.util.Date endDate,
                        java.util.Date weekendDate, String statusName,
						String assigneeUserName,
						boolean transientTask,
						UserSessionKey... userSessionKeys)
            throws InvalidStartEndDateException, InvalidWeekendDateException,
            InvalidStatusException;
    
    /**
     * A duplicate group raises ObjectAlreadyExistsException, and a rejected name raises
     * InvalidNameException.
     */
    TaskGroupDO createTaskGroup(FolderPath parentFolderPath,
                                String description, String summary, String shortTitle,
                                UserSessionKey... userSessionKeys)
            throws ObjectAlreadyExistsException, InvalidNameException;


    /**
     * Update the task data.
     * If a transaction is in force for this user session, changes will not
     * be saved immediately, but instead be committed when the transaction
     * is committed.
     *
     * @param taskDO update task data
     * @param userSessionKeys user session keys to do non-transaction updates
     * @throws VersionMismatchException
     * @throws PendingChangesConflictException
     * @throws UnknownPropertyException
     * @throws ChangeApprovalException
     * @throws NoSuchObjectException
     * @throws InvalidWeekendDateException
     * @throws InvalidStartEndDateException
     * @throws FieldValueLengthException
     * @throws InvalidStatusException
     */
    void setTaskData(TaskDO taskDO, String comment,
                     UserSessionKey... userSessionKeys)
        throws VersionMismatchException,
               PendingChangesConflictException,
               UnknownPropertyException,
               ChangeApprovalException,
               NoSuchObjectException,
               InvalidWeekendDateException,
               InvalidStartEndDateException,
               FieldValueLengthException,
               InvalidStatusException;    
    
    /**
     * A stale version raises VersionMismatchException.
     */
    void setTaskGroupData(TaskGroupDO taskGroupData,
			  UserSessionKey... userSessionKeys)
	throws VersionMismatchException, NoSuchObjectException;

    /**
     * The array order of taskGroupKeys is the order being set.
     */
    void setTaskGroupDisplayOrder(FolderPath projectPath, TaskGroupKey[] taskGroupKeys, UserSessionKey... userSessionKeys);

    // Change approval bottleneck operations
    boolean isTaskPendingApproval(TaskDO taskDO, UserSessionKey... userSessionKeys)
        throws ChangeApprovalException;
    
    /**
     * Approving can raise VersionMismatchException; rejecting below cannot.
     */
    void approvePendingChanges(ChangeTransactionKey changeTransactionKey, 
			       String comment,
			       UserSessionKey... userSessionKeys)
        throws ChangeApprovalException,
               VersionMismatchException;
    
    /**
     * This takes the same transaction key as approvePendingChanges but declares only
     * ChangeApprovalException.
     */
    void rejectPendingChanges(ChangeTransactionKey changeTransactionKey, 
			      String comment,
			      UserSessionKey... userSessionKeys)
        throws ChangeApprovalException;

    // Accessing
    TaskDO getTaskData(TaskKey taskKey,
                           UserSessionKey... userSessionKeys);

    /**
     * summaryOnly selects a reduced load; the other overloads take no such switch.
     */
    TaskDO getTaskData(TaskKey taskKey, boolean summaryOnly,
                         UserSessionKey... userSessionKeys);
    
    /**
     * This looks up by item path rather than key.
     */
    TaskDO getTaskData(ItemPath originalTaskItemPath,
                         UserSessionKey... userSessionKeys);
    
    /**
     * This takes the same original item path as getTaskData but returns the pending, not yet
     * approved, state.
     */
    TaskDO getPendingTaskData(ItemPath originalTaskItemPath,
                                UserSessionKey... userSessionKeys);
    
    String getStatusRollup(ProjectPath parentProjectPath,
                              UserSessionKey... userSessionKeys);

    TaskGroupDO getTaskGroupData(FolderPath taskGroupFolderPath,
				  UserSessionKey... userSessionKeys);
    
    // Deleting
    void deleteTask(ItemPath taskItemPath,
                      UserSessionKey... userSessionKeys);
    
    // Moving
    void moveTask(ItemPath originalItemPath,
                    FolderPath destFolderPath,
                    String comment,
                    UserSessionKey... userSessionKeys)
        throws ObjectAlreadyExistsException,
               ChangeApprovalException, NoSuchObjectException;

    /**
     * Unlike moveTask, this takes no comment and declares no checked exceptions.
     */
    void moveTaskInternal(ItemPath originalItemPath,
			    FolderPath destFolderPath,
			    UserSessionKey... userSessionKeys);

    /**
     * This declares no checked exceptions, unlike moveTaskGroup.
     */
    void deleteTaskGroup(FolderPath taskFolderPath,
			   UserSessionKey... userSessionKeys);

    /**
     * Move a task group to be underneath a new parent.
     * Restrictions:
     *   task group paths must remain disjoint;
     *   destination project/folder must have task group installed;
     *   destination item name must be unique in destination folder;
     *   transient item support is best-effort only - may not be
     *   maintained in all failure cases.
     *
     * @param taskGroupPath existing task group path
     * @param newParentFolderPath new parent folder path for this task group
     * @throws InvalidDestinationPathException if dest not compatible task
     *                                         group path
     */
    void moveTaskGroup(FolderPath taskGroupPath, FolderPath newParentFolderPath,
                         UserSessionKey... userSessionKeys) throws InvalidDestinationPathException;
    
    /**
     * A failure to link the assignee raises InvalidRelationshipException.
     */
    void assignTask(TaskDO taskDO, String username,
		      UserSessionKey... userSessionKeys)
        throws NoSuchObjectException, InvalidRelationshipException;
    
    /**
     * Get all the tasks that a given person is assigned to
     * @param username pass in null to ask about the current logged in user
     * @return
     */
    TaskKey[] getTasksFor(String username, UserSessionKey... userSessionKeys)
        throws InvalidUsernameException;
    
    /**
     * The install folder is given separately from the parent project.
     */
    void enableApplication(ProjectKey parentProjectKey,
			   FolderKey installFolderKey,
                           UserSessionKey... userSessionKeys);
    
    /**
     * List all manageable task groups in the given project path, ignoring workflow-defined states
     *
     * @param projectPath project path
     * @return TaskGroupList
     */
    TaskGroupList listAllTaskGroups(ProjectPath projectPath,
                                    UserSessionKey... userSessionKeys)
        throws RBACPermissionDeniedException;

    /**
     * List all manageable task groups in the given project path, with workflow mapping.
     * taks groups in this list can be plugged directly in move/ingroup in listTasks()
     *
     * @param folderPath the folder path
     * @return TaskGroupList a list of task groups in the given path
     */
    TaskGroupList listTaskGroups(FolderPath folderPath,
                                 UserSessionKey... userSessionKeys)
        throws RBACPermissionDeniedException;
    
    /**
     * List all manageable task groups
     * in the given project path filter by status for TaskGroup
     *
     * @param projectPath project path
     * @return TaskGroupList
     */
    TaskGroupList listAllTaskGroups(ProjectPath projectPath,
            Filter filter, boolean isStatusOpen,
            UserSessionKey... userSessionKeys)
        throws RBACPermissionDeniedException,
               SearchQuerySyntaxException;
    
    /**
     * This is a project-wide summary, with no filter argument.
     */
    TaskDisplaySummaryList getTaskSummaryList(ProjectPath projectPath,
					     UserSessionKey... userSessionKeys)
        throws RBACPermissionDeniedException;
    
    /**
     * List all the task groups and the tasks inside those groups
     * @param folderPath
     * @param userSessionKeys
     * @return
     * @throws RBACPermissionDeniedException 
     */
    TaskCountSummaryList getTaskCountSummaryList(FolderPath folderPath,
						   UserSessionKey... userSessionKeys)
	throws RBACPermissionDeniedException;

    /**
     * List all tasks under the task group specified by the folder path
     * @param folderPath
     * @param userSessionKeys
     * @return
     * @throws RBACPermissionDeniedException
     */
    TaskList getTaskList(FolderPath folderPath, 
			   UserSessionKey... userSessionKeys)
	throws RBACPermissionDeniedException;
    
    /**
     * groupBy names the grouping fields in order. isSummary chooses summary rows.
     */
    TaskList getTaskList(Filter filter, String[] groupBy,
			   boolean isSummary, 
			   UserSessionKey... userSessionKeys)
    throws RBACPermissionDeniedException,
    SearchQuerySyntaxException;
    
    /**
     * This uses the same Filter as getTaskList, so counts and lists stay consistent only if both
     * receive an identical filter.
     */
    int getTotalTaskCount(Filter filter, 
			    UserSessionKey... userSessionKeys)
	throws SearchQuerySyntaxException, RBACPermissionDeniedException;
    
    /**
     * This is a graph summary built from the same Filter form as getTaskList.
     */
    TaskGraphList getTaskListSummary(Filter filter, 
				       UserSessionKey... userSessionKeys)
	throws RBACPermissionDeniedException, SearchQuerySyntaxException;
    
    /**
     * List all tasks in the given folder that satisfy the filter.
     * if the tasks could be in the subfolders, you need to specify
     * in the filter "documentFolder-in-Folders" field
     *
     * @param folderPath folder path (if filtering on phases, then this
     *                   must be the project path)
     * @param filter filter
     * @return TaskList
     * @throws SearchQuerySyntaxException query error
     * @throws RBACPermissionDeniedException permission denied
     * @todo also throws NoSuchObjectException
     */
    TaskList listTasks(FolderPath folderPath, Filter filter,
                         UserSessionKey... userSessionKeys)
        throws SearchQuerySyntaxException,
               RBACPermissionDeniedException;
    
    /**
     * List all tasks in the given folder that satisfy the filter.
     * if the tasks could be in the subfolders, you need to specify
     * in the filter "documentFolder-in-Folders" field.  Can chose
     * whether closed tasks are included in the result.
     *
     * @param folderPath folder path (if filtering on phases, then this
     *                   must be the project path)
     * @param filter filter
     * @param includeClosed whether to include closed tasks
     * @return TaskList
     * @throws SearchQuerySyntaxException query error
     * @throws RBACPermissionDeniedException permission denied
     * @todo also throws NoSuchObjectException
     */
    TaskList listTasks(FolderPath folderPath, Filter filter,
                         Boolean includeClosed,
                         UserSessionKey... userSessionKeys)
        throws SearchQuerySyntaxException,
               RBACPermissionDeniedException;
    
    /**
     * List all tasks in the given project that satisfy the filter.
     * Can chose whether closed tasks are included in the result.
     *
     * @param projectPath project path
     * @param filter filter
     * @param includeClosed whether to include closed tasks
     * @return TaskList
     * @throws SearchQuerySyntaxException query error
     * @throws RBACPermissionDeniedException permission denied
     * @todo also throws NoSuchObjectException
     */
    TaskList listTasks(ProjectPath projectPath,
                         Filter filter, boolean includeClosed,
                         UserSessionKey... userSessionKeys)
        throws SearchQuerySyntaxException,
               RBACPermissionDeniedException;
    
    /**
     * List the most specific tasks, i.e., tasks with no children, in the
     * given project path as assigned to the current user. Furthermore,
     * parameterized filters are applied to supply specific associations.
     *
     * @param projectPath PROJECT path
     * @param filter task filter parameters
     * @param maxResults maximum number to return
     * @return TaskList
     * @throws SearchQuerySyntaxException query error
     * @throws RBACPermissionDeniedException permission denied
     */
    TaskList listMyAssignedTasks(ProjectPath projectPath,
                                   Filter filter, int maxResults,
                                   UserSessionKey... userSessionKeys)
        throws RBACPermissionDeniedException,
               SearchQuerySyntaxException;
    
    /**
     * List the most specific tasks, i.e., tasks with no children, in the
     * given project path as created by the current user. Furthermore,
     * parameterized filters are applied to supply specific associations.
     *
     * @param projectPath PROJECT path
     * @param filter task filter parameters
     * @param maxResults maximum number to return
     * @return TaskList
     * @throws SearchQuerySyntaxException query error
     * @throws RBACPermissionDeniedException permission denied
     */
    TaskList listMyCreatedTasks(ProjectPath projectPath,
                                   Filter filter, int maxResults,
                                   UserSessionKey... userSessionKeys)
        throws RBACPermissionDeniedException,
               SearchQuerySyntaxException;
    
    /**
     * @todo also throws NoSuchObjectException
     */
    TaskList getUserTaskStatusList(String username, Filter filter,
				     UserSessionKey... userSessionKeys)
	throws SearchQuerySyntaxException, RBACPermissionDeniedException;
    
    /**
     * This is the detailed counterpart of getUserTaskStatusList, with the same arguments and
     * exceptions.
     */
    TaskList getUserTaskDetailList(String username, Filter filter, 
				     UserSessionKey... userSessionKeys)
	throws SearchQuerySyntaxException, RBACPermissionDeniedException;
    
    /**
     * There is no user argument, so the subject comes from the session.
     */
    DataList getUserSummary(UserSessionKey... userSessionKeys)
        throws RBACPermissionDeniedException;
    
    /**
     * This is project-wide with no filter.
     */
    TaskList getProjectTaskDetailList(ProjectPath projectPath,
                                        UserSessionKey... userSessionKeys)
	throws RBACPermissionDeniedException;

    /**
     * listSize is passed through to bound the list. No checked exceptions are declared.
     */
    DataList getTaskCountByUser(ProjectPath projectPath,
                                  int listSize,
                                  UserSessionKey... userSessionKeys);
    // username can be null
    void unassignTasksFor(String username,
                          UserSessionKey... userSessionKeys)
        throws InvalidUsernameException;
    
    // username can be null
    void unassignTasksFor(String username,
			  ProjectPath projectPath,
                          UserSessionKey... userSessionKeys)
        throws InvalidUsernameException;
    
    /**
     * This is paired with getLastEndDate, and both are scoped to one folder path.
     */
    java.util.Date getEarliestStartDate(FolderPath folderPath,
					  UserSessionKey... userSessionKeys) 
	throws RBACPermissionDeniedException;

    java.util.Date getLastEndDate(FolderPath folderPath,
				    UserSessionKey... userSessionKeys) 
	throws RBACPermissionDeniedException;
    
    /**
     * This is project-scoped, and permission failure is raised as RBACPermissionDeniedException.
     */
    UserDisplaySummariesList listUserSummaries(
            ProjectPath projectPath,
            UserSessionKey... userSessionKeys)
            throws RBACPermissionDeniedException;


    /**
     * Unlike listUserSummaries, this declares no checked exceptions.
     */
    ProjectMemberList getProjectMembersAndTaskAssignees(FolderPath parentProjectFolderPath,
                                                        Filter filter,
                                                        UserSessionKey... userSessionKeys);
    
    // Settings managing operations
    NamedValues getStatusRollupPreferences(
            ProjectPath parentProjectFolderPath,
            UserSessionKey... userSessionKeys);
    
    /**
     * Rejected preferences raise InvalidRollupPreferenceException.
     */
    void setStatusRollupPreferences(ProjectPath parentProjectFolderPath,
                                      NamedValues statusRollupPreference,
                                      UserSessionKey... userSessionKeys)
        throws InvalidRollupPreferenceException;
    
    /**
     * The getter takes a project path, but setAlertPreferences takes only the DO, so the target
     * must come from the DO or the session.
     */
    TaskAlertPreferenceDO getAlertPreferences(
            ProjectPath parentProjectFolderPath,
            UserSessionKey... userSessionKeys);
    
    /**
     * There is no project argument; see getAlertPreferences.
     */
    void setAlertPreferences(TaskAlertPreferenceDO taskAlertPreferenceDO,
                               UserSessionKey... userSessionKeys);
    
    /**
     * This is paired with setIncludeWeekendsByDefault.
     */
    boolean getIncludeWeekendsByDefault(ProjectPath parentProjectFolderPath,
                                          UserSessionKey... userSessionKeys);


    /**
     * Sets whether by default a task now has 'include weekends' turned on
     *
     * @param projectPath path to the project
     * @param includeWeekendsByDefault new default state
     */
    void setIncludeWeekendsByDefault(ProjectPath projectPath,
                                     boolean includeWeekendsByDefault,
				     UserSessionKey... userSessionKeys);

    /**
     * Recalculate status rollup values for the whole project, for use when
     * preferences have changed
     *
     * @param projectPath path of the project
     */
    void refreshStatusRollupValues(ProjectPath projectPath,
				     UserSessionKey... userSessionKeys);

    /**
     * This is the same refresh as refreshStatusRollupValues, under a name marking it as not
     * audited.
     */
    void refreshStatusRollupValuesNoAuditing(ProjectPath projectPath,
                                               UserSessionKey... userSessionKeys);
   

    /**
     * This takes no session keys.
     */
    String status();

    /**
     * Keep the filter identical to the one given to getChangeApprovalItemList so the count matches
     * the list.
     */
    int getChangeApprovalItemCount(ProjectPath projectPath, Filter filter,
                                     UserSessionKey... userSessionKeys)
	throws RBACPermissionDeniedException, SearchQuerySyntaxException;
    
    /**
     * This takes a folder path. The overload below takes a project path plus maxResults.
     */
    ChangeApprovalItemList getChangeApprovalItemList(
            FolderPath subfolderPath,
            Filter filter,
            UserSessionKey... userSessionKeys)
        throws RBACPermissionDeniedException,
               SearchQuerySyntaxException;

    boolean hasTasksWithPendingChanges(FolderPath taskGroupPath,
                                         UserSessionKey... userSessionKeys)
	throws SearchQuerySyntaxException, RBACPermissionDeniedException;

    /**
     * maxResults caps the list; the FolderPath overload has no cap argument.
     */
    ChangeApprovalItemList getChangeApprovalItemList(
            ProjectPath path, Filter filter,
            int maxResults,
            UserSessionKey... userSessionKeys)
        throws RBACPermissionDeniedException,
               SearchQuerySyntaxException;
    
    /**
     * Argument order sets the direction of the dependency, so swapping predecessor and successor
     * reverses it.
     */
    RelationshipDO createTaskDependency(Relatable predecessor, Relatable successor,
                                          UserSessionKey... userSessionKeys)
        throws NoSuchObjectException, InvalidRelationshipException;

    /**
     * Use the same order as creation. A missing link raises NoSuchRelationshipException.
     */
    public void deleteTaskDependency(Relatable predecessor, Relatable successor,
                                           UserSessionKey... userSessionKeys)
            throws NoSuchObjectException,
            InvalidRelationshipException, NoSuchRelationshipException;

    /**
     * This is the mirror of listSuccessorTasks for the same relatable.
     */
    public TaskList listPredecessorTasks(Relatable relatable, 
					   UserSessionKey... userSessionKeys)
	throws NoSuchObjectException, RBACPermissionDeniedException;

    public TaskList listSuccessorTasks(Relatable relatable, 
					 UserSessionKey... userSessionKeys) 
	throws NoSuchObjectException, RBACPermissionDeniedException;

    /**
     * This checks only a direct link; checkTransitiveDependency below also follows chains.
     */
    boolean checkDirectDependency(Relatable predecessor, Relatable successor,
                                  UserSessionKey... userSessionKeys)
        throws NoSuchObjectException;

    /**
     * The argument order matches checkDirectDependency.
     */
    boolean checkTransitiveDependency(Relatable predecessor, Relatable successor,
                                  UserSessionKey... userSessionKeys)
        throws NoSuchObjectException;

    /**
     * This takes the same arguments as executeShiftDatesForSuccesors and returns a raw Map. Its
     * name marks it as the preview.
     */
    Map previewShiftDatesForSuccesors(TaskKey taskKey, int offsetDays,
                UserSessionKey... userSessionKeys)
        throws NoSuchObjectException;

    /**
     * This is the applying counterpart of previewShiftDatesForSuccesors.
     */
    Map executeShiftDatesForSuccesors(TaskKey taskKey, int offsetDays,
                                      UserSessionKey... userSessionKeys)
        throws NoSuchObjectException;

    /**
     * This overload adds the calculate switch ahead of the start folder.
     */
    public String calculateStatusRollups(boolean calculate,
    		FolderPath startFolderPath, UserSessionKey... userSessionKeys);
    public String calculateStatusRollups(FolderPath startFolderPath,
    		UserSessionKey... userSessionKeys);
    
	/**
	 * The copy steps take source first, then the new project.
	 */
	public void copyApplicationFolders(ProjectKey sourceProjectKey,
			ProjectKey newProjectKey)throws RBACPermissionDeniedException,
			NoSuchObjectException;

	public void copyApplicationSettings(ProjectKey sourceProjectKey,
			ProjectKey newProjectKey)throws RBACPermissionDeniedException,
			NoSuchObjectException;
	
	
	public void copyApplicationItems(ProjectKey sourceProjectKey,
			ProjectKey newProjectKey) throws RBACPermissionDeniedException,
			NoSuchObjectException;
	
	/**
	 * Argument order is reversed here: the new project comes first and the source second, unlike
	 * the copy methods above.
	 */
	public void reconcileApplicationData(ProjectKey newProjectKey,
			ProjectKey sourceProjectKey)throws NoSuchObjectException,
			RBACPermissionDeniedException;
    
    /**
     * This takes the folder object itself rather than a path, and no session keys.
     */
    public void prepareForDeleteTaskGroup(IFolder taskGroupFolder, boolean isRecursiveDelete);

    /**
     * Like prepareForDeleteTaskGroup, this takes the item object and the recursive flag.
     */
    public void prepareForDeleteTask(IItem task, boolean isRecursiveDelete);

    /**
     * parentId is a plain String. NoSuchObjectException is raised when nothing is found.
     */
    public TaskAlertPreference findByProject(String parentId) throws NoSuchObjectException;

}
