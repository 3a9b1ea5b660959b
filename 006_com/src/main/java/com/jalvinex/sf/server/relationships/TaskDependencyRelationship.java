/*
 * Provides the single TaskDependencyRelationship, named "TaskDependency", which callers reach
 * through getRelationship as the base Relationship type.
 */
package com.jalvinex.sf.server.relationships;

import java.io.Serializable;

/**
 * Class to represent a task dependency relationship.
 *
 */
public class TaskDependencyRelationship
        extends Relationship
        implements Serializable {
    private static final TaskDependencyRelationship smRelationship = new TaskDependencyRelationship("TaskDependency");

    /**
     * Private, so the static field holds the only instance this class makes.
     */
    private TaskDependencyRelationship(String relationshipName) {
        super(relationshipName);
    }

    public static Relationship getRelationship() {
        return smRelationship;
    }
}
