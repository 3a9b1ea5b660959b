/*
 * Produces field-name strings for a change record, starting from "SfMain.Change". transaction
 * leads into ChangeTransactionFields, while propertyName and propertyValueBinary stay plain append
 * results.
 */
package com.jalvinex.sf.server.fields.sfmain;

import com.jalvinex.sf.server.fields.AbstractFields;

/**
 * Fields interface for SfMain.Change
 */
public class ChangeFields extends AbstractFields {

    public ChangeFields(String fieldCollectionString) {

        super(fieldCollectionString);
    }

    public ChangeFields() {

        super("SfMain.Change");
    }

    public String id() {

        return append("id");
    }

    public ChangeTransactionFields transaction() {

        // Builds ChangeTransactionFields on this string, so transaction fields such as status are
        // named as reached through the change.
        return new ChangeTransactionFields(append("transaction"));
    }

    public String propertyName() {

        return append("propertyName");
    }

    public String propertyValueBinary() {

        return append("propertyValueBinary");
    }
}
