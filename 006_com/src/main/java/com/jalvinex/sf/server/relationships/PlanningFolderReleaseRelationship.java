/*
 * Provides the single PlanningFolderReleaseRelationship, named "PlanningFolderRelease", which
 * callers reach through getRelationship as the base Relationship type.
 */
package com.jalvinex.sf.server.relationships;

import java.io.Serializable;

/**
 * Class to represent a planning-folder release relationship.
 *
 */
public class PlanningFolderReleaseRelationship
        extends Relationship
        implements Serializable {
    private static final PlanningFolderReleaseRelationship smRelationship = new PlanningFolderReleaseRelationship("PlanningFolderRelease");

    /**
     * Private, so the static field holds the only instance this class makes.
     */
    private PlanningFolderReleaseRelationship(String relationshipName) {
        super(relationshipName);
    }

    public static Relationship getRelationship() {
        return smRelationship;
    }
}
