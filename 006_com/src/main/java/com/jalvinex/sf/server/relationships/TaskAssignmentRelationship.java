/*
 * Provides the single TaskAssignmentRelationship, named "TaskAssignment", which callers reach
 * through getRelationship as the base Relationship type.
 */
package com.jalvinex.sf.server.relationships;

import java.io.Serializable;

/**
 * Class to represent a task assignment relationship.
 *
 */
public class TaskAssignmentRelationship
        extends Relationship
        implements Serializable {
    private static final TaskAssignmentRelationship smRelationship = new TaskAssignmentRelationship("TaskAssignment");

    /**
     * Private, so the static field holds the only instance this class makes.
     */
    private TaskAssignmentRelationship(String relationshipName) {
        super(relationshipName);
    }

    public static Relationship getRelationship() {
        return smRelationship;
    }
}
