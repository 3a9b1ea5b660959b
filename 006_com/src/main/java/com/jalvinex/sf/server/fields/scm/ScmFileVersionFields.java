/*
 * Produces field-name strings for one version of an SCM file, starting from "Scm.ScmFileVersion".
 * fileId and commitId lead into ScmFileFields and CommitFields. A chain such as
 * fileId().repositoryId() therefore crosses two records, each step built on the string returned by
 * the step before.
 */
package com.jalvinex.sf.server.fields.scm;

import com.jalvinex.sf.server.fields.AbstractFields;

/**
 * Fields interface for Scm.ScmFileVersion
 */
public class ScmFileVersionFields extends AbstractFields {

    public ScmFileVersionFields(String fieldCollectionString) {

        super(fieldCollectionString);
    }

    public ScmFileVersionFields() {

        super("Scm.ScmFileVersion");
    }

    public String id() {

        return append("id");
    }

    public ScmFileFields fileId() {

        return new ScmFileFields(append("fileId"));
    }

    public CommitFields commitId() {

        return new CommitFields(append("commitId"));
    }

    public String version() {

        return append("version");
    }

    public String status() {

        return append("status");
    }

    /**
     * refFilename and refVersion are plain strings, not wrapped in another Fields type, so nothing
     * can be chained from them.
     */
    public String refFilename() {

        return append("refFilename");
    }

    public String refVersion() {

        return append("refVersion");
    }
}
