/*
 * Exposes task-manager operations as SOAP web-service methods: listing, creating, renaming,
 * moving, reordering and deleting task groups, and creating, reading, updating, moving, searching
 * and deleting tasks and the dependencies between them. Every public method validates the session
 * first with checkAndSaveSessionId, turns the caller's string ids into folder, item or project
 * paths, checks the needed permission on those paths, and calls the task manager or search service
 * with the session key. Results come back as RMI data objects and are converted with the marshaler
 * singletons (rmiToSoap, and soapToRmi for incoming task data). Server exceptions are caught,
 * logged only when debug logging is on, and rethrown as the matching SOAP fault, mostly
 * SystemFault, PermissionDeniedFault, NoSuchObjectFault or IllegalArgumentFault.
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
import com.galroto.ctf.common.exceptions.ChangeApprovalException;
import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.common.exceptions.PendingChangesConflictException;
import com.galroto.ctf.common.exceptions.UnknownPropertyException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.jalvinex.sf.common.InvalidNameException;
import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.common.filter.Filter;
import com.jalvinex.sf.common.logger.Logger;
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
 * Declares no instance fields of its own; the per-request session flows through
 * checkAndSaveSessionId and getSessionKey, and each method calls getSessionKey only after
 * checkAndSaveSessionId has run.
 */
public class TaskAppSoap extends WebService implements ITaskAppSoap {

    /**
     * Shared by all methods; every catch block tests isDebugEnabled but then writes at error
     * level, so these faults go to the log only when debug logging is on.
     */
    private static final Logger smLogger = Logger.getLogger(TaskAppSoap.class);

    public TaskAppSoap() {
    }

