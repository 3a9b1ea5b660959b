/*
 * Produces field-name strings for a link between a field and a user, starting from
 * "SfMain.FieldDefaultUser". field leads into FieldFields and user leads into UserFields.
 */
package com.jalvinex.sf.server.fields.sfmain;

import com.jalvinex.sf.server.fields.AbstractFields;

/**
 * Fields interface for SfMain.FieldDefaultUser
 */
public class FieldDefaultUserFields extends AbstractFields {


    public FieldDefaultUserFields(String fieldCollectionString) {
        super(fieldCollectionString);
    }

    public FieldDefaultUserFields() {
        super("SfMain.FieldDefaultUser");
    }

    public String id() {
        return append("id");
    }

    public FieldFields field() {
        // Each call creates a new FieldFields on this record's "field" string, so field names
        // chained from it stay relative to this link.
        return new FieldFields(append("field"));
    }

    public UserFields user() {
        return new UserFields(append("user"));
    }


}
