/*
 * Produces field-name strings for a repository parameter, starting from "Scm.RepositoryParam" by
 * default. The key and value accessors stay plain append results.
 */
package com.jalvinex.sf.server.fields.scm;

import com.jalvinex.sf.server.fields.AbstractFields;

/**
 * Fields interface for Scm.RepositoryParam
 */
public class RepositoryParamFields extends AbstractFields {

    public RepositoryParamFields(String fieldCollectionString) {

        super(fieldCollectionString);
    }

    public RepositoryParamFields() {

        super("Scm.RepositoryParam");
    }

    public String id() {

        return append("id");
    }

    public RepositoryFields repositoryId() {

        // Wraps append's result in RepositoryFields, so for example
        // repositoryId().repositoryPath() names the repository's path as reached through this
        // parameter.
        return new RepositoryFields(append("repositoryId"));
    }

    public String key() {

        return append("key");
    }

    public String value() {

        return append("value");
    }
}
