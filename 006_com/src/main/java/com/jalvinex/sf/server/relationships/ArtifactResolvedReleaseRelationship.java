/*
 * Provides the single ArtifactResolvedReleaseRelationship, named "ArtifactResolvedRelease", which
 * callers reach through getRelationship as the base Relationship type.
 */
package com.jalvinex.sf.server.relationships;

import java.io.Serializable;

/**
 * Class to represent an artifact resolved release relationship.
 *
 */
public class ArtifactResolvedReleaseRelationship
        extends Relationship
        implements Serializable {
    private static final ArtifactResolvedReleaseRelationship smRelationship = new ArtifactResolvedReleaseRelationship("ArtifactResolvedRelease");

    /**
     * Private, so the static field holds the only instance this class makes.
     */
    private ArtifactResolvedReleaseRelationship(String relationshipName) {
        super(relationshipName);
    }

    public static Relationship getRelationship() {
        return smRelationship;
    }
}
