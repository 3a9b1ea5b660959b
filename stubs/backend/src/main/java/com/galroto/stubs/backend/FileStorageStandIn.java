// Stand-in for the backend's host side: FileStorageService, the file objects of uploads and downloads, stored files.
package com.galroto.stubs.backend;

import static com.galroto.stubs.backend.Store.STORE;

import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.jalvinex.sf.common.configuration.SfConfiguration;
import com.jalvinex.sf.common.filestorage.RawFileStorage;
import com.jalvinex.sf.server.services.filestorage.StoredFileDO;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.StoredFileKey;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * A file object is kept in the store under its key, below its category (the SOAP layer's user
 * name); a stored file is a StoredFileDO below the object that holds it.
 */
public class FileStorageStandIn extends StandIn {

    public Object getFileObject(String fileCategoryKey, String fileKey, UserSessionKey... userSessionKeys) {
        return fileCategoryKey.equals(STORE.parentOf(fileKey)) ? STORE.get(fileKey, Object.class) : null;
    }

    public void putFileObject(String fileCategoryKey, String fileKey, Object fileObject,
            UserSessionKey... userSessionKeys) {
        STORE.put(fileKey, fileCategoryKey, fileObject);
    }

    public void removeFileObject(String fileCategoryKey, String fileKey, UserSessionKey... userSessionKeys) {
        if (fileCategoryKey.equals(STORE.parentOf(fileKey))) {
            STORE.remove(fileKey);
        }
    }

    public RawFileStorage getRawFileStorage(UserSessionKey... userSessionKeys) {
        return new RawFileStorage(new File(SfConfiguration.getConfiguration().getFileStorageLocation()));
    }

    public void deleteFile(StoredFileKey storedFileKey, UserSessionKey... userSessionKeys)
            throws NoSuchObjectException {
        Stored.get(storedFileKey.getGuid(), StoredFileDO.class);
        STORE.remove(storedFileKey.getGuid());
    }

    /** @return the size on disk of the stored files below the project */
    public long getProjectDiskUsage(ProjectKey projectKey, UserSessionKey... userSessionKeys) {
        return usage(getRawFileStorage(), projectKey.getGuid());
    }

    private static long usage(RawFileStorage storage, String id) {
        StoredFileDO file = STORE.get(id, StoredFileDO.class);
        long size = 0;
        if (file != null && file.getRawFileId() != null) {
            try {
                size = storage.getFileSize(file.getRawFileId());
            } catch (FileNotFoundException e) {
                size = 0;
            }
        }
        for (String childId : STORE.childIds(id)) {
            size += usage(storage, childId);
        }
        return size;
    }
}
