package com.jalvinex.sf.server.services.applicationexport;

import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.filestorage.service.FileStorageService;
import com.jalvinex.sf.server.services.ServiceUtil;
import com.jalvinex.sf.server.services.filestorage.StoredFileDO;
import com.jalvinex.sf.server.types.StoredFileKey;

import java.util.HashMap;
import java.util.Map;

/**
 * Translates stored file IDs into raw file IDs.
 */
public class FileStorageIdHandler implements ColumnHandler {

    /**
     *      {@inheritDoc}
     */
    public Map getColumnAttributes() {

        Map properties = new HashMap();
        // Marks the column with encoding "fileStorageId". A new map is built on each call, so
        // callers may modify it.
        properties.put("encoding", "fileStorageId");

        return properties;

    }

    /**
     *      {@inheritDoc}
     */
    public String getTranslatedValue(String storedFileId) {

        // if it's null or empty, just return an empty string
        if (storedFileId == null || storedFileId.isEmpty()) {
            // Null or empty input gives "", but an unknown stored file ID gives null. Callers can
            // therefore tell "no value" apart from "value not found".
            return "";
        }

        // build the key for the stored file
        StoredFileKey storedFileKey = new StoredFileKey(storedFileId);

        FileStorageService service = ServiceUtil.getFileStorageService();

        // get the stored file
        StoredFileDO storedFile = null;

        try {
            // A missing stored file is reported as null instead of propagating
            // NoSuchObjectException.
            storedFile = service.getStoredFileData(storedFileKey);
        } catch (NoSuchObjectException e) {
            // no such object, can't get the raw file ID, return null
            return null;
        }

        // now that we have the stored file, get the raw file ID
        return storedFile.getRawFileId().getGuid();
    }
}
