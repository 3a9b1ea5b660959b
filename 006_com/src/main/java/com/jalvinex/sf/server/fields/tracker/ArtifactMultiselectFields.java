/*
 * Builds prefixed names for the three columns of an artifact multiselect row through the inherited
 * append, with "Tracker.ArtifactMultiselect" as the default prefix. It extends AbstractFields
 * directly and returns only plain strings.
 */
package com.jalvinex.sf.server.fields.tracker;

import com.jalvinex.sf.server.fields.AbstractFields;

/**
 * Class to encapsulate field definitions for the ArtifactMultiselect table.
 */
public class ArtifactMultiselectFields
        extends AbstractFields {

    public ArtifactMultiselectFields(String prefix) {
        super(prefix);
    }

    public ArtifactMultiselectFields() {
        super("Tracker.ArtifactMultiselect");
    }

    public String artifactId() {
        return append("artifactId");
    }

    public String valueId() {
        return append("valueId");
    }

    public String userFieldId() {
        return append("userFieldId");
    }
}
