// Stand-in for the backend's host side: TaskService, the task groups and tasks of the task manager.
package com.galroto.stubs.backend;

import static com.galroto.stubs.backend.Store.STORE;

import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.filter.Filter;
import com.jalvinex.sf.common.filter.FilterCombiner;
import com.jalvinex.sf.common.filter.NumericFilter;
import com.jalvinex.sf.common.filter.StringFilter;
import com.jalvinex.sf.server.relationships.TaskDependencyRelationship;
import com.jalvinex.sf.server.services.core.DataList;
import com.jalvinex.sf.server.services.core.FolderDO;
import com.jalvinex.sf.server.services.core.InvalidDestinationPathException;
import com.jalvinex.sf.server.services.core.ProjectDO;
import com.jalvinex.sf.server.services.relationship.InvalidRelationshipException;
import com.jalvinex.sf.server.services.relationship.NoSuchRelationshipException;
import com.jalvinex.sf.server.services.relationship.Relatable;
import com.jalvinex.sf.server.services.relationship.RelationshipDO;
import com.jalvinex.sf.server.services.taskmgr.TaskDO;
import com.jalvinex.sf.server.services.taskmgr.TaskGroupDO;
import com.jalvinex.sf.server.services.taskmgr.TaskGroupList;
import com.jalvinex.sf.server.services.taskmgr.TaskGroupRow;
import com.jalvinex.sf.server.services.taskmgr.TaskList;
import com.jalvinex.sf.server.services.taskmgr.TaskListFilter;
import com.jalvinex.sf.server.services.taskmgr.TaskRow;
import com.jalvinex.sf.server.types.FolderKey;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.ItemPath;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.RelationshipKey;
import com.jalvinex.sf.server.types.RelationshipType;
import com.jalvinex.sf.server.types.TaskAppFolderKey;
import com.jalvinex.sf.server.types.TaskAppFolderType;
import com.jalvinex.sf.server.types.TaskGroupKey;
import com.jalvinex.sf.server.types.TaskGroupType;
import com.jalvinex.sf.server.types.TaskKey;
import com.jalvinex.sf.server.types.TaskMgrApplication;
import com.jalvinex.sf.server.types.TaskType;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Task groups are folders kept below their parent folder (a project's task application folder or
 * another group); tasks are items below their group, named by their id. A dependency is a
 * RelationshipDO below its predecessor task. The display order of a folder's groups is the set
 * "taskGroupOrder:" + folder id. Nothing here makes pending changes, so none are ever found. Tasks are
 * found by the search through their title and description.
 */
public class TaskStandIn extends StandIn {

    private static final String ORDER = "taskGroupOrder:";

    static {
        SearchStandIn.searchable(TaskType.getType(), new SearchStandIn.Finder() {
            /** The tasks whose title or description has the query, in the projects given (all if null). */
            public DataList find(String query, ProjectPath[] projectPaths, UserSessionKey... keys) {
                TaskList list = new TaskList();
                for (TaskDO task : STORE.children(null, TaskDO.class)) {
                    if (SearchStandIn.matches(query, task.getTitle(), task.getDescription()) && (projectPaths == null
                            || Arrays.asList(projectPaths).contains(task.getPath().getProjectPath()))) {
                        list.add(row(task));
                    }
                }
                return list;
            }
        });
    }

    public TaskDO createTask(FolderPath parentFolderPath, String title, String description, int priority,
            int estimatedHours, int requiredHours, Date estimationStart, Date startDate, Date endDate,
            String assignedTo, String status, boolean includeWeekends, UserSessionKey... userSessionKeys) {
        TaskDO task = new TaskDO();
        task.setTitle(title);
        task.setDescription(description);
        task.setPriority(priority);
        task.setEstimatedHours(estimatedHours);
        task.setRequiredHours(requiredHours);
        task.setEstimationStart(estimationStart);
        task.setStartDate(startDate);
        task.setEndDate(endDate);
        task.setAssignedTo(assignedTo);
        task.setStatus(status);
        task.setIncludeWeekends(includeWeekends);
        String id = STORE.newId(TaskType.getType());
        return Folders.create(task, new TaskKey(id), parentFolderPath, id, userSessionKeys);
    }

