/*
 * Produces field-name strings for a change transaction, starting from "SfMain.ChangeTransaction".
 * targetId, pendingTransactionId and closingTransactionId are plain strings, not
 * ChangeTransactionFields, so no chaining runs through them. createdBy and lastModifiedBy lead
 * into UserFields.
 */
package com.jalvinex.sf.server.fields.sfmain;

import com.jalvinex.sf.server.fields.AbstractFields;

/**
 * Fields interface for SfMain.ChangeTransaction
 */
public class ChangeTransactionFields extends AbstractFields {

    /**
     * ChangeFields.transaction passes its appended string here, so the accessors build on that
     * instead of on "SfMain.ChangeTransaction".
     */
    public ChangeTransactionFields(String fieldCollectionString) {

        super(fieldCollectionString);
    }

    public ChangeTransactionFields() {

        super("SfMain.ChangeTransaction");
    }

    public String id() {

        return append("id");
    }

    public String targetId() {

        return append("targetId");
    }

    public String status() {

        return append("status");
    }

    public String pendingTransactionId() {

        return append("pendingTransactionId");
    }

    public String closingTransactionId() {

        return append("closingTransactionId");
    }

    public UserFields createdBy() {

        // Each call creates a new UserFields on this transaction's "createdBy" string; the same
        // holds for lastModifiedBy with its own name.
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
