/*
 * Produces repository field names on top of FolderExtensionFields. It starts from "Scm.Repository"
 * unless a base string is passed in, as repositoryId in RepositoryParamFields and ScmFileFields
 * does. Every accessor returns a String from append, including flag-like fields such as
 * idRequiredOnCommit and searchEnabled.
 */
package com.jalvinex.sf.server.fields.scm;

import com.jalvinex.sf.server.fields.FolderExtensionFields;

/**
 * Fields interface for Scm.Repository
 */
public class RepositoryFields extends FolderExtensionFields {

    /**
     * Lets RepositoryParamFields and ScmFileFields root repository names at their own
     * "repositoryId" string.
     */
    public RepositoryFields(String fieldCollectionString) {

        super(fieldCollectionString);
    }

    public RepositoryFields() {

        super("Scm.Repository");
    }

    public String id() {

        return append("id");
    }

    public String systemId() {

        return append("systemId");
    }

    public String repositoryPath() {

        return append("repositoryPath");
    }

    public String idRequiredOnCommit() {

        return append("idRequiredOnCommit");
    }

    public String hideMonitoringDetails() {

        return append("hideMonitoringDetails");
    }

    public String searchEnabled() {

        return append("searchEnabled");
    }
}
