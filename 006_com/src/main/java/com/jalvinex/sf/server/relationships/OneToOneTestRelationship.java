/*
 * Provides the single OneToOneTestRelationship, named "OneToOneTest", which callers reach through
 * getRelationship as the base Relationship type.
 */
package com.jalvinex.sf.server.relationships;

import java.io.Serializable;

/**
 * Class to represent a one-to-one relationship for a unit test.
 *
 */
public class OneToOneTestRelationship
        extends Relationship
        implements Serializable {
    private static final OneToOneTestRelationship smRelationship = new OneToOneTestRelationship("OneToOneTest");

    /**
     * Private, so the static field holds the only instance this class makes.
     */
    private OneToOneTestRelationship(String relationshipName) {
        super(relationshipName);
    }

    public static Relationship getRelationship() {
        return smRelationship;
    }
}
