// Stand-in for the backend's host side: CoreService, the generic lookups over the store, and projects.
package com.galroto.stubs.backend;

import static com.galroto.stubs.backend.Store.STORE;

import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.jalvinex.sf.common.BadParameterException;
import com.jalvinex.sf.common.ChangeParentNotAllowedException;
import com.jalvinex.sf.common.ChildProjectsFoundException;
import com.jalvinex.sf.common.InvalidNameException;
import com.jalvinex.sf.common.InvalidParentProjectException;
import com.jalvinex.sf.common.InvalidParentProjectIdException;
import com.jalvinex.sf.common.InvalidProjectGroupMemberException;
import com.jalvinex.sf.common.InvalidProjectIdException;
import com.jalvinex.sf.common.ParentProjectPermissionDeniedException;
import com.jalvinex.sf.common.ParentRoleUsedInChildProjectsException;
import com.jalvinex.sf.common.SelfParentException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.common.filter.Filter;
import com.jalvinex.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.jalvinex.sf.server.services.core.DetailedProjectList;
import com.jalvinex.sf.server.services.core.DetailedProjectRow;
import com.jalvinex.sf.server.services.core.FolderDO;
import com.jalvinex.sf.server.services.core.ItemDO;
import com.jalvinex.sf.server.services.core.ObjectDO;
import com.jalvinex.sf.server.services.core.ProjectDO;
import com.jalvinex.sf.server.services.core.ProjectList;
import com.jalvinex.sf.server.services.core.ProjectMemberList;
import com.jalvinex.sf.server.services.core.ProjectRow;
import com.jalvinex.sf.server.services.core.ProjectStatus;
import com.jalvinex.sf.server.services.core.RemoveOnlyProjectAdminException;
import com.jalvinex.sf.server.services.core.VersionInformationList;
import com.jalvinex.sf.server.services.core.VersionInformationRow;
import com.jalvinex.sf.server.services.event.ProjectEvent;
import com.jalvinex.sf.server.services.event.ProjectMembershipEvent;
import com.jalvinex.sf.server.services.group.GroupDO;
import com.jalvinex.sf.server.services.group.GroupList;
import com.jalvinex.sf.server.services.search.SearchQuerySyntaxException;
import com.jalvinex.sf.server.services.user.UserDO;
import com.jalvinex.sf.server.types.FolderKey;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.ItemKey;
import com.jalvinex.sf.server.types.ItemPath;
import com.jalvinex.sf.server.types.NamedValues;
import com.jalvinex.sf.server.types.ObjectKey;
import com.jalvinex.sf.server.types.ObjectType;
import com.jalvinex.sf.server.types.Path;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.ProjectType;
import com.jalvinex.sf.server.types.RootFolderKey;
import com.jalvinex.sf.server.types.RootFolderType;
import com.jalvinex.sf.server.types.SfMainApplication;
import com.jalvinex.sf.server.types.SfNameHandler;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

/**
 * The lookups work for any ObjectDO a stand-in stores: its key is its getId(), its path what its
 * getPath() answers; a lookup by path scans the store. Changes of projects and members are published
 * (see Dos.publish).
 */
public class CoreStandIn extends StandIn {

    /** @return the stored ObjectDO under the id */
    static ObjectDO object(String id) throws NoSuchObjectException {
        return Stored.get(id, ObjectDO.class);
    }

    /** @return the stored ObjectDO of the type at the path, or null */
    static <T extends ObjectDO> T find(Path path, Class<T> type) {
        for (T object : STORE.children(null, type)) {
            if (path != null && path.equals(pathOf(object))) {
                return object;
            }
        }
        return null;
    }

