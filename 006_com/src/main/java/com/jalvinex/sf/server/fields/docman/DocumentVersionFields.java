/*
 * Builds field-path strings for document version records rooted at DocMan.DocumentVersion. Each
 * scalar accessor returns append of one name. document, storedFileId, versionCreatedBy and
 * versionDeletedBy wrap their appended path in a new fields object. document points back to
 * DocumentFields, whose currentVersion and latestVersion return DocumentVersionFields, so the two
 * classes can chain into each other, with each step adding one name.
 */
package com.jalvinex.sf.server.fields.docman;

import com.jalvinex.sf.server.fields.AbstractFields;
import com.jalvinex.sf.server.fields.sfmain.StoredFileFields;
import com.jalvinex.sf.server.fields.sfmain.UserFields;

public class DocumentVersionFields extends AbstractFields {

    public DocumentVersionFields(String prefix) {
        super(prefix);
    }

    public String id() {
        return append("id");
    }

    public String versionComment() {
        return append("versionComment");
    }

    public String versionNumber() {
        return append("versionNumber");
    }

    public String dateVersionCreated() {
        return append("dateVersionCreated");
    }

    public String status() {
        return append("status");
    }

    public DocumentFields document() {
        return new DocumentFields(append("document"));
    }

    public StoredFileFields storedFileId() {
        return new StoredFileFields(append("storedFileId"));
    }

    /**
     * A plain string path, unlike storedFileId, which nests StoredFileFields.
     */
    public String storedFileUrl() {
        return append("storedFileUrl");
    }

    public UserFields versionCreatedBy() {
        return new UserFields(append("versionCreatedBy"));
    }

    public UserFields versionDeletedBy() {
        return new UserFields(append("versionDeletedBy"));
    }

    public String dateVersionDeleted() {
        return append("dateVersionDeleted");
    }

    public String isVersionDeleted() {
        return append("isVersionDeleted");
    }

    public DocumentVersionFields() {
        super("DocMan.DocumentVersion");
    }
}
