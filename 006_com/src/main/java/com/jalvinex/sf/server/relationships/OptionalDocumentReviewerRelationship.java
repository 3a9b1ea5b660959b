/*
 * Provides the single OptionalDocumentReviewerRelationship, named "OptionalDocumentReviewer",
 * which callers reach through getRelationship as the base Relationship type.
 */
package com.jalvinex.sf.server.relationships;

import java.io.Serializable;

/**
 * Class to represent an optional Document Reviewer relationship.
 *
 */
public class OptionalDocumentReviewerRelationship
        extends Relationship
        implements Serializable {
    private static final OptionalDocumentReviewerRelationship smRelationship = new OptionalDocumentReviewerRelationship("OptionalDocumentReviewer");

    /**
     * Private, so the static field holds the only instance this class makes.
     */
    private OptionalDocumentReviewerRelationship(String relationshipName) {
        super(relationshipName);
    }

    public static Relationship getRelationship() {
        return smRelationship;
    }
}
