/*
 * Mutable bean for one attachment, with plain getters and setters and no checks; every field
 * starts null or 0 until its setter runs.
 */
package com.galroto.ctf.dataobject.attachment;

import java.io.Serializable;

/**
 * Data of one file attached to an object.
 */
public class AttachmentData implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String fileName;
    private String mimeType;
    /**
     * A long, so sizes past the int limit of 2147483647 bytes fit; a value of 0 may mean an empty
     * file or a size never set.
     */
    private long fileSize;
    /**
     * Kept beside id as a second identifier; nothing here links or compares the two.
     */
    private String rawFileId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getRawFileId() {
        return rawFileId;
    }

    public void setRawFileId(String rawFileId) {
        this.rawFileId = rawFileId;
    }
}