    /**
     * Lists the task groups directly under a project or folder; a project id resolves to that
     * project's task application folder, so the top-level groups come back.
     */
    public TaskGroupSoapList getTaskGroupList(String sessionId, String parentId)
        throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {

        try {
            // Session check comes first so an invalid session fails before any id is resolved.
            checkAndSaveSessionId(sessionId);

            FolderPath folderPath = null;
            // Project ids are told apart from folder ids by isProjectId; a project maps to its
            // application folder instead of being looked up as a folder.
            if (isProjectId(parentId)) {
                ProjectPath projectPath = getProjectPath(parentId);
                folderPath = TaskMgrApplication.getApplicationFolder(projectPath);
            }
            else {
                // Both task groups and the task application folder are accepted as parents here,
                // so the application folder's own id works the same as its project id.
                folderPath = getFolderPath(parentId, (FolderType)TaskGroupType.getType(), (FolderType)TaskAppFolderType.getType());
            }

            TaskGroupList taskGroupList = null;
            // No checkPermission call precedes this listing; a permission failure raised during
            // the call arrives as RBACPermissionDeniedException and is mapped to
            // PermissionDeniedFault below.
            taskGroupList = getTaskMgr().listTaskGroups(folderPath,
                                                        getSessionKey());
            return (TaskGroupSoapList)TaskGroupSoapListMarshaler.getInstance().rmiToSoap(taskGroupList);
        }
        catch (RBACPermissionDeniedException e) {
            // Logging is guarded by debug level; the exception is always rethrown as a fault
            // regardless of logging.
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        }
        catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Sets the display order of task groups under one parent to the order of taskGroupIds, so
     * element 0 becomes the first group shown.
     */
    public void reorderTaskGroups(String sessionId, String parentFolderId, String[] taskGroupIds)
        throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);
            FolderPath parentFolderPath = getFolderPath(parentFolderId, (FolderType)TaskGroupType.getType(), (FolderType)TaskAppFolderType.getType());
            // Reordering the top level, that is the application folder itself matched by its path
            // string, needs the admin operation on that folder; reordering inside a task group
            // needs only edit on it.
            if (parentFolderPath.getFolderPathString().equals(TaskMgrApplication.getApplicationFolderPathAsString())) {
                checkPermission(parentFolderPath, TaskAppFolderType.CATEGORY_ADMIN.ADMIN);
            }
            else {
                checkPermission(parentFolderPath, TaskGroupType.CATEGORY_EDIT.EDIT);
            }
            // Keys are built one to one from the ids in the same order; an empty array yields an
            // empty key array, which is passed on unchanged.
            TaskGroupKey taskGroupKeys[] = new TaskGroupKey[taskGroupIds.length];
            for (int i=0; i < taskGroupIds.length; ++i) {
                taskGroupKeys[i] = new TaskGroupKey(taskGroupIds[i]);
            }
            // The order is applied in one call with all keys, so the whole sequence is handed over
            // together rather than group by group.
            getTaskMgr().setTaskGroupDisplayOrder(parentFolderPath, taskGroupKeys, getSessionKey());
        }
        catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Creates a task group under a project, the application folder, or another task group, and
     * returns the stored group as SOAP data.
     */
    public TaskGroupSoapDO createTaskGroup(String sessionId,
                                               String parentId,
                                               String title,
                                               String description)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
            ObjectAlreadyExistsFault, IllegalArgumentFault, SystemFault {

        // Runs before the try block, so a bad title is reported even when the session is invalid
        // and the session check is never reached.
        validateString("title", title);
        try {
            checkAndSaveSessionId(sessionId);

            FolderPath folderPath = null;
            Operation createOperation;
            // A project id means the new group goes at the top level, which needs the root-group
            // create operation on the application folder.
            if (isProjectId(parentId)) {
                ProjectPath projectPath = getProjectPath(parentId);
                folderPath = TaskMgrApplication.getApplicationFolder(projectPath);
                createOperation = TaskAppFolderType.CATEGORY_CREATE.CREATE_ROOT_TASK_GROUP;
            }
            else {
                folderPath = getFolderPath(parentId, (FolderType)TaskGroupType.getType(), (FolderType)TaskAppFolderType.getType());
                // A folder id that resolves to the project's application folder is also the top
                // level and needs the same root-group operation; any deeper group needs the
                // ordinary create-group operation on its parent.
                if (folderPath.equals(TaskMgrApplication.getApplicationFolder(folderPath.getProjectPath()))) {
                    createOperation = TaskAppFolderType.CATEGORY_CREATE.CREATE_ROOT_TASK_GROUP;
                }
                else {
                    createOperation = TaskGroupType.CATEGORY_CREATE.CREATE_TASK_GROUP;
                }
            }
            // The permission is checked on the parent folder, before anything is written.
            checkPermission(folderPath, createOperation);

            // The folder name is derived from the parent and the title through generateFolderName,
            // while the title itself is stored separately as given.
            TaskGroupDO taskGroupData = getTaskMgr().createTaskGroup(folderPath,
                                                                     generateFolderName(folderPath, title),
                                                                     title,
                                                                     description,
                                                                     getSessionKey());
            return (TaskGroupSoapDO)TaskGroupSoapDOMarshaler.getInstance().rmiToSoap(taskGroupData);
        }
        catch (ObjectAlreadyExistsException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("ObjectAlreadyExistsException: ", e);
            }
            throw new ObjectAlreadyExistsFault(e);
        }
        catch (InvalidNameException e) {
            // A name rejected by the server is treated as a server-side problem, because the name
            // is generated here rather than supplied by the caller.
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidNameException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (java.lang.IllegalArgumentException e) {
            // Catches the JDK IllegalArgumentException, fully qualified to keep it apart from the
            // SOAP IllegalArgumentFault type.
            if (smLogger.isDebugEnabled()) {
                smLogger.error("IllegalArgumentException: ", e);
            }
            throw new IllegalArgumentFault(e);
        }
        catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Deletes a task group after checking delete permission on the group itself.
     */
    public void deleteTaskGroup(String sessionId, String taskGroupId)
        throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {

        try {
            checkAndSaveSessionId(sessionId);

            // Only a task group type is accepted here, unlike the listing methods, so the
            // application folder cannot be passed as the group to delete.
            FolderPath taskGroupPath = getFolderPath(taskGroupId, (FolderType)TaskGroupType.getType());
            checkPermission(taskGroupPath, TaskGroupType.CATEGORY_DELETE.DELETE);

            getTaskMgr().deleteTaskGroup(taskGroupPath,
                                         getSessionKey());
        }
        catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Returns tasks matching the converted filters from one of three scopes chosen by containerId:
     * every project, one project, or one task group.
     */
    public TaskSoapList getTaskList(String sessionId, String containerId, SoapFilter[] filters)
        throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, InvalidFilterFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);
            // Filters are converted before the container is resolved, so a malformed filter
            // reaches the filter catch whatever the container id is.
            Filter     sfFilters = TaskFilterUtils.marshalFilters(filters);
            TaskList taskList = null;

            // An empty container id searches from the top of the projects branch; the boolean
            // argument differs from the single-project call, true here and false there.
            if (isStrEmpty(containerId)) {
                taskList = getTaskMgr().listTasks(ProjectPath.PROJECTS_BRANCH,
                                                  sfFilters, true, getSessionKey());
            }
            else if (isProjectId(containerId)) {
                ProjectPath projectPath = getProjectPath(containerId);
                taskList = getTaskMgr().listTasks(projectPath, sfFilters,
                                                  false, getSessionKey());
            }
            else {
                // Any other id must resolve to a task group; that overload of listTasks takes no
                // boolean.
                FolderPath taskGroupPath = getFolderPath(containerId, (FolderType)TaskGroupType.getType());
                taskList = getTaskMgr().listTasks(taskGroupPath, sfFilters, getSessionKey());
            }

            return (TaskSoapList)TaskSoapListMarshaler.getInstance().rmiToSoap(taskList);
        }
        catch (RBACPermissionDeniedException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        }
        catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (SearchQuerySyntaxException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SearchQuerySyntaxException: ", e);
            }
            // A syntax error in the generated query stems from the caller's filters, so it is
            // reported as InvalidFilterFault rather than SystemFault.
            throw new InvalidFilterFault(e);
        }
    }

    /**
     * Full-text search for tasks, optionally limited to one project and optionally including
     * attachment contents.
     */
    public TaskSoapList findTasks(String sessionId, String queryString, String projectId, boolean searchAttachments)
        throws InvalidSessionFault, NoSuchObjectFault, SearchQuerySyntaxFault, SystemFault, IllegalArgumentFault {

        // Validated before the session check, like the other string arguments validated outside
        // the try block.
        validateString("queryString", queryString);
        try {
            checkAndSaveSessionId(sessionId);
            ProjectPath[] projectPaths = null;
            // A null or empty projectId leaves projectPaths null, and that null scope goes
            // straight to findSomething; a non-empty id becomes a one-element path array.
            if (projectId != null && !"".equals(projectId)) {
                ProjectPath projectPath = getProjectPath(projectId);
                projectPaths = new ProjectPath[] {projectPath};
            }

            // Only the searchAttachments flag comes from the caller; the other three boolean
            // arguments are fixed at true, and the result is cast to TaskList because the search
            // is limited to TaskType.
            TaskList taskList = (TaskList)getSearch().findSomething(queryString,
                                                                    TaskType.getType(),
                                                                    projectPaths,
                                                                    true,
                                                                    searchAttachments,
                                                                    true,
                                                                    true,
                                                                    new UserSessionKey[] {getSessionKey()});

            return (TaskSoapList) TaskSoapListMarshaler.getInstance().rmiToSoap(taskList);
        }
        catch (SearchException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SearchException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (SearchQuerySyntaxException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SearchQuerySyntaxException: ", e);
            }
            // Only a query syntax problem maps to a caller-facing search fault; the other search
            // exceptions become SystemFault.
            throw new SearchQuerySyntaxFault(e);
        }
        catch (UnsearchableObjectTypeException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("UnsearchableObjectTypeException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Reads one task group after checking view permission on it.
     */
    public TaskGroupSoapDO getTaskGroupData(String sessionId, String taskGroupId)
        throws InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);

            FolderPath taskGroupPath = getFolderPath(taskGroupId, (FolderType)TaskGroupType.getType());
            checkPermission(taskGroupPath, TaskGroupType.CATEGORY_VIEW.VIEW);

            TaskGroupDO taskGroupData = getTaskMgr().getTaskGroupData(taskGroupPath,
                                                                      getSessionKey());
            return (TaskGroupSoapDO)TaskGroupSoapDOMarshaler.getInstance().rmiToSoap(taskGroupData);
        }
        catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Changes only the title of a task group using read, modify, write, and returns the group as
     * stored afterwards.
     */
    public TaskGroupSoapDO renameTaskGroup(String sessionId, String taskGroupId, String newTitle)
        throws InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault, SystemFault, VersionMismatchFault {
        try {
            checkAndSaveSessionId(sessionId);

            FolderPath taskGroupPath = getFolderPath(taskGroupId, (FolderType)TaskGroupType.getType());
            checkPermission(taskGroupPath, TaskGroupType.CATEGORY_EDIT.EDIT);
            // The current data is read first so every field except the title is written back with
            // its stored value.
            TaskGroupDO taskGroupData = getTaskMgr().getTaskGroupData(taskGroupPath, getSessionKey());

            // newTitle is not passed through validateString here, unlike the title in
            // createTaskGroup.
            taskGroupData.setTitle(newTitle);
            getTaskMgr().setTaskGroupData(taskGroupData, getSessionKey());
            // Reading again after the write returns the server's stored state rather than the
            // locally modified object.
            taskGroupData = getTaskMgr().getTaskGroupData(taskGroupPath, getSessionKey());
            return (TaskGroupSoapDO)TaskGroupSoapDOMarshaler.getInstance().rmiToSoap(taskGroupData);
        }
        catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
        catch (VersionMismatchException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("VersionMismatchException: ", e);
            }
            // A version mismatch from the write surfaces as its own fault so the caller can tell a
            // concurrent change from other errors.
            throw new VersionMismatchFault(e);
        }
    }

    /**
     * Moves a task group, with its folder name unchanged, under another task group or the
     * application folder, and returns the group at its new location.
     */
    public TaskGroupSoapDO moveTaskGroup(String sessionId, String taskGroupId, String targetTaskGroupId)
        throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault, IllegalArgumentFault {
        try {
            checkAndSaveSessionId(sessionId);

            FolderPath taskGroupPath = getFolderPath(taskGroupId, (FolderType)TaskGroupType.getType());
            // Moving takes the group out of its current parent, so delete permission is checked on
            // that parent rather than on the group itself.
            checkPermission(taskGroupPath.getParentFolderPath(), TaskGroupType.CATEGORY_DELETE.DELETE);

            // The target may be a task group or the application folder, so a group can be moved
            // back to the top level; create-group permission is then needed on the target.
            FolderPath targetTaskGroupPath = getFolderPath(targetTaskGroupId, (FolderType)TaskGroupType.getType(), (FolderType)TaskAppFolderType.getType());
            checkPermission(targetTaskGroupPath, TaskGroupType.CATEGORY_CREATE.CREATE_TASK_GROUP);

            getTaskMgr().moveTaskGroup(taskGroupPath, targetTaskGroupPath, getSessionKey());
            // The new path is the target path plus the moved group's old folder name; for example
            // a group named g moved under folder T is read back from T/g.
            TaskGroupDO taskGroupData = getTaskMgr().getTaskGroupData(new FolderPath(targetTaskGroupPath, taskGroupPath.getFolderName()), getSessionKey());
            return (TaskGroupSoapDO)TaskGroupSoapDOMarshaler.getInstance().rmiToSoap(taskGroupData);
        }
        catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (InvalidDestinationPathException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidDestinationPathException: ", e);
            }
            // An invalid destination is reported as a bad argument, since the caller chose the
            // target.
            throw new IllegalArgumentFault(e);
        }
    }

    /**
     * Reads one task after checking view permission on its item path.
     */
    public TaskSoapDO getTaskData(String sessionId, String taskId)
        throws InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault, SystemFault {

        try {
            checkAndSaveSessionId(sessionId);

            ItemPath taskPath = getItemPath(taskId, (ItemType)TaskType.getType());
            checkPermission(taskPath, TaskType.CATEGORY_VIEW.VIEW);

            TaskDO taskData = getTaskMgr().getTaskData(taskPath,
                                                       getSessionKey());

            return (TaskSoapDO)TaskSoapDOMarshaler.getInstance().rmiToSoap(taskData);
        }
        catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Updates a task from SOAP data, checking edit permission and, when the assignee changes, that
     * the new assignee may edit the task.
     */
    public void setTaskData(String sessionId, TaskSoapDO taskData, String comment)
        throws InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault, VersionMismatchFault,
        PendingChangesConflictFault, IllegalArgumentFault, SystemFault {

        // Title, status and priority are checked before the session, so invalid values fail
        // without any server call.
        validateString("title", taskData.getTitle());
        // Status must be one of the five listed strings; the comparison is done by validateChoice.
        validateChoice("status",
                new String[]{"NotStarted", "OK", "Warning", "Alert", "Complete"},
                taskData.getStatus());
        // Priority must be one of 1 to 5, so 0 or 6 is rejected before any server work.
        validateChoice("priority", new int[]{5,4,3,2,1}, taskData.getPriority());
        try {
            checkAndSaveSessionId(sessionId);

            // Edit permission is checked on the path resolved from the id inside the SOAP data,
            // not on any other field it carries.
            ItemPath taskPath = getItemPath(taskData.getId(), (ItemType)TaskType.getType());
            checkPermission(taskPath, TaskType.CATEGORY_EDIT.EDIT);

            TaskDO taskDO = (TaskDO)TaskSoapDOMarshaler.getInstance().soapToRmi(taskData);
            // The project id is set from the task's item key after conversion, using getProjectId.
            taskDO.setProjectId(getProjectId((ItemKey)taskDO.getId()));
            // The stored task is read so that the assignee check below compares against what is
            // saved.
            TaskDO originalDO = getTaskMgr().getTaskData(taskDO.key(), new UserSessionKey[] {getSessionKey()});

            try {
                // The assignee is checked only when it is non-empty, not the literal "nobody", and
                // different from the stored assignee; keeping the current assignee or clearing it
                // skips the check.
                if (!StringUtil.isEmpty(taskDO.getAssignedTo()) &&
                    !taskDO.getAssignedTo().equals("nobody") &&
                    !taskDO.getAssignedTo().equals(originalDO.getAssignedTo())) {
                    ProjectPath projectPath = taskDO.getPath().getProjectPath();
                    // The check asks whether the assignee, not the caller, holds edit on this
                    // task; a refusal is reported against the field "taskData.assignedTo".
                    if (!getAccessControlService().hasPermission(taskDO.getAssignedTo(),
                                                                 projectPath,
                                                                 TaskType.CATEGORY_EDIT.EDIT,
                                                                 taskDO.key(),
                                                                 getSessionKey())) {
                        throw new IllegalArgumentFault("taskData.assignedTo",
                                "The user, " + taskDO.getAssignedTo() +
                                ", does not have edit access on the task, and cannot be assigned.");

                    }
                }
            }
            catch (InvalidUsernameException e) {
                if (smLogger.isDebugEnabled()) {
                    smLogger.error("InvalidUsernameException: ", e);
                }
                // An unknown user name is wrapped in SfSystemException so the outer catch turns it
                // into a SystemFault.
                throw new SfSystemException(e);
            }

            // Both dates pass through getNulledMinSoapDate before saving, the same treatment
            // createTask applies to its date arguments.
            taskDO.setStartDate(getNulledMinSoapDate(taskDO.getStartDate()));
            taskDO.setEndDate(getNulledMinSoapDate(taskDO.getEndDate()));

            // The caller's comment goes with the update; the write errors are mapped to faults by
            // the catches below.
            getTaskMgr().setTaskData(taskDO, comment, getSessionKey());
        }
        catch (VersionMismatchException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("VersionMismatchException: ", e);
            }
            throw new VersionMismatchFault(e);
        }
        catch (PendingChangesConflictException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("PendingChangesConflictException: ", e);
            }
            throw new PendingChangesConflictFault(e);
        }
        catch (UnknownPropertyException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("UnknownPropertyException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (ChangeApprovalException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("ChangeApprovalException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
        catch (IllegalArgumentException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("IllegalArgumentException: ", e);
            }
            throw new IllegalArgumentFault(e);
        }
        catch (InvalidWeekendDateException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidWeekendDateException: ", e);
            }
            // The weekend error replaces the server message with a fixed one naming the
            // includeWeekends field.
            throw new IllegalArgumentFault("taskData.includeWeekends", "A task cannot have a start or end date on a weekend when includeWeekends is false.");
        }
        catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (InvalidStartEndDateException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidStartEndDateException: ", e);
            }
            throw new IllegalArgumentFault(e);
        }
        catch (FieldValueLengthException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("FieldValueLengthException: ", e);
            }
            throw new IllegalArgumentFault(e);
        }
        catch (InvalidStatusException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidStatusException: ", e);
            }
            throw new IllegalArgumentFault(e);
        }
    }

    /**
     * Creates a task in a task group from individual values and returns the stored task.
     */
    public TaskSoapDO createTask(String sessionId,
                                 String taskGroupId,
                                 String title,
                                 String description,
                                 int priority,
                                 String userAssignedTo,
                                 String status,
                                 Date startDate,
                                 Date endDate,
                                 int estimatedHours,
                                 int requiredHours,
                                 boolean includeWeekends)
        throws InvalidSessionFault, NoSuchObjectFault,
        PermissionDeniedFault, IllegalArgumentFault, SystemFault {

        // Title, status and priority use the same rules as setTaskData and are checked before the
        // session.
        validateString("title", title);
        validateChoice("status", new String[] {"NotStarted", "OK",
                "Warning", "Alert", "Complete"}, status);
        validateChoice("priority", new int[] {5,4,3,2,1}, priority);

        try {
            checkAndSaveSessionId(sessionId);

            // The group must be a task group, not the application folder.
            FolderPath taskGroupPath = getFolderPath(taskGroupId, (FolderType)TaskGroupType.getType());

            try {
                // As the task does not exist yet, the assignee is checked for general edit
                // permission on tasks within the group path rather than on a task key; "nobody" or
                // an empty name skips the check.
                if (!StringUtil.isEmpty(userAssignedTo) && !userAssignedTo.equals("nobody") &&
                    !(getAccessControlService().hasGeneralPermission(userAssignedTo, 
                                                                     taskGroupPath.getProjectPath(), 
                                                                     TaskType.CATEGORY_EDIT.EDIT, 
                                                                     taskGroupPath, 
                                                                     getSessionKey()))) {
                    throw new IllegalArgumentFault(
                        "taskData.assignedTo", "The user, " + userAssignedTo
                        + ", does not have edit access on the task, and cannot be assigned.");
                }
            }
            catch (InvalidUsernameException e) {
                if (smLogger.isDebugEnabled()) {
                    smLogger.error("InvalidUsernameException: ", e);
                }
                throw new SfSystemException(e);
            }
            
            // The caller needs permission to create tasks in the group.
            checkPermission(taskGroupPath, TaskGroupType.CATEGORY_CREATE.CREATE_TASK);

            try {
                if (!StringUtil.isEmpty(userAssignedTo) && !userAssignedTo.equals("nobody")) {
                    if (!(getAccessControlService().hasGeneralPermission(userAssignedTo, 
                                                                         taskGroupPath.getProjectPath(), 
                                                                         TaskType.CATEGORY_EDIT.EDIT, 
                                                                         taskGroupPath, getSessionKey()))) {
                        throw new IllegalArgumentFault("taskData.assignedTo", "The user, "+
                            userAssignedTo + ", does not have edit access on the task, and cannot be assigned.");
                    }
                }
            }
            catch (InvalidUsernameException e) {
                if (smLogger.isDebugEnabled()) {
                    smLogger.error("InvalidUsernameException: ", e);
                }
                throw new SfSystemException(e);
            }

            // The creation time is the server's current time, taken with new Date, not a value the
            // caller supplies.
            TaskDO taskDO = getTaskMgr().createTask(taskGroupPath,
                                                    title,
                                                    description,
                                                    priority,
                                                    estimatedHours,
                                                    requiredHours,
                                                    new Date(),
                                                    getNulledMinSoapDate(startDate),
                                                    getNulledMinSoapDate(endDate),
                                                    userAssignedTo,
                                                    status,
                                                    includeWeekends,
                                                    getSessionKey());

            return (TaskSoapDO)TaskSoapDOMarshaler.getInstance().rmiToSoap(taskDO);
        }
        catch (InvalidStartEndDateException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidStartEndDateException: ", e);
            }
            throw new IllegalArgumentFault(e);
        }
        catch (InvalidWeekendDateException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidWeekendDateException: ", e);
            }
            throw new IllegalArgumentFault("taskData.includeWeekends", "A task cannot have a start or end date on a weekend when includeWeekends is false.");
        }
        catch (java.lang.IllegalArgumentException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("IllegalArgumentException: ", e);
            }
            // Catches the JDK IllegalArgumentException raised during creation and returns it as
            // IllegalArgumentFault.
            throw new IllegalArgumentFault(e);
        }
        catch (InvalidStatusException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidStatusException: ", e);
            }
            throw new IllegalArgumentFault(e);
        }
        catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Deletes one task after checking delete permission on it.
     */
    public void deleteTask(String sessionId, String taskId)
        throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {

        try {
            checkAndSaveSessionId(sessionId);

            ItemPath taskPath = getItemPath(taskId, (ItemType)TaskType.getType());
            checkPermission(taskPath, TaskType.CATEGORY_DELETE.DELETE);

            getTaskMgr().deleteTask(taskPath,
                                    getSessionKey());
        }
        catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Moves a task into another task group and returns its data after the move.
     */
    public TaskSoapDO moveTask(String sessionId, String taskId, String targetTaskGroupId)
        throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault, ObjectAlreadyExistsFault, IllegalArgumentFault {

        try {
            checkAndSaveSessionId(sessionId);

            ItemPath taskPath = getItemPath(taskId, (ItemType)TaskType.getType());
            // Moving needs edit on the task and create-task on the target group.
            checkPermission(taskPath, TaskType.CATEGORY_EDIT.EDIT);

            // The target must be a task group; the application folder is not accepted, so tasks
            // cannot be placed at the top level.
            FolderPath targetTaskGroupPath = getFolderPath(targetTaskGroupId, (FolderType)TaskGroupType.getType());
            checkPermission(targetTaskGroupPath, TaskGroupType.CATEGORY_CREATE.CREATE_TASK);

            // The third argument is passed as null.
            getTaskMgr().moveTask(taskPath, targetTaskGroupPath, null, getSessionKey());

            // The task is read back by its key built from taskId, since the key stays the same
            // after the move while its path changes.
            TaskDO taskData = getTaskMgr().getTaskData(new TaskKey(taskId), new UserSessionKey[] {getSessionKey()});
            return (TaskSoapDO)TaskSoapDOMarshaler.getInstance().rmiToSoap(taskData);
        }
        catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (ObjectAlreadyExistsException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("ObjectAlreadyExistsException: ", e);
            }
            // An existing object at the destination is reported as its own fault.
            throw new ObjectAlreadyExistsFault(e);
        }
        catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
        catch (ChangeApprovalException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("ChangeApprovalException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Links two tasks as a dependency from the origin task to the target task; the caller needs
     * edit on both.
     */
    public void createTaskDependency(String sessionId,
                                     String originTaskId,
                                     String targetTaskId)
            throws InvalidSessionFault, NoSuchObjectFault,
            SystemFault, PermissionDeniedFault {
        try {
            checkAndSaveSessionId(sessionId);

            // The origin is resolved and checked before the target, so a failure on the origin is
            // reported first.
            ItemPath task1Path = getItemPath(originTaskId, (ItemType)TaskType.getType());
            checkPermission(task1Path, TaskType.CATEGORY_EDIT.EDIT);

            ItemPath task2Path = getItemPath(targetTaskId, (ItemType)TaskType.getType());
            checkPermission(task2Path, TaskType.CATEGORY_EDIT.EDIT);

            getTaskMgr().createTaskDependency(task1Path,
                                              task2Path, getSessionKey());
        }
        catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
        catch (InvalidRelationshipException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidRelationshipException: ", e);
            }
            // A rejected relationship becomes SystemFault rather than a caller-facing argument
            // fault.
            throw new SystemFault(e);
        }
        catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Removes the dependency from the origin task to the target task; needs edit on both tasks.
     */
    public void deleteTaskDependency(final String sessionId, final String originTaskId, final String targetTaskId)
        throws InvalidSessionFault, NoSuchObjectFault, SystemFault, PermissionDeniedFault,
        NoSuchRelationshipFault {
        try {
            checkAndSaveSessionId(sessionId);

            ItemPath task1Path = getItemPath(originTaskId, (ItemType)TaskType.getType());
            checkPermission(task1Path, TaskType.CATEGORY_EDIT.EDIT);

            ItemPath task2Path = getItemPath(targetTaskId, (ItemType)TaskType.getType());
            checkPermission(task2Path, TaskType.CATEGORY_EDIT.EDIT);

            getTaskMgr().deleteTaskDependency(task1Path,
                                              task2Path, getSessionKey());
        }
        catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
        catch (NoSuchRelationshipException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchRelationshipException: ", e);
            }
            // A dependency that does not exist is reported as its own fault, separate from a
            // missing task.
            throw new NoSuchRelationshipFault(e);
        }
        catch (InvalidRelationshipException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidRelationshipException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Lists the tasks the given task depends on, after checking view permission on that task.
     */
    public TaskSoapList getPredecessorTaskList(String sessionId, String targetTaskId)
        throws InvalidSessionFault, NoSuchObjectFault, SystemFault, PermissionDeniedFault,
        NoSuchRelationshipFault {

        try {
            checkAndSaveSessionId(sessionId);

            ItemPath taskPath = getItemPath(targetTaskId, (ItemType)TaskType.getType());
            checkPermission(taskPath, TaskType.CATEGORY_VIEW.VIEW);

            TaskList taskList = getTaskMgr().listPredecessorTasks(taskPath, getSessionKey());
            return (TaskSoapList)TaskSoapListMarshaler.getInstance().rmiToSoap(taskList);
        }
        catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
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
     * Reports whether any task in the group has pending changes; needs only view permission on the
     * group.
     */
    public boolean hasTasksWithPendingChanges(String sessionId, String taskGroupId)
        throws InvalidSessionFault, NoSuchObjectFault, SystemFault, PermissionDeniedFault {
        try {
            checkAndSaveSessionId(sessionId);

            FolderPath taskGroupPath = getFolderPath(taskGroupId, (FolderType)TaskGroupType.getType());

            checkPermission(taskGroupPath, TaskGroupType.CATEGORY_VIEW.VIEW);

            return getTaskMgr().hasTasksWithPendingChanges(taskGroupPath, getSessionKey());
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
        catch (SearchQuerySyntaxException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SearchQuerySyntaxException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Lists the tasks that depend on the given task, after checking view permission on that task;
     * the mirror of getPredecessorTaskList.
     */
    public TaskSoapList getSuccessorTaskList(String sessionId, String originTaskId)
        throws InvalidSessionFault, NoSuchObjectFault, SystemFault, PermissionDeniedFault,
        NoSuchRelationshipFault {

        try {
            checkAndSaveSessionId(sessionId);

            ItemPath taskPath = getItemPath(originTaskId, (ItemType)TaskType.getType());
            checkPermission(taskPath, TaskType.CATEGORY_VIEW.VIEW);

            TaskList taskList = getTaskMgr().listSuccessorTasks(taskPath, getSessionKey());
            return (TaskSoapList)TaskSoapListMarshaler.getInstance().rmiToSoap(taskList);
        }
        catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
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

}
