/*
 * Produces field-name strings for an attachment, starting from "SfMain.Attachment". objectId and
 * transactionId are plain strings. attachedFileId leads into StoredFileFields, and the creator and
 * last modifier lead into UserFields.
 */
package com.jalvinex.sf.server.fields.sfmain;

import com.jalvinex.sf.server.fields.AbstractFields;

/**
 * Fields interface for SfMain.Attachment
 */
public class AttachmentFields extends AbstractFields {

    public AttachmentFields(String fieldCollectionString) {

        super(fieldCollectionString);
    }

    public AttachmentFields() {

        super("SfMain.Attachment");
    }

    public String id() {

        return append("id");
    }

    public String objectId() {

        return append("objectId");
    }

    public StoredFileFields attachedFileId() {

        // Every call creates a new StoredFileFields whose base is this attachment's
        // "attachedFileId" string, so stored-file names chained from it stay tied to the
        // attachment.
        return new StoredFileFields(append("attachedFileId"));
    }

    public String transactionId() {

        return append("transactionId");
    }

    public UserFields createdBy() {

        // createdBy and lastModifiedBy use the same UserFields type; only the field name given to
        // append tells them apart.
        return new UserFields(append("createdBy"));
    }

    public UserFields lastModifiedBy() {

        return new UserFields(append("lastModifiedBy"));
    }

    public String version() {

        return append("version");
    }

    public String dateCreated() {

        return append("dateCreated");
    }

    public String dateLastModified() {

        return append("dateLastModified");
    }

    public String deleted() {

        return append("deleted");
    }
}
