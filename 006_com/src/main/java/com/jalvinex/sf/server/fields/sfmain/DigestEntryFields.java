/*
 * Produces field-name strings for a digest entry, starting from "SfMain.DigestEntry". Every
 * accessor returns append's result for its own field name; digestUserId and projectId stay plain
 * strings, not UserFields or ProjectFields.
 */
package com.jalvinex.sf.server.fields.sfmain;

import com.jalvinex.sf.server.fields.AbstractFields;

public class DigestEntryFields extends AbstractFields {

    public DigestEntryFields(String fieldCollectionString) {
        super(fieldCollectionString);
    }

    public DigestEntryFields() {
        super("SfMain.DigestEntry");
    }

    public String id() {
        return append("id");
    }

    public String digestUserId() {
        return append("digestUserId");
    }

    public String projectId() {
        return append("projectId");
    }

    public String application() {
        return append("application");
    }
}
