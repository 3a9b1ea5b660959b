/*
 * Builds field-name strings for an Etl.ArtifactHistory record. The prefix is fixed at construction
 * and passed up to ItemExtensionFields. Each accessor then hands one fixed field name to the
 * inherited append and returns the resulting string, so callers can get names without writing
 * string literals. No state is held here beyond what the superclass keeps, and the accessors may
 * be called in any order, any number of times.
 */
package com.jalvinex.sf.server.fields.etl;

import com.jalvinex.sf.server.fields.ItemExtensionFields;

/**
 * A set of fields that identify a ArtifactHistory object.
 * prefix: Etl.ArtifactHistory
 */
public class ArtifactHistoryFields extends ItemExtensionFields {

    /**
     * Accepts a caller-chosen prefix, so this set of names can sit below another fields object
     * instead of starting from the default root.
     */
    public ArtifactHistoryFields(String prefixString) {
        super(prefixString);
    }

    public ArtifactHistoryFields() {
        // Matches calling the other constructor with Etl.ArtifactHistory; the two forms differ
        // only in where the prefix comes from.
        super("Etl.ArtifactHistory");
    }
    

    /**
     * Every accessor in this type returns a plain string and none returns a nested fields object,
     * so names built from this type stop one level below its prefix.
     */
    public String id() {
        return append("id");
    }
    

    public String artifactId() {
        return append("artifactId");
    }
    

    public String title() {
        return append("title");
    }
    

    public String trackerId() {
        return append("trackerId");
    }
    

    public String createdById() {
        return append("createdById");
    }
    

    public String modifiedById() {
        return append("modifiedById");
    }
    

    public String dateCreated() {
        return append("dateCreated");
    }
    

    public String dateModified() {
        return append("dateModified");
    }
    

    public String operation() {
        return append("operation");
    }
    

    public String assignedToId() {
        return append("assignedToId");
    }
    

    public String priority() {
        return append("priority");
    }
    

    public String groupId() {
        return append("groupId");
    }
    

    public String categoryId() {
        return append("categoryId");
    }
    

    public String statusId() {
        return append("statusId");
    }
    

    public String customerId() {
        return append("customerId");
    }
    

    public String estimatedEffort() {
        return append("estimatedEffort");
    }
    

    public String actualEffort() {
        return append("actualEffort");
    }
    

    public String remainingEffort() {
        return append("remainingEffort");
    }
    

    public String autosumming() {
        return append("autosumming");
    }
    

    public String points() {
        return append("points");
    }
    

    public String autoSummingPoints() {
        return append("autoSummingPoints");
    }
    

    public String reportedInReleaseId() {
        return append("reportedInReleaseId");
    }
    

    public String fixedInReleaseId() {
        return append("fixedInReleaseId");
    }
    

    public String planningFolderId() {
        return append("planningFolderId");
    }
    

    public String teamId() {
        return append("teamId");
    }
    

    /**
     * flexFields returns a plain string like the id fields, so no accessor here reaches into the
     * parts of that value.
     */
    public String flexFields() {
        return append("flexFields");
    }
    

    public String projectId() {
        return append("projectId");
    }
} // end of ArtifactHistoryFields
