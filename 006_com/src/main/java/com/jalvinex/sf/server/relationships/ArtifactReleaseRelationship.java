/*
 * Provides the single ArtifactReleaseRelationship, named "ArtifactRelease", which callers reach
 * through getRelationship as the base Relationship type.
 */
package com.jalvinex.sf.server.relationships;

import java.io.Serializable;

/**
 * Class to represent an artifact release relationship.
 *
 */
public class ArtifactReleaseRelationship
        extends Relationship
        implements Serializable {
    private static final ArtifactReleaseRelationship smRelationship = new ArtifactReleaseRelationship("ArtifactRelease");

    /**
     * Private, so the static field holds the only instance this class makes.
     */
    private ArtifactReleaseRelationship(String relationshipName) {
        super(relationshipName);
    }

    public static Relationship getRelationship() {
        return smRelationship;
    }
}
