/*
 * Provides the single FolderPreferenceTrackerRelationship, named "FolderPreferenceTracker", which
 * callers reach through getRelationship as the base Relationship type.
 */
package com.jalvinex.sf.server.relationships;

import java.io.Serializable;

/**
 * Class to represent a FolderPreference - Tracker relationship.
 *
 */
public class FolderPreferenceTrackerRelationship
        extends Relationship
        implements Serializable {
    private static final FolderPreferenceTrackerRelationship smRelationship = new FolderPreferenceTrackerRelationship("FolderPreferenceTracker");

    /**
     * Private, so the static field holds the only instance this class makes.
     */
    private FolderPreferenceTrackerRelationship(String relationshipName) {
        super(relationshipName);
    }

    public static Relationship getRelationship() {
        return smRelationship;
    }
}
