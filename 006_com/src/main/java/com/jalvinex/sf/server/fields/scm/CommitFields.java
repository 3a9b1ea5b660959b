/*
 * Produces commit field names, either from "Scm.Commit" or from a base string such as the one
 * ScmFileVersionFields.commitId passes in. The accessors return append's result for their field
 * name.
 */
package com.jalvinex.sf.server.fields.scm;

import com.jalvinex.sf.server.fields.ItemExtensionFields;

/**
 * Fields interface for Scm.Commit
 */
public class CommitFields extends ItemExtensionFields {

    public CommitFields(String fieldCollectionString) {

        super(fieldCollectionString);
    }

    public CommitFields() {

        super("Scm.Commit");
    }

    public String id() {

        return append("id");
    }

    public String commitMessage() {

        return append("commitMessage");
    }
}
