/*
 * Exposes task-manager operations over SOAP. Task groups are handled as folders and tasks as
 * items: they can be listed, read, created, renamed, moved, reordered and deleted, and
 * dependencies between tasks can be created, removed and listed. Most operations follow the same
 * sequence. They validate the session id to get a username, resolve the caller's string id to a
 * project, folder or item path, and check a permission on that path. They then call the task
 * manager with a one-element UserSessionKey array built from that username and marshal the result
 * into a SOAP type. Server-side exceptions are caught, logged when debug is enabled, and rethrown
 * as a SOAP fault: some have a dedicated fault, and many of the rest become SystemFault. The class
 * keeps no instance state; its only field is a static logger.
 */
package com.galroto.ce.soap60.webservices.taskmgr;

import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.InvalidFilterFault;
import com.galroto.ce.soap60.fault.InvalidSessionFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.NoSuchRelationshipFault;
import com.galroto.ce.soap60.fault.ObjectAlreadyExistsFault;
import com.galroto.ce.soap60.fault.PendingChangesConflictFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.fault.SearchQuerySyntaxFault;
import com.galroto.ce.soap60.fault.SystemFault;
import com.galroto.ce.soap60.fault.VersionMismatchFault;
import com.galroto.ce.soap60.types.SoapFilter;
import com.galroto.ce.soap60.webservices.WebService;
import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.logger.Logger;
import com.galroto.ctf.common.exceptions.ChangeApprovalException;
import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.common.exceptions.PendingChangesConflictException;
import com.galroto.ctf.common.exceptions.UnknownPropertyException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.jalvinex.sf.common.InvalidNameException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.common.filter.Filter;
import com.jalvinex.sf.common.util.StringUtil;
import com.jalvinex.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.jalvinex.sf.server.services.core.InvalidDestinationPathException;
import com.jalvinex.sf.server.services.field.FieldValueLengthException;
import com.jalvinex.sf.server.services.relationship.InvalidRelationshipException;
import com.jalvinex.sf.server.services.relationship.NoSuchRelationshipException;
import com.jalvinex.sf.server.services.search.SearchException;
import com.jalvinex.sf.server.services.search.SearchQuerySyntaxException;
import com.jalvinex.sf.server.services.search.UnsearchableObjectTypeException;
import com.jalvinex.sf.server.services.taskmgr.InvalidStartEndDateException;
import com.jalvinex.sf.server.services.taskmgr.InvalidStatusException;
import com.jalvinex.sf.server.services.taskmgr.InvalidWeekendDateException;
import com.jalvinex.sf.server.services.taskmgr.TaskDO;
import com.jalvinex.sf.server.services.taskmgr.TaskGroupDO;
import com.jalvinex.sf.server.services.taskmgr.TaskGroupList;
import com.jalvinex.sf.server.services.taskmgr.TaskList;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.FolderType;
import com.jalvinex.sf.server.types.ItemKey;
import com.jalvinex.sf.server.types.ItemPath;
import com.jalvinex.sf.server.types.ItemType;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.TaskAppFolderType;
import com.jalvinex.sf.server.types.TaskGroupKey;
import com.jalvinex.sf.server.types.TaskGroupType;
import com.jalvinex.sf.server.types.TaskKey;
import com.jalvinex.sf.server.types.TaskMgrApplication;
import com.jalvinex.sf.server.types.TaskType;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.Date;

/**
 * Each public method works alone. It revalidates the session on every call and builds a fresh
 * UserSessionKey array for each task-manager call, so nothing user-specific is carried between
 * calls or kept on the instance.
 */
public class TaskAppSoap extends WebService implements ITaskAppSoap {

    /**
     * Shared by every method. Each catch block writes to it only when debug logging is enabled,
     * and then at error level, before turning the exception into a SOAP fault.
     */
    private static final Logger smLogger = Logger
            .getLogger(TaskAppSoap.class);



