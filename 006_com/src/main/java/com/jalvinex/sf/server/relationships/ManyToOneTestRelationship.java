/*
 * Provides the single ManyToOneTestRelationship, named "ManyToOneTest", which callers reach
 * through getRelationship as the base Relationship type.
 */
package com.jalvinex.sf.server.relationships;

import java.io.Serializable;

/**
 * Class to represent a many-to-one relationship for a unit test.
 *
 */
public class ManyToOneTestRelationship
        extends Relationship
        implements Serializable {
    private static final ManyToOneTestRelationship smRelationship = new ManyToOneTestRelationship("ManyToOneTest");

    /**
     * Private, so the static field holds the only instance this class makes.
     */
    private ManyToOneTestRelationship(String relationshipName) {
        super(relationshipName);
    }

    public static Relationship getRelationship() {
        return smRelationship;
    }
}
