/*
 * Tracks one stored file by its storage key and moves it through a status lifecycle: while the
 * status is FILE_IN_UPLOAD, appendData adds chunks to a temporary file and endUpload switches it
 * to FILE_UPLOADED, while getSize and readData work only once the status has been set to
 * FILE_IN_STORAGE. Each I/O method opens a new RawFileStorage at the configured storage location
 * and addresses the file by fileKey, so an instance holds no open stream between calls.
 */
package com.galroto.ce.soap60.webservices.filestorage;

import com.galroto.ctf.common.util.GuidGenerator;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.common.configuration.SfConfiguration;
import com.jalvinex.sf.common.filestorage.RawFileStorage;
import com.jalvinex.sf.server.types.GuidKey;

import java.io.File;
import java.io.IOException;

public class FileObject {
    /**
     * Generated at construction; the web services register the object under this id and return it
     * to clients as the handle for later calls.
     */
    private String  id       = GuidGenerator.newGuid();
    private int     status;
    private GuidKey fileKey;
    private String  objectId;
    /**
     * Checked by the download service against the object named by objectId before any file bytes
     * are returned.
     */
    private Operation operation;

    public static final int FILE_IN_UPLOAD = 1;
    public static final int FILE_UPLOADED  = 2;
    public static final int FILE_IN_STORAGE  = 3;

    public FileObject(GuidKey fileKey, int status) {
        this.fileKey = fileKey;
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public GuidKey getFileKey() {
        return fileKey;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public Operation getViewOperation() {
        return operation;
    }

    public void setViewOperation(Operation operation) {
        this.operation = operation;
    }

    public void appendData(String username, byte[] data) throws IOException {
        // Chunks are accepted only before endUpload; any later call fails with an IOException
        // naming this id.
        if (getStatus() != FILE_IN_UPLOAD)
            throw new IOException("Invalid file id: " + getId());

        RawFileStorage fileStorage = new RawFileStorage(new File(SfConfiguration.getConfiguration()
                .getFileStorageLocation()));
        fileStorage.appendToTempFile(getFileKey(), data);
    }

    public void endUpload() throws IOException {
        if (getStatus() != FILE_IN_UPLOAD)
            throw new IOException("Invalid file id: " + getId());

        setStatus(FILE_UPLOADED);
    }

    public long getSize(String username) throws IOException {
        if (getStatus() != FILE_IN_STORAGE)
            throw new IOException("Invalid file id: " + getId());

        RawFileStorage fileStorage = new RawFileStorage(new File(SfConfiguration.getConfiguration().
                getFileStorageLocation()));
        return fileStorage.getFileSize(getFileKey());
    }

    /**
     * The offset is a long, so a read can start past the int range; length caps how many bytes one
     * call returns.
     */
    public byte[] readData(String username, long offset, int length) throws IOException {
        if (getStatus() != FILE_IN_STORAGE)
            throw new IOException("Invalid file id: " + getId());
        RawFileStorage fileStorage = new RawFileStorage(new File(SfConfiguration.getConfiguration()
                .getFileStorageLocation()));
        return fileStorage.read(getFileKey(), offset, length);
    }

}