    /**
     * @see com.galroto.ce.soap60.webservices.taskmgr.ITaskAppSoap#getTaskGroupList(java.lang.String,
     *      java.lang.String)
     */
    public TaskGroupSoapList getTaskGroupList(String sessionId, String parentId)
            throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, SystemFault {

        // Lists the task groups directly under a project or a folder. No checkPermission call
        // precedes the listing; an RBACPermissionDeniedException raised anywhere in this try is
        // reported as PermissionDeniedFault.
        try {
            // The username returned here drives every path lookup and the session key below, so
            // the session must be valid before any id is resolved.
            String loggedInUser = validateTokenAndExactUsername(sessionId);

            FolderPath folderPath = null;
            // A project id does not name a folder itself. It is translated to that project's task
            // application folder, the same folder that createTaskGroup uses for top-level groups.
            if (isProjectId(parentId)) {
                // Going back to the root... so we have to get app path.
                ProjectPath projectPath = getProjectPath(parentId, loggedInUser);
                folderPath = TaskMgrApplication.getApplicationFolder(
                        projectPath);
            } else {
                // Any other id may resolve to either a task group or the task application folder,
                // because both types are passed. This means the root can also be addressed by its
                // own folder id.
                folderPath = getFolderPath(parentId, TaskGroupType.getType(), TaskAppFolderType.getType(),
                        loggedInUser);
            }

            // The listing is done under the caller's session key; only the groups found directly
            // under folderPath are requested.
            TaskGroupList taskGroupList = getTaskMgr().listTaskGroups(
                    folderPath, new UserSessionKey[] {createUserSessionKey(
                            loggedInUser)});
            // Converts the server list into its SOAP form through the shared list marshaler
            // singleton.
            return (TaskGroupSoapList)TaskGroupSoapListMarshaler.getInstance().
                    rmiToSoap(taskGroupList);
        } catch (RBACPermissionDeniedException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            // Permission denial is the one case here with its own fault; any other
            // SfSystemException becomes SystemFault.
            throw new PermissionDeniedFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }



    /**
     * @see com.galroto.ce.soap60.webservices.taskmgr.ITaskAppSoap#reorderTaskGroups(java.lang.String,
     *      java.lang.String, java.lang.String[])
     */
    public void reorderTaskGroups(String sessionId, String parentFolderId,
            String[] taskGroupIds) throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, SystemFault {

        // Replaces the display order of the task groups under one parent in a single task-manager
        // call.
        try {
            // The session check comes first, so an invalid session is reported before the parent
            // id is looked up.
            String loggedInUser = validateTokenAndExactUsername(sessionId);

            // First check if we're moving a list at the top-level of the
            // app... requires a special permission.
            FolderPath parentFolderPath = getFolderPath(parentFolderId,
                    TaskGroupType.getType(), TaskAppFolderType.getType(), loggedInUser);
            // Compares the path strings rather than the FolderPath objects. When the parent is the
            // application root, the caller needs ADMIN on the task application folder; otherwise
            // the caller needs EDIT on the parent task group.
            if (parentFolderPath.getFolderPathString().equals(
                    TaskMgrApplication.getApplicationFolderPathAsString())) {
                checkPermission(parentFolderPath,
                        TaskAppFolderType.CATEGORY_ADMIN.ADMIN, loggedInUser);
            } else {
                checkPermission(parentFolderPath,
                        TaskGroupType.CATEGORY_EDIT.EDIT, loggedInUser);
            }

            // Convert the strings to the type the RMI method expects.
            TaskGroupKey[] taskGroupKeys = new TaskGroupKey[taskGroupIds.length];
            // Each id is wrapped as a TaskGroupKey in the caller's order, and that order is what
            // the task manager receives as the display order. A null array fails at length, after
            // the permission check but before any change is made.
            for (int i = 0; i < taskGroupIds.length; i++) {
                String taskGroupId = taskGroupIds[i];
                taskGroupKeys[i] = new TaskGroupKey(taskGroupId);
            }

            // The whole ordering is sent under the parent path in one call, so the order is set
            // together rather than one key at a time.
            getTaskMgr().setTaskGroupDisplayOrder(parentFolderPath,
                    taskGroupKeys, new UserSessionKey[] {
                            createUserSessionKey(loggedInUser)});
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }



    /**
     * @see com.galroto.ce.soap60.webservices.taskmgr.ITaskAppSoap#getTaskGroupData(java.lang.String,
     *      java.lang.String)
     */
    public TaskGroupSoapDO getTaskGroupData(String sessionId, String taskGroupId)
            throws InvalidSessionFault, PermissionDeniedFault,
            NoSuchObjectFault, SystemFault {

        // Returns one task group's data after a VIEW check.
        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            // The id is resolved with only the task group type. Listing, reordering and creation
            // also pass the application folder type here.
            FolderPath taskGroupPath = getFolderPath(taskGroupId,
                    TaskGroupType.getType(), loggedInUser);
            // VIEW is checked on the group's own path before its data is read.
            checkPermission(taskGroupPath, TaskGroupType.CATEGORY_VIEW.VIEW,
                    loggedInUser);

            // The data object is fetched under the caller's session key and then marshaled
            // unchanged.
            TaskGroupDO taskGroupData = getTaskMgr().getTaskGroupData(
                    taskGroupPath, new UserSessionKey[] {
                            createUserSessionKey(loggedInUser)});
            return (TaskGroupSoapDO)TaskGroupSoapDOMarshaler.getInstance().
                    rmiToSoap(taskGroupData);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }



    /**
     * @see com.galroto.ce.soap60.webservices.taskmgr.ITaskAppSoap#renameTaskGroup(java.lang.String,
     *      java.lang.String, java.lang.String)
     */
    public TaskGroupSoapDO renameTaskGroup(String sessionId,
            String taskGroupId, String newTitle) throws InvalidSessionFault,
            PermissionDeniedFault, NoSuchObjectFault, SystemFault, VersionMismatchFault {

        // Renames a task group by editing only its title and returns the stored result.
        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            // The group is resolved first because both the EDIT check and the reads below need its
            // path.
            FolderPath taskGroupPath = getFolderPath(taskGroupId,
                    TaskGroupType.getType(), loggedInUser);

            checkPermission(taskGroupPath, TaskGroupType.CATEGORY_EDIT.EDIT,
                    loggedInUser);

            // Read-modify-write: the current data is loaded so every other field is sent back as
            // it was, and only the title differs.
            TaskGroupDO taskGroupData = getTaskMgr().getTaskGroupData(
                    taskGroupPath, new UserSessionKey[] {
                            createUserSessionKey(loggedInUser)});

            // newTitle is not passed through validateString here, unlike the title in
            // createTaskGroup.
            taskGroupData.setTitle(newTitle);
            // This write is where a VersionMismatchException can come from, which is reported
            // below as VersionMismatchFault.
            getTaskMgr().setTaskGroupData(taskGroupData,
                    new UserSessionKey[] {createUserSessionKey(loggedInUser)});
            // Re-reads the group after the write, so the reply reflects what the task manager
            // stored rather than the locally edited object.
            taskGroupData = getTaskMgr().getTaskGroupData(taskGroupPath,
                    new UserSessionKey[] {createUserSessionKey(loggedInUser)});
            return (TaskGroupSoapDO)TaskGroupSoapDOMarshaler.getInstance().
                    rmiToSoap(taskGroupData);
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
        } catch (VersionMismatchException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("VersionMismatchException: ", e);
            }
            throw new VersionMismatchFault(e);
        }
    }



