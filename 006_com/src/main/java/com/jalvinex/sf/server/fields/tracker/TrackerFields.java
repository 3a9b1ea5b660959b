/*
 * Builds prefixed column names for a tracker through append, with "Tracker.Tracker" as the default
 * prefix and any other prefix passed straight to FolderExtensionFields. Every accessor returns a
 * plain string built anew on each call.
 */
package com.jalvinex.sf.server.fields.tracker;

import com.jalvinex.sf.server.fields.FolderExtensionFields;

/**
 * Class to encapsulate field definitions for the Tracker table.
 */
public class TrackerFields
        extends FolderExtensionFields {

    public TrackerFields(String prefix) {
        super(prefix);
    }

    public TrackerFields() {
        super("Tracker.Tracker");
    }

    public String icon() {
        return append("icon");
    }

    /**
     * The three EffortDisabled columns match ArtifactFields' estimated, actual and remaining
     * effort columns by name.
     */
    public String remainingEffortDisabled() {
        return append("remainingEffortDisabled");
    }

    public String estimatedEffortDisabled() {
        return append("estimatedEffortDisabled");
    }

    public String actualEffortDisabled() {
        return append("actualEffortDisabled");
    }

    public String trackerUnitId() {
        return append("trackerUnitId");
    }

    public String autosumForeignChildren() {
        return append("autosumForeignChildren");
    }
}
