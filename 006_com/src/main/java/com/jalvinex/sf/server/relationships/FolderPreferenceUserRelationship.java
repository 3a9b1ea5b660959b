/*
 * Provides the single FolderPreferenceUserRelationship, named "FolderPreferenceUser", which
 * callers reach through getRelationship as the base Relationship type.
 */
package com.jalvinex.sf.server.relationships;

import java.io.Serializable;

/**
 * Class to represent a FolderPreference - User relationship.
 *
 */
public class FolderPreferenceUserRelationship
        extends Relationship
        implements Serializable {
    private static final FolderPreferenceUserRelationship smRelationship = new FolderPreferenceUserRelationship("FolderPreferenceUser");

    /**
     * Private, so the static field holds the only instance this class makes.
     */
    private FolderPreferenceUserRelationship(String relationshipName) {
        super(relationshipName);
    }

    public static Relationship getRelationship() {
        return smRelationship;
    }
}
