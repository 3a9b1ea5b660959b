/*
 * Provides the single GenericRelationship, named "Generic", which callers reach through
 * getRelationship as the base Relationship type.
 */
package com.jalvinex.sf.server.relationships;

import java.io.Serializable;

/**
 * This class represents a generic relationship.
 *
 */
public class GenericRelationship
        extends Relationship
        implements Serializable {
    private static final GenericRelationship smRelationship = new GenericRelationship("Generic");

    /**
     * Private, so the static field holds the only instance this class makes.
     */
    private GenericRelationship(String relationshipName) {
        super(relationshipName);
    }

    public static Relationship getRelationship() {
        return smRelationship;
    }
}
