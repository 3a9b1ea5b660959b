/*
 * Produces field-name strings for an external system, starting from "SfMain.ExternalSystem".
 * Title, description and the adapter fields are plain append results, and externalSystemParameter
 * leads into ExternalSystemParameterFields.
 */
package com.jalvinex.sf.server.fields.sfmain;

import com.jalvinex.sf.server.fields.AbstractFields;

/**
 * Fields interface for SfMain.ExternalSystem
 */
public class ExternalSystemFields extends AbstractFields {

    public ExternalSystemFields(String fieldCollectionString) {

        super(fieldCollectionString);
    }

    public ExternalSystemFields() {

        super("SfMain.ExternalSystem");
    }

    public String id() {

        return append("id");
    }

    public String title() {

        return append("title");
    }

    public String description() {

        return append("description");
    }

    public String adapterName() {

        return append("adapterName");
    }

    public String adapterCategory() {

        return append("adapterCategory");
    }

    public ExternalSystemParameterFields externalSystemParameter() {

        // ExternalSystemParameterFields.externalSystem leads back here, so chains can alternate
        // between the two types. Each hop creates a new object built on the previous step's
        // string.
        return new ExternalSystemParameterFields(append("externalSystemParameter"));
    }
}