    public TaskGroupDO createTaskGroup(FolderPath parentFolderPath, String name, String title, String description,
            UserSessionKey... userSessionKeys) throws ObjectAlreadyExistsException {
        Folders.unique(new FolderPath(parentFolderPath, name));
        TaskGroupDO group = new TaskGroupDO();
        group.setTitle(title);
        group.setDescription(description);
        group.setContainedType(TaskType.getType());
        return Folders.create(group, new TaskGroupKey(STORE.newId(TaskGroupType.getType())), parentFolderPath, name,
                userSessionKeys);
    }

    public TaskDO getTaskData(TaskKey taskKey, UserSessionKey... userSessionKeys) {
        try {
            return Dos.get(taskKey.getGuid(), TaskDO.class);
        } catch (NoSuchObjectException e) {
            throw new SfSystemException(e);
        }
    }

    public TaskDO getTaskData(ItemPath originalTaskItemPath, UserSessionKey... userSessionKeys) {
        return Dos.copy(task(originalTaskItemPath));
    }

    public TaskGroupDO getTaskGroupData(FolderPath taskGroupFolderPath, UserSessionKey... userSessionKeys) {
        return (TaskGroupDO) Dos.copy(folder(taskGroupFolderPath));
    }

    /** Keeps the task's data as given, in the stored place; the given version must be the stored one. */
    public void setTaskData(TaskDO taskDO, String comment, UserSessionKey... userSessionKeys)
            throws VersionMismatchException, NoSuchObjectException {
        Folders.set(taskDO, TaskDO.class, userSessionKeys);
    }

    /** Keeps the group's title and description; the given version must be the stored one. */
    public void setTaskGroupData(TaskGroupDO taskGroupData, UserSessionKey... userSessionKeys)
            throws VersionMismatchException, NoSuchObjectException {
        TaskGroupDO group = Dos.get(taskGroupData.getId().getGuid(), TaskGroupDO.class);
        group.setVersion(taskGroupData.getVersion());
        group.setTitle(taskGroupData.getTitle());
        group.setDescription(taskGroupData.getDescription());
        Dos.set(group, TaskGroupDO.class, userSessionKeys);
    }

    /** The groups given come first, in the order given, then the folder's other groups. */
    public void setTaskGroupDisplayOrder(FolderPath projectPath, TaskGroupKey[] taskGroupKeys,
            UserSessionKey... userSessionKeys) {
        Set<String> order = STORE.set(ORDER + folder(projectPath).getId().getGuid());
        synchronized (STORE) {
            order.clear();
            for (TaskGroupKey key : taskGroupKeys) {
                order.add(key.getGuid());
            }
        }
    }

    public void deleteTask(ItemPath taskItemPath, UserSessionKey... userSessionKeys) {
        STORE.remove(task(taskItemPath).getId().getGuid());
    }

    public void deleteTaskGroup(FolderPath taskFolderPath, UserSessionKey... userSessionKeys) {
        STORE.remove(folder(taskFolderPath).getId().getGuid());
    }

    /** The task keeps its id and name; its path and those of its dependants follow the group. */
    public void moveTask(ItemPath originalItemPath, FolderPath destFolderPath, String comment,
            UserSessionKey... userSessionKeys) throws NoSuchObjectException {
        TaskDO task = task(originalItemPath);
        FolderDO group = Stored.byPath(destFolderPath, FolderDO.class);
        task.setPath(new ItemPath(destFolderPath, originalItemPath.getItemName()));
        task.setFolderId((FolderKey) group.getId());
        STORE.move(task.getId().getGuid(), group.getId().getGuid());
    }

    /** The group keeps its name; it cannot go below itself. */
    public void moveTaskGroup(FolderPath taskGroupPath, FolderPath newParentFolderPath,
            UserSessionKey... userSessionKeys) throws InvalidDestinationPathException {
        FolderDO group = folder(taskGroupPath);
        if (taskGroupPath.isSubFolderOrSame(newParentFolderPath)) {
            throw new InvalidDestinationPathException(newParentFolderPath);
        }
        FolderDO parent = folder(newParentFolderPath);
        STORE.move(group.getId().getGuid(), parent.getId().getGuid());
        Folders.rehome(group, parent);
    }

    public TaskGroupList listTaskGroups(FolderPath folderPath, UserSessionKey... userSessionKeys) {
        String parentId = folder(folderPath).getId().getGuid();
        List<TaskGroupDO> groups = new ArrayList<TaskGroupDO>();
        for (String id : new ArrayList<String>(STORE.set(ORDER + parentId))) {
            TaskGroupDO group = STORE.get(id, TaskGroupDO.class);
            if (group != null && parentId.equals(STORE.parentOf(id))) {
                groups.add(group);
            }
        }
        for (TaskGroupDO group : STORE.children(parentId, TaskGroupDO.class)) {
            if (!groups.contains(group)) {
                groups.add(group);
            }
        }
        TaskGroupList list = new TaskGroupList();
        for (TaskGroupDO group : groups) {
            list.add(row(group, groups.indexOf(group)));
        }
        return list;
    }

