/*
 * Provides the single ArtifactDependencyRelationship, named "ArtifactDependency", which callers
 * reach through getRelationship as the base Relationship type.
 */
package com.jalvinex.sf.server.relationships;

import java.io.Serializable;

/**
 * Class to represent an artifact dependency relationship.
 *
 */
public class ArtifactDependencyRelationship
        extends Relationship
        implements Serializable {
    private static final ArtifactDependencyRelationship smRelationship = new ArtifactDependencyRelationship("ArtifactDependency");

    /**
     * Private, so the static field holds the only instance this class makes.
     */
    private ArtifactDependencyRelationship(String relationshipName) {
        super(relationshipName);
    }

    public static Relationship getRelationship() {
        return smRelationship;
    }
}
