/*
 * Produces field-name strings for an SCM authorized-keys record. The no-argument constructor
 * starts from "Scm.AuthorizedKeys", and id, username and authorizedKeys each return append's
 * result for their own field name.
 */
package com.jalvinex.sf.server.fields.scm;

import com.jalvinex.sf.server.fields.AbstractFields;

/**
 * Fields interface for Scm.AuthorizedKeys
 */
public class AuthorizedKeysFields extends AbstractFields {

    public AuthorizedKeysFields(String fieldCollectionString) {

        super(fieldCollectionString);
    }

    public AuthorizedKeysFields() {

        super("Scm.AuthorizedKeys");
    }

    public String id() {

        return append("id");
    }

    public String username() {

        return append("username");
    }

    public String authorizedKeys() {

        return append("authorizedKeys");
    }
}
