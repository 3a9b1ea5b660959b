/*
 * Builds path expressions for SfMain.StoredFile, returning append's string for each property name
 * and offering no relation accessors, so a path ends here. UserFields.profileFileId is one way to
 * arrive at this class with a path already begun.
 */
package com.jalvinex.sf.server.fields.sfmain;

import com.jalvinex.sf.server.fields.AbstractFields;

public class StoredFileFields extends AbstractFields {

    public StoredFileFields(String pathExpr) {
        super(pathExpr);
    }

    public StoredFileFields() {
        super("SfMain.StoredFile");
    }

    public String id() {
        return append("id");
    }

    /**
     * Indicates the uid of the file within the file store.
     */
    public String rawFileId() {
        return append("rawFileId");
    }

    public String fileName() {
        return append("fileName");
    }

    public String mimeType() {
        return append("mimeType");
    }

    public String fileSize() {
        return append("fileSize");
    }

    public String deleted() {
        return append("deleted");
    }
}
