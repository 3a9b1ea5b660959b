/*
 * Produces field-name strings for a comment, starting from "SfMain.Comment". objectId and
 * transactionId are plain strings, and only createdBy leads into another Fields type, UserFields.
 */
package com.jalvinex.sf.server.fields.sfmain;

import com.jalvinex.sf.server.fields.AbstractFields;

/**
 * Fields interface for SfMain.Comment
 */
public class CommentFields extends AbstractFields {

    public CommentFields(String fieldCollectionString) {

        super(fieldCollectionString);
    }

    public CommentFields() {

        super("SfMain.Comment");
    }

    public String id() {

        return append("id");
    }

    public String objectId() {

        return append("objectId");
    }

    public String description() {

        return append("description");
    }

    public String transactionId() {

        return append("transactionId");
    }

    public UserFields createdBy() {

        // Unlike AttachmentFields, there is no lastModifiedBy here; createdBy is the only user
        // link a comment exposes.
        return new UserFields(append("createdBy"));
    }

    public String dateCreated() {

        return append("dateCreated");
    }
}
