// Stand-in for the backend's host side: how the stand-ins keep application folders, folders and items by path.
package com.galroto.stubs.backend;

import static com.galroto.stubs.backend.Store.STORE;

import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.common.exceptions.PermissionDeniedException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.server.services.ServiceUtil;
import com.jalvinex.sf.server.services.core.FolderDO;
import com.jalvinex.sf.server.services.core.FolderRow;
import com.jalvinex.sf.server.services.core.ItemDO;
import com.jalvinex.sf.server.services.core.ItemRow;
import com.jalvinex.sf.server.services.core.ObjectDO;
import com.jalvinex.sf.server.services.core.ProjectDO;
import com.jalvinex.sf.server.services.event.ObjectEvent;
import com.jalvinex.sf.server.types.DocManApplication;
import com.jalvinex.sf.server.types.DocumentAppFolderKey;
import com.jalvinex.sf.server.types.DocumentAppFolderType;
import com.jalvinex.sf.server.types.FolderKey;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.FrsAppFolderKey;
import com.jalvinex.sf.server.types.FrsAppFolderType;
import com.jalvinex.sf.server.types.FrsApplication;
import com.jalvinex.sf.server.types.ItemKey;
import com.jalvinex.sf.server.types.ItemPath;
import com.jalvinex.sf.server.types.ObjectKey;
import com.jalvinex.sf.server.types.Path;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.Date;
import java.util.List;

/**
 * Folders (FolderDO) are kept below their parent folder, items (ItemDO) below their folder; the
 * SOAP layer names them by path. Reads hand out copies (as Dos does), so that only a create, set or
 * move changes the store; each change is published (see Dos.publish).
 */
final class Folders {

    private Folders() {
    }

    /** @return a copy of the stored folder or item of the type at the path */
    static <T extends ObjectDO> T get(Path path, Class<T> type) {
        return Dos.copy(Stored.found(path, type));
    }

    /**
     * Makes the new project's document manager folder, with its top document folder, and its file
     * release folder, as the host does when it makes a project.
     */
    static void applications(ProjectDO project, UserSessionKey... keys) {
        FolderDO docman = application(project, DocManApplication.getApplicationFolder(project.getPath()),
                new DocumentAppFolderKey(STORE.newId(DocumentAppFolderType.getType())), DocManApplication.getTitle(),
                DocManApplication.getDescription(), keys);
        application(project, FrsApplication.getApplicationFolder(project.getPath()),
                new FrsAppFolderKey(STORE.newId(FrsAppFolderType.getType())), FrsApplication.getTitle(),
                FrsApplication.getDescription(), keys);
        try {
            ServiceUtil.getDocumentService().initialize((ProjectKey) project.getId(), (FolderKey) docman.getId(), keys);
        } catch (PermissionDeniedException e) {
            throw new SfSystemException(e);
        }
    }

    /** Makes the project's folder of an application, at the path, with its title and description; @return it */
    static FolderDO application(ProjectDO project, FolderPath path, FolderKey id, String title,
            String description, UserSessionKey... keys) {
        FolderDO folder = new FolderDO();
        folder.setType(id.getObjectType());
        folder.setProjectId((ProjectKey) project.getId());
        folder.setPath(path);
        folder.setTitle(title);
        folder.setDescription(description);
        return Dos.create(folder, id, project.getId().getGuid(), keys);
    }

    /** @return the stored folders or items of the type right below the folder at the path, in the order made */
    static <T extends ObjectDO> List<T> below(FolderPath folderPath, Class<T> type) {
        return STORE.children(Stored.found(folderPath, FolderDO.class).getId().getGuid(), type);
    }

    /** Refuses a second folder at the path. */
    static void unique(FolderPath path) throws ObjectAlreadyExistsException {
        if (CoreStandIn.find(path, FolderDO.class) != null) {
            throw new ObjectAlreadyExistsException(path.getPathString());
        }
    }

    /**
     * Stamps the new folder or item with the id, its path below the parent folder, the project,
     * creator, dates and version 1, and keeps it below the parent folder; @return a copy
     */
    static <T extends ObjectDO> T create(T object, ObjectKey id, FolderPath parent, String name,
            UserSessionKey... keys) {
        FolderDO folder = get(parent, FolderDO.class);
        if (object instanceof FolderDO) {
            Stored.placed((FolderDO) object, folder.getProjectId(), (FolderKey) folder.getId(),
                    new FolderPath(parent, name));
        } else {
            ((ItemDO) object).setProjectId(folder.getProjectId());
            ((ItemDO) object).setFolderId((FolderKey) folder.getId());
            ((ItemDO) object).setPath(new ItemPath(parent, name));
        }
        return Dos.copy(Dos.create(object, id, folder.getId().getGuid(), keys));
    }

