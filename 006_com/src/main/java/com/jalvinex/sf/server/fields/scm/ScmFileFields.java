/*
 * Produces field-name strings for an SCM file, starting from "Scm.ScmFile". repositoryId wraps
 * append's result in RepositoryFields, so repository names built through it start from
 * "repositoryId" rather than from "Scm.Repository".
 */
package com.jalvinex.sf.server.fields.scm;

import com.jalvinex.sf.server.fields.AbstractFields;

/**
 * Fields interface for Scm.ScmFile
 */
public class ScmFileFields extends AbstractFields {

    public ScmFileFields(String fieldCollectionString) {

        super(fieldCollectionString);
    }

    public ScmFileFields() {

        super("Scm.ScmFile");
    }

    public String id() {

        return append("id");
    }

    public RepositoryFields repositoryId() {

        return new RepositoryFields(append("repositoryId"));
    }

    public String filename() {

        return append("filename");
    }
}
