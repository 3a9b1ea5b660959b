/*
 * Produces field-name strings for an audit entry, starting from "SfMain.AuditEntry". objectId and
 * transactionId are plain strings, and userCreatedBy leads into UserFields.
 */
package com.jalvinex.sf.server.fields.sfmain;

import com.jalvinex.sf.server.fields.AbstractFields;

/**
 * Fields interface for SfMain.AuditEntry
 */
public class AuditEntryFields extends AbstractFields {

    public AuditEntryFields(String fieldCollectionString) {

        super(fieldCollectionString);
    }

    public AuditEntryFields() {

        super("SfMain.AuditEntry");
    }

    public String id() {

        return append("id");
    }

    public String objectId() {

        return append("objectId");
    }

    public String operation() {

        return append("operation");
    }

    public String dateCreated() {

        return append("dateCreated");
    }

    public UserFields userCreatedBy() {

        // The field name here is "userCreatedBy", not "createdBy" as in other Fields types, so
        // callers must use this accessor rather than assume the shared name.
        return new UserFields(append("userCreatedBy"));
    }

    public String transactionId() {

        return append("transactionId");
    }

    public String changeStatus() {

        return append("changeStatus");
    }
}