    /** The tasks of the group that pass the filter. */
    public TaskList listTasks(FolderPath folderPath, Filter filter, UserSessionKey... userSessionKeys) {
        TaskList list = new TaskList();
        for (TaskDO task : STORE.children(folder(folderPath).getId().getGuid(), TaskDO.class)) {
            if (passes(filter, task)) {
                list.add(row(task));
            }
        }
        return list;
    }

    /**
     * The tasks of the project and the projects below it that pass the filter; without
     * includeClosed, those whose status is Complete are left out.
     */
    public TaskList listTasks(ProjectPath projectPath, Filter filter, boolean includeClosed,
            UserSessionKey... userSessionKeys) {
        TaskList list = new TaskList();
        for (TaskDO task : STORE.children(null, TaskDO.class)) {
            ProjectPath taskProject = task.getPath().getProjectPath();
            if ((taskProject.equals(projectPath) || projectPath.isSubProject(taskProject)) && passes(filter, task)
                    && (includeClosed || !"Complete".equals(task.getStatus()))) {
                list.add(row(task));
            }
        }
        return list;
    }

    /** No task here ever has changes awaiting approval. */
    public boolean hasTasksWithPendingChanges(FolderPath taskGroupPath, UserSessionKey... userSessionKeys) {
        folder(taskGroupPath);
        return false;
    }

    public RelationshipDO createTaskDependency(Relatable predecessor, Relatable successor,
            UserSessionKey... userSessionKeys) throws InvalidRelationshipException {
        TaskDO origin = task((ItemPath) predecessor);
        TaskDO target = task((ItemPath) successor);
        if (origin == target) {
            throw new InvalidRelationshipException(InvalidRelationshipException.RELATIONSHIP_TO_THE_SAME_OBJECT,
                    TaskDependencyRelationship.getRelationship());
        }
        if (dependency(origin, target) != null) {
            throw new InvalidRelationshipException(InvalidRelationshipException.ALREADY_EXISTS,
                    TaskDependencyRelationship.getRelationship());
        }
        RelationshipDO relationship = new RelationshipDO();
        String id = STORE.newId(RelationshipType.getType());
        relationship.setOriginKey(origin.getId());
        relationship.setTargetKey(target.getId());
        relationship.setRelationType(TaskDependencyRelationship.getRelationship());
        return Dos.copy(Dos.create(relationship, new RelationshipKey(id), origin.getId().getGuid(), userSessionKeys));
    }

    public void deleteTaskDependency(Relatable predecessor, Relatable successor, UserSessionKey... userSessionKeys)
            throws NoSuchRelationshipException {
        RelationshipDO relationship = dependency(task((ItemPath) predecessor), task((ItemPath) successor));
        if (relationship == null) {
            throw new NoSuchRelationshipException(TaskDependencyRelationship.getRelationship());
        }
        STORE.remove(relationship.getId().getGuid());
    }

    public TaskList listPredecessorTasks(Relatable relatable, UserSessionKey... userSessionKeys) {
        TaskDO task = task((ItemPath) relatable);
        TaskList list = new TaskList();
        for (RelationshipDO relationship : STORE.children(null, RelationshipDO.class)) {
            TaskDO origin = STORE.get(STORE.parentOf(relationship.getId().getGuid()), TaskDO.class);
            if (origin != null && relationship.getTargetKey().equals(task.getId())) {
                list.add(row(origin));
            }
        }
        return list;
    }

    public TaskList listSuccessorTasks(Relatable relatable, UserSessionKey... userSessionKeys) {
        TaskDO task = task((ItemPath) relatable);
        TaskList list = new TaskList();
        for (RelationshipDO relationship : STORE.children(task.getId().getGuid(), RelationshipDO.class)) {
            TaskDO target = STORE.get(relationship.getTargetKey().getGuid(), TaskDO.class);
            if (target != null) {
                list.add(row(target));
            }
        }
        return list;
    }

