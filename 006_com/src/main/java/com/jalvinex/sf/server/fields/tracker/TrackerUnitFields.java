/*
 * Builds field names for tracker unit records by passing each column name to the inherited append.
 * User references come back as nested field sets, so their paths continue from this one.
 */
package com.jalvinex.sf.server.fields.tracker;

import com.jalvinex.sf.server.fields.ItemExtensionFields;

/**
 * Class to encapsulate field definitions for the TrackerUnit table.
 *
 */
public class TrackerUnitFields
        extends ItemExtensionFields {

    public TrackerUnitFields(String prefix) {
        super(prefix);
    }

    /**
     * The no-argument form starts paths at "Tracker.TrackerUnit". The prefix constructor lets this
     * field set sit under another field set's path.
     */
    public TrackerUnitFields() {
        super("Tracker.TrackerUnit");
    }

    public String surrogateId() {
        return append("surrogateId");
    }

    public String id() {
        return append("id");
    }

    public String projectId() {
        return append("projectId");
    }

    public String name() {
        return append("name");
    }

    public String baseUnit() {
        return append("baseUnit");
    }

    /**
     * Each call builds a new UserFields whose prefix is append("createdBy"), so user columns
     * resolve under that reference. lastModifiedBy works the same way.
     */
    public com.jalvinex.sf.server.fields.sfmain.UserFields createdBy() {
        return new com.jalvinex.sf.server.fields.sfmain.UserFields(this.append("createdBy"));
    }

    public com.jalvinex.sf.server.fields.sfmain.UserFields lastModifiedBy() {
        return new com.jalvinex.sf.server.fields.sfmain.UserFields(this.append("lastModifiedBy"));
    }

    public String version() {
        return append("version");
    }

    public String dateCreated() {
        return append("dateCreated");
    }

    public String dateLastModified() {
        return append("dateLastModified");
    }

    public String deleted() {
        return append("deleted");
    }
}
