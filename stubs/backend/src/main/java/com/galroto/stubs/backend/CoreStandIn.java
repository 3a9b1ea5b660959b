// Stand-in for the backend's host side: CoreService, the generic lookups over the store, and projects.
package com.galroto.stubs.backend;

import static com.galroto.stubs.backend.Store.STORE;

import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.jalvinex.sf.common.BadParameterException;
import com.jalvinex.sf.common.InvalidNameException;
import com.jalvinex.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.jalvinex.sf.server.services.core.FolderDO;
import com.jalvinex.sf.server.services.core.ItemDO;
import com.jalvinex.sf.server.services.core.ObjectDO;
import com.jalvinex.sf.server.services.core.ProjectDO;
import com.jalvinex.sf.server.services.core.ProjectStatus;
import com.jalvinex.sf.server.services.core.VersionInformationList;
import com.jalvinex.sf.server.services.core.VersionInformationRow;
import com.jalvinex.sf.server.types.FolderKey;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.ItemKey;
import com.jalvinex.sf.server.types.ItemPath;
import com.jalvinex.sf.server.types.ObjectKey;
import com.jalvinex.sf.server.types.Path;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.ProjectType;
import com.jalvinex.sf.server.types.SfNameHandler;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * The lookups work for any ObjectDO a stand-in stores: its key is its getId(), its path what its
 * getPath() answers; a lookup by path scans the store.
 */
public class CoreStandIn extends StandIn {

    /** @return the stored ObjectDO under the id */
    static ObjectDO object(String id) throws NoSuchObjectException {
        ObjectDO object = STORE.get(id, ObjectDO.class);
        if (object == null) {
            throw new NoSuchObjectException(id);
        }
        return object;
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
    private static ObjectKey keyAt(Path path, Class<? extends ObjectDO> type) {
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

    // projects

    /**
     * Makes the project below the branch, its creator its first member and admin.
     *
     * @throws InvalidNameException if the name is not a valid name
     * @throws ObjectAlreadyExistsException if a project has the path already
     */
    static ProjectDO newProject(ProjectPath branch, String name, String title, String description,
            UserSessionKey... keys) throws InvalidNameException, ObjectAlreadyExistsException {
        if (name == null || !SfNameHandler.validate(name)) {
            throw new InvalidNameException(name);
        }
        ProjectPath path = new ProjectPath(branch, name);
        if (find(path, ProjectDO.class) != null) {
            throw new ObjectAlreadyExistsException(path.getPathString());
        }
        ProjectDO project = new ProjectDO();
        project.setPath(path);
        project.setTitle(title);
        project.setDescription(description);
        project.setStatus(ProjectStatus.ACTIVE.getValue());
        Dos.create(project, new ProjectKey(STORE.newId(ProjectType.getType())), null, keys);
        String id = project.getId().getGuid();
        STORE.set("members:" + id).add(Dos.username(keys));
        STORE.set("admins:" + id).add(Dos.username(keys));
        return Dos.copy(project);
    }

    /** The SOAP layer passes the project's (URL) name, title and description, in this order. */
    public ProjectDO createProject(String name, String title, String description, UserSessionKey... userSessionKeys)
            throws RBACPermissionDeniedException, ObjectAlreadyExistsException, BadParameterException,
            InvalidNameException {
        return newProject(ProjectPath.PROJECTS_BRANCH, name, title, description, userSessionKeys);
    }
}
