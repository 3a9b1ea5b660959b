/*
 * Provides the single ArtifactAssignmentRelationship, named "ArtifactAssignment", which callers
 * reach through getRelationship as the base Relationship type.
 */
package com.jalvinex.sf.server.relationships;

import java.io.Serializable;

/**
 * Class to represent an artifact assignment relationship.
 *
 */
public class ArtifactAssignmentRelationship
        extends Relationship
        implements Serializable {
    private static final ArtifactAssignmentRelationship smRelationship = new ArtifactAssignmentRelationship("ArtifactAssignment");

    /**
     * Private, so the static field holds the only instance this class makes.
     */
    private ArtifactAssignmentRelationship(String relationshipName) {
        super(relationshipName);
    }

    public static Relationship getRelationship() {
        return smRelationship;
    }
}
