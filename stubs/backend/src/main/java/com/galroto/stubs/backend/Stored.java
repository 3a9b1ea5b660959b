// Stand-in for the backend's host side: helpers over the store for the stand-ins of pages, discussions and the like.
package com.galroto.stubs.backend;

import static com.galroto.stubs.backend.Store.STORE;

import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.server.services.attachment.AttachmentDO;
import com.jalvinex.sf.server.services.core.FolderDO;
import com.jalvinex.sf.server.services.core.FolderRow;
import com.jalvinex.sf.server.services.core.ObjectDO;
import com.jalvinex.sf.server.services.core.ProjectDO;
import com.jalvinex.sf.server.services.filestorage.StoredFileDO;
import com.jalvinex.sf.server.services.user.UserDO;
import com.jalvinex.sf.server.types.AttachmentKey;
import com.jalvinex.sf.server.types.AttachmentType;
import com.jalvinex.sf.server.types.FolderKey;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.ObjectKey;
import com.jalvinex.sf.server.types.Path;
import com.jalvinex.sf.server.types.PathHelper;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.UserTokenKey;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Who calls, what is stored under an id or a path, the place and rows of folder DOs, attachments,
 * settings, and beans for the domain interfaces that have no class of their own.
 */
final class Stored {

    private Stored() {
    }

    /** @return the name of the user of the session ids (user token keys' guids, as the newer services take them) */
    static String user(String[] sessionIds) {
        return UserTokenKey.getUserTokenKey(sessionIds[0]).getUsername();
    }

    /** @return the id of the stored user of the name, or null */
    static String userId(String username) {
        UserDO user = Users.find(username, false);
        return user == null ? null : user.getId().getGuid();
    }

    /**
     * @return the object of the type under the id
     * @throws NoSuchObjectException if there is none
     */
    static <T> T get(String id, Class<T> type) throws NoSuchObjectException {
        T object = STORE.get(id, type);
        if (object == null) {
            throw new NoSuchObjectException(id);
        }
        return object;
    }

    /** @return the object under the key, as get(String, Class) */
    static <T> T get(ObjectKey key, Class<T> type) throws NoSuchObjectException {
        return get(key == null ? null : key.getGuid(), type);
    }

    /**
     * @return the stored object of the type at the path
     * @throws NoSuchObjectException if there is none
     */
    static <T extends ObjectDO> T byPath(Path path, Class<T> type) throws NoSuchObjectException {
        T object = CoreStandIn.find(path, type);
        if (object == null) {
            throw new NoSuchObjectException(String.valueOf(path));
        }
        return object;
    }

    /** @return the stored object of the type at the path, where the interface declares no NoSuchObjectException */
    static <T extends ObjectDO> T found(Path path, Class<T> type) {
        try {
            return byPath(path, type);
        } catch (NoSuchObjectException e) {
            throw new SfSystemException(e);
        }
    }

    /**
     * Attaches the stored files (none if null) to the object: AttachmentDOs below it, as
     * AttachmentStandIn keeps them; @return the last attachment, or null
     */
    static AttachmentDO attach(ObjectKey owner, StoredFileDO[] files, String user) {
        AttachmentDO attachment = null;
        for (StoredFileDO file : files == null ? new StoredFileDO[0] : files) {
            AttachmentKey id = new AttachmentKey(STORE.newId(AttachmentType.getType()));
            attachment = new AttachmentDO();
            attachment.setId(id);
            attachment.setObjectId(owner);
            attachment.setStoredFileId(file.getId());
            attachment.setRawFileId(file.getRawFileId());
            attachment.setFileName(file.getFileName());
            attachment.setMimeType(file.getMimeType());
            attachment.setFileSize(file.getFileSize());
            attachment.setCreatedBy(user);
            attachment.setDateCreated(new Date());
            STORE.put(id.getGuid(), owner.getGuid(), attachment);
        }
        return attachment;
    }

    /** @return true if the path is in one of the projects, or if no projects are given */
    static boolean inProjects(Path path, ProjectPath[] projectPaths) {
        return projectPaths == null || Arrays.asList(projectPaths).contains(PathHelper.getProjectPath(path));
    }

    /** Gives a new folder DO (a page, forum, category...) its place: project, parent folder and path. */
    static <T extends FolderDO> T placed(T folder, ProjectKey projectId, FolderKey parentId, FolderPath path) {
        folder.setProjectId(projectId);
        folder.setParentFolderId(parentId);
        folder.setPath(path);
        return folder;
    }

    /** @return the row, with the columns of the folder DO (as Folders.row) and its project's title */
    static <T extends FolderRow> T row(T row, FolderDO folder) {
        Folders.row(row, folder);
        ProjectDO project = folder.getProjectId() == null ? null
                : STORE.get(folder.getProjectId().getGuid(), ProjectDO.class);
        if (project != null) {
            row.setProjectTitle(project.getTitle());
        }
        return row;
    }

    /** @return the setting: the system property of the name, else its value in backend.properties */
    static String setting(String name) {
        Properties defaults = new Properties();
        try {
            InputStream in = Stored.class.getResourceAsStream("/backend.properties");
            defaults.load(in);
            in.close();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read backend.properties", e);
        }
        return System.getProperty(name, defaults.getProperty(name));
    }

    /**
     * @return a bean of the interface whose getters answer what its setters (or the values given as
     *         name, value, ...) put, by property name
     */
    static <T> T bean(Class<T> type, Object... values) {
        final Map<String, Object> properties = new HashMap<String, Object>();
        for (int i = 0; i < values.length; i += 2) {
            properties.put((String) values[i], values[i + 1]);
        }
        InvocationHandler handler = new InvocationHandler() {
            public Object invoke(Object proxy, Method method, Object[] args) {
                String name = method.getName();
                if (name.equals("equals")) {
                    return proxy == args[0];
                }
                if (name.equals("hashCode")) {
                    return System.identityHashCode(proxy);
                }
                if (name.equals("toString")) {
                    return properties.toString();
                }
                if (name.startsWith("set") && args != null && args.length == 1) {
                    properties.put(property(name.substring(3)), args[0]);
                    return null;
                }
                Object value = properties.get(property(name.replaceFirst("^(get|is)", "")));
                Class<?> returned = method.getReturnType();
                if (value == null && returned.isPrimitive()) {
                    return returned == boolean.class ? Boolean.FALSE
                            : returned == long.class ? (Object) 0L : (Object) 0;
                }
                return value;
            }
        };
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, handler));
    }

    private static String property(String capitalized) {
        return Character.toLowerCase(capitalized.charAt(0)) + capitalized.substring(1);
    }
}