    /**
     * @see com.galroto.ce.soap60.webservices.taskmgr.ITaskAppSoap#moveTaskGroup(java.lang.String,
     *      java.lang.String, java.lang.String)
     */
    public TaskGroupSoapDO moveTaskGroup(String sessionId, String taskGroupId,
            String targetTaskGroupId) throws InvalidSessionFault,
            NoSuchObjectFault, PermissionDeniedFault, SystemFault, IllegalArgumentFault {

        // Moves a task group under a new parent and returns the group as found at its new
        // location.
        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            // The group being moved must resolve as a task group; its parent path is then used for
            // the DELETE check.
            FolderPath taskGroupPath = getFolderPath(taskGroupId,
                    TaskGroupType.getType(), loggedInUser);
            // To move folder we need DELETE role on the parent folder:
            checkPermission(taskGroupPath.getParentFolderPath(),
                    TaskGroupType.CATEGORY_DELETE.DELETE, loggedInUser);

            // The destination may be another task group or the application folder itself, so a
            // group can be moved to top level.
            FolderPath targetTaskGroupPath = getFolderPath(targetTaskGroupId,
                    TaskGroupType.getType(), TaskAppFolderType.getType(), loggedInUser);
            // To move folder we need CREATE_TASK_GROUP role on the new parent
            // folder:
            checkPermission(targetTaskGroupPath,
                    TaskGroupType.CATEGORY_CREATE.CREATE_TASK_GROUP,
                    loggedInUser);

            // The move is done only after both permission checks have passed, so a denial on
            // either side leaves the group where it was.
            getTaskMgr().moveTaskGroup(taskGroupPath, targetTaskGroupPath,
                    new UserSessionKey[] {createUserSessionKey(loggedInUser)});

            // The moved group is re-read at the target path plus its old folder name, so the reply
            // depends on the folder name staying the same across the move. For example, moving
            // folder x under target T reads the folder named x under T.
            TaskGroupDO taskGroupData = getTaskMgr().getTaskGroupData(
                    new FolderPath(targetTaskGroupPath, taskGroupPath.getFolderName()),
                         new UserSessionKey[] {
                                createUserSessionKey(loggedInUser)});

            return (TaskGroupSoapDO)TaskGroupSoapDOMarshaler.getInstance().
                    rmiToSoap(taskGroupData);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        } catch (InvalidDestinationPathException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidDestinationPathException: ", e);
            }
            throw new IllegalArgumentFault(e);
        }
    }



    /**
     * @see com.galroto.ce.soap60.webservices.taskmgr.ITaskAppSoap#createTaskGroup(java.lang.String,
     *      java.lang.String, java.lang.String, java.lang.String)
     */
    public TaskGroupSoapDO createTaskGroup(String sessionId, String parentId,
            String title, String description) throws InvalidSessionFault,
            NoSuchObjectFault, PermissionDeniedFault, ObjectAlreadyExistsFault,
            IllegalArgumentFault, SystemFault {

        // The title is checked before the try and before the session, so a bad title is reported
        // ahead of any session or lookup problem.
        validateString("title", title);
        try {
            // The username obtained here is also passed to generateFolderName below.
            String loggedInUser = validateTokenAndExactUsername(sessionId);

            FolderPath folderPath = null;
            // Find the correct permission in case we need to create the
            // initial task group in a project.  This requires an extra
            // permission in the app folder.
            Operation createOperation = null;
            // The create permission depends on where the new group lands. A project id always
            // means the application root, which needs the root-group permission on the application
            // folder.
            if (isProjectId(parentId)) {
                // This must be a project folder... let's make the folder path
                // now so we can do the permission tests.
                ProjectPath projectPath = getProjectPath(parentId, loggedInUser);
                folderPath = TaskMgrApplication.getApplicationFolder(
                        projectPath);

                // Root creation uses the application folder's own permission category, not the
                // task group category.
                createOperation = TaskAppFolderType.CATEGORY_CREATE.
                        CREATE_ROOT_TASK_GROUP;
            } else {
                // A folder id may name either a task group or the application folder, so the
                // branch below tells the two apart.
                folderPath = getFolderPath(parentId, TaskGroupType.getType(), TaskAppFolderType.getType(),
                        loggedInUser);
                // If getting at the root node, then this is a top-level
                // task group so we need to check the appropriate permission.
                if (folderPath.equals(TaskMgrApplication.
                        getApplicationFolder(folderPath.getProjectPath()))) {
                    // A parent that equals its own project's application folder is the same root
                    // case as the project-id branch, so it gets the same CREATE_ROOT_TASK_GROUP
                    // check.
                    createOperation = TaskAppFolderType.CATEGORY_CREATE.
                            CREATE_ROOT_TASK_GROUP;
                } else {
                    // Any group nested under another group needs CREATE_TASK_GROUP on that parent
                    // group.
                    createOperation = TaskGroupType.CATEGORY_CREATE.
                            CREATE_TASK_GROUP;
                }
            }

            // createOperation is always set by one of the three branches above before this check.
            checkPermission(folderPath, createOperation, loggedInUser);

            // The folder name is generated from the title inside the parent folder, separately
            // from the title that is stored. Title and description are passed as given.
            TaskGroupDO taskGroupData = getTaskMgr().createTaskGroup(
                    folderPath,
                    generateFolderName(folderPath, title, loggedInUser),
                    title, description, new UserSessionKey[] {
                            createUserSessionKey(loggedInUser)});

            // Returns the data object created by the task manager, marshaled to SOAP, without a
            // separate re-read.
            return (TaskGroupSoapDO)TaskGroupSoapDOMarshaler.getInstance().
                    rmiToSoap(taskGroupData);
        } catch (ObjectAlreadyExistsException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("ObjectAlreadyExistsException: ", e);
            }
            // A clash on creation becomes ObjectAlreadyExistsFault, so the client can tell it
            // apart from other failures.
            throw new ObjectAlreadyExistsFault(e);
        } catch (InvalidNameException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidNameException: ", e);
            }
            // InvalidNameException is reported as SystemFault rather than as an argument fault.
            throw new SystemFault(e);
        } catch (IllegalArgumentException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("IllegalArgumentException: ", e);
            }
            // An IllegalArgumentException raised inside the try is reported as
            // IllegalArgumentFault.
            throw new IllegalArgumentFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }



    /**
     * @see com.galroto.ce.soap60.webservices.taskmgr.ITaskAppSoap#deleteTaskGroup(java.lang.String,
     *      java.lang.String)
     */
    public void deleteTaskGroup(String sessionId, String taskGroupId)
            throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, SystemFault {

        // Deletes a task group after a DELETE check.
        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            FolderPath taskGroupPath = getFolderPath(taskGroupId,
                    TaskGroupType.getType(), loggedInUser);

            // DELETE is checked on the group itself, whereas moving a group checks DELETE on its
            // parent.
            checkPermission(taskGroupPath,
                    TaskGroupType.CATEGORY_DELETE.DELETE, loggedInUser);

            // The delete is issued under the caller's session key; nothing is returned to the
            // caller.
            getTaskMgr().deleteTaskGroup(taskGroupPath,
                    new UserSessionKey[] {createUserSessionKey(loggedInUser)});
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }



    /**
     * @see com.galroto.ce.soap60.webservices.taskmgr.ITaskAppSoap#getTaskList(java.lang.String,
     *      java.lang.String, com.galroto.ce.soap60.types.SoapFilter[])
     */
    public TaskSoapList getTaskList(String sessionId, String containerId,
            SoapFilter[] filters) throws InvalidSessionFault,
            NoSuchObjectFault, PermissionDeniedFault, InvalidFilterFault,
            SystemFault {

        // Lists tasks in one of three scopes, chosen by containerId, with optional filters
        // applied.
        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            // The SOAP filters are converted before the container id is resolved, so the same
            // Filter object serves all three branches.
            Filter sfFilters = TaskFilterUtils.marshalFilters(filters);

            TaskList taskList = null;
            // An empty container id means every project. The listing root is the projects branch
            // and the boolean argument is true, while the single-project branch passes false.
            if (isStrEmpty(containerId)) {
                taskList = getTaskMgr().listTasks(ProjectPath.PROJECTS_BRANCH,
                        sfFilters, true, new UserSessionKey[] {
                                createUserSessionKey(loggedInUser)});
            } else if (isProjectId(containerId)) {
                // Must have a project ID, so go fetch...
                ProjectPath projectPath = getProjectPath(containerId,
                        loggedInUser);
                // The project path comes from the project id, and the same filters and session key
                // are passed.
                taskList =
                        getTaskMgr().listTasks(projectPath, sfFilters, false,
                                new UserSessionKey[] {
                                        createUserSessionKey(loggedInUser)});
            } else {
                // Any other id must resolve as a task group, which is listed through the
                // three-argument listTasks overload that has no boolean flag.
                FolderPath taskGroupPath = getFolderPath(containerId,
                        TaskGroupType.getType(), loggedInUser);
                taskList = getTaskMgr().listTasks(taskGroupPath,
                        sfFilters,
                        new UserSessionKey[] {createUserSessionKey(loggedInUser)});
            }
            // All three branches produce a TaskList, marshaled the same way.
            return (TaskSoapList)TaskSoapListMarshaler.getInstance().
                    rmiToSoap(taskList);
        } catch (RBACPermissionDeniedException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            // No checkPermission precedes the listing, so denial surfaces only as this
            // RBACPermissionDeniedException mapping.
            throw new PermissionDeniedFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        } catch (SearchQuerySyntaxException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SearchQuerySyntaxException: ", e);
            }
            // A query syntax error is returned as SystemFault here, whereas findTasks returns
            // SearchQuerySyntaxFault for the same exception.
            throw new SystemFault(e);
        }
    }



    /**
     * @see com.galroto.ce.soap60.webservices.taskmgr.ITaskAppSoap#findTasks(java.lang.String,
     *      java.lang.String, java.lang.String, boolean)
     */
    public TaskSoapList findTasks(String sessionId, String queryString,
            String projectId, boolean searchAttachments)
            throws InvalidSessionFault, NoSuchObjectFault,
            SearchQuerySyntaxFault, SystemFault, IllegalArgumentFault {

        // The query string is checked before the session, so an invalid query is reported first.
        validateString("queryString", queryString);

        try {
            // The username serves both for the project lookup and for the search's session key.
            String loggedInUser = validateTokenAndExactUsername(sessionId);

            ProjectPath[] projectPaths = null;
            // Null and empty projectId are treated alike and leave projectPaths null. Any other
            // value is resolved to a project and passed as a one-element array.
            if (projectId != null && !"".equals(projectId)) {
                // We're searching a specific project...
                ProjectPath projectPath = getProjectPath(projectId, loggedInUser);
                projectPaths = new ProjectPath[] { projectPath };
            }

            // Now search for tasks
            TaskList taskList = (TaskList)getSearch().findSomething(queryString,
                    TaskType.getType(), projectPaths, true, searchAttachments,
                    true, true, new UserSessionKey[] {
                            createUserSessionKey(loggedInUser)});

            // The search result was cast to TaskList above because only TaskType was requested; it
            // is marshaled like any other task list.
            return (TaskSoapList)TaskSoapListMarshaler.getInstance().
                    rmiToSoap(taskList);
        } catch (SearchException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SearchException: ", e);
            }
            throw new SystemFault(e);
        } catch (SearchQuerySyntaxException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SearchQuerySyntaxException: ", e);
            }
            throw new SearchQuerySyntaxFault(e);
        } catch (UnsearchableObjectTypeException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("UnsearchableObjectTypeException: ", e);
            }
            throw new SystemFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }



    /**
     * @see com.galroto.ce.soap60.webservices.taskmgr.ITaskAppSoap#getTaskData(java.lang.String,
     *      java.lang.String)
     */
    public TaskSoapDO getTaskData(String sessionId, String taskId)
            throws InvalidSessionFault, PermissionDeniedFault,
            NoSuchObjectFault, SystemFault {

        // Returns one task's data after a VIEW check on the task.
        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            // Tasks are items rather than folders, so their ids resolve through getItemPath with
            // TaskType.
            ItemPath taskPath = getItemPath(taskId, TaskType.getType(),
                    loggedInUser);

            // VIEW is checked on the task path itself, not on its containing group.
            checkPermission(taskPath, TaskType.CATEGORY_VIEW.VIEW, loggedInUser);

            // The data object is read under the caller's session key and then marshaled unchanged.
            TaskDO taskData = getTaskMgr().getTaskData(taskPath,
                    new UserSessionKey[] {createUserSessionKey(loggedInUser)});
            return (TaskSoapDO)TaskSoapDOMarshaler.getInstance().rmiToSoap(taskData);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }



    /**
     * @see com.galroto.ce.soap60.webservices.taskmgr.ITaskAppSoap#setTaskData(java.lang.String,
     *      com.galroto.ce.soap60.webservices.taskmgr.TaskSoapDO, java.lang.String)
     */
    public void setTaskData(String sessionId, TaskSoapDO taskData,
            String comment) throws InvalidSessionFault,
            PermissionDeniedFault, NoSuchObjectFault, VersionMismatchFault,
            PendingChangesConflictFault, IllegalArgumentFault, SystemFault {

        // The field checks run before the session check, and a null taskData fails here on
        // getTitle.
        validateString("title", taskData.getTitle());
        // Status must be one of these five literal strings; the same list is used in createTask.
        validateChoice("status", new String[] {"NotStarted", "OK", "Warning",
                "Alert", "Complete"}, taskData.getStatus());
        // Priority must be one of the integers 5 through 1, the same set as in createTask.
        validateChoice("priority", new int[] {5, 4, 3, 2, 1},
                taskData.getPriority());

        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            // The task is located by the id carried inside the SOAP object, and EDIT is required
            // on it.
            ItemPath taskPath = getItemPath(taskData.getId(), TaskType.getType(),
                    loggedInUser);
            checkPermission(taskPath, TaskType.CATEGORY_EDIT.EDIT, loggedInUser);

            // The SOAP object is converted to the server form. The project id is then set from the
            // task's own key rather than taken from the client data.
            TaskDO taskDO = (TaskDO) TaskSoapDOMarshaler.getInstance().soapToRmi(taskData);
            taskDO.setProjectId(getProjectId((ItemKey) taskDO.getId(), loggedInUser));

            // We need the original DO only to compare the assigned-to value
            TaskDO originalDO = getTaskMgr().getTaskData(taskDO.key(),
                    new UserSessionKey[] {createUserSessionKey(loggedInUser)});

            // A newly assigned user must have edit permission on the task.
            try {
                // The assignee permission test is skipped when the new assignee is empty,
                // "nobody", or equal to the stored assignee. For example, changing the assignee
                // from user A to user B tests B, while resending A skips the test.
                if (StringUtil.isEmpty(taskDO.getAssignedTo()) ||
                        taskDO.getAssignedTo().equals("nobody") ||
                        taskDO.getAssignedTo().equals(originalDO.getAssignedTo())) {
                    // Do nothing
                } else {
                    // Time to verify permissions...
                    ProjectPath projectPath = taskDO.getPath().getProjectPath();

                    // The specific task key is checked within its project, whereas createTask
                    // checks a general permission at the group path because its task does not
                    // exist yet.
                    if (!getAccessControlService().hasPermission(
                            taskDO.getAssignedTo(), projectPath,
                            TaskType.CATEGORY_EDIT.EDIT, taskDO.key(),
                            new UserSessionKey[] {
                                    createUserSessionKey(loggedInUser)})) {
                        // The fault names the field taskData.assignedTo, so the client can point
                        // at the offending input.
                        throw new IllegalArgumentFault(
                                "taskData.assignedTo",
                                "The user, " + taskDO.getAssignedTo() +
                                ", does not have edit access on the task, and cannot be assigned.");
                    }
                }
            } catch (InvalidUsernameException e) {
                if (smLogger.isDebugEnabled()) {
                    smLogger.error("InvalidUsernameException: ", e);
                }
                // An unknown assignee name is wrapped in SfSystemException, which the outer catch
                // turns into SystemFault rather than an argument fault.
                throw new SfSystemException(e);
            }

            // Replace minimum SOAP dates with null.
            taskDO.setStartDate(getNulledMinSoapDate(taskDO.getStartDate()));
            // Both dates go through the same replacement, so an unset start or end reaches the
            // task manager as null.
            taskDO.setEndDate(getNulledMinSoapDate(taskDO.getEndDate()));

            // The comment travels with the update. The exceptions this write can raise are mapped
            // below: version mismatch, pending changes, not-found, weekend dates, start/end order,
            // field length and status each have a specific fault or message.
            getTaskMgr().setTaskData(taskDO, comment, new UserSessionKey[] {
                    createUserSessionKey(loggedInUser)});
        } catch (VersionMismatchException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("VersionMismatchException: ", e);
            }
            // A VersionMismatchException is reported as VersionMismatchFault.
            throw new VersionMismatchFault(e);
        } catch (PendingChangesConflictException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("PendingChangesConflictException: ", e);
            }
            // A pending-changes conflict has its own fault, distinct from a version mismatch.
            throw new PendingChangesConflictFault(e);
        } catch (UnknownPropertyException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("UnknownPropertyException: ", e);
            }
            // An unknown property is reported as SystemFault rather than as a caller error.
            throw new SystemFault(e);
        } catch (ChangeApprovalException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("ChangeApprovalException: ", e);
            }
            // ChangeApprovalException is reported as SystemFault.
            throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        } catch (IllegalArgumentException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("IllegalArgumentException: ", e);
            }
            throw new IllegalArgumentFault(e);
        } catch (InvalidWeekendDateException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidWeekendDateException: ", e);
            }
            // The weekend case gets a fixed field name and message instead of wrapping the
            // exception, so the client sees which flag is involved.
            throw new IllegalArgumentFault(
                    "taskData.includeWeekends",
                    "A task cannot have a start or end date on a weekend when includeWeekends is false.");
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        } catch (InvalidStartEndDateException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidStartEndDateException: ", e);
            }
            // This is a user's fault... send back an IllegalArgumentFault
            throw new IllegalArgumentFault(e);
        } catch (FieldValueLengthException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("FieldValueLengthException: ", e);
            }
            // A field value that breaks the length rule is reported as caller input error.
            throw new IllegalArgumentFault(e);
        } catch (InvalidStatusException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidStatusException: ", e);
            }
            // A status rejected by the task manager is also reported as IllegalArgumentFault,
            // beyond the literal check at the top.
            throw new IllegalArgumentFault(e);
        }
    }



    /**
     * @see com.galroto.ce.soap60.webservices.taskmgr.ITaskAppSoap#createTask(java.lang.String,
     *      java.lang.String, java.lang.String, java.lang.String, int,
     *      java.lang.String, java.lang.String, java.util.Date,
     *      java.util.Date, int, int, boolean)
     */
    public TaskSoapDO createTask(String sessionId, String taskGroupId,
            String title, String description, int priority,
            String userAssignedTo, String status, Date startDate, Date endDate,
            int estimatedHours, int requiredHours, boolean includeWeekends)
            throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, IllegalArgumentFault, SystemFault {

        // The same title, status and priority checks as setTaskData run here, before the session
        // is validated.
        validateString("title", title);
        validateChoice("status", new String[] {"NotStarted", "OK", "Warning",
                "Alert", "Complete"}, status);
        validateChoice("priority", new int[] {5, 4, 3, 2, 1}, priority);

        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            // The new task's parent must resolve as a task group; the application folder is not
            // accepted.
            FolderPath taskGroupPath = getFolderPath(taskGroupId,
                    TaskGroupType.getType(), loggedInUser);

            // The assigned user must be able to edit tasks in the task group.
            try {
                // The task does not exist yet, so the assignee is checked for general EDIT
                // permission on tasks at the group path in its project. An empty assignee or
                // "nobody" skips the test.
                if (!StringUtil.isEmpty(userAssignedTo) &&
                        !userAssignedTo.equals("nobody") &&
                        !getAccessControlService().hasGeneralPermission(userAssignedTo,
                            taskGroupPath.getProjectPath(),
                            TaskType.CATEGORY_EDIT.EDIT, taskGroupPath,
                            new UserSessionKey[] { createUserSessionKey(loggedInUser)})) {
                    // The fault uses the same field name and message as in setTaskData.
                    throw new IllegalArgumentFault(
                            "taskData.assignedTo",
                            "The user, " + userAssignedTo +
                            ", does not have edit access on the task, and cannot be assigned.");
                }
            } catch (InvalidUsernameException e) {
                if (smLogger.isDebugEnabled()) {
                    smLogger.error("InvalidUsernameException: ", e);
                }
                // As in setTaskData, an unknown username ends up as SystemFault through the outer
                // catch.
                throw new SfSystemException(e);
            }

            // The caller needs CREATE_TASK on the target group.
            checkPermission(taskGroupPath, TaskGroupType.CATEGORY_CREATE.
                    CREATE_TASK, loggedInUser);

            // The assigned user must be able to edit tasks in the task group.
            try {
                if (!StringUtil.isEmpty(userAssignedTo) &&
                        !userAssignedTo.equals("nobody") &&
                        !getAccessControlService().hasGeneralPermission(userAssignedTo,
                            taskGroupPath.getProjectPath(),
                            TaskType.CATEGORY_EDIT.EDIT, taskGroupPath,
                            new UserSessionKey[] { createUserSessionKey(loggedInUser)})) {
                    throw new IllegalArgumentFault(
                            "taskData.assignedTo",
                            "The user, " + userAssignedTo +
                            ", does not have edit access on the task, and cannot be assigned.");
                }
            } catch (InvalidUsernameException e) {
                if (smLogger.isDebugEnabled()) {
                    smLogger.error("InvalidUsernameException: ", e);
                }
                throw new SfSystemException(e);
            }

            // The creation time is the server's current time. Start and end go through the
            // minimum-date replacement, while the hour counts and includeWeekends are passed as
            // given.
            TaskDO taskDO = getTaskMgr().createTask(taskGroupPath, title,
                    description, priority, estimatedHours, requiredHours,
                    new Date(), getNulledMinSoapDate(startDate), getNulledMinSoapDate(endDate),
                    userAssignedTo, status, includeWeekends,
                    new UserSessionKey[] {createUserSessionKey(loggedInUser)});

            // Returns the data object the task manager created, marshaled to SOAP.
            return (TaskSoapDO)TaskSoapDOMarshaler.getInstance().rmiToSoap(taskDO);
        } catch (InvalidStartEndDateException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidStartEndDateException: ", e);
            }
            // This is a user's fault... send back an IllegalArgumentFault
            throw new IllegalArgumentFault(e);
        } catch (InvalidWeekendDateException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidWeekendDateException: ", e);
            }
            // The same fixed field name and message are used as in setTaskData.
            throw new IllegalArgumentFault(
                    "taskData.includeWeekends",
                    "A task cannot have a start or end date on a weekend when includeWeekends is false.");
        } catch (IllegalArgumentException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("IllegalArgumentException: ", e);
            }
            throw new IllegalArgumentFault(e);
        } catch (InvalidStatusException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidStatusException: ", e);
            }
            throw new IllegalArgumentFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            // Any remaining server failure, including a wrapped unknown-assignee case, becomes
            // SystemFault.
            throw new SystemFault(e);
        }
    }



    /**
     * @see com.galroto.ce.soap60.webservices.taskmgr.ITaskAppSoap#deleteTask(java.lang.String,
     *      java.lang.String)
     */
    public void deleteTask(String sessionId, String taskId)
            throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, SystemFault {

        // Deletes one task after a DELETE check on the task itself.
        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            ItemPath taskPath = getItemPath(taskId, TaskType.getType(),
                    loggedInUser);

            // DELETE is checked on the task item, not on its group.
            checkPermission(taskPath,
                    TaskType.CATEGORY_DELETE.DELETE, loggedInUser);

            // The delete runs under the caller's session key and returns nothing.
            getTaskMgr().deleteTask(taskPath,
                    new UserSessionKey[] {createUserSessionKey(loggedInUser)});

        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }



    /**
     * @see com.galroto.ce.soap60.webservices.taskmgr.ITaskAppSoap#moveTask(java.lang.String,
     *      java.lang.String, java.lang.String)
     */
    public TaskSoapDO moveTask(String sessionId, String taskId,
            String targetTaskGroupId) throws InvalidSessionFault,
            NoSuchObjectFault, PermissionDeniedFault, SystemFault, ObjectAlreadyExistsFault, IllegalArgumentFault {

        // Moves a task into another task group and returns its data after the move.
        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            ItemPath taskPath = getItemPath(taskId, TaskType.getType(),
                    loggedInUser);

            // Moving a task needs EDIT on the task, whereas moving a group needs DELETE on its
            // parent.
            checkPermission(taskPath, TaskType.CATEGORY_EDIT.EDIT, loggedInUser);

            // Then check the target task group.
            FolderPath targetTaskGroupPath = getFolderPath(targetTaskGroupId,
                    TaskGroupType.getType(), loggedInUser);

            // The target must resolve as a task group, and the caller needs CREATE_TASK there,
            // just as when creating a task in it.
            checkPermission(targetTaskGroupPath,
                    TaskGroupType.CATEGORY_CREATE.CREATE_TASK, loggedInUser);

            // The move happens only after both checks pass; its third argument is passed as null.
            getTaskMgr().moveTask(taskPath, targetTaskGroupPath,
                    null, new UserSessionKey[] {createUserSessionKey(loggedInUser)});

            // Fetch the task
            TaskDO taskData = getTaskMgr().getTaskData(new TaskKey(taskId),
                    new UserSessionKey[] {createUserSessionKey(loggedInUser)});

            // The reply comes from re-reading the task by its original id after the move.
            return (TaskSoapDO)TaskSoapDOMarshaler.getInstance().rmiToSoap(taskData);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        } catch (ObjectAlreadyExistsException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("ObjectAlreadyExistsException: ", e);
            }
            // A clash at the target is reported as ObjectAlreadyExistsFault.
            throw new ObjectAlreadyExistsFault(e);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        } catch (ChangeApprovalException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("ChangeApprovalException: ", e);
            }
            // ChangeApprovalException is reported as SystemFault.
            throw new SystemFault(e);
        }
    }



    /**
     * @see com.galroto.ce.soap60.webservices.taskmgr.ITaskAppSoap#createTaskDependency(java.lang.String,
     *      java.lang.String, java.lang.String)
     */
    public void createTaskDependency(String sessionId, String originTaskId,
            String targetTaskId) throws InvalidSessionFault, NoSuchObjectFault,
            SystemFault, PermissionDeniedFault {

        // Creates a dependency from the origin task to the target task; both ends need EDIT.
        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            ItemPath task1Path = getItemPath(originTaskId, TaskType.getType(),
                    loggedInUser);

            // The origin is checked before the target id is even resolved, so a denial on the
            // origin stops the call before the target is looked up.
            checkPermission(task1Path,
                    TaskType.CATEGORY_EDIT.EDIT, loggedInUser);

            ItemPath task2Path = getItemPath(targetTaskId, TaskType.getType(),
                    loggedInUser);

            // The target needs the same EDIT permission, so a caller who can edit only one side
            // cannot link them.
            checkPermission(task2Path,
                    TaskType.CATEGORY_EDIT.EDIT, loggedInUser);

            // The arguments are passed in order: origin path first, then target path.
            getTaskMgr().createTaskDependency(task1Path, task2Path,
                    new UserSessionKey[] {createUserSessionKey(loggedInUser)});
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        } catch (InvalidRelationshipException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidRelationshipException: ", e);
            }
            // A relationship the task manager rejects is reported as SystemFault, not as an
            // argument fault.
            throw new SystemFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }



    /**
     * @see com.galroto.ce.soap60.webservices.taskmgr.ITaskAppSoap#deleteTaskDependency(java.lang.String,
     *      java.lang.String, java.lang.String)
     */
    public void deleteTaskDependency(String sessionId, String originTaskId,
            String targetTaskId) throws InvalidSessionFault,
            NoSuchObjectFault, SystemFault, PermissionDeniedFault, NoSuchRelationshipFault {

        // Removes the dependency between the two tasks, using the same EDIT checks and order as
        // creation.
        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            ItemPath task1Path = getItemPath(originTaskId, TaskType.getType(),
                    loggedInUser);

            checkPermission(task1Path,
                    TaskType.CATEGORY_EDIT.EDIT, loggedInUser);

            ItemPath task2Path = getItemPath(targetTaskId, TaskType.getType(),
                    loggedInUser);

            checkPermission(task2Path,
                    TaskType.CATEGORY_EDIT.EDIT, loggedInUser);

            // Same argument order as createTaskDependency: origin, then target.
            getTaskMgr().deleteTaskDependency(task1Path, task2Path,
                    new UserSessionKey[] {createUserSessionKey(loggedInUser)});
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        } catch (NoSuchRelationshipException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchRelationshipException: ", e);
            }
            // A missing dependency gets its own fault, separate from a missing task.
            throw new NoSuchRelationshipFault(e);
        } catch (InvalidRelationshipException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidRelationshipException: ", e);
            }
            throw new SystemFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }



    /**
     * @see com.galroto.ce.soap60.webservices.taskmgr.ITaskAppSoap#getPredecessorTaskList(java.lang.String,
     *      java.lang.String)
     */
    public TaskSoapList getPredecessorTaskList(String sessionId,
            String targetTaskId) throws InvalidSessionFault,
            NoSuchObjectFault, SystemFault, PermissionDeniedFault, NoSuchRelationshipFault {

        // Lists the tasks recorded as predecessors of the given task.
        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            ItemPath taskPath = getItemPath(targetTaskId, TaskType.getType(),
                    loggedInUser);

            // Only VIEW on the given task is checked here before the listing.
            checkPermission(taskPath, TaskType.CATEGORY_VIEW.VIEW, loggedInUser);

            // The list is read under the caller's session key and marshaled as a task list.
            TaskList taskList = getTaskMgr().listPredecessorTasks(taskPath,
                    new UserSessionKey[] {createUserSessionKey(loggedInUser)});

            return (TaskSoapList) TaskSoapListMarshaler.getInstance().rmiToSoap(taskList);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        } catch (RBACPermissionDeniedException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            // A permission denial from the listing is reported as PermissionDeniedFault.
            throw new PermissionDeniedFault(e);
        }
    }



    /**
     * @see com.galroto.ce.soap60.webservices.taskmgr.ITaskAppSoap#hasTasksWithPendingChanges(java.lang.String,
     *      java.lang.String)
     */
    public boolean hasTasksWithPendingChanges(String sessionId,
            String taskGroupId) throws InvalidSessionFault,
            NoSuchObjectFault, SystemFault, PermissionDeniedFault {

        // Reports whether any task in the group has pending changes, after a VIEW check on the
        // group.
        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            FolderPath taskGroupPath = getFolderPath(taskGroupId,
                    TaskGroupType.getType(), loggedInUser);

            checkPermission(taskGroupPath,
                    TaskGroupType.CATEGORY_VIEW.VIEW, loggedInUser);

            // The boolean is returned directly, with no marshaling step.
            return getTaskMgr().hasTasksWithPendingChanges(taskGroupPath,
                    new UserSessionKey[] {createUserSessionKey(loggedInUser)});
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        } catch (RBACPermissionDeniedException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        } catch (SearchQuerySyntaxException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SearchQuerySyntaxException: ", e);
            }
            // A query syntax error here is reported as SystemFault.
            throw new SystemFault(e);
        }
    }



    /**
     * @see com.galroto.ce.soap60.webservices.taskmgr.ITaskAppSoap#getSuccessorTaskList(java.lang.String,
     *      java.lang.String)
     */
    public TaskSoapList getSuccessorTaskList(String sessionId,
            String originTaskId) throws InvalidSessionFault,
            NoSuchObjectFault, SystemFault, PermissionDeniedFault, NoSuchRelationshipFault {

        // Lists the tasks recorded as successors of the given task, mirroring
        // getPredecessorTaskList.
        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            ItemPath taskPath = getItemPath(originTaskId, TaskType.getType(),
                    loggedInUser);

            // As for predecessors, only VIEW on the given task is checked.
            checkPermission(taskPath, TaskType.CATEGORY_VIEW.VIEW, loggedInUser);

            // The list is read under the caller's session key and marshaled like the predecessor
            // list.
            TaskList taskList = getTaskMgr().listSuccessorTasks(taskPath,
                    new UserSessionKey[] {createUserSessionKey(loggedInUser)});

            return (TaskSoapList) TaskSoapListMarshaler.getInstance().rmiToSoap(taskList);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        } catch (RBACPermissionDeniedException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        }
    }
}