    /**
     * Puts the changed DO in place of the stored one of its id, after checking its version; keeps
     * what the SOAP layer does not carry (creator, place); @return a copy of it as stored
     */
    static <T extends ObjectDO> T set(T changed, Class<T> type, UserSessionKey... keys)
            throws NoSuchObjectException, VersionMismatchException {
        T stored = STORE.get(changed.getId().getGuid(), type);
        if (stored instanceof FolderDO) {
            ((FolderDO) changed).setProjectId(((FolderDO) stored).getProjectId());
            ((FolderDO) changed).setParentFolderId(((FolderDO) stored).getParentFolderId());
            ((FolderDO) changed).setPath(((FolderDO) stored).getPath());
        } else if (stored instanceof ItemDO) {
            ((ItemDO) changed).setProjectId(((ItemDO) stored).getProjectId());
            ((ItemDO) changed).setFolderId(((ItemDO) stored).getFolderId());
            ((ItemDO) changed).setPath(((ItemDO) stored).getPath());
        }
        return Dos.copy(Dos.set(changed, type, keys));
    }

    /**
     * Puts the stored folder or item below the target folder, and the paths of all below it after it;
     * publishes the move.
     */
    static void move(Path path, FolderPath target, UserSessionKey... keys) {
        ObjectDO object = Stored.found(path, ObjectDO.class);
        ObjectDO was = Dos.copy(object);
        FolderDO folder = Stored.found(target, FolderDO.class);
        object.setLastModifiedBy(Dos.username(keys));
        object.setLastModifiedDate(new Date());
        STORE.move(object.getId().getGuid(), folder.getId().getGuid());
        rehome(object, folder);
        Dos.publish(ObjectEvent.MOVE, was, object, Dos.username(keys));
    }

    /** Gives the folder or item, and all below it, their paths below the folder; the store's parent stays. */
    static void rehome(ObjectDO object, FolderDO folder) {
        if (object instanceof FolderDO) {
            FolderDO moved = (FolderDO) object;
            moved.setParentFolderId((FolderKey) folder.getId());
            moved.setPath(new FolderPath(folder.getPath(), moved.getPath().getFolderName()));
            for (ObjectDO child : STORE.children(moved.getId().getGuid(), ObjectDO.class)) {
                rehome(child, moved);
            }
        } else if (object instanceof ItemDO) {
            ItemDO moved = (ItemDO) object;
            moved.setFolderId((FolderKey) folder.getId());
            moved.setPath(new ItemPath(folder.getPath(), moved.getPath().getItemName()));
        }
    }

    /** Removes the stored folder or item at the path, and all below it; publishes the delete. */
    static void delete(Path path, UserSessionKey... keys) {
        ObjectDO object = get(path, ObjectDO.class);
        STORE.remove(object.getId().getGuid());
        Dos.publish(ObjectEvent.DELETE, object, object, Dos.username(keys));
    }

    /** @return the row with the folder's columns filled */
    static <R extends FolderRow> R row(R row, FolderDO folder) {
        row.setId((FolderKey) folder.getId());
        row.setProjectId(folder.getProjectId());
        row.setProjectPathString(folder.getPath().getProjectPathString());
        row.setPathString(folder.getPath().getFolderPathString());
        row.setParentFolderId(folder.getParentFolderId());
        if (folder.getPath().getParentFolderPath() != null) {
            row.setParentFolderPathString(folder.getPath().getParentFolderPath().getFolderPathString());
        }
        row.setTitle(folder.getTitle());
        row.setDescription(folder.getDescription());
        row.setCreatedByUsername(folder.getCreatedBy());
        row.setDateCreated(folder.getCreatedDate());
        row.setLastModifiedByUsername(folder.getLastModifiedBy());
        row.setDateLastModified(folder.getLastModifiedDate());
        return row;
    }

    /** @return the row with the item's columns filled */
    static <R extends ItemRow> R row(R row, ItemDO item) {
        row.setId((ItemKey) item.getId());
        row.setFolderId(item.getFolderId());
        row.setProjectId(item.getProjectId());
        row.setProjectPathString(item.getPath().getProjectPathString());
        row.setFolderPathString(item.getPath().getFolderPathString());
        row.setName(item.getPath().getItemName());
        row.setTitle(item.getTitle());
        row.setCreatedByUsername(item.getCreatedBy());
        row.setDateCreated(item.getCreatedDate());
        row.setLastModifiedByUsername(item.getLastModifiedBy());
        row.setDateLastModified(item.getLastModifiedDate());
        return row;
    }

}