    /** Makes the new project's task manager folder, as the host does when it makes a project. */
    static void application(ProjectDO project, UserSessionKey... keys) {
        Folders.application(project, TaskMgrApplication.getApplicationFolder(project.getPath()),
                new TaskAppFolderKey(STORE.newId(TaskAppFolderType.getType())), TaskMgrApplication.getTitle(),
                TaskMgrApplication.getDescription(), keys);
    }

    private static RelationshipDO dependency(TaskDO origin, TaskDO target) {
        for (RelationshipDO relationship : STORE.children(origin.getId().getGuid(), RelationshipDO.class)) {
            if (relationship.getTargetKey().equals(target.getId())) {
                return relationship;
            }
        }
        return null;
    }

    private static FolderDO folder(FolderPath path) {
        return Stored.found(path, FolderDO.class);
    }

    private static TaskDO task(ItemPath path) {
        return Stored.found(path, TaskDO.class);
    }

    /** Whether the task passes the filters TaskAppSoap builds: ANDs and ORs of equal status, users and priority. */
    private static boolean passes(Filter filter, TaskDO task) {
        if (filter == null) {
            return true;
        }
        if (filter instanceof FilterCombiner) {
            boolean and = FilterCombiner.AND.equals(((FilterCombiner) filter).getCombinerType());
            for (Iterator<?> i = ((FilterCombiner) filter).getFilterSet().iterator(); i.hasNext();) {
                if (passes((Filter) i.next(), task) != and) {
                    return !and;
                }
            }
            return and;
        }
        if (filter instanceof NumericFilter) {
            return ((NumericFilter) filter).getLowerBound().intValue() == task.getPriority();
        }
        StringFilter stringFilter = (StringFilter) filter;
        String value = stringFilter.getTarget() == TaskListFilter.STATUS ? task.getStatus()
                : stringFilter.getTarget() == TaskListFilter.ASSIGNED_TO_USERNAME ? task.getAssignedTo()
                        : task.getCreatedBy();
        return stringFilter.getMatch().equals(value);
    }

    private static TaskRow row(TaskDO task) {
        TaskRow row = new TaskRow();
        FolderDO group = STORE.get(STORE.parentOf(task.getId().getGuid()), FolderDO.class);
        ProjectDO project = STORE.get(task.getProjectId().getGuid(), ProjectDO.class);
        row.setId(task.key());
        row.setProjectPath(task.getPath().getProjectPath().getPathString());
        row.setProjectTitle(project == null ? null : project.getTitle());
        row.setProjectId(task.getProjectId());
        row.setFolderId(task.getFolderId());
        row.setFolderPath(task.getPath().getFolderPath().getFolderPathString());
        row.setFolderTitle(group.getTitle());
        row.setParentFolderId(group.getParentFolderId());
        row.setName(task.getPath().getItemName());
        row.setCreatedByUsername(task.getCreatedBy());
        row.setTitle(task.getTitle());
        row.setDescription(task.getDescription());
        row.setStatus(task.getStatus());
        row.setPriority(task.getPriority());
        row.setEstimatedHours(task.getEstimatedHours());
        row.setRequiredHours(task.getRequiredHours());
        row.setStartDate(task.getStartDate());
        row.setEndDate(task.getEndDate());
        row.setAssignedToUsername(task.getAssignedTo());
        row.setAccomplished(task.getAccomplishments());
        row.setPlanned(task.getPlanned());
        row.setIssues(task.getIssues());
        row.setVersion(task.getVersion());
        row.setIncludeWeekends(task.getIncludeWeekends());
        return row;
    }

    private static TaskGroupRow row(TaskGroupDO group, int position) {
        TaskGroupRow row = new TaskGroupRow();
        ProjectDO project = STORE.get(group.getProjectId().getGuid(), ProjectDO.class);
        row.setId(group.key());
        row.setProjectPathString(group.getPath().getProjectPathString());
        row.setProjectTitle(project == null ? null : project.getTitle());
        row.setProjectId(group.getProjectId());
        row.setParentFolderPathString(group.getPath().getParentFolderPath().getFolderPathString());
        row.setParentFolderId(group.getParentFolderId());
        row.setPathString(group.getPath().getFolderPathString());
        row.setTitle(group.getTitle());
        row.setDescription(group.getDescription());
        row.setDateCreated(group.getCreatedDate());
        row.setDateLastModified(group.getLastModifiedDate());
        row.setCreatedByUsername(group.getCreatedBy());
        row.setLastModifiedByUsername(group.getLastModifiedBy());
        row.setDisplayPosition(position);
        row.setStatus(group.getStatus());
        return row;
    }
}
