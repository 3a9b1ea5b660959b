/*
 * Produces field-name strings for one value of a field, starting from "SfMain.FieldValue". field
 * leads into FieldFields, and the value, ordering and flag fields are plain append results.
 */
package com.jalvinex.sf.server.fields.sfmain;

import com.jalvinex.sf.server.fields.AbstractFields;

/**
 * Fields interface for SfMain.FieldValue
 */
public class FieldValueFields extends AbstractFields {

    public FieldValueFields(String fieldCollectionString) {

        super(fieldCollectionString);
    }

    public FieldValueFields() {

        super("SfMain.FieldValue");
    }

    public String id() {

        return append("id");
    }

    public String value() {

        return append("value");
    }

    public String valueClass() {

        return append("valueClass");
    }

    public FieldFields field() {

        // The FieldFields built here takes "field" as its base, so for example field().name()
        // names the owning field's name as reached from this value.
        return new FieldFields(append("field"));
    }

    public String isDefaultValue() {

        return append("isDefaultValue");
    }

    public String displayOrder() {

        return append("displayOrder");
    }

    public String deleted() {

        return append("deleted");
    }
}
