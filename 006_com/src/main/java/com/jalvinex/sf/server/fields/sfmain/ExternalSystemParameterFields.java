/*
 * Produces field-name strings for a parameter of an external system, starting from
 * "SfMain.ExternalSystemParameter". name and value are plain append results.
 */
package com.jalvinex.sf.server.fields.sfmain;

import com.jalvinex.sf.server.fields.AbstractFields;

/**
 * Fields interface for SfMain.ExternalSystemParameter
 */
public class ExternalSystemParameterFields extends AbstractFields {

    public ExternalSystemParameterFields(String fieldCollectionString) {

        super(fieldCollectionString);
    }

    public ExternalSystemParameterFields() {

        super("SfMain.ExternalSystemParameter");
    }

    public String id() {

        return append("id");
    }

    public ExternalSystemFields externalSystem() {

        // The returned ExternalSystemFields takes "externalSystem" as its base, so its accessors
        // name the owning system as reached from this parameter.
        return new ExternalSystemFields(append("externalSystem"));
    }

    public String name() {

        return append("name");
    }

    public String value() {

        return append("value");
    }
}