    /** @return the path of the DO (its getPath()), or null if it has none */
    static Path pathOf(ObjectDO object) {
        try {
            Method getPath = object.getClass().getMethod("getPath");
            return Path.class.isAssignableFrom(getPath.getReturnType()) ? (Path) getPath.invoke(object) : null;
        } catch (NoSuchMethodException e) {
            return null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** @return the key of the stored DO of the type at the path, or null */
    static ObjectKey keyAt(Path path, Class<? extends ObjectDO> type) {
        ObjectDO object = find(path, type);
        return object == null ? null : object.getId();
    }

    public ObjectKey getObjectKey(String id, UserSessionKey... userSessionKeys) throws NoSuchObjectException {
        return object(id).getId();
    }

    public ObjectKey getObjectKey(Path resourcePath, UserSessionKey... userSessionKeys) {
        return keyAt(resourcePath, ObjectDO.class);
    }

    public Path getObjectPath(ObjectKey objectKey, UserSessionKey... userSessionKeys) throws NoSuchObjectException {
        return pathOf(object(objectKey.getGuid()));
    }

    public ProjectKey getProjectKey(ProjectPath projectPath, UserSessionKey... userSessionKeys) {
        return (ProjectKey) keyAt(projectPath, ProjectDO.class);
    }

    public ProjectPath getProjectPath(ProjectKey projectKey, UserSessionKey... userSessionKeys)
            throws NoSuchObjectException {
        return Dos.get(projectKey.getGuid(), ProjectDO.class).getPath();
    }

    public ProjectDO getProjectData(ProjectKey projectKey, UserSessionKey... userSessionKeys)
            throws NoSuchObjectException {
        return Dos.get(projectKey.getGuid(), ProjectDO.class);
    }

    /** No project is inactive here, and the groups are not part of the DO: the flags change nothing. */
    public ProjectDO getProjectData(ProjectKey projectKey, boolean includeInactive, boolean includeActiveGroups,
            UserSessionKey... userSessionKeys) throws NoSuchObjectException {
        return getProjectData(projectKey, userSessionKeys);
    }

    public FolderKey getFolderKey(FolderPath folderPath, UserSessionKey... userSessionKeys) {
        return (FolderKey) keyAt(folderPath, FolderDO.class);
    }

    /** The SOAP layer hands a folder id here; a folder path string is taken too. */
    public FolderKey getFolderKey(String path, UserSessionKey... userSessionKeys) throws NoSuchObjectException {
        FolderDO folder = STORE.get(path, FolderDO.class);
        if (folder == null) {
            folder = find(FolderPath.createFolderPathFromString(path), FolderDO.class);
        }
        if (folder == null) {
            throw new NoSuchObjectException(path);
        }
        return (FolderKey) folder.getId();
    }

    public FolderPath getFolderPath(FolderKey folderKey, UserSessionKey... userSessionKeys)
            throws NoSuchObjectException {
        return Dos.get(folderKey.getGuid(), FolderDO.class).getPath();
    }

    public FolderDO getFolderData(FolderKey folderKey, UserSessionKey... userSessionKeys)
            throws NoSuchObjectException {
        return Dos.get(folderKey.getGuid(), FolderDO.class);
    }

    /** No folder is inactive here: the flag changes nothing. */
    public FolderDO getFolderData(FolderKey folderKey, boolean includeInactive, UserSessionKey... userSessionKeys)
            throws NoSuchObjectException {
        return getFolderData(folderKey, userSessionKeys);
    }

    /** The stand-in keeps no statistics, so none are to be skipped. */
    public boolean isIgnoreStatistics(UserSessionKey... userSessionKeys) {
        return false;
    }

    public ItemKey getItemKey(ItemPath itemPath, UserSessionKey... userSessionKeys) {
        return (ItemKey) keyAt(itemPath, ItemDO.class);
    }

    public ItemPath getItemPath(ItemKey itemKey, UserSessionKey... userSessionKeys) throws NoSuchObjectException {
        return Dos.get(itemKey.getGuid(), ItemDO.class).getPath();
    }

    public ItemDO getItemData(ItemKey itemKey, UserSessionKey... userSessionKeys) throws NoSuchObjectException {
        return Dos.get(itemKey.getGuid(), ItemDO.class);
    }

    /**
     * @return the name if no folder right below the folder has it, else the name with the first
     *         number from 1 up that makes it so
     */
    public String makeUniqueFolderName(FolderKey folderKey, String folderTitle, UserSessionKey... userSessionKeys)
            throws ObjectAlreadyExistsException, NoSuchObjectException {
        FolderPath parent = getFolderPath(folderKey);
        String name = folderTitle;
        for (int i = 1; find(new FolderPath(parent, name), FolderDO.class) != null; i++) {
            name = folderTitle + i;
        }
        return name;
    }

    /** @return the id prefixes of the types of the objects in the store */
    public List getObjectTypePrefixList(UserSessionKey... userSessionKeys) {
        List<String> prefixes = new ArrayList<String>();
        for (ObjectDO object : STORE.children(null, ObjectDO.class)) {
            String prefix = object.getType() == null ? null : object.getType().getPrefix();
            if (prefix != null && !prefixes.contains(prefix)) {
                prefixes.add(prefix);
            }
        }
        return prefixes;
    }

    /** @return id, version and last change of each folder and item right below the folder */
    public VersionInformationList getVersionInformationList(FolderKey folderKey, UserSessionKey... userSessionKeys)
            throws NoSuchObjectException {
        object(folderKey.getGuid());
        VersionInformationList<VersionInformationRow> list = new VersionInformationList<VersionInformationRow>();
        for (ObjectDO object : STORE.children(folderKey.getGuid(), ObjectDO.class)) {
            if (object instanceof FolderDO || object instanceof ItemDO) {
                VersionInformationRow row = new VersionInformationRow();
                row.setId(object.getId());
                row.setIsFolder(object instanceof FolderDO);
                row.setVersion(object.getVersion());
                row.setLastModifiedDate(object.getLastModifiedDate());
                list.add(row);
            }
        }
        return list;
    }

    // projects: ProjectDOs below no parent; members and admins (user names) in the sets "members:" and
    // "admins:" + project id, the projects of a project group in "groupProjects:" + its id, user
    // groups of a project in "groups:" + its id

    /** @return the stored project of the key */
    static ProjectDO project(ProjectKey projectKey) throws NoSuchObjectException {
        return Stored.get(projectKey.getGuid(), ProjectDO.class);
    }

    /** @return the stored project of the id, or null */
    private static ProjectDO project(String projectId) {
        return projectId == null ? null : STORE.get(projectId, ProjectDO.class);
    }

    /** @return a copy of the set, read under the store's lock */
    static List<String> snapshot(String setName) {
        synchronized (STORE) {
            return new ArrayList<String>(STORE.set(setName));
        }
    }

    /**
     * @return the site's root project, the project of ProjectPath.SITE_LINKED_APPLICATIONS_BRANCH,
     *         made when first asked
     */
    static ProjectDO site() {
        synchronized (STORE) {
            ProjectDO site = find(ProjectPath.SITE_LINKED_APPLICATIONS_BRANCH, ProjectDO.class);
            if (site == null) {
                site = new ProjectDO();
                site.setId(new ProjectKey(STORE.newId(ProjectType.getType())));
                site.setPath(ProjectPath.SITE_LINKED_APPLICATIONS_BRANCH);
                site.setVersion(1);
                STORE.put(site.getId().getGuid(), null, site);
            }
            return site;
        }
    }

    /**
     * Makes the project of the id at the path, private, its creator its first member and admin.
     *
     * @throws ObjectAlreadyExistsException if a project has the path already
     */
    static ProjectDO newProject(String id, ProjectPath path, String title, String description,
            UserSessionKey... keys) throws ObjectAlreadyExistsException {
        if (find(path, ProjectDO.class) != null) {
            throw new ObjectAlreadyExistsException(path.getPathString());
        }
        ProjectDO project = new ProjectDO();
        project.setPath(path);
        project.setTitle(title);
        project.setDescription(description);
        project.setStatus(ProjectStatus.ACTIVE.getValue());
        project.setAccessLevel(AccessControlStandIn.PRIVATE);
        Dos.create(project, new ProjectKey(id), null, keys);
        STORE.set("members:" + id).add(Dos.username(keys));
        STORE.set("admins:" + id).add(Dos.username(keys));
        return Dos.copy(project);
    }

    /**
     * Makes a project below the projects branch, named by the name.
     *
     * @throws InvalidNameException if the name is not a valid name
     */
    static ProjectDO newProject(String name, String title, String description, UserSessionKey... keys)
            throws InvalidNameException, ObjectAlreadyExistsException {
        if (name == null || !SfNameHandler.validate(name)) {
            throw new InvalidNameException(name);
        }
        return newProject(STORE.newId(ProjectType.getType()), new ProjectPath(ProjectPath.PROJECTS_BRANCH, name), title,
                description, keys);
    }

    /** The SOAP layer passes the project's (URL) name, title and description, in this order. */
    public ProjectDO createProject(String name, String title, String description, UserSessionKey... userSessionKeys)
            throws RBACPermissionDeniedException, ObjectAlreadyExistsException, BadParameterException,
            InvalidNameException {
        ProjectDO project = newProject(name, title, description, userSessionKeys);
        // the project's applications come with it (a project made from a template copies its template's)
        Folders.application(project, SfMainApplication.getApplicationFolder(project.getPath()),
                new RootFolderKey(STORE.newId(RootFolderType.getType())), SfMainApplication.getTitle(),
                SfMainApplication.getDescription(), userSessionKeys);
        TrackerStandIn.applications(project, userSessionKeys);
        TaskStandIn.application(project, userSessionKeys);
        Folders.applications(project, userSessionKeys);
        PageStandIn.applications(project, userSessionKeys);
        return project;
    }

    public void setProjectData(ProjectDO projectData, UserSessionKey... userSessionKeys)
            throws VersionMismatchException, NoSuchObjectException {
        Dos.set(projectData, ProjectDO.class, userSessionKeys);
    }

    /**
     * Removes the project and all stored below it. A project with subprojects is removed only if
     * forced; its subprojects then have no parent. The SOAP layer passes noNotification, which
     * changes nothing here, and whether to force.
     */
    public void deleteProject(ProjectKey projectKey, boolean noNotification, boolean force,
            UserSessionKey... userSessionKeys) throws NoSuchObjectException, ParentRoleUsedInChildProjectsException,
            ChildProjectsFoundException {
        ProjectDO project = project(projectKey);
        List<ProjectDO> children = subprojects(projectKey);
        if (!children.isEmpty() && !force) {
            throw new ChildProjectsFoundException(false);
        }
        for (ProjectDO child : children) {
            child.setParentProjectId(null);
            child.setHierarchyPath(null);
        }
        STORE.remove(projectKey.getGuid());
        Dos.publish(Dos.username(userSessionKeys), () -> ProjectEvent.notifyDelete(project));
    }

    /** @return the projects whose parent is the project */
    private static List<ProjectDO> subprojects(ProjectKey projectKey) {
        List<ProjectDO> children = new ArrayList<ProjectDO>();
        for (ProjectDO project : STORE.children(null, ProjectDO.class)) {
            if (projectKey.equals(project.getParentProjectId())) {
                children.add(project);
            }
        }
        return children;
    }

    /**
     * @return the list of the projects, as rows of the list's row class; with their hierarchy path
     *         if asked for
     */
    static <L extends ProjectList> L rows(Iterable<ProjectDO> projects, L list, boolean withHierarchyPath) {
        for (ProjectDO project : projects) {
            ProjectRow row;
            try {
                row = (ProjectRow) list.getRowClass().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            row.setId(project.key());
            row.setProjectPathString(project.getPath().getPathString());
            row.setTitle(project.getTitle());
            row.setDescription(project.getDescription());
            row.setLocked(project.getLocked());
            row.setStatus(ProjectStatus.ACTIVE.getValue().equals(project.getStatus()) ? ProjectStatus.ACTIVE
                    : ProjectStatus.TEMPLATE_DISABLED);
            row.setDateCreated(project.getCreatedDate());
            row.setDateLastModified(project.getLastModifiedDate());
            row.setCreatedByUsername(project.getCreatedBy());
            row.setLastModifiedByUsername(project.getLastModifiedBy());
            row.setParentProjectId(project.getParentProjectId());
            row.setHomePage(project.getHomePage());
            row.setHierarchyPath(withHierarchyPath ? project.getHierarchyPath() : null);
            if (row instanceof DetailedProjectRow) {
                String id = project.getId().getGuid();
                ((DetailedProjectRow) row).setAdminUsernames(snapshot("admins:" + id).toArray(new String[0]));
                ((DetailedProjectRow) row).setMemberCount(snapshot("members:" + id).size());
                ((DetailedProjectRow) row).setMemberProjects(snapshot("groupProjects:" + id).size());
            }
            list.add(row);
        }
        return list;
    }

    /** @return the active projects below the branch that the user may view */
    private static List<ProjectDO> viewable(ProjectPath branch, String username) {
        List<ProjectDO> projects = new ArrayList<ProjectDO>();
        for (ProjectDO project : STORE.children(null, ProjectDO.class)) {
            if (project.getPath().getPathString().startsWith(branch.getPathString() + ".")
                    && ProjectStatus.ACTIVE.getValue().equals(project.getStatus())
                    && AccessControlStandIn.allowedIfUser(username, project.getPath(), ProjectType.CATEGORY_VIEW.VIEW)) {
                projects.add(project);
            }
        }
        return projects;
    }

    /** The projects the caller may view; the SOAP layer passes whether to fetch hierarchy paths. */
    public ProjectList getProjectList(Filter filter, boolean fetchHierarchyPath, UserSessionKey... userSessionKeys)
            throws SearchQuerySyntaxException {
        return rows(viewable(ProjectPath.PROJECTS_BRANCH, Dos.username(userSessionKeys)), new ProjectList(),
                fetchHierarchyPath);
    }

    /**
     * The projects the user is a member of (or, if includeGroups, one of the user's groups is);
     * only the user and the site administrator may ask. The SOAP layer passes the caller, the user,
     * whether to fetch hierarchy paths, no filter and includeGroups.
     */
    public ProjectList getProjectListForUser(String caller, String username, boolean fetchHierarchyPath,
            Filter filter, boolean includeGroups, UserSessionKey... userSessionKeys)
            throws RBACPermissionDeniedException, InvalidUsernameException, SearchQuerySyntaxException {
        UserDO user = Users.get(username);
        if (!caller.equals(username) && !Users.get(caller).getIsSuperUser()) {
            throw new RBACPermissionDeniedException(ProjectType.CATEGORY_VIEW.LIST);
        }
        List<String> groupIds = new ArrayList<String>();
        for (GroupDO group : STORE.children(null, GroupDO.class)) {
            if (includeGroups && STORE.set("groupMembers:" + group.getId().getGuid()).contains(user.getId().getGuid())) {
                groupIds.add(group.getId().getGuid());
            }
        }
        List<ProjectDO> projects = new ArrayList<ProjectDO>();
        for (ProjectDO project : STORE.children(null, ProjectDO.class)) {
            String id = project.getId().getGuid();
            List<String> groups = snapshot("groups:" + id);
            groups.retainAll(groupIds);
            if (project.getPath().getPathString().startsWith(ProjectPath.PROJECTS_BRANCH.getPathString() + ".")
                    && (STORE.set("members:" + id).contains(username) || !groups.isEmpty())) {
                projects.add(project);
            }
        }
        return rows(projects, new ProjectList(), fetchHierarchyPath);
    }

    /** The SOAP layer passes whether to fetch hierarchy paths. */
    public ProjectList getSubprojectList(ProjectKey projectKey, boolean fetchHierarchyPath,
            UserSessionKey... userSessionKeys) throws NoSuchObjectException, RBACPermissionDeniedException {
        project(projectKey);
        return rows(subprojects(projectKey), new ProjectList(), fetchHierarchyPath);
    }

    /** @return the projects on which the user passes the operation */
    public ProjectList getProjectsForOperation(String username, Operation operation, String contextId,
            UserSessionKey... userSessionKeys) throws InvalidUsernameException {
        Users.get(username);
        List<ProjectDO> projects = new ArrayList<ProjectDO>();
        for (ProjectDO project : STORE.children(null, ProjectDO.class)) {
            if (AccessControlStandIn.allowed(username, project.getPath(), operation)) {
                projects.add(project);
            }
        }
        return rows(projects, new ProjectList(), false);
    }

    /**
     * Makes the parent project the project's parent (none if the parent id is empty); the
     * project's hierarchy path becomes its parents' paths from the top down to its own, joined by
     * "/", and so do those of the projects below it.
     */
    public void addProjectParent(String projectId, String parentProjectId, UserSessionKey... userSessionKeys)
            throws SelfParentException, InvalidParentProjectException, ParentProjectPermissionDeniedException,
            InvalidProjectIdException, InvalidParentProjectIdException, RBACPermissionDeniedException,
            ChangeParentNotAllowedException, ParentRoleUsedInChildProjectsException {
        ProjectDO project = project(projectId);
        if (project == null) {
            throw new InvalidProjectIdException(projectId);
        }
        ProjectDO parent = null;
        if (parentProjectId != null && parentProjectId.trim().length() > 0) {
            parent = project(parentProjectId);
            if (parent == null) {
                throw new InvalidParentProjectIdException(parentProjectId);
            }
            if (parentProjectId.equals(projectId)) {
                throw new SelfParentException(projectId);
            }
            for (ProjectDO above = parent; above != null; above = project(guid(above.getParentProjectId()))) {
                if (above == project) {
                    throw new InvalidParentProjectException(parentProjectId);
                }
            }
        }
        project.setParentProjectId(parent == null ? null : parent.key());
        setHierarchyPath(project);
    }

    private static String guid(ProjectKey key) {
        return key == null ? null : key.getGuid();
    }

    private static void setHierarchyPath(ProjectDO project) {
        ProjectDO parent = project(guid(project.getParentProjectId()));
        project.setHierarchyPath(parent == null ? null : (parent.getHierarchyPath() == null ? parent.getPath()
                .getPathString() : parent.getHierarchyPath()) + "/" + project.getPath().getPathString());
        for (ProjectDO child : subprojects(project.key())) {
            setHierarchyPath(child);
        }
    }

    /** @return for each project id, its hierarchy path (its own path if it has no parent) */
    public NamedValues getProjectsHierarchy(List projectNames, UserSessionKey... userSessionKeys) {
        NamedValues hierarchy = new NamedValues();
        for (Object id : projectNames) {
            ProjectDO project = project((String) id);
            if (project != null) {
                hierarchy.put((String) id, project.getHierarchyPath() == null ? project.getPath().getPathString()
                        : project.getHierarchyPath());
            }
        }
        return hierarchy;
    }

    // members

    /** @return the members, as users; the SOAP layer asks without the inactive ones, as there are none here */
    public ProjectMemberList getProjectMembers(ProjectKey projectKey, boolean includeInactive,
            UserSessionKey... userSessionKeys) throws NoSuchObjectException {
        return members(projectKey, null);
    }

    /** @return the members that the filter keeps (see UserStandIn.filter) */
    public ProjectMemberList getProjectMembers(ProjectKey projectKey, Filter filter, boolean includeInactive,
            UserSessionKey... userSessionKeys) throws SearchQuerySyntaxException, NoSuchObjectException {
        return members(projectKey, filter);
    }

    private static ProjectMemberList members(ProjectKey projectKey, Filter filter) throws NoSuchObjectException {
        project(projectKey);
        List<UserDO> members = new ArrayList<UserDO>();
        for (String username : snapshot("members:" + projectKey.getGuid())) {
            UserDO user = Users.find(username, false);
            if (user != null) {
                members.add(user);
            }
        }
        return Users.list(UserStandIn.filter(members, filter), new ProjectMemberList());
    }

    public boolean isProjectMember(ProjectKey projectKey, String username, UserSessionKey... userSessionKeys)
            throws NoSuchObjectException, InvalidUsernameException {
        project(projectKey);
        Users.get(username);
        return STORE.set("members:" + projectKey.getGuid()).contains(username);
    }

    public void addProjectMember(ProjectKey projectKey, String username, UserSessionKey... userSessionKeys)
            throws NoSuchObjectException, InvalidUsernameException, RBACPermissionDeniedException {
        ProjectDO project = project(projectKey);
        UserDO user = Users.get(username);
        STORE.set("members:" + projectKey.getGuid()).add(user.getUsername());
        Dos.publish(Dos.username(userSessionKeys), () -> ProjectMembershipEvent.notifyAddMembers(project, user));
    }

    /** Removes the member, and as admin; the last admin stays. */
    public void removeProjectMember(ProjectKey projectKey, String username, UserSessionKey... userSessionKeys)
            throws NoSuchObjectException, InvalidUsernameException, RemoveOnlyProjectAdminException {
        ProjectDO project = project(projectKey);
        UserDO user = Users.get(username);
        String id = projectKey.getGuid();
        synchronized (STORE) {
            Set<String> admins = STORE.set("admins:" + id);
            if (admins.size() == 1 && admins.contains(username)) {
                throw new RemoveOnlyProjectAdminException();
            }
            admins.remove(username);
            STORE.set("members:" + id).remove(username);
        }
        Dos.publish(Dos.username(userSessionKeys), () -> ProjectMembershipEvent.notifyRemoveMembers(project, user));
    }

    /** @return the user groups of the project (set "groups:" + project id) */
    public GroupList getProjectGroups(ProjectKey projectKey, UserSessionKey... userSessionKeys)
            throws NoSuchObjectException {
        project(projectKey);
        List<GroupDO> groups = new ArrayList<GroupDO>();
        for (String groupId : snapshot("groups:" + projectKey.getGuid())) {
            GroupDO group = STORE.get(groupId, GroupDO.class);
            if (group != null) {
                groups.add(group);
            }
        }
        return GroupStandIn.list(groups);
    }

    // quota, preferences, broadcast messages

    /** @return the project's quota, 0 if none was set */
    public long getProjectQuota(ProjectKey projectKey, UserSessionKey... userSessionKeys)
            throws NoSuchObjectException {
        project(projectKey);
        Long quota = STORE.get("quota:" + projectKey.getGuid(), Long.class);
        return quota == null ? 0 : quota.longValue();
    }

    public void setProjectQuota(ProjectKey projectKey, long quota, UserSessionKey... userSessionKeys)
            throws NoSuchObjectException, RBACPermissionDeniedException {
        project(projectKey);
        STORE.put("quota:" + projectKey.getGuid(), projectKey.getGuid(), Long.valueOf(quota));
    }

    private static String preference(ObjectType objectType, String objectId, FolderKey folderKey, String key) {
        return "preference:" + objectType.getTypeString() + ":" + objectId + ":"
                + (folderKey == null ? "" : folderKey.getGuid()) + ":" + key;
    }

    /** @return the stored value, or null */
    public Object getPreferenceValue(ObjectType objectType, String objectId, FolderKey rootFolderKey,
            String preferenceKey, UserSessionKey... userSessionKeys) throws InvalidUsernameException {
        return STORE.get(preference(objectType, objectId, rootFolderKey, preferenceKey), Object.class);
    }

    /** @return the stored value; if none for the folder and useDefaultPreference, the one set for no folder */
    public Object getPreferenceValue(ObjectType objectType, String objectId, FolderKey rootFolderKey,
            String preferenceKey, boolean useDefaultPreference, UserSessionKey... userSessionKeys)
            throws InvalidUsernameException {
        Object value = getPreferenceValue(objectType, objectId, rootFolderKey, preferenceKey);
        return value == null && useDefaultPreference && rootFolderKey != null
                ? getPreferenceValue(objectType, objectId, null, preferenceKey) : value;
    }

    /** Stores the value; null removes it. */
    public void setPreference(ObjectType objectType, String objectId, FolderKey folderKey, String preferenceKey,
            Object value, UserSessionKey... userSessionKeys) throws InvalidUsernameException {
        String key = preference(objectType, objectId, folderKey, preferenceKey);
        if (value == null) {
            STORE.remove(key);
        } else {
            STORE.put(key, null, value);
        }
    }

    /** @return the message stored under "broadcast:" + the template name, or null */
    public String getBroadcastMessage(String templateName, UserSessionKey... userSessionKeys) {
        return STORE.get("broadcast:" + templateName, String.class);
    }

    // project groups: ProjectDOs below the project groups branch, named by their id

    /** The SOAP layer passes the title and the description. */
    public ProjectDO createProjectGroup(String title, String description, UserSessionKey... userSessionKeys)
            throws RBACPermissionDeniedException, ObjectAlreadyExistsException, BadParameterException,
            InvalidNameException {
        String id = STORE.newId(ProjectType.getType());
        return newProject(id, new ProjectPath(ProjectPath.PROJECT_GROUPS_BRANCH, id), title, description,
                userSessionKeys);
    }

    /** @return the project groups, without a filter as the SOAP layer asks */
    public DetailedProjectList listProjectGroups(Filter filter, UserSessionKey... userSessionKeys)
            throws SearchQuerySyntaxException {
        return rows(viewable(ProjectPath.PROJECT_GROUPS_BRANCH, Dos.username(userSessionKeys)),
                new DetailedProjectList(), false);
    }

    /** @return the project group of the id */
    private static ProjectDO projectGroup(String projectGroupId) throws InvalidProjectIdException {
        ProjectDO group = project(projectGroupId);
        if (group == null || !group.getPath().isProjectGroup()) {
            throw new InvalidProjectIdException(projectGroupId);
        }
        return group;
    }

    /** Adds projects (of the projects branch) to the project group. */
    public void addProjectToProjectGroup(String[] memberProjectIds, String projectGroupId,
            UserSessionKey... userSessionKeys) throws InvalidProjectIdException, InvalidProjectGroupMemberException {
        projectGroup(projectGroupId);
        for (String id : memberProjectIds) {
            ProjectDO project = project(id);
            if (project == null) {
                throw new InvalidProjectIdException(id);
            }
            if (!project.getPath().getPathString().startsWith(ProjectPath.PROJECTS_BRANCH.getPathString() + ".")) {
                throw new InvalidProjectGroupMemberException(id);
            }
        }
        STORE.set("groupProjects:" + projectGroupId).addAll(Arrays.asList(memberProjectIds));
    }

    public ProjectList getMemberProjectsForProjectGroup(ProjectKey projectGroupKey, Filter filter,
            UserSessionKey... userSessionKeys) throws SearchQuerySyntaxException, InvalidProjectIdException {
        projectGroup(projectGroupKey.getGuid());
        List<ProjectDO> projects = new ArrayList<ProjectDO>();
        for (String id : snapshot("groupProjects:" + projectGroupKey.getGuid())) {
            projects.add(project(id));
        }
        return rows(projects, new ProjectList(), false);
    }

    public void removeProjectsFromProjectGroup(String[] currentProjectIds, String projectGroupId,
            UserSessionKey... userSessionKeys) throws InvalidProjectIdException {
        projectGroup(projectGroupId);
        STORE.set("groupProjects:" + projectGroupId).removeAll(Arrays.asList(currentProjectIds));
    }

    public DetailedProjectList getProjectGroupsForProject(String memberProjectId, UserSessionKey... userSessionKeys)
            throws InvalidProjectIdException {
        return getProjectGroupsForProject(memberProjectId, false, userSessionKeys);
    }

    /** No project group is inactive here: includeInactive changes nothing. */
    public DetailedProjectList getProjectGroupsForProject(String memberProjectId, boolean includeInactive,
            UserSessionKey... userSessionKeys) throws InvalidProjectIdException {
        if (project(memberProjectId) == null) {
            throw new InvalidProjectIdException(memberProjectId);
        }
        List<ProjectDO> groups = new ArrayList<ProjectDO>();
        for (ProjectDO group : STORE.children(null, ProjectDO.class)) {
            if (STORE.set("groupProjects:" + group.getId().getGuid()).contains(memberProjectId)) {
                groups.add(group);
            }
        }
        return rows(groups, new DetailedProjectList(), false);
    }

    /**
     * Removes the project group; one with member projects only if forced (the SOAP layer passes
     * forceDeleteEvenIfMemberProjectFound).
     */
    public void deleteProjectGroup(ProjectKey projectGroupKey, boolean force, UserSessionKey... userSessionKeys)
            throws NoSuchObjectException, ParentRoleUsedInChildProjectsException, ChildProjectsFoundException {
        project(projectGroupKey);
        if (!force && !STORE.set("groupProjects:" + projectGroupKey.getGuid()).isEmpty()) {
            throw new ChildProjectsFoundException(true);
        }
        STORE.remove(projectGroupKey.getGuid());
        STORE.set("groupProjects:" + projectGroupKey.getGuid()).clear();
    }
}
